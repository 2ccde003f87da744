/*
 * Loads one job on the IO dispatcher and binds it into the fragment's views, which happens back on
 * the caller's dispatcher. A non-2xx response, or a body whose success flag is not true, shows a
 * toast and returns before any view is touched. Any thrown exception ends in a generic connection
 * toast. Whether the current user posted the job decides between the owner section and the apply
 * buttons.
 */
package app.jobs.ui

import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.nornenia.app.ui.shared.JobDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JobDetailBinder(private val fragment: JobDetailFragment) {

    suspend fun bind() {
        try {
            // Only the request runs on IO. bind() must be called from a dispatcher that may touch
            // views.
            val outcome = withContext(Dispatchers.IO) {
                fragment.api.getJobDetail(fragment.applyViewModelLazy.value.jobId)
            }
            val body = outcome.body()
            if (!outcome.isSuccessful || body?.success != true) {
                // A blank server message falls through to the status text. For example, a 404 with
                // an empty message shows "This job is no longer available."
                val message = body?.message?.takeIf { it.isNotBlank() } ?: when (outcome.code()) {
                    404 -> "This job is no longer available."
                    403 -> "You don't have access to this job."
                    else -> "Could not load job (HTTP ${outcome.code()})."
                }
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
                return
            }

            // Past the check, body is non-null with success true. A null data or binding throws
            // here and is caught below as the generic toast.
            val data = body.data!!
            val job = data.job
                val b = fragment.binding!!
                b.titleText.text = job.title
                b.categoryText.text = job.category ?: "General"
                b.locationText.text = job.location ?: "Unknown"
                // A missing rate shows 0. With payBasis also missing, the text reads "₹0 / day".
                val wageValue = job.rate?.toInt() ?: 0
                b.payText.text = "₹$wageValue / ${job.payBasis ?: "day"}"
                b.slotsText.text = "${job.slots ?: 1} Slots Available"
                b.descriptionText.text = job.description ?: "No description provided."

                val imgUrl = job.displayImageUrl
                if (imgUrl.isNullOrBlank()) {
                    b.imageContainer.visibility = View.GONE
                } else {
                    b.imageContainer.visibility = View.VISIBLE
                    Glide.with(fragment)
                        .load(imgUrl)
                        .centerCrop()
                        .into(b.imageView)
                }

                val posterName = job.posterName
                if (posterName.isNullOrBlank()) {
                    b.posterContainer.visibility = View.GONE
                } else {
                    b.posterContainer.visibility = View.VISIBLE
                    b.posterNameText.text = posterName
                    // Contact state is bound only when a poster name is shown.
                    JobDetailFragment.bindContactState(fragment, job)
                }

                // Clearing first keeps chips from doubling when bind() runs again on the same
                // view.
                b.skillsGroup.removeAllViews()
                job.skills.forEach { skill ->
                    b.skillsGroup.addView(Chip(fragment.requireContext(), null).apply {
                        text = skill
                        isClickable = false
                    })
                }

                val currentUserId = fragment.viewModel.currentUser.value?.id
                val isWorker = fragment.viewModel.currentUser.value?.isWorker ?: false
                // Either status field being "approved" is enough to show the application section,
                // and only to workers.
                val isApproved = data.application?.status == "approved" ||
                    data.application?.contactStatus == "approved"
                b.applicationSection.visibility = if (isWorker && isApproved) View.VISIBLE else View.GONE

                // A null postedBy never counts as ownership, even when currentUserId is also null.
                if (job.postedBy != null && currentUserId == job.postedBy) {
                    b.primaryButton.visibility = View.GONE
                    b.secondaryButton.visibility = View.GONE
                    b.ownerSection.visibility = View.VISIBLE
                } else {
                    b.ownerSection.visibility = View.GONE
                    fragment.updateApplyButton(
                        data.application?.status,
                        data.alreadyApplied
                    )
                    b.primaryButton.setOnClickListener(JobActionListener(fragment, job, 2))
                    b.secondaryButton.setOnClickListener(JobActionListener(fragment, job, 3))
                }
        } catch (e: Exception) {
            // This also catches errors from the non-null assertions above, not only network
            // failures.
            Toast.makeText(
                fragment.requireContext(), "Could not load job details. Please check your connection.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
