package app.auth2;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;

import app.binding.LoginFragmentBinding;
import app.binding.RegisterBinding;

import com.nornenia.app.ui.auth.LoginFragment;
import com.nornenia.app.ui.auth.RegisterFragment;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Text watchers for the login and registration forms; {@link #kind} selects the field.
 */
public final class AuthTextWatcher implements TextWatcher {
    public final int kind;
    public final Fragment fragment;

    /**
     * kind 0: LoginFragment's email/phone field - toggles between phone and email input modes
     *   based on what the user is typing.
     * kind 1: LoginFragment's password field - just clears a stale error as the user edits it.
     * any other kind: RegisterFragment's phone field - shows an "Enter at least 10 digits" hint
     *   while 1 to 9 digits are entered and clears the error once 10+ digits are entered.
     */
    public AuthTextWatcher(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0: {
                String text;
                // A null editable returns without touching the layout.
                if (editable == null || (text = editable.toString()) == null) {
                    return;
                }
                String currentText = StringsKt.trim((CharSequence) text).toString();
                if (currentText == null) {
                    return;
                }
                LoginFragment loginFragment = (LoginFragment) this.fragment;
                LoginFragmentBinding loginFragmentBinding = loginFragment.binding;
                Intrinsics.checkNotNull(loginFragmentBinding);
                loginFragmentBinding.emailLayout.setError(null);
                // The error is cleared on every edit. A leading digit or '+' wins over '@', so
                // "1a@b" stays in phone mode. The fallback branch gives back the email keyboard, so
                // a digit typed and deleted does not keep the phone keypad.
                if (currentText.length() > 0 && (Character.isDigit(currentText.charAt(0)) || currentText.charAt(0) == '+')) {
                    LoginFragmentBinding loginFragmentBinding2 = loginFragment.binding;
                    Intrinsics.checkNotNull(loginFragmentBinding2);
                    loginFragmentBinding2.emailLayout.setHint("Phone number");
                    LoginFragmentBinding loginFragmentBinding3 = loginFragment.binding;
                    Intrinsics.checkNotNull(loginFragmentBinding3);
                    loginFragmentBinding3.emailLayout.setHelperText("Must be at least 10 digits");
                    LoginFragmentBinding loginFragmentBinding4 = loginFragment.binding;
                    Intrinsics.checkNotNull(loginFragmentBinding4);
                    loginFragmentBinding4.emailEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                    return;
                }
                if (StringsKt.contains(currentText, "@", false)) {
                    LoginFragmentBinding loginFragmentBinding5 = loginFragment.binding;
                    Intrinsics.checkNotNull(loginFragmentBinding5);
                    loginFragmentBinding5.emailLayout.setHint("Email address");
                    LoginFragmentBinding loginFragmentBinding6 = loginFragment.binding;
                    Intrinsics.checkNotNull(loginFragmentBinding6);
                    loginFragmentBinding6.emailLayout.setHelperText("");
                    LoginFragmentBinding loginFragmentBinding7 = loginFragment.binding;
                    Intrinsics.checkNotNull(loginFragmentBinding7);
                    loginFragmentBinding7.emailEditText.setInputType(33);
                    return;
                }
                LoginFragmentBinding loginFragmentBinding8 = loginFragment.binding;
                Intrinsics.checkNotNull(loginFragmentBinding8);
                loginFragmentBinding8.emailLayout.setHint("Email or Phone number");
                LoginFragmentBinding loginFragmentBinding9 = loginFragment.binding;
                Intrinsics.checkNotNull(loginFragmentBinding9);
                loginFragmentBinding9.emailLayout.setHelperText("");
                loginFragmentBinding9.emailEditText.setInputType(33);
                return;
            }
            case 1: {
                // Clears only the error; the hint and input type stay unchanged.
                LoginFragmentBinding loginFragmentBinding10 = ((LoginFragment) this.fragment).binding;
                Intrinsics.checkNotNull(loginFragmentBinding10);
                loginFragmentBinding10.passwordLayout.setError(null);
                return;
            }
            default: {
                // Counts only ASCII '0'-'9', since ':' is the character right after '9'.
                // Separators are skipped, so "555-123-4567" counts 10.
                int digitCount = 0;
                if (editable != null) {
                    for (int i2 = 0; i2 < editable.length(); i2++) {
                        char ch = editable.charAt(i2);
                        if ('0' <= ch && ch < ':') {
                            digitCount++;
                        }
                    }
                }
                RegisterFragment registerFragment = (RegisterFragment) this.fragment;
                RegisterBinding registerBinding = registerFragment.binding;
                Intrinsics.checkNotNull(registerBinding);
                // The hint shows for 1 to 9 digits and is removed at 0 and at 10 or more. An
                // existing error is cleared only at 10 or more, so below that it stays.
                registerBinding.phoneLayout.setHelperText(1 <= digitCount && digitCount < 10 ? "Enter at least 10 digits" : null);
                if (digitCount >= 10) {
                    RegisterBinding registerBinding2 = registerFragment.binding;
                    Intrinsics.checkNotNull(registerBinding2);
                    registerBinding2.phoneLayout.setError(null);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
