/*
 * Marks requestsState as Loading, then stores whatever repo.getJobRequests() returns.
 */
package app.jobs.ui

import com.nornenia.app.data.api.NetworkResult

suspend fun (JobRequestViewModel).fetchResultCoroutine() {
    requestsState.value = NetworkResult.Loading
    requestsState.value = repo.getJobRequests()
}
