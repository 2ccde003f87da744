package app.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.d_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.l_2;
import com.google.android.material.imageview.ShapeableImageView;

import navigation.NavControllerExtensions;

import styles.Styleables;

/**
 * One constructor reads values from the theme, and the others fill the same eight fields with
 * views. That is why every field is Object, and callers must cast according to which constructor
 * ran.
 */
public final class ThemeStyleHolder {
    public final Object backgroundColor;
    public final Object accentColor;
    public final Object primaryColor;
    public final Object paint;
    public final Object surfaceColor;
    public final Object textColor;
    public final Object hintColor;
    public final Object secondaryColor;

    // Reads the calendar item styles from the theme's date picker style
    public ThemeStyleHolder(Context context) {
        // The .data of the resolved value is used as the style resource that the calendar
        // attributes are read from.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(d_2.y(2130903840, context, l_2.class.getCanonicalName()).data, Styleables.calendar);
        // getResourceId returns 0 for an unset index, so a missing attribute passes resource 0 on.
        // Indices 0, 1 and 6 are never read.
        int resourceId = obtainStyledAttributes.getResourceId(4, 0);
        this.primaryColor = c_2.e(context, resourceId);
        int resourceId2 = obtainStyledAttributes.getResourceId(2, 0);
        this.secondaryColor = c_2.e(context, resourceId2);
        int resourceId3 = obtainStyledAttributes.getResourceId(3, 0);
        this.accentColor = c_2.e(context, resourceId3);
        int resourceId4 = obtainStyledAttributes.getResourceId(5, 0);
        this.surfaceColor = c_2.e(context, resourceId4);
        // Index 7 is read as a color state list and used only to set the paint color.
        ColorStateList colors = NavControllerExtensions.getColorStateList(context, obtainStyledAttributes, 7);
        int resourceId5 = obtainStyledAttributes.getResourceId(9, 0);
        this.textColor = c_2.e(context, resourceId5);
        int resourceId6 = obtainStyledAttributes.getResourceId(8, 0);
        this.hintColor = c_2.e(context, resourceId6);
        int resourceId7 = obtainStyledAttributes.getResourceId(10, 0);
        this.backgroundColor = c_2.e(context, resourceId7);
        Paint paint = new Paint();
        // A null color list would throw here.
        paint.setColor(colors.getDefaultColor());
        this.paint = paint;
        // Recycle only after every index has been read. The TypedArray must not be touched
        // afterwards.
        obtainStyledAttributes.recycle();
    }

    /**
     * Each view constructor maps parameters to fields differently. Here title goes to
     * secondaryColor, but in the next constructor it goes to backgroundColor.
     */
    public ThemeStyleHolder(MaterialCardView root, MaterialButton image, MaterialButton subtitle, TextView actions, TextView title, TextView date, TextView price, TextView root2) {
        this.primaryColor = root;
        this.accentColor = image;
        this.surfaceColor = subtitle;
        this.backgroundColor = actions;
        this.secondaryColor = title;
        this.paint = date;
        this.textColor = price;
        this.hintColor = root2;
    }

    public ThemeStyleHolder(MaterialCardView root, ShapeableImageView image, TextView title, TextView date, TextView price, TextView subtitle, TextView actions, TextView badge) {
        this.primaryColor = root;
        this.accentColor = image;
        this.backgroundColor = title;
        this.secondaryColor = date;
        this.paint = price;
        this.surfaceColor = subtitle;
        this.textColor = actions;
        this.hintColor = badge;
    }

    /**
     * Parameter names do not match the fields they fill. The primaryColor argument is stored in
     * accentColor, and root in primaryColor.
     */
    public ThemeStyleHolder(LinearLayout root, TextView backgroundColor, TextView secondaryColor, ShapeableImageView primaryColor, TextView paint, TextView surfaceColor, TextView textColor, TextView hintColor) {
        this.primaryColor = root;
        this.backgroundColor = backgroundColor;
        this.secondaryColor = secondaryColor;
        this.accentColor = primaryColor;
        this.paint = paint;
        this.surfaceColor = surfaceColor;
        this.textColor = textColor;
        this.hintColor = hintColor;
    }

    /**
     * root is accepted but not stored. The primaryColor argument fills primaryColor.
     */
    public ThemeStyleHolder(LinearLayout root, Button primaryColor, RecyclerView accentColor, ShimmerFrameLayout surfaceColor, SwipeRefreshLayout textColor, MaterialToolbar hintColor, TextView backgroundColor, TextView secondaryColor, TextView paint) {
        this.primaryColor = primaryColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.textColor = textColor;
        this.hintColor = hintColor;
        this.backgroundColor = backgroundColor;
        this.secondaryColor = secondaryColor;
        this.paint = paint;
    }
}
