/*
 * Deletes one announcement through the messages fragment's API and reacts to the outcome: on
 * success the fragment reloads its list, and on error a short toast shows the message.
 */
package app.jobs.ui

import android.widget.Toast
import com.nornenia.app.data.api.Announcement
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.ui.shared.MessagesFragment

class DeleteAnnouncementWithFeedback(private val fragment: MessagesFragment, private val announcement: Announcement) {
    suspend operator fun invoke() {
        val result = safeApiCall { fragment.api.deleteAnnouncement(announcement.id) }
        when (result) {
            is NetworkResult.Success -> {
                fragment.loadMessages()
            }
            is NetworkResult.Error -> {
                // A detached fragment has no context, so the error is dropped without a toast; any
                // result other than Success or Error is ignored.
                val ctx = fragment.context ?: return
                Toast.makeText(ctx, result.message, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }
}
