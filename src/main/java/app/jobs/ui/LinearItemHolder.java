package app.jobs.ui;

import android.widget.LinearLayout;

import app.views.RoleSelectBinding;

public final class LinearItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final RoleSelectBinding binding;

    public LinearItemHolder(RoleSelectBinding roleSelectBinding) {
        // The binding root must be a LinearLayout, or the cast throws.
        super((LinearLayout) roleSelectBinding.root);
        this.binding = roleSelectBinding;
    }
}
