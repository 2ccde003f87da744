package app.jobs.ui;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCardBinding;

/**
 * Holder for an ItemCardBinding. Its root must be a MaterialCardView or the cast fails.
 */
public final class ContactRequestViewHolder2 extends RecyclerView.ViewHolder {
    public final ItemCardBinding binding;

    public ContactRequestViewHolder2(ItemCardBinding itemCardBinding) {
        super((MaterialCardView) itemCardBinding.root);
        this.binding = itemCardBinding;
    }
}
