/*
 * Marks every notification read on the IO dispatcher. On success it shows a toast and refreshes
 * both the submissions list and the job view model; on failure it shows a retry toast. The wrapper
 * class lets Java code launch this as a coroutine block.
 */
package app.employer.coroutines

import android.widget.Toast
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* ── Mark all read ──────────────────────────────────────────── */
private suspend fun EmployerDashboardFragment.markAllReadContinuation() {
    try {
        val resp = withContext(Dispatchers.IO) {
            // The call is the fragment's own markAllNotificationsRead, not an api method, and it
            // runs off the main thread.
            markAllNotificationsRead()
        }
        if (resp.isSuccessful && resp.body()?.success == true) {
            Toast.makeText(requireContext(), "All marked as read", Toast.LENGTH_SHORT).show()
            loadSubmissions()
            jobViewModel.refresh()
        } else Toast.makeText(requireContext(), "Could not mark as read. Try again.", Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        // A failed response and an exception show the same message, and the toast is skipped when
        // the exception is a coroutine cancellation.
        if (e !is kotlinx.coroutines.CancellationException) Toast.makeText(requireContext(), "Could not mark as read. Try again.", Toast.LENGTH_SHORT).show()
    }
}

/** The mark-all-read body as a coroutine body that Java code launches. */
class MarkAllReadContinuation(private val fragment: EmployerDashboardFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.markAllReadContinuation()
}
