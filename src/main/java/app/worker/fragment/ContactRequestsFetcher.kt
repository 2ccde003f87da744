/*
 * Returns the raw contact-requests response from the fragment's API client.
 */
package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment

suspend fun fetchContactRequests(fragment: WorkerDashboardFragment) =
    fragment.getApi().getContactRequests()
