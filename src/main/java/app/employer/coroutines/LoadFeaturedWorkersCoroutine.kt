package app.employer.coroutines

import android.view.View
import com.nornenia.app.ui.employer.EmployerDashboardFragment

internal suspend fun loadFeaturedWorkers(fragment: EmployerDashboardFragment) {
    try {
        // First page of the 10 newest, with no filters.
        val r = fragment.api.getWorkers(null, null, null, null, "newest", 1, 10)
        if (r.isSuccessful) {
            // take(10) caps the list even if the server returns more.
            val posts = r.body()?.data?.availabilityPosts?.take(10) ?: emptyList()
            fragment.binding.featuredShimmer.stopShimmer()
            fragment.binding.featuredShimmer.visibility = View.GONE
            if (posts.isEmpty()) fragment.binding.featuredEmpty.visibility = View.VISIBLE
            else {
                fragment.featuredWorkerAdapter.submitList(posts)
                fragment.binding.featuredList.visibility = View.VISIBLE
            }
            // Skip the fallback below once results are rendered.
            return
        }
    } catch (e: Exception) {
        // A cancelled load (the view is gone) stops here and touches no view.
        if (e is kotlinx.coroutines.CancellationException) throw e
    }
    // Reached on an HTTP failure or any other exception: stop the shimmer and show the empty state.
    fragment.binding.featuredShimmer.stopShimmer()
    fragment.binding.featuredShimmer.visibility = View.GONE
    fragment.binding.featuredEmpty.visibility = View.VISIBLE
}
