/*
 * Lazily supplies one of three objects from the host activity of an employer dashboard fragment,
 * chosen by mode. Modes 0 and 3 give its ViewModelStore, modes 1 and 4 give its default creation
 * extras, and any other mode gives its default ViewModelProvider.Factory. requireActivity() runs
 * only when invoke is called, and it throws if the fragment is not attached at that moment.
 */
package app.employer.coroutines;

import com.nornenia.app.ui.employer.EmployerDashboardFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactorySupplier extends Lambda implements Function0 {
    public final int mode;
    public final EmployerDashboardFragment fragment;

    public ActivityViewModelFactorySupplier(EmployerDashboardFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (mode == 0) {
            return fragment.requireActivity().getViewModelStore();
        } else if (mode == 3) {
            return fragment.requireActivity().getViewModelStore();
        } else if (mode == 1 || mode == 4) {
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
        // Any other mode, for example 2, falls through to the factory.
        androidx.lifecycle.ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
