/*
 * Shrinks a view by fixed pixel distances as back progress grows, anchored at its bottom edge, and
 * builds an animator that returns the view and its children to full scale. The distances come from
 * dimension resources and are divided by the view's current size, so the shrink is the same pixel
 * amount whatever the view's size.
 */
package app.backanim;

import com.google.android.material.animation.AnimationUtils;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public final class ScaleBackAnimator extends BaseBackAnimator {

    public final float scaleXDistance;

    public final float scaleYDistance;

    public ScaleBackAnimator(View view) {
        super(view);
        Resources res = view.getResources();
        this.scaleXDistance = res.getDimension(2131099829);
        this.scaleYDistance = res.getDimension(2131099830);
    }

    /**
     * Children are animated on Y only, because Y scale is the only child property applyProgress
     * changes.
     */
    public final AnimatorSet createShowAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.view;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0F), ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0F));
        if (view instanceof ViewGroup group) {
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                animatorSet.playTogether(ObjectAnimator.ofFloat(group.getChildAt(i), View.SCALE_Y, 1.0F));
            }
        }
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        return animatorSet;
    }

    public final void applyProgress(float progress) {
        float progressValue = this.interpolator.getInterpolation(progress);
        View view = this.view;
        float width = view.getWidth();
        float height = view.getHeight();
        // Unmeasured views are skipped, which also keeps the divisions below from dividing by
        // zero.
        if (!(width <= 0.0F) && !(height <= 0.0F)) {
            // Example: a 20 px distance on a 400 px wide view gives 0.05, so full progress scales
            // X to 0.95.
            float widthDistance = this.scaleXDistance / width;
            float heightDistance = this.scaleYDistance / height;
            float lerpWidth = AnimationUtils.lerp(0.0F, widthDistance, progressValue);
            float lerpHeight = AnimationUtils.lerp(0.0F, heightDistance, progressValue);
            float scaleX = 1.0F - lerpWidth;
            float scaleY = 1.0F - lerpHeight;
            view.setScaleX(scaleX);
            view.setPivotY(height);
            view.setScaleY(scaleY);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    View child = group.getChildAt(i);
                    child.setPivotY(-child.getTop());
                    // The child's Y scale is scaleX / scaleY, so its net Y scale (parent times
                    // child) equals the parent's X scale and the content keeps its aspect ratio.
                    // Each child is pivoted at the parent's top edge, given in the child's own
                    // coordinates.
                    child.setScaleY(scaleY != 0.0F ? scaleX / scaleY : 1.0F);
                }
            }
        }
    }
}
