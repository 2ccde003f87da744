/*
 * Fetches announcements and shows the unread count on the dashboard badge, hiding the badge when
 * there is nothing unread. The wrapper class lets Java code launch this as a coroutine block.
 */
package app.employer.coroutines

import android.view.View
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.ui.employer.EmployerDashboardFragment

/**
 * Loads unread announcements count and updates the badge view.
 */
private suspend fun EmployerDashboardFragment.loadUnreadBadgeContinuation() {
    val result = safeApiCall { api.getAnnouncements() }
    // The binding is read after the call returns, so a view destroyed during the request makes
    // this return without touching it.
    val b = _binding ?: return
    val unread = when (result) {
        is NetworkResult.Success -> {
            val data = result.data
            data?.unread ?: 0
        }
        else -> 0
    }
    // The count is capped for display: 0 or less gives an empty string, 7 gives "7", and 150 gives
    // "99+".
    val text = if (unread <= 0) "" else if (unread > 99) "99+" else unread.toString()
    b.unreadBadge.apply {
        this.text = text
        visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }
}

/** The unread-badge load as a coroutine body that Java code launches. */
class LoadUnreadBadgeContinuation(private val fragment: EmployerDashboardFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.loadUnreadBadgeContinuation()
}
