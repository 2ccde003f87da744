/*
 * Handles the registration screen's buttons: variant 0, and any variant other than 0 or 1, goes
 * back, and variant 1 submits the form. Submitting clears old errors, reads every field from the
 * binding and validates each one into a FieldErrorCollector. Only when every field passes does it
 * start sending the OTP. The form data travel on in a RegisterSubmitCallback, passed to the OTP
 * flow with the lowercased email, so the actual register call happens only when that callback is
 * run with a token.
 */
package app.auth2;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.FragmentRegisterBinding;
import app.jobs.ui.FormValidators;
import forms.TextFields;
import com.google.android.material.textfield.TextInputLayout;
import com.nornenia.app.ui.auth.RegisterFragment;

import forms.FieldErrorCollector;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.fragment.NavHostFragment;

import java.util.List;
import java.util.Locale;

public final class RegisterClickListener implements View.OnClickListener {
    public final int variant;
    public final RegisterFragment fragment;

    public RegisterClickListener(RegisterFragment registerFragment, int variant) {
        this.variant = variant;
        this.fragment = registerFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        final RegisterFragment fragment = this.fragment;
        switch (i) {
            case 0:
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            case 1:
                // Errors from the previous attempt are cleared first, so only the results of this
                // attempt are shown.
                fragment.clearErrors();
                FragmentRegisterBinding nameBinding = fragment.binding;
                Intrinsics.checkNotNull(nameBinding);
                String name = TextFields.textOf(nameBinding.nameInput);
                FragmentRegisterBinding emailBinding = fragment.binding;
                Intrinsics.checkNotNull(emailBinding);
                // Lowercasing uses Locale.ROOT, so the result does not depend on the device
                // language: "ABC" becomes "abc".
                String email = TextFields.textOf(emailBinding.emailInput).toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(email, "toLowerCase(...)");
                FragmentRegisterBinding phoneBinding = fragment.binding;
                Intrinsics.checkNotNull(phoneBinding);
                String phone = TextFields.textOf(phoneBinding.phoneInput);
                FragmentRegisterBinding passwordBinding = fragment.binding;
                Intrinsics.checkNotNull(passwordBinding);

                // Both passwords are read with String.valueOf rather than TextFields.textOf, so
                // they do not go through the helper used for the other fields.
                String password = String.valueOf(passwordBinding.passwordInput.getText());
                FragmentRegisterBinding confirmBinding = fragment.binding;
                Intrinsics.checkNotNull(confirmBinding);
                String confirmPassword = String.valueOf(confirmBinding.confirmPasswordInput.getText());
                FragmentRegisterBinding companyBinding = fragment.binding;
                Intrinsics.checkNotNull(companyBinding);
                String companyName = TextFields.textOf(companyBinding.companyNameInput);
                FragmentRegisterBinding workerTypeBinding = fragment.binding;
                Intrinsics.checkNotNull(workerTypeBinding);
                String workerType = TextFields.textOf(workerTypeBinding.workerTypeInput);
                FragmentRegisterBinding addressBinding = fragment.binding;
                Intrinsics.checkNotNull(addressBinding);
                String address = TextFields.textOf(addressBinding.addressInput);
                // The collector takes one layout and message pair per field; isValid at the end
                // decides whether the submit goes ahead.
                FieldErrorCollector errors = new FieldErrorCollector();
                FragmentRegisterBinding nameLayoutBinding = fragment.binding;
                Intrinsics.checkNotNull(nameLayoutBinding);

                TextInputLayout nameLayout = nameLayoutBinding.nameLayout;
                errors.setError(nameLayout, FormValidators.validateName(name));
                FragmentRegisterBinding emailLayoutBinding = fragment.binding;
                Intrinsics.checkNotNull(emailLayoutBinding);
                errors.setError(emailLayoutBinding.emailLayout, FormValidators.validateEmail(email));
                FragmentRegisterBinding phoneLayoutBinding = fragment.binding;
                Intrinsics.checkNotNull(phoneLayoutBinding);
                errors.setError(phoneLayoutBinding.phoneLayout, FormValidators.validatePhone(phone, true));
                FragmentRegisterBinding passwordLayoutBinding = fragment.binding;
                Intrinsics.checkNotNull(passwordLayoutBinding);
                errors.setError(passwordLayoutBinding.passwordLayout, FormValidators.validatePassword(password));
                FragmentRegisterBinding confirmLayoutBinding = fragment.binding;
                Intrinsics.checkNotNull(confirmLayoutBinding);

                // Compares the two strings exactly, so a trailing space in one of them counts as a
                // mismatch; a match passes null.
                errors.setError(confirmLayoutBinding.confirmPasswordLayout, !password.equals(confirmPassword) ? "Passwords don't match" : null);
                // Employers are checked only for a company name, and workers for a worker type and
                // an address, so fields of the other role are ignored even when filled in.
                if (fragment.isEmployer()) {
                    FragmentRegisterBinding companyLayoutBinding = fragment.binding;
                    Intrinsics.checkNotNull(companyLayoutBinding);
                    errors.setError(companyLayoutBinding.companyNameLayout, FormValidators.validateDescription(companyName, "Company name"));
                } else {
                    FragmentRegisterBinding workerTypeLayoutBinding = fragment.binding;
                    Intrinsics.checkNotNull(workerTypeLayoutBinding);
                    errors.setError(workerTypeLayoutBinding.workerTypeLayout, FormValidators.validateSkills(workerType, true));
                    FragmentRegisterBinding addressLayoutBinding = fragment.binding;
                    Intrinsics.checkNotNull(addressLayoutBinding);
                    // An empty address gets its own message; otherwise the length-range validator
                    // runs with the bounds 3 and 8.
                    String addressError = address.length() == 0 ? "Address is required - admin needs it to review your applications" : FormValidators.validateLengthRangeDefault(3, 8, address, "Address");
                    errors.setError(addressLayoutBinding.addressLayout, addressError);
                }
                // If any field failed, the method ends here without setting loading or making a
                // network call.
                if (errors.isValid()) {
                    // The phone is normalised only here, after it was validated as typed.
                    RegisterSubmitCallback registerSubmitCallback = new RegisterSubmitCallback(fragment, name, email, FormValidators.normalizePhone(phone), password, companyName, workerType, address);
                    // Loading is set before the launch so the screen shows it is busy while the
                    // OTP request runs; the coroutine is tied to the view lifecycle.
                    fragment.setLoading(true);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SendRegisterOtpFlowKt.SendRegisterOtpFlow(fragment, email, registerSubmitCallback, continuation));
                    break;
                }
                break;
            default:
                // Same as variant 0: any variant other than 0 or 1 goes back.
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
        }
    }
}
