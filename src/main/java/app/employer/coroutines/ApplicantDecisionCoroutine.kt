/*
 * Sends an employer's decision on one application to the API on the IO dispatcher. On success it
 * toasts the outcome, reopens the worker sheet, dismisses the dialog and reloads notifications.
 * Any failure only shows a toast.
 */
package app.employer.coroutines

import android.widget.Toast
import com.nornenia.app.data.api.JobApplicant
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import app.applicants.ApplicantsSectionBinding
import app.contact.ContactDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal suspend fun applicantDecision(
    action: String,
    fragment: EmployerDashboardFragment,
    applicant: JobApplicant,
    jobId: String,
    sheet: ApplicantsSectionBinding,
    dialog: ContactDialog,
    applicationId: String
) {
    try {
        val r = withContext(Dispatchers.IO) { fragment.api.updateApplicantStatus(jobId, applicationId, action) }
        // Success needs both an HTTP 2xx and a body whose success flag is true; a null body counts
        // as failure and falls back to "Failed".
        if (r.isSuccessful && r.body()?.success == true) {
            // Only "approve" reads as hired; any other action is reported as rejected.
            val label = if (action == "approve") "hired ✓" else "rejected"
            Toast.makeText(fragment.requireContext(), "${applicant.workerName} $label", Toast.LENGTH_SHORT).show()
            fragment.showWorkerSheet(jobId, sheet.noteInput.text.toString())
            dialog.dismiss()
            fragment.loadNotifications()
        } else {
            Toast.makeText(fragment.requireContext(), r.body()?.message ?: "Failed", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so a cancelled coroutine stops instead of showing a connection
        // error toast.
        if (e is CancellationException) throw e
        Toast.makeText(fragment.requireContext(), "Connection error", Toast.LENGTH_SHORT).show()
    }
}
