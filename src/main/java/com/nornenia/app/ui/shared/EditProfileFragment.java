/*
 * Lets the current user edit profile fields, change the avatar and handle document names, using an
 * AuthViewModel for the user and an injected NorneNiaApi. The constructor prepares a lazy view
 * model, a lazy photo helper and four activity-result launchers. onCreateView builds the
 * EditorBinding, and onViewCreated caps field lengths, fills the fields from the user and wires
 * six EditProfileClickListener instances. uploadFile previews an image uri, shows an uploading
 * hint, disables the confirm button and hands the work to a coroutine on the view lifecycle scope.
 * toPdfFileName and getDisplayName turn a document into a file name, showError writes a marked
 * message to the hint, and inject sets api once on attach.
 */
package com.nornenia.app.ui.shared;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;

import app.auth2.AuthViewModel;

import app.binding.EditorBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.provider.OpenableColumns;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.nornenia.app.data.api.NorneNiaApi;
import com.nornenia.app.data.models.User;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.jobs.ui.EditProfileClickListener;
import app.jobs.ui.ProfileResultCallback;
import app.jobs.ui.FragmentOwnerLambda;
import app.jobs.ui.ProfilePhotoUploadCoroutine;
import app.jobs.ui.EditProfileEntryPoint;
import app.jobs.ui.PhotoHelperSupplier;

import app.di.FragmentComponentImpl;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.compat.TextInputs;
import insets.InsetsHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.regex.Pattern;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

@AndroidEntryPoint
public final class EditProfileFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean getContextFixDisabled;
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Set in onCreateView and cleared in onDestroyView; showError checks it for null, while the
     * other methods assert it is present.
     */
    public EditorBinding binding;
    /**
     * Null until inject runs in the first onAttach, then filled from the singleton component's
     * provider.
     */
    public NorneNiaApi api;
    public Uri selectedUri;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Created on the first getValue, which onViewCreated triggers; the producers from the
     * constructor supply its store, factory and extras.
     */
    public final ViewModelLazy<AuthViewModel> viewModel;
    public final Lazy photoCaptureHelper;
    public final ActivityResultLauncher pickPdfLauncher;
    public final ActivityResultLauncher requestPermissionLauncher;
    public final ActivityResultLauncher pickImageLauncher;
    public final ActivityResultLauncher takePhotoLauncher;

    /**
     * The launchers are registered here because AndroidX requires registerForActivityResult before
     * the fragment is created; calling it once the fragment is already created throws
     * IllegalStateException.
     */
    public EditProfileFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AuthViewModel.class);
        FragmentOwnerLambda storeProducer = new FragmentOwnerLambda(this, 0);
        FragmentOwnerLambda extrasProducer = new FragmentOwnerLambda(this, 1);
        FragmentOwnerLambda factoryProducer = new FragmentOwnerLambda(this, 2);
        // ViewModelLazy takes the store, factory and extras producers in that order, so the
        // lambdas with indexes 0, 2 and 1 fill those roles.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        final PhotoHelperSupplier photoCaptureHelperProvider = new PhotoHelperSupplier(1, this);
        // The supplier runs only on first access to photoCaptureHelper, not during construction.
        this.photoCaptureHelper = LazyKt.lazy(photoCaptureHelperProvider);
        // Each callback pairs this fragment with its own index: 1 for the opened document, 2 for
        // the permission answer, 3 for the picked visual media and 0 for the started activity's
        // result.
        this.pickPdfLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new ProfileResultCallback(this, 1));
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        this.requestPermissionLauncher = registerForActivityResult(contract, new ProfileResultCallback(this, 2));
        ActivityResultContracts.PickVisualMedia contract2 = new ActivityResultContracts.PickVisualMedia();
        this.pickImageLauncher = registerForActivityResult(contract2, new ProfileResultCallback(this, 3));
        ActivityResultContracts.StartActivityForResult contract3 = new ActivityResultContracts.StartActivityForResult();
        this.takePhotoLauncher = registerForActivityResult(contract3, new ProfileResultCallback(this, 0));
    }

    // Drops the extension, replaces unsafe characters, caps the length and appends ".pdf".
    public static final String toPdfFileName(EditProfileFragment fragment, String raw) {
        fragment.getClass();
        // Only the last extension is cut: "My Résumé.v2.pdf" becomes "My Résumé.v2", and the dot
        // that remains is then replaced like any other character.
        int dot = raw.lastIndexOf('.');
        if (dot != -1) {
            raw = raw.substring(0, dot);
            Intrinsics.checkNotNullExpressionValue(raw, "substring(...)");
        }
        Pattern compile = Pattern.compile("[^A-Za-z0-9_-]");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        // Each character outside letters, digits, underscore and hyphen becomes one underscore, so
        // "My Résumé.v2" turns into "My_R_sum__v2".
        String replaceAll = compile.matcher(raw).replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        // Keeps at most the first 50 characters and the whole string when it is shorter.
        String base = StringsKt.take(replaceAll, 50);
        // Happens for an empty raw or one that is only an extension: ".pdf" has its dot at index
        // 0, leaves an empty base, and yields "document.pdf".
        if (base.length() == 0) {
            base = "document";
        }
        return base.concat(".pdf");
    }

    public static final void showError(EditProfileFragment fragment, String message) {
        // Null once onDestroyView has run, so a call after the view is gone does nothing.
        EditorBinding editorBinding = fragment.binding;
        if (editorBinding != null) {
            StringBuilder sb = new StringBuilder("\u2717 ");
            sb.append(message);
            TextView textView = editorBinding.hintView;
            textView.setText(sb.toString());
            Context context = fragment.requireContext();
            textView.setTextColor(context.getColor(android.R.color.holo_red_light));
            // The hint shows even if it was hidden before.
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131427383, viewGroup, false);
        // Reassigned before each of the fourteen lookups so the exception names the first missing
        // child and the remaining lookups are skipped.
        int missingId = 2131230865;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, 2131230865);
        if (backButton != null) {
            missingId = 2131230871;
            Button changePhotoButton = (Button) ViewBindings.findChildViewById(view, 2131230871);
            if (changePhotoButton != null) {
                missingId = 2131230912;
                ImageView removePdfButton = (ImageView) ViewBindings.findChildViewById(view, 2131230912);
                if (removePdfButton != null) {
                    missingId = 2131230918;
                    Button saveButton = (Button) ViewBindings.findChildViewById(view, 2131230918);
                    if (saveButton != null) {
                        missingId = 2131230931;
                        LinearLayout uploadPdfButton = (LinearLayout) ViewBindings.findChildViewById(view, 2131230931);
                        if (uploadPdfButton != null) {
                            missingId = 2131231060;
                            EditText addressInput = (EditText) ViewBindings.findChildViewById(view, 2131231060);
                            if (addressInput != null) {
                                missingId = 2131231062;
                                EditText bioInput = (EditText) ViewBindings.findChildViewById(view, 2131231062);
                                if (bioInput != null) {
                                    missingId = 2131231063;
                                    EditText companyInput = (EditText) ViewBindings.findChildViewById(view, 2131231063);
                                    if (companyInput != null) {
                                        missingId = 2131231082;
                                        EditText nameInput = (EditText) ViewBindings.findChildViewById(view, 2131231082);
                                        if (nameInput != null) {
                                            missingId = 2131231085;
                                            EditText phoneInput = (EditText) ViewBindings.findChildViewById(view, 2131231085);
                                            if (phoneInput != null) {
                                                missingId = 2131231088;
                                                EditText skillsInput = (EditText) ViewBindings.findChildViewById(view, 2131231088);
                                                if (skillsInput != null) {
                                                    missingId = 2131231156;
                                                    ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, 2131231156);
                                                    if (avatarImage != null) {
                                                        missingId = 2131231626;
                                                        TextView uploadStatusText = (TextView) ViewBindings.findChildViewById(view, 2131231626);
                                                        if (uploadStatusText != null) {
                                                            missingId = 2131231628;
                                                            TextView pdfNameText = (TextView) ViewBindings.findChildViewById(view, 2131231628);
                                                            if (pdfNameText != null) {
                                                                // The binding takes the root cast to LinearLayout
                                                                // plus the fourteen children in lookup order; a root
                                                                // of another type fails with ClassCastException.
                                                                EditorBinding editorBinding = new EditorBinding((LinearLayout) view, backButton, changePhotoButton, removePdfButton, saveButton, uploadPdfButton, addressInput, bioInput, companyInput, nameInput, phoneInput, skillsInput, avatarImage, uploadStatusText, pdfNameText);
                                                                this.binding = editorBinding;
                                                                LinearLayout root = editorBinding.container;
                                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                return root;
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed views; showError then does nothing, and the other
        // methods fail their not-null checks.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Hands inflated views the Hilt wrapper as context instead of the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        EditorBinding editorBinding = this.binding;
        Intrinsics.checkNotNull(editorBinding);
        // Caps per field: name 60, phone 20, bio 1000, skills 200, company 100 and address 100
        // characters, set before the fields are filled from the user below.
        TextInputs.limitInputLength(editorBinding.nameInput, 60);
        EditorBinding editorBinding2 = this.binding;
        Intrinsics.checkNotNull(editorBinding2);
        TextInputs.limitInputLength(editorBinding2.phoneInput, 20);
        EditorBinding editorBinding3 = this.binding;
        Intrinsics.checkNotNull(editorBinding3);
        TextInputs.limitInputLength(editorBinding3.bioInput, 1000);
        EditorBinding editorBinding4 = this.binding;
        Intrinsics.checkNotNull(editorBinding4);
        TextInputs.limitInputLength(editorBinding4.skillsInput, 200);
        EditorBinding editorBinding5 = this.binding;
        Intrinsics.checkNotNull(editorBinding5);
        TextInputs.limitInputLength(editorBinding5.companyInput, 100);
        EditorBinding editorBinding6 = this.binding;
        Intrinsics.checkNotNull(editorBinding6);
        TextInputs.limitInputLength(editorBinding6.addressInput, 100);
        EditorBinding editorBinding7 = this.binding;
        Intrinsics.checkNotNull(editorBinding7);
        // The container must have a child at index 0 when the view is created, or the not-null
        // check throws.
        View childAt = editorBinding7.container.getChildAt(0);
        Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
        InsetsHelper.applyTopInsets(childAt);
        // The user is read once here, so later changes to the view model's value do not refill the
        // form.
        User user = (User) ((AuthViewModel) this.viewModel.getValue()).user.getValue();

        // With no user the screen leaves the back stack and returns before any field is filled or
        // any listener is set.
        if (user == null) {
            NavHostFragment.findNavController(this).popBackStack();
            return;
        }
        EditorBinding editorBinding8 = this.binding;
        Intrinsics.checkNotNull(editorBinding8);
        editorBinding8.nameInput.setText(user.getName());

        EditorBinding editorBinding9 = this.binding;
        Intrinsics.checkNotNull(editorBinding9);
        // Null bio, phone, address and company values are shown as empty text.
        String bio = user.getBio();
        if (bio == null) {
            bio = "";
        }
        editorBinding9.bioInput.setText(bio);
        EditorBinding editorBinding10 = this.binding;
        Intrinsics.checkNotNull(editorBinding10);
        editorBinding10.skillsInput.setText(user.getSkillsDisplay());
        EditorBinding editorBinding11 = this.binding;
        Intrinsics.checkNotNull(editorBinding11);
        String phone = user.getPhone();
        if (phone == null) {
            phone = "";
        }
        editorBinding11.phoneInput.setText(phone);
        EditorBinding editorBinding12 = this.binding;
        Intrinsics.checkNotNull(editorBinding12);
        String address = user.getAddress();
        if (address == null) {
            address = "";
        }
        editorBinding12.addressInput.setText(address);
        // The company field is filled only for employers; for other users it keeps the layout's
        // own text.
        if (user.isEmployer()) {
            EditorBinding editorBinding13 = this.binding;
            Intrinsics.checkNotNull(editorBinding13);
            String company = user.getCompany();
            if (company == null) {
                company = "";
            }
            editorBinding13.companyInput.setText(company);
        }
        String profilePhotoUrl = user.getProfilePhotoUrl();
        // A null or blank URL skips loading and leaves the avatar as
        // laid out.
        if (profilePhotoUrl != null && !StringsKt.isBlank(profilePhotoUrl)) {
            // Loads the photo cropped to a circle, cross-fading in from the placeholder drawable
            // that shows while the request runs.
            RequestBuilder<Drawable> request = Glide.with(this).load(profilePhotoUrl).circleCrop()
                    .transition(DrawableTransitionOptions.withCrossFade()).placeholder(2131165459);
            EditorBinding editorBinding14 = this.binding;
            Intrinsics.checkNotNull(editorBinding14);
            request.into(editorBinding14.avatarView);
        }
        EditorBinding editorBinding15 = this.binding;
        Intrinsics.checkNotNull(editorBinding15);
        // All six listeners share the EditProfileClickListener type and differ only by the index,
        // 0 to 5, passed with this fragment.
        editorBinding15.cancelButton.setOnClickListener(new EditProfileClickListener(this, 0));
        EditorBinding editorBinding16 = this.binding;
        Intrinsics.checkNotNull(editorBinding16);
        editorBinding16.avatarView.setOnClickListener(new EditProfileClickListener(this, 1));
        EditorBinding editorBinding17 = this.binding;
        Intrinsics.checkNotNull(editorBinding17);
        editorBinding17.confirmButton.setOnClickListener(new EditProfileClickListener(this, 2));
        EditorBinding editorBinding18 = this.binding;
        Intrinsics.checkNotNull(editorBinding18);
        editorBinding18.buttonRow.setOnClickListener(new EditProfileClickListener(this, 3));
        EditorBinding editorBinding19 = this.binding;
        Intrinsics.checkNotNull(editorBinding19);
        editorBinding19.iconView.setOnClickListener(new EditProfileClickListener(this, 4));
        EditorBinding editorBinding20 = this.binding;
        Intrinsics.checkNotNull(editorBinding20);
        editorBinding20.helpButton.setOnClickListener(new EditProfileClickListener(this, 5));
    }

    /**
     * Shows the local image at once as a circular preview before any upload result exists; the
     * binding must exist when this is called.
     */
    public final void uploadFile(Uri uri) {
        RequestBuilder<Drawable> request = Glide.with(this).load(uri).circleCrop();
        EditorBinding editorBinding = this.binding;
        Intrinsics.checkNotNull(editorBinding);
        request.into(editorBinding.avatarView);
        EditorBinding editorBinding2 = this.binding;
        Intrinsics.checkNotNull(editorBinding2);
        editorBinding2.hintView.setText("Uploading\u2026");
        EditorBinding editorBinding3 = this.binding;
        Intrinsics.checkNotNull(editorBinding3);
        editorBinding3.hintView.setVisibility(View.VISIBLE);
        EditorBinding editorBinding4 = this.binding;
        Intrinsics.checkNotNull(editorBinding4);
        // Disabled before the coroutine starts; nothing in this method turns it back on.
        editorBinding4.confirmButton.setEnabled(false);
        // EmptyCoroutineContext adds nothing to the view lifecycle scope, so the coroutine runs on
        // that scope's dispatcher and is cancelled when the view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfilePhotoUploadCoroutine(uri, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Same double-checked lazy creation on componentManagerLock as in the other Hilt
        // fragments, relying on the volatile field.
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    // Reads the provider's display name for the uri, falling back to "document.pdf".
    public final String getDisplayName(Uri uri) {
        // Null projection, selection and sort order ask for every column of the row describing
        // uri; the resolver may return null, which keeps the fallback.
        Cursor query = requireContext().getContentResolver().query(uri, null, null, null, null);
        // The provider's name is returned as given, with no sanitizing: a row naming "CV
        // final.pdf" yields exactly that string.
        String result = "document.pdf";
        if (query != null) {
            try {
                // The fallback is kept when the cursor is null, the column is absent (index -1), the
                // cursor is empty, or the value is null.
                int indexOf = query.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // Only the first row is read; any further rows are ignored.
                if (indexOf >= 0 && query.moveToFirst()) {
                    String string = query.getString(indexOf);
                    if (string != null) {
                        result = string;
                    }
                }
            } catch (Throwable e) {
                // On any throwable, closeFinally is called with it before it propagates; on the normal
                // path it is called with null.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(query, e);
                }
            }
            // Closes the cursor on the normal path; the catch path has already closed it before
            // rethrowing.
            CloseableKt.closeFinally(query, null);
        }
        return result;
    }

    public final void initializeComponentContext() {
        // The body runs once; the wrapper and the fix flag from the first call are kept for the
        // fragment's life.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Sets api once from the singleton component's provider; the cast to FragmentComponentImpl
     * requires the generated component to be that class. The flag stops a second pass when
     * onAttach(Context) leads into onAttach(Activity).
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            EditProfileEntryPoint entryPoint = (EditProfileEntryPoint) generatedComponent();
            ((EditProfileFragment) UnsafeCasts.unsafeCast(this)).api = (NorneNiaApi) ((FragmentComponentImpl) entryPoint).singletonComponent.norneNiaApiProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the framework default, so view models requested through
        // this default factory can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the get-context fix is disabled, in which case the
        // cached wrapper comes back.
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
        // A wrapper from an earlier attach must belong to this activity, or the check fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Both overloads call inject; its flag makes the nested call from super.onAttach(Context) into
     * onAttach(Activity) a no-op the second time.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
