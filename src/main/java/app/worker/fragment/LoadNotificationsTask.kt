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
            binding.emptyState.visibility =
                if (notifications.isEmpty()) View.VISIBLE else View.GONE
        }
    } catch (_: Exception) { /* non-critical */ }
}

/** The load above as a coroutine body, for Java callers that launch `new LoadNotificationsTask(…, null)`. */
class LoadNotificationsTask(private val fragment: WorkerDashboardFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.loadNotificationsTask()
    }
}
