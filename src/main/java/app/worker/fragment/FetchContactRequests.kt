package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment

/**
 * Returns the raw contact-requests response. Errors are not handled here.
 */
suspend fun fetchMyContactRequests(fragment: WorkerDashboardFragment) = fragment.api.getContactRequests()
