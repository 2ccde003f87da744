/*
 * Suspending wrapper over the API's clearNotifications call; refreshNotifications runs it on IO.
 */
package app.employer.coroutines

import com.nornenia.app.ui.employer.EmployerDashboardFragment

internal suspend fun clearNotifications(fragment: EmployerDashboardFragment) =
    fragment.api.clearNotifications()
