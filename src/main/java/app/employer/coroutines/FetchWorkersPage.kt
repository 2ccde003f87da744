package app.employer.coroutines

import com.bumptech.glide.c_2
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
    // Pages are fixed at 20 items. categoryFilter comes from the fragment's workerCategory, while
    // category is the caller's argument.
    return api.getWorkers(
        keyword = keyword,
        categoryFilter = workerCategory,
        location = location,
        category = category,
        page = page,
        limit = 20,
        userLat = c_2.b,
        userLng = c_2.c,
        nearMe = if (c_2.d) 1 else 0,
    )
}
