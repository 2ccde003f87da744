/*
 * Loads the worker's own availability post and fills the dashboard's profile card from it. A
 * failed response, a missing profile or a thrown exception hides the content and shows the empty
 * view instead, while cancellation is rethrown. The edit and toggle click listeners are set only
 * after a full load. LoadWorkerProfile wraps the private loader as a suspend function object for
 * Java callers.
 */
package app.worker.fragment

import android.graphics.Color
import android.view.View
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

private suspend fun WorkerDashboardFragment.loadWorkerProfile() {
    try {
        val resp = withContext(Dispatchers.IO) { fetchMyAvailability() }

        // A non-2xx status, a missing body, or a success flag that is not true all count as no
        // profile.
        if (!resp.isSuccessful || resp.body()?.success != true) {
            binding.profileContent.visibility = View.GONE
            binding.profileEmpty.visibility = View.VISIBLE
            return
        }

        val profile = resp.body()?.data?.profile
        if (profile == null) {
            binding.profileContent.visibility = View.GONE
            binding.profileEmpty.visibility = View.VISIBLE
            return
        }

        binding.profileContent.visibility = View.VISIBLE
        binding.profileEmpty.visibility = View.GONE

        // approvalStatus takes precedence over status, and if both are missing the value is
        // pending. Matching ignores case, so "ACTIVE" shows as live and any unknown value shows
        // the orange pending badge.
        val approval = profile.approvalStatus ?: profile.status ?: "pending"
        binding.statusBadge.text = when (approval.lowercase()) {
            "active" -> "✅ LIVE"
            "rejected" -> "❌ REJECTED"
            else -> "⏳ PENDING"
        }
        binding.statusBadge.setTextColor(
            Color.parseColor(
                when (approval.lowercase()) {
                    "active" -> "#22D07A"
                    "rejected" -> "#FF6B6B"
                    else -> "#FFA040"
                },
            ),
        )

        // A null or blank title hides the title row instead of showing an empty line.
        profile.title?.let {
            if (it.isNotBlank()) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = it
            } else {
                binding.titleText.visibility = View.GONE
            }
        } ?: run {
            binding.titleText.visibility = View.GONE
        }

        binding.categoryText.text = profile.category ?: "—"
        // The rate is cut to whole rupees and the pay basis defaults to day. For example, a rate
        // of 450.75 with no basis shows "₹450/day".
        binding.rateText.text = profile.rate?.let { "₹${it.toDouble().toInt()}/${profile.payBasis ?: "day"}" } ?: "—"
        binding.locationText.text = profile.location ?: "—"
        // Unlike the fields above, a missing date leaves the text empty rather than showing a
        // dash.
        binding.availabilityText.text = profile.displayDate ?: profile.availableFrom ?: ""

        val skills = profile.skillsDisplay
        if (skills.isNotBlank()) {
            binding.skillsText.visibility = View.VISIBLE
            binding.skillsText.text = "🛠 $skills"
        } else {
            binding.skillsText.visibility = View.GONE
        }

        // A blank description falls through to experience. If both are blank or null, the row is
        // hidden.
        val desc = profile.description?.takeIf { it.isNotBlank() }
            ?: profile.experience?.takeIf { it.isNotBlank() }
        if (!desc.isNullOrBlank()) {
            binding.descriptionText.visibility = View.VISIBLE
            binding.descriptionText.text = desc
        } else {
            binding.descriptionText.visibility = View.GONE
        }

        binding.editButton.setOnClickListener { onEditClicked() }
        binding.toggleButton.setOnClickListener { onToggleAvailabilityClicked() }
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        binding.profileContent.visibility = View.GONE
        binding.profileEmpty.visibility = View.VISIBLE
    }
}

/** The load above as a coroutine body, for Java callers that launch `new LoadWorkerProfile(…, null)`. */
class LoadWorkerProfile(private val fragment: WorkerDashboardFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.loadWorkerProfile()
    }
}
