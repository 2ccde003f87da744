/*
 * Each click builds a new WorkerDashboardClickListener with the same fragment and id and hands it
 * the view, so both share a single action table and nothing is kept between clicks.
 */
package app.worker.fragment;

import android.view.View;

import com.nornenia.app.ui.worker.WorkerDashboardFragment;

/**
 * A dashboard click action picked by id, for the snackbar and error-state buttons; it runs the same
 * action as WorkerDashboardClickListener with that id.
 */
public final class ActionListener implements View.OnClickListener {
    public final WorkerDashboardFragment fragment;
    public final int actionId;

    public ActionListener(WorkerDashboardFragment fragment, int actionId) {
        this.fragment = fragment;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View v) {
        new WorkerDashboardClickListener(fragment, actionId).onClick(v);
    }
}
