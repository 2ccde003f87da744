package app.jobs.ui

import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.safeApiCall

class SafeApiCallWithLoading(private val viewModel: JobRequestViewModel) {
    suspend operator fun invoke(){
        // Loading is set first, so observers see it until the result replaces it.
        viewModel.statusState.value = NetworkResult.Loading

        val result = safeApiCall { viewModel.repo.api.getHome() }
        viewModel.statusState.value = result
    }
}
