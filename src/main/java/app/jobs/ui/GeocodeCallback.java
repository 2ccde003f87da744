package app.jobs.ui;

import app.auth2.ResendCountdown;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GeocodeCallback implements Function1 {
    public final u3.o_2 owner;
    public final Object target, callback;
    public final int kind;

    public GeocodeCallback(u3.o_2 owner, Object target, Object callback, int kind) {
        this.kind = kind;

        this.owner = owner;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object city) {
        // The argument is a city String for kinds 0 and 1 and a BottomSheetDialogHelper for any
        // other kind. A mismatch fails the cast.
        switch (kind) {
            case 0:
                city = (String) city;
                Intrinsics.checkNotNullParameter(city, "city");
                // Kinds 0 and 1 both hand the city to LocationResolver.deliverOnce together with
                // owner and callback.
                LocationResolver.deliverOnce(owner, (LocationResolver) target, (Function1) callback, (String) city);
                return Unit.INSTANCE;
            case 1:
                city = (String) city;
                Intrinsics.checkNotNullParameter(city, "city");
                LocationResolver.deliverOnce(owner, (LocationResolver) target, (Function1) callback, (String) city);
                return Unit.INSTANCE;
            default:
                BottomSheetDialogHelper dialog = (BottomSheetDialogHelper) city;
                Intrinsics.checkNotNullParameter(dialog, "dlg");
                u3.o_2 onceFlag = owner;
                // One-shot: the first call sets owner.g, calls target.a() and starts
                // ResendCountdown, and later calls do nothing.
                if (!onceFlag.g) {
                    onceFlag.g = true;
                    ((t3.a_2) target).a();
                    D3.z_2.k(androidx.lifecycle.O_2.f(((f0.v_2) callback).p()), null, new ResendCountdown(dialog, onceFlag, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
