package app.employer.coroutines

import com.nornenia.app.ui.employer.EmployerDashboardFragment

/**
 * Marks all notifications as read by sending an empty map.
 */
suspend fun EmployerDashboardFragment.markAllNotificationsRead() =
    api.markNotificationsRead(emptyMap())
