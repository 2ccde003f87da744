/*
 * Returns whatever root.findViewById gives for the id, searching root itself and all its children;
 * a null root throws.
 */
package views;

import android.view.View;

/**
 * View lookup for the screens that build their bindings by hand.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The view with this id inside root, or null when the layout has none. */
    public static View find(View root, int id) {
        return root.findViewById(id);
    }
}
