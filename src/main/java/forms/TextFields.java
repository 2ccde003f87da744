/*
 * Static helpers the forms use to read a field's text through FormValidators' normalizers and to
 * cap its length; the private constructor keeps the class from being instantiated.
 */
package forms;

import android.text.InputFilter;
import android.widget.EditText;

import app.jobs.ui.FormValidators;

/**
 * Reads and limits the text of form fields.
 */
public final class TextFields {
    private TextFields() {
    }

    /**
     * The field's text as one normalized line: control characters dropped, runs of spaces
     * collapsed, trimmed. An empty field gives "".
     */
    public static String textOf(EditText field) {
        return FormValidators.normalizeSingleLine(String.valueOf(field.getText()));
    }

    /**
     * The field's text with every line trimmed and runs of blank lines collapsed.
     */
    public static String multilineTextOf(EditText field) {
        return FormValidators.normalizeMultiline(String.valueOf(field.getText()));
    }

    /**
     * Caps what can be typed or pasted into the field at max characters.
     */
    public static void limitInputLength(EditText field, int max) {
        // setFilters replaces the field's whole filter array, so any filter set earlier, such as
        // an all-caps filter, is dropped.
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }
}
