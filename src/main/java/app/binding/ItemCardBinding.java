package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Three constructors accept different widget types for the same slots, which is why most fields
 * are plain View. Only title, date and price are TextView in every constructor.
 */
public final class ItemCardBinding {
    public final ViewGroup root;
    public final View image;
    public final View subtitle;
    public final View actions;
    public final View badge;
    /** The badge again, under the name the splash screen animates it by. */
    public final View logo;
    public final TextView title;
    public final TextView date;
    public final TextView price;
    public final View footer;
    /**
     * item_application names for the views of the second constructor (ItemAdapter); null for the
     * other constructors.
     */
    public View card, firstApprovedButton, secondApprovedButton, primaryButton, jobImage, appliedDate, employerName, jobTitle, status;

    /**
     * Here the root is a ConstraintLayout and footer is a LinearLayout rather than text.
     */
    public ItemCardBinding(ConstraintLayout root, View image, View subtitle, View actions, ImageView badge, LinearLayout footer, TextView title, TextView date, TextView price) {
        this.root = root;
        this.image = image;
        this.subtitle = subtitle;
        this.actions = actions;
        this.badge = badge;
        this.logo = badge;
        this.footer = footer;
        this.title = title;
        this.date = date;
        this.price = price;
    }

    /**
     * In this form image, subtitle and actions are buttons, and footer is a TextView.
     */
    public ItemCardBinding(MaterialCardView root, MaterialButton image, MaterialButton subtitle, MaterialButton actions, ImageView badge, TextView title, TextView date, TextView price, TextView footer) {
        this.root = root;
        this.image = image;
        this.subtitle = subtitle;
        this.actions = actions;
        this.badge = badge;
        this.logo = badge;
        this.title = title;
        this.date = date;
        this.price = price;
        this.footer = footer;
        this.card = root;
        // btn_chat (subtitle) opens the chat, btn_call (image) the employer's contact
        this.firstApprovedButton = subtitle;
        this.secondApprovedButton = image;
        this.primaryButton = actions;
        this.jobImage = badge;
        this.appliedDate = title;
        this.employerName = date;
        this.jobTitle = price;
        this.status = footer;
    }

    /**
     * Here image is a ShapeableImageView and every other slot is a TextView. The parameter order
     * differs from the other constructors, so match arguments to this signature.
     */
    public ItemCardBinding(MaterialCardView root, ShapeableImageView image, TextView title, TextView date, TextView price, TextView subtitle, TextView actions, TextView badge, TextView footer) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.date = date;
        this.price = price;
        this.subtitle = subtitle;
        this.actions = actions;
        this.badge = badge;
        this.logo = badge;
        this.footer = footer;
    }

    /**
     * FeedAdapter's view type 0 job card: the item_nearby_job layout (NearbyJobItemBinding) with its
     * views in the slots onBindViewHolder reads them from (date holds the job title, title the
     * category, price the location, footer the rate, actions the pay basis, badge the date,
     * subtitle the no-photo placeholder).
     */
    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        NearbyJobItemBinding b = NearbyJobItemBinding.inflate(inflater, parent, attachToParent);
        return new ItemCardBinding(b.root, (ShapeableImageView) b.image, b.category, b.title, b.distance,
                b.imagePlaceholder, b.payBasis, b.date, b.price);
    }
}
