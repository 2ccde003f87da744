package app.auth

import com.nornenia.app.data.api.NorneNiaApi

/** The repository as the dependency graph provides it: the job screens' JobRequestRepository. */
class JobRepository(
  api: NorneNiaApi,
) : JobRequestRepository(api)
