/*
 * The variant is fixed at construction, so one instance always yields the same kind of value.
 * requireActivity throws IllegalStateException while the fragment is detached, so variants 0 to 2
 * work only once the fragment is attached.
 */
package app.auth2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.nornenia.app.ui.auth.RegisterFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies pieces for lazily built view models and arguments. Variants 0 to 2 return the host
 * activity's store, creation extras and factory, so the view model belongs to the activity rather
 * than to this fragment. Any other variant returns the fragment's arguments.
 */
public final class RegisterLazyProvider extends Lambda implements Function0 {
    public final int variant;
    public final RegisterFragment fragment;

    public RegisterLazyProvider(RegisterFragment registerFragment, int variant) {
        // Arity 0 tells the Lambda base that this is a zero-argument function, matching Function0.
        super(0);
        this.variant = variant;
        this.fragment = registerFragment;
    }

    @Override
    public final Object invoke() {
        // Only exact matches of 0, 1 and 2 get activity values; every other int, negative ones
        // included, reads the arguments.
        switch (this.variant) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                ViewModelProvider.Factory f = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                // checkNotNullExpressionValue throws a NullPointerException naming the expression
                // if the factory comes back null, instead of passing null on.
                Intrinsics.checkNotNullExpressionValue(f, "requireActivity().defaultViewModelProviderFactory");
                return f;
            default:
                RegisterFragment registerFragment = this.fragment;
                Bundle bundle = registerFragment.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                // The screen can't build its args without a bundle, so a missing one fails here
                // with the fragment named.
                throw new IllegalStateException("Fragment " + registerFragment + " has null arguments");
        }
    }
}
