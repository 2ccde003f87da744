/*
 * Fetches the applicants for one job on the IO dispatcher and fills the applicant section. A
 * progress indicator shows during the request. On success the list is written into the shared
 * reference cell, the count label is set, and the rows are rebuilt through the fragment's
 * updateApplicantList with the "all" filter. On a failure or a thrown error, the container is
 * shown and the stored list keeps its previous value.
 */
package app.employer.coroutines

import android.view.View
import app.applicants.ApplicantsSectionBinding
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import java.util.concurrent.CancellationException
import app.jobs.ui.ApplicationListAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadApplicantsCoroutine(
    private val dashboard: EmployerDashboardFragment,
    private val jobId: String,
    private val applicantViews: ApplicantsSectionBinding,
    private val applicantFilter: ApplicationListAdapter,
    private val applicants: Ref.ObjectRef<List<*>?>
) {
    suspend fun run() {
        applicantViews.progress.visibility = View.VISIBLE
        try {
            val outcome = withContext(Dispatchers.IO) { dashboard.api.getJobApplicants(jobId) }
            // The progress indicator is hidden before the response is checked, so both branches
            // see it gone; the catch hides it separately.
            applicantViews.progress.visibility = View.GONE
            val response = outcome.body()
            if (outcome.isSuccessful && response?.success == true) {
                // A successful response with null data changes nothing, not even the container's
                // visibility.
                response.data?.let { appData ->
                    applicants.element = appData.applicants
                    // A total of 1 gives "1 applicant"; 0 gives "0 applicants" and 3 gives "3
                    // applicants".
                    applicantViews.countLabel.text = "${appData.total} applicant${if (appData.total != 1) "s" else ""}"
                    // The reference cell is passed, not the list, so the updater reads the element
                    // just stored.
                    EmployerDashboardFragment.updateApplicantList(applicants, applicantFilter, applicantViews, "all")
                    dashboard.loadNotifications()
                }
            } else {
                applicantViews.container.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            applicantViews.progress.visibility = View.GONE
            applicantViews.container.visibility = View.VISIBLE
        }
    }
}
