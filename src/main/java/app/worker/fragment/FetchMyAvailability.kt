package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment

/**
 * Returns the raw availability-post response. loadWorkerProfile reads its profile.
 */
suspend fun WorkerDashboardFragment.fetchMyAvailability() = api.getMyAvailabilityPost()
