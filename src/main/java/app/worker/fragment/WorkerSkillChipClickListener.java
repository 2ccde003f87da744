/*
 * Handles a tap on one pay-type chip. It stores the chip's option as the fragment's selected pay
 * type, restyles all chips so only the tapped one looks selected, and reloads jobs from page 1
 * with that pay type.
 */
package app.worker.fragment;

import com.nornenia.app.R;
import android.view.View;
import android.widget.TextView;

import com.nornenia.app.ui.worker.WorkerDashboardFragment;

import java.util.List;

public final class WorkerSkillChipClickListener implements View.OnClickListener {
    public final WorkerDashboardFragment fragment;

    public final List options;

    public final int index;

    public final List chips;

    public final TextView selectedChip;

    public WorkerSkillChipClickListener(WorkerDashboardFragment fragment, List options, int index, List chips, TextView selectedChip) {
        this.fragment = fragment;
        this.options = options;
        this.index = index;
        this.chips = chips;
        this.selectedChip = selectedChip;
    }

    @Override
    public final void onClick(View it) {
        // index has to be a valid position in options, and the entry there is cast to String.
        String option = (String) this.options.get(this.index);
        WorkerDashboardFragment dashboardFragment = this.fragment;
        dashboardFragment.selectedPayType = option;

        // Every chip, the tapped one included, is reset first. Restyling the selected chip
        // afterwards is what leaves it highlighted.
        for (Object chip : this.chips) {
            ((TextView) chip).setBackgroundResource(R.drawable.bg_chip);
            ((TextView) chip).setTextColor(dashboardFragment.getResources().getColor(R.color.text_secondary, null));
        }

        TextView selected = this.selectedChip;
        selected.setBackgroundResource(R.drawable.bg_chip_selected);
        selected.setTextColor(dashboardFragment.getResources().getColor(R.color.white, null));
        dashboardFragment.loadJobs(dashboardFragment.jobSearchQuery, dashboardFragment.selectedPayType, 1, dashboardFragment.jobSort);
    }
}
