package app.worker.fragment

import com.bumptech.glide.c_2
import com.nornenia.app.ui.worker.WorkerDashboardFragment

/**
 * Pages hold at most 20 workers; the role comes from the fragment's workerCategory.
 */
suspend fun WorkersFetcher(
    page   : Int,
    fragment: WorkerDashboardFragment,
    query  : String?
) = fragment.getApi().getWorkers(
    role      = fragment.workerCategory,
    search    = query,
    page      = page,
    limit     = 20,
    lat       = c_2.b,
    lng       = c_2.c,
    // nearby flag is sent as 0 or 1
    nearby    = if (c_2.d) 1 else 0
)
