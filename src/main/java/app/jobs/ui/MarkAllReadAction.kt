/*
 * Asks the server to mark every announcement read, then reloads the fragment's messages on success
 * or toasts the error message on failure.
 */
package app.jobs.ui

import android.widget.Toast
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.ui.shared.MessagesFragment

/**
 * Marks all announcements as read and reloads the list.
 */
class MarkAllReadAction (private val fragment: MessagesFragment) {
     suspend operator fun invoke()  {
        val result = safeApiCall { fragment.api.markAllAnnouncementsRead() }
        if (result is NetworkResult.Success) {
            fragment.loadMessages()
        } else if (result is NetworkResult.Error) {
            // A detached fragment has no context, so the error goes unshown.
            val ctx = fragment.context ?: return
            Toast.makeText(ctx, result.message, Toast.LENGTH_SHORT).show()
        }
    }
}
