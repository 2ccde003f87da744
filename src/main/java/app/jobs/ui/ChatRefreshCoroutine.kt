/*
 * Refreshes chat presence every thirty seconds while the given scope stays active, starting
 * immediately.
 */
package app.jobs.ui

import com.nornenia.app.ui.shared.ChatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun ChatFragment.startPresenceRefresh(scope: CoroutineScope) {
    while (scope.isActive) {
        refreshPresence()
        delay(30000L)
    }
}
