package app.jobs.ui;

import android.widget.LinearLayout;

import app.common.RoleSelectBinding;

public final class LinearItemHolder extends q0.g0_2 {
    public final RoleSelectBinding binding;

    public LinearItemHolder(RoleSelectBinding roleSelectBinding) {
        // The binding root must be a LinearLayout, or the cast throws.
        super((LinearLayout) roleSelectBinding.root);
        this.binding = roleSelectBinding;
    }
}
