package app.jobs.ui;

import app.views.ItemBinding;

public final class CardViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final ItemBinding binding;

    /**
     * Uses binding.card as the holder's view and keeps binding for access to its children.
     */
    public CardViewHolder3(ItemBinding binding) {
        super(binding.card);
        this.binding = binding;
    }
}
