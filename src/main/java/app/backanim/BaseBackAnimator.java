/*
 * Holds the target view and the motion values that back-gesture animators share, resolved once
 * from the view's theme. These are a decelerating interpolator and three durations, each falling
 * back to a fixed default when the theme attribute is missing.
 */
package app.backanim;

import com.google.android.material.R;
import com.google.android.material.motion.MotionUtils;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.activity.BackEventCompat;

public abstract class BaseBackAnimator {

    public BackEventCompat backEvent;

    public final View view;

    public final TimeInterpolator interpolator;

    public final int durationLong;

    public final int durationMedium;

    public final int durationShort;

    public BaseBackAnimator(View view) {
        this.view = view;
        Context ctx = view.getContext();
        // The fallback cubic Bezier has control points (0,0) and (0,1), so it starts steep and
        // flattens out to a stop at the end.
        this.interpolator = MotionUtils.resolveThemeInterpolator(ctx, R.attr.motionEasingDecelerated, new PathInterpolator(0.0F, 0.0F, 0.0F, 1.0F));
        this.durationLong = MotionUtils.resolveThemeDuration(ctx, R.attr.motionDurationMedium2, 300);
        this.durationMedium = MotionUtils.resolveThemeDuration(ctx, R.attr.motionDurationShort2, 150);
        this.durationShort = MotionUtils.resolveThemeDuration(ctx, R.attr.motionDurationShort1, 100);
    }

}
