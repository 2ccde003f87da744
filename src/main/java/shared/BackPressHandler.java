/*
 * Handles back presses on the worker dashboard fragment. It reads the bottom navigation's selected
 * item and either switches to the overview item or finishes the host activity.
 */
package shared;

import androidx.activity.OnBackPressedCallback;

import com.nornenia.app.R;
import com.nornenia.app.ui.worker.WorkerDashboardFragment;

/**
 * Back on the worker dashboard: from any section but home it returns to home; on home it leaves
 * the app. kind only tells the call sites apart.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final int kind;
    public final WorkerDashboardFragment fragment;

    public BackPressHandler(int kind, WorkerDashboardFragment fragment) {
        // Passing true enables the callback from the start, so once registered it takes every back
        // press in place of the default handling.
        super(true);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        // A null binding falls through to the finish branch, so back closes the activity without
        // touching any view.
        if (fragment.binding != null && fragment.binding.bottomNav.getSelectedItemId() != R.id.nav_overview) {
            fragment.selectNavItem(R.id.nav_overview);
        } else {
            fragment.requireActivity().finish();
        }
    }
}
