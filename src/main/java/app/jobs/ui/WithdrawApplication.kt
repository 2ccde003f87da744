/*
 * Withdraws the user's application by calling revokeJob inside safeApiCall, shows the result as a
 * toast and reloads the job on both success and error.
 */
package app.jobs.ui

import android.widget.Toast
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.ui.shared.JobDetailFragment

suspend fun JobDetailFragment.withdrawApplication(jobId: String) {
    when (val result = safeApiCall { revokeJob(jobId) }) {
        is NetworkResult.Success -> {
            // Returns without any UI work once the view binding has been cleared.
            if (_binding == null) return
            Toast.makeText(
                requireContext(),
                result.message.ifBlank { "Application withdrawn" },
                Toast.LENGTH_LONG,
            ).show()
            // Before observeJob reloads the job, the apply button is updated with null and false.
            updateApplyButton(null, false)
            observeJob()
        }

        is NetworkResult.Error -> {
            if (_binding == null) return
            Toast.makeText(requireContext(), result.message, Toast.LENGTH_LONG).show()
            observeJob()
        }
        else -> {}
    }
}
