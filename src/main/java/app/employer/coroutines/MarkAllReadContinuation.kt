package app.employer.coroutines

import android.widget.Toast
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* ── Mark all read ──────────────────────────────────────────── */
private suspend fun EmployerDashboardFragment.markAllReadContinuation() {
    try {
        val resp = withContext(Dispatchers.IO) {
            api.markAllNotificationsRead()
        }
        if (resp.isSuccessful && resp.body()?.success == true) {
            Toast.makeText(requireContext(), "All marked as read", Toast.LENGTH_SHORT).show()
            loadSubmissions()
            jobViewModel.reload()
        }
    } catch (_: Exception) {}
}
