/*
 * Marks one notification read on the IO dispatcher, then reloads the dashboard summary. A class
 * wraps this so Java callers can launch it.
 */
package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WorkerDashboardFragment.markNotificationReadAndRefreshTask(notificationId: String) {
    runCatching {
        withContext(Dispatchers.IO) { markNotificationReadTask(notificationId) }
    }.getOrNull() ?: return
    // The view can be destroyed while the call suspends, so the reload runs only while the binding
    // is still set.
    if (_binding != null) {
        runCatching { loadDashboardSummary() }
    }
}

/** The load above as a coroutine body, for Java callers that launch `new MarkNotificationReadAndRefreshTask(…, null)`. */
class MarkNotificationReadAndRefreshTask(private val fragment: WorkerDashboardFragment, private val notificationId: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the work runs in whatever coroutine invokes this.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.markNotificationReadAndRefreshTask(notificationId)
    }
}
