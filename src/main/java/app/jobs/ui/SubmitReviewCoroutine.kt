/*
 * Submits a worker rating through safeApiCall, then reports the outcome in a toast, clearing the
 * form on success and re-enabling the submit button either way.
 */
package app.jobs.ui

import android.widget.Toast
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.ui.shared.WorkerProfileFragment

suspend fun (WorkerProfileFragment).submitReviewCoroutine(targetId: String, score: Int, comment: String) {
    val result = safeApiCall { api.submitRating(
        mapOf("target_id" to targetId, "target_type" to "worker", "score" to score, "comment" to comment)
    ) }
    // If the fragment's binding is gone when the call returns, it stops before any toast or button
    // change.
    val b = binding ?: return
    when (result) {
        is NetworkResult.Success -> {
            Toast.makeText(requireContext(), result.message.ifBlank { "Rating submitted!" }, Toast.LENGTH_SHORT).show()
            b.commentInput.text?.clear()
            b.ratingBar.rating = 0f
        }
        is NetworkResult.Error -> Toast.makeText(requireContext(), result.message, Toast.LENGTH_LONG).show()
        else -> {}
    }
    b.submitButton.isEnabled = true
}
