/*
 * Forwards a worker id and request body to api.requestWorker.
 */
package app.jobs.ui

import com.nornenia.app.ui.shared.WorkerProfileFragment

private suspend fun WorkerProfileFragment.sendRequest(workerId: String, body: Map<String, String>) =
    api.requestWorker(workerId, body)
