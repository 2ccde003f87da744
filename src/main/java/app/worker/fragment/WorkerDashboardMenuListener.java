package app.worker.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.nornenia.app.ui.worker.WorkerDashboardFragment;

import m.X0_2;
import t3.Function0;

/**
 * One instance serves three callback roles for the dashboard fragment: section selection, refresh,
 * and overflow menu clicks.
 */
public final class WorkerDashboardMenuListener
        implements X0_2, u0.j, g2.i {
    public final WorkerDashboardFragment fragment;

    public WorkerDashboardMenuListener(WorkerDashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The chosen id is shown as a section and also stored in the view model.
     */
    @Override // g2.i
    public void a(MenuItem item) {
        int itemId = item.getItemId();
        WorkerDashboardFragment fragment = this.fragment;
        fragment.showSection(itemId);
        fragment.getDashboardViewModel().selectedItemId = item.getItemId();
    }

    /**
     * Refresh reloads the view model first. It then reloads only the lists that are visible (0 is
     * View.VISIBLE), each from page 1.
     */
    @Override // u0.j
    public void b() {
        WorkerDashboardFragment fragment = this.fragment;
        fragment.getDashboardViewModel().refresh();
        // A shown list needs the location permission check first
        if (fragment.binding.jobsLayout.getVisibility() == 0
                || fragment.binding.applicationsLayout.getVisibility() == 0) {
            A0.d_2 helper = fragment.locationHelper;
            Context context = ((f0.Fragment) helper.c).i();
            // && binds tighter than ||. The fallback therefore runs when there is no context, or
            // when both permission checks return nonzero. Either permission alone is enough to
            // reach e().
            if (context == null || E.a_2.a(context, "android.permission.ACCESS_FINE_LOCATION") != 0
                    && E.a_2.a(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                ((Function0) helper.d).invoke();
            } else {
                helper.e();
            }
        }
        if (fragment.binding.jobsLayout.getVisibility() == 0) {
            fragment.loadJobs(fragment.jobSearchQuery, fragment.jobLocation, 1, fragment.jobSort);
        }
        if (fragment.binding.applicationsLayout.getVisibility() == 0) {
            fragment.loadApplications(1, fragment.workerSort);
        }
    }

    /**
     * Unknown ids return false, so the menu can offer them to other handlers.
     */
    @Override // m.X0_2
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        WorkerDashboardFragment fragment = this.fragment;
        boolean handled = true;
        if (itemId == 2131230807) {
            r2.b_2.q(fragment).navigate(2131231235, null, null);
        } else if (itemId == 2131230781) {
            r2.b_2.q(fragment).navigate(2131230734, null, null);
        } else if (itemId == 2131230813) {
            // Plain-text share of a fixed message, routed through a chooser.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT",
                    "Check out Taskly! Find jobs and hire workers easily. Visit: https://taskly.example");
            fragment.U(Intent.createChooser(intent, "Share via"));
        } else if (itemId == 2131230814) {
            fragment.shareUserInfo();
        } else if (itemId == 2131230803) {
            fragment.logout();
        } else {
            handled = false;
        }
        return handled;
    }
}
