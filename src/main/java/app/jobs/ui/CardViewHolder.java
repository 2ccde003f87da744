package app.jobs.ui;

import com.google.android.material.card.MaterialCardView;

import app.binding.ScreenLayoutBinding;

/**
 * Holder whose root view is the binding's card, with the binding kept for access to child views.
 */
public final class CardViewHolder extends q0.g0_2 {
    public final ScreenLayoutBinding binding;

    public CardViewHolder(ScreenLayoutBinding screenLayoutBinding) {
        super((MaterialCardView) screenLayoutBinding.card);
        this.binding = screenLayoutBinding;
    }
}
