/*
 * Sends an approve request when approve is true, or a deny request otherwise, for one contact; the
 * caller picks the dispatcher.
 */
package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment
import network.ApiOutcome

internal suspend fun contactApprovalCall(
    approve: Boolean,
    fragment: WorkerDashboardFragment,
    contactId: String,
): ApiOutcome = if (approve) {
    fragment.api.approveContact(contactId)
} else {
    fragment.api.denyContact(contactId)
}
