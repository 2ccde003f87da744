/*
 * Pads a view by a system bar inset plus a fixed offset when window insets are applied. The
 * constructor takes the offset first and the mode second, the reverse of the field order. Each
 * call rebuilds the padded side from the inset and offset, not from the current padding, so
 * repeated inset passes do not stack.
 */
package app.jobs.ui;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

public final class InsetPaddingListener implements OnApplyWindowInsetsListener {
    public final int mode;
    public final int paddingOffset;

    public InsetPaddingListener(int paddingOffset, int mode) {
        this.mode = mode;
        this.paddingOffset = paddingOffset;
    }

    // Mode 0 adds the top inset to the top padding, any other mode adds the bottom inset to the bottom padding
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.statusBars());
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                // With a 24 px status bar and an offset of 8, the top padding becomes 32 px on
                // every pass.
                int top = insets.top + this.paddingOffset;
                view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Insets insets2 = insetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars());
                Intrinsics.checkNotNullExpressionValue(insets2, "getInsets(...)");
                int bottom = insets2.bottom + this.paddingOffset;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
                break;
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insetsCompat;
    }
}
