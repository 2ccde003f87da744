/*
 * Wraps the locations request; loadLocationsTask runs it on Dispatchers.IO and fills the category
 * and city dropdowns.
 */
package app.employer.coroutines

import com.nornenia.app.data.api.ApiResponse
import com.nornenia.app.data.models.LocationsData
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import retrofit2.Response

/** Fetch locations from the API. */
suspend fun EmployerDashboardFragment.fetchLocations(): Response<ApiResponse<LocationsData>> {
    // Exceptions and unsuccessful responses pass unchanged to the caller.
    return api.getLocations()
}
