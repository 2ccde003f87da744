/*
 * Static helpers that forward to platform calls available from API level 29: an accessibility
 * timeout query, switches for status and navigation bar contrast, and recording of RecyclerView
 * attribute data for inspection.
 */
package app.window;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;

import androidx.recyclerview.widget.RecyclerView;

public abstract class WindowCompat {
    // Recommended timeout for the given content flags, starting from no original timeout
    public static int getAccessibilityTimeout(AccessibilityManager manager, int uiContentFlags) {
        return manager.getRecommendedTimeoutMillis(0, uiContentFlags);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void saveStyleableData(RecyclerView view, Context context, int[] styleable, AttributeSet set, TypedArray array, int defStyleAttr) {
        // The trailing 0 is the default style resource, so only defStyleAttr supplies defaults to
        // the recorded data.
        view.saveAttributeDataForStyleable(context, styleable, set, array, defStyleAttr, 0);
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
