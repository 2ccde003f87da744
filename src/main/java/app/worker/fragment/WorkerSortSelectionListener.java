/*
 * Spinner listener that turns a selected position into a sort key and reloads a dashboard list
 * when that key differs from the current one. Mode 0 reloads jobs, keeping the current search
 * query and location; any other mode reloads workers. Both reloads pass 1 along with the new key.
 */
package app.worker.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.nornenia.app.ui.worker.WorkerDashboardFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WorkerSortSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int mode;
    public final WorkerDashboardFragment fragment;


    public WorkerSortSelectionListener(WorkerDashboardFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        WorkerDashboardFragment fragment = this.fragment;

        switch (this.mode){
            case 0: {

                // Positions map to keys by index: 0 nearest, 1 newest, 2 oldest, 3 rate_high, 4
                // rate_low. A position outside 0 to 4 throws IndexOutOfBoundsException.
                List<String> sortValues = CollectionsKt.listOf(new String[]{"nearest", "newest", "oldest", "rate_high", "rate_low"});
                // Selecting the key already in use, which spinners also report on their first
                // layout, triggers no reload.
                if (!Intrinsics.areEqual(sortValues.get(position), fragment.jobSort)) {
                    fragment.loadJobs(fragment.jobSearchQuery, fragment.jobLocation, 1, sortValues.get(position));
                    return;
                }
                return;
            }
            default: {
                List<String> applicationSortValues = CollectionsKt.listOf(new String[]{"nearest", "newest", "oldest", "rate_high", "rate_low"});
                if (!Intrinsics.areEqual(applicationSortValues.get(position), fragment.workerSort)) {
                    fragment.loadWorkers(1, applicationSortValues.get(position));
                }
                return;
            }

        }

    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

}
