/*
 * Posts the coordinates as a lat/lng map. The cast only changes the static type, so a null
 * coordinate stays in the map.
 */
package app.worker.fragment

import com.nornenia.app.data.api.ApiResponse
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import retrofit2.Response

internal suspend fun WorkerDashboardFragment.updateLocationTask(
    latitude: Double?,
    longitude: Double?
): Response<ApiResponse<Unit>> = api.updateLocation(
    @Suppress("UNCHECKED_CAST") (mapOf("lat" to latitude, "lng" to longitude) as Map<String, Double>)
)
