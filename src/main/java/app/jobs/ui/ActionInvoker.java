package app.jobs.ui;

import h3.Unit;
import t3.Function0;
import t3.Function1;

/**
 * Adapts a no-argument action to a one-argument callback; the sheet argument is ignored, and both
 * variants run the action.
 */
public final class ActionInvoker implements Function1 {
    public final int variant;
    public final Function0 callback;

    public ActionInvoker(Function0 function0, int variant) {
        this.variant = variant;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object v) {
        int variant = this.variant;
        // A non-BottomSheetDialogHelper argument throws ClassCastException here.
        BottomSheetDialogHelper sheet = (BottomSheetDialogHelper) v;
        switch (variant) {
            case 0:
                {
                    callback.a();
                    return Unit.a;
                }
            default:
                {
                    callback.a();
                    return Unit.a;
                }
        }
    }
}
