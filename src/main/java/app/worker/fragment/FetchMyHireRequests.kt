/*
 * Runs the hire-requests call on the fragment's api and returns its response.
 */
package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment

suspend fun fetchMyHireRequests(fragment: WorkerDashboardFragment) = fragment.api.getMyHireRequests()
