/*
 * Finds the eleven required views of an applicant card and hands them, in a fixed order, to the
 * LayoutItemBinding constructor. inflate builds the layout and bind does the lookups. Each lookup
 * runs only if the previous one succeeded, so the first missing view stops the search and its id
 * is named in the thrown NullPointerException. The root must be a MaterialCardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.nornenia.app.R;

/**
 * View binding of job_item_card, one applicant row of the employer's applicants list
 * (ApplicationListAdapter variant 0). requestButton is the view with id accept_button.
 */
public final class ApplicantCardBinding extends LayoutItemBinding {
    /**
     * The argument order is passed unchanged to the superclass constructor. Swapping two views of
     * the same type would still compile but would bind the wrong ones.
     */
    public ApplicantCardBinding(MaterialCardView root, MaterialButton requestButton, MaterialButton cancelButton, MaterialButton contactButton, MaterialButton chatButton, LinearLayout actionsLayout, TextView dateView, TextView initialsView, TextView skillsView, TextView statusView, TextView nameView) {
        super(root, requestButton, cancelButton, contactButton, chatButton, actionsLayout, dateView, initialsView, skillsView, statusView, nameView);
    }

    public static ApplicantCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params; the view is added by
        // hand when attachToParent is set.
        View root = inflater.inflate(R.layout.job_item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ApplicantCardBinding bind(View rootView) {
        // id is reassigned before each lookup, so when the chain stops it still holds the id of
        // the view that was not found.
        int id = R.id.accept_button;
        // ViewBindings.findChildViewById searches only the root's descendants, not the root
        // itself, and returns null when the root is not a ViewGroup.
        MaterialButton requestButton = ViewBindings.findChildViewById(rootView, id);
        if (requestButton != null) {
            id = R.id.cancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.contactButton;
                MaterialButton contactButton = ViewBindings.findChildViewById(rootView, id);
                if (contactButton != null) {
                    id = R.id.chatButton;
                    MaterialButton chatButton = ViewBindings.findChildViewById(rootView, id);
                    if (chatButton != null) {
                        id = R.id.actionsLayout;
                        LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
                        if (actionsLayout != null) {
                            id = R.id.dateView;
                            TextView dateView = ViewBindings.findChildViewById(rootView, id);
                            if (dateView != null) {
                                id = R.id.initialsView;
                                TextView initialsView = ViewBindings.findChildViewById(rootView, id);
                                if (initialsView != null) {
                                    id = R.id.skillsView;
                                    TextView skillsView = ViewBindings.findChildViewById(rootView, id);
                                    if (skillsView != null) {
                                        id = R.id.statusView;
                                        TextView statusView = ViewBindings.findChildViewById(rootView, id);
                                        if (statusView != null) {
                                            id = R.id.nameView;
                                            TextView nameView = ViewBindings.findChildViewById(rootView, id);
                                            if (nameView != null) {
                                                // Reached only when all eleven views exist. The cast
                                                // throws ClassCastException if the layout's root is
                                                // not a MaterialCardView.
                                                return new ApplicantCardBinding((MaterialCardView) rootView, requestButton, cancelButton, contactButton, chatButton, actionsLayout, dateView, initialsView, skillsView, statusView, nameView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full name, so a card without skillsView
        // reports that id rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
