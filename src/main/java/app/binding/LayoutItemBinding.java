/*
 * Keeps the eleven views of one applicant row, all handed in by whoever builds it. It exposes the
 * card root through the ViewBinding interface, so generic code can treat it like any other
 * binding.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of job_item_card (one applicant row), as the row's view holder reads it.
 */
public class LayoutItemBinding implements ViewBinding {
    public final MaterialCardView root;
    public final MaterialButton requestButton;
    public final MaterialButton cancelButton;
    public final MaterialButton contactButton;
    public final MaterialButton chatButton;
    public final LinearLayout actionsLayout;
    public final TextView dateView;
    public final TextView initialsView;
    public final TextView skillsView;
    public final TextView statusView;
    public final TextView nameView;

    /**
     * Stores the arguments unchanged, with no lookups and no checks. The five TextViews share one
     * type, so their order must match the caller's exactly.
     */
    public LayoutItemBinding(MaterialCardView root, MaterialButton requestButton, MaterialButton cancelButton, MaterialButton contactButton, MaterialButton chatButton, LinearLayout actionsLayout, TextView dateView, TextView initialsView, TextView skillsView, TextView statusView, TextView nameView) {
        this.root = root;
        this.requestButton = requestButton;
        this.cancelButton = cancelButton;
        this.contactButton = contactButton;
        this.chatButton = chatButton;
        this.actionsLayout = actionsLayout;
        this.dateView = dateView;
        this.initialsView = initialsView;
        this.skillsView = skillsView;
        this.statusView = statusView;
        this.nameView = nameView;
    }

    /**
     * A covariant override that narrows ViewBinding's View return type to MaterialCardView, so
     * typed callers need no cast.
     */
    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
