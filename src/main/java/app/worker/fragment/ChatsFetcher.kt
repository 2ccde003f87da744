package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment

/**
 * Returns the raw response; loadChats invokes it on Dispatchers.IO.
 */
suspend fun fetchChats(fragment: WorkerDashboardFragment) =
    fragment.getApi().getChats()
