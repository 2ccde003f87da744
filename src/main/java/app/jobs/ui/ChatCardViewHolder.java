/*
 * Row holder for a chat card: binding.card is the itemView, and the binding is kept so the adapter
 * can reach the card's children.
 */
package app.jobs.ui;

import app.views.ItemBinding;

public final class ChatCardViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final ItemBinding binding;

    /**
     * Uses binding.card as the holder's view and keeps binding for access to its children.
     */
    public ChatCardViewHolder(ItemBinding binding) {
        super(binding.card);
        this.binding = binding;
    }
}
