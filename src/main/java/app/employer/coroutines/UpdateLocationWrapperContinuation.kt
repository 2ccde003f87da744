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
            api.updateLocation(mapOf("lat" to latitude, "lng" to longitude))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {}
}
