/*
 * A single click handler serves the about screen's controls, and kind picks the action. Kind 0
 * navigates up, kinds 1 and 2 pass "/terms" and "/privacy" to AboutFragment.openWebsite, and any
 * other value passes "/grievance".
 */
package app.jobs.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.nornenia.app.ui.shared.AboutFragment;

public final class AboutClickListener implements View.OnClickListener {
    public final int kind;
    public final AboutFragment fragment;

    public AboutClickListener(AboutFragment aboutFragment, int i) {
        this.kind = i;
        this.fragment = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController(this.fragment).navigateUp();
                break;
            case 1:
                AboutFragment.openWebsite(this.fragment, "/terms");
                break;
            case 2:
                AboutFragment.openWebsite(this.fragment, "/privacy");
                break;
            // Every kind outside 0 to 2, including negative values, ends up here.
            default:
                AboutFragment.openWebsite(this.fragment, "/grievance");
                break;
        }
    }
}
