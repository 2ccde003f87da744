/*
 * View binding of the main activity layout. The one-argument inflate passes to the three-argument
 * form with no parent, which inflates the layout, attaches it if asked and gives the root to bind.
 * bind casts the root to FrameLayout and looks up the navigation host container by id.
 */
package com.nornenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.nornenia.app.R;

/**
 * View binding for activity_main: a root that takes the system-bar insets and the container of the
 * NavHostFragment (R.id.nav_host_fragment).
 */
public final class ActivityMainBinding {
    public final FrameLayout rootView;
    public final FragmentContainerView navHostFragment;

    public ActivityMainBinding(FrameLayout rootView, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent nothing is attached, and the layout's root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View root) {
        // A missing nav_host_fragment leaves navHostFragment null here instead of throwing, while
        // a root that is not a FrameLayout fails the cast.
        return new ActivityMainBinding((FrameLayout) root,
                (FragmentContainerView) root.findViewById(R.id.nav_host_fragment));
    }
}
