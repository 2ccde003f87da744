package com.nornenia.app.ui.shared

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import app.di.ServiceComponentImpl
import com.nornenia.app.data.api.NorneNiaApi
import com.nornenia.app.data.models.Notification
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import notifications.NotificationHelper
import notifications.NotificationIcons

/**
 * Service that polls the notifications endpoint and shows new unread
 * notifications as system notifications.
 */
@AndroidEntryPoint
class NotificationPollingService : Service() {

    @Inject
    lateinit var api: NorneNiaApi

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and IO suits the network and
     * SharedPreferences work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val prefsName = "notif_seen_ids"

    // ── Service lifecycle ────────────────────────────────────────────────

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        // The field injection Hilt's generated base would do: NotificationPollingEntryPoint declares
        // no members, so the API is taken from the singleton component behind the service component.
        api = (ServiceComponentManager(this).generatedComponent() as ServiceComponentImpl).singletonImpl.apiProvider.get() as NorneNiaApi
        super.onCreate()

        // Ensure all channels exist before polling starts
        NotificationHelper.ensure(this)

        // Polls until the scope is cancelled. Each round takes 10 s plus the time of the request.
        scope.launch {
            while (true) {
                pollOnce()
                delay(10_000)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling ends the polling loop. Without this the loop would outlive the service.
        scope.cancel()
    }

    /** Fetches the notifications once; a failed request is ignored. */
    private suspend fun pollOnce() {
        // Any failure skips this round, including a swallowed cancellation. A cancelled scope
        // still stops at the next delay.
        val response = try {
            api.getNotifications()
        } catch (e: Exception) {
            return
        }

        // A 401 stops the service, and onDestroy then cancels the scope and the loop.
        if (response.code() == 401) {
            Log.d(LOG_TAG, "Session expired \u2014 stopping notification polling.")
            stopSelf()
        } else if (response.isSuccessful) {
            val body = response.body()
            if (body?.success == true) {
                val notifications = body.data?.notifications
                if (notifications != null) {
                    showNewNotifications(notifications)
                }
            }
        }
    }

    /** One polling round, under the name NotificationPollingContinuation resumes. */
    suspend fun pollNotifications() = pollOnce()

    /** The log tag of the polling rounds. */
    val logTag: String get() = LOG_TAG

    // ── Notification display ─────────────────────────────────────────────

    /**
     * Compares fetched notifications against the set of IDs we already showed.
     * Only shows push notifications for IDs not in the seen set.
     */
    private fun showNewNotifications(notifications: List<Notification>) {
        val prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // The set is copied because the one returned by SharedPreferences should not be modified
        // in place.
        val shownIds = prefs.getStringSet("shown", emptySet())?.toMutableSet() ?: mutableSetOf()

        // Find unread notifications we haven't shown yet
        val unread = notifications.filter { !it.read }
        val newNotifications = unread.filter { it.id != null && it.id !in shownIds }

        for (notif in newNotifications) {
            val notifId = notif.id ?: continue
            val icon = NotificationIcons.iconFor(notif.type ?: "general")
            // The id's hash is the system notification id, so ids with equal hashes replace each
            // other on screen.
            NotificationHelper.show(
                context = applicationContext,
                notificationId = notifId.hashCode(),
                iconResId = icon,
                message = notif.message,
                type = notif.type ?: "general",
                deepLinkId = notifId,
                timestamp = notif.date,
            )
            // Only ids that were actually shown are recorded. Read notifications never enter the
            // set.
            shownIds.add(notifId)
        }

        // Trim seen set to avoid unbounded growth (keep the IDs that are still unread; only those
        // could be shown again)
        val trimmed = if (shownIds.size > 200) {
            shownIds.filter { id -> unread.any { it.id == id } }.toMutableSet()
        } else shownIds

        prefs.edit().putStringSet("shown", trimmed).apply()
    }

    companion object {
        private const val LOG_TAG = "NorneNia.Notifs"
    }
}
