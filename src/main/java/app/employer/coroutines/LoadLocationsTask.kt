package app.employer.coroutines

import android.widget.ArrayAdapter
import com.nornenia.app.R
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the category + city options from the backend and populates the
 * dashboard's dropdowns and category grids.
 */
suspend fun EmployerDashboardFragment.loadLocationsTask() {
    // A network failure returns before any view is touched.
    val response = try {
        withContext(Dispatchers.IO) { fetchLocations() }
    } catch (e: Exception) {
        return // Silently keep existing state on failure
    }

    // Also catches view errors, such as requireContext throwing once the fragment is detached.
    try {
        val body = response.body()
        if (!response.isSuccessful || body?.success != true) return
        val data = body.data ?: return

        // Populate category list
        if (data.categories.isNotEmpty()) {
            // An empty list from the server keeps the previously loaded categories instead of
            // clearing them.
            categories = data.categories
            binding.categoryDropdown.setAdapter(
                ArrayAdapter(requireContext(), R.layout.simple_dropdown_item_1line, categories)
            )
            // Populate both category grids with the loaded categories
            binding.workerCategoryGrid.populateCategoryGrid(
                categories,
                workerCategory,
                this::onWorkerCategorySelected,
            )
            // Each grid receives its own current selection so that it can be shown as selected.
            binding.jobCategoryGrid.populateCategoryGrid(
                categories,
                jobCategory,
                this::onJobCategorySelected,
            )
        }

        // Populate city list
        if (data.locations.isNotEmpty()) {
            // An empty city list likewise keeps the previous cities.
            cities = data.locations
            binding.locationDropdown.setAdapter(
                ArrayAdapter(requireContext(), R.layout.simple_dropdown_item_1line, cities)
            )
        }
    } catch (e: Exception) {
        // Keep existing state on failure
    }
}
