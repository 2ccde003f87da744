/*
 * Serves the guest screen as both its pull-to-refresh listener and its toolbar menu handler,
 * holding only the fragment. A refresh asks the fragment's view model to load its requests again.
 * Each recognised menu item opens a screen, a share chooser or an info sheet.
 */
package app.auth2;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nornenia.app.R;
import com.nornenia.app.ui.auth.GuestFragment;

import app.jobs.ui.JobRequestViewModel;
import helpers.InfoSheets;
import androidx.navigation.fragment.NavHostFragment;

public final class GuestMenuListener implements SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {
    public final GuestFragment fragment;

    public GuestMenuListener(GuestFragment guestFragment) {
        this.fragment = guestFragment;
    }

    @Override
    public final void onRefresh() {
        ((JobRequestViewModel) this.fragment.viewModel.getValue()).loadRequests();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled;
        int itemId = menuItem.getItemId();
        GuestFragment fragment = this.fragment;
        // The settings item opens the about screen.
        if (itemId == R.id.action_settings) {
            NavHostFragment.findNavController(fragment).navigate(R.id.aboutFragment, null, null);
            handled = true;
        } else if (itemId == R.id.action_share) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", "Join HireNest");
            intent.putExtra("android.intent.extra.TEXT", "Check out HireNest! Find jobs and hire workers easily. Visit: https://hirenest.example");
            // Wrapping the intent in a chooser makes the system list the sharing apps each time
            // instead of using a saved default.
            fragment.startActivity(Intent.createChooser(intent, "Share via"));
            handled = true;
        } else if (itemId == R.id.action_who_are_we) {
            // Passing null as the second argument of showWhoAreWe is the only configuration this
            // menu uses.
            InfoSheets.showWhoAreWe(fragment.requireContext(), null);
            handled = true;
        } else {
            // Returning false lets the toolbar pass unrecognised items on to other handlers.
            handled = false;
        }
        return handled;
    }
}
