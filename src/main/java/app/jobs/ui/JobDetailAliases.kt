/*
 * Extension properties and one function that give the job-detail and comment code other names for
 * several things: the fragment's arguments and binding, the auth view model's user, and some
 * job-detail and comment-sheet views. Each one only reads or calls the underlying member, so no
 * state is added.
 */
package app.jobs.ui

import androidx.lifecycle.LiveData
import app.auth2.AuthViewModel
import app.binding.JobDetailBinding
import com.nornenia.app.data.models.User
import com.nornenia.app.ui.shared.JobDetailFragment

// Names the job-detail code uses for the fragment's arguments, binding and user, and for the
// views of fragment_job_detail that it reads under a second name.

val JobDetailFragment.args: JobDetailFragmentArgs get() = applyViewModelLazy.value
/**
 * Nullable, so callers must check it before touching views.
 */
val JobDetailFragment._binding: JobDetailBinding? get() = binding
val AuthViewModel.currentUser: LiveData<User?> get() = user

val JobDetailBinding.primaryButton get() = btnApply
val JobDetailBinding.secondaryButton get() = btnRevoke
val JobDetailBinding.ownPostNotice get() = ownerSection
val JobDetailBinding.requestButton get() = btnContactRequest
val JobDetailBinding.pendingText get() = btnContactRevoke
val JobDetailBinding.submitRatingButton get() = submitButton

// The comment sheet's input and its sending state, as PostCommentJob names them.
val TextFieldHolder.commentInput get() = editText
val TextFieldHolder.commentBox get() = layout
fun BottomSheetDialogHelper.setSending(sending: Boolean) = setLoading(sending)
