package util;

import android.content.Context;

/**
 * The push service's entry to notifications.NotificationHelper, which posts all of the app's
 * system notifications.
 */
public final class NotificationHelper {
    private NotificationHelper() {
    }

    /** Makes sure the notification channel exists before a push is shown. */
    public static void prepare(Context context) {
        notifications.NotificationHelper.prepare(context);
    }

    /** Shows a push notification with the given title; the icon is chosen by type. */
    public static void show(Context context, int notificationId, String title, String message, String type, String deepLinkId, String timestamp) {
        notifications.NotificationHelper.show(context, notificationId, title, message, type, deepLinkId, timestamp);
    }
}
