/*
 * Applies to a job from the job detail screen and maps the result onto the apply button and
 * notices. Success shows a toast, marks the button pending and observes the job again. Errors
 * split into an own-post case, a 409 already-applied case that also observes the job again, and
 * other failures that re-enable the button.
 */
package app.jobs.ui

import android.view.View
import android.widget.Toast
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.NorneNiaApi
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.ui.shared.JobDetailFragment

suspend fun JobDetailFragment.applyToJob(jobId: String, params: Map<String, String>) {
    val response = safeApiCall { api.applyToJob(jobId, params) }
    when (response) {
        is NetworkResult.Success -> {
            binding ?: return
            Toast.makeText(
                requireContext(),
                response.message.ifBlank { "Applied successfully!" },
                Toast.LENGTH_LONG
            ).show()
            updateApplyButton("pending", true)
            observeJob()
        }
        is NetworkResult.Error -> {
            val b = binding ?: return
            // The own-post case is matched by message text, not by code, and is checked first. So
            // an own-post message that comes with a 409 hides the button instead of observing the
            // job again.
            if (response.message.contains("own post", ignoreCase = true)) {
                b.ownPostNotice.visibility = View.VISIBLE
                b.applyButton.visibility = View.GONE
            } else if (response.code == 409) {
                Toast.makeText(requireContext(), response.message, Toast.LENGTH_LONG).show()
                onAlreadyApplied()
            } else {
                Toast.makeText(requireContext(), response.message, Toast.LENGTH_LONG).show()
                // Re-enabling the button here lets the user retry after an ordinary failure.
                b.applyButton.isEnabled = true
            }
        }
        else -> { binding!!.applyButton.isEnabled = true }
    }
}

/** The apply endpoint under the name applyToJob calls. */
private suspend fun NorneNiaApi.applyToJob(jobId: String, params: Map<String, String>) = applyJob(jobId, params)

/** After a 409 (already applied) the job is observed again, which shows its current apply state. */
private fun JobDetailFragment.onAlreadyApplied() = observeJob()
