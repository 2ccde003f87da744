/*
 * Holds two unrelated static helpers: a findViewById wrapper and a switch from a notification type
 * to a fallback title. The title lookup lowercases with Locale.ROOT, so server types match
 * regardless of case and device language.
 */
package util;

import android.view.View;

/**
 * View lookups for the screens that build their bindings by hand, and the default title of a
 * pushed notification.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The view with this id inside rootView, or null when the layout has none. */
    public static View findChildViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }

    /** Title shown for a notification of this type that came without one. */
    public static String defaultTitle(String type) {
        // A null type throws a NullPointerException at toLowerCase before the switch is reached,
        // so callers must pass a type.
        switch (type.toLowerCase(java.util.Locale.ROOT)) {
            case "chat":
                return "New message";
            case "credit":
            case "credits":
                return "Credits update";
            // Grouped cases share one return by falling through: "new_applicant" and
            // "APPLICATION_UPDATE" both give "Application update".
            case "application":
            case "new_applicant":
            case "application_update":
                return "Application update";
            case "approved":
            case "success":
                return "Approved";
            case "rejected":
                return "Not approved";
            case "contact_request":
            case "contact_approved":
            case "contact_denied":
                return "Contact request";
            case "worker_request":
                return "Hire request";
            case "job_review":
            case "job_submitted":
                return "Job update";
            case "rating":
                return "New rating";
            case "announcement":
                return "Announcement";
            // Any type not listed, for example "job_posted", gets this generic title.
            default:
                return "Notification";
        }
    }
}
