/*
 * Hands a fragment's argument Bundle to a lazy navigation-args reader when that reader first asks;
 * a fragment without arguments makes the call throw rather than return null.
 */
package common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a fragment's arguments to a NavArgsLazy; throws when the fragment has none.
 * kind only tells the call sites apart.
 */
public final class FragmentArgsProducer implements Function0<Bundle> {
    public final int kind;
    public final Fragment fragment;

    public FragmentArgsProducer(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Bundle invoke() {
        // Read on every call, so arguments set on the fragment after this producer was built are
        // still seen.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }
}
