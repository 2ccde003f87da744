package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WorkerDashboardFragment.markNotificationReadAndRefreshTask(notificationId: String) {
    runCatching {
        withContext(Dispatchers.IO) { markNotificationReadTask(notificationId) }
    }.getOrNull() ?: return
    // The view may be gone after the request; the summary refresh runs only while binding exists.
    if (binding != null) {
        runCatching { loadNotifications() }
    }
}
