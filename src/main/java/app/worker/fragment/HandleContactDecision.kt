package app.worker.fragment

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * approve selects approveContact or rejectContact. Both results share the same handling.
 */
suspend fun WorkerDashboardFragment.HandleContactDecision(reqId: String, approve: Boolean) {
    try {
        val resp = withContext(Dispatchers.IO) {
            if (approve) api.approveContact(reqId) else api.denyContact(reqId)
        }
        val body = resp.body()
        if (resp.isSuccessful && body != null && body.success) {
            Toast.makeText(
                requireContext(),
                if (approve) "Contact approved! The employer can now see your phone number."
                else "Contact request denied.",
                Toast.LENGTH_SHORT,
            ).show()

            // Both lists reload in separate coroutines on the view lifecycle. They run
            // concurrently and stop when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { loadContactRequests(this@HandleContactDecision) }
            viewLifecycleOwner.lifecycleScope.launch { ContactRequestsLoader(this@HandleContactDecision) }
            getDashboardViewModel().refreshRequests()
        } else {
            Toast.makeText(
                requireContext(),
                body?.message ?: "Failed",
                Toast.LENGTH_SHORT,
            ).show()
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it is not reported to the user as a connection problem.
        throw e
    } catch (e: Exception) {
        Toast.makeText(
            requireContext(),
            "Connection problem. Please check your internet.",
            Toast.LENGTH_SHORT,
        ).show()
    }
}
