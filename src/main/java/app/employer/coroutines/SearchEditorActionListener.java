/*
 * Runs a search when the keyboard action key is pressed in a search field. Mode 0 reloads jobs
 * using the job search box text; any other mode reloads the worker list using the worker search
 * box text. Both start at page 1 and keep the fragment's stored category and sort.
 */
package app.employer.coroutines;

import android.view.KeyEvent;
import android.widget.TextView;

import app.binding.MainBinding;
import com.nornenia.app.ui.employer.EmployerDashboardFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final EmployerDashboardFragment fragment;

    public SearchEditorActionListener(EmployerDashboardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        if (mode == 0) {
            MainBinding binding = fragment.binding;
            // Throws if the binding is null, so this listener must only fire while the fragment's
            // view exists.
            Intrinsics.checkNotNull(binding);
            fragment.loadJobs(binding.jobSearchInput.getText().toString(), fragment.jobCategoryFilter, 1, fragment.jobSort);
        } else {
            MainBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            fragment.loadWorkerList(binding.workerSearchInput.getText().toString(), fragment.workerCategoryFilter, 1, fragment.workerSort);
        }
        // Returns true whatever the action id or event, so every editor action is reported as
        // consumed.
        return true;
    }
}
