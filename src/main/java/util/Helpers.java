/*
 * Wraps View.findViewById with no checks of its own, so it searches rootView and its descendants,
 * and a null rootView throws.
 */
package util;

import android.view.View;

/**
 * View lookups for the hand-written view bindings.
 */
public final class Helpers {
    private Helpers() {
    }

    /**
     * The view with this id inside rootView, or null when the layout has none.
     */
    public static View findChildViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
