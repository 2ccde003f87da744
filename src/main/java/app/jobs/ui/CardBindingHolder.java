/*
 * Holds a notification card binding for a RecyclerView; the binding's root is cast to
 * MaterialCardView, so any other root type throws.
 */
package app.jobs.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.cards.ItemNotificationBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardBindingHolder extends RecyclerView.ViewHolder {

    public final ItemNotificationBinding binding;

    public CardBindingHolder(ItemNotificationBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
