package app.jobs.ui;

import android.view.View;

/**
 * Applies window insets as padding. The constructor takes paddingOffset first, then mode.
 */
public final class InsetPaddingListener implements P.o_2 {
    public final int mode;
    public final int paddingOffset;

    public InsetPaddingListener(int paddingOffset, int mode) {
        this.mode = mode;
        this.paddingOffset = paddingOffset;
    }

    // Mode 0 adds the top inset to the top padding, any other mode adds the bottom inset to the bottom padding
    @Override
    public final P.m0_2 f(View view, P.m0_2 insetsCompat) {
        switch (this.mode) {
            case 0:
                u3.j.e(view, "view");
                G.c_2 insets = insetsCompat.a.f(1);
                u3.j.d(insets, "getInsets(...)");
                // The new padding is the inset value plus paddingOffset. It replaces the current
                // padding rather than adding to it, so an inset of 24 with an offset of 16 gives
                // 40 on every call.
                int top = insets.b + this.paddingOffset;
                view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
                break;
            default:
                u3.j.e(view, "view");
                G.c_2 insets2 = insetsCompat.a.f(2);
                u3.j.d(insets2, "getInsets(...)");
                int bottom = insets2.d + this.paddingOffset;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
                break;
        }
        // Returns the same insets object it received.
        return insetsCompat;
    }
}
