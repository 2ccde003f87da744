/*
 * Requests one page of the employer dashboard's job list, taking the category filter from the
 * fragment and the location from LocationState, and returns the raw Retrofit response for the
 * caller to check.
 */
package app.employer.coroutines

import app.location.LocationState
import com.nornenia.app.data.api.ApiResponse
import com.nornenia.app.data.models.JobsData
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * A blank query, filter "all" and sort "newest" are passed as null instead of as text, and the
 * page size is fixed at 20.
 */
internal suspend fun CoroutineScope.fetchJobs(
    page: Int,
    fragment: EmployerDashboardFragment,
    query: String,
    filter: String,
    sortOrder: String,
): Response<ApiResponse<JobsData>> =
    fragment.api.getJobs(
        q        = query.ifBlank { null },
        category = fragment.jobCategoryFilter,
        basis    = if (filter != "all") filter else null,
        sort     = if (sortOrder != "newest") sortOrder else null,
        page     = page,
        perPage  = 20,
        lat = LocationState.latitude,
        lng = LocationState.longitude,
        // The API takes the location flag as 1 or 0.
        nearby = if (LocationState.nearMe) 1 else 0,
    )
