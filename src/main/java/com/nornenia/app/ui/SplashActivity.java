/*
 * Runs the app's launch screen under Hilt. It installs the system splash screen, inflates the
 * layout and looks up eight required views, and plays staggered entrance animations. It then loads
 * the current user through an AuthViewModel and starts a coroutine in the lifecycle scope. The
 * binding field is set once in onCreate and read by navigateByRole, so that method must run only
 * after onCreate has bound the views. navigateByRole turns the user's role into a destination
 * string and fades the whole screen out before handing that string to a NavigationRunnable. The
 * Hilt component manager is created lazily on first request, and the saved-state holder it
 * supplies is cleared in onDestroy.
 */
package com.nornenia.app.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelLazy;

import core.NavigationRunnable;
import androidx.core.splashscreen.SplashScreen;

import util.Helpers;

import app.binding.ItemCardBinding;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import app.handlers.CallbackDispatcher;
import handlers.ContextListener;
import handlers.SplashProvider;
import app.ui.handlers.SplashStartCoroutine;
import app.ui.handlers.StateObserver;

import androidx.activity.EdgeToEdge;

import app.auth2.AuthViewModel;

import com.nornenia.app.data.models.User;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import base.BaseActivity;

import predicates.KeepCondition;

import actions.FadeEndAction;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread skipping the lock in componentManager() sees a fully built manager
     * and not a half-published reference.
     */
    public volatile ActivityComponentManager activityComponentManager;
    /**
     * Guards the one-time creation of activityComponentManager.
     */
    public final Object componentManagerLock;
    /**
     * Stays null unless the application implements GeneratedComponentManager, which is why
     * onDestroy checks for null before clearing it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Holds the AuthViewModel. Nothing is created until the first getValue() call in onCreate.
     */
    public final ViewModelLazy viewModel;
    /**
     * Null until onCreate has found every required view. Each reader throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public ItemCardBinding binding;
    public boolean injected;
    public static final int initialState = 0;

    public SplashActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered in the constructor so the listener is in place before the activity receives
        // its context.
        addOnContextAvailableListener(new ContextListener(this, 1));
        SplashProvider factoryProducer = new SplashProvider(this, 0);
        // By ViewModelLazy's parameter order, SplashProvider index 1 supplies the store, index 0
        // the factory and index 2 the creation extras.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AuthViewModel.class), new SplashProvider(this, 1), factoryProducer, new SplashProvider(this, 2));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the platform default, so view models requested by this
        // activity go through Hilt, with the default as its delegate.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked lazy creation of the component manager
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each building a manager.
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager, creating it first if componentManager() has not run yet.
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);

        // installSplashScreen must run before super.onCreate, which happens later inside
        // onCreateWithSavedState.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);

        // The system splash stays on screen for as long as the KeepCondition returns true.
        splashScreen.setKeepOnScreenCondition(new KeepCondition(12));

        onCreateWithSavedState(savedInstanceState);

        // Inflated without a parent and not attached. setContentView attaches it once every view
        // has been found.
        View rootView = getLayoutInflater().inflate(2131427357, null, false);

        // fetchedId always holds the id currently being looked up, so when a lookup returns null
        // the error path below can name that view.
        int fetchedId = 2131231030;
        View dot1 = Helpers.findChildViewById(rootView, 2131231030);

        if (dot1 != null) {
            fetchedId = 2131231031;
            View dot2 = Helpers.findChildViewById(rootView, 2131231031);

            if (dot2 != null) {
                fetchedId = 2131231032;
                View dot3 = Helpers.findChildViewById(rootView, 2131231032);

                if (dot3 != null) {
                    fetchedId = 2131231153;
                    ImageView logoImageView = (ImageView) Helpers.findChildViewById(rootView, 2131231153);

                    if (logoImageView != null) {
                        fetchedId = 2131231201;
                        LinearLayout loadingLayout = (LinearLayout) Helpers.findChildViewById(rootView, 2131231201);

                        if (loadingLayout != null) {
                            fetchedId = 2131231543;
                            TextView appNameView = (TextView) Helpers.findChildViewById(rootView, 2131231543);

                            if (appNameView != null) {
                                fetchedId = 2131231661;
                                TextView taglineView = (TextView) Helpers.findChildViewById(rootView, 2131231661);

                                if (taglineView != null) {
                                    fetchedId = 2131231672;
                                    TextView versionView = (TextView) Helpers.findChildViewById(rootView, 2131231672);

                                    if (versionView != null) {
                                        // The layout root is cast to ConstraintLayout, and any
                                        // other root type throws ClassCastException here.
                                        ConstraintLayout mainContainer = (ConstraintLayout) rootView;

                                        ItemCardBinding itemCardBinding = new ItemCardBinding(
                                                mainContainer,
                                                dot1,
                                                dot2,
                                                dot3,
                                                logoImageView,
                                                loadingLayout,
                                                appNameView,
                                                taglineView,
                                                versionView
                                        );

                                        // Stored before the animations run, since the animations
                                        // below and navigateByRole reach views through this field.
                                        this.binding = itemCardBinding;

                                        setContentView(mainContainer);

                                        // Staggered entrance animations
                                        Object bindingForLogo = binding;
                                        // binding was assigned just above, so this check and the
                                        // four like it below pass on this path.
                                        if (bindingForLogo == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        View logoImage = ((ItemCardBinding) bindingForLogo).logo;

                                        var logo = logoImage;

                                        // The logo starts invisible at 80% scale and grows to full
                                        // size and opacity over 600 ms, beginning 100 ms in, so it
                                        // finishes at 700 ms.
                                        logo.setScaleX(0.8f);
                                        logo.setScaleY(0.8f);
                                        logo.setAlpha(0.0f);

                                        logo.animate()
                                                .scaleX(1.0f)
                                                .scaleY(1.0f)
                                                .alpha(1.0f)
                                                .setDuration(600L)
                                                .setStartDelay(100L)
                                                .start();

                                        Object bindingForAppName = binding;
                                        if (bindingForAppName == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        View appNameText = ((ItemCardBinding) bindingForAppName).title;

                                        var appName = appNameText;

                                        appName.setAlpha(0.0f);
                                        // The app name fades in from 500 ms to 900 ms, overlapping
                                        // the end of the logo animation.
                                        appName.animate()
                                                .alpha(1.0f)
                                                .setDuration(400L)
                                                .setStartDelay(500L)
                                                .start();

                                        Object bindingForTagline = binding;
                                        if (bindingForTagline == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        View tagline = ((ItemCardBinding) bindingForTagline).date;

                                        tagline.setAlpha(0.0f);
                                        // The tagline stops at 0.75 alpha rather than full
                                        // opacity, fading from 700 ms to 1100 ms.
                                        tagline.animate()
                                                .alpha(0.75f)
                                                .setDuration(400L)
                                                .setStartDelay(700L)
                                                .start();

                                        Object bindingForLoading = binding;
                                        if (bindingForLoading == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        View loading = ((ItemCardBinding) bindingForLoading).footer;

                                        loading.setAlpha(0.0f);
                                        // Only this animation carries an end action, so the
                                        // FadeEndAction runs once the loading row finishes at 900
                                        // + 300 = 1200 ms.
                                        loading.animate()
                                                .alpha(1.0f)
                                                .setDuration(300L)
                                                .setStartDelay(900L)
                                                .withEndAction(new FadeEndAction(6, this))
                                                .start();

                                        Object bindingForVersion = binding;
                                        if (bindingForVersion == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        View version = ((ItemCardBinding) bindingForVersion).price;

                                        version.setAlpha(0.0f);
                                        // The version text ends at 0.45 alpha, on the same 900 to
                                        // 1200 ms window as the loading row.
                                        version.animate()
                                                .alpha(0.45f)
                                                .setDuration(300L)
                                                .setStartDelay(900L)
                                                .start();

                                        // Load the current user and react to it
                                        ViewModelLazy stableLazy = (viewModel);
                                        ((AuthViewModel) stableLazy.getValue()).loadUser();

                                        // One BooleanRef is shared by the user observer's callback
                                        // and the coroutine below, so both read and write the same
                                        // flag.
                                        var userRef = new Ref.BooleanRef();

                                        // ViewModelLazy caches the instance after the first call,
                                        // so this is the same AuthViewModel that loadUser was just
                                        // called on.
                                        AuthViewModel vm = (AuthViewModel) stableLazy.getValue();
                                        CallbackDispatcher navigateCallback = new CallbackDispatcher(userRef, 2, this);
                                        StateObserver navigateOnLoad = new StateObserver(1, navigateCallback);

                                        // Observed with the activity as owner, so callbacks stop
                                        // when it is destroyed. If loadUser has already set a
                                        // value, LiveData still delivers the latest one to this
                                        // new observer.
                                        vm.user.observe(this, navigateOnLoad);

                                        // lifecycleScope is cancelled when the activity is
                                        // destroyed, so this coroutine does not outlive the
                                        // screen.
                                        BuildersKt.launch(
                                                LifecycleOwnerKt.getLifecycleScope(this),
                                                EmptyCoroutineContext.INSTANCE,
                                                CoroutineStart.DEFAULT,
                                                new SplashStartCoroutine(userRef, this)
                                        );

                                        // Returning here skips the missing-view error below, which
                                        // is reached only when some lookup returned null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reports the missing view by its resource name. For example, if only the second dot
        // is missing, fetchedId still holds the second id.
        String resourceName = rootView.getResources().getResourceName(fetchedId);
        String missingViewMessage = "Missing required view with ID: ".concat(resourceName);
        NullPointerException exception = new NullPointerException(missingViewMessage);

        throw exception;
    }

    /**
     * Runs the framework onCreate first. Only when the application is a Hilt
     * GeneratedComponentManager does it then take the saved-state holder from the component
     * manager.
     */
    public final void onCreateWithSavedState(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is refilled with this activity's default view model creation
            // extras.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is null when the application is not a GeneratedComponentManager, so it is
        // cleared only if it was set.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }

    /**
     * Chooses the destination string from the user. A worker gives "worker", an employer gives
     * "employer", and a null user or one with neither role gives "role_select". isWorker is tested
     * first, so a user for whom both checks are true goes to "worker".
     */
    public final void navigateByRole(User user) {
        String action = "role_select";
        if (user != null && user.isWorker()) {
            action = "worker";
        } else if (user != null && user.isEmployer()) {
            action = "employer";
        }

        String finalAction = action;

        ItemCardBinding currentBinding = binding;
        // Throws if called before onCreate has bound the views, since the fade needs the root
        // view.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        View root = currentBinding.root;

        // The whole screen fades to transparent over 250 ms, and the NavigationRunnable with the
        // chosen string runs only after that fade ends.
        root.animate()
                .alpha(0.0F)
                .setDuration(250L)
                .withEndAction(
                        new NavigationRunnable(
                                this,
                                4,
                                finalAction
                        )
                )
                .start();
    }
}
