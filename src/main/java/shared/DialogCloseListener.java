/*
 * Forwards each click to a new DismissClickListener built from the stored dialog and mode. The
 * dismissal rule lives there, and this class only carries the two values.
 */
package shared;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.employer.coroutines.DismissClickListener;

/**
 * Close button of a dialog: dismisses it on click, like DismissClickListener with the same mode.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int mode;

    public DialogCloseListener(AlertDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        new DismissClickListener(dialog, mode).onClick(v);
    }
}
