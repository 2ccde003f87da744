package app.backanim;

import theme.ThemeAttrs;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.activity.BackEventCompat;

/**
 * Shared motion settings for a back-gesture animation of one view. They are read from the view's
 * theme once, so later theme changes do not reach an existing animator.
 */
public abstract class BaseBackAnimator {

    public BackEventCompat listener;

    public final View view;

    public final TimeInterpolator interpolator;

    public final int durationLong;

    public final int durationMedium;

    public final int durationShort;

    public BaseBackAnimator(View view) {
        this.view = view;
        Context ctx = view.getContext();
        // Each theme lookup falls back to the given interpolator or millisecond value when the
        // attribute is absent.
        this.interpolator = ThemeAttrs.getInterpolator(ctx, 2130903920, new PathInterpolator(0.0F, 0.0F, 0.0F, 1.0F));
        this.durationLong = ThemeAttrs.getInt(ctx, 2130903903, 300);
        this.durationMedium = ThemeAttrs.getInt(ctx, 2130903908, 150);
        this.durationShort = ThemeAttrs.getInt(ctx, 2130903907, 100);
    }

}
