/*
 * Click handler for sheet rows and links that dismisses the sheet through
 * BottomSheetDialogHelper.dismissDialog before it runs its callback, in both branches. Variant 0
 * accepts a null callback and then only dismisses, which is how showLink uses it. Any other
 * variant invokes the callback without a null check, which addOption relies on.
 */
package app.jobs.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final int variant;
    public final BottomSheetDialogHelper sheet;
    public final Function0 callback;

    public ActionClickListener(BottomSheetDialogHelper helper, Function0 function0, int variant) {
        this.variant = variant;
        this.sheet = helper;
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                {
                    sheet.dismissDialog();
                    Function0 action = callback;
                    if (action != null) {
                        action.invoke();
                    }
                    return;
                }
            default:
                {
                    sheet.dismissDialog();
                    callback.invoke();
                    return;
                }
        }
    }
}
