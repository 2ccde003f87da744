package app.jobs.ui

import androidx.lifecycle.ViewModelLazy
import app.auth2.AuthViewModel
import com.nornenia.app.ui.shared.WorkerProfileFragment

// The name the worker-profile code (SendContactRequestCoroutine) uses for the fragment's shared
// view model delegate.

@Suppress("UNCHECKED_CAST")
val WorkerProfileFragment.sharedViewModel: Lazy<AuthViewModel>
    get() = `sharedViewModel$delegate` as ViewModelLazy<AuthViewModel>
