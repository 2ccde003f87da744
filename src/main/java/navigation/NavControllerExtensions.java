package navigation;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Navigation lookups for fragments.
 */
public final class NavControllerExtensions {
    private NavControllerExtensions() {
    }

    /**
     * The NavController of the NavHostFragment that hosts this fragment.
     */
    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** Keeps a screen's top bar below the status bar. */
    public static void setupToolbar(View toolbar) {
        insets.InsetsHelper.applyTopInsets(toolbar);
    }

    /** Pads the view's top by the status bar inset. */
    public static void applyTopInsets(View view) {
        insets.InsetsHelper.applyTopInsets(view);
    }

    /** Pads the view's bottom by the navigation bar inset. */
    public static void applyInsets(View view) {
        insets.InsetsHelper.applyBottomInsets(view);
    }
}
