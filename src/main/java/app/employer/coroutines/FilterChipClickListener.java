/*
 * Handles taps on category chips of the employer dashboard: mode 0 serves the worker list, and any
 * other mode serves the jobs list. Each tap stores the chip's category in the fragment's matching
 * filter field. It then styles every chip among the map's keys as unselected, highlights the
 * tapped chip and reloads page 1 of that list. The filter field is set before reloading, so later
 * refreshes reuse the same category.
 */
package app.employer.coroutines;

import com.nornenia.app.R;
import android.view.View;
import android.widget.TextView;

import app.binding.MainBinding;
import com.nornenia.app.ui.employer.EmployerDashboardFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

public final class FilterChipClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final EmployerDashboardFragment fragment;
    public final String value;
    public final Map chips;
    public final TextView chip;

    public FilterChipClickListener(EmployerDashboardFragment fragment, String value, Map chips, TextView chip, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.value = value;
        this.chips = chips;
        this.chip = chip;
    }

    // Marks the tapped category chip as active, resets the others and reloads the list for that category.
    @Override
    public final void onClick(View view) {
        if (mode != 0) {
            fragment.jobCategoryFilter = value;
            // Inside the loop, chip is the loop variable; after the loop it refers to the tapped
            // chip field again.
            for (TextView chip : (Set<TextView>) chips.keySet()) {
                chip.setBackgroundResource(R.drawable.bg_chip);
                chip.setTextColor(fragment.getResources().getColor(R.color.text_secondary, null));
            }
            // Styled after the loop, so the highlight survives the reset even when the tapped chip
            // is one of the keys.
            chip.setBackgroundResource(R.drawable.bg_chip_selected);
            chip.setTextColor(fragment.getResources().getColor(R.color.white, null));
            // The jobs reload uses the stored search query, while the worker branch below reads
            // the search box text at tap time.
            fragment.loadJobs(fragment.jobSearchQuery, value, 1, fragment.jobSort);
        } else {
            // mode == 0: worker filter chips
            fragment.workerCategoryFilter = value;
            for (TextView chip : (Set<TextView>) chips.keySet()) {
                chip.setBackgroundResource(R.drawable.bg_chip);
                chip.setTextColor(fragment.getResources().getColor(R.color.text_secondary, null));
            }
            chip.setBackgroundResource(R.drawable.bg_chip_selected);
            chip.setTextColor(fragment.getResources().getColor(R.color.white, null));
            MainBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // Throws if the binding is null, so the tap must come while the view exists.
            fragment.loadWorkerList(binding.workerSearchInput.getText().toString(), value, 1, fragment.workerSort);
        }
    }
}
