package app.auth

import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.NorneNiaApi
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.data.models.DashboardData

/**
 * Data for the job screens' view model (JobRequestViewModel). api stays readable so callers can
 * reach endpoints this class does not wrap (the home feed).
 */
open class JobRequestRepository(
  val api: NorneNiaApi,
) {
  /** The signed-in user's dashboard: requests, applications, notifications and counts. */
  suspend fun getJobRequests(): NetworkResult<DashboardData> = safeApiCall { api.getDashboard() }
}
