/*
 * Once add receives a non-null error, valid stays false even if that field is cleared later. Each
 * validation pass therefore needs a new instance.
 */
package app.forms;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Collects the checks of a dialog form: add shows (or clears, for null) a field's error, isValid
 * tells whether every field passed.
 */
public final class FieldErrors {
    private boolean valid = true;

    public void add(TextInputLayout layout, String error) {
        layout.setError(error);
        if (error != null) {
            valid = false;
        }
    }

    public boolean isValid() {
        return valid;
    }
}
