/*
 * Builds an ACTION_SEND intent with plain-text content and opens it through a system chooser
 * titled "Share via".
 */
package util;

import android.content.Context;
import android.content.Intent;

/**
 * Sharing plain text through the system share sheet.
 */
public final class ShareUtils {
    private ShareUtils() {
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "Share via");
        // Starting an activity from a Context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK. An Activity starts the chooser in its own task.
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
