/*
 * Sends an applicant's new status under the "action" key and returns the raw API result, with no
 * error handling here.
 */
package app.employer.coroutines

import com.nornenia.app.ui.employer.EmployerDashboardFragment

class UpdateApplicantStatusCoroutine(
    private val dashboard: EmployerDashboardFragment,
    private val jobId: String,
    private val applicantId: String,
    private val status: String
) {
    suspend fun run() = dashboard.api.updateApplicantStatus(jobId, applicantId, mapOf("action" to status))
}
