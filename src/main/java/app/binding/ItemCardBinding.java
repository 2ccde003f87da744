package app.binding;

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
    public final TextView title;
    public final TextView date;
    public final TextView price;
    public final View footer;

    /**
     * Here the root is a ConstraintLayout and footer is a LinearLayout rather than text.
     */
    public ItemCardBinding(ConstraintLayout root, View image, View subtitle, View actions, ImageView badge, LinearLayout footer, TextView title, TextView date, TextView price) {
        this.root = root;
        this.image = image;
        this.subtitle = subtitle;
        this.actions = actions;
        this.badge = badge;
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
        this.title = title;
        this.date = date;
        this.price = price;
        this.footer = footer;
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
        this.footer = footer;
    }
}
