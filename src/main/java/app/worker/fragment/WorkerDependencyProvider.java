/*
 * Supplies the pieces a view model lookup needs, taken from the hosting activity rather than the
 * fragment, so view models built from them are scoped to the activity. Modes 0 and 3 return the
 * activity's ViewModelStore, modes 1 and 4 its default creation extras, and mode 2 or any other
 * value its default factory.
 */
package app.worker.fragment;

import com.nornenia.app.ui.worker.WorkerDashboardFragment;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkerDependencyProvider extends Lambda implements Function0 {

    public final int mode;
    public final WorkerDashboardFragment fragment;

    public WorkerDependencyProvider(WorkerDashboardFragment fragment, int mode) {
        super(0);
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so every mode may be invoked only after attachment.
                return this.fragment.requireActivity().getViewModelStore();
            }
            case 1: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 2: {
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                // Throws a NullPointerException naming the expression if the activity returns a
                // null factory.
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 3: {
                return this.fragment.requireActivity().getViewModelStore();
            }
            case 4: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            default: {
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
        }
    }
}
