/*
 * Sends a contact request for a contact id and reports the result with toasts. On success it
 * closes the given dialog and reopens the worker sheet for the job. The wrapper class holds all
 * five arguments until Java code launches it as a coroutine block.
 */
package app.employer.coroutines

import android.app.Dialog
import android.widget.TextView
import android.widget.Toast
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends a contact request for the given contactId and updates UI accordingly.
 */
private suspend fun EmployerDashboardFragment.sendContactRequestContinuation(
    contactId: String,
    recipientName: String,
    dialog: Dialog,
    jobId: String,
    workerNameView: TextView
) {
    try {
        val resp = withContext(Dispatchers.IO) {
            api.requestContact(contactId)
        }

        // Success needs both an HTTP success status and a body flag of true; anything else is
        // treated as a server-side failure.
        if (resp.isSuccessful && resp.body()?.success == true) {
            Toast.makeText(requireContext(), "Contact request sent to $recipientName. They will be notified.", Toast.LENGTH_LONG).show()
            // The dialog is dismissed before the worker sheet is shown again. The worker name
            // comes from the view's text as it reads at this moment, not from when the request
            // started.
            dialog.dismiss()
            showWorkerSheet(jobId, workerNameView.text.toString())
        } else {
            // The server's message is shown when the body has one; otherwise a fixed fallback is
            // shown, and both use the long toast duration.
            Toast.makeText(requireContext(), resp.body()?.message ?: "Failed to send request", Toast.LENGTH_LONG).show()
        }
    } catch (_: Exception) {
        // Any thrown exception gets only a short generic toast, with no detail.
        Toast.makeText(requireContext(), "Connection error", Toast.LENGTH_SHORT).show()
    }
}

/** Sends the contact request as a coroutine body that Java code launches. */
class SendContactRequestContinuation(
    private val fragment: EmployerDashboardFragment,
    private val contactId: String,
    private val recipientName: String,
    private val dialog: android.app.Dialog,
    private val jobId: String,
    private val workerNameView: android.widget.TextView,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.sendContactRequestContinuation(contactId, recipientName, dialog, jobId, workerNameView)
}
