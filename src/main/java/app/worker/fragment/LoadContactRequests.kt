/*
 * Loads the worker's contact requests off the main thread and shows them in the home section, or
 * shows the empty view when the call fails or returns none. The suspend function does the work,
 * the class wraps it as a coroutine body for Java launch sites, and the extension lets Kotlin code
 * call it on the fragment.
 */
package app.worker.fragment

import android.view.View
import com.nornenia.app.data.models.ContactRequest
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadContactRequests(fragment: WorkerDashboardFragment) {
    // The section is shown before the call, so either the empty view or the list ends up visible
    // inside it.
    fragment.binding!!.contactRequestsSection.visibility = View.VISIBLE
    try {
        val outcome = withContext(Dispatchers.IO) { fetchMyContactRequests(fragment) }
        val resp = if (outcome.isSuccessful) outcome.body() else null
        // An HTTP error, a null body or a success flag other than true all give an empty list,
        // which shows the empty view.
        val requests = if (resp?.success == true) resp.data?.contactRequests.orEmpty() else emptyList()
        fragment.binding!!.noContactRequestsView.visibility = if (requests.isEmpty()) View.VISIBLE else View.GONE
        fragment.binding!!.contactRequestsRecycler.visibility = if (requests.isEmpty()) View.GONE else View.VISIBLE
        fragment.contactRequestAdapter.submitList(requests)
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still stops; any other error clears the list
        // and shows the empty view.
        if (e is CancellationException) throw e
        fragment.binding!!.noContactRequestsView.visibility = View.VISIBLE
        fragment.binding!!.contactRequestsRecycler.visibility = View.GONE
        fragment.contactRequestAdapter.submitList(emptyList())
    }
}

/** The load above as a coroutine body, for Java callers that launch `new LoadContactRequests(…, null)`. */
class LoadContactRequests(private val fragment: WorkerDashboardFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadContactRequests(fragment)
    }
}

/** Reloads the home section's contact requests; see loadContactRequests. */
@JvmName("loadContactRequestsOf")
suspend fun WorkerDashboardFragment.loadContactRequests() = loadContactRequests(this)
