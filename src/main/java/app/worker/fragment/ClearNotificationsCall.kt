package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment

/**
 * The caller chooses the dispatcher. ClearNotificationsTask runs this on IO.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
internal suspend fun ClearNotificationsCall(
    fragment: WorkerDashboardFragment,
) = fragment.api.clearNotifications()
