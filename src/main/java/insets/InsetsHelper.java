/*
 * Attaches window-inset listeners that add system-bar space to a view's padding, and ties a
 * floating button's margin to the bottom bar's height.
 */
package insets;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import app.jobs.ui.InsetPaddingListener;

/**
 * Window-inset padding for edge-to-edge screens.
 */
public final class InsetsHelper {
    private InsetsHelper() {
    }

    /** Pads the view's top by the status bar inset (plus its own top padding). */
    public static void applyTopInsets(View view) {
        // The padding is read now, so the listener's base is the view's padding at call time; 0
        // selects the top edge, 1 the bottom.
        ViewCompat.setOnApplyWindowInsetsListener(view, new InsetPaddingListener(view.getPaddingTop(), 0));
    }

    /** Pads the view's bottom by the navigation bar inset (plus its own bottom padding). */
    public static void applyBottomInsets(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, new InsetPaddingListener(view.getPaddingBottom(), 1));
    }

    /** Keeps the floating button above the bottom navigation, whatever height that bar takes. */
    public static void keepAboveBottomNav(View fab, View bottomNav) {
        // Read once, before any listener runs; the fab must use MarginLayoutParams or this cast
        // throws.
        int margin = ((ViewGroup.MarginLayoutParams) fab.getLayoutParams()).bottomMargin;
        bottomNav.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
            // Example: a 16 px base margin and a 56 px tall bar give 72; an unchanged value
            // requests no new layout.
            int wanted = margin + (bottom - top);
            if (params.bottomMargin != wanted) {
                params.bottomMargin = wanted;
                fab.setLayoutParams(params);
            }
        });
    }
}
