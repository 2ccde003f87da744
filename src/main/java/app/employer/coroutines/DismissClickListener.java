/*
 * Click listener that dismisses the given AppCompat AlertDialog whenever the view it is attached
 * to is clicked, whatever that view is.
 */
package app.employer.coroutines;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final int mode;
    public final androidx.appcompat.app.AlertDialog dialog;
  public DismissClickListener(androidx.appcompat.app.AlertDialog dialog, int mode) {
    this.mode = mode;
    this.dialog = dialog;
  }
  @Override public final void onClick(View v) {
    dialog.dismiss();
  }
}
