/*
 * Shows a static about screen: onCreateView binds a toolbar and three text rows, and onViewCreated
 * gives each an AboutClickListener built from this fragment and an index from 0 to 3. The binding
 * field is the shared view state. It is set in onCreateView, read by onViewCreated and cleared in
 * onDestroyView, so it is non-null only while the view exists. The rest is Hilt plumbing: a lazily
 * created component manager, a component-aware context wrapper handed out by getContext and the
 * inflater, and onAttach overloads that check the host and resolve the entry point once.
 */
package com.nornenia.app.ui.shared;

import bindings.FragmentAboutBinding;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import app.jobs.ui.AboutClickListener;
import app.jobs.ui.AboutFragmentEntryPoint;

import androidx.fragment.app.Fragment;

import insets.InsetsHelper;

import kotlin.jvm.internal.Intrinsics;

@AndroidEntryPoint
public final class AboutFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context, built once by initializeComponentContext and returned from
     * getContext and used by the cloned inflater.
     */
    public ContextWrapper contextWrapper;
    public boolean getContextFixDisabled;
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public FragmentAboutBinding binding;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Prefixes url with a fixed site base, so a path such as "/privacy" becomes the base followed
     * by "/privacy", then asks the system to view it; if startActivity throws, for instance
     * because no app handles the link, a short toast is shown instead.
     */
    public static final void openWebsite(AboutFragment fragment, String url) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.site.example".concat(url))));
        } catch (Exception e) {
            Toast.makeText(fragment.requireContext(), "No browser available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131427381, viewGroup, false);
        // Reassigned before each lookup, so the exception below names the first child that was not
        // found, and the later lookups are skipped.
        int missingId = 2131231524;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131231524);
        if (toolbar != null) {
            missingId = 2131231586;
            TextView websiteView = (TextView) ViewBindings.findChildViewById(view, 2131231586);
            if (websiteView != null) {
                missingId = 2131231634;
                TextView privacyView = (TextView) ViewBindings.findChildViewById(view, 2131231634);
                if (privacyView != null) {
                    missingId = 2131231662;
                    TextView termsView = (TextView) ViewBindings.findChildViewById(view, 2131231662);
                    if (termsView != null) {
                        // The layout root must be a LinearLayout; any other root type fails here
                        // with ClassCastException.
                        LinearLayout root = (LinearLayout) view;
                        this.binding = new FragmentAboutBinding(root, toolbar, websiteView, privacyView, termsView);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed views; any later not-null check on binding throws
        // until onCreateView runs again.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto the Hilt wrapper so views inflated for this fragment see the
        // component context rather than the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentAboutBinding fragmentAboutBinding = this.binding;
        // onCreateView must have run first; a null binding throws here.
        Intrinsics.checkNotNull(fragmentAboutBinding);
        InsetsHelper.applyTopInsets((Toolbar) fragmentAboutBinding.toolbar);
        FragmentAboutBinding fragmentAboutBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentAboutBinding2);
        ((Toolbar) fragmentAboutBinding2.toolbar).setNavigationOnClickListener(new AboutClickListener(this, 0));
        FragmentAboutBinding fragmentAboutBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentAboutBinding3);
        // Listeners differ only by the index passed with this fragment: 0 for the toolbar
        // navigation icon, then 1, 2 and 3 for the website, privacy and terms rows.
        fragmentAboutBinding3.websiteView.setOnClickListener(new AboutClickListener(this, 1));
        FragmentAboutBinding fragmentAboutBinding4 = this.binding;
        Intrinsics.checkNotNull(fragmentAboutBinding4);
        fragmentAboutBinding4.privacyView.setOnClickListener(new AboutClickListener(this, 2));
        FragmentAboutBinding fragmentAboutBinding5 = this.binding;
        Intrinsics.checkNotNull(fragmentAboutBinding5);
        fragmentAboutBinding5.termsView.setOnClickListener(new AboutClickListener(this, 3));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked read skips the lock once the manager exists; the second read inside the
        // lock stops two threads from each creating one.
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the base context is null and this returns null, unless the
        // get-context fix is disabled, in which case the cached wrapper is returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; attaching to a
        // different one fails the check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // This fragment has no injected members; the entry point is only resolved.
            AboutFragmentEntryPoint entryPoint = (AboutFragmentEntryPoint) generatedComponent();
            entryPoint.getClass();
        }
    }

    /**
     * With AndroidX, super.onAttach(Context) calls onAttach(Activity) when the host is an
     * activity, so the injected flag keeps the entry point from being resolved twice.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            AboutFragmentEntryPoint entryPoint = (AboutFragmentEntryPoint) generatedComponent();
            entryPoint.getClass();
        }
    }
}
