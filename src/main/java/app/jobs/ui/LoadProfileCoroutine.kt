/*
 * Fetches one worker profile on the IO dispatcher, stores it in fragment.profile and fills
 * WorkerProfileFragment's views from it. Who is looking decides whether the contact card, hire
 * button and rating card show: the worker themselves, another worker, or anyone else. For anyone
 * else, the contact section takes one of three states from contactStatus. Every failure ends in a
 * toast rather than a thrown exception.
 */
package app.jobs.ui

import android.util.Log
import android.view.View
import android.widget.Toast
import app.auth2.AuthViewModel
import app.employer.coroutines.DashboardActionClickListener
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.nornenia.app.R
import com.nornenia.app.ui.shared.WorkerProfileFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the worker profile named by the fragment's arguments and draws it: header, photo, skills,
 * document, and the contact and hire section for the current user. Started from
 * WorkerProfileFragment.onViewCreated; SendContactRequestCoroutine redraws the same way after a
 * contact request.
 */
class LoadProfileCoroutine(private val fragment: WorkerProfileFragment) {
    suspend operator fun invoke() {
        try {
            // The args delegate's value is cast to WorkerProfileFragmentArgs here only to log
            // which worker is loading.
            Log.d("NorneNia", "Loading worker profile for ID: " + (fragment.`args$delegate`.value as WorkerProfileFragmentArgs).workerId)
            // Only the request runs on the IO dispatcher; the rest of the method draws views in
            // the caller's context.
            val outcome = withContext(Dispatchers.IO) { workerProfileLoadCoroutine(fragment) }
            // An HTTP error and a body whose success is not true are treated alike, with one
            // toast.
            if (!outcome.isSuccessful || outcome.body()?.success != true) {
                Toast.makeText(fragment.requireContext(), "Unable to load this worker's profile. Please try again.", Toast.LENGTH_SHORT).show()
                return
            }
            // A missing profile stops the redraw silently, with no toast.
            fragment.profile = outcome.body()?.data?.profile ?: return
            // This is non-null here because the line above returned on null.
            val p = fragment.profile!!
            Log.d("NorneNia", "Profile loaded: ${p.displayName}, ID: ${p.id}, employeeId: ${p.employeeId}")
            fragment.binding.tvWorkerName.text = p.displayName
            // A missing category or location shows the default "Worker" or "Kochi".
            fragment.binding.tvCategory.text = p.category ?: "Worker"
            fragment.binding.tvLocation.text = p.location ?: "Kochi"
            // toInt truncates the rate. For example, a rate of 750.9 with a null payBasis
            // shows "₹750 / day".
            fragment.binding.tvRate.text = "₹${p.rate?.toInt() ?: 0} / ${p.payBasis ?: "day"}"
            // A null URL and a blank URL both fall back to ic_logo.
            p.displayImageUrl?.let { url ->
                if (!url.isBlank()) {
                    // The logo is shown as the placeholder while loading and as the image if the
                    // load fails.
                    Glide.with(fragment).load(url).placeholder(R.drawable.ic_logo).error(R.drawable.ic_logo).centerCrop().into(fragment.binding.ivWorkerPhoto)
                } else fragment.binding.ivWorkerPhoto.setImageResource(R.drawable.ic_logo)
            } ?: fragment.binding.ivWorkerPhoto.setImageResource(R.drawable.ic_logo)

            // Old chips are cleared first so a reload does not duplicate skills.
            fragment.binding.chipGroupSkills.removeAllViews()
            // Each skill becomes a non-clickable chip, in list order.
            p.skills.forEach { skill ->
                val chip = Chip(fragment.requireContext(), null)
                chip.text = skill
                chip.isClickable = false
                fragment.binding.chipGroupSkills.addView(chip)
            }

            // Only the "last_upload" entry of documents is shown. A null map, a missing key or a
            // blank value hides the document card.
            val doc = p.documents?.get("last_upload")
            fragment.binding.cardDocument.setVisibility(if (doc != null && !doc.isBlank()) View.VISIBLE else View.GONE)
            if (doc != null && !doc.isBlank()) {
                fragment.binding.tvDocument.text = "Doc: $doc"
                fragment.binding.btnViewDocument.setVisibility(View.VISIBLE)
                fragment.binding.btnViewDocument.setOnClickListener(WorkerActionClickListener(doc, fragment, 0))
            }

            // The viewer is read from the shared AuthViewModel's current LiveData value, which can
            // be null when no user is loaded.
            val currentUser = (fragment.`sharedViewModel$delegate`.value as AuthViewModel).user.value
            // The viewer counts as the owner when their id matches either the profile's employeeId
            // or its id.
            val isOwnProfile = (currentUser?.id == p.employeeId) || (currentUser?.id == p.id)
            // The rating card is hidden up front, so only the approved-employer branch can
            // show it.
            fragment.binding.cardRating.visibility = View.GONE
            if (isOwnProfile) {
                fragment.binding.cardContact.setVisibility(View.GONE)
                fragment.binding.hireButton.visibility = View.GONE
                Toast.makeText(fragment.requireContext(), "This is your own profile.", Toast.LENGTH_SHORT).show()
            } else if (currentUser?.isWorker == true) {
                fragment.binding.cardContact.setVisibility(View.GONE)
                fragment.binding.hireButton.visibility = View.GONE
            } else {
                fragment.binding.cardContact.setVisibility(View.VISIBLE)
                fragment.binding.hireButton.visibility = View.VISIBLE
                // contactStatus is matched exactly. Any other value, including null, falls
                // through to the hidden state that offers the request action.
                val approved = "approved" == p.contactStatus
                // For example, an employer viewer whose contact status is "requested" still sees
                // the rating card hidden.
                fragment.binding.cardRating.visibility = if (approved && currentUser?.isEmployer == true) View.VISIBLE else View.GONE
                val requested = "requested" == p.contactStatus
                val phone = p.phone
                val email = p.email
                val displayName = p.displayName
                // All contact rows and actions are hidden before the branch. Only the
                // approved or hidden state turns any of them back on, so nothing from an
                // earlier status stays visible.
                fragment.binding.rowName.visibility = View.GONE
                fragment.binding.rowPhone.visibility = View.GONE
                fragment.binding.rowEmail.visibility = View.GONE
                fragment.binding.btnCallWorker.visibility = View.GONE
                fragment.binding.contactButton.visibility = View.GONE
                if (approved) {
                    fragment.binding.tvContactStatus.text = "✅ Contact Approved"
                    fragment.binding.tvContactStatus.setTextColor(fragment.requireContext().getColor(R.color.success_green))
                    if (displayName != null && !displayName.isBlank()) {
                        fragment.binding.rowName.setVisibility(View.VISIBLE)
                        fragment.binding.tvContactName.text = displayName
                    }
                    if (phone != null && !phone.isBlank()) {
                        fragment.binding.rowPhone.setVisibility(View.VISIBLE)
                        fragment.binding.tvWorkerPhone.text = phone
                        fragment.binding.btnCallWorker.setVisibility(View.VISIBLE)
                        // The phone row and the call button appear together, and the call listener
                        // captures this phone value.
                        fragment.binding.btnCallWorker.setOnClickListener(WorkerActionClickListener(fragment, phone))
                    }
                    if (email != null && !email.isBlank()) {
                        fragment.binding.rowEmail.setVisibility(View.VISIBLE)
                        fragment.binding.tvContactEmail.text = email
                    }
                } else if (requested) {
                    // While the status is requested, no action button is shown, because all of
                    // them were hidden above.
                    fragment.binding.tvContactStatus.text = "⏳ Waiting for worker approval..."
                } else {
                    fragment.binding.tvContactStatus.text = "🔒 Contact info hidden"
                    fragment.binding.contactButton.visibility = View.VISIBLE
                    // The listener is given kind 9 and the whole profile object, not just its id.
                    fragment.binding.contactButton.setOnClickListener(DashboardActionClickListener(fragment, 9, p))
                }
                // When employeeId is null, the worker's own id is used instead.
                val jobId = p.employeeId ?: p.id
                // The hire listener is rebound on every load, so it always carries the latest id.
                fragment.binding.hireButton.setOnClickListener(WorkerActionClickListener(jobId, fragment, 2))
            }
        } catch (e: Exception) {
            // Any exception, whether from the request or from drawing views, ends in a log entry
            // and the connection toast.
            Log.e("NorneNia", "Error loading profile", e)
            Toast.makeText(fragment.requireContext(), "Connection problem. Please check your internet and try again.", Toast.LENGTH_SHORT).show()
        }
    }
}
