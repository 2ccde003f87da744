/*
 * Marks a single notification read by sending its id under the key "id", then reloads submissions.
 * It gives no user feedback, and all errors are dropped. The wrapper class lets Java code launch
 * this as a coroutine block.
 */
package app.employer.coroutines

import com.nornenia.app.ui.employer.EmployerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* ── Mark specific notification read & refresh ──────────────── */
private suspend fun EmployerDashboardFragment.markReadAndRefreshContinuation(
    notificationId: String
) {
    try {
        withContext(Dispatchers.IO) {
            api.markNotificationsRead(mapOf("id" to notificationId))
        }
        // The binding is checked after the request, because the view may have been destroyed while
        // it ran.
        if (_binding != null) {
            loadSubmissions()
        }
    } catch (_: Exception) {}
}

/** Marks one notification read as a coroutine body that Java code launches. */
class MarkReadAndRefreshContinuation(private val fragment: EmployerDashboardFragment, private val notificationId: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.markReadAndRefreshContinuation(notificationId)
}
