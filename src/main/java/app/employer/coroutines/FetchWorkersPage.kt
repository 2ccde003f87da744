package app.employer.coroutines

import app.location.LocationState
import com.nornenia.app.data.api.ApiResponse
import com.nornenia.app.data.models.WorkersData
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import retrofit2.Response

/** Fetch a page of workers from the API. */
suspend fun EmployerDashboardFragment.fetchWorkersPage(
    keyword: String,
    category: String?,
    location: String,
    page: Int,
): Response<ApiResponse<WorkersData>> {
    // Pages are fixed at 20 items, in the list's sort order (workerSort).
    // category is the caller's argument.
    return api.getWorkers(
        q = keyword,
        location = location,
        category = category,
        sort = workerSort,
        page = page,
        perPage = 20,
        lat = LocationState.latitude,
        lng = LocationState.longitude,
        nearby = if (LocationState.nearMe) 1 else 0,
    )
}
