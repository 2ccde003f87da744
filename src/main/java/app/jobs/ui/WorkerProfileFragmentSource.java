/*
 * Lazily supplies what a WorkerProfileFragment asks for: the host activity's ViewModelStore,
 * default creation extras or default factory, the pieces an activity-scoped ViewModelProvider
 * needs, or the fragment's own argument Bundle. Every invoke reads the value again, so it must run
 * while the fragment is attached to an activity.
 */
package app.jobs.ui;

import android.os.Bundle;

import com.nornenia.app.ui.shared.WorkerProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WorkerProfileFragmentSource extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Selector for invoke, fixed at construction.
     */
    public final int kind;
    public final WorkerProfileFragment fragment;

    public WorkerProfileFragmentSource(WorkerProfileFragment workerProfileFragment, int kind) {
        // Arity 0, as Function0 takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = workerProfileFragment;
    }

    @Override
    public final Object invoke() {
        // kind picks what invoke supplies. Kinds 0, 1 and 2 read from the activity, and any other
        // value returns the profile fragment's arguments.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                // A null factory from the activity throws, with the expression text in the
                // message.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            default:
                androidx.fragment.app.Fragment host = this.fragment;
                Bundle arguments = host.getArguments();
                // Null arguments throw IllegalStateException naming the fragment, so callers never
                // get a null Bundle.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + host + " has null arguments");
                }
                return arguments;
        }
    }
}
