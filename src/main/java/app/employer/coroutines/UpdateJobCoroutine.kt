/*
 * Sends edited fields for an existing job through safeApiCall and reports the outcome through the
 * bottom sheet and toasts. Loading is turned off before the binding check, so the sheet stops
 * loading even after the fragment's view is gone.
 */
package app.employer.coroutines

import android.widget.Toast
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.data.models.Job
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import app.jobs.ui.BottomSheetDialogHelper

class UpdateJobCoroutine(
    private val dashboard: EmployerDashboardFragment,
    private val job: Job,
    private val submitDialog: BottomSheetDialogHelper,
    private val updatedFields: Map<String, Any>
) {
    suspend fun run() {
        val result = safeApiCall { dashboard.api.editJob(job.id, updatedFields) }
        submitDialog.setLoading(false)
        // Once the binding is null, the toasts and the notification reload are skipped.
        if (dashboard._binding == null) { return }
        when (result) {
            is NetworkResult.Success -> {
                // The sheet is dismissed only on success, so after an error it stays open with the
                // user's edits.
                submitDialog.dismissDialog()
                Toast.makeText(dashboard.requireContext(), "Job updated! Pending admin re-approval.", Toast.LENGTH_SHORT).show()
                dashboard.loadNotifications()
            }
            is NetworkResult.Error -> Toast.makeText(dashboard.requireContext(), result.message, Toast.LENGTH_LONG).show()
            is NetworkResult.Loading -> {}
        }
    }
}
