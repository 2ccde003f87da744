/*
 * Routes each click on the login screen to one of five actions chosen by the kind given at
 * construction: going back, opening a reset-password sheet, checking and submitting the login
 * form, opening registration with the current role, or popping back to the role selection screen.
 * The handlers read the fragment's binding, api, viewModel and roleArgs, so they must run only
 * while the fragment's view exists; a null binding fails at the checkNotNull calls.
 */
package app.auth2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.binding.LoginFragmentBinding;
import app.employer.coroutines.ApplicantActionHandler;
import app.jobs.ui.BottomSheetDialogHelper;
import app.jobs.ui.FormValidators;
import app.jobs.ui.TextFieldHolder;

import com.google.android.material.textfield.TextInputLayout;
import com.nornenia.app.R;
import com.nornenia.app.data.api.NorneNiaApi;
import com.nornenia.app.ui.auth.LoginFragment;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import forms.TextFields;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Locale;

/**
 * Click handlers for LoginFragment's buttons; {@link #kind} selects the action.
 */
public final class AuthClickListener implements View.OnClickListener {
    /**
     * 0 pops one entry, 1 shows the reset sheet, 2 submits the form and 3 opens registration. Any
     * other value takes the default branch and pops back to the role selection destination.
     */
    public final int kind;
    public final LoginFragment fragment;

    public AuthClickListener(LoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return;
            case 1:
                AuthClickListener.showResetPasswordDialog(this.fragment, view);
                return;
            case 2:
                AuthClickListener.submitLogin(this.fragment, view);
                return;
            case 3:
                AuthClickListener.openRegister(this.fragment, view);
                return;
            default:
                AuthClickListener.popBackToDestination(this.fragment, view);
                return;
        }
    }

    /**
     * Fills the sheet's email field with the login field's trimmed text only when that text
     * contains '@', so a typed phone number is not offered as an email. The field, fragment, api
     * and context go to an ApplicantActionHandler passed as the Send code action, and this method
     * sends nothing itself.
     */
    private static final void showResetPasswordDialog(LoginFragment loginFragment, View view) {
        LoginFragmentBinding loginFragmentBinding = loginFragment.binding;
        Intrinsics.checkNotNull(loginFragmentBinding);
        String prefill = StringsKt.trim((CharSequence) String.valueOf(loginFragmentBinding.emailEditText.getText())).toString();
        NorneNiaApi norneNiaApi = loginFragment.api;
        // A null api throws here, before any sheet is built, so the handler never receives a null
        // api.
        if (norneNiaApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("api");
            throw null;
        }
        String safePrefill = StringsKt.contains(prefill, "@", false) ? prefill : "";
        Context context = loginFragment.requireContext();
        BottomSheetDialogHelper sheet = new BottomSheetDialogHelper(context);
        sheet.titleView.setText("\ud83d\udd11");
        sheet.setMessage("Reset password");
        sheet.setErrorMessage("Enter the email address of your account.");
        TextFieldHolder emailField = BottomSheetDialogHelper.addInputField$default(sheet, "Email address", 33, safePrefill, 254, false, null, 48);
        BottomSheetDialogHelper.showLink$default(sheet, "Cancel");
        sheet.showPrimaryAction("Send code", false, new ApplicantActionHandler(emailField, loginFragment, norneNiaApi, context, 3));
        sheet.show();
    }

    /**
     * Shows each field's message, where null clears it, focuses the first field in error, and
     * calls login only when neither field has an error. A non-null result from a FormValidators
     * check counts as an error message.
     */
    private static final void submitLogin(LoginFragment loginFragment, View view) {
        loginFragment.clearErrors();
        LoginFragmentBinding loginFragmentBinding = loginFragment.binding;
        Intrinsics.checkNotNull(loginFragmentBinding);
        String rawIdentifier = TextFields.textOf(loginFragmentBinding.emailEditText);
        // The '@' test chooses both the validator and the final form of the identifier. Emails are
        // lowercased with Locale.ROOT so the result does not depend on the device locale; anything
        // else is checked and later normalized as a phone number.
        boolean looksLikeEmail = StringsKt.contains(rawIdentifier, "@", false);
        if (looksLikeEmail) {
            rawIdentifier = rawIdentifier.toLowerCase(Locale.ROOT);
        }
        LoginFragmentBinding loginFragmentBinding2 = loginFragment.binding;
        Intrinsics.checkNotNull(loginFragmentBinding2);
        String password = String.valueOf(loginFragmentBinding2.passwordEditText.getText());
        LoginFragmentBinding loginFragmentBinding3 = loginFragment.binding;
        Intrinsics.checkNotNull(loginFragmentBinding3);
        boolean hasError = false;
        TextInputLayout emailInputLayout = loginFragmentBinding3.emailLayout;
        View firstFocusView = null;
        if (rawIdentifier.length() == 0) {
            hasError = true;
        }
        // Empty input gets its own message before any validator runs.
        String emailError = hasError ? "Enter your email or phone number" : looksLikeEmail ? FormValidators.validateEmail(rawIdentifier) : FormValidators.validatePhone(rawIdentifier, true);
        emailInputLayout.setError(emailError);
        if (emailError != null) {
            firstFocusView = emailInputLayout.getEditText();
            if (firstFocusView == null) {
                firstFocusView = emailInputLayout;
            }
        }
        LoginFragmentBinding loginFragmentBinding4 = loginFragment.binding;
        Intrinsics.checkNotNull(loginFragmentBinding4);
        TextInputLayout passwordInputLayout = loginFragmentBinding4.passwordLayout;
        boolean hasControlChars = false;
        for (int i = 0; i < password.length(); i++) {
            if (Character.isISOControl(password.charAt(i))) {
                hasControlChars = true;
                break;
            }
        }
        // The checks run in order and the first match wins: empty, under 6, over 128, then control
        // characters. Example: "abc" gives the length message, and a 10-character password holding
        // a tab gives the invalid-characters message.
        String passwordError = password.length() == 0 ? "Enter your password" : password.length() < 6 ? "Password must be at least 6 characters" : password.length() > 128 ? "Password is too long" : hasControlChars ? "Password contains invalid characters" : null;
        passwordInputLayout.setError(passwordError);
        if (passwordError != null && firstFocusView == null) {
            firstFocusView = passwordInputLayout.getEditText();
            if (firstFocusView == null) {
                firstFocusView = passwordInputLayout;
            }
        }
        if (firstFocusView != null) {
            firstFocusView.requestFocus();
        }
        String normalized = looksLikeEmail ? rawIdentifier : FormValidators.normalizePhone(rawIdentifier);
        // firstFocusView is null exactly when both error strings are null, so it serves as the
        // all-valid flag.
        if (firstFocusView == null) {
            AuthViewModel viewModel = (AuthViewModel) loginFragment.viewModel.getValue();
            String role = ((RoleArgs) loginFragment.roleArgs.getValue()).role;
            viewModel.login(normalized, password, role);
        }
    }

    /**
     * Puts the role under the "role" key, the key RoleArgs.fromBundle reads, so the destination
     * gets the role chosen for login instead of the "employer" default.
     */
    private static final void openRegister(LoginFragment loginFragment, View view) {
        NavController navController = NavHostFragment.findNavController(loginFragment);
        String role = ((RoleArgs) loginFragment.roleArgs.getValue()).role;
        Bundle bundle = new Bundle();
        bundle.putString("role", role);
        navController.navigate(R.id.action_loginFragment_to_registerFragment, bundle, null);
    }

    /**
     * Passing false as inclusive keeps roleSelectFragment itself on the stack.
     */
    private static final void popBackToDestination(LoginFragment loginFragment, View view) {
        NavHostFragment.findNavController(loginFragment).popBackStack(R.id.roleSelectFragment, false);
    }
}
