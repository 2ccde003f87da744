/*
 * Shows a list of announcements under a toolbar, with a progress indicator and an empty-state
 * text, and starts loading once the view exists. onCreateView builds FragmentMessagesBinding from
 * the required children. onViewCreated wires the toolbar, builds an AnnouncementAdapter over the
 * fragment's own messages list, and then calls loadMessages. loadMessages shows the progress bar
 * and launches RefreshAnnouncements in the view lifecycle scope. Hilt setup gives the fragment a
 * component-aware context on attach and injects the API once; binding exists only between
 * onCreateView and onDestroyView.
 */
package com.nornenia.app.ui.shared;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import common.FragmentMessagesBinding;
import common.MenuClickListener;

import util.ViewUtils;

import app.di.FragmentComponentImpl;

import app.auth2.GuestClickListener;

import app.jobs.ui.AnnouncementAdapter;
import app.jobs.ui.MessagesEntryPoint;
import app.jobs.ui.RefreshAnnouncements;

import app.ui.handlers.CallbackHandler;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenia.app.data.api.NorneNiaApi;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import fragment.EmployerFragment;

import java.util.ArrayList;

import insets.InsetsHelper;


import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

@AndroidEntryPoint
public final class MessagesFragment extends EmployerFragment implements GeneratedComponentManagerHolder {
    /**
     * Hilt wrapper around the attached context. initializeComponentContext builds it once, and
     * getContext hands it out.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the base context when the wrapper is built. When true, getContext keeps returning
     * the wrapper after the base context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Built lazily under componentManagerLock. Being volatile, a thread that sees it non-null also
     * sees it fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set in onCreateView and cleared in onDestroyView. Every reader checks it is non-null and
     * throws if it is read outside that window.
     */
    public FragmentMessagesBinding binding;
    /**
     * Filled by inject on the first attach; getApi throws if it is read before then.
     */
    public NorneNiaApi api;
    /**
     * Replaced with a new adapter on each onViewCreated.
     */
    public AnnouncementAdapter messageAdapter;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps inject from fetching the API a second time when onAttach runs again.
     */
    public boolean injected = false;
    /**
     * Created with the fragment rather than the view, so its entries outlive onDestroyView and are
     * handed to each new adapter.
     */
    public final ArrayList messages;

    public MessagesFragment() {
        this.messages = new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to container; the fragment manager attaches the returned root
        // itself.
        View view = inflater.inflate(2131427388, container, false);
        // id is set before each lookup, so if a child is missing the exception below names the
        // resource of the first one not found.
        int id = 2131231337;
        ProgressBar progressLoading = (ProgressBar) ViewUtils.findChildViewById(view, 2131231337);
        if (progressLoading != null) {
            id = 2131231378;
            RecyclerView messagesList = (RecyclerView) ViewUtils.findChildViewById(view, 2131231378);
            if (messagesList != null) {
                id = 2131231524;
                Toolbar toolbar = (Toolbar) ViewUtils.findChildViewById(view, 2131231524);
                if (toolbar != null) {
                    id = 2131231580;
                    TextView txtEmptyMessages = (TextView) ViewUtils.findChildViewById(view, 2131231580);
                    if (txtEmptyMessages != null) {
                        // The root is cast to LinearLayout, so a layout with another root type
                        // throws ClassCastException here.
                        LinearLayout root = (LinearLayout) view;
                        binding = new FragmentMessagesBinding(root, progressLoading, messagesList, toolbar, txtEmptyMessages);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failed id into a
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views while the fragment object itself may
        // live on.
        binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with the Hilt wrapper so views inflated for this fragment can reach
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentMessagesBinding fragmentMessagesBinding = binding;
        Intrinsics.checkNotNull(fragmentMessagesBinding);
        InsetsHelper.applyTopInsets((Toolbar) fragmentMessagesBinding.toolbar);

        // The navigation icon and the menu items each get a listener built with this fragment. The
        // menu is inflated before its click listener is set.
        FragmentMessagesBinding fragmentMessagesBinding2 = binding;
        Intrinsics.checkNotNull(fragmentMessagesBinding2);
        ((Toolbar) fragmentMessagesBinding2.toolbar).setNavigationOnClickListener(new GuestClickListener(3, this));

        FragmentMessagesBinding fragmentMessagesBinding3 = binding;
        Intrinsics.checkNotNull(fragmentMessagesBinding3);
        ((Toolbar) fragmentMessagesBinding3.toolbar).inflateMenu(2131558402);

        FragmentMessagesBinding fragmentMessagesBinding4 = binding;
        Intrinsics.checkNotNull(fragmentMessagesBinding4);
        ((Toolbar) fragmentMessagesBinding4.toolbar).setOnMenuItemClickListener(new MenuClickListener(6, this));

        // The adapter wraps the same messages list each time, so entries already in the list
        // reappear when the view is recreated.
        this.messageAdapter = new AnnouncementAdapter(this.messages, new CallbackHandler(3, this));
        FragmentMessagesBinding fragmentMessagesBinding5 = binding;
        Intrinsics.checkNotNull(fragmentMessagesBinding5);
        // Fails fast when the fragment is no longer attached.
        requireContext();
        RecyclerView recyclerView = (RecyclerView) fragmentMessagesBinding5.messagesList;
        // LinearLayoutManager with its default orientation, which is vertical.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        FragmentMessagesBinding fragmentMessagesBinding6 = binding;
        Intrinsics.checkNotNull(fragmentMessagesBinding6);
        AnnouncementAdapter announcementAdapter = this.messageAdapter;
        if (announcementAdapter != null) {
            recyclerView = (RecyclerView) fragmentMessagesBinding6.messagesList;
            recyclerView.setAdapter(announcementAdapter);
            // Loading starts only after the list has both its layout manager and its adapter.
            loadMessages();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Returns the injected API, or throws UninitializedPropertyAccessException if inject has not
     * run yet.
     */
    public final NorneNiaApi getApi() {
        NorneNiaApi norneNiaApi = this.api;
        if (norneNiaApi != null) {
            return norneNiaApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("api");
        throw null;
    }

    /**
     * Only the first call does any work. Later calls find componentContext set and leave both
     * fields as they are, even across a later attach.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Field injection of the API from the Hilt component, done once.
    public final void inject() {
        if (!injected) {
            injected = true;
            // generatedComponent creates the component manager on first use. The cast to
            // FragmentComponentImpl reaches the singleton component's apiProvider.
            MessagesEntryPoint entryPoint = (MessagesEntryPoint) generatedComponent();
            ((MessagesFragment) UnsafeCasts.unsafeCast(this)).api =
                    (NorneNiaApi) ((FragmentComponentImpl) entryPoint).singletonComponent.apiProvider.get();
        }
    }

    public final void loadMessages() {
        FragmentMessagesBinding fragmentMessagesBinding = binding;
        Intrinsics.checkNotNull(fragmentMessagesBinding);
        // The progress bar is made visible before the coroutine is launched.
        fragmentMessagesBinding.progressLoading.setVisibility(View.VISIBLE);
        // Launched in the view lifecycle scope, so the job is cancelled when the view is
        // destroyed. getViewLifecycleOwner throws if no view exists yet.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshAnnouncements(this).invoke(continuation));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context the fragment is detached, and null is returned unless the fix flag
        // is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A repeated attach must come from the activity the existing wrapper was built on. The
        // wrapper and the injected API are kept across attaches, so any other activity makes
        // checkState throw.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The same setup as onAttach(Activity), without the activity check. The once-only guards
        // in both steps make repeated calls do nothing.
        initializeComponentContext();
        inject();
    }
}
