/*
 * Refreshes the dashboard: it loads jobs on the IO dispatcher, stores jobs and submissions on the
 * fragment, then writes the totals to the counters and re-renders the list.
 */
package app.employer.coroutines

import com.nornenia.app.ui.employer.EmployerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Refresh the job counts with a background fetch (silent on failure). */
suspend fun updateJobCountsTask(f: EmployerDashboardFragment) {
    try {
        val res = withContext(Dispatchers.IO) { loadMyJobsTask(f) }
        if (res.isSuccessful && res.body()?.success == true) {
            // A successful response with no data leaves the fields and counters unchanged.
            val d = res.body()?.data ?: return
            f.extraJobs = d.jobs
            f.mySubmissions = d.submissions
            // Null counts add 0, so counts of 3, null and 2 total 5.
            val applicants = f.extraJobs.sumOf { it.totalApplicants ?: 0 }
            val pending = f.extraJobs.sumOf { it.pendingApplicants ?: 0 }
            val binding = f.binding
            binding.openCount.text = f.extraJobs.size.toString()
            binding.applicantsCount.text = applicants.toString()
            binding.pendingCount.text = pending.toString()
            f.renderMyJobs()
        }
    } catch (e: Exception) {
        // keep showing the current jobs
    }
}
