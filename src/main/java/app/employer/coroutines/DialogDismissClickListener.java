/*
 * Click listener that dismisses the given platform AlertDialog whenever the view it is attached to
 * is clicked, whatever that view is.
 */
package app.employer.coroutines;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int mode;
    public final AlertDialog dialog;
  public DialogDismissClickListener(AlertDialog dialog, int mode) {
    this.mode = mode;
    this.dialog = dialog;
  }
  @Override public final void onClick(View v) {
    dialog.dismiss();
  }
}
