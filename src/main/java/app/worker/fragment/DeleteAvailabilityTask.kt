/*
 * Deletes the worker's availability post. The API call runs on IO; on success the post card is
 * hidden, the empty view is shown and the view model is refreshed. A failed response or an
 * exception shows a toast and re-enables the delete button so the user can try again, while
 * cancellation is rethrown untouched.
 */
package app.worker.fragment

import android.view.View
import android.widget.Toast
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal suspend fun deleteAvailabilityTask(fragment: WorkerDashboardFragment) {
    try {
            val outcome = withContext(Dispatchers.IO) {
                deleteAvailabilityCall(fragment)
            }
            // 2xx + envelope.success == true → done. Anything else is a failure.
            val success = outcome.isSuccessful &&
                    outcome.body()?.success == true
            if (success) {
                Toast.makeText(fragment.requireContext(), "Availability post deleted.", Toast.LENGTH_SHORT).show()
                fragment.binding.availabilityPostCard.visibility = View.GONE
                fragment.binding.noAvailabilityView.visibility = View.VISIBLE
                fragment.dashboardViewModel.refresh()
            } else {
                // The server's message is shown when present; a missing body or message falls back
                // to the generic text.
                Toast.makeText(fragment.requireContext(),
                    outcome.body()?.message ?: "Failed to delete.",
                    Toast.LENGTH_SHORT).show()
                fragment.binding.deleteAvailabilityButton.isEnabled = true
            }
    } catch (e: CancellationException) {
        // Rethrown so cancellation ends the coroutine without a toast and without touching the
        // button.
        throw e
    } catch (e: Exception) {
        Toast.makeText(fragment.requireContext(), "Connection error. Please try again.", Toast.LENGTH_SHORT).show()
        fragment.binding.deleteAvailabilityButton.isEnabled = true
    }
}
