/*
 * Static helper that places one view relative to another by translation only.
 */
package app.navigation;

import android.view.View;

/**
 * View placement helper used by ViewLayoutListener.
 */
public final class ViewAlignment {
    private ViewAlignment() {
    }

    /** Moves target so that its top sits offset pixels below anchor's bottom. */
    public static void alignViews(View anchor, View target, int offset) {
        // Only translationY changes, not the layout. For example, anchor bottom 200, offset 16 and
        // target top 100 give 116, so the target is drawn from 216.
        target.setTranslationY(anchor.getBottom() + offset - target.getTop());
    }
}
