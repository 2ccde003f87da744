/*
 * Serves as the save action of a sheet that asks for a phone number and/or an address. When
 * invoked with the sheet, it validates each input that exists and sets or clears each field's
 * error. It then focuses the first failing field, checking phone before address. With no errors it
 * dismisses the sheet, builds a form of the fields the flags ask for, and passes it with the
 * endpoint to the fragment's submitApplication.
 */
package app.jobs.ui;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.nornenia.app.ui.shared.JobDetailFragment;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProfileSaveAction implements Function1 {
    public final String endpoint;
    public final JobDetailFragment fragment;
    public final TextFieldHolder addressInput;
    public final TextFieldHolder phoneInput;
    public final boolean requireAddress;
    public final boolean requirePhone;

    public ProfileSaveAction(TextFieldHolder phoneInput, TextFieldHolder addressInput, JobDetailFragment fragment, String endpoint, boolean requirePhone, boolean requireAddress) {
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.fragment = fragment;
        this.endpoint = endpoint;
        this.requirePhone = requirePhone;
        this.requireAddress = requireAddress;
    }

    @Override
    public final Object invoke(Object o) {
        BottomSheetDialogHelper bottomSheetDialogHelper = (BottomSheetDialogHelper) o;
        TextFieldHolder textFieldHolder = phoneInput;
        // A missing input holder or null text becomes "", so the validators and the form never see
        // null.
        String phoneText = textFieldHolder != null ? textFieldHolder.text() : null;
        if (phoneText == null) {
            phoneText = "";
        }
        TextFieldHolder textFieldHolder2 = addressInput;
        String addressText = textFieldHolder2 != null ? textFieldHolder2.text() : null;
        if (addressText == null) {
            addressText = "";
        }
        String addressError = null;
        boolean hasError = false;
        View view = null;
        if (textFieldHolder != null) {
            // The phone is validated whenever its input exists. setError(null) clears any error
            // left from an earlier attempt.
            String validatePhone = FormValidators.validatePhone(phoneText, true);
            TextInputLayout textInputLayout = textFieldHolder.layout;
            textInputLayout.setError(validatePhone);
            if (validatePhone != null) {
                hasError = true;
                // The focus target is the edit text, or the layout itself if it has none.
                view = textInputLayout.getEditText();
                if (view == null) {
                    view = textInputLayout;
                }
            }
        }
        if (textFieldHolder2 != null) {
            // An empty address gets its own message. Otherwise the length is checked with the
            // bounds 3 and 8.
            if (addressText.length() == 0) {
                addressError = "Address is required";
            } else {
                addressError = FormValidators.validateLengthRangeDefault(3, 8, addressText, "Address");
            }
            TextInputLayout textInputLayout2 = textFieldHolder2.layout;
            textInputLayout2.setError(addressError);
            if (addressError != null) {
                View editText = textInputLayout2.getEditText();
                if (editText == null) {
                    editText = textInputLayout2;
                }
                // The address becomes the focus target only when the phone had no error, so a
                // failing phone field keeps focus priority.
                if (view == null) {
                    view = editText;
                }
                hasError = true;
            }
        }
        if (hasError && view != null) {
            view.requestFocus();
        }
        if (!hasError) {
            bottomSheetDialogHelper.dismissDialog();
            // LinkedHashMap keeps the form in insertion order, phone before address. The keys
            // depend on the requirePhone and requireAddress flags, not on which inputs exist.
            java.util.Map createForm = new java.util.LinkedHashMap();
            if (requirePhone) {
                // Only the sent value is normalised. Validation above ran on the text as typed.
                String normalizePhone = FormValidators.normalizePhone(phoneText);
                createForm.put("phone", normalizePhone);
            }
            if (requireAddress) {
                createForm.put("address", addressText);
            }
            java.util.Map copyForm = createForm;
            this.fragment.submitApplication(endpoint, copyForm);
        }
        return Unit.INSTANCE;
    }
}
