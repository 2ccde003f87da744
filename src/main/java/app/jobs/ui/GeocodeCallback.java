/*
 * One Function1 that plays three roles, chosen by kind. Kinds 0 and 1 take a city string and pass
 * it, together with the shared flag, the resolver and the callback, to
 * LocationResolver.deliverOnce. Any other kind takes a bottom-sheet dialog and runs a one-shot
 * action on it. owner is a Ref.BooleanRef, so every callback built with the same instance sees the
 * others' writes. target and callback are typed Object because their runtime types depend on kind:
 * a LocationResolver and a Function1 for kinds 0 and 1, a Function0 and a Fragment otherwise.
 */
package app.jobs.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.auth2.ResendCountdown;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GeocodeCallback implements Function1 {
    /**
     * Mutable flag shared by reference with whoever created this callback.
     */
    public final Ref.BooleanRef owner;
    public final Object target, callback;
    public final int kind;

    public GeocodeCallback(Ref.BooleanRef owner, Object target, Object callback, int kind) {
        this.kind = kind;

        this.owner = owner;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object city) {
        switch (kind) {
            case 0:
                city = (String) city;
                // Throws if a null city arrives, before deliverOnce is reached.
                Intrinsics.checkNotNullParameter(city, "city");
                LocationResolver.deliverOnce(owner, (LocationResolver) target, (Function1) callback, (String) city);
                return Unit.INSTANCE;
            case 1:
                city = (String) city;
                Intrinsics.checkNotNullParameter(city, "city");
                LocationResolver.deliverOnce(owner, (LocationResolver) target, (Function1) callback, (String) city);
                return Unit.INSTANCE;
            default:
                BottomSheetDialogHelper dialog = (BottomSheetDialogHelper) city;
                // Rejects a null dialog before the flag is checked.
                Intrinsics.checkNotNullParameter(dialog, "dlg");
                Ref.BooleanRef onceFlag = owner;
                // One-shot: the first call sets owner.element, invokes target and starts
                // ResendCountdown, and later calls do nothing.
                if (!onceFlag.element) {
                    onceFlag.element = true;
                    ((Function0) target).invoke();
                    // The coroutine runs in the view lifecycle scope, so it is cancelled when the
                    // fragment's view is destroyed; getViewLifecycleOwner throws if the view does
                    // not exist. ResendCountdown receives the dialog and the same flag object.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(((Fragment) callback).getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ResendCountdown(dialog, onceFlag).invoke(continuation));
                }
                return Unit.INSTANCE;
        }
    }
}
