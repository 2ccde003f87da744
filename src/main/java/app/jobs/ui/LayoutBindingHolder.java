package app.jobs.ui;

import app.binding.LayoutItemBinding;

public final class LayoutBindingHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final LayoutItemBinding binding;

    /**
     * Uses binding.root as the holder's view and keeps binding for access to its children.
     */
    public LayoutBindingHolder(LayoutItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
