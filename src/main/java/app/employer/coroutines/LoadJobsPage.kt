/*
 * Loads one page of jobs on the IO dispatcher, then updates the fragment's list, paging state, job
 * count and empty view from the reply. Page 1 replaces the list and later pages add to it.
 */
package app.employer.coroutines

import android.view.View
import android.widget.Toast
import com.nornenia.app.R
import com.nornenia.app.data.api.ApiResponse
import com.nornenia.app.data.models.JobsData
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.util.concurrent.CancellationException

internal suspend fun EmployerDashboardFragment.loadJobsPage(
    page: Int,
    sortOrder: String,
    query: String,
    filter: String,
) {
    try {
        // Only the request runs on IO. Once withContext returns, the code is back in the caller's
        // context, where the binding is touched.
        val outcome: Response<ApiResponse<JobsData>> = withContext(Dispatchers.IO) {
            fetchJobs(page, this@loadJobsPage, query, filter, sortOrder)
        }
        binding.shimmerJobs.stopShimmer()
        binding.shimmerJobs.setVisibility(View.GONE)
        val body = outcome.body()

        if (outcome.isSuccessful && body?.success == true) {
            val newJobs = body.data?.jobs.orEmpty()
            jobPage       = body.data?.page ?: page
            // A missing or zero page count is stored as 1, so totalPages 0 becomes 1.
            jobTotalPages = body.data?.totalPages?.takeIf { it >= 1 } ?: 1

            // The first page replaces the list, later pages are appended.
            if (page == 1) jobCardAdapter.submitList(newJobs) else {
                jobCardAdapter.submitList(
                    jobCardAdapter.currentList.toMutableList().also { it.addAll(newJobs) }
                )
            }

            // This check uses page <= 1 but the next uses page == 1, so page 0 with no jobs hides
            // the list and also keeps the empty text hidden.
            binding.rvJobs.setVisibility(
                if (newJobs.isEmpty() && page <= 1) View.GONE
                else View.VISIBLE
            )
            binding.tvJobsEmpty.setVisibility(
                if (newJobs.isEmpty() && page == 1) View.VISIBLE
                else View.GONE
            )

            // A missing or zero total falls back to this page's size, so total 0 with 12 jobs
            // shows 12.
            val total = body.data?.total?.takeIf { it > 0 } ?: newJobs.size
            binding.tvJobCount.setText(getString(R.string.employer_job_count, total))

            updateJobPagination()
            jobsTab?.updateGeo(body.data?.geo, sortOrder == "nearest")
        } else {
            binding.rvJobs.setVisibility(
                if (jobCardAdapter.currentList.isNotEmpty()) View.VISIBLE
                else View.GONE
            )
            Toast.makeText(
                requireContext(),
                "Could not load jobs (${outcome.code()}). Try again.",
                Toast.LENGTH_SHORT,
            ).show()
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so it isn't treated as a load error. A failed first page only
        // clears the shimmer.
        if (e is CancellationException) throw e
        binding.shimmerJobs.stopShimmer()
        binding.shimmerJobs.setVisibility(View.GONE)
        if (page > 1) {
            Toast.makeText(
                requireContext(),
                "Failed to load more jobs. Please try again.",
                Toast.LENGTH_SHORT,
            ).show()
        }
    }
}
