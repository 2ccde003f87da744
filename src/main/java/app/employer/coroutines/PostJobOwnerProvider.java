/*
 * Supplies ViewModel owner parts from the fragment's host activity, with the part chosen by id: 0
 * gives its ViewModelStore, 1 its default creation extras, and any other id its default factory.
 * Used together, these place a ViewModel in the activity's store, where it outlives the fragment.
 */
package app.employer.coroutines;

import androidx.lifecycle.ViewModelProvider;

import com.nornenia.app.ui.employer.PostJobFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostJobOwnerProvider extends Lambda implements Function0 {
    public final int id;
    public final PostJobFragment fragment;

    public PostJobOwnerProvider(PostJobFragment fragment, int id) {
        // The 0 passed to Lambda is the function's arity, which matches Function0.
        super(0);
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Each call uses requireActivity, which throws if the fragment is detached.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
