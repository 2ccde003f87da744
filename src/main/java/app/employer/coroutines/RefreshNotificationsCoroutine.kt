/*
 * Clears notifications through the API on the IO dispatcher. Only if that call doesn't throw does
 * it empty the notification list, show the empty view and refresh the view model.
 */
package app.employer.coroutines

import android.view.View
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshNotifications(fragment: EmployerDashboardFragment) {
    try {
        withContext(Dispatchers.IO) { clearNotifications(fragment) }
    } catch (_: Exception) {
        return
    }
    try {
        fragment.notifAdapter.submitList(emptyList())
        fragment.binding.notificationsEmpty.visibility = View.VISIBLE
        fragment.jobViewModel.refresh()
    } catch (_: Exception) {
    }
}
