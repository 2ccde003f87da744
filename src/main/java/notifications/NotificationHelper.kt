/*
 * Posts system notifications on one channel and reads back what a tap carried. show makes sure the
 * channel exists, stops when notifications are off, then builds an intent to the launcher activity
 * with the open_notif_* extras and wraps it in a PendingIntent keyed by the notification id.
 * openedFrom later pulls those extras from a dashboard's arguments and removes the message, so the
 * same tap is not handled twice.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.nornenia.app.data.models.Notification
import util.ViewUtils

/**
 * Posts the app's system notifications: server notifications found by the polling service and
 * pushes from Firebase. Tapping one opens the app at its launcher screen, which routes by role;
 * the notification's id, type, text and date ride along as `open_notif_*` extras.
 */
object NotificationHelper {

  /**
   * Channel settings the user changes belong to this id.
   */
  const val CHANNEL_ID = "nornenia_general"

  /** Creates the notification channel (API 26+); calling it again changes nothing. */
  @JvmStatic
  fun ensure(context: Context) {
    // Before API 26 channels do not exist and notifications post without one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val manager = context.getSystemService(NotificationManager::class.java) ?: return
      if (manager.getNotificationChannel(CHANNEL_ID) == null) {
        manager.createNotificationChannel(
          NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT)
        )
      }
    }
  }

  /**
   * The notification a tap opened the app from: MainActivity hands the `open_notif_*` extras to the
   * dashboard it starts on. Taken out of [args], so a dashboard handles it once.
   */
  @JvmStatic
  fun openedFrom(args: Bundle?): Notification? {
    // The message decides: without it null is returned even when the id, type or date are present.
    val message = args?.getString("open_notif_message") ?: return null
    // Only the message key is removed, which is enough to make the next call return null.
    args.remove("open_notif_message")
    return Notification(args.getString("open_notif_id"), message, args.getString("open_notif_type"), args.getString("open_notif_date"), false)
  }

  /** Same as [ensure], under the name the push service calls. */
  @JvmStatic
  fun prepare(context: Context) = ensure(context)

  /** A push notification: [title] given, the icon chosen by [type]. */
  @JvmStatic
  fun show(
    context: Context,
    notificationId: Int,
    title: String,
    message: String,
    type: String,
    deepLinkId: String?,
    timestamp: String?,
  ) = show(context, notificationId, NotificationIcons.iconFor(type), message, type, deepLinkId, timestamp, title)

  /**
   * Shows one notification. The same [notificationId] replaces an earlier one. Without
   * permission to post (API 33+), nothing is shown.
   */
  @JvmStatic
  @JvmOverloads
  fun show(
    context: Context,
    notificationId: Int,
    iconResId: Int,
    message: String,
    type: String,
    deepLinkId: String?,
    timestamp: String?,
    title: String = ViewUtils.defaultTitle(type),
  ) {
    ensure(context)
    val manager = NotificationManagerCompat.from(context)
    if (!manager.areNotificationsEnabled()) return

    // NEW_TASK lets the activity start from a context that is not an activity, such as the polling
    // service; CLEAR_TOP clears activities above an existing instance.
    val open = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
      .setPackage(context.packageName)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
      .putExtra("open_notif_id", deepLinkId)
      .putExtra("open_notif_type", type)
      .putExtra("open_notif_message", message)
      .putExtra("open_notif_date", timestamp)
    // Using the notification id as request code keeps one PendingIntent per id: intents that
    // differ only in extras would otherwise match, and FLAG_UPDATE_CURRENT would rewrite an older
    // notification's extras with the newer ones.
    val pending = PendingIntent.getActivity(
      context, notificationId, open,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
    )

    val notification = NotificationCompat.Builder(context, CHANNEL_ID)
      .setSmallIcon(iconResId)
      .setContentTitle(title)
      .setContentText(message)
      .setStyle(NotificationCompat.BigTextStyle().bigText(message))
      .setAutoCancel(true)
      .setContentIntent(pending)
      .build()
    try {
      manager.notify(notificationId, notification)
    } catch (e: SecurityException) {
      // POST_NOTIFICATIONS was refused: the notification is dropped.
    }
  }
}
