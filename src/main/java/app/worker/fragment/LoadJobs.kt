/*
 * Loads a page of jobs and either replaces the list for page 1 or appends to it for later pages.
 * Filters are turned into nulls, the fetch runs on the IO dispatcher, and the result then stops
 * the shimmer, records page and page count on the fragment, and updates the count text, pagination
 * and the jobs tab's geo data. The class wraps the load as a coroutine body for Java launch sites.
 */
package app.worker.fragment

import android.view.View
import com.nornenia.app.R
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadJobs(
    rawQuery: String,
    payBasis: String?,
    sort: String?,
    fragment: WorkerDashboardFragment,
    page: Int
) {
    // A blank query, the "all" pay basis and the "newest" sort are sent as null.
    val query = rawQuery.takeUnless { it.isBlank() }
    // For example, payBasis "all" and sort "newest" both become null, while "nearest" is passed
    // through unchanged.
    val apiPayBasis = payBasis.takeUnless { it == "all" }
    val apiSort = sort.takeUnless { it == "newest" }

    try {
        val outcome = withContext(Dispatchers.IO) {
            fetchJobsPage(page, fragment, query, apiPayBasis, apiSort)
        }
        fragment.binding!!.shimmerJobs.stopShimmer()
        fragment.binding!!.jobsLoadingIndicator.visibility = View.GONE

        val adapter = fragment.applicationAdapter
        // On an HTTP error the existing list stays visible if it has items, and a toast shows the
        // status code.
        if (!outcome.isSuccessful) {
            val hasList = adapter.currentList.isNotEmpty()
            fragment.binding!!.jobsRecycler.visibility = if (hasList) View.VISIBLE else View.GONE
            android.widget.Toast.makeText(fragment.requireContext(), "Could not load jobs (${outcome.code()}). Try again.", android.widget.Toast.LENGTH_SHORT).show()
            return
        }

        val resp = outcome.body()
        if (resp?.success != true) {
            val hasList = adapter.currentList.isNotEmpty()
            fragment.binding!!.jobsRecycler.visibility = if (hasList) View.VISIBLE else View.GONE
            android.widget.Toast.makeText(fragment.requireContext(), "Could not load jobs (${outcome.code()}). Try again.", android.widget.Toast.LENGTH_SHORT).show()
            return
        }

        val data = resp.data
        val jobs = data?.jobs.orEmpty()
        // Falls back to the requested page, and to one page when totalPages is missing or below 1,
        // so pagination always has at least one page.
        fragment.jobPage = data?.page ?: page
        fragment.jobPageCount = data?.totalPages?.takeIf { it >= 1 } ?: 1
        
        if (page == 1) {
            adapter.submitList(jobs)
        } else {
            // Later pages append to a mutable copy of the read-only current list; for example, 20
            // shown plus 20 fetched gives 40.
            val current = adapter.currentList.toMutableList()
            current.addAll(jobs)
            adapter.submitList(current)
        }
        
        // An empty page after the first keeps the recycler visible, so the jobs already appended
        // stay shown.
        fragment.binding!!.jobsRecycler.visibility = if (jobs.isEmpty() && page <= 1) View.GONE else View.VISIBLE
        fragment.binding!!.noJobsView.visibility = if (jobs.isEmpty() && page == 1) View.VISIBLE else View.GONE
        
        // A missing or zero total falls back to the number of jobs in this page.
        val total = data?.total?.takeIf { it > 0 } ?: jobs.size
        fragment.binding!!.jobsCountText.text = fragment.getString(R.string.available_jobs_count, total)
        
        WorkerDashboardFragment.updateJobPagination(fragment)
        fragment.jobsTab?.updateGeo(data?.geo, sort == "nearest")
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        fragment.binding!!.shimmerJobs.stopShimmer()
        fragment.binding!!.jobsLoadingIndicator.visibility = View.GONE
        // Exceptions leave the list as it is, and only load-more failures show a toast.
        if (page > 1) {
            android.widget.Toast.makeText(fragment.requireContext(), "Failed to load more jobs. Please try again.", android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}

/** The load above as a coroutine body, for Java callers that launch `new LoadJobs(…, null)`. */
class LoadJobs(private val page: Int, private val fragment: WorkerDashboardFragment, private val query: String, private val payBasis: String?, private val sort: String?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadJobs(query, payBasis, sort, fragment, page)
    }
}
