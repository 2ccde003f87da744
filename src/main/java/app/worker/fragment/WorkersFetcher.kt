/*
 * Requests one page of twenty workers in the fragment's category, with the shared location state's
 * coordinates and nearby flag, and returns the raw response.
 */
package app.worker.fragment

import app.location.LocationState
import com.nornenia.app.ui.worker.WorkerDashboardFragment

suspend fun fetchWorkers(
    page   : Int,
    fragment: WorkerDashboardFragment,
    sort   : String?
) = fragment.getApi().getWorkers(
    category  = fragment.workerCategory,
    sort      = sort,
    page      = page,
    perPage   = 20,
    lat       = LocationState.latitude,
    lng       = LocationState.longitude,
    // nearby flag is sent as 0 or 1
    nearby    = if (LocationState.nearMe) 1 else 0
)
