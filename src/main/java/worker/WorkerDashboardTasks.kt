/*
 * Holds three classes whose instances are suspend functions of a CoroutineScope. Each keeps only
 * the dashboard fragment and, when invoked, hands it to one load or logout routine. The
 * Continuation constructor argument is accepted but not stored, so each body runs inside whichever
 * coroutine invokes it.
 */
package worker

import app.worker.fragment.loadHireRequests
import app.worker.fragment.refreshActivityTask
import app.worker.fragment.logoutAndOpenLogin
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies the worker dashboard launches as `new X(fragment, null)`; each runs one of the
 * dashboard's loads in app.worker.fragment.
 */

/** Reloads the worker's hire requests (the activity section's list). */
class HireRequestsLoader(private val fragment: WorkerDashboardFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until loadHireRequests(fragment) returns, so the launching coroutine waits for the
     * whole reload.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        loadHireRequests(fragment)
    }
}

/** Logs the user out and returns to the login screen. */
class LogoutTask(private val fragment: WorkerDashboardFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for the whole logout; nothing follows here, so opening the login screen is done
     * inside logoutAndOpenLogin.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.logoutAndOpenLogin()
    }
}

/** Reloads the dashboard when the activity section opens. */
class RefreshActivityTask(private val fragment: WorkerDashboardFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to refreshActivityTask with the same fragment. Any exception it throws reaches the
     * launching coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        refreshActivityTask(fragment)
    }
}
