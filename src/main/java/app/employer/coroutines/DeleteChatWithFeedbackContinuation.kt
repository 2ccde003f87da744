/*
 * Deletes one chat through the API on the IO dispatcher, then shows a short toast with the outcome
 * and reloads the dashboard only when the delete succeeded. The wrapper class keeps the fragment
 * and chat id so that Java code can launch this suspend body as a coroutine block.
 */
package app.employer.coroutines

import android.widget.Toast
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes a chat and shows toast feedback.
 */
private suspend fun EmployerDashboardFragment.deleteChatWithFeedbackContinuation(chatId: String) {
    try {
        val resp = withContext(Dispatchers.IO) {
            api.deleteChat(chatId)
        }

        // Success needs both an HTTP success status and a body flag of true, so a successful
        // status with a missing body or a false flag still falls to the else branch.
        if (resp.isSuccessful && resp.body()?.success == true) {
            Toast.makeText(requireContext(), "Chat deleted.", Toast.LENGTH_SHORT).show()
            loadDashboard()
        } else {
            Toast.makeText(
                requireContext(),
                resp.body()?.message ?: "Failed to delete.",
                Toast.LENGTH_SHORT
            ).show()
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the general catch, so a cancelled coroutine stops
        // instead of showing the connection-error toast.
        throw e
    } catch (_: Exception) {
        Toast.makeText(requireContext(), "Connection error. Please try again.", Toast.LENGTH_SHORT).show()
    }
}

/** Deletes the chat as a coroutine body that Java code launches. */
class DeleteChatWithFeedbackContinuation(private val fragment: EmployerDashboardFragment, private val chatId: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.deleteChatWithFeedbackContinuation(chatId)
}
