package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads locations and job categories and fills both category grids.
 * Failures are ignored.
 */
internal suspend fun WorkerDashboardFragment.loadLocationsTask() {
    // Any thrown error ends the load quietly and leaves the grids unchanged.
    val result = runCatching {
        withContext(Dispatchers.IO) { fetchLocations(this@loadLocationsTask) }
    }.getOrNull() ?: return
    try {
        if (result.isSuccessful && result.body()?.success == true) {
            val data = result.body()?.data ?: return
            // An empty list is skipped so existing grids stay filled; both grids share one list
            // but keep separate selections.
            if (data.categories.isNotEmpty()) {
                categoryList = data.categories
                buildCategoryGrid(binding.gridJobCategories, categoryList, jobCategory, WorkerDashboardCallbacks(this, 18))
                buildCategoryGrid(binding.gridWorkerCategories, categoryList, workerCategory, WorkerDashboardCallbacks(this, 19))
            }
        }
    } catch (_: Exception) { /* non-critical */ }
}
