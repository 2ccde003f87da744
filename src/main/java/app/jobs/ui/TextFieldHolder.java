package app.jobs.ui;

import android.text.Editable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Pairs a layout with its edit text so callers can read the value and set errors on the layout.
 */
public final class TextFieldHolder {
    public final TextInputLayout layout;
    public final TextInputEditText editText;
    /** The same layout under the names the dialogs use to set errors on it. */
    public final TextInputLayout inputLayout;
    public final TextInputLayout textField;

    public TextFieldHolder(TextInputLayout textInputLayout, TextInputEditText textInputEditText) {
        this.layout = textInputLayout;
        this.editText = textInputEditText;
        this.inputLayout = textInputLayout;
        this.textField = textInputLayout;
    }

    /**
     * The value after FormValidators.normalizeText; use rawText for exactly what was typed.
     */
    public final String text() {
        return FormValidators.normalizeText(rawText());
    }

    /**
     * The same value as text(), under the getter name the dialogs call.
     */
    public final String getText() {
        return text();
    }

    /**
     * Never returns null; a missing Editable yields an empty string.
     */
    public final String rawText() {
        Editable text = this.editText.getText();
        String string = null;
        if (text != null) {
            string = text.toString();
        }
        return string == null ? "" : string;
    }
}
