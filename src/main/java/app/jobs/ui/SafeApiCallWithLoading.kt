/*
 * Runs the repository call wrapped in HomeContinuation and publishes its state to the view model's
 * statusState: Loading first, then whatever NetworkResult safeApiCall returns.
 */
package app.jobs.ui

import app.auth.HomeContinuation
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.safeApiCall

class SafeApiCallWithLoading(private val viewModel: JobRequestViewModel) {
    suspend operator fun invoke(){
        viewModel.statusState.value = NetworkResult.Loading

        val result = safeApiCall(HomeContinuation(viewModel.repo))
        viewModel.statusState.value = result
    }
}
