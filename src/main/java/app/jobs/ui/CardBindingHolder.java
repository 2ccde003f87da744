package app.jobs.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.cards.ApplicantsSectionBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardBindingHolder extends RecyclerView.ViewHolder {

    public final ApplicantsSectionBinding binding;

    public CardBindingHolder(ApplicantsSectionBinding binding) {
        // binding.root must be a MaterialCardView, or this cast throws.
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
