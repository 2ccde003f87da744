package app.jobs.ui

import com.nornenia.app.ui.shared.WorkerProfileFragment

/**
 * Returns the raw API result for the view model's worker id, without safeApiCall.
 */
private suspend fun WorkerProfileFragment.loadProfile() = api.getWorkerProfile(profileViewModel.workerId)
