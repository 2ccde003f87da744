/*
 * Routes the employer dashboard's callbacks through one function object that holds a fragment and
 * an integer selector. It casts its single untyped argument to whatever the selected branch
 * expects, then acts on the fragment's view binding, navigation and view models. Depending on the
 * selector, it opens chat, job or worker-profile screens, shows confirm, edit, info or contact
 * dialogs, or reloads job or worker lists from page one. It can also render a dashboard network
 * state into the binding or start a share chooser. Delete confirmations and job edits hand off to
 * DashboardDialogClickListener and PostJobSubmitAction, which receive the same fragment.
 */
package app.employer.coroutines

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.jobs.ui.BottomSheetDialogHelper
import app.jobs.ui.DialogType
import app.jobs.ui.JobFormOptions
import com.google.android.material.snackbar.Snackbar
import com.nornenia.app.R
import com.nornenia.app.data.api.JobApplicant
import com.nornenia.app.data.api.MyJobsData
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.models.Chat
import com.nornenia.app.data.models.DashboardData
import com.nornenia.app.data.models.Job
import com.nornenia.app.data.models.Notification
import com.nornenia.app.data.models.User
import com.nornenia.app.data.models.WorkerProfile
import com.nornenia.app.data.models.WorkerRequest
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import java.util.Locale

/**
 * Selector 19 behaves exactly like 2, and any value without its own branch, including negatives,
 * behaves exactly like 5.
 */
class DashboardHandler(
    val fragment: EmployerDashboardFragment,
    val kind: Int
) : (Any?) -> Any {
    /**
     * A mismatched argument type throws at the cast. So does null for every selector except 2, 5,
     * 19 and the fallback branch, whose casts are to nullable String.
     */
    override fun invoke(arg: Any?): Any {
        // Inside with(fragment) a bare kind would be the fragment's own (BaseHiltFragment.kind).
        val kind = this.kind
        // Inside this block, bare names such as binding, getString, layoutInflater and
        // findNavController resolve against the fragment.
        with(fragment) {
        when(kind) {
            0 -> { val chat = arg as Chat
        // Missing chat names fall back to string resources. A null title leaves jobDetails as the
        // job label, a colon and nothing after it.
        findNavController().navigate(
            EmployerDashboardFragmentDirections.actionEmployerDashboardToChat(
                chatId = chat.id,
                workerName = chat.workerName ?: getString(R.string.worker),
                jobTitle = chat.jobTitle ?: getString(R.string.job),
                jobDetails = "${getString(R.string.job)}: ${chat.jobTitle ?: ""}"
            )
        )
             }
            1 -> { val chat = arg as Chat
             // This fallback is only used inside the confirmation message text.
             val employerName = chat.workerName ?: "this person"

             val view = layoutInflater.inflate(R.layout.dialog_delete_chat, null)
             val dialog = AlertDialog.Builder(requireContext(), R.style.ThemeOverlay_Passion_Dialog)
                 .setView(view)
                 .setCancelable(true)
                 .create()
             // The window background is made transparent so only the inflated layout's own drawing
             // shows around the dialog.
             dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

             view.findViewById<TextView>(R.id.tvDeleteChatMessage).text =
                 "Delete your conversation with $employerName?"
             view.findViewById<View>(R.id.btnCancelDelete)!!.setOnClickListener { dialog.dismiss() }
             // Action code 0 tells the shared click listener that the target is a chat. The dialog
             // is dismissed after the listener returns.
             view.findViewById<View>(R.id.btnConfirmDelete)!!.setOnClickListener {
                 DashboardDialogClickListener(dialog, fragment, chat, 0).onClick(it)
                 dialog.dismiss()
             }
             dialog.show() }
            // The cast is to nullable String, so null is accepted as the category.
            2 -> { fragment.selectedJobCategory = arg as String?
                   // Reload from the first page
                   loadJobs(jobSearchQuery, jobCategoryFilter, 1, jobSortOrder) }
            3 -> { val state = arg as NetworkResult<DashboardData>
            when (state) {
            is NetworkResult.Loading -> {
            // The shimmer only starts on a first load. During a pull-to-refresh, or while content
            // is already visible, the old content stays on screen.
            if (!binding.swipeRefresh.isRefreshing && binding.contentLayout.visibility != View.VISIBLE) {
                binding.shimmerContainer.startShimmer()
                binding.shimmerContainer.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
            }
            binding.errorLayout.visibility = View.GONE
        }

        is NetworkResult.Success -> {
            // Success clears every loading indicator and the error panel before filling the
            // content.
            binding.swipeRefresh.isRefreshing = false
            binding.shimmerContainer.stopShimmer()
            binding.shimmerContainer.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            binding.errorLayout.visibility = View.GONE

            val data = state.data

            // Update dashboard header
            binding.tvCompanyName.text = data.user.name
            // Null credit, request or notification data is shown as a count of 0.
            binding.tvCredits.text = getString(R.string.count_format, data.creditPoints ?: 0)
            binding.tvRequests.text = getString(R.string.count_format, data.workerRequests?.size ?: 0)
            binding.tvNotifications.text = getString(R.string.count_format, data.notifications?.size ?: 0)
            // One decimal place in the default locale. For example, 4.0 becomes "4.0 ★" and a null
            // rating becomes "0.0 ★".
            binding.tvRating.text = String.format(Locale.getDefault(), "%.1f ★", data.employerRating ?: 0.0)
            // Only requests whose status is exactly the lowercase string "approved" are counted.
            binding.tvApproved.text = getString(R.string.count_format, data.workerRequests?.count { it.status == "approved" } ?: 0)

            // Submit data to adapters
            requestAdapter.submitList(data.workerRequests ?: emptyList<WorkerRequest>())
            // Empty lists are submitted instead of null, so the adapters always receive a list.
            notifAdapter.submitList(data.notifications ?: emptyList())

            // Empty states
            binding.tvNoRequests.visibility = if (data.workerRequests.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvNoNotifications.visibility = if (data.notifications.isNullOrEmpty()) View.VISIBLE else View.GONE

            // Unread dot
            val unreadCount = data.notifications?.filterNot { it.read }.orEmpty()
            // The dot appears when at least one notification has read set to false.
            binding.vNotificationDot.visibility = if (unreadCount.isNotEmpty()) View.VISIBLE else View.GONE

            // Load avatar
            loadAvatar(data.user.profilePhotoUrl, data.user.initials)

            // Show a banner for the first unread notification not shown before
            val newNotifications = unreadCount.filter { it.id !in jobViewModel.selectedIds }
            // Ids are stored in jobViewModel.selectedIds, so later successful loads skip
            // notifications already announced. A notification with a null id is never stored and
            // passes the filter again next time.
            newNotifications.forEach { it.id?.let(jobViewModel.selectedIds::add) }

            // Only the first new unread notification gets a banner, although all of them are
            // marked as seen. The emoji comes from the lowercased type, and a null or unknown type
            // gets the bell. The View action switches to the notifications tab.
            newNotifications.firstOrNull()?.let { note ->
                val emoji = when (note.type?.lowercase()) {
                    "chat" -> "💬"
                    "credit", "credits" -> "💰"
                    "job_submitted", "job_review" -> "📝"
                    "contact_approved" -> "✅"
                    "contact_denied" -> "❌"
                    "contact_request" -> "📞"
                    "application", "new_applicant" -> "📩"
                    "application_update" -> "📋"
                    "rating" -> "⭐"
                    "worker_request" -> "👷"
                    "welcome" -> "🎉"
                    else -> "🔔"
                }
                Snackbar
                    .make(binding.root, "$emoji ${note.message}", Snackbar.LENGTH_LONG)
                    .setAction("View") { selectTab(R.id.nav_notifications) }
                    .show()
            }
        }

        is NetworkResult.Error -> {
            // On error, both the content and the shimmer are hidden and the error panel shows the
            // message.
            binding.swipeRefresh.isRefreshing = false
            binding.shimmerContainer.stopShimmer()
            binding.shimmerContainer.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            binding.errorLayout.visibility = View.VISIBLE
            binding.tvError.text = state.message
        }
    }
             }
            4 -> { val city = arg as String
            // A blank city is ignored. After the text is set, the suggestion list is explicitly
            // closed.
            if (city.isNotBlank()) {
            binding.dropdownB.setText(city)
            binding.dropdownB.dismissDropDown()
        } }
            5 -> { fragment.selectedWorkerCategory = arg as String?
                   // Reload from the first page
                   loadWorkerList(workerSearchQuery, workerCategoryFilter, 1, workerSortOrder) }
            6 -> { val request = arg as WorkerRequest
                   val chatId = request.chatId
        // Chat only opens for a non-null, non-blank chatId. The status is uppercased for the
        // details line, so "approved" becomes "Status: APPROVED".
        if (!chatId.isNullOrBlank()) {
            findNavController().navigate(
                EmployerDashboardFragmentDirections.actionEmployerDashboardToChat(
                    chatId = chatId,
                    workerName = request.workerName ?: getString(R.string.worker),
                    jobTitle = request.jobTitle ?: getString(R.string.job),
                    jobDetails = "Status: ${request.status.uppercase()}"
                )
            )
        } else {
            Toast.makeText(requireContext(), "Chat available once the request is approved", Toast.LENGTH_SHORT).show()
        } }
            7 -> { val job = arg as Job
            val editDialog = BottomSheetDialogHelper(requireContext())
            editDialog.icon.text = "\u270F\uFE0F"
            editDialog.setMessage("Edit Job")
            editDialog.applyStyle(DialogType.INFO)
            val titleField = editDialog.addField("Job title", text = job.title, maxLength = 80)
            val categoryField = editDialog.addField("Category", text = job.category ?: "")
            val locationField = editDialog.addField("Location", text = job.location ?: "")
            // Whole rates drop the decimal part and fractional rates keep it. For example, 500.0
            // becomes "500" and 499.5 stays "499.5".
            val rateText = job.rate?.let {
                val value = it.toDouble()
                // Whole amounts are shown without a decimal part
                if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
            } ?: ""
            val rateField = editDialog.addField(
                "Rate (\u20B9)",
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                rateText,
                10
            )
            editDialog.addLabel("Pay basis")
            val payBasisGroup = editDialog.addRadioGroup(
                JobFormOptions.payBases.map { it.replaceFirstChar { c -> c.uppercase() } }
            )
            // The group's button ids are 1000 plus the option's index
            val payBasisIndex = JobFormOptions.payBases.indexOf((job.payBasis ?: "daily").lowercase())
            // A pay basis not found in the options gives index -1. That is coerced to 0, which
            // checks the first option (id 1000). A null basis is looked up as "daily".
            payBasisGroup.check(payBasisIndex.coerceAtLeast(0) + 1000)
            // Slots default to "1" when the job has none, and the field accepts at most 3
            // characters.
            val slotsField = editDialog.addField("Slots", InputType.TYPE_CLASS_NUMBER, job.slots?.toString() ?: "1", 3)
            val skillsField = editDialog.addField("Skills (comma separated)", text = job.skillsDisplay, maxLength = 200)
            val descriptionField = editDialog.addField(
                "Description",
                text = job.description ?: "",
                maxLength = 1000,
                multiline = true
            )
            editDialog.addCancelButton("Cancel")
            // The submit action receives the field views themselves, the pay-basis group, the
            // fragment and the job being edited.
            editDialog.addButton(
                "Update",
                false,
                PostJobSubmitAction(
                    titleField, categoryField, locationField, rateField, slotsField, skillsField,
                    descriptionField, payBasisGroup, fragment, job
                )
            )
            editDialog.show() }
            8 -> { val job = arg as Job
             val view = layoutInflater.inflate(R.layout.dialog_delete_job, null)
             val dialog = AlertDialog.Builder(requireContext(), R.style.ThemeOverlay_Passion_Dialog)
                 .setView(view)
                 .setCancelable(true)
                 .create()
             dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

             view.findViewById<TextView>(R.id.tvDeleteJobMessage).text =
                 "Delete \"${job.title}\"?"
             view.findViewById<View>(R.id.btnCancel).setOnClickListener { dialog.dismiss() }
             view.findViewById<View>(R.id.btnDelete).setOnClickListener {
                 // Action code 1 tells the shared click listener that the target is a job.
                 DashboardDialogClickListener(dialog, fragment, job, 1).onClick(it)
                 dialog.dismiss()
             }
             dialog.show() }
            9 -> { val job = arg as Job
            // A submission matches when its id equals the job id or equals it once "sub_" is
            // prefixed. For example, submission "42" matches job "42" or "sub_42".
            val mine = mySubmissions.find { it.id == job.id || "sub_" + it.id == job.id }
            // Only a "rejected" status shows a reason, and a null or blank reason is replaced by a
            // fixed sentence. Every other status, including no matching submission, shows the
            // waiting message.
            val message = if (mine?.approvalStatus == "rejected") {
                "Rejected by admin.\n\nReason: ${mine?.rejectionReason?.takeUnless { it.isBlank() } ?: "No reason was given."}"
            } else {
                "This job is waiting for admin approval. You'll get a notification as soon as it is reviewed."
            }
            // Status suffixes are stripped in order, " (pending)" first, so "Cook (rejected)" is
            // shown as "Cook".
            AlertDialog.Builder(requireContext())
                .setTitle(job.title.removeSuffix(" (pending)").removeSuffix(" (rejected)"))
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show() }
            10 -> { val request = arg as WorkerRequest
                     val workerId = request.workerId
        // Without a worker id, a toast is shown and no navigation happens.
        if (workerId != null) {
                findNavController().navigate(R.id.workerProfileDetailFragment, Bundle().apply {
    putString("workerId", workerId)
}, null)
        } else {
                         Toast.makeText(requireContext(), "Worker details not available", Toast.LENGTH_SHORT).show()
        } }
            11 -> { val request = arg as WorkerRequest
                     val name = request.workerName ?: "Worker"
                    // The worker's own phone is preferred, falling back to the request's phone.
                    // Either may still be null.
                    showContactDialog(name, request.workerPhone ?: request.phone, request.workerEmail) }
            12 -> { val job = arg as Job
            val jobId = job.id
            findNavController().navigate(
                R.id.jobDetailFragment,
                Bundle().apply {
    putString("jobId", jobId)
},
                null
            ) }
            13 -> { val profile = arg as WorkerProfile
                     // The user counts as the poster when their id equals any of the profile's
                     // three ids, and then navigation is blocked.
                     val currentUserId = (profileViewModel.user.value as User?)?.id
            if (currentUserId != null &&
                (currentUserId == profile.workerId ||
                 currentUserId == profile.employeeId ||
                 currentUserId == profile.id)
            ) {
                         Toast.makeText(requireContext(), "⚠️ You cannot apply to your own post.", Toast.LENGTH_SHORT).show()
        } else {
                // Navigation passes profile.id, not workerId, as the worker argument.
                findNavController().navigate(R.id.workerProfileDetailFragment, Bundle().apply {
    putString("workerId", profile.id)
}, null)
        } }
            14 -> { val profile = arg as WorkerProfile
                               val workerId = profile.id
            findNavController().navigate(
                R.id.workerProfileDetailFragment,
                Bundle().apply {
    putString("workerId", workerId)
},
                null
            ) }
            15 -> { val notification = arg as Notification
                 fragment.onNotificationClicked(notification) }
            16 -> { val response = arg as MyJobsData
            // Only the first job in the response is used. An empty list or a null id does nothing.
            val first = response.jobs.firstOrNull()
            val id = first?.id
            if (id != null) {
                val title = response.jobs.firstOrNull()?.title ?: "Job"
                showWorkerSheet(id, title)
            } }
            17 -> { val job = arg as Job
            // " in <location>" is appended only when the job's location is non-null.
            val msg = "I'm hiring for \"${job.title}\"${job.location?.let { " in $it" } ?: ""}. Apply on HireHub: https://hirehub.example"
            val shareIntent = Intent(Intent.ACTION_SEND).apply { type = "text/plain"; putExtra(Intent.EXTRA_TEXT, msg) }
            // The chooser lets the user pick which app receives the plain-text message.
            startActivity(Intent.createChooser(shareIntent, "Share Job")) }
            18 -> { val applicant = arg as JobApplicant
                     showContactDialog(applicant.workerName, applicant.workerPhone, applicant.email) }
            19 -> { fragment.selectedJobCategory = arg as String?
                    loadJobs(jobSearchQuery, jobCategoryFilter, 1, jobSortOrder) }
            else -> { fragment.selectedWorkerCategory = arg as String?
                      loadWorkerList(workerSearchQuery, workerCategoryFilter, 1, workerSortOrder) }
        }
        }
        // Every path reaches this line with the same Unit result. The only exception is when a
        // cast or call throws first.
        return Unit
    }
}
