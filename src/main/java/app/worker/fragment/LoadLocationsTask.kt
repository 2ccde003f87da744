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
        withContext(Dispatchers.IO) { fetchLocations() }
    }.getOrNull() ?: return
    try {
        if (result.isSuccessful && result.body()?.success == true) {
            val data = result.body()?.data ?: return
            // An empty list is skipped so existing grids stay filled; both grids share one list
            // but keep separate selections.
            if (data.categories.isNotEmpty()) {
                categoryList = data.categories
                // Picking a category stores it and reloads that list from page 1.
                populateCategoryGrid(binding.jobGrid, categoryList, jobCategory) {
                    jobCategory = it
                    loadJobs(jobSearchQuery, selectedPayType, 1, jobSort)
                }
                populateCategoryGrid(binding.workerGrid, categoryList, workerCategory) {
                    workerCategory = it
                    loadWorkers(1, workerSort)
                }
            }
        }
    } catch (_: Exception) { /* non-critical */ }
}

/** The load above as a coroutine body, for Java callers that launch `new LoadLocationsTask(…, null)`. */
class LoadLocationsTask(private val fragment: WorkerDashboardFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.loadLocationsTask()
    }
}
