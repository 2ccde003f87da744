/*
 * Shows a form for posting a job and fills its three dropdowns from fixed lists: categories,
 * cities and pay basis. It also starts LoadPostJobOptionsCoroutine in the view lifecycle scope,
 * and wires the toolbar and five buttons to PostJobClickListener instances. Permission requests,
 * image picking and photo capture go through launchers registered in the constructor, each
 * reporting to a PostJobResultCallback chosen by index. The fragment reports the outcome of a
 * submission through showPostResult. Hilt wiring shares state between onAttach, getContext and
 * inject: a context wrapper is built once, then the api field is injected once from the generated
 * component.
 */
package com.nornenia.app.ui.employer;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;

import databinding.FragmentPostJobBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import app.auth2.ErrorClearingWatcher;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nornenia.app.data.api.NorneNiaApi;

import app.employer.coroutines.LoadPostJobOptionsCoroutine;
import app.employer.coroutines.PostJobClickListener;
import app.employer.coroutines.PostJobEntryPoint;
import app.employer.coroutines.PostJobOwnerProvider;
import app.employer.coroutines.PostJobProvider;
import app.employer.coroutines.PostJobResultCallback;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.jobs.ui.JobRequestViewModel;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;
import fragment.EmployerFragment;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import java.util.List;

import androidx.navigation.fragment.NavHostFragment;
import insets.InsetsHelper;

import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

import app.di.FragmentComponentImpl;

/**
 * Hilt reaches the generated component through the GeneratedComponentManagerHolder interface, so
 * generatedComponent and componentManager must keep returning the same manager for the fragment's
 * whole life.
 */
@AndroidEntryPoint
public final class PostJobFragment extends EmployerFragment implements GeneratedComponentManagerHolder {

    /**
     * Wrapper around the host context, built once by initializeComponentContext and returned by
     * getContext from then on.
     */
    public ContextWrapper componentContext;
    public boolean getContextFixDisabled;
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager, which the
     * double-checked locking in componentManager relies on.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    /**
     * Valid only between onCreateView and onDestroyView; onDestroyView sets it back to null.
     */
    public FragmentPostJobBinding binding;
    public NorneNiaApi api;
    public Uri imageUri;
    public final Object componentManagerLock = new Object();
    /**
     * Guard that makes inject run its body at most once, even though both onAttach overloads call
     * it.
     */
    public boolean injected = false;
    /**
     * The JobRequestViewModel is created on first getValue, using the store, factory and extras
     * producers passed below.
     */
    public final ViewModelLazy viewModel;

    public final Lazy locationResolver;
    public final Lazy photoCaptureHelper;

    public List<String> categories;

    public List<String> cities;

    public final ActivityResultLauncher locationPermissionLauncher;

    public final ActivityResultLauncher requestPermissionLauncher;

    public final ActivityResultLauncher pickImageLauncher;

    public final ActivityResultLauncher takePhotoLauncher;

    public PostJobFragment() {
        // ViewModelLazy takes its producers in the order class, store, factory, extras, so the
        // PostJobOwnerProvider index given to each one must match that position.
        KClass viewModelClass = JvmClassMappingKt.getKotlinClass(JobRequestViewModel.class);
        PostJobOwnerProvider storeProducer = new PostJobOwnerProvider(this, 0);
        PostJobOwnerProvider extrasProducer = new PostJobOwnerProvider(this, 1);
        PostJobOwnerProvider factoryProducer = new PostJobOwnerProvider(this, 2);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        PostJobProvider locationResolverProvider = new PostJobProvider(this, 0);
        // Both are built on first access, not at construction.
        locationResolver = kotlin.LazyKt.lazy(locationResolverProvider);
        PostJobProvider photoCaptureHelperProvider = new PostJobProvider(this, 1);
        photoCaptureHelper = kotlin.LazyKt.lazy(photoCaptureHelperProvider);
        // Adapter items for emailDropdown in onViewCreated; the list order is the order shown to
        // the user.
        categories = CollectionsKt.listOf(new String[]{
                "Construction", "Events", "Logistics", "Food & Beverage",
                "Office", "Cleaning", "Security", "Driving", "Agriculture",
                "Plumbing", "Electrical", "Carpentry", "Painting", "Welding",
                "IT/Tech", "Delivery", "Other"
        });
        // Adapter items for nameDropdown in onViewCreated.
        cities = CollectionsKt.listOf(new String[]{
                "Ernakulam", "Kochi", "Aluva", "Angamaly", "Thrissur",
                "Kottayam", "Trivandrum", "Calicut", "Palakkad", "Kannur"
        });
        // registerForActivityResult must be called before the fragment is created, so all four
        // launchers are registered here rather than in onViewCreated. The index passed to each
        // PostJobResultCallback picks its handling: multiple permissions use 2, a single
        // permission 3, media picking 0 and the started activity 1.
        locationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PostJobResultCallback(this, 2));
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PostJobResultCallback(this, 3));
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new PostJobResultCallback(this, 0));
        takePhotoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PostJobResultCallback(this, 1));
    }

    /**
     * Static form that takes the fragment explicitly; the instance overload below forwards to it.
     */
    public static final void showPostResult(PostJobFragment fragment, boolean success, String message) {
        if (success) {
            // On success it shows a long toast, writes a nav id into the view model, then leaves
            // the screen by popping the back stack.
            Toast.makeText(fragment.requireContext(), "Job posted! Pending admin approval.", Toast.LENGTH_LONG).show();
            ((JobRequestViewModel) fragment.viewModel.getValue()).selectedNavId = 2131231277;
            NavHostFragment.findNavController(fragment).popBackStack();
        } else {
            // A null message falls back to "Submission failed". deleteButton is then enabled again
            // and given the label "Post Job Now". Because this touches binding, it must not run
            // after onDestroyView.
            Toast.makeText(fragment.requireContext(), message == null ? "Submission failed" : message, Toast.LENGTH_SHORT).show();
            fragment.binding.deleteButton.setEnabled(true);
            fragment.binding.deleteButton.setText("Post Job Now");
        }
    }

    /** The same on this fragment; PostJobTask reports its outcome through it. */
    public final void showPostResult(boolean success, String message) {
        showPostResult(this, success, message);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /** Inflates and binds the form; the saved state plays no part in it. */
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false; the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(2131427390, container, false);
        int missingId;
        // Every required child view must be present; otherwise report the first missing ID.
        found:
        {
            // missingId is set before each lookup, so a break leaves it holding the ID of the
            // first view that was not found. For example, if the third lookup fails, the exception
            // names the third ID and the lookups after it never run.
            missingId = 2131230736;
            AutoCompleteTextView categoryDropdown = (AutoCompleteTextView) ViewBindings.findChildViewById(view, 2131230736);
            if (categoryDropdown == null) break found;
            missingId = 2131230738;
            AutoCompleteTextView locationDropdown = (AutoCompleteTextView) ViewBindings.findChildViewById(view, 2131230738);
            if (locationDropdown == null) break found;
            missingId = 2131230740;
            AutoCompleteTextView payBasisDropdown = (AutoCompleteTextView) ViewBindings.findChildViewById(view, 2131230740);
            if (payBasisDropdown == null) break found;
            missingId = 2131230887;
            ImageButton useLocationButton = (ImageButton) ViewBindings.findChildViewById(view, 2131230887);
            if (useLocationButton == null) break found;
            missingId = 2131230900;
            MaterialButton addPhotoButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131230900);
            if (addPhotoButton == null) break found;
            missingId = 2131230911;
            MaterialButton removeImageButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131230911);
            if (removeImageButton == null) break found;
            missingId = 2131230925;
            Button submitButton = (Button) ViewBindings.findChildViewById(view, 2131230925);
            if (submitButton == null) break found;
            missingId = 2131231070;
            TextInputEditText descriptionInput = (TextInputEditText) ViewBindings.findChildViewById(view, 2131231070);
            if (descriptionInput == null) break found;
            missingId = 2131231072;
            TextInputEditText rateInput = (TextInputEditText) ViewBindings.findChildViewById(view, 2131231072);
            if (rateInput == null) break found;
            missingId = 2131231075;
            TextInputEditText skillsInput = (TextInputEditText) ViewBindings.findChildViewById(view, 2131231075);
            if (skillsInput == null) break found;
            missingId = 2131231077;
            TextInputEditText slotsInput = (TextInputEditText) ViewBindings.findChildViewById(view, 2131231077);
            if (slotsInput == null) break found;
            missingId = 2131231079;
            TextInputEditText titleInput = (TextInputEditText) ViewBindings.findChildViewById(view, 2131231079);
            if (titleInput == null) break found;
            missingId = 2131231083;
            TextInputEditText neededByInput = (TextInputEditText) ViewBindings.findChildViewById(view, 2131231083);
            if (neededByInput == null) break found;
            missingId = 2131231159;
            ImageView imagePreview = (ImageView) ViewBindings.findChildViewById(view, 2131231159);
            if (imagePreview == null) break found;
            missingId = 2131231489;
            TextInputLayout categoryLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131231489);
            if (categoryLayout == null) break found;
            missingId = 2131231498;
            TextInputLayout descriptionLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131231498);
            if (descriptionLayout == null) break found;
            missingId = 2131231500;
            TextInputLayout rateLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131231500);
            if (rateLayout == null) break found;
            missingId = 2131231502;
            TextInputLayout skillsLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131231502);
            if (skillsLayout == null) break found;
            missingId = 2131231504;
            TextInputLayout slotsLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131231504);
            if (slotsLayout == null) break found;
            missingId = 2131231506;
            TextInputLayout titleLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131231506);
            if (titleLayout == null) break found;
            missingId = 2131231508;
            TextInputLayout locationLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131231508);
            if (locationLayout == null) break found;
            missingId = 2131231511;
            TextInputLayout neededByLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131231511);
            if (neededByLayout == null) break found;
            missingId = 2131231513;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, 2131231513) == null) break found;
            missingId = 2131231524;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131231524);
            if (toolbar == null) break found;
            // The root is cast to LinearLayout, so the layout's top element must be a LinearLayout
            // or this throws ClassCastException.
            LinearLayout root = (LinearLayout) view;
            this.binding = new FragmentPostJobBinding(root,
                    categoryDropdown, locationDropdown, payBasisDropdown, useLocationButton, addPhotoButton,
                    removeImageButton, submitButton, descriptionInput, rateInput, skillsInput,
                    slotsInput, titleInput, neededByInput, imagePreview, categoryLayout,
                    descriptionLayout, rateLayout, skillsLayout, slotsLayout,
                    titleLayout, locationLayout, neededByLayout, toolbar);
            return root;
        }
        // Reached only through a break. The resource name of the missing ID goes into the message
        // so the failing view can be identified.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance lives on, for example on the back stack.
        binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a component context wrapper means views inflated for this
        // fragment get the Hilt-wrapped context instead of the bare activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }

    /** Sets up the form's views; the saved state plays no part in it. */
    public final void onViewCreated(View view) {
        // Top system insets are applied to the toolbar so that it sits below the status bar.
        InsetsHelper.applyTopInsets(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new PostJobClickListener(this, 0));
        // Each dropdown gets a new ArrayAdapter that uses the same item layout; the pay basis
        // choices are created inline.
        binding.emailDropdown.setAdapter(new ArrayAdapter<>(requireContext(), 2131427412, categories));
        binding.nameDropdown.setAdapter(new ArrayAdapter<>(requireContext(), 2131427412, cities));
        binding.typeDropdown.setAdapter(new ArrayAdapter<>(requireContext(), 2131427412,
                CollectionsKt.listOf(new String[]{"daily", "hourly", "weekly", "monthly", "fixed"})));
        // Launched in the view lifecycle scope, not the fragment's, so the coroutine is cancelled
        // when the view is destroyed and cannot run against a null binding.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadPostJobOptionsCoroutine(this));
        // Maximum input lengths
        forms.TextFields.limitInputLength(binding.tagInput, 80);
        forms.TextFields.limitInputLength(binding.emailDropdown, 100);
        forms.TextFields.limitInputLength(binding.nameDropdown, 100);
        forms.TextFields.limitInputLength(binding.emailInput, 10);
        forms.TextFields.limitInputLength(binding.noteInput, 3);
        forms.TextFields.limitInputLength(binding.phoneInput, 200);
        forms.TextFields.limitInputLength(binding.nameInput, 1000);
        // Each listed layout's EditText gets an ErrorClearingWatcher built with that layout and
        // index 2. getEditText can return null, so a layout without an EditText is skipped instead
        // of throwing.
        for (TextInputLayout field : (List<TextInputLayout>) CollectionsKt.listOf(new TextInputLayout[]{
                binding.urlLayout, binding.nameLayout, binding.typeLayout,
                binding.phoneLayout, binding.tagLayout,
                binding.noteLayout, binding.amountLayout})) {
            TextView editText = field.getEditText();
            if (editText != null) {
                editText.addTextChangedListener(new ErrorClearingWatcher(field, 2));
            }
        }
        // PostJobClickListener indices 1 to 5 pick the action for each control, and 0 is used by
        // the toolbar's navigation click above.
        binding.urlInput.setOnClickListener(new PostJobClickListener(this, 1));
        binding.deleteButton.setOnClickListener(new PostJobClickListener(this, 2));
        binding.clearButton.setOnClickListener(new PostJobClickListener(this, 3));
        binding.saveButton.setOnClickListener(new PostJobClickListener(this, 4));
        binding.cancelButton.setOnClickListener(new PostJobClickListener(this, 5));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the first null check avoids taking the lock once the manager
        // exists, and the second stops two threads that both passed the first check from each
        // creating a manager.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    public final void initializeComponentContext() {
        // Runs its body only once, and must run after attach, because it wraps super.getContext().
        // The fix flag is read from that same context at the same time.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The generated component is cast to the entry point and then to
            // FragmentComponentImpl, and api is fetched from that component's singleton api
            // provider. The cast fails at runtime if the component is of another type.
            PostJobEntryPoint entryPoint = (PostJobEntryPoint) generatedComponent();
            ((PostJobFragment) UnsafeCasts.unsafeCast(this)).api =
                    (NorneNiaApi) ((FragmentComponentImpl) entryPoint).singletonComponent.apiProvider.get();
        }
    }

    /**
     * Shows the given image, renames saveButton to "Change Photo" and makes cancelButton visible.
     * It does not store the uri in imageUri.
     */
    public final void showImagePreview(Uri uri) {
        binding.iconView.setImageURI(uri);
        binding.iconView.setVisibility(View.VISIBLE);
        binding.saveButton.setText("Change Photo");
        binding.cancelButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt-provided view models, including the
        // JobRequestViewModel created by viewModel, can be built; other cases go to the wrapped
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the fix flag is set. In that case it returns the
        // wrapper kept from an earlier attach.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Both overloads go through super.
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A wrapper that already exists must belong to the same activity. Reattaching to a
        // different activity fails here with the given message, because the stored wrapper and
        // injected api would still point at the old one.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // When the host has an activity, the framework's onAttach(Context) also calls this
        // overload, so these calls can run twice in one attach. The null check and the injected
        // flag make the second run do nothing.
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // The Context overload covers hosts without an activity, where the Activity overload is
        // never called.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

}
