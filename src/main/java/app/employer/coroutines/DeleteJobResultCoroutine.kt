/*
 * Deletes one job through the dashboard's API on the IO dispatcher, then reports the result in a
 * toast. On success it reloads notifications and refreshes the job view model so the list reflects
 * the removal; on failure nothing is reloaded.
 */
package app.employer.coroutines

import android.widget.Toast
import com.nornenia.app.data.models.Job
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteJobResultCoroutine(
    private val dashboard: EmployerDashboardFragment,
    private val job: Job
) {
    suspend fun run() {
        try {
            val outcome = withContext(Dispatchers.IO) { dashboard.api.deleteJob(job.id) }
            val response = outcome.body()
            // Both the HTTP status and the body's success flag must hold; a null body or success
            // false falls through to the message toast.
            if (outcome.isSuccessful && response?.success == true) {
                Toast.makeText(dashboard.requireContext(), "Job deleted.", Toast.LENGTH_SHORT).show()
                dashboard.loadNotifications()
                dashboard.jobViewModel.refresh()
            } else {
                Toast.makeText(dashboard.requireContext(), response?.message ?: "Failed to delete job.", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of showing the connection
            // error toast.
            if (e is CancellationException) throw e
            Toast.makeText(dashboard.requireContext(), "Connection error. Please try again.", Toast.LENGTH_SHORT).show()
        }
    }
}
