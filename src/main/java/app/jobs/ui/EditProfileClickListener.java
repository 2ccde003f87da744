/*
 * Handles the clicks on the edit-profile screen, and kind picks the action. Kind 0 pops the back
 * stack, 1 and 2 open the same photo picker, 3 asks for a PDF, 4 clears the chosen file, and any
 * other value validates and saves the form. Saving reads six fields from the fragment's binding
 * and runs each through FormValidators into one FieldValidator. Only when every check passes does
 * it launch a ProfileSaveJob in the view lifecycle scope. The branches that read the binding fail
 * if it is null, so those clicks must arrive while the fragment's view exists.
 */
package app.jobs.ui;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import app.auth2.AuthViewModel;
import app.binding.EditorBinding;
import app.validation.FieldValidator;

import com.nornenia.app.R;
import com.nornenia.app.data.models.User;
import com.nornenia.app.ui.shared.EditProfileFragment;

import forms.TextFields;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EditProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final EditProfileFragment fragment;

    public EditProfileClickListener(EditProfileFragment editProfileFragment, int i) {
        this.kind = i;
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        final EditProfileFragment editProfileFragment = this.fragment;
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController(editProfileFragment).popBackStack();
                break;
            // Kinds 1 and 2 make the identical picker call, so two different controls can open it.
            case 1:
                ((PhotoCaptureHelper) editProfileFragment.photoCaptureHelper.getValue()).showPhotoPicker(editProfileFragment.requireActivity(), editProfileFragment.requestPermissionLauncher, editProfileFragment.pickImageLauncher, editProfileFragment.takePhotoLauncher);
                break;
            case 2:
                ((PhotoCaptureHelper) editProfileFragment.photoCaptureHelper.getValue()).showPhotoPicker(editProfileFragment.requireActivity(), editProfileFragment.requestPermissionLauncher, editProfileFragment.pickImageLauncher, editProfileFragment.takePhotoLauncher);
                break;
            case 3:
                // The document picker is limited to the application/pdf MIME type.
                editProfileFragment.pickPdfLauncher.launch(new String[]{"application/pdf"});
                break;
            case 4:
                // Clearing drops the stored uri, shows the no-file text in place of the file name
                // and hides the remove button as GONE. This reverses what ProfileResultCallback
                // kind 1 sets when a document is picked.
                editProfileFragment.selectedUri = null;
                EditorBinding editorBinding = editProfileFragment.binding;
                Intrinsics.checkNotNull(editorBinding);
                editorBinding.errorView.setText(editProfileFragment.getString(R.string.profile_no_file_selected));
                EditorBinding editorBinding2 = editProfileFragment.binding;
                Intrinsics.checkNotNull(editorBinding2);
                View removeButton = editorBinding2.iconView;
                Intrinsics.checkNotNullExpressionValue(removeButton, "btnRemovePdf");
                removeButton.setVisibility(8);
                break;
            default:
                EditProfileFragment editProfileFragment2 = this.fragment;
                EditorBinding editorBinding3 = editProfileFragment2.binding;
                Intrinsics.checkNotNull(editorBinding3);
                // Binding field names don't match their content: addressField holds the name,
                // emailField the bio, zipField the skills, phoneField the company, cityField the
                // phone and nameField the address.
                String nameText = TextFields.textOf(editorBinding3.addressField);
                EditorBinding editorBinding4 = editProfileFragment2.binding;
                Intrinsics.checkNotNull(editorBinding4);
                String bio = TextFields.multilineTextOf(editorBinding4.emailField);
                EditorBinding editorBinding5 = editProfileFragment2.binding;
                Intrinsics.checkNotNull(editorBinding5);
                String skillsText = TextFields.textOf(editorBinding5.zipField);
                EditorBinding editorBinding6 = editProfileFragment2.binding;
                Intrinsics.checkNotNull(editorBinding6);
                // The company name goes through FormValidators.normalizeText, and a null field or
                // a null result both become "".
                Editable text = editorBinding6.phoneField.getText();
                String normalized = text != null ? FormValidators.normalizeText(text.toString()) : "";
                String companyName = normalized == null ? "" : normalized;
                EditorBinding editorBinding7 = editProfileFragment2.binding;
                Intrinsics.checkNotNull(editorBinding7);
                String phoneText = TextFields.textOf(editorBinding7.cityField);
                EditorBinding editorBinding8 = editProfileFragment2.binding;
                Intrinsics.checkNotNull(editorBinding8);
                String addressText = TextFields.textOf(editorBinding8.nameField);
                User user = (User) ((AuthViewModel) editProfileFragment2.viewModel.getValue()).user.getValue();
                // A missing user counts as not a worker, so the worker address rule below is not
                // applied.
                boolean isWorker = user != null && user.isWorker();
                // All six checks run one after another before isValid is read, so each field is
                // checked even when an earlier one has failed.
                FieldValidator validator = new FieldValidator();
                EditorBinding editorBinding9 = editProfileFragment2.binding;
                Intrinsics.checkNotNull(editorBinding9);
                validator.check(editorBinding9.addressField, FormValidators.validateName(nameText));
                EditorBinding editorBinding10 = editProfileFragment2.binding;
                Intrinsics.checkNotNull(editorBinding10);
                validator.check(editorBinding10.cityField, FormValidators.validatePhone(phoneText, false));
                EditorBinding editorBinding11 = editProfileFragment2.binding;
                Intrinsics.checkNotNull(editorBinding11);
                validator.check(editorBinding11.emailField, FormValidators.validateMaxLengthDefault(0, 12, bio, "Bio"));
                EditorBinding editorBinding12 = editProfileFragment2.binding;
                Intrinsics.checkNotNull(editorBinding12);
                validator.check(editorBinding12.zipField, FormValidators.validateSkills(skillsText, false));
                EditorBinding editorBinding13 = editProfileFragment2.binding;
                Intrinsics.checkNotNull(editorBinding13);
                validator.check(editorBinding13.phoneField, FormValidators.validateDescription(companyName, "Company name"));
                EditorBinding editorBinding14 = editProfileFragment2.binding;
                Intrinsics.checkNotNull(editorBinding14);
                // A worker with an empty address gets this fixed message. Anyone else, or a worker
                // with a non-empty address, goes through validateDescription. Example: a worker
                // with "" gets the fixed message, while a non-worker with "" gets whatever
                // validateDescription returns for "".
                validator.check(editorBinding14.nameField, (isWorker && addressText.length() == 0) ? "Workers must add an address - admin needs it to review applications" : FormValidators.validateDescription(addressText, "Address"));
                if (validator.isValid()) {
                    // An empty phone stays "" and is not normalized; any other value is normalized
                    // only after it has passed validatePhone.
                    final String normalizePhone = phoneText.length() == 0 ? "" : FormValidators.normalizePhone(phoneText);
                    EditorBinding editorBinding15 = editProfileFragment2.binding;
                    Intrinsics.checkNotNull(editorBinding15);
                    // The button is disabled before the job starts, and nothing in this method
                    // enables it again.
                    editorBinding15.helpButton.setEnabled(false);
                    // The job is tied to the view lifecycle scope, so it is cancelled when the
                    // fragment's view is destroyed. It receives the normalized phone, and the
                    // other five values exactly as read.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(editProfileFragment2.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ProfileSaveJob(editProfileFragment2, nameText, bio, skillsText, normalizePhone, addressText, companyName).invoke(continuation));
                    break;
                }
                // When a check fails, nothing is launched and the button stays enabled.
                break;
        }
    }
}
