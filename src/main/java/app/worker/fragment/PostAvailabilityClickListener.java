/*
 * Handles clicks on the post-availability form, where the action code fixed at construction
 * decides what a click does: go back, pick a date, validate and submit, fill the location, pick a
 * photo, or remove the photo. Submitting reads every field from the fragment's binding and sets
 * each validator's result on a layout. Only if all checks pass and the rate parses does it disable
 * the button and start a posting coroutine. Branches that use the binding re-read and check it
 * before each access, so a click arriving after the view is destroyed throws a
 * NullPointerException.
 */
package app.worker.fragment;

import android.text.Editable;
import android.view.View;

import com.nornenia.app.ui.worker.PostAvailabilityFragment;

import app.binding.FormBinding;
import app.jobs.ui.DatePickerHelper;
import app.jobs.ui.FormValidators;
import app.jobs.ui.LocationResolver;
import app.jobs.ui.PhotoCaptureHelper;

import app.forms.FormErrors;
import androidx.activity.result.ActivityResultLauncher;
import androidx.navigation.fragment.NavHostFragment;
import forms.TextFields;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class PostAvailabilityClickListener implements View.OnClickListener {

    /**
     * Chosen at construction; the values 0 to 4 each select one branch of onClick, and any other
     * value removes the photo.
     */
    public final int action;
    public final PostAvailabilityFragment fragment;


    public PostAvailabilityClickListener(PostAvailabilityFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PostAvailabilityFragment fragment = this.fragment;
        switch (action){
            case 0:
                // Action 0 pops one destination off the navigation back stack, leaving the form
                // without saving anything.
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            case 1:
                // Action 1 shows the picker through the child fragment manager, so the dialog is
                // held under this fragment.
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");

                FormBinding formBinding = fragment.binding;
                Intrinsics.checkNotNull(formBinding);

                Editable text = formBinding.nameInput.getText();
                // Mode 0 of PostAvailabilityLambda writes the picked string back into nameInput
                // and clears nameLayout's error.
                String currentValue = text != null ? text.toString() : null;

                Function1 clickHandler = new PostAvailabilityLambda(fragment, 0);

                DatePickerHelper.showDatePicker(fragmentManager, "Available from", currentValue, clickHandler);
                return;
            case 2:
                FormBinding formBinding2 = fragment.binding;
                Intrinsics.checkNotNull(formBinding2);

                // Action 2 reads all eight fields first. The label passed to each validator below
                // names what the field holds; for example, urlInput is checked as the title.
                String title = TextFields.textOf(formBinding2.urlInput);
                FormBinding formBinding3 = fragment.binding;
                Intrinsics.checkNotNull(formBinding3);

                String category = TextFields.textOf(formBinding3.emailDropdown);
                FormBinding formBinding4 = fragment.binding;
                Intrinsics.checkNotNull(formBinding4);

                String location = TextFields.textOf(formBinding4.nameDropdown);
                FormBinding formBinding5 = fragment.binding;
                Intrinsics.checkNotNull(formBinding5);

                String rateText = TextFields.textOf(formBinding5.noteInput);
                FormBinding formBinding6 = fragment.binding;
                Intrinsics.checkNotNull(formBinding6);

                String payBasisText = TextFields.textOf(formBinding6.typeDropdown);
                // Only the pay basis is normalised; the raw rate text is kept for validation and
                // later parsing.
                String payBasis = FormValidators.normalizeFrequency(payBasisText);
                FormBinding formBinding7 = fragment.binding;
                Intrinsics.checkNotNull(formBinding7);

                String skills = TextFields.textOf(formBinding7.tagInput);
                FormBinding formBinding8 = fragment.binding;
                Intrinsics.checkNotNull(formBinding8);

                String experience = TextFields.textOf(formBinding8.phoneInput);
                FormBinding formBinding9 = fragment.binding;
                Intrinsics.checkNotNull(formBinding9);

                String description = TextFields.multilineTextOf(formBinding9.emailInput);
                FormBinding formBinding10 = fragment.binding;
                Intrinsics.checkNotNull(formBinding10);

                String availableFrom = TextFields.textOf(formBinding10.nameInput);
                // Every validator runs regardless of earlier results, and each result is set on
                // its own layout; isValid then decides whether anything is submitted.
                FormErrors formErrors = new FormErrors();

                FormBinding formBinding11 = fragment.binding;
                Intrinsics.checkNotNull(formBinding11);

                formErrors.set(formBinding11.dateLayout, FormValidators.validateLengthRange(3, 80, title, "Title"));

                FormBinding formBinding12 = fragment.binding;
                Intrinsics.checkNotNull(formBinding12);
                String categoryError = FormValidators.validateLengthRangeDefault(0, 12, category, "Category");
                formErrors.set(formBinding12.emailLayout, categoryError);

                FormBinding formBinding13 = fragment.binding;
                Intrinsics.checkNotNull(formBinding13);

                formErrors.set(formBinding13.tagLayout, FormValidators.validateLengthRangeDefault(0, 12, location, "Location"));

                FormBinding formBinding14 = fragment.binding;
                Intrinsics.checkNotNull(formBinding14);

                formErrors.set(formBinding14.urlLayout, FormValidators.validateRate(rateText));

                FormBinding formBinding15 = fragment.binding;
                Intrinsics.checkNotNull(formBinding15);

                formErrors.set(formBinding15.typeLayout, FormValidators.validateSkills(skills, false));

                FormBinding formBinding16 = fragment.binding;
                Intrinsics.checkNotNull(formBinding16);

                formErrors.set(formBinding16.noteLayout, FormValidators.validateDescription(experience, "Experience"));

                FormBinding formBinding17 = fragment.binding;
                Intrinsics.checkNotNull(formBinding17);

                formErrors.set(formBinding17.phoneLayout, FormValidators.validateMaxLengthDefault(0, 12, description, "Description"));

                FormBinding formBinding18 = fragment.binding;
                Intrinsics.checkNotNull(formBinding18);

                formErrors.set(formBinding18.nameLayout, FormValidators.validateDate(availableFrom, false));
                // Submission also needs parseRate to return a number. If it returns null, the
                // method returns without touching the button and without setting any error.
                if (formErrors.isValid()) {
                    Double parsedRate = FormValidators.parseRate(rateText);
                    if (parsedRate != null) {
                        double rate = parsedRate;
                        FormBinding formBinding19 = fragment.binding;
                        Intrinsics.checkNotNull(formBinding19);

                        // Disabled before the launch, so taps on deleteButton are ignored while it
                        // stays disabled.
                        formBinding19.deleteButton.setEnabled(false);
                        FormBinding formBinding20 = fragment.binding;
                        Intrinsics.checkNotNull(formBinding20);

                        String savingText = fragment.editMode ? "Saving\u2026" : "Posting\u2026";
                        formBinding20.deleteButton.setText(savingText);
                        // Launched on the view lifecycle scope, so the task is cancelled when the
                        // fragment's view is destroyed. It receives the read strings, the parsed
                        // rate and the normalised pay basis.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> PostAvailabilityTaskKt.postAvailabilityTask(fragment, title, category, location, rate, payBasis, skills, experience, description, availableFrom, c));
                        return;

                    }
                }
                // Reached when validation or rate parsing fails; the button stays enabled, so the
                // user can correct the form and retry.
                return;
            case 3:
                // Action 3: getValue creates the resolver on first access and returns the same
                // instance afterwards.
                Lazy lazy = fragment.locationResolver;
                LocationResolver locationResolver = (LocationResolver) lazy.getValue();
                // Mode 2 puts a non-blank city into nameDropdown and closes its suggestion list.
                PostAvailabilityLambda clickHandler2 = new PostAvailabilityLambda(fragment, 2);

                locationResolver.requestLocationWithPermission(fragment.locationPermissionLauncher, clickHandler2);
                return;

            case 4:
                Lazy lazy2 = fragment.photoCaptureHelper;
                PhotoCaptureHelper photoCaptureHelper = (PhotoCaptureHelper) lazy2.getValue();
                // Action 4: requireActivity throws if the fragment is detached, before any picker
                // is shown.
                FragmentActivity activity = fragment.requireActivity();

                ActivityResultLauncher cameraPermissionLauncher = fragment.cameraPermissionLauncher;
                ActivityResultLauncher cameraLauncher = fragment.cameraLauncher;

                photoCaptureHelper.showPhotoPicker(activity, cameraPermissionLauncher, fragment.galleryLauncher, cameraLauncher);
                return;

            default:
                // Any other action removes the selected photo. imageUri is cleared first, then the
                // preview is emptied and hidden, the photo button reads "Add Photo" again, and the
                // remove button is hidden.
                fragment.imageUri = null;
                FormBinding formBinding21 = fragment.binding;
                Intrinsics.checkNotNull(formBinding21);

                formBinding21.iconView.setImageDrawable(null);
                FormBinding formBinding22 = fragment.binding;
                Intrinsics.checkNotNull(formBinding22);

                View imageView = formBinding22.iconView;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivWorkImagePreview");

                imageView.setVisibility(View.GONE);
                FormBinding formBinding23 = fragment.binding;
                Intrinsics.checkNotNull(formBinding23);

                formBinding23.saveButton.setText("Add Photo");

                FormBinding formBinding24 = fragment.binding;
                Intrinsics.checkNotNull(formBinding24);

                View removeButton = formBinding24.cancelButton;
                Intrinsics.checkNotNullExpressionValue(removeButton, "btnRemoveImage");
                removeButton.setVisibility(View.GONE);

        return;
        }
    }
}
