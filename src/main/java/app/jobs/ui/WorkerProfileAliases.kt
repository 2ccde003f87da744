package app.jobs.ui

import androidx.lifecycle.ViewModelLazy
import app.auth2.AuthViewModel
import app.binding.WorkerProfileBinding
import com.nornenia.app.data.models.User
import com.nornenia.app.ui.shared.WorkerProfileFragment

// Names the worker-profile code (SendContactRequestCoroutine) uses for the fragment's delegates,
// the user's role and the views of fragment_worker_profile, in the binding's constructor order.

@Suppress("UNCHECKED_CAST")
val WorkerProfileFragment.sharedViewModel: Lazy<AuthViewModel>
    get() = `sharedViewModel$delegate` as ViewModelLazy<AuthViewModel>

fun User.isWorker(): Boolean = isWorker
fun User.isEmployer(): Boolean = isEmployer

val WorkerProfileBinding.c get() = btnCallWorker
val WorkerProfileBinding.d get() = hireButton
val WorkerProfileBinding.e get() = contactButton
val WorkerProfileBinding.g get() = btnViewDocument
val WorkerProfileBinding.h get() = cardContact
val WorkerProfileBinding.i get() = cardDocument
val WorkerProfileBinding.j get() = cardRating
val WorkerProfileBinding.k get() = chipGroupSkills
val WorkerProfileBinding.m get() = ivWorkerPhoto
val WorkerProfileBinding.o get() = rowEmail
val WorkerProfileBinding.p get() = rowName
val WorkerProfileBinding.q get() = rowPhone
val WorkerProfileBinding.s get() = tvCategory
val WorkerProfileBinding.t get() = tvContactEmail
val WorkerProfileBinding.u get() = tvContactName
val WorkerProfileBinding.v get() = tvContactStatus
val WorkerProfileBinding.w get() = tvDocument
val WorkerProfileBinding.x get() = tvLocation
val WorkerProfileBinding.y get() = tvRate
val WorkerProfileBinding.z get() = tvWorkerName
val WorkerProfileBinding.A get() = tvWorkerPhone
