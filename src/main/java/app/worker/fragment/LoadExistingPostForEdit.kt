/*
 * Fetches the worker's own availability post off the main thread, copies it into the availability
 * form and then re-enables submit. The suspend function holds the logic, and the class wraps it as
 * a coroutine body taking a scope, for callers that build it with a constructor. fragment.binding
 * is read only after the request returns, because the view may have been destroyed while it ran.
 */
package app.worker.fragment

import android.widget.Toast
import com.nornenia.app.ui.worker.PostAvailabilityFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Edit mode of the availability form: loads the worker's own post and fills the form with it,
 * then enables the submit button again ("Save Changes"). A failed load leaves the form empty.
 */
suspend fun loadExistingPostForEdit(fragment: PostAvailabilityFragment) {
    try {
        val resp = withContext(Dispatchers.IO) { fragment.getApi().getMyAvailabilityPost() }
        // The post is used only when the HTTP call succeeded and the body's success flag is true;
        // in every other case it is null and the toast shows.
        val post = if (resp.isSuccessful && resp.body()?.success == true) resp.body()?.data?.profile else null
        // When the view is gone, the function returns without a toast and without resetting the
        // submit button.
        val binding = fragment.binding ?: return
        if (post == null) {
            Toast.makeText(fragment.requireContext(), "Could not load your availability post.", Toast.LENGTH_SHORT).show()
        } else {
            // The same fields PostAvailabilityClickListener reads on submit.
            binding.urlInput.setText(post.title ?: "")
            // Passing false to setText keeps the dropdown from filtering its suggestions to the
            // new text.
            binding.emailDropdown.setText(post.category ?: "", false)
            binding.nameDropdown.setText(post.location ?: "", false)
            // A whole rate loses its decimal part, so 500.0 shows "500", while 450.5 stays
            // "450.5"; a missing rate leaves the field empty.
            binding.noteInput.setText(post.rate?.let { if (it % 1.0 == 0.0) it.toLong().toString() else it.toString() } ?: "")
            // A post without a pay basis shows "daily".
            binding.typeDropdown.setText(post.payBasis ?: "daily", false)
            binding.tagInput.setText(post.skillsDisplay)
            binding.phoneInput.setText(post.experience ?: "")
            binding.emailInput.setText(post.description ?: "")
            // availableFrom wins, and availableDate is used only when availableFrom is null.
            binding.nameInput.setText(post.availableFrom ?: post.availableDate ?: "")
        }
        fragment.resetSubmitButton()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that the coroutine really stops; the catch-all below would
        // otherwise swallow it.
        throw e
    } catch (_: Exception) {
        // Other failures show no toast, and submit is re-enabled only while the view still exists.
        if (fragment.binding != null) fragment.resetSubmitButton()
    }
}

/** The load above as a coroutine body, for Java callers that launch `new LoadExistingPostForEdit(…, null)`. */
class LoadExistingPostForEdit(private val fragment: PostAvailabilityFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadExistingPostForEdit(fragment)
    }
}
