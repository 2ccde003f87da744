/*
 * Calls the view model's refreshRequests and nothing more; the list itself is refilled by the
 * dashboard observer, not by this function.
 */
package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment

/**
 * Run when the activity section opens: reloads the dashboard, whose observer refills the activity
 * application list while that section is shown.
 */
suspend fun refreshActivityTask(fragment: WorkerDashboardFragment) {
    fragment.getDashboardViewModel().refreshRequests()
}
