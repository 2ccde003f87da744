package app.employer.coroutines;

import android.view.View;

/**
 * Dismisses the dialog on every click, whatever mode it holds.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final int mode;
    public final h.f_2 dialog;
  public DismissClickListener(h.f_2 dialog, int mode) {
    this.mode = mode;
    this.dialog = dialog;
  }
  @Override public final void onClick(View v) {
    dialog.dismiss();
  }
}
