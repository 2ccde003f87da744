/*
 * Clears the error on a TextInputLayout as soon as its text is edited, so a validation message
 * disappears once the user starts correcting the field. Variant 0 clears it every time. Every
 * other variant clears it only when an error is set, which looks the same to the user but skips a
 * needless setError call. The before-change and on-change callbacks are left empty.
 */
package app.auth2;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class ErrorClearingWatcher implements TextWatcher {
    public final int variant;
    public final TextInputLayout layout;

    public ErrorClearingWatcher(TextInputLayout textInputLayout, int variant) {
        this.variant = variant;
        this.layout = textInputLayout;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.variant) {
            case 0:
                // Runs on every edit, even when no error is shown.
                this.layout.setError(null);
                break;
            case 1:
                TextInputLayout textInputLayout = this.layout;
                if (textInputLayout.getError() != null) {
                    textInputLayout.setError(null);
                    break;
                }
                break;
            default:
                TextInputLayout textInputLayout2 = this.layout;
                if (textInputLayout2.getError() != null) {
                    textInputLayout2.setError(null);
                    break;
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
