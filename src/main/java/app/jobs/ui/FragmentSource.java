/*
 * Lazily supplies what a JobDetailFragment asks for: the host activity's ViewModelStore, its
 * default creation extras or its default factory, which together let a ViewModel be scoped to the
 * activity, or the fragment's own argument Bundle. Nothing is cached; each invoke reads again from
 * the activity or fragment, so it must run only while the fragment is attached.
 */
package app.jobs.ui;

import android.os.Bundle;

import com.nornenia.app.ui.shared.JobDetailFragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentSource extends Lambda implements Function0 {
    /**
     * Selector read by invoke; it is set once in the constructor.
     */
    public final int kind;
    public final JobDetailFragment fragment;

    public FragmentSource(JobDetailFragment jobDetailFragment, int kind) {
        // Arity 0 to match Function0.
        super(0);
        this.kind = kind;
        this.fragment = jobDetailFragment;
    }

    @Override
    public final Object invoke() {
        // kind picks what invoke supplies. Kinds 0, 1 and 2 read from the activity, and any other
        // value returns the fragment's arguments.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                // Turns a null factory from the platform into an exception that carries the
                // expression text.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            default:
                Fragment host = this.fragment;
                Bundle arguments = host.getArguments();
                // Missing arguments throw IllegalStateException naming the fragment instead of
                // returning null.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + host + " has null arguments");
                }
                return arguments;
        }
    }
}
