/*
 * Posts a reply to an announcement through the fragment's API, then updates the bottom sheet and
 * the messages list according to the call's outcome.
 */
package app.jobs.ui

import android.content.Context
import android.widget.Toast
import com.nornenia.app.data.api.Announcement
import com.nornenia.app.data.api.AnnouncementOption
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.ui.shared.MessagesFragment

suspend fun sendAnnouncementReply(
    helper: BottomSheetDialogHelper,
    context: Context,
    fragment: MessagesFragment,
    announcement: Announcement,
    selectedOption: AnnouncementOption?,
    message: String
) {
    val result = safeApiCall {
        // With no option selected, option_key is sent as an empty string rather than being left
        // out.
        fragment.api.replyAnnouncement(
            announcement.id,
            mapOf("option_key" to (selectedOption?.key ?: ""), "message" to message)
        )
    }

    // Loading is cleared before branching, so the sheet stops loading whatever the result.
    helper.setLoading(false)
    // Any result other than Success or Error is ignored, which leaves the dialog open.
    when (result) {
        is NetworkResult.Success -> {
            helper.dismissDialog()
            Toast.makeText(context, "Reply sent", Toast.LENGTH_SHORT).show()
            fragment.loadMessages()
        }
        is NetworkResult.Error -> Toast.makeText(context, result.message, Toast.LENGTH_LONG).show()
        else -> {}
    }
}
