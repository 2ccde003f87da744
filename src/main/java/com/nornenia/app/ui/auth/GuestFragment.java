/*
 * Shows a job-request feed for a guest. onCreateView inflates the layout and binds eight required
 * views, failing with a NullPointerException that names the first missing one. onViewCreated then
 * wires the toolbar menu, a button, pull-to-refresh and the list, observes the JobRequestViewModel
 * status and asks it to load requests. The view model is scoped to this fragment itself and the
 * FeedAdapter lives as long as the fragment, while binding exists only between onCreateView and
 * onDestroyView.
 */
package com.nornenia.app.ui.auth;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import util.Helpers;

import binding.GuestFragmentBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.handlers.StateObserver;

import app.auth2.AuthViewModel;
import app.auth2.BaseHiltFragment;
import app.auth2.GuestClickListener;
import app.auth2.GuestFragmentCallbacks;
import app.auth2.GuestMenuListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;

import dagger.hilt.android.AndroidEntryPoint;

import app.jobs.ui.FeedAdapter;
import app.jobs.ui.JobRequestViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

@AndroidEntryPoint
public final class GuestFragment extends BaseHiltFragment {
    public final FeedAdapter adapter;
    /**
     * Non-null only from onCreateView until onDestroyView. Every read in onViewCreated asserts it
     * with checkNotNull.
     */
    public GuestFragmentBinding binding;
    /**
     * JobRequestViewModel kept in this fragment's own ViewModelStore, since the owner producer
     * below returns the fragment itself.
     */
    public final ViewModelLazy viewModel;

    /**
     * The owner for JobRequestViewModel comes from one lazy value built with LazyThreadSafetyMode.NONE. Both
     * owner producers and the factory producer read that same value.
     */
    public GuestFragment() {
        super(0);
        // Returning this fragment as owner, rather than its activity, gives the view model the
        // fragment's lifetime.
        Function0 ownerProducer = () -> this;
        Lazy ownerLazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                () -> (ViewModelStoreOwner) ownerProducer.invoke()
        );

        Lazy owner = ownerLazy;

        KClass viewModelClass = Reflection.getOrCreateKotlinClass(JobRequestViewModel.class);
        // LazyThreadSafetyMode.NONE does no locking, so these producers must not be invoked from
        // several threads at once.
        Function0 storeProducer = () -> ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        // Fragments implement HasDefaultViewModelProviderFactory, so the first branch is taken
        // here. CreationExtras.Empty is only a fallback for other owners.
        Function0 extrasProducer = () -> owner.getValue() instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner.getValue()).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

        // Likewise falls back to this fragment's own default factory when the owner has none.
        Function0 factoryProducer = () -> owner.getValue() instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner.getValue()).getDefaultViewModelProviderFactory() : getDefaultViewModelProviderFactory();

        viewModel = new ViewModelLazy(
                viewModelClass,
                storeProducer,
                factoryProducer,
                extrasProducer
        );

        Reflection.getOrCreateKotlinClass(AuthViewModel.class);

        // One adapter per fragment instance. It survives view recreation because onDestroyView
        // only detaches it from the old list and clears the binding.
        adapter = new FeedAdapter();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Delegates to the two-argument overload that does the work.
        return onCreateView(inflater, container);
    }

    // The saved state is never read, so the view is built from the inflater and container alone.
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The container supplies layout parameters, but the view is not attached; the fragment
        // framework adds the returned view itself.
        View root = inflater.inflate(2131427385, container, false);

        // guard is moved to each id just before its lookup, so after a null lookup it names the
        // missing view. For example, a missing toolbar leaves guard on the id used for the toolbar
        // lookup.
        int guard = 2131230922;

        Button buttonView = (Button) Helpers.findChildViewById(root, 2131230922);

        if (buttonView != null) {
            guard = 2131231374;

            RecyclerView recyclerViewView = (RecyclerView) Helpers.findChildViewById(root, 2131231374);

            if (recyclerViewView != null) {
                guard = 2131231410;

                ShimmerFrameLayout shimmerFrameLayoutView = (ShimmerFrameLayout) Helpers.findChildViewById(root, 2131231410);

                if (shimmerFrameLayoutView != null) {
                    guard = 2131231456;

                    SwipeRefreshLayout swipeRefreshLayoutView = (SwipeRefreshLayout) Helpers.findChildViewById(root, 2131231456);

                    if (swipeRefreshLayoutView != null) {
                        guard = 2131231524;

                        MaterialToolbar toolbarView = (MaterialToolbar) Helpers.findChildViewById(root, 2131231524);

                        if (toolbarView != null) {
                            guard = 2131231666;

                            TextView tvGreetingView = (TextView) Helpers.findChildViewById(root, 2131231666);

                            if (tvGreetingView != null) {
                                guard = 2131231667;

                                TextView tvSubtitleView = (TextView) Helpers.findChildViewById(root, 2131231667);

                                if (tvSubtitleView != null) {
                                    guard = 2131231669;

                                    TextView tvTaglineView = (TextView) Helpers.findChildViewById(root, 2131231669);

                                    if (tvTaglineView != null) {
                                        // The layout root must be a LinearLayout. Any other type
                                        // fails here with ClassCastException.
                                        LinearLayout linearLayoutRef = (LinearLayout) root;

                                        GuestFragmentBinding guestFragmentBinding =
                                                new GuestFragmentBinding(
                                                        linearLayoutRef,
                                                        buttonView,
                                                        recyclerViewView,
                                                        shimmerFrameLayoutView,
                                                        swipeRefreshLayoutView,
                                                        toolbarView,
                                                        tvGreetingView,
                                                        tvSubtitleView,
                                                        tvTaglineView
                                                );

                                        // Set before returning, so onViewCreated, which runs next,
                                        // can read it.
                                        binding = guestFragmentBinding;

                                        Intrinsics.checkNotNullExpressionValue(linearLayoutRef, "getRoot(...)");
                                        return linearLayoutRef;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one lookup returned null. The exception carries the resource name of
        // the id in guard.
        String resourceName = root.getResources().getResourceName(guard);

        String errorMessage = "Missing required view with ID: ".concat(resourceName);

        throw new NullPointerException(errorMessage);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The adapter outlives the view, so the old list lets go of it first.
        if (binding != null) ((RecyclerView) binding.recyclerView).setAdapter(null);

        // Clearing the field drops references to the destroyed views. onViewCreated reads it again
        // only after the next onCreateView sets it.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }

    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        GuestFragmentBinding bindingRef = binding;
        // Throws a NullPointerException if the view was not built by onCreateView.
        Intrinsics.checkNotNull(bindingRef);

        var toolbar =
                (MaterialToolbar) bindingRef.toolbar;

        // GuestMenuListener serves both the toolbar menu and, below, pull-to-refresh, through
        // separate instances.
        GuestMenuListener listener =
                new GuestMenuListener(this);

        toolbar.setOnMenuItemClickListener(listener);

        GuestFragmentBinding b2 = binding;
        Intrinsics.checkNotNull(b2);

        RecyclerView rv =
                (RecyclerView) b2.recyclerView;

        requireContext();
        // Vertical and not reversed, so the first item sits at the top.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);

        rv.setLayoutManager(layoutManager);

        FeedAdapter adapter = this.adapter;

        // The same adapter instance is attached on every view creation, so whatever it holds
        // carries over to the new list.
        rv.setAdapter(adapter);

        GuestFragmentCallbacks callback =
                new GuestFragmentCallbacks(this, 0);

        adapter.getClass();

        // The listener is replaced on each view creation, so the adapter calls back into this
        // fragment through the newest GuestFragmentCallbacks.
        adapter.listener = callback;

        GuestFragmentBinding b3 = binding;
        Intrinsics.checkNotNull(b3);

        Button button =
                (Button) b3.button;

        GuestClickListener clickListener =
                new GuestClickListener(0, this);

        button.setOnClickListener(clickListener);

        GuestFragmentBinding b4 = binding;
        Intrinsics.checkNotNull(b4);

        var swipeRefresh =
                (SwipeRefreshLayout) b4.swipeRefresh;

        GuestMenuListener refreshListener =
                new GuestMenuListener(this);

        swipeRefresh.setOnRefreshListener(refreshListener);

        ViewModelLazy cachedViewModel = viewModel;

        Object viewModelValue = cachedViewModel.getValue();

        var jobRequestViewModel =
                (JobRequestViewModel) viewModelValue;

        var lifecycleOwner = getViewLifecycleOwner();

        var callbackHandler =
                new GuestFragmentCallbacks(this, 1);

        var stateObserver =
                new StateObserver(2, callbackHandler);

        // Observed with the view's lifecycle owner, so the observer is removed with the view and a
        // recreated view does not end up with two observers.
        jobRequestViewModel.status.observe(
                lifecycleOwner,
                stateObserver
        );

        ViewModelLazy viewModel = this.viewModel;

        Object jobRequestViewModelInstance = viewModel.getValue();

        var instance =
                (JobRequestViewModel) jobRequestViewModelInstance;

        // Called after the observer is attached, so status changes from this load reach it. It
        // runs on every view creation, including when the fragment's view is rebuilt after
        // returning from the back stack.
        instance.loadRequests();
    }
}
