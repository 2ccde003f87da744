/*
 * Builds message and confirmation dialogs on one bottom sheet. showDialog fills the sheet in a
 * fixed order: icon, title, style, message, optional action button, close link, then show.
 * showDialog$default fills in missing arguments from a bit mask the way Kotlin default arguments
 * do. showConfirmDialog is showDialog with danger styling and a Cancel link.
 */
package app.dialogs;

import android.content.Context;

import app.jobs.ui.BottomSheetDialogHelper;
import app.jobs.ui.ButtonStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Small message and confirm dialogs built on the app's sheet (BottomSheetDialogHelper).
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * Icon, title, message, an optional action button (labelled actionLabel, runs action after
     * dismissing) and a close link labelled closeLabel.
     */
    public static void showDialog(Context context, String icon, String title, String message, String closeLabel, String actionLabel, ButtonStyle style, Function0 action) {
        // Every part is added before show, so the sheet appears complete.
        BottomSheetDialogHelper sheet = new BottomSheetDialogHelper(context);
        sheet.icon.setText(icon);
        sheet.setMessage(title);
        sheet.applyStyle(style);
        // Mask 2 marks the float argument as defaulted, so the paragraph uses the helper's default
        // and the 0f is ignored.
        BottomSheetDialogHelper.addParagraph$default(sheet, message, 0f, 2);
        // The action button appears only when both the label and the action are non-null.
        // Otherwise the sheet offers just the close link.
        if (actionLabel != null && action != null) {
            sheet.showPrimaryAction(actionLabel, true, helper -> {
                action.invoke();
                return Unit.INSTANCE;
            });
        }
        BottomSheetDialogHelper.showLink$default(sheet, closeLabel);
        sheet.show();
    }

    /**
     * Kotlin-style default arguments: mask bit 16 closeLabel ("Close"), 32 actionLabel (none),
     * 64 style (PRIMARY), 128 action (none).
     */
    public static void showDialog$default(Context context, String icon, String title, String message, String closeLabel, String actionLabel, ButtonStyle style, Function0 action, int mask) {
        // Bits 1 to 8, covering the first four parameters, are never read. For example, mask 240
        // with null for the last four arguments gives a "Close" link, no action button and PRIMARY
        // styling.
        showDialog(context, icon, title, message,
                (mask & 16) != 0 ? "Close" : closeLabel,
                (mask & 32) != 0 ? null : actionLabel,
                (mask & 64) != 0 ? ButtonStyle.PRIMARY : style,
                (mask & 128) != 0 ? null : action);
    }

    /** A question with a danger-styled confirm button and a Cancel link; onConfirm runs on confirm. */
    public static void showConfirmDialog(Context context, String icon, String title, String message, String confirmLabel, Function0 onConfirm) {
        // If confirmLabel or onConfirm is null, only the Cancel link is shown.
        showDialog(context, icon, title, message, "Cancel", confirmLabel, ButtonStyle.DANGER, onConfirm);
    }
}
