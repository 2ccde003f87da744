package app.jobs.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Both variants behave the same: when checked is true, the sheet is dismissed first, and then the
 * callback receives the helper.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int variant;
    public final boolean checked;
    public final BottomSheetDialogHelper sheet;
    public final Function1 callback;

    public ToggleClickListener(boolean z, BottomSheetDialogHelper helper, Function1 function1, int variant) {
        this.variant = variant;
        this.checked = z;
        this.sheet = helper;
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                {
                    // With checked false the callback decides whether to dismiss, for example
                    // after validating input.
                    boolean dismissFirst = this.checked;
                    BottomSheetDialogHelper helper = sheet;
                    if (dismissFirst) {
                        helper.dismissDialog();
                    }
                    callback.invoke(helper);
                    return;
                }
            default:
                {
                    boolean dismissFirst = this.checked;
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
