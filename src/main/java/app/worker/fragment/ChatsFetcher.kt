package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment

/**
 * Returns the raw response; ChatsLoader invokes it on Dispatchers.IO.
 */
suspend fun ChatsFetcher(fragment: WorkerDashboardFragment) =
    fragment.getApi().getChats()
