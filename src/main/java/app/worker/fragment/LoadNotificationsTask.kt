package app.worker.fragment

import android.view.View
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads notifications into the adapter and toggles the empty state.
 * Failures are ignored.
 */
internal suspend fun WorkerDashboardFragment.loadNotificationsTask() {
    // Network errors return early, so the list and empty state keep their last values.
    val result = runCatching {
        withContext(Dispatchers.IO) { fetchNotificationsTask() }
    }.getOrNull() ?: return
    try {
        if (result.isSuccessful && result.body()?.success == true) {
            val data = result.body()?.data
            // A missing payload counts as no notifications, which clears the list and shows the
            // empty state.
            val notifications = data?.notifications ?: emptyList()
            notificationAdapter.submitList(notifications)
            binding.tvNotificationsEmpty.visibility =
                if (notifications.isEmpty()) View.VISIBLE else View.GONE
        }
    } catch (_: Exception) { /* non-critical */ }
}
