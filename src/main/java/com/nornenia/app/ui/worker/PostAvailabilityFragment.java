/*
 * Hilt-injected fragment that shows a form for posting or editing an availability entry, and hands
 * clicks and activity results to numbered listener and callback objects. onCreateView looks up
 * each required view, throws with the first missing ID, and stores the views in binding, which
 * stays valid until onDestroyView clears it. onViewCreated takes editMode from the navigation
 * args, wires adapters, length limits, error watchers and click listeners, and starts coroutines
 * that load options and, in edit mode, the existing post. Submit outcomes come back through
 * onSubmitResult, which either navigates up or re-enables deleteButton.
 */
package com.nornenia.app.ui.worker;

import androidx.navigation.NavArgsLazy;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.viewbinding.ViewBindings;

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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import common.FragmentArgsProducer;

import app.binding.FormBinding;

import app.di.FragmentComponentImpl;

import app.auth2.ErrorClearingWatcher;

import app.worker.fragment.LoadExistingPostForEdit;
import app.worker.fragment.LoadLocationOptions;
import app.worker.fragment.PostAvailabilityClickListener;
import app.worker.fragment.PostAvailabilityFragmentArgs;
import app.worker.fragment.PostAvailabilityFragmentEntryPoint;
import app.worker.fragment.PostPermissionCallback;
import app.worker.fragment.PostViewModelProvider;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nornenia.app.data.api.NorneNiaApi;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import forms.TextFields;

import insets.InsetsHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The Hilt plumbing below (componentManager, componentContext, inject) fills the api field during
 * onAttach. onAttach runs before onCreateView in the fragment lifecycle, so api is set by the time
 * the form exists.
 */
@AndroidEntryPoint
public final class PostAvailabilityFragment extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * Created once by initializeComponentContext and returned by getContext. onAttach(Activity)
    * checks that its activity matches the one the fragment is attached to.
    */
   public ContextWrapper componentContext;
   /**
    * Read once, together with componentContext. While it is false, getContext returns null
    * whenever the fragment has no host context.
    */
   public boolean disableGetContextFix;
   /**
    * Volatile so that the double-checked locking in componentManager() publishes a fully built
    * manager to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Set in onCreateView and nulled in onDestroyView. onViewCreated, resetSubmitButton,
    * showImagePreview and the failure path of onSubmitResult all dereference it without a null
    * check, so they may run only while the view exists.
    */
   public FormBinding binding;
   /**
    * Filled by inject; read it through getApi, which throws instead of returning null before
    * injection.
    */
   public NorneNiaApi api;
   /**
    * Returned by getSelectedImageUri. showImagePreview does not write it, so whoever shows a
    * preview must also set this field.
    */
   public Uri imageUri;
   /**
    * Copied from the navigation args in onViewCreated. resetSubmitButton uses it to choose the
    * label of deleteButton.
    */
   public boolean editMode;
   /**
    * Guards only the one-time creation of componentManager.
    */
   public final Object componentManagerLock = new Object();
   /**
    * Makes inject run once, even though both onAttach overloads call it.
    */
   public boolean injected = false;
   /**
    * The args are parsed lazily, on the first getValue call in onViewCreated, so they are not read
    * before the fragment has its arguments.
    */
   public final NavArgsLazy argsLazy$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(PostAvailabilityFragmentArgs.class), new FragmentArgsProducer(7, this));
   /**
    * Created on first access by PostViewModelProvider with selector 0; the second lazy uses
    * selector 1. Nothing is built at construction time.
    */
   public final Lazy locationResolver;
   public final Lazy photoCaptureHelper;
   /**
    * Seventeen fixed labels, shown through the adapter on emailDropdown. The field is public and
    * not final, so any later reassignment affects only adapters built after it.
    */
   public List categories;
   /**
    * Ten fixed entries, shown through the adapter on nameDropdown; public and not final like
    * categories.
    */
   public List locations;
   public final ActivityResultLauncher galleryLauncher;
   public final ActivityResultLauncher cameraLauncher;
   public final ActivityResultLauncher locationPermissionLauncher;
   public final ActivityResultLauncher cameraPermissionLauncher;

   public PostAvailabilityFragment() {
      PostViewModelProvider firstInitializer = new PostViewModelProvider(this, 0);
      this.locationResolver = LazyKt.lazy(firstInitializer);
      PostViewModelProvider secondInitializer = new PostViewModelProvider(this, 1);
      this.photoCaptureHelper = LazyKt.lazy(secondInitializer);
      this.categories = CollectionsKt.listOf(
         new String[]{"Construction", "Events", "Logistics", "Food & Beverage", "Office", "Cleaning", "Security", "Driving", "Agriculture", "Plumbing", "Electrical", "Carpentry", "Painting", "Welding", "IT/Tech", "Delivery", "Other"}
      );
      this.locations = CollectionsKt.listOf(
         new String[]{"Ernakulam", "Kochi", "Aluva", "Angamaly", "Thrissur", "Kottayam", "Trivandrum", "Calicut", "Palakkad", "Kannur"}
      );
      // AndroidX requires result launchers to be registered before the fragment is created, which
      // is why all four are registered in the constructor. Each PostPermissionCallback gets its
      // own selector, 0 to 3, matching the gallery, camera, location-permission and
      // camera-permission launchers.
      this.galleryLauncher = this.registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new PostPermissionCallback(this, 0));
      this.cameraLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PostPermissionCallback(this, 1));
      this.locationPermissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PostPermissionCallback(this, 2));
      this.cameraPermissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PostPermissionCallback(this, 3));
   }

   /**
    * Throws UninitializedPropertyAccessException naming "api" if inject has not run yet. The
    * following throw null only ends the branch, because the Intrinsics call always throws.
    */
   public final NorneNiaApi getApi() {
      NorneNiaApi current = this.api;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("api");
         throw null;
      }
      return current;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated with attachToRoot false, because the fragment manager attaches the returned view
      // itself.
      View root = inflater.inflate(2131427389, container, false);
      // missingId always holds the ID being checked. Each step updates it before its lookup, so a
      // null result falls out of the nesting to the throw with that ID; for example, if the
      // payBasisDropdown lookup fails, the exception names 2131230740.
      int missingId = 2131230736;
      AutoCompleteTextView categoryDropdown = (AutoCompleteTextView)ViewBindings.findChildViewById(root, 2131230736);
      if (categoryDropdown != null) {
         missingId = 2131230738;
         AutoCompleteTextView locationDropdown = (AutoCompleteTextView)ViewBindings.findChildViewById(root, 2131230738);
         if (locationDropdown != null) {
            missingId = 2131230740;
            AutoCompleteTextView payBasisDropdown = (AutoCompleteTextView)ViewBindings.findChildViewById(root, 2131230740);
            if (payBasisDropdown != null) {
               missingId = 2131230887;
               ImageButton useLocationButton = (ImageButton)ViewBindings.findChildViewById(root, 2131230887);
               if (useLocationButton != null) {
                  missingId = 2131230900;
                  MaterialButton addPhotoButton = (MaterialButton)ViewBindings.findChildViewById(root, 2131230900);
                  if (addPhotoButton != null) {
                     missingId = 2131230911;
                     MaterialButton btnRemoveImage = (MaterialButton)ViewBindings.findChildViewById(root, 2131230911);
                     if (btnRemoveImage != null) {
                        missingId = 2131230924;
                        Button submitButton = (Button)ViewBindings.findChildViewById(root, 2131230924);
                        if (submitButton != null) {
                           missingId = 2131231061;
                           TextInputEditText availableFromInput = (TextInputEditText)ViewBindings.findChildViewById(root, 2131231061);
                           if (availableFromInput != null) {
                              missingId = 2131231065;
                              TextInputEditText descriptionInput = (TextInputEditText)ViewBindings.findChildViewById(root, 2131231065);
                              if (descriptionInput != null) {
                                 missingId = 2131231067;
                                 TextInputEditText experienceInput = (TextInputEditText)ViewBindings.findChildViewById(root, 2131231067);
                                 if (experienceInput != null) {
                                    missingId = 2131231086;
                                    TextInputEditText rateInput = (TextInputEditText)ViewBindings.findChildViewById(root, 2131231086);
                                    if (rateInput != null) {
                                       missingId = 2131231088;
                                       TextInputEditText skillsInput = (TextInputEditText)ViewBindings.findChildViewById(root, 2131231088);
                                       if (skillsInput != null) {
                                          missingId = 2131231089;
                                          TextInputEditText titleInput = (TextInputEditText)ViewBindings.findChildViewById(root, 2131231089);
                                          if (titleInput != null) {
                                             missingId = 2131231159;
                                             ImageView ivWorkImagePreview = (ImageView)ViewBindings.findChildViewById(root, 2131231159);
                                             if (ivWorkImagePreview != null) {
                                                missingId = 2131231488;
                                                TextInputLayout availableFromLayout = (TextInputLayout)ViewBindings.findChildViewById(root, 2131231488);
                                                if (availableFromLayout != null) {
                                                   missingId = 2131231489;
                                                   TextInputLayout categoryLayout = (TextInputLayout)ViewBindings.findChildViewById(root, 2131231489);
                                                   if (categoryLayout != null) {
                                                      missingId = 2131231493;
                                                      TextInputLayout descriptionLayout = (TextInputLayout)ViewBindings.findChildViewById(root, 2131231493);
                                                      if (descriptionLayout != null) {
                                                         missingId = 2131231495;
                                                         TextInputLayout experienceLayout = (TextInputLayout)ViewBindings.findChildViewById(root, 2131231495);
                                                         if (experienceLayout != null) {
                                                            missingId = 2131231508;
                                                            TextInputLayout locationLayout = (TextInputLayout)ViewBindings.findChildViewById(root, 2131231508);
                                                            if (locationLayout != null) {
                                                               missingId = 2131231513;
                                                               // Required in the layout, but not kept in the binding
                                                               if ((TextInputLayout)ViewBindings.findChildViewById(root, 2131231513) != null) {
                                                                  missingId = 2131231516;
                                                                  TextInputLayout rateLayout = (TextInputLayout)ViewBindings.findChildViewById(root, 2131231516);
                                                                  if (rateLayout != null) {
                                                                     missingId = 2131231517;
                                                                     TextInputLayout skillsLayout = (TextInputLayout)ViewBindings.findChildViewById(root, 2131231517);
                                                                     if (skillsLayout != null) {
                                                                        missingId = 2131231518;
                                                                        TextInputLayout titleLayout = (TextInputLayout)ViewBindings.findChildViewById(root, 2131231518);
                                                                        if (titleLayout != null) {
                                                                           missingId = 2131231524;
                                                                           MaterialToolbar toolbar = (MaterialToolbar)ViewBindings.findChildViewById(root, 2131231524);
                                                                           if (toolbar != null) {
                                                                              // The layout's root must be a LinearLayout; any
                                                                              // other root type makes this cast throw
                                                                              // ClassCastException.
                                                                              LinearLayout rootLayout = (LinearLayout)root;
                                                                              // The arguments are positional, so reordering them
                                                                              // here or in FormBinding's constructor silently
                                                                              // swaps views of the same type.
                                                                              this.binding = new FormBinding(
                                                                                 rootLayout,
                                                                                 locationDropdown,
                                                                                 categoryDropdown,
                                                                                 payBasisDropdown,
                                                                                 useLocationButton,
                                                                                 addPhotoButton,
                                                                                 btnRemoveImage,
                                                                                 submitButton,
                                                                                 availableFromInput,
                                                                                 descriptionInput,
                                                                                 experienceInput,
                                                                                 rateInput,
                                                                                 skillsInput,
                                                                                 titleInput,
                                                                                 ivWorkImagePreview,
                                                                                 availableFromLayout,
                                                                                 categoryLayout,
                                                                                 descriptionLayout,
                                                                                 experienceLayout,
                                                                                 locationLayout,
                                                                                 rateLayout,
                                                                                 skillsLayout,
                                                                                 titleLayout,
                                                                                 toolbar
                                                                              );
                                                                              return rootLayout;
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

      // getResourceName itself throws Resources.NotFoundException if the ID is not a known
      // resource.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      // The view hierarchy can be destroyed while the fragment lives on, for example on the back
      // stack. Dropping binding stops the fragment from holding the old views.
      super.onDestroyView();
      this.binding = null;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries the Hilt context wrapper, so views inflated through it see
      // that wrapper as their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      FormBinding current = this.binding;
      // Runs before the edit-mode branch, so the toolbar insets apply in both modes.
      InsetsHelper.applyTopInsets(current.toolbar);
      // In edit mode the existing post is loaded before the submit button is enabled again
      if (this.editMode = ((PostAvailabilityFragmentArgs)this.argsLazy$delegate.getValue()).editMode) {
         current = this.binding;
         current.toolbar.setTitle("Edit Availability");
         // The "Save Changes" text is overwritten at once by "Loading…", so only "Loading…" shows
         // until resetSubmitButton restores the label from editMode.
         current = this.binding;
         current.deleteButton.setText("Save Changes");
         current = this.binding;
         current.deleteButton.setEnabled(false);
         current = this.binding;
         current.deleteButton.setText("Loading\u2026");
         // Launched in the view lifecycle scope, so the load is cancelled when the view is
         // destroyed. Nothing in this method re-enables deleteButton.
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadExistingPostForEdit(this, null));
      }

      current = this.binding;
      // Selector 0 handles toolbar navigation. The other PostAvailabilityClickListener instances
      // below use 1 to 5, and their behaviour lives in that class.
      PostAvailabilityClickListener listener = new PostAvailabilityClickListener(this, 0);
      current.toolbar.setNavigationOnClickListener(listener);
      current = this.binding;
      // The ArrayAdapter constructor that takes a layout resource needs a layout whose root is a
      // TextView. categories go to emailDropdown, locations to nameDropdown and the five pay-basis
      // values to typeDropdown.
      ArrayAdapter adapter = new ArrayAdapter<>(this.requireContext(), 2131427412, this.categories);
      current.emailDropdown.setAdapter(adapter);
      current = this.binding;
      adapter = new ArrayAdapter<>(this.requireContext(), 2131427412, this.locations);
      current.nameDropdown.setAdapter(adapter);
      current = this.binding;
      adapter = new ArrayAdapter<>(this.requireContext(), 2131427412, CollectionsKt.listOf(new String[]{"daily", "hourly", "weekly", "monthly", "fixed"}));
      current.typeDropdown.setAdapter(adapter);
      // Started on every onViewCreated, after the adapters are set, and in edit mode after the
      // existing-post load has been launched.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLocationOptions(this, null));
      current = this.binding;
      // Each call caps one view at a fixed length: 80 for urlInput, 100 for both dropdowns and
      // phoneInput, 10 for noteInput, 200 for tagInput and 1000 for emailInput.
      TextFields.limitInputLength(current.urlInput, 80);
      current = this.binding;
      TextFields.limitInputLength(current.emailDropdown, 100);
      current = this.binding;
      TextFields.limitInputLength(current.nameDropdown, 100);
      current = this.binding;
      TextFields.limitInputLength(current.noteInput, 10);
      current = this.binding;
      TextFields.limitInputLength(current.tagInput, 200);
      current = this.binding;
      TextFields.limitInputLength(current.phoneInput, 100);
      current = this.binding;
      TextFields.limitInputLength(current.emailInput, 1000);
      current = this.binding;
      // The seven layouts that get an ErrorClearingWatcher with argument 2. A layout whose
      // getEditText returns null is skipped without any error.
      TextInputLayout[] tils = new TextInputLayout[]{
         current.dateLayout, current.emailLayout, current.tagLayout, current.urlLayout, current.typeLayout, current.noteLayout, current.phoneLayout
      };

      for (TextInputLayout layout : (List<TextInputLayout>)CollectionsKt.listOf(tils)) {
         TextView editText = layout.getEditText();
         if (editText != null) {
            editText.addTextChangedListener(new ErrorClearingWatcher(layout, 2));
         }
      }

      // The remaining listeners: selector 1 on nameInput, 2 on deleteButton, 3 on clearButton, 4
      // on saveButton and 5 on btnRemoveImage.
      current = this.binding;
      listener = new PostAvailabilityClickListener(this, 1);
      current.nameInput.setOnClickListener(listener);
      current = this.binding;
      listener = new PostAvailabilityClickListener(this, 2);
      current.deleteButton.setOnClickListener(listener);
      current = this.binding;
      listener = new PostAvailabilityClickListener(this, 3);
      current.clearButton.setOnClickListener(listener);
      current = this.binding;
      listener = new PostAvailabilityClickListener(this, 4);
      current.saveButton.setOnClickListener(listener);
      current = this.binding;
      listener = new PostAvailabilityClickListener(this, 5);
      current.btnRemoveImage.setOnClickListener(listener);
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the unlocked test skips the lock once the manager exists, and the
      // second test inside the lock stops two threads from each building one.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager;
   }

   /**
    * On success the toast is long, and the result ends with the navigation call below. On
    * failure the toast is short, and the submit button is enabled again for a retry.
    */
   public final void onSubmitResult(boolean success, String error, boolean isEdit) {
      // Both branches call requireContext, which throws IllegalStateException once the fragment is
      // detached. The failure branch also reads binding through resetSubmitButton, so the view
      // must still exist.
      if (success) {
         // The message follows the isEdit argument, not the editMode field, so the two can differ
         // if a caller passes a different value.
         String msg = isEdit ? "Changes saved! Pending admin approval." : "Posted! Pending admin approval.";
         Toast.makeText(this.requireContext(), msg, Toast.LENGTH_LONG).show();
         NavHostFragment.findNavController(this).navigateUp();
      } else {
         // A null error falls back to the generic message; any other string is shown as given.
         Toast.makeText(this.requireContext(), error == null ? "Could not submit. Please try again." : error, Toast.LENGTH_SHORT).show();
         this.resetSubmitButton();
      }
   }

   /** Whether the form edits the existing post. */
   public final boolean isEditing() {
      return this.editMode;
   }

   /** The picked or captured work photo, or null. */
   public final Uri getSelectedImageUri() {
      return this.imageUri;
   }

   /** Makes the form submittable again after a failed or abandoned submit. */
   public final void clearForm() {
      // Only re-enables deleteButton and restores its label. No input field, imageUri or preview
      // state is touched.
      this.resetSubmitButton();
   }

   /** Shows the outcome of a submit; see onSubmitResult. */
   public final void showResult(boolean success, String error, boolean isEdit) {
      // Passes all three arguments through unchanged, so it has the same rules as onSubmitResult.
      this.onSubmitResult(success, error, isEdit);
   }

   public final void initializeComponentContext() {
      // Later calls reuse the first wrapper, so disableGetContextFix is also read only once, from
      // the context present at first attach.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   // Field injection through the generated Hilt component
   public final void inject() {
      // The flag is set before the component lookup, so if the lookup throws, later calls will not
      // try again.
      if (!this.injected) {
         this.injected = true;
         // The entry point is cast to FragmentComponentImpl to reach the singleton component's
         // provider for the api directly.
         PostAvailabilityFragmentEntryPoint entryPoint = (PostAvailabilityFragmentEntryPoint)this.generatedComponent();
         ((PostAvailabilityFragment)UnsafeCasts.unsafeCast(this)).api =
            (NorneNiaApi)((FragmentComponentImpl)entryPoint).singletonComponent.norneNiaApiProvider.get();
      }
   }

   public final void resetSubmitButton() {
      FormBinding current = this.binding;
      // Label trace: with editMode true the button reads "Save Changes"; otherwise it reads "Post
      // Availability Now".
      current.deleteButton.setEnabled(true);
      current = this.binding;
      current.deleteButton.setText(this.editMode ? "Save Changes" : "Post Availability Now");
   }

   /**
    * This only updates the views and does not set imageUri. The caller keeps that field in step.
    */
   public final void showImagePreview(Uri uri) {
      FormBinding current = this.binding;
      current.ivWorkImagePreview.setImageURI(uri);
      current = this.binding;
      View preview = current.ivWorkImagePreview;
      // The preview and btnRemoveImage become visible and saveButton reads "Change Photo". Nothing
      // in this method hides them again.
      preview.setVisibility(View.VISIBLE);
      current = this.binding;
      current.saveButton.setText("Change Photo");
      current = this.binding;
      View removeButton = current.btnRemoveImage;
      removeButton.setVisibility(View.VISIBLE);
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so that Hilt view models get their injected dependencies; other
      // view models still go through the default factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // The first call creates the component manager, through the locked path in
      // componentManager().
      return this.componentManager().generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Before the first attach, super.getContext() is null and disableGetContextFix is still
      // false, so this returns null, as Fragment.getContext does when unattached. After attach it
      // returns the Hilt wrapper instead of the raw host context.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // A second attach to a different activity fails this check, because the wrapper built at
      // first attach is tied to its activity.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      // The context is set up first because inject reaches the component through
      // generatedComponent.
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Same setup as the Activity overload, but without the check that the activity matches; the
      // injected flag keeps a second inject from running.
      this.initializeComponentContext();
      this.inject();
   }
}
