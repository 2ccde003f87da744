/*
 * Sends the given latitude and longitude to the server on the IO dispatcher and ignores the
 * response. The wrapper class lets Java code launch this as a coroutine block, and it stores both
 * coordinates as non-null values.
 */
package app.employer.coroutines

import com.nornenia.app.ui.employer.EmployerDashboardFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* ── Internal wrapper to call suspend updateLocation ────────── */
private suspend fun EmployerDashboardFragment.updateLocationWrapperContinuation(
    latitude: Double?,
    longitude: Double?
) {
    try {
        withContext(Dispatchers.IO) {
            // The coordinates go in a map under the keys "lat" and "lng"; the function's
            // parameters accept null, so either value may be sent as null.
            api.updateLocation(mapOf("lat" to latitude, "lng" to longitude))
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine can stop, while every other exception is
        // silently dropped.
        throw e
    } catch (_: Exception) {}
}

/** Sends the new location as a coroutine body that Java code launches. */
class UpdateLocationWrapperContinuation(private val fragment: EmployerDashboardFragment, private val latitude: Double, private val longitude: Double) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.updateLocationWrapperContinuation(latitude, longitude)
}
