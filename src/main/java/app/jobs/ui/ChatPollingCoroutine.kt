/*
 * Polls the chat thread in a loop: each pass refreshes messages, then waits, until the scope is
 * cancelled.
 */
package app.jobs.ui

import com.nornenia.app.ui.shared.ChatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun ChatFragment.startPolling(scope: CoroutineScope) {
    while (scope.isActive) {
        pollMessages()
        // There are 4000 ms between polls, and the first poll runs at once without waiting.
        delay(4000L)
    }
}

/** One poll of the thread: ChatFragment.refreshMessages. */
private suspend fun ChatFragment.pollMessages() = refreshMessages()
