/*
 * Requests contact with targetId through the fragment's api and returns its response unchanged.
 */
package app.jobs.ui

import com.nornenia.app.ui.shared.JobDetailFragment

internal class RequestContactCall(
    private val fragment: JobDetailFragment,
    private val targetId: String
) {
    suspend fun call() = fragment.api.requestContact(targetId)
}
