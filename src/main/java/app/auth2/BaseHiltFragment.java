/*
 * Supplies Hilt injection for five fragments through one base class, whose kind picks the branch
 * in every override. On attach, each override calls super first, builds a context wrapper once
 * from the host context, then injects. The component manager is created lazily on first use, and
 * generatedComponent() from that manager supplies the entry point that fills the api field.
 * getContext() hands out the cached wrapper, the layout inflater is cloned into a Hilt wrapper,
 * and the ViewModel factory is wrapped by Hilt's fragment factory. The fields contextWrapper,
 * componentManager and injected carry this state from call to call.
 */
package app.auth2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponentImpl;
import com.nornenia.app.data.api.NorneNiaApi;
import app.employer.coroutines.EmployerDashboardEntryPoint;
import app.worker.fragment.WorkerDashboardFragmentEntryPoint;

import com.nornenia.app.ui.auth.GuestFragment;
import com.nornenia.app.ui.auth.LoginFragment;
import com.nornenia.app.ui.auth.RegisterFragment;
import com.nornenia.app.ui.employer.EmployerDashboardFragment;
import com.nornenia.app.ui.worker.WorkerDashboardFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.fragment.app.Fragment;

/**
 * Shared Hilt base for GuestFragment (kind 0), LoginFragment (kind 1), RegisterFragment (kind 2),
 * EmployerDashboardFragment (kind 3) and WorkerDashboardFragment (any other kind).
 */
public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Cached {@link ContextWrapper} created from the fragment's context.
     * <p>
     * This is computed lazily and reused to avoid re-creating wrappers repeatedly.
     */
    public ContextWrapper contextWrapper;

    /**
     * Lock object guarding the lazy creation of {@link #componentManager}.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Tracks whether this fragment has already been injected.
     */
    public boolean injected = false;

    /**
     * Whether the Fragment context wrapper fix should be disabled.
     */
    public boolean contextFixDisabled;

    /**
     * Lazily initialized {@link FragmentComponentManager} used to supply
     * generated components and contexts.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Every switch below branches on this value, so it must match the concrete subclass. Otherwise
     * the entry point and fragment casts in injectNorneNiaApi fail.
     */
    public final int kind;

    /**
     * kind is final and set before any lifecycle callback, so every switch sees the same value for
     * the whole life of the instance.
     */
    public BaseHiltFragment(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Reads the volatile field into a local once, so the fast path costs a single volatile read.
     * Inside the lock it checks again, so two racing threads create one manager. Only kind 3 uses
     * this helper, and it gets the same result as the inline blocks of the other kinds.
     */
    private FragmentComponentManager synchronizedComponentManager() {
        FragmentComponentManager local = componentManager;
        if (local == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
            local = componentManager;
        }
        return local;
    }

    /**
     * Provide the LayoutInflater wrapped with Hilt's context wrapper.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // All five branches do the same work. Each takes the inflater from super and clones it
        // into a wrapper that createContextWrapper builds from that inflater and this fragment, so
        // views inflated here see the Hilt context. The cached contextWrapper is not used.
        switch (kind) {
            case 0: {
                LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
                return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
            }
            case 1: {
                LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
                return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
            }
            case 2: {
                LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
                return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
            }
            case 3: {
                LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
                return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
            }
            default: {
                LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
                return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
            }
        }
    }

    /**
     * Retrieve the existing {@link FragmentComponentManager} or create one
     * if it does not yet exist.
     */
    public final FragmentComponentManager getOrCreateComponentManager() {
        // Same double-checked creation for every kind, guarded by componentManagerLock. Because
        // componentManager is volatile, another thread sees only a fully built manager, and there
        // is at most one manager per instance.
        switch (kind) {
            case 0: {
                if (componentManager == null) {
                    synchronized (componentManagerLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                // Returns the field, a second volatile read. This class never sets the field back
                // to null, so the value is the manager just created or found.
                return componentManager;
            }
            case 1: {
                if (componentManager == null) {
                    synchronized (componentManagerLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager;
            }
            case 2: {
                if (componentManager == null) {
                    synchronized (componentManagerLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager;
            }
            case 3: {
                // Kind 3 reaches the same double-checked creation through
                // synchronizedComponentManager.
                return synchronizedComponentManager();
            }
            default: {
                if (componentManager == null) {
                    synchronized (componentManagerLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager;
            }
        }
    }

    /**
     * Builds the wrapper once and records, from the same host context, whether the getContext fix
     * is disabled; while contextWrapper is set, later calls do nothing. super.getContext() is
     * needed because this class's getContext() calls this method and would recurse.
     */
    public void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as ensureContextWrapper; kind 1 uses it in getContext and in both onAttach
     * overloads.
     */
    public void ensureContextWrapperAfterAttach() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body; used by the default kind.
     */
    public void ensureContextWrapperLazy() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body; used by kind 2.
     */
    public void ensureContextWrapperOnCreate() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body; used by kind 3.
     */
    public void ensureContextWrapperOnResume() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs at most once per instance because injected is set before the lookup, so a later attach
     * keeps the first api. If generatedComponent throws, the flag stays true and injection is not
     * tried again. Must not be called for kind 0: that kind takes the default branch, which casts
     * to the worker dashboard types.
     */
    public void injectNorneNiaApi() {
        // Each branch casts the component to that kind's entry point and casts this to the
        // matching fragment class. It then casts the entry point to FragmentComponentImpl to reach
        // singletonImpl and sets the api from its norneNiaApiProvider. The object returned by
        // generatedComponent() must therefore be a FragmentComponentImpl, or the cast throws.
        switch (kind) {
            case 1: {
                if (!injected) {
                    injected = true;
                    LoginEntryPoint entryPoint = (LoginEntryPoint) generatedComponent();
                    LoginFragment fragment = UnsafeCasts.unsafeCast(this);
                    // The provider is read once per fragment instance, at its first attach.
                    fragment.api = ((FragmentComponentImpl) entryPoint).singletonImpl.norneNiaApiProvider.get();
                }
                break;
            }
            case 2: {
                if (!injected) {
                    injected = true;
                    RegisterFragmentEntryPoint entryPoint = (RegisterFragmentEntryPoint) generatedComponent();
                    RegisterFragment fragment = UnsafeCasts.unsafeCast(this);
                    fragment.api = ((FragmentComponentImpl) entryPoint).singletonImpl.norneNiaApiProvider.get();
                }
                break;
            }
            case 3: {
                if (!injected) {
                    injected = true;
                    EmployerDashboardEntryPoint entryPoint = (EmployerDashboardEntryPoint) generatedComponent();
                    EmployerDashboardFragment fragment = UnsafeCasts.unsafeCast(this);
                    fragment.api = ((FragmentComponentImpl) entryPoint).singletonImpl.norneNiaApiProvider.get();
                }
                break;
            }
            default: {
                if (!injected) {
                    injected = true;
                    WorkerDashboardFragmentEntryPoint entryPoint = (WorkerDashboardFragmentEntryPoint) generatedComponent();
                    WorkerDashboardFragment fragment = UnsafeCasts.unsafeCast(this);
                    fragment.api = ((FragmentComponentImpl) entryPoint).singletonImpl.norneNiaApiProvider.get();
                }
                break;
            }
        }
    }

    /**
     * Part of the GeneratedComponentManagerHolder contract. Every kind returns the same lazily
     * created manager, which generatedComponent() also uses.
     */
    @Override
    public final GeneratedComponentManager componentManager() {
        switch (kind) {
            case 0:
                return getOrCreateComponentManager();
            case 1:
                return getOrCreateComponentManager();
            case 2:
                return getOrCreateComponentManager();
            case 3:
                return getOrCreateComponentManager();
            default:
                return getOrCreateComponentManager();
        }
    }

    /**
     * Every kind wraps the factory from super with Hilt's fragment factory and passes the parent
     * factory along, so ViewModels requested without an explicit factory go through Hilt.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (kind) {
            case 0: {
                ViewModelProvider.Factory parentFactory = super.getDefaultViewModelProviderFactory();
                return DefaultViewModelFactories.getFragmentFactory(this, parentFactory);
            }
            case 1: {
                ViewModelProvider.Factory parentFactory = super.getDefaultViewModelProviderFactory();
                return DefaultViewModelFactories.getFragmentFactory(this, parentFactory);
            }
            case 2: {
                ViewModelProvider.Factory parentFactory = super.getDefaultViewModelProviderFactory();
                return DefaultViewModelFactories.getFragmentFactory(this, parentFactory);
            }
            case 3: {
                ViewModelProvider.Factory parentFactory = super.getDefaultViewModelProviderFactory();
                return DefaultViewModelFactories.getFragmentFactory(this, parentFactory);
            }
            default: {
                ViewModelProvider.Factory parentFactory = super.getDefaultViewModelProviderFactory();
                return DefaultViewModelFactories.getFragmentFactory(this, parentFactory);
            }
        }
    }

    /**
     * Delegates to the lazily created manager, so the first call also creates it.
     * injectNorneNiaApi and the kind 0 branches of onAttach reach the component through this
     * method.
     */
    @Override
    public final Object generatedComponent() {
        switch (kind) {
            case 0:
                return getOrCreateComponentManager().generatedComponent();
            case 1:
                return getOrCreateComponentManager().generatedComponent();
            case 2:
                return getOrCreateComponentManager().generatedComponent();
            case 3:
                return getOrCreateComponentManager().generatedComponent();
            default:
                return getOrCreateComponentManager().generatedComponent();
        }
    }

    /**
     * Returns null while the host context is null, unless the fix is disabled. Example: before the
     * first attach contextFixDisabled is still false, so null is returned. After a detach with the
     * fix disabled, the wrapper cached at attach is returned. Otherwise each call returns the same
     * cached wrapper, built here if onAttach has not made it yet.
     */
    @Override
    public final Context getContext() {
        switch (kind) {
            case 0: {
                if (super.getContext() == null && !contextFixDisabled) {
                    return null;
                }
                ensureContextWrapper();
                return contextWrapper;
            }
            case 1: {
                if (super.getContext() == null && !contextFixDisabled) {
                    return null;
                }
                ensureContextWrapperAfterAttach();
                return contextWrapper;
            }
            case 2: {
                if (super.getContext() == null && !contextFixDisabled) {
                    return null;
                }
                ensureContextWrapperOnCreate();
                return contextWrapper;
            }
            case 3: {
                if (super.getContext() == null && !contextFixDisabled) {
                    return null;
                }
                ensureContextWrapperOnResume();
                return contextWrapper;
            }
            default: {
                if (super.getContext() == null && !contextFixDisabled) {
                    return null;
                }
                ensureContextWrapperLazy();
                return contextWrapper;
            }
        }
    }

    /**
     * super.onAttach runs first so that super.getContext() is set when the wrapper is built, and
     * injection comes last. Kind 0 does its own one-time lookup here instead of calling
     * injectNorneNiaApi.
     */
    @Override
    public final void onAttach(Context context) {
        switch (kind) {
            case 0: {
                super.onAttach(context);
                ensureContextWrapper();
                if (!injected) {
                    injected = true;
                    GuestFragmentEntryPoint entryPoint = (GuestFragmentEntryPoint) generatedComponent();
                    GuestFragment fragment = UnsafeCasts.unsafeCast(this);
                    // GuestFragmentEntryPoint supplies nothing to inject. The cast above throws if
                    // the component does not implement it, and getClass() throws
                    // NullPointerException if the entry point is null, so the lookup still checks
                    // the component.
                    entryPoint.getClass();
                }
                break;
            }
            case 1: {
                super.onAttach(context);
                ensureContextWrapperAfterAttach();
                injectNorneNiaApi();
                break;
            }
            case 2: {
                super.onAttach(context);
                ensureContextWrapperOnCreate();
                injectNorneNiaApi();
                break;
            }
            case 3: {
                super.onAttach(context);
                ensureContextWrapperOnResume();
                injectNorneNiaApi();
                break;
            }
            // The default branch serves the worker dashboard and any kind not listed above.
            default: {
                super.onAttach(context);
                ensureContextWrapperLazy();
                injectNorneNiaApi();
                break;
            }
        }
    }

    /**
     * Older overload: super.onAttach(Activity) only sets the flag the framework checks, so the
     * check that super was called still passes.
     */
    @Override
    public final void onAttach(Activity activity) {
        switch (kind) {
            case 0: {
                super.onAttach(activity);
                // Passes on the first attach, when no wrapper exists yet. On a later attach it
                // throws unless the cached wrapper's activity is this same activity, since the
                // ensure methods never rebuild a wrapper that already exists.
                Preconditions.checkState(
                        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper();
                if (!injected) {
                    injected = true;
                    GuestFragmentEntryPoint entryPoint = (GuestFragmentEntryPoint) generatedComponent();
                    GuestFragment fragment = UnsafeCasts.unsafeCast(this);
                    entryPoint.getClass();
                }
                break;
            }
            case 1: {
                super.onAttach(activity);
                Preconditions.checkState(
                        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // A reattach to the same activity keeps the first wrapper, and the injected flag
                // keeps the first api.
                ensureContextWrapperAfterAttach();
                injectNorneNiaApi();
                break;
            }
            case 2: {
                super.onAttach(activity);
                Preconditions.checkState(
                        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapperOnCreate();
                injectNorneNiaApi();
                break;
            }
            case 3: {
                super.onAttach(activity);
                Preconditions.checkState(
                        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapperOnResume();
                injectNorneNiaApi();
                break;
            }
            default: {
                super.onAttach(activity);
                Preconditions.checkState(
                        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapperLazy();
                injectNorneNiaApi();
                break;
            }
        }
    }
}
