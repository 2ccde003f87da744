package app.worker.fragment

import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.nornenia.app.data.api.NorneNiaApi
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The worker dashboard's city picker: lists the cities the server knows and searches the jobs for
 * the chosen one ("All cities" clears the search).
 */
object CityPickerDialog {
    @JvmStatic
    fun show(fragment: WorkerDashboardFragment, api: NorneNiaApi) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val cities = try {
                val result = withContext(Dispatchers.IO) { api.getLocations() }
                if (result.isSuccessful && result.body()?.success == true) result.body()?.data?.locations.orEmpty() else emptyList()
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                emptyList()
            }
            if (!fragment.isAdded) return@launch
            val options = listOf("All cities") + cities
            MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle("Pick a city")
                .setItems(options.toTypedArray()) { _, which ->
                    val city = if (which == 0) "" else options[which]
                    fragment.binding?.btnPickCity?.text = if (which == 0) "\ud83d\udccd All cities" else "\ud83d\udccd $city"
                    fragment.loadJobs(city, fragment.jobLocation, 1, fragment.jobSort)
                }
                .setNegativeButton("Cancel", null)
                .show()
        }
    }
}
