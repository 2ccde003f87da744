/*
 * Supplies, by kind, the three parts a view model lookup needs from the fragment's host activity.
 * Kind 0 gives its ViewModelStore, 1 its default creation extras, and any other value its default
 * factory. Because the activity's store is used, the view model is shared with the activity and
 * outlives the fragment. Each call needs the fragment to be attached, since requireActivity throws
 * otherwise.
 */
package app.jobs.ui;

import androidx.lifecycle.ViewModelProvider;

import com.nornenia.app.ui.shared.EditProfileFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerLambda extends Lambda implements Function0 {
    public final int kind;
    public final EditProfileFragment fragment;

    public FragmentOwnerLambda(EditProfileFragment editProfileFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = editProfileFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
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
