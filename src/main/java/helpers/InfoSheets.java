/*
 * Builds and shows bottom sheets of fixed text for the guest screen, each through a fresh
 * BottomSheetDialogHelper.
 */
package helpers;

import android.content.Context;

import app.jobs.ui.BottomSheetDialogHelper;

import kotlin.jvm.functions.Function0;

/**
 * Small informational sheets of the guest screen.
 */
public final class InfoSheets {
    private InfoSheets() {
    }

    /**
     * Shows who runs the marketplace and what it is for. The second argument is not used; the
     * guest menu passes null.
     */
    public static void showWhoAreWe(Context context, Function0 unused) {
        BottomSheetDialogHelper sheet = new BottomSheetDialogHelper(context);
        sheet.icon.setText("\uD83E\uDD1D");
        // The short string goes to setMessage and the paragraph to setErrorMessage; the helper
        // decides where each appears.
        sheet.setMessage("Who are we");
        sheet.setErrorMessage("We connect local workers with the people and businesses who need them. "
                + "Workers find jobs, post their availability and answer hire requests; employers post jobs, "
                + "browse workers and hire with confidence.\n\nSign in or create an account to get started.");
        BottomSheetDialogHelper.showLink$default(sheet, "Close");
        // Shown last, after the icon, texts and link are set.
        sheet.show();
    }
}
