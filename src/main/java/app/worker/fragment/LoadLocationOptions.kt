/*
 * Fetches the server's category and location lists off the main thread and installs them on the
 * availability form, updating both the fragment's lists and the dropdown adapters so the two
 * agree. The class wraps the function as a coroutine body for launches that construct it.
 */
package app.worker.fragment

import android.widget.ArrayAdapter
import com.nornenia.app.R
import com.nornenia.app.ui.worker.PostAvailabilityFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Replaces the availability form's built-in category and location lists with the server's, when it
 * sends non-empty ones. Failures keep the built-in lists.
 */
suspend fun loadLocationOptions(fragment: PostAvailabilityFragment) {
    try {
        val resp = withContext(Dispatchers.IO) { fragment.getApi().getLocations() }
        val data = if (resp.isSuccessful && resp.body()?.success == true) resp.body()?.data else null
        // Checked only after the call returns, because the view may have been destroyed in the
        // meantime.
        val binding = fragment.binding ?: return
        if (data == null) return
        // Each list is replaced on its own terms, so a reply with categories but no locations
        // changes only the category dropdown.
        if (data.categories.isNotEmpty()) {
            fragment.categories = data.categories
            binding.emailDropdown.setAdapter(ArrayAdapter(fragment.requireContext(), R.layout.item_spinner, data.categories))
        }
        if (data.locations.isNotEmpty()) {
            fragment.locations = data.locations
            binding.nameDropdown.setAdapter(ArrayAdapter(fragment.requireContext(), R.layout.item_spinner, data.locations))
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown; any other error is dropped with no message, which leaves the
        // current lists in place.
        throw e
    } catch (_: Exception) {
    }
}

/** The load above as a coroutine body, for Java callers that launch `new LoadLocationOptions(…, null)`. */
class LoadLocationOptions(private val fragment: PostAvailabilityFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadLocationOptions(fragment)
    }
}
