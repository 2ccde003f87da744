/*
 * Clears the worker's notifications. The API call runs on the IO dispatcher; on success the code
 * shows a toast, empties the list, shows the empty view and refreshes the dashboard view model.
 * Any exception other than cancellation shows a retry toast.
 */
package app.worker.fragment

import android.view.View
import android.widget.Toast
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal suspend fun clearNotificationsTask(fragment: WorkerDashboardFragment) {
    try {
            val outcome = withContext(Dispatchers.IO) {
                clearNotificationsCall(fragment)
            }
            // A 2xx counts when the envelope says success or the status is exactly 200.
            if (!outcome.isSuccessful ||
                outcome.body()?.success != true && outcome.code() != 200) {
                // A non-2xx response ends here with no toast and the list unchanged. So does a 2xx
                // other than 200 whose envelope lacks success == true, such as a 204 with no body.
                return
            }
            Toast.makeText(fragment.requireContext(), "Notifications cleared", Toast.LENGTH_SHORT).show()
            fragment.notificationAdapter.submitList(emptyList())
            fragment.binding.emptyNotificationsView.visibility = View.VISIBLE
            fragment.dashboardViewModel.refresh()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Toast.makeText(fragment.requireContext(),
            "Could not clear notifications. Please try again.", Toast.LENGTH_SHORT).show()
    }
}
