package app.jobs.ui

import com.nornenia.app.ui.shared.WorkerProfileFragment

/**
 * Returns the raw API result for the view model's worker id, without safeApiCall.
 */
suspend fun workerProfileLoadCoroutine(fragment: WorkerProfileFragment) = fragment.api.getWorkerProfile((fragment.`profileViewModel\$delegate`.value as WorkerProfileFragmentArgs).workerId)
