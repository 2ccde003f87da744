/*
 * valid only ever goes from true to false. An error that is put and later cleared with null still
 * leaves isValid false, so each validation pass needs a new instance. set and put behave the same.
 */
package app.forms;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Collects per-field validation results of a form: put shows (or clears, for null) each field's
 * error, isValid tells whether every field passed.
 */
public class FormErrors {
    private boolean valid = true;

    public void put(TextInputLayout layout, String error) {
        layout.setError(error);
        if (error != null) {
            valid = false;
        }
    }

    /** The name the availability form calls {@link #put} by. */
    public void set(TextInputLayout layout, String error) {
        put(layout, error);
    }

    public boolean isValid() {
        return valid;
    }
}
