/*
 * Loads the worker's hire requests off the main thread and shows the hire section only when there
 * is at least one. The adapter is created once on the fragment and reused by later loads. The
 * class wraps the load as a coroutine body for Java launch sites.
 */
package app.worker.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.jobs.ui.RequestAdapter
import com.nornenia.app.data.models.WorkerRequest
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadHireRequests(fragment: WorkerDashboardFragment) {
    try {
        val outcome = withContext(Dispatchers.IO) { fetchMyHireRequests(fragment) }
        val resp = if (outcome.isSuccessful) outcome.body() else null
        val requests = if (resp?.success == true) resp.data?.requests.orEmpty() else emptyList<WorkerRequest>()
        
        // If the view was destroyed while the request ran, the result is dropped.
        val binding = fragment.binding ?: return
        if (requests.isEmpty()) {
            binding.hireRequestsSection.visibility = View.GONE
            binding.hireRequestsRecycler.visibility = View.GONE
        } else {
            binding.hireRequestsSection.visibility = View.VISIBLE
            binding.hireRequestsRecycler.visibility = View.VISIBLE
            // Created on the first non-empty result and kept on the fragment for later loads.
            if (fragment.hireRequestAdapter == null) {
                fragment.hireRequestAdapter = app.jobs.ui.RequestAdapter(
                    WorkerDashboardCallbacks(fragment, 20),
                    WorkerDashboardCallbacks(fragment, 21),
                    WorkerDashboardCallbacks(fragment, 22)
                )
            }
            // The layout manager and adapter are set only when the recycler does not already hold
            // this adapter, so repeated loads just submit a new list.
            if (binding.hireRequestsRecycler.adapter != fragment.hireRequestAdapter) {
                binding.hireRequestsRecycler.layoutManager = LinearLayoutManager(fragment.requireContext())
                binding.hireRequestsRecycler.adapter = fragment.hireRequestAdapter
            }
            fragment.hireRequestAdapter!!.submitList(requests)
        }
    } catch (e: Exception) {
        // Cancellation is rethrown; other failures hide the section, with the binding null-checked
        // because the view may already be gone.
        if (e is CancellationException) throw e
        fragment.binding?.let {
            it.hireRequestsSection.visibility = View.GONE
            it.hireRequestsRecycler.visibility = View.GONE
        }
    }
}

/** The load above as a coroutine body, for Java callers that launch `new LoadHireRequests(…, null)`. */
class LoadHireRequests(private val fragment: WorkerDashboardFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadHireRequests(fragment)
    }
}
