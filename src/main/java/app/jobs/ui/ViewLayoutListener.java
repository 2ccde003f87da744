/*
 * Realigns a target view against an anchor view with a stored offset, through
 * ViewAlignment.alignViews, whenever the observed view's layout changes; the callback's bounds are
 * ignored.
 */
package app.jobs.ui;

import android.view.View;

import app.navigation.ViewAlignment;

public final class ViewLayoutListener implements View.OnLayoutChangeListener {
    public final View anchorView;
    public final View targetView;
    public final int offset;

    public ViewLayoutListener(View anchorView, View targetView, int offset) {
        this.anchorView = anchorView;
        this.targetView = targetView;
        this.offset = offset;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ViewAlignment.alignViews(this.anchorView, this.targetView, this.offset);
    }
}
