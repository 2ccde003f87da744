package app.jobs.ui;

import app.binding.ApplicantCardBinding;

public final class LayoutBindingHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final ApplicantCardBinding binding;

    /**
     * Uses binding.root as the holder's view and keeps binding for access to its children.
     */
    public LayoutBindingHolder(ApplicantCardBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
