/*
 * Loads one page of worker posts on the IO dispatcher and applies it to the fragment. It stops the
 * shimmer, replaces the list on page 1 or appends on later pages, and updates page counters,
 * visibility, the count label and pagination. Failures show toasts instead, and WorkersLoader runs
 * it as a coroutine body.
 */
package app.worker.fragment

import android.view.View
import android.widget.Toast
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadWorkersPage(
    page   : Int,
    fragment: WorkerDashboardFragment,
    sortOrder: String?
) {
    try {
        // Any sort order except "newest" is sent as it is; "newest" sends null.
        val result = withContext(Dispatchers.IO) {
            fetchWorkers(
                page    = page,
                fragment = fragment,
                sort    = sortOrder
                    .takeIf { it != "newest" }
            )
        }

        val  binding = fragment.binding
        binding.facebookShimmer.stopShimmer()
        binding.facebookShimmer.visibility = View.GONE

        val body = result.body()
        if (result.isSuccessful && body?.success == true) {
            val data = body.data
            val list = data?.availabilityPosts
                ?: data?.allWorkers
                ?: emptyList()

            // The server's page number wins over the requested one. A missing or zero totalPages
            // counts as 1, so pagination always has at least one page.
            fragment.workerPage      = data?.page ?: page
            fragment.workerPageCount = data?.totalPages
                ?.takeIf { it >= 1 } ?: 1

            val adapter = fragment.workerAdapter
            // Later pages are appended to a copy of currentList, which ListAdapter exposes
            // read-only. For example, 20 shown rows plus a page of 20 submits 40 rows.
            if (page == 1) adapter.submitList(list)
            else adapter.submitList(
                adapter.currentList.toMutableList().also { it.addAll(list) }
            )

            // An empty first page hides the section and shows the empty label. An empty later page
            // keeps the rows already loaded.
            binding.availPostsSection.visibility =
                if (list.isEmpty() && page <= 1) View.GONE else View.VISIBLE

            binding.availEmpty.visibility =
                if (list.isEmpty() && page == 1) View.VISIBLE else View.GONE

            val total = data?.total?.takeIf { it > 0 } ?: list.size
            binding.availCount.text = "$total worker posts found"

            fragment.updateAvailPagination()


            fragment.workersTab?.updateGeo(data?.geo, sortOrder == "nearest")

        } else {

            // On an unsuccessful response, the section stays visible only if rows are already
            // shown.
            fragment.workerAdapter.currentList.isNotEmpty().let { view ->
                binding.availPostsSection.visibility =
                    if (view) View.VISIBLE else View.GONE
            }
            Toast.makeText(
                fragment.requireActivity(),
                "Could not load workers (${result.code()}). Try again.",
                Toast.LENGTH_SHORT
            ).show()
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        val  binding = fragment.binding
        binding.facebookShimmer.stopShimmer()
        binding.facebookShimmer.visibility = View.GONE
        // Only pages after the first show a toast on failure. Cancellation is rethrown above, so
        // it never reaches this.
        if (page > 1) Toast.makeText(
            fragment.requireActivity(),
            "Failed to load more workers. Please try again.",
            Toast.LENGTH_SHORT
        ).show()
    }
}

/** The load above as a coroutine body, for Java callers that launch `new WorkersLoader(…, null)`. */
class WorkersLoader(private val page: Int, private val fragment: WorkerDashboardFragment, private val sort: String?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadWorkersPage(page, fragment, sort)
    }
}
