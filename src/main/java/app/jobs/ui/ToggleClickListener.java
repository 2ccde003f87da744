package app.jobs.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Both variants behave the same: when dismissFirst is true, the sheet is dismissed first, and then
 * the callback receives the helper.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int variant;
    public final boolean dismissFirst;
    public final BottomSheetDialogHelper sheet;
    public final Function1 callback;

    public ToggleClickListener(boolean dismissFirst, BottomSheetDialogHelper helper, Function1 callback, int variant) {
        this.variant = variant;
        this.dismissFirst = dismissFirst;
        this.sheet = helper;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                {
                    // With dismissFirst false the callback decides whether to dismiss, for example
                    // after validating input.
                    boolean dismissFirst = this.dismissFirst;
                    BottomSheetDialogHelper helper = sheet;
                    if (dismissFirst) {
                        helper.dismissDialog();
                    }
                    callback.invoke(helper);
                    return;
                }
            default:
                {
                    boolean dismissFirst = this.dismissFirst;
                    BottomSheetDialogHelper helper = sheet;
                    if (dismissFirst) {
                        helper.dismissDialog();
                    }
                    callback.invoke(helper);
                    return;
                }
        }
    }
}
