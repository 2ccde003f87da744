/*
 * Approves or denies a worker's contact request and refreshes the dashboard after a success. The
 * call runs on the IO dispatcher. Success needs a 2xx status, a body and its success flag;
 * otherwise the server's message or "Failed" is shown. HandleContactDecision wraps the private
 * worker as a suspend function object that Java code can construct and run.
 */
package app.worker.fragment

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.nornenia.app.data.api.NorneNiaApi
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/** Declines a contact request; see denyContact. */
private suspend fun NorneNiaApi.rejectContact(reqId: String) = denyContact(reqId)

/** The dashboard's view model. */
private val WorkerDashboardFragment.viewModel
    get() = getDashboardViewModel()

private suspend fun WorkerDashboardFragment.answerContactRequest(reqId: String, approve: Boolean) {
    try {
        val resp = withContext(Dispatchers.IO) {
            // The approve flag picks the endpoint, and the private rejectContact extension
            // forwards to denyContact.
            if (approve) api.approveContact(reqId) else api.rejectContact(reqId)
        }
        val body = resp.body()
        if (resp.isSuccessful && body != null && body.success) {
            Toast.makeText(
                requireContext(),
                if (approve) "Contact approved! The employer can now see your phone number."
                else "Contact request denied.",
                Toast.LENGTH_SHORT,
            ).show()

            // Both reloads are launched in the view lifecycle scope, so they run independently and
            // are cancelled with the view. This function does not wait for them.
            viewLifecycleOwner.lifecycleScope.launch { loadContactRequests() }
            viewLifecycleOwner.lifecycleScope.launch { loadJobMatches() }
            viewModel.refresh()
        } else {
            Toast.makeText(
                requireContext(),
                body?.message ?: "Failed",
                Toast.LENGTH_SHORT,
            ).show()
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled coroutine stops instead of showing the
        // connection toast.
        throw e
    } catch (e: Exception) {
        Toast.makeText(
            requireContext(),
            "Connection problem. Please check your internet.",
            Toast.LENGTH_SHORT,
        ).show()
    }
}

/** The load above as a coroutine body, for Java callers that launch `new HandleContactDecision(…, null)`. */
class HandleContactDecision(private val approve: Boolean, private val fragment: WorkerDashboardFragment, private val requestId: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Neither the scope argument nor the constructor's completion is used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.answerContactRequest(requestId, approve)
    }
}
