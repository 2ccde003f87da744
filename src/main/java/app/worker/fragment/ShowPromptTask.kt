/*
 * Logs the user out, then, if the fragment is still attached, navigates to login and pops the
 * whole nav graph from the back stack.
 */
package app.worker.fragment

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.nornenia.app.R
import com.nornenia.app.ui.worker.WorkerDashboardFragment

internal suspend fun WorkerDashboardFragment.logoutAndOpenLogin() {
    getUserViewModel().logout()
    if (!isAdded) return
    findNavController().navigate(
        R.id.loginFragment,
        null,
        NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, true)
            .build()
    )
}
