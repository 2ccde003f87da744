/*
 * Holds fixed references to the 18 views of one employer job card, so a view holder can reach them
 * without repeated lookups. There is no inflate or bind here: whoever constructs the binding must
 * find the views and pass them in. Each field keeps that reference for as long as the binding
 * exists. The class is left open so that JobCardBinding can extend it without adding state.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of item_my_job (an employer's job card), as the card's view holder reads it.
 */
public class JobItemBinding {
    public final MaterialCardView root;
    public final MaterialButton viewButton;
    public final MaterialButton editButton;
    public final MaterialButton applicantsButton;
    public final MaterialButton pauseButton;
    public final MaterialCardView actionCard;
    public final ShapeableImageView imageView;
    public final LinearLayout statusRow;
    public final TextView approvedText;
    public final TextView categoryText;
    public final TextView statusText;
    public final TextView titleText;
    public final TextView locationText;
    public final TextView pendingText;
    public final TextView priceText;
    public final TextView slotsText;
    public final TextView messageText;
    public final TextView totalText;

    /**
     * Stores each argument as given, with no null or type checks. A null passed in stays null and
     * only fails when the holder uses that field. The order of the TextView parameters matters,
     * because ten of them share one type and a mix-up would still compile.
     */
    public JobItemBinding(MaterialCardView root, MaterialButton viewButton, MaterialButton editButton, MaterialButton applicantsButton, MaterialButton pauseButton, MaterialCardView actionCard, ShapeableImageView imageView, LinearLayout statusRow, TextView approvedText, TextView categoryText, TextView statusText, TextView titleText, TextView locationText, TextView pendingText, TextView priceText, TextView slotsText, TextView messageText, TextView totalText) {
        this.root = root;
        this.viewButton = viewButton;
        this.editButton = editButton;
        this.applicantsButton = applicantsButton;
        this.pauseButton = pauseButton;
        this.actionCard = actionCard;
        this.imageView = imageView;
        this.statusRow = statusRow;
        this.approvedText = approvedText;
        this.categoryText = categoryText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.locationText = locationText;
        this.pendingText = pendingText;
        this.priceText = priceText;
        this.slotsText = slotsText;
        this.messageText = messageText;
        this.totalText = totalText;
    }

    /**
     * Returns the card itself. The class does not implement ViewBinding, so callers reach this
     * method through the concrete type.
     */
    public MaterialCardView getRoot() {
        return root;
    }
}
