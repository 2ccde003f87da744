/*
 * Deletes a chat on the IO dispatcher and reports the result in a toast. It counts as deleted only
 * when the HTTP status is a success and the body flag is true, and only then are the chats
 * reloaded.
 */
package app.worker.fragment

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal suspend fun WorkerDashboardFragment.deleteChatAndNotifyTask(chatId: String) {
    try {
        val result = withContext(Dispatchers.IO) { deleteChatTask(chatId) }
        if (result.isSuccessful && result.body()?.success == true) {
            Toast.makeText(requireContext(), "Chat deleted.", Toast.LENGTH_SHORT).show()
            // Launched in the view's lifecycle scope, so the reload ends with the view and this
            // function does not wait for it.
            viewLifecycleOwner.lifecycleScope.launch { chatsLoader() }
        } else {
            val msg = result.body()?.message ?: "Failed to delete."
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        Toast.makeText(requireContext(), "Connection error. Please try again.", Toast.LENGTH_SHORT).show()
    }
}
