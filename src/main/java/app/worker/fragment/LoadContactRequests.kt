package app.worker.fragment

import android.view.View
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadContactRequests(fragment: WorkerDashboardFragment) {
    fragment.binding!!.contactRequestsSection.visibility = View.VISIBLE
    try {
        val outcome = withContext(Dispatchers.IO) { fetchMyContactRequests(fragment) }
        val resp = if (outcome.isSuccessful) outcome.body() else null
        // A failed HTTP status, a null body or success != true all become an empty list, which
        // shows the placeholder.
        val requests = if (resp?.success == true) resp.data?.contactRequests.orEmpty() else emptyList()
        fragment.binding!!.noContactRequestsView.visibility = if (requests.isEmpty()) View.VISIBLE else View.GONE
        fragment.binding!!.rvContactRequests.visibility = if (requests.isEmpty()) View.GONE else View.VISIBLE
        fragment.contactRequestAdapter.submitList(requests)
    } catch (e: Exception) {
        // Cancellation is rethrown so a cancelled load stops here instead of drawing the empty
        // state.
        if (e is CancellationException) throw e
        fragment.binding!!.noContactRequestsView.visibility = View.VISIBLE
        fragment.binding!!.rvContactRequests.visibility = View.GONE
        fragment.contactRequestAdapter.submitList(emptyList())
    }
}
