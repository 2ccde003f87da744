/*
 * Wraps one inflated ItemCardBinding for a RecyclerView row: the card root becomes the holder's
 * itemView, and the binding stays reachable so the card's children can be filled in.
 */
package app.jobs.ui;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCardBinding;

/**
 * Holder for an ItemCardBinding. Its root must be a MaterialCardView or the cast fails.
 */
public final class ApplicationCardViewHolder extends RecyclerView.ViewHolder {
    public final ItemCardBinding binding;

    public ApplicationCardViewHolder(ItemCardBinding itemCardBinding) {
        super((MaterialCardView) itemCardBinding.root);
        this.binding = itemCardBinding;
    }
}
