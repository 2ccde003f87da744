/*
 * Bound to one employer dashboard fragment, this listener reads and writes that fragment's fields
 * directly. Menu clicks either navigate or call fragment methods. The permission result either
 * requests a location or shows a toast. Tab selection shows the tab and records its id in the job
 * view model. A refresh reloads the view model, renews the location for the searchable lists, then
 * reloads the first visible section. The refresh path needs the fragment's binding to be non-null,
 * so it must only run while the view exists.
 */
package app.employer.coroutines;

import com.nornenia.app.R;
import android.view.View;
import android.content.pm.PackageManager;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import app.binding.MainBinding;
import app.compat.PendingRequest;
import app.jobs.ui.LocationResolver;
import com.nornenia.app.ui.employer.EmployerDashboardFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.navigation.NavigationBarView;

import java.util.Map;

/**
 * Receives several dashboard callbacks in one object: options-menu clicks, the location permission
 * result, tab selection and onRefresh(), which reloads the visible section.
 */
public final class EmployerDashboardListener implements Toolbar.OnMenuItemClickListener, ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, NavigationBarView.OnItemSelectedListener {
    public final EmployerDashboardFragment fragment;

    public EmployerDashboardListener(EmployerDashboardFragment employerDashboardFragment) {
        this.fragment = employerDashboardFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        EmployerDashboardFragment employerDashboardFragment = this.fragment;
        // Handled items return true; an id not matched below returns false, leaving it to other
        // handlers.
        if (itemId == R.id.action_messages) {
            NavHostFragment.findNavController(employerDashboardFragment).navigate(R.id.messagesFragment, null, null);
            return true;
        }
        if (itemId == R.id.action_about) {
            NavHostFragment.findNavController(employerDashboardFragment).navigate(R.id.aboutFragment, null, null);
            return true;
        }
        if (itemId == R.id.action_logout) {
            employerDashboardFragment.logout();
            return true;
        }
        if (itemId == R.id.action_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The shared text is a fixed string, offered through a system chooser so the user
            // picks the target app.
            intent.putExtra(Intent.EXTRA_TEXT, "Join WorkLink! Hire the best workers. https://worklink.example");
            employerDashboardFragment.startActivity(Intent.createChooser(intent, "Share via"));
            return true;
        }
        if (itemId != R.id.action_user_info) {
            return false;
        }
        employerDashboardFragment.showUserInfo();
        return true;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "perms");
        // A grant of either fine or coarse location is enough. A missing key reads as null, which
        // is not TRUE, and counts as denied.
        boolean fineGranted = Intrinsics.areEqual(map.get(Manifest.permission.ACCESS_FINE_LOCATION), Boolean.TRUE);
        EmployerDashboardFragment employerDashboardFragment = this.fragment;
        // The location is requested with the fragment's permission launcher and a DashboardHandler
        // in mode 4 as the callback.
        if (fineGranted || Intrinsics.areEqual(map.get(Manifest.permission.ACCESS_COARSE_LOCATION), Boolean.TRUE)) {
            ((LocationResolver) employerDashboardFragment.locationResolver.getValue()).requestLocationWithPermission(employerDashboardFragment.permissionLauncher, new DashboardHandler(employerDashboardFragment, 4));
        } else {
            Toast.makeText(employerDashboardFragment.requireContext(), "Location permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        EmployerDashboardFragment employerDashboardFragment = this.fragment;
        // The tab is shown first, then its id is stored in the job view model rather than on the
        // fragment.
        employerDashboardFragment.showTab(itemId);
        employerDashboardFragment.getJobViewModel().selectedNavId = menuItem.getItemId();
        return true;
    }

    @Override
    public final void onRefresh() {
        EmployerDashboardFragment employerDashboardFragment = this.fragment;
        // The view model refresh runs on every pull, before any section-specific reload.
        employerDashboardFragment.getJobViewModel().refresh();
        MainBinding mainBinding = employerDashboardFragment.binding;
        Intrinsics.checkNotNull(mainBinding);
        // listVisible is true when either the jobs section or the worker list section is showing.
        boolean listVisible = mainBinding.jobsSection.getVisibility() == View.VISIBLE;
        if (!listVisible) {
            MainBinding mainBinding2 = employerDashboardFragment.binding;
            Intrinsics.checkNotNull(mainBinding2);
            listVisible = mainBinding2.workerListSection.getVisibility() == View.VISIBLE;
        }
        // The searchable lists also refresh the location, or ask for it when no permission is granted.
        if (listVisible) {
            PendingRequest pendingRequest = employerDashboardFragment.locationRequest;
            Context context = ((Fragment) pendingRequest.owner).getContext();
            // With no context, or with neither location permission granted, the pending request's
            // stored Function0 runs instead of reading the last location.
            if (context == null || (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                ((Function0) pendingRequest.state).invoke();
            } else {
                pendingRequest.fetchLastLocation();
            }
        }
        MainBinding mainBinding3 = employerDashboardFragment.binding;
        Intrinsics.checkNotNull(mainBinding3);
        // Sections are checked in a fixed order and only the first visible one reloads; if the
        // workers and jobs sections were both visible, only loadWorkers runs.
        if (mainBinding3.workersSection.getVisibility() == View.VISIBLE) {
            employerDashboardFragment.loadWorkers();
            return;
        }
        MainBinding mainBinding4 = employerDashboardFragment.binding;
        Intrinsics.checkNotNull(mainBinding4);
        if (mainBinding4.jobsSection.getVisibility() == View.VISIBLE) {
            // Reloads from page 1 with the stored query, category and sort, not with what is
            // currently typed in the search box.
            employerDashboardFragment.loadJobs(employerDashboardFragment.jobSearchQuery, employerDashboardFragment.jobCategoryFilter, 1, employerDashboardFragment.jobSort);
            return;
        }
        MainBinding mainBinding5 = employerDashboardFragment.binding;
        Intrinsics.checkNotNull(mainBinding5);
        if (mainBinding5.workerListSection.getVisibility() == View.VISIBLE) {
            // Same as the jobs reload, but using the stored worker query, filter and sort.
            employerDashboardFragment.loadWorkerList(employerDashboardFragment.workerSearchQuery, employerDashboardFragment.workerCategoryFilter, 1, employerDashboardFragment.workerSort);
            return;
        }
        MainBinding mainBinding6 = employerDashboardFragment.binding;
        Intrinsics.checkNotNull(mainBinding6);
        if (mainBinding6.dashboardSection.getVisibility() == View.VISIBLE) {
            employerDashboardFragment.loadDashboard();
            return;
        }
        MainBinding mainBinding7 = employerDashboardFragment.binding;
        Intrinsics.checkNotNull(mainBinding7);
        // If none of these sections is visible, only the view model refresh above has any effect.
        if (mainBinding7.notificationsSection.getVisibility() == View.VISIBLE) {
            employerDashboardFragment.loadNotifications();
        }
    }
}
