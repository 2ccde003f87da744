/*
 * Sends the location update on the IO dispatcher and ignores any failure except cancellation.
 */
package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal suspend fun WorkerDashboardFragment.updateLocationSafeTask(latitude: Double?, longitude: Double?) {
    try {
        withContext(Dispatchers.IO) { updateLocationTask(latitude, longitude) }
    } catch (ce: CancellationException) {
        // Cancellation is rethrown so the calling coroutine still stops when cancelled.
        throw ce
    } catch (_: Exception) {
        // Location sync failures are ignored.
    }
}
