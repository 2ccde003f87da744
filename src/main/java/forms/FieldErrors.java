/*
 * Gives the job forms their own method names over a fresh FormErrors per instance; addError and
 * isValid pass straight through, so this class adds no validation rule of its own.
 */
package forms;

import app.forms.FormErrors;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The job forms' error collector (post-job screen and the edit-job sheet): the rules of FormErrors
 * under the names those forms call. addError shows (or clears, for null) a field's error; isValid
 * tells whether every field passed.
 */
public final class FieldErrors {
    private final FormErrors errors = new FormErrors();

    public void addError(TextInputLayout layout, String error) {
        errors.put(layout, error);
    }

    public boolean isValid() {
        return errors.isValid();
    }
}
