/*
 * Sends a hire request for a worker from the worker profile screen and sets the hire button from
 * the result. The public submitHireRequest, called from Java as requestHire, forwards to the
 * private function, which calls the API through safeApiCall and branches on the NetworkResult.
 */
package app.jobs.ui

import android.widget.Toast
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.NorneNiaApi
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.ui.shared.WorkerProfileFragment

/** Entry point of JobRequestSubmitHandler, which launches it from Java as requestHire. */
@JvmName("requestHire")
suspend fun WorkerProfileFragment.submitHireRequest(workerId: String, params: Map<String, Any?>) = requestHire(workerId, params)

/** POST workers/{id}/request with the request fields as strings. */
private suspend fun NorneNiaApi.requestWorkerJob(workerId: String, params: Map<String, Any?>) =
    requestWorker(workerId, params.mapValues { it.value?.toString() ?: "" })

@JvmName("sendHireRequest")
private suspend fun WorkerProfileFragment.requestHire(workerId: String, params: Map<String, Any?>) {
    // Values are sent as strings, with null becoming empty: a budget of 500 and a null note are
    // sent as "500" and "".
    val response = safeApiCall { api.requestWorkerJob(workerId, params) }
    when (response) {
        is NetworkResult.Success -> {
            // If the binding is null, the result is dropped with no toast or button change.
            val b = binding ?: return
            Toast.makeText(
                requireContext(),
                response.message.ifBlank { "Hire request sent!" },
                Toast.LENGTH_LONG
            ).show()
            b.hireButton.text = "Request Sent · Awaiting admin"
        }
        is NetworkResult.Error -> {
            val b = binding ?: return
            Toast.makeText(requireContext(), response.message, Toast.LENGTH_LONG).show()
            // A 409 leaves the button disabled and only relabels it. Any other error re-enables it
            // so the user can retry.
            if (response.code == 409) {
                // Already sent: the button stays disabled, only its text changes
                b.hireButton.text = "Request already sent"
            } else {
                b.hireButton.isEnabled = true
                b.hireButton.text = "Request to Hire"
            }
        }
        else -> {
            // A result that is neither success nor error also restores the button for another
            // attempt.
            val b = binding ?: return
            b.hireButton.isEnabled = true
            b.hireButton.text = "Request to Hire"
        }
    }
}
