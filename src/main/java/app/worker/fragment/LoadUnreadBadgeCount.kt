/*
 * Counts unread announcements and writes the number on the dashboard badge. The request runs on
 * IO, and every failure becomes a count of 0, so the badge code only ever sees a number. The class
 * wraps the function as a coroutine body for launches that construct it.
 */
package app.worker.fragment

import android.view.View
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the announcements and shows their unread count on the messages badge ("99+" above 99);
 * no unread ones, or a failed load, hide the badge.
 */
suspend fun loadUnreadBadgeCount(fragment: WorkerDashboardFragment) {
    val unread = try {
        val result = withContext(Dispatchers.IO) { fragment.fetchAnnouncementsTask() }
        if (result.isSuccessful && result.body()?.success == true) result.body()?.data?.unread ?: 0 else 0
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        0
    }
    // Skipped when the view went away during the fetch.
    val binding = fragment.binding ?: return
    // A count of 0 or below gives empty text, 7 shows "7", and 150 shows "99+".
    val text = if (unread <= 0) "" else if (unread > 99) "99+" else unread.toString()
    binding.unreadBadge.text = text
    // Visibility is derived from the text, so the two always agree.
    binding.unreadBadge.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
}

/** The load above as a coroutine body, for Java callers that launch `new LoadUnreadBadgeCount(…, null)`. */
class LoadUnreadBadgeCount(private val fragment: WorkerDashboardFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadUnreadBadgeCount(fragment)
    }
}
