package app.worker.fragment

import android.view.View
import com.nornenia.app.data.models.ContactRequest
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads contact requests from the API and updates the RecyclerView + views directly.
 */
suspend fun loadActivityContactRequests(fragment: WorkerDashboardFragment) {
    // Cancellation is rethrown so a cancelled load never overwrites the views; any other failure
    // shows the empty state.
    try {

        val result = withContext(Dispatchers.IO) {
            fetchContactRequests(fragment)
        }
        val body = result.body()

        // An HTTP error, a null body, success=false or missing data all yield an empty list.
        val data = if (result.isSuccessful && body != null && body.success) {
            body.data?.contactRequests ?: emptyList()
        } else {
            emptyList()
        }

        // The section is always shown, with either the list or the empty message.
        fragment.binding.crSection.visibility = View.VISIBLE

        fragment.binding.crEmpty.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        fragment.binding.crRecyclerView.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE

        fragment.activityContactRequestAdapter.submitList(data)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        fragment.binding.crSection.visibility = View.VISIBLE
        fragment.binding.crEmpty.visibility = View.VISIBLE
        fragment.binding.crRecyclerView.visibility = View.GONE
        fragment.activityContactRequestAdapter.submitList(emptyList())
    }
}

/** The load above as a coroutine body, for Java callers that launch `new ContactRequestsLoader(…, null)`. */
class ContactRequestsLoader(private val fragment: WorkerDashboardFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadActivityContactRequests(fragment)
    }
}

/** Reloads the activity section's contact requests (the worker's matched requests); see loadActivityContactRequests. */
suspend fun WorkerDashboardFragment.loadJobMatches() = loadActivityContactRequests(this)
