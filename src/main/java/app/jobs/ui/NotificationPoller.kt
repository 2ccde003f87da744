package app.jobs.ui

import android.util.Log
import com.nornenia.app.ui.shared.NotificationPollingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Calls [NotificationPollingService.pollNotifications] about every 30 seconds,
 * scheduling the next poll only after the previous one completes and waiting
 * at least 5 seconds between polls.
 * The first poll is delayed by 5 seconds.
 */
class NotificationPoller(private val service: NotificationPollingService) {

    suspend fun run(coroutineScope: CoroutineScope) {
        delay(5_000L)
        // Stops once the scope is cancelled. A failed poll is only logged and never ends the loop.
        while (coroutineScope.isActive) {
            val startMs = System.currentTimeMillis()
            try {
                service.pollNotifications()
            } catch (e: Exception) {
                Log.w(service.logTag, "Poll error: ${e.message}")
            }
            val elapsed = System.currentTimeMillis() - startMs
            // Delay measures from poll start, with a 5 s floor: an 8 s poll waits 22 s, and a 27 s
            // poll waits 5 s, not 3 s.
            delay((30_000L - elapsed).coerceAtLeast(5_000L))
        }
    }
}
