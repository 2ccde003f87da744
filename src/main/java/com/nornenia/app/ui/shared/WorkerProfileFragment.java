/*
 * Shows a worker's profile: photo, contact rows, a document card, a rating card with a comment
 * input, a skills chip group and a bottom bar of buttons. onCreateView builds WorkerProfileBinding
 * from the required children and throws if any is missing. onViewCreated limits the comment input,
 * applies insets, sets the toolbar and edit-button listeners, and launches LoadProfileCoroutine in
 * the view lifecycle scope. Navigation arguments resolve lazily through args$delegate, and an
 * AuthViewModel resolves lazily through sharedViewModel$delegate. Hilt setup gives the fragment a
 * component-aware context on attach and injects the API once.
 */
package com.nornenia.app.ui.shared;

import androidx.navigation.NavArgsLazy;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelLazy;

import util.ViewUtils;

import app.binding.WorkerProfileBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import app.auth2.AuthViewModel;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.nornenia.app.data.api.NorneNiaApi;
import com.nornenia.app.data.models.WorkerProfile;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.di.FragmentComponentImpl;

import app.jobs.ui.LoadProfileCoroutine;
import app.jobs.ui.ProfileClickListener;
import app.jobs.ui.WorkerProfileFragmentArgs;
import app.jobs.ui.WorkerProfileFragmentEntryPoint;
import app.jobs.ui.WorkerProfileFragmentSource;

import fragment.EmployerFragment;

import insets.InsetsHelper;

import app.compat.TextInputs;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@AndroidEntryPoint
public final class WorkerProfileFragment extends EmployerFragment implements GeneratedComponentManagerHolder {

    /**
     * Hilt wrapper around the attached context. initializeComponentContext builds it once, and
     * getContext hands it out.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper after the base context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile and built under componentManagerLock, so concurrent callers share a single fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set in onCreateView and cleared in onDestroyView. onViewCreated re-reads it and checks it is
     * non-null before each use.
     */
    public WorkerProfileBinding binding;
    /**
     * Set by inject on the first attach.
     */
    public NorneNiaApi api;
    /**
     * Starts null; nothing shown in this class assigns it.
     */
    public WorkerProfile profile;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps inject from fetching the API more than once across repeated attaches.
     */
    public boolean injected = false;
    /**
     * Resolves WorkerProfileFragmentArgs on first access from the bundle that the
     * WorkerProfileFragmentSource producer supplies. Both this field and args refer to this one
     * lazy object, so the arguments are parsed at most once.
     */
    public final NavArgsLazy<WorkerProfileFragmentArgs> args$delegate = new NavArgsLazy<WorkerProfileFragmentArgs>(
            Reflection.getOrCreateKotlinClass(WorkerProfileFragmentArgs.class),
            new WorkerProfileFragmentSource(this, 3));
    /** The navigation arguments again, under the name the review action reads. */
    public final NavArgsLazy<WorkerProfileFragmentArgs> args = args$delegate;
    /**
     * Lazily resolved AuthViewModel; it is set up in the constructor and does nothing until first
     * read.
     */
    public final ViewModelLazy sharedViewModel$delegate;

    public WorkerProfileFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AuthViewModel.class);
        WorkerProfileFragmentSource storeProducer = new WorkerProfileFragmentSource(this, 0);
        WorkerProfileFragmentSource extrasProducer = new WorkerProfileFragmentSource(this, 1);
        WorkerProfileFragmentSource factoryProducer = new WorkerProfileFragmentSource(this, 2);
        // ViewModelLazy takes the factory producer before the extras producer, so they are passed
        // in that order even though they are created in another. Building the lazy here does not
        // touch the host, because resolution waits for first access.
        sharedViewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to container; the fragment manager attaches the returned
        // root.
        View v = inflater.inflate(2131427394, container, false);
        // Each required child is looked up in turn, with id set to its resource first. The first
        // null lookup ends the chain, and the exception after it names that resource.
        int id = 2131230854;
        MaterialCardView bottomBar = (MaterialCardView) ViewUtils.findChildViewById(v, 2131230854);
        if (bottomBar != null) {
            id = 2131230868;
            Button btnCallWorker = (Button) ViewUtils.findChildViewById(v, 2131230868);
            if (btnCallWorker != null) {
                id = 2131230890;
                // hireButton and submitButton are cast to AppCompatButton and the other buttons to
                // Button. Each cast must match the view class in the layout, or ClassCastException
                // is thrown instead of the missing-view error.
                AppCompatButton hireButton = (AppCompatButton) ViewUtils.findChildViewById(v, 2131230890);
                if (hireButton != null) {
                    id = 2131230914;
                    Button contactButton = (Button) ViewUtils.findChildViewById(v, 2131230914);
                    if (contactButton != null) {
                        id = 2131230927;
                        AppCompatButton submitButton = (AppCompatButton) ViewUtils.findChildViewById(v, 2131230927);
                        if (submitButton != null) {
                            id = 2131230934;
                            TextView btnViewDocument = (TextView) ViewUtils.findChildViewById(v, 2131230934);
                            if (btnViewDocument != null) {
                                id = 2131230942;
                                // The document and rating cards, like the bottom bar, must be
                                // MaterialCardView in the layout for these casts to pass.
                                MaterialCardView cardContact = (MaterialCardView) ViewUtils.findChildViewById(v, 2131230942);
                                if (cardContact != null) {
                                    id = 2131230943;
                                    MaterialCardView cardDocument = (MaterialCardView) ViewUtils.findChildViewById(v, 2131230943);
                                    if (cardDocument != null) {
                                        id = 2131230948;
                                        MaterialCardView cardRating = (MaterialCardView) ViewUtils.findChildViewById(v, 2131230948);
                                        if (cardRating != null) {
                                            id = 2131230970;
                                            ChipGroup chipGroupSkills = (ChipGroup) ViewUtils.findChildViewById(v, 2131230970);
                                            if (chipGroupSkills != null) {
                                                id = 2131231087;
                                                // commentInput is the field whose length limit
                                                // onViewCreated sets to 500.
                                                EditText commentInput = (EditText) ViewUtils.findChildViewById(v, 2131231087);
                                                if (commentInput != null) {
                                                    id = 2131231155;
                                                    ShapeableImageView ivWorkerPhoto = (ShapeableImageView) ViewUtils.findChildViewById(v, 2131231155);
                                                    if (ivWorkerPhoto != null) {
                                                        id = 2131231344;
                                                        RatingBar ratingBar = (RatingBar) ViewUtils.findChildViewById(v, 2131231344);
                                                        if (ratingBar != null) {
                                                            id = 2131231360;
                                                            // The email, name and phone rows are containers cast
                                                            // to LinearLayout; the binding keeps them alongside
                                                            // their text views.
                                                            LinearLayout rowEmail = (LinearLayout) ViewUtils.findChildViewById(v, 2131231360);
                                                            if (rowEmail != null) {
                                                                id = 2131231361;
                                                                LinearLayout rowName = (LinearLayout) ViewUtils.findChildViewById(v, 2131231361);
                                                                if (rowName != null) {
                                                                    id = 2131231362;
                                                                    LinearLayout rowPhone = (LinearLayout) ViewUtils.findChildViewById(v, 2131231362);
                                                                    if (rowPhone != null) {
                                                                        id = 2131231524;
                                                                        // The toolbar found here is the one onViewCreated
                                                                        // gives its navigation listener.
                                                                        Toolbar toolbar = (Toolbar) ViewUtils.findChildViewById(v, 2131231524);
                                                                        if (toolbar != null) {
                                                                            id = 2131231562;
                                                                            TextView tvCategory = (TextView) ViewUtils.findChildViewById(v, 2131231562);
                                                                            if (tvCategory != null) {
                                                                                id = 2131231567;
                                                                                TextView tvContactEmail = (TextView) ViewUtils.findChildViewById(v, 2131231567);
                                                                                if (tvContactEmail != null) {
                                                                                    id = 2131231569;
                                                                                    TextView tvContactName = (TextView) ViewUtils.findChildViewById(v, 2131231569);
                                                                                    if (tvContactName != null) {
                                                                                        id = 2131231571;
                                                                                        TextView tvContactStatus = (TextView) ViewUtils.findChildViewById(v, 2131231571);
                                                                                        if (tvContactStatus != null) {
                                                                                            id = 2131231578;
                                                                                            TextView tvDocument = (TextView) ViewUtils.findChildViewById(v, 2131231578);
                                                                                            if (tvDocument != null) {
                                                                                                id = 2131231598;
                                                                                                TextView tvLocation = (TextView) ViewUtils.findChildViewById(v, 2131231598);
                                                                                                if (tvLocation != null) {
                                                                                                    id = 2131231643;
                                                                                                    TextView tvRate = (TextView) ViewUtils.findChildViewById(v, 2131231643);
                                                                                                    if (tvRate != null) {
                                                                                                        id = 2131231644;
                                                                                                        // This child is only checked for presence; it is
                                                                                                        // neither kept nor passed to the binding, yet a
                                                                                                        // missing one still fails the view creation.
                                                                                                        if ((TextView) ViewUtils.findChildViewById(v, 2131231644) != null) {
                                                                                                            id = 2131231673;
                                                                                                            TextView tvWorkerName = (TextView) ViewUtils.findChildViewById(v, 2131231673);
                                                                                                            if (tvWorkerName != null) {
                                                                                                                id = 2131231675;
                                                                                                                TextView tvWorkerPhone = (TextView) ViewUtils.findChildViewById(v, 2131231675);
                                                                                                                if (tvWorkerPhone != null) {
                                                                                                                    // The binding takes the root cast to
                                                                                                                    // CoordinatorLayout followed by every child found
                                                                                                                    // above, in lookup order.
                                                                                                                    binding = new WorkerProfileBinding((CoordinatorLayout) v, bottomBar, btnCallWorker, hireButton, contactButton, submitButton, btnViewDocument, cardContact, cardDocument, cardRating, chipGroupSkills, commentInput, ivWorkerPhoto, ratingBar, rowEmail, rowName, rowPhone, toolbar, tvCategory, tvContactEmail, tvContactName, tvContactStatus, tvDocument, tvLocation, tvRate, tvWorkerName, tvWorkerPhone);
                                                                                                                    Intrinsics.checkNotNullExpressionValue(v, "getRoot(...)");
                                                                                                                    // The same root passed to the binding is returned as
                                                                                                                    // the fragment's view.
                                                                                                                    return (CoordinatorLayout) v;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id of the failed lookup into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views while the fragment itself may live on.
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
        WorkerProfileBinding binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        // Passes 500 as the length limit for the comment input, before any other setup.
        TextInputs.limitInputLength(binding1.commentInput, 500);
        WorkerProfileBinding binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        // Top insets go on the root's first child rather than on the root itself. getChildAt
        // returns null for a root with no children, and the check that follows turns that into an
        // exception.
        View view2 = binding2.root.getChildAt(0);
        Intrinsics.checkNotNullExpressionValue(view2, "getChildAt(...)");
        InsetsHelper.applyTopInsets(view2);
        WorkerProfileBinding binding3 = binding;
        Intrinsics.checkNotNull(binding3);
        InsetsHelper.applyBottomInsets(binding3.avatarImage);
        WorkerProfileBinding binding4 = binding;
        Intrinsics.checkNotNull(binding4);
        // The toolbar navigation and the edit button both use a ProfileClickListener built with
        // this fragment; the two differ only in the number passed.
        binding4.toolbar.setNavigationOnClickListener(new ProfileClickListener(this, 0));
        // The load runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed. getViewLifecycleOwner throws if no view exists.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadProfileCoroutine(this).invoke(continuation));
        WorkerProfileBinding binding5 = binding;
        Intrinsics.checkNotNull(binding5);
        binding5.editBtn.setOnClickListener(new ProfileClickListener(this, 1));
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
     * Only the first call builds the wrapper and reads the fix flag, both from the base context at
     * that moment; later calls change nothing.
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
            // generatedComponent creates the manager on first use. The API then comes from the
            // singleton component's apiProvider through the FragmentComponentImpl cast.
            WorkerProfileFragmentEntryPoint entryPoint = (WorkerProfileFragmentEntryPoint) generatedComponent();
            ((WorkerProfileFragment) UnsafeCasts.unsafeCast(this)).api =
                    (NorneNiaApi) ((FragmentComponentImpl) entryPoint).singletonComponent.apiProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily built manager, so the first call here also creates it.
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once the base context is gone, null is returned unless the fix flag is disabled, in
        // which case the wrapper is still returned.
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
        // make repeated calls do nothing.
        initializeComponentContext();
        inject();
    }
}
