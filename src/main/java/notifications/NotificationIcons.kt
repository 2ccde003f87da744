/*
 * Maps a server notification type to the drawable for its small status-bar icon. Matching ignores
 * case, so "Chat" and "chat" give the same icon, and any type not listed falls back to the default
 * notification icon.
 */
package notifications

import com.nornenia.app.R

/** Small status-bar icon for each kind of notification the server sends. */
object NotificationIcons {

  @JvmStatic
  fun iconFor(type: String): Int = when (type.lowercase()) {
    "chat" -> R.drawable.ic_notif_chat
    "credit", "credits" -> R.drawable.ic_notif_credit
    "application", "new_applicant", "application_update", "job_review", "job_submitted",
    "worker_request", "contact_request", "contact_approved", "contact_denied" -> R.drawable.ic_notif_job
    else -> R.drawable.ic_notification
  }
}
