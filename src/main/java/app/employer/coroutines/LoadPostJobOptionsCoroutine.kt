/*
 * Fetches categories and locations on the IO dispatcher and fills the two dropdowns from them.
 * LoadPostJobOptionsCoroutine wraps that load as a coroutine body that ignores its scope.
 */
package app.employer.coroutines

import android.widget.ArrayAdapter
import com.nornenia.app.ui.employer.PostJobFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadPostJobOptions(fragment: PostJobFragment) {
    // Every exception is swallowed here, so a failed load leaves the dropdowns as they were.
    try {
        val r = withContext(Dispatchers.IO) { fetchLocations(fragment) }
        if (r.isSuccessful && r.body()?.success == true) {
            // A successful response with null data returns early and changes nothing.
            val data = r.body()!!.data ?: return
            // An empty list keeps the fragment's previous values and adapter for that dropdown.
            if (data.categories.isNotEmpty()) {
                fragment.categories = data.categories
                fragment.binding.emailDropdown.setAdapter(ArrayAdapter(fragment.requireContext(), com.nornenia.app.R.layout.item_spinner, fragment.categories))
            }
            if (data.locations.isNotEmpty()) {
                fragment.cities = data.locations
                fragment.binding.nameDropdown.setAdapter(ArrayAdapter(fragment.requireContext(), com.nornenia.app.R.layout.item_spinner, fragment.cities))
            }
        }
    } catch (_: Exception) {
    }
}

/** loadPostJobOptions as a coroutine body that PostJobFragment launches. */
class LoadPostJobOptionsCoroutine(private val fragment: PostJobFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadPostJobOptions(fragment)
}
