package helpers;

import android.content.Context;

import app.jobs.ui.BottomSheetDialogHelper;

import kotlin.jvm.functions.Function0;

/**
 * Small informational sheets of the guest screen.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    /**
     * Shows who runs the marketplace and what it is for. onClose, if given, runs when the sheet is
     * closed with its button.
     */
    public static void showWhoAreWe(Context context, Function0 onClose) {
        BottomSheetDialogHelper sheet = new BottomSheetDialogHelper(context);
        sheet.icon.setText("\uD83E\uDD1D");
        sheet.setMessage("Who are we");
        sheet.setErrorMessage("We connect local workers with the people and businesses who need them. "
                + "Workers find jobs, post their availability and answer hire requests; employers post jobs, "
                + "browse workers and hire with confidence.\n\nSign in or create an account to get started.");
        if (onClose == null) {
            BottomSheetDialogHelper.showLink$default(sheet, "Close");
        } else {
            sheet.addOption("Close", "", onClose);
        }
        sheet.show();
    }
}
