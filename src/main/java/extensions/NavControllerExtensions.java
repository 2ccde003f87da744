package extensions;

import android.view.View;

import insets.InsetsHelper;

/**
 * Window-inset helpers for the screens laid out under the status bar (about, edit profile).
 */
public final class NavControllerExtensions {
    private NavControllerExtensions() {
    }

    /** Pads the view's top by the status bar inset, like InsetsHelper.applyTopInsets. */
    public static void applyInsets(View view) {
        InsetsHelper.applyTopInsets(view);
    }
}
