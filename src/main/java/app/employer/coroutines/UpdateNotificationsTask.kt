package app.employer.coroutines

import android.view.View
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Silent background step: show what the API has. */
suspend fun updateNotificationsTask(f: EmployerDashboardFragment) {
    try {
        val res = withContext(Dispatchers.IO) { loadNotificationsTask(f) }
        // A failed or unsuccessful response leaves the current feed untouched.
        if (res.isSuccessful && res.body()?.success == true) {
            // Success with missing data clears the feed rather than keeping old items.
            val items = res.body()?.data?.notifications ?: emptyList()
            // feed the API list into the notifications feed
            f.notifAdapter.submitList(items)
            // The empty-state view shows only when the list is empty.
            f.binding.NoNotif.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
    } catch (e: Exception) {
        // keep the existing feed
    }
}
