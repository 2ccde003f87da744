package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment

/**
 * The caller chooses the dispatcher. deleteAvailabilityTask runs this on IO.
 */
internal suspend fun deleteAvailabilityCall(
    fragment: WorkerDashboardFragment,
) = fragment.api.deleteAvailability()
