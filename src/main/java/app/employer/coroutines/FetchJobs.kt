package app.employer.coroutines

import com.bumptech.glide.c_2
import com.nornenia.app.data.api.ApiResponse
import com.nornenia.app.data.models.JobsData
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Default choices are sent as null: a blank query, the "all" filter and the "newest" sort. Each
 * call asks for 20 jobs per page.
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
        category = fragment.selectedWorkerCategory,
        status   = if (filter != "all") filter else null,
        sort     = if (sortOrder != "newest") sortOrder else null,
        page     = page,
        limit    = 20,
        lat = c_2.b,
        lng = c_2.c,
        // The API takes the location flag as 1 or 0.
        hasLocation = if (c_2.d) 1 else 0,
    )
