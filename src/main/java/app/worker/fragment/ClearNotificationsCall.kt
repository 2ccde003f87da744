package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment

/**
 * The caller chooses the dispatcher. clearNotificationsTask runs this on IO.
 */
internal suspend fun clearNotificationsCall(
    fragment: WorkerDashboardFragment,
) = fragment.api.clearNotifications()
