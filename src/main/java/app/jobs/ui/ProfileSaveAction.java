package app.jobs.ui;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.nornenia.app.ui.shared.JobDetailFragment;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Save handler for the phone/address sheet. A null input means that field is neither read nor
 * validated.
 */
public final class ProfileSaveAction implements Function1 {
    public final String endpoint;
    public final JobDetailFragment fragment;
    public final TextFieldHolder addressInput;
    public final TextFieldHolder phoneInput;
    public final boolean requireAddress;
    public final boolean requirePhone;

    public ProfileSaveAction(TextFieldHolder textFieldHolder, TextFieldHolder textFieldHolder2, JobDetailFragment jobDetailFragment, String str, boolean z, boolean z2) {
        this.phoneInput = textFieldHolder;
        this.addressInput = textFieldHolder2;
        this.fragment = jobDetailFragment;
        this.endpoint = str;
        this.requirePhone = z;
        this.requireAddress = z2;
    }

    @Override
    public final Object invoke(Object o) {
        BottomSheetDialogHelper bottomSheetDialogHelper = (BottomSheetDialogHelper) o;
        TextFieldHolder textFieldHolder = phoneInput;
        String text = textFieldHolder != null ? textFieldHolder.text() : null;
        if (text == null) {
            text = "";
        }
        TextFieldHolder textFieldHolder2 = addressInput;
        String text2 = textFieldHolder2 != null ? textFieldHolder2.text() : null;
        if (text2 == null) {
            text2 = "";
        }
        // Both fields are validated before anything is decided, so all errors show at once. Focus
        // goes to the first failing field, phone before address.
        String str = null;
        boolean z = false;
        View view = null;
        if (textFieldHolder != null) {
            String validatePhone = FormValidators.validatePhone(text, true);
            TextInputLayout textInputLayout = textFieldHolder.layout;
            // A null error clears a message left from an earlier attempt.
            textInputLayout.setError(validatePhone);
            if (validatePhone != null) {
                z = true;
                view = textInputLayout.getEditText();
                if (view == null) {
                    view = textInputLayout;
                }
            }
        }
        if (textFieldHolder2 != null) {
            // An empty address gets its own message. Otherwise
            // FormValidators.validateLengthRangeDefault checks it with 3 and 8.
            if (text2.length() == 0) {
                str = "Address is required";
            } else {
                str = FormValidators.validateLengthRangeDefault(3, 8, text2, "Address");
            }
            TextInputLayout textInputLayout2 = textFieldHolder2.layout;
            String str2 = str;
            textInputLayout2.setError(str);
            if (str2 != null) {
                View editText = textInputLayout2.getEditText();
                if (editText == null) {
                    editText = textInputLayout2;
                }
                if (view == null) {
                    view = editText;
                }
                z = true;
            }
        }
        if (z && view != null) {
            view.requestFocus();
        }
        // The sheet is dismissed only when every shown field passes. Keys are added according to
        // requirePhone and requireAddress, not according to which inputs exist. A null input
        // contributes the empty string.
        if (!z) {
            bottomSheetDialogHelper.dismissDialog();
            java.util.Map createForm = new java.util.LinkedHashMap();
            if (requirePhone) {
                String normalizePhone = FormValidators.normalizePhone(text);
                createForm.put("phone", normalizePhone);
            }
            if (requireAddress) {
                createForm.put("address", text2);
            }
            java.util.Map copyForm = createForm;
            this.fragment.submitApplication(endpoint, copyForm);
        }
        return Unit.INSTANCE;
    }
}
