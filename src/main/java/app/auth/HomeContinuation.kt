package app.auth

import com.nornenia.app.data.api.ApiResponse
import com.nornenia.app.data.models.HomeData
import retrofit2.Response

/** The home feed request of [repo], as the block safeApiCall runs. */
class HomeContinuation(private val repo: JobRequestRepository) : suspend () -> Response<ApiResponse<HomeData>> {
  override suspend fun invoke(): Response<ApiResponse<HomeData>> = repo.api.loadHome()
}
