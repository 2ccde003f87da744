/*
 * Requests one page of 20 jobs, using the fragment's category and the shared location state, with
 * nearMe sent as 1 or 0.
 */
package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment

suspend fun fetchJobsPage(
    page: Int,
    fragment: WorkerDashboardFragment,
    query: String?,
    payBasis: String?,
    sort: String?,
) = fragment.api.getJobs(
    query,
    fragment.jobCategory,
    payBasis,
    sort,
    page,
    20,
    app.location.LocationState.latitude,
    app.location.LocationState.longitude,
    if (app.location.LocationState.nearMe) 1 else 0,
)
