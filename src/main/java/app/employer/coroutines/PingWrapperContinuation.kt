/*
 * Sends a ping to the server on the IO dispatcher and discards both the response and any
 * exception, so callers get no result or feedback. The wrapper class lets Java code launch this as
 * a coroutine block.
 */
package app.employer.coroutines

import com.nornenia.app.ui.employer.EmployerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* Pings the server; any failure is ignored. */
private suspend fun EmployerDashboardFragment.pingWrapperContinuation() {
    try { withContext(Dispatchers.IO) { api.ping() } } catch (_: Exception) {}
}

/** The server ping as a coroutine body that Java code launches. */
class PingWrapperContinuation(private val fragment: EmployerDashboardFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.pingWrapperContinuation()
}
