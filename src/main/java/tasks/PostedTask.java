/*
 * Refreshes the worker dashboard's profile views and notification badge when run, for the fragment
 * it was built with.
 */
package tasks;

import com.nornenia.app.ui.worker.WorkerDashboardFragment;

/**
 * Runs after the dashboard's first layout pass: fills the profile views from the current user and
 * starts the notification badge load. kind only tells the call sites apart.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final WorkerDashboardFragment fragment;

    public PostedTask(int kind, WorkerDashboardFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A null binding means the fragment has no view when this runs, so both calls are skipped
        // and no view is touched.
        if (fragment.binding == null) {
            return;
        }
        fragment.bindProfile();
        fragment.loadNotifications();
    }
}
