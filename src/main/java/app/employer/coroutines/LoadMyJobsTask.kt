/*
 * Fetches jobs and submissions through the fragment's getApi() and returns the Retrofit response
 * unchecked, since updateJobCountsTask tests success itself.
 */
package app.employer.coroutines

import com.nornenia.app.data.api.ApiResponse
import com.nornenia.app.data.api.MyJobsData
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import retrofit2.Response

/** Read the employer's jobs + submissions. */
suspend fun loadMyJobsTask(f: EmployerDashboardFragment): Response<ApiResponse<MyJobsData>> {
    return f.getApi().getMyJobs()
}
