/*
 * Turns the keyboard's search action on the worker dashboard's job search field into a fresh job
 * load, then hides the keyboard.
 */
package app.jobs.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.nornenia.app.ui.worker.WorkerDashboardFragment;

/**
 * Keyboard search on the worker dashboard's job search field: runs the search from page 1 with the
 * current pay filter and sort, and hides the keyboard. kind only tells the call sites apart.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final WorkerDashboardFragment fragment;

    public EditorActionListener(int kind, WorkerDashboardFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Accepts the search or done action, or any key event whose key is Enter. Any other
        // action, such as next with no event, returns false so the system handles it.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE
                && !(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        // Always loads page 1 with the fragment's current jobLocation and jobSort, so a new query
        // restarts paging.
        fragment.loadJobs(view.getText().toString(), fragment.jobLocation, 1, fragment.jobSort);
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return true;
    }
}
