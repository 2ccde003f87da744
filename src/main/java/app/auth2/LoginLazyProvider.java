/*
 * Each instance is a zero-argument function whose result is chosen by kind, fixed at construction.
 * The activity's store, extras and factory make a view model lookup scoped to the activity, so
 * other fragments of that activity share it. requireActivity throws IllegalStateException while
 * the fragment is detached, so kinds 0 to 2 must be read after attach.
 */
package app.auth2;

import android.os.Bundle;

import com.nornenia.app.ui.auth.LoginFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy value producers for LoginFragment: kinds 0 and 1 read values from the host activity,
 * kind 2 returns the host activity's default view model factory and any other kind returns
 * the fragment's arguments.
 */
public final class LoginLazyProvider extends Lambda implements Function0 {
    public final int kind;
    public final LoginFragment fragment;

    public LoginLazyProvider(LoginFragment fragment, int kind) {
        // Arity 0 matches Function0; invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kinds are matched exactly, so any value outside 0 to 2, negative ones included, falls
        // through to the arguments branch.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                // A fragment created without arguments fails here on first read, rather than
                // getting an empty Bundle.
                Bundle bundle = this.fragment.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        }
    }
}
