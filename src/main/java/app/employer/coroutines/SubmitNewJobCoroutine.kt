/*
 * Posts a new job built from the form values, then on success clears the inputs, hides the error
 * text, switches to the jobs tab and refreshes the job view model. A server message, a "Failed"
 * fallback, or the connection string goes into the post error text otherwise. The finally block
 * re-enables the post button on every exit path, including cancellation.
 */
package app.employer.coroutines

import android.view.View
import android.widget.Toast
import com.nornenia.app.R
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import java.util.concurrent.CancellationException
import app.jobs.ui.FormValidators
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitNewJobCoroutine(
    private val dashboard: EmployerDashboardFragment,
    private val title: String, private val category: String, private val location: String,
    private val payBasis: String, private val rate: Double, private val slots: String,
    private val skills: String, private val description: String
) {
    suspend fun run() {
        try {
            // A blank pay basis is sent as "daily", and the raw slots text goes through
            // FormValidators.parseSlots before it is sent.
            val fields = mapOf(
                "title" to title, "category" to category,
                "location" to location, "pay_basis" to payBasis.ifBlank { "daily" },
                "rate" to rate, "slots" to FormValidators.parseSlots(slots),
                "skills" to skills, "description" to description
            )
            val outcome = withContext(Dispatchers.IO) { dashboard.api.postJob(fields) }
            val response = outcome.body()
            if (outcome.isSuccessful && response?.success == true) {
                Toast.makeText(dashboard.requireContext(), "Job submitted! It goes live once admin approves.", Toast.LENGTH_LONG).show()
                // Only these five inputs are cleared; the category value is not among them.
                listOf(dashboard.binding.inputTitle, dashboard.binding.inputLocation, dashboard.binding.inputSkills, dashboard.binding.inputRate, dashboard.binding.inputDescription).forEach { it.text?.clear() }
                dashboard.binding.postErrorText.visibility = View.GONE
                dashboard.selectTab(R.id.tabJobs)
                dashboard.jobViewModel.refresh()
            } else {
                // The error text is only given new text here; this code does not change its
                // visibility.
                dashboard.binding.postErrorText.text = response?.message ?: "Failed"
            }
        } catch (e: Exception) {
            // Rethrowing keeps cancellation from being reported as a connection error, while the
            // finally block still runs.
            if (e is CancellationException) throw e
            dashboard.binding.postErrorText.text = dashboard.getString(R.string.err_connection)
        } finally {
            dashboard._binding?.postButton?.setEnabled(true) // binding may be null once the view is destroyed
        }
    }
}
