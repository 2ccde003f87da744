/*
 * Sends a contact request for a job and updates the detail screen from the reply. The public
 * wrapper lets code outside this file start the private worker. The request runs on the IO
 * dispatcher, and the toast and view changes then run back on the caller's context.
 */
package app.jobs.ui

import android.view.View
import android.widget.Toast
import com.nornenia.app.ui.shared.JobDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun JobDetailFragment.submitContactRequest(jobId: String) {
    try {
        val resp = withContext(Dispatchers.IO) { api.requestContact(jobId) }
        val body = resp.body()
        // Success needs a 2xx status, a body and its success flag. Anything else takes the error
        // branch and sets the request button enabled again.
        if (resp.isSuccessful && body != null && body.success) {
            Toast.makeText(requireContext(), "Contact request sent!", Toast.LENGTH_SHORT).show()
            binding.requestButton.visibility = View.GONE
            binding.pendingText.visibility   = View.VISIBLE
            binding.pendingText.text         = "⏳ Request pending..."
        } else {
            // Status 403 and 409 get fixed texts. Other failures use the server's message, or a
            // generic one when there is no body.
            val msg = when (resp.code()) {
                403 -> "Only workers can request employer contact."
                409 -> "Contact request already sent or approved."
                else -> body?.message ?: "Could not send request."
            }
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
            binding.requestButton.isEnabled = true
        }
    } catch (e: Exception) {
        Toast.makeText(requireContext(), "Connection error. Please try again.", Toast.LENGTH_SHORT).show()
        binding.requestButton.isEnabled = true
    }
}

/** Sends the contact request for the job; the detail screen's contact button starts it. */
suspend fun sendContactRequest(fragment: JobDetailFragment, jobId: String) = fragment.submitContactRequest(jobId)
