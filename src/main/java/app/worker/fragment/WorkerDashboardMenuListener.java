/*
 * Serves one dashboard fragment as three listeners at once: bottom navigation selection, the
 * toolbar menu and swipe-to-refresh. Navigation shows the chosen section and records its id on the
 * view model. Refresh reloads the view model, runs the fragment's location request when a list is
 * shown, and then reloads the visible lists. Menu items navigate, share a fixed text, share user
 * info or log out.
 */
package app.worker.fragment;

import com.nornenia.app.R;
import android.view.View;
import android.content.pm.PackageManager;
import android.Manifest;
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

public final class WorkerDashboardMenuListener
        implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener, NavigationBarView.OnItemSelectedListener {
    public final WorkerDashboardFragment fragment;

    public WorkerDashboardMenuListener(WorkerDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override // NavigationBarView.OnItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        WorkerDashboardFragment fragment = this.fragment;
        fragment.showSection(itemId);
        fragment.getDashboardViewModel().selectedNavId = item.getItemId();
        // Returning true marks the tapped item as selected in the navigation bar.
        return true;
    }

    /**
     * Refresh reloads the view model first. It then reloads only the lists that are visible, each
     * from page 1.
     */
    @Override // SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        WorkerDashboardFragment fragment = this.fragment;
        // The view model refresh runs first and always, even when no list is visible.
        fragment.getDashboardViewModel().refresh();
        // A shown list needs the location permission check first
        if (fragment.binding.jobsLayout.getVisibility() == View.VISIBLE
                || fragment.binding.applicationsLayout.getVisibility() == View.VISIBLE) {
            PendingRequest helper = fragment.locationRequest;
            // helper.owner is cast to Fragment here, so the request's owner has to be one. A
            // fragment that is not attached gives a null context.
            Context context = ((androidx.fragment.app.Fragment) helper.owner).getContext();
            // && binds tighter than ||. The fallback therefore runs when there is no context, or
            // when neither permission is granted. Either permission alone is enough to
            // reach fetchLastLocation().
            if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ((Function0) helper.state).invoke();
            } else {
                helper.fetchLastLocation();
            }
        }
        // The two visibility checks are independent, so when both layouts are visible, both lists
        // reload from page 1.
        if (fragment.binding.jobsLayout.getVisibility() == View.VISIBLE) {
            fragment.loadJobs(fragment.jobSearchQuery, fragment.jobLocation, 1, fragment.jobSort);
        }
        if (fragment.binding.applicationsLayout.getVisibility() == View.VISIBLE) {
            fragment.loadWorkers(1, fragment.workerSort);
        }
    }

    @Override // Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        WorkerDashboardFragment fragment = this.fragment;
        // Starts as handled. Only an unknown id sets it to false, which tells the toolbar the
        // click was not consumed.
        boolean handled = true;
        if (itemId == R.id.action_messages) {
            NavHostFragment.findNavController(fragment).navigate(R.id.messagesFragment, null, null);
        } else if (itemId == R.id.action_about) {
            NavHostFragment.findNavController(fragment).navigate(R.id.aboutFragment, null, null);
        } else if (itemId == R.id.action_share) {
            // The plain-text message goes through a chooser, so the user picks the sharing app
            // each time.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT,
                    "Check out Taskly! Find jobs and hire workers easily. Visit: https://taskly.example");
            fragment.startActivity(Intent.createChooser(intent, "Share via"));
        } else if (itemId == R.id.action_user_info) {
            // Shares user info through the fragment, as cases 16 and 22 of the dashboard click
            // listener do.
            fragment.shareUserInfo();
        } else if (itemId == R.id.action_logout) {
            fragment.logout();
        } else {
            handled = false;
        }
        return handled;
    }
}
