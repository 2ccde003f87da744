package app.worker.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.nornenia.app.ui.worker.WorkerDashboardFragment;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.compat.PendingRequest;
import com.google.android.material.navigation.NavigationBarView;
import kotlin.jvm.functions.Function0;

/**
 * One instance serves three callback roles for the dashboard fragment: section selection, refresh,
 * and overflow menu clicks.
 */
public final class WorkerDashboardMenuListener
        implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener, NavigationBarView.OnItemSelectedListener {
    public final WorkerDashboardFragment fragment;

    public WorkerDashboardMenuListener(WorkerDashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The chosen id is shown as a section and also stored in the view model.
     */
    @Override // NavigationBarView.OnItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        WorkerDashboardFragment fragment = this.fragment;
        fragment.showSection(itemId);
        fragment.getDashboardViewModel().selectedNavId = item.getItemId();
        return true;
    }

    /**
     * Refresh reloads the view model first. It then reloads only the lists that are visible (0 is
     * View.VISIBLE), each from page 1.
     */
    @Override // SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        WorkerDashboardFragment fragment = this.fragment;
        fragment.getDashboardViewModel().refresh();
        // A shown list needs the location permission check first
        if (fragment.binding.jobsLayout.getVisibility() == 0
                || fragment.binding.applicationsLayout.getVisibility() == 0) {
            PendingRequest helper = fragment.locationRequest;
            Context context = ((androidx.fragment.app.Fragment) helper.owner).getContext();
            // && binds tighter than ||. The fallback therefore runs when there is no context, or
            // when both permission checks return nonzero. Either permission alone is enough to
            // reach e().
            if (context == null || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0
                    && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                ((Function0) helper.state).invoke();
            } else {
                helper.fetchLastLocation();
            }
        }
        if (fragment.binding.jobsLayout.getVisibility() == 0) {
            fragment.loadJobs(fragment.jobSearchQuery, fragment.jobLocation, 1, fragment.jobSort);
        }
        if (fragment.binding.applicationsLayout.getVisibility() == 0) {
            fragment.loadWorkers(1, fragment.workerSort);
        }
    }

    /**
     * Unknown ids return false, so the menu can offer them to other handlers.
     */
    @Override // Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        WorkerDashboardFragment fragment = this.fragment;
        boolean handled = true;
        if (itemId == 2131230807) {
            NavHostFragment.findNavController(fragment).navigate(2131231235, null, null);
        } else if (itemId == 2131230781) {
            NavHostFragment.findNavController(fragment).navigate(2131230734, null, null);
        } else if (itemId == 2131230813) {
            // Plain-text share of a fixed message, routed through a chooser.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT",
                    "Check out Taskly! Find jobs and hire workers easily. Visit: https://taskly.example");
            fragment.startActivity(Intent.createChooser(intent, "Share via"));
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
