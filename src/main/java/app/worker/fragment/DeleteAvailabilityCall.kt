package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment

/**
 * The caller chooses the dispatcher. DeleteAvailabilityTask runs this on IO.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
internal suspend fun DeleteAvailabilityCall(
    fragment: WorkerDashboardFragment,
) = fragment.api.deleteAvailability()
