package app.async;

import kotlin.Pair;

/** The date and status helpers of app.util under this package, for the request list (RequestAdapter). */
public final class DateUtilsKt {
    private DateUtilsKt() {
    }

    public static String formatDate(String raw) {
        return app.util.DateUtilsKt.formatDate(raw);
    }

    public static Pair<String, String> statusStyle(String status) {
        return app.util.DateUtilsKt.statusStyle(status);
    }
}
