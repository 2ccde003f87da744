package app.worker.fragment

import android.view.View
import android.widget.Toast
import com.nornenia.app.data.api.ApiResponse
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiOutcome
import network.response
import java.util.concurrent.CancellationException

@Suppress("UNCHECKED_ARG")
internal suspend fun ClearNotificationsTask(fragment: WorkerDashboardFragment) {
    try {
            val outcome = withContext(Dispatchers.IO) {
                ClearNotificationsCall(fragment)
            }
            // A 2xx counts when the envelope says success or the status is exactly 200.
            if (!(outcome as ApiOutcome).response.isSuccessful ||
                (outcome.body() as ApiResponse?)?.success != true && outcome.response.code != 200) {
                // A failed response returns silently, with no toast and the list left as it was.
                return
            }
            Toast.makeText(fragment.requireContext(), "Notifications cleared", Toast.LENGTH_SHORT).show()
            // The list is emptied locally before refresh reloads, so the UI updates at once.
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
