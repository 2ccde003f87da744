/*
 * Gives the item_my_job binding a second type name and adds no fields or behaviour to
 * JobItemBinding. One object built by the adapter can therefore be handed to code typed either
 * way, and all its state lives in the superclass's final fields.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of item_my_job (an employer's job card), built by JobAdapter.onCreateViewHolder; the
 * view holder reads it as a {@link JobItemBinding}.
 */
public final class JobCardBinding extends JobItemBinding {
    /**
     * Passes all 18 views to the superclass unchanged and in the same order. The order must match
     * JobItemBinding's constructor exactly: ten parameters are TextViews, so swapping two of them
     * would still compile but would bind the wrong view.
     */
    public JobCardBinding(MaterialCardView root, MaterialButton viewButton, MaterialButton editButton, MaterialButton applicantsButton, MaterialButton pauseButton, MaterialCardView actionCard, ShapeableImageView imageView, LinearLayout statusRow, TextView approvedText, TextView categoryText, TextView statusText, TextView titleText, TextView locationText, TextView pendingText, TextView priceText, TextView slotsText, TextView messageText, TextView totalText) {
        super(root, viewButton, editButton, applicantsButton, pauseButton, actionCard, imageView, statusRow, approvedText, categoryText, statusText, titleText, locationText, pendingText, priceText, slotsText, messageText, totalText);
    }
}
