/*
 * Kotlin Function1 that casts its argument to BottomSheetDialogHelper, ignores it, runs the stored
 * callback and returns Unit; both variants behave the same. An argument of any other type fails
 * the cast with ClassCastException before the callback runs.
 */
package app.jobs.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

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
        BottomSheetDialogHelper sheet = (BottomSheetDialogHelper) v;
        switch (variant) {
            case 0:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
