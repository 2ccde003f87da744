package app.jobs.ui

import android.util.Log
import android.widget.Toast
import app.binding.FragmentChatBinding
import com.nornenia.app.ui.shared.ChatFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ChatFragment.sendMessage(text: String) {
    try {
        val resp = withContext(Dispatchers.IO) {
            api.sendChatMessage(args.jobId, mapOf("message" to text))
        }
        if (resp.isSuccessful && resp.body()?.success == true) {
            pollMessages()
        } else {
            // Input text is restored on any failure so the user can resend without retyping.
            binding.searchField.setText(text)
            // Message chosen by HTTP status; any other code gets the generic text.
            val errMsg = when (resp.code()) {
                403  -> "You don't have access to this chat."
                404  -> "Chat session invalid or expired."
                400  -> "Message is empty or too long (max 2000 chars)."
                else -> "Failed to send. Please try again."
            }
            Toast.makeText(requireContext(), errMsg, Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        Log.e("NorneNia.Chat", "Send error", e)
        binding.searchField.setText(text)
        Toast.makeText(requireContext(), "Connection error. Try again.", Toast.LENGTH_SHORT).show()
    } finally {
        // Runs on every path, including exceptions, so the button never stays disabled.
        binding.menuButton.isEnabled = true
    }
}

// The fragment's parts under the names sendMessage uses: the binding is bound afresh to the
// fragment's view, the send button is the binding's searchButton and the job id is the chat id.
private val ChatFragment.binding: FragmentChatBinding get() = FragmentChatBinding.bind(requireView())

private val FragmentChatBinding.menuButton get() = searchButton

private val ChatFragmentArgs.jobId get() = chatId

private suspend fun ChatFragment.pollMessages() = refreshMessages()
