/*
 * Holds the views of the applicants bottom sheet, looked up once by id so callers reach them as
 * fields. inflate builds the layout and hands it to bind, which looks up each required view in a
 * fixed order. bind fails with the resource name of the first view it cannot find. The root must
 * be a LinearLayout, because bind casts it.
 */
package app.applicants;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenia.app.R;

/**
 * Binding of sheet_applicants, the bottom sheet that lists one job's applicants. noteInput is the
 * sheet's title (the job title), read back when the sheet is reopened after a decision; container
 * is the empty/error text.
 */
public class ApplicantsSectionBinding {
    public final LinearLayout root;
    public final TextView noteInput;
    public final TextView countLabel;
    public final Button filterAll;
    public final Button filterPending;
    public final ProgressBar progress;
    public final TextView container;
    public final RecyclerView list;
    public final Button closeButton;

    public ApplicantsSectionBinding(LinearLayout root, TextView noteInput, TextView countLabel, Button filterAll, Button filterPending, ProgressBar progress, TextView container, RecyclerView list, Button closeButton) {
        this.root = root;
        this.noteInput = noteInput;
        this.countLabel = countLabel;
        this.filterAll = filterAll;
        this.filterPending = filterPending;
        this.progress = progress;
        this.container = container;
        this.list = list;
        this.closeButton = closeButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params; when attachToParent is
     * set, the view is added by hand with addView before bind runs.
     */
    public static ApplicantsSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.sheet_applicants, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ApplicantsSectionBinding bind(View rootView) {
        // id always holds the last id looked up, so after a break it names the view that was
        // missing.
        int id;
        // The labeled block lets every missing-view check jump to one shared throw instead of
        // repeating the error in each branch.
        missingId: {
            id = R.id.sheet_title;
            TextView noteInput = rootView.findViewById(id);
            if (noteInput == null) {
                break missingId;
            }
            id = R.id.sheet_count;
            TextView countLabel = rootView.findViewById(id);
            if (countLabel == null) {
                break missingId;
            }
            id = R.id.btn_filter_all;
            Button filterAll = rootView.findViewById(id);
            if (filterAll == null) {
                break missingId;
            }
            id = R.id.btn_filter_pending;
            Button filterPending = rootView.findViewById(id);
            if (filterPending == null) {
                break missingId;
            }
            id = R.id.sheet_progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.sheet_empty;
            TextView container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.rv_applicants;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }
            id = R.id.btn_sheet_close;
            Button closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            // Reached only when all eight views were found. The root cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new ApplicantsSectionBinding((LinearLayout) rootView, noteInput, countLabel, filterAll, filterPending, progress, container, list, closeButton);
        }
        // getResourceName turns the numeric id into its full resource name for the message. For
        // example, a layout without sheet_count stops the search there and the message names that
        // id.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
