/*
 * Stores eight views from one of four view sets in fields typed Object, and each constructor
 * decides which view goes into which field. The same field therefore holds different widget types.
 * For example, primaryColor is the MaterialCardView or LinearLayout root in the first three
 * constructors but a Button in the fourth. accentColor is a MaterialButton, a ShapeableImageView
 * or a RecyclerView, depending on the constructor.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The constructors fill the same eight fields with
 * views. That is why every field is Object, and callers must cast according to which constructor
 * ran.
 */
public class ThemeStyleHolder {
    public final Object backgroundColor;
    public final Object accentColor;
    public final Object primaryColor;
    public final Object paint;
    public final Object surfaceColor;
    public final Object textColor;
    public final Object hintColor;
    public final Object secondaryColor;

    /**
     * Here surfaceColor holds a MaterialButton, unlike the TextView it holds after the second and
     * third constructors.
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
     * Parameter names match the fields except primaryColor. That parameter is stored in
     * accentColor, while the root goes to primaryColor.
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
     * Here surfaceColor, textColor and hintColor hold a ShimmerFrameLayout, a SwipeRefreshLayout
     * and a MaterialToolbar. A TextView cast that works after the second and third constructors
     * fails for these three.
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
