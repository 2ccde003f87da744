package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment

/**
 * Returns the raw availability-post response. LoadWorkerProfile reads its profile.
 */
suspend fun WorkerDashboardFragment.FetchMyAvailability() = api.getMyAvailabilityPost()
