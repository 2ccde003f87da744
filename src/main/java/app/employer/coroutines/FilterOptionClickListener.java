/*
 * Handles a tap on one option in a category grid. The chosen value goes to the handler first. The
 * owning dashboard fragment then rebuilds the grid with that value selected, passing on the same
 * options list and handler. Mode 0 expects an employer dashboard fragment and any other mode a
 * worker dashboard fragment; a mismatch throws ClassCastException.
 */
package app.employer.coroutines;

import android.view.View;
import android.widget.GridLayout;

import com.nornenia.app.ui.employer.EmployerDashboardFragment;
import com.nornenia.app.ui.worker.WorkerDashboardFragment;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class FilterOptionClickListener implements View.OnClickListener {

    public final int mode;
  public final Function1 handler;
  public final String value;
  public final androidx.fragment.app.Fragment fragment;
  public final GridLayout layout;
  public final List options;
  public FilterOptionClickListener(Function1 handler, String value, androidx.fragment.app.Fragment fragment, GridLayout layout, List options, int mode) {
    this.handler = handler;
    this.value = value;
    this.fragment = fragment;
    this.layout = layout;
    this.options = options;
    this.mode = mode;
  }
  // Applies the chosen option and redraws the grid with it selected.
  @Override public final void onClick(View v) {
    // Both branches run in the same order: the handler first, then the grid rebuild.
    if (mode != 0) {
        handler.invoke(value);
        ((WorkerDashboardFragment)fragment).populateCategoryGrid(layout, options, value, handler);
    } else {
        handler.invoke(value);
        ((EmployerDashboardFragment)fragment).populateCategoryGrid(layout, options, value, handler);
    }
  }
}
