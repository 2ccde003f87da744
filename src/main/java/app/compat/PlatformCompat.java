/*
 * Small static helpers that set or clear colour fields on BitmapFactory.Options, and create or
 * look up a notification channel under one fixed id.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class PlatformCompat {
  public static void clearOutColorSpace(BitmapFactory.Options options) {
    options.outColorSpace = null;
  }

  public static void clearOutConfig(BitmapFactory.Options options) {
    options.outConfig = null;
  }

  /**
   * Uses default importance; the channel only takes effect once registered with a
   * NotificationManager.
   */
  public static NotificationChannel createFallbackChannel(String name) {
    return new NotificationChannel("fcm_fallback_notification_channel", name,
        NotificationManager.IMPORTANCE_DEFAULT);
  }

  /**
   * Returns null when no channel with the fixed id has been registered.
   */
  public static NotificationChannel getFallbackChannel(NotificationManager manager) {
    return manager.getNotificationChannel("fcm_fallback_notification_channel");
  }

  public static void clearPreferredColorSpace(BitmapFactory.Options options) {
    options.inPreferredColorSpace = null;
  }

  public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace space) {
    options.inPreferredColorSpace = space;
  }
}
