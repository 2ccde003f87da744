/*
 * Lets the register screen collect field errors under its own method names; each instance wraps
 * its own private FormErrors, so two forms never share errors.
 */
package forms;

import app.forms.FormErrors;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The register form's error collector: the rules of FormErrors under the names the register
 * screen calls. setError shows (or clears, for null) a field's error; isValid tells whether every
 * field passed.
 */
public final class FieldErrorCollector {
    private final FormErrors errors = new FormErrors();

    public void setError(TextInputLayout layout, String error) {
        errors.put(layout, error);
    }

    public boolean isValid() {
        return errors.isValid();
    }
}
