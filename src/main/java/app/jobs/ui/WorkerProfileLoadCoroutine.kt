package app.jobs.ui

import com.nornenia.app.ui.shared.WorkerProfileFragment

/**
 * Returns the raw API result for the view model's worker id, without safeApiCall.
 */
private suspend fun WorkerProfileFragment.loadProfile() = api.getWorkerProfile(profileViewModel.workerId)

/** The profile load as the profile screen's coroutines call it. */
suspend fun workerProfileLoadCoroutine(fragment: WorkerProfileFragment) = fragment.loadProfile()

/** The navigation arguments behind args$delegate; they carry the worker id. */
private val WorkerProfileFragment.profileViewModel: WorkerProfileFragmentArgs
    get() = `args$delegate`.value
