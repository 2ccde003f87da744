/*
 * Stretches or narrows a view horizontally and shrinks it vertically as back progress grows,
 * anchored at the side named by a gravity value. Children are counter-scaled so their content
 * keeps its proportions. Whether the view widens or narrows depends on whether the swipe side
 * matches that side.
 */
package app.backanim;

import com.google.android.material.animation.AnimationUtils;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

public final class SlideBackAnimator extends BaseBackAnimator {

    public final float edgeOffsetX;

    public final float slideOffsetX;

    public final float slideOffsetY;

    public SlideBackAnimator(View view) {
        super(view);
        Resources res = view.getResources();
        this.edgeOffsetX = res.getDimension(2131099834);
        this.slideOffsetX = res.getDimension(2131099833);
        this.slideOffsetY = res.getDimension(2131099835);
    }

    public final void applyBackProgress(float progress, boolean isOnLeft, int edgeMode) {
        float progressValue = this.interpolator.getInterpolation(progress);
        View view = this.view;
        // 3 is Gravity.LEFT once the gravity is resolved for the layout direction
        boolean isLeft = (Gravity.getAbsoluteGravity(edgeMode, view.getLayoutDirection()) & 3) == 3;
        // True when the swipe side equals the view's resolved side. In that case the slideOffsetX
        // fraction is added to the X scale; otherwise the edgeOffsetX fraction is subtracted.
        boolean isBackEvent = isOnLeft == isLeft;
        int width = view.getWidth();
        int height = view.getHeight();
        if (!(width <= 0.0F) && !(height <= 0.0F)) {
            float scaleXDistance = this.edgeOffsetX / width;
            float slideXDistance = this.slideOffsetX / width;
            float slideYDistance = this.slideOffsetY / height;
            // The pivot sits on the anchored side, so that edge stays in place while the opposite
            // edge moves.
            view.setPivotX(isLeft ? 0.0F : width);
            float lerpEdge = isBackEvent ? slideXDistance : -scaleXDistance;
            float lerpX0 = AnimationUtils.lerp(0.0F, lerpEdge, progressValue);
            float lerpScaleX = 1.0F + lerpX0;
            view.setScaleX(lerpScaleX);
            float lerpScaleY = 1.0F - AnimationUtils.lerp(0.0F, slideYDistance, progressValue);
            view.setScaleY(lerpScaleY);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    View child = group.getChildAt(i);
                    float pivotX;
                    if (isLeft) {
                        // Children pivot on the parent's edge opposite to the parent's pivot,
                        // given in child coordinates. When isLeft is true, width - right +
                        // childWidth is the parent's right edge; otherwise -left is the parent's
                        // left edge.
                        pivotX = (float) (width - child.getRight()) + child.getWidth();
                    } else {
                        pivotX = -child.getLeft();
                    }
                    child.setPivotX(pivotX);
                    child.setPivotY(-child.getTop());
                    float scaleX = isBackEvent ? 1.0F - lerpX0 : 1.0F;
                    // Each child's net X and Y scales both come to lerpScaleX * scaleX, which
                    // keeps its aspect ratio. Example when widening with lerpX0 = 0.05: the parent
                    // X scale is 1.05, the child X scale is 0.95, and the net is 0.9975.
                    float scaleYAdjusted = lerpScaleY != 0.0F ? lerpScaleX / lerpScaleY * scaleX : 1.0F;
                    child.setScaleX(scaleX);
                    child.setScaleY(scaleYAdjusted);
                }
            }

        }
    }
}
