/*
 * Marks notifications read on the IO dispatcher, then shows a toast and refreshes the dashboard
 * summary and view model.
 */
package app.worker.fragment

import android.widget.Toast
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WorkerDashboardFragment.markAllReadAndNotifyTask() {
    // Only a call that throws exits here; responses of any status continue.
    runCatching {
        withContext(Dispatchers.IO) { markAllNotificationsReadTask() }
    }.getOrNull() ?: return
    try {
        Toast.makeText(requireContext(), "All marked as read", Toast.LENGTH_SHORT).show()
        loadDashboardSummary()
        dashboardViewModel.refresh()
    } catch (_: Exception) { }
}
