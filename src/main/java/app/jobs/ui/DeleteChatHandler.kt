/*
 * Deletes the current chat on an IO thread, then either leaves the screen after a success toast or
 * shows an error toast and starts message and presence polling.
 */
package app.jobs.ui

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.nornenia.app.ui.shared.ChatFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ChatFragment.deleteChat() {
    try {
        val resp = withContext(Dispatchers.IO) { api.deleteChat(args.chatId) }
        // Both the HTTP status and the body's success flag must pass; a null body counts as
        // failure.
        if (resp.isSuccessful && resp.body()?.success == true) {
            Toast.makeText(requireContext(), "Chat deleted.", Toast.LENGTH_SHORT).show()
            findNavController().popBackStack()
        } else {
            // The server's message is preferred, with a fixed fallback when it is missing.
            Toast.makeText(requireContext(), resp.body()?.message ?: "Failed to delete chat.", Toast.LENGTH_SHORT).show()
            startMessagePolling()
            startPresencePolling()
        }
    } catch (e: Exception) {
        // Leaving the screen cancels the delete: no toast, and polling is not restarted.
        if (e is kotlinx.coroutines.CancellationException) throw e
        Toast.makeText(requireContext(), "Connection error. Please try again.", Toast.LENGTH_SHORT).show()
        startMessagePolling()
        startPresencePolling()
    }
}
