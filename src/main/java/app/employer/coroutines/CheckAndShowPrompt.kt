package app.employer.coroutines

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.nornenia.app.R
import com.nornenia.app.ui.employer.EmployerDashboardFragment

/** Logs out and, while the fragment is still added, navigates to the login screen. */
suspend fun EmployerDashboardFragment.logoutAndOpenLogin() {
    // logout suspends, so the fragment may be detached by the time it returns.
    profileViewModel.logout()
    // Guard NavController navigation with isAdded
    if (!isAdded) return
    // Popping employerDashboardFragment inclusively removes the dashboard, so Back does not return to it
    // after logout.
    findNavController().navigate(
        R.id.loginFragment,
        null,
        NavOptions.Builder()
            .setPopUpTo(R.id.employerDashboardFragment, true)
            .build(),
    )
}
