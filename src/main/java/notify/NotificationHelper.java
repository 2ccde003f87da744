/*
 * Holds two stateless static helpers. One sorts a notification type into an inbox tab by exact
 * names and prefixes. The other shows a just-arrived notification as a dialog whose optional
 * second button runs a caller-supplied action.
 */
package notify;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import app.jobs.ui.InboxTab;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.nornenia.app.data.models.Notification;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * Helpers for notifications shown inside the dashboard: which inbox tab a notification type belongs
 * to, and a short in-app banner for a notification that just arrived.
 */
public final class NotificationHelper {
    private NotificationHelper() {
    }

    /** The view with this id under rootView (the view binding lookup), or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Chat messages belong to the chats tab; contact, hire and application updates to the requests
     * tab; every other type (and a null type) to no tab.
     */
    public static InboxTab tabForType(String type) {
        if (type == null) {
            return InboxTab.NONE;
        }
        // Locale.ROOT keeps the lowering independent of the device language, so "CHAT" matches
        // under every locale.
        String lower = type.toLowerCase(Locale.ROOT);
        // Chats are tested first, so a type with a chat_ prefix, such as "chat_read", lands in
        // CHATS before the request prefixes are tried.
        if (lower.equals("chat") || lower.equals("message") || lower.startsWith("chat_")) {
            return InboxTab.CHATS;
        }
        // The prefix tests catch any type starting with contact or application: "contact_denied"
        // and "application_update" both give REQUESTS, while "job_review" matches nothing and
        // gives NONE.
        if (lower.startsWith("contact") || lower.startsWith("application") || lower.equals("worker_request")
                || lower.equals("new_applicant") || lower.equals("hire_request")) {
            return InboxTab.REQUESTS;
        }
        return InboxTab.NONE;
    }

    /**
     * Shows the notification's message in a dialog; with an action label, a button of that label
     * runs the action (which opens the matching section).
     */
    public static void showNotificationBanner(Context context, Notification notification, String actionLabel, Function0 action) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                .setMessage(notification.getMessage())
                .setNegativeButton("Close", null);
        // Both the label and the action must be present. With either one null, the dialog has only
        // the Close button, whose null listener just dismisses it.
        if (actionLabel != null && action != null) {
            builder.setPositiveButton(actionLabel, (dialog, which) -> action.invoke());
        }
        builder.show();
    }
}
