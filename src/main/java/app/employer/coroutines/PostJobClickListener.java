/*
 * Click handler for the controls on PostJobFragment's form, with the action chosen by id: 0 goes
 * back, 1 opens a date picker, 2 validates and posts, 3 asks for the location, 4 opens the photo
 * picker, and any other id removes the photo. All branches work through the fragment's binding,
 * its lazily held helpers and its result launchers. When the post is valid, the form's text is
 * read into strings, the submit button is disabled, and PostJobTaskKt.postJobTask runs in a
 * coroutine bound to the fragment's view lifecycle.
 */
package app.employer.coroutines;

import android.text.Editable;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.FormBinding;
import app.jobs.ui.DatePickerHelper;
import app.jobs.ui.FormValidators;
import app.jobs.ui.LocationResolver;
import app.jobs.ui.PhotoCaptureHelper;

import forms.TextFields;
import com.nornenia.app.ui.employer.PostJobFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import forms.FieldErrors;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;


public final class PostJobClickListener implements View.OnClickListener {
    public final int id;
    public final PostJobFragment fragment;

    public PostJobClickListener(PostJobFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostJobFragment postJobFragment = this.fragment;
        switch (this.id) {
            case 0:
                // Returns to the previous destination on the navigation back stack.
                NavHostFragment.findNavController(postJobFragment).popBackStack();
                return;
            case 1:
                // The child fragment manager ties the picker dialog to this fragment rather than
                // to the activity.
                FragmentManager childFragmentManager = postJobFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                FormBinding formBinding = postJobFragment.binding;
                Intrinsics.checkNotNull(formBinding);
                Editable text = formBinding.urlInput.getText();
                // The current text is the picker's starting value, or null when there is no
                // Editable; the chosen date comes back through PostJobCityCallback id 2, which
                // writes it into urlInput.
                DatePickerHelper.showDatePicker(childFragmentManager, "Needed by", text != null ? text.toString() : null, new PostJobCityCallback(postJobFragment, 2));
                return;
            case 2:
                FormBinding formBinding2 = postJobFragment.binding;
                Intrinsics.checkNotNull(formBinding2);
                String title = TextFields.textOf(formBinding2.tagInput);
                String category = TextFields.textOf(formBinding2.emailDropdown);
                String location = TextFields.textOf(formBinding2.nameDropdown);
                // The pay basis text goes through normalizeFrequency before it is validated or
                // sent.
                String payBasis = FormValidators.normalizeFrequency(TextFields.textOf(formBinding2.typeDropdown));
                String rateText = TextFields.textOf(formBinding2.emailInput);
                String slotsText = TextFields.textOf(formBinding2.noteInput);
                String skills = TextFields.textOf(formBinding2.phoneInput);
                // Description is read with multilineTextOf, while the other fields use textOf.
                String description = TextFields.multilineTextOf(formBinding2.nameInput);
                String neededBy = TextFields.textOf(formBinding2.urlInput);
                // Each validator runs, and its result is added together with the layout it belongs
                // to, so one tap checks every field before isValid decides.
                FieldErrors fieldErrors = new FieldErrors();
                fieldErrors.addError(formBinding2.urlLayout, FormValidators.validateLengthRange(3, 80, title, "Job title"));
                fieldErrors.addError(formBinding2.nameLayout, FormValidators.validateLengthRangeDefault(0, 12, category, "Category"));
                fieldErrors.addError(formBinding2.typeLayout, FormValidators.validateLengthRangeDefault(0, 12, location, "Location"));
                fieldErrors.addError(formBinding2.phoneLayout, FormValidators.validateRate(rateText));
                fieldErrors.addError(formBinding2.tagLayout, FormValidators.validateSlots(slotsText));
                fieldErrors.addError(formBinding2.dateLayout, FormValidators.validateDate(neededBy, false));
                fieldErrors.addError(formBinding2.noteLayout, FormValidators.validateSkills(skills, false));
                fieldErrors.addError(formBinding2.emailLayout, FormValidators.validateMaxLengthDefault(0, 12, description, "Description"));
                // When any check fails, the method returns with the button still enabled and
                // nothing sent.
                if (fieldErrors.isValid()) {
                    // Even after validation, a null from parseRate ends the click silently with
                    // the button still enabled.
                    Double rate = FormValidators.parseRate(rateText);
                    if (rate != null) {
                        double rateValue = rate.doubleValue();
                        // The button is disabled before the launch, so further taps start no
                        // second post while the coroutine runs.
                        formBinding2.deleteButton.setEnabled(false);
                        formBinding2.deleteButton.setText("Posting…");
                        // lifecycleScope of the view lifecycle owner cancels this coroutine when
                        // the fragment's view is destroyed; the lambda captures only already-read
                        // strings and the rate as a double, and slotsText is passed unparsed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(postJobFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> PostJobTaskKt.postJobTask(postJobFragment, title, category, location, payBasis, rateValue, slotsText, skills, description, neededBy, c));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // getValue reads the lazily held resolver, so each tap reuses the same instance.
                LocationResolver locationResolver = (LocationResolver) postJobFragment.locationResolver.getValue();
                PostJobCityCallback postJobCityCallback = new PostJobCityCallback(postJobFragment, 1);
                // The resolved city is passed to PostJobCityCallback id 1, which puts it into
                // nameDropdown.
                locationResolver.requestLocationWithPermission(postJobFragment.locationPermissionLauncher, postJobCityCallback);
                return;
            case 4:
                PhotoCaptureHelper photoCaptureHelper = (PhotoCaptureHelper) postJobFragment.photoCaptureHelper.getValue();
                // requireActivity throws if the fragment is not attached.
                FragmentActivity activity = postJobFragment.requireActivity();
                ActivityResultLauncher activityResultLauncher = postJobFragment.pickImageLauncher;
                ActivityResultLauncher activityResultLauncher2 = postJobFragment.takePhotoLauncher;
                // After a camera permission grant, PostJobResultCallback's default branch starts
                // the camera with takePhotoLauncher.
                photoCaptureHelper.showPhotoPicker(activity, postJobFragment.requestPermissionLauncher, activityResultLauncher, activityResultLauncher2);
                return;
            default:
                // Removing the photo clears imageUri and the preview drawable; the preview and the
                // remove button take no layout space.
                postJobFragment.imageUri = null;
                FormBinding formBinding3 = postJobFragment.binding;
                Intrinsics.checkNotNull(formBinding3);
                formBinding3.iconView.setImageDrawable(null);
                View previewView = formBinding3.iconView;
                Intrinsics.checkNotNullExpressionValue(previewView, "ivWorkImagePreview");
                previewView.setVisibility(View.GONE);
                // The photo button's label goes back to its add state.
                formBinding3.saveButton.setText("Add Photo");
                View removeButton = formBinding3.cancelButton;
                Intrinsics.checkNotNullExpressionValue(removeButton, "btnRemoveImage");
                removeButton.setVisibility(View.GONE);
                return;
        }
    }
}
