/*
 * A form calls check once for each field, with that field's message or null, and then reads
 * isValid. The flag only ever goes from true to false, so one instance serves a single pass and
 * validating again needs a fresh one.
 */
package app.validation;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Collects the checks of one form: each check shows its message on the field (on the enclosing
 * TextInputLayout when there is one) or clears the field's error when the message is null.
 */
public final class FieldValidator {
    private boolean valid = true;

    public final void check(TextView field, String error) {
        TextInputLayout layout = null;
        // Walks up the parents until it leaves the view tree, so a TextInputLayout several levels
        // up is still found; the nearest one wins.
        for (ViewParent p = field.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof TextInputLayout) {
                layout = (TextInputLayout) p;
                break;
            }
        }
        if (layout != null) {
            layout.setError(error);
        } else {
            field.setError(error);
        }
        // A null message clears the error on screen but never sets valid back to true.
        if (error != null) {
            this.valid = false;
        }
    }

    /** True when no check so far reported an error. */
    public final boolean isValid() {
        return this.valid;
    }
}
