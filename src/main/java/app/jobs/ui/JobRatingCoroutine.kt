/*
 * Submits a score and comment as a rating of the current job and clears the rating form on
 * success. jobRatingCoroutine is the public entry point. The private submitRating builds the
 * request with the job id from args and the target type "job".
 */
package app.jobs.ui

import android.widget.Toast
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.ui.shared.JobDetailFragment

private suspend fun JobDetailFragment.submitRating(score: Int, comment: String) {
    val params = mapOf(
        "target_id"   to args.jobId,
        "target_type" to "job",
        "score"       to score,
        "comment"     to comment
    )
    val response = safeApiCall { api.submitRating(params) }
    // The binding is checked only after the call returns. If it is null, nothing is updated, not
    // even the submit button.
    val b = binding ?: return
    when (response) {
        is NetworkResult.Success -> {
            Toast.makeText(requireContext(), response.message.ifBlank { "Rating submitted!" }, Toast.LENGTH_SHORT).show()
            b.commentInput.text?.clear()
            b.ratingBar.rating = 0f
        }
        is NetworkResult.Error -> Toast.makeText(requireContext(), response.message, Toast.LENGTH_LONG).show()
        else -> {}
    }
    // Runs after success, error and any other result alike, so the button is always usable again.
    b.submitRatingButton.isEnabled = true
}

/** Sends the job rating; the detail screen's submit button starts it. */
suspend fun jobRatingCoroutine(fragment: JobDetailFragment, score: Int, comment: String) = fragment.submitRating(score, comment)
