package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment

/**
 * Returns the raw contact-requests response. Errors are not handled here.
 */
private suspend fun WorkerDashboardFragment.fetchContactRequests() = api.getContactRequests()

/** The same request for callers outside this file. */
suspend fun fetchMyContactRequests(fragment: WorkerDashboardFragment) = fragment.fetchContactRequests()
