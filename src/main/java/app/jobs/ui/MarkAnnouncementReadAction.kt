package app.jobs.ui

import com.nornenia.app.data.api.Announcement
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.ui.shared.MessagesFragment

/**
 * Marks a single announcement as read on the server.
 */
class MarkAnnouncementReadAction (
    private val fragment: MessagesFragment,
    private val announcement: Announcement) {
     suspend operator fun invoke()  {
        // The result is discarded: a failure is neither shown nor retried, and the list is not
        // reloaded.
        safeApiCall { fragment.api.markAnnouncementRead(announcement.id) }
    }
}
