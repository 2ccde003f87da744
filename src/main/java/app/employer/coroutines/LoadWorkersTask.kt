package app.employer.coroutines

import android.view.View
import android.widget.Toast
import com.nornenia.app.R
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches workers from the API with the specified page and filters and
 * updates the worker list, count label, empty state and pagination.
 */
suspend fun EmployerDashboardFragment.loadWorkersTask(
    page: Int = 1,
    sort: String = "nearest",
    keyword: String = "",
    category: String? = null,
    location: String = "",
) {
    // A cancellation is rethrown below so that it propagates. Other errors only show a toast when
    // loading later pages.
    try {
        // ── Fetch ─────────────────────────────────────────────────────────────────
        val response = withContext(Dispatchers.IO) {
            fetchWorkersPage(keyword, category, location, page)
        }

        // ── Parse ─────────────────────────────────────────────────────────────────
        val body = response.body()
        if (!response.isSuccessful || body?.success != true) {
            binding.workersEmpty.visibility = if (workerAdapter.currentList.isNotEmpty()) View.VISIBLE else View.GONE
            Toast.makeText(requireContext(), "Could not load workers (${response.code()}). Try again.", Toast.LENGTH_SHORT).show()
            return
        }

        val workersData   = body.data
        val newItems      = workersData?.availabilityPosts ?: emptyList()
        val geo           = workersData?.geo

        // The server's page number is preferred, and the requested page is used when the server
        // omits it.
        workerPage       = workersData?.page ?: page
        // The total is floored at 1, so a missing or 0 page count gives 1.
        workerTotalPages = maxOf(workersData?.totalPages ?: 1, 1)

        // ── Update adapter ────────────────────────────────────────────────────────
        if (page == 1) {
            // First page — replace list
            workerAdapter.submitList(newItems)
        } else {
            // Later pages — append
            val combined = workerAdapter.currentList.toMutableList().apply { addAll(newItems) }
            // A new combined list is built so the adapter receives a fresh list to diff against.
            workerAdapter.submitList(combined)
        }

        // ── Update count label ────────────────────────────────────────────────────
        // Prefer the server's total when it is positive.
        val displayTotal = when {
            // A total of 0 falls back to this page's item count, so page 3 with 20 items shows 20.
            workersData != null && workersData.total > 0 -> workersData.total
            else -> newItems.size  // fallback: shown workers
        }
        binding.workersCountText.text = getString(R.string.available_workers_count, displayTotal)
        // The empty state appears only for an empty first page. An empty later page keeps the
        // existing list.
        binding.workersEmptyState.visibility =
            if (newItems.isEmpty() && page == 1) View.VISIBLE else View.GONE
        binding.workersEmpty.visibility =
            if (newItems.isNotEmpty() || page > 1) View.VISIBLE else View.GONE

        updateWorkerPagination()

        // ── Update location status ────────────────────────────────────────────────
        val isNearest = sort == "nearest"
        // sort (workerSort, sent with the request) also picks this location status.
        workersTab?.updateGeo(geo, isNearest)
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        // A failure on the first page is silent.
        if (page > 1) Toast.makeText(requireContext(), "Failed to load more workers. Please try again.", Toast.LENGTH_SHORT).show()
    }
}
