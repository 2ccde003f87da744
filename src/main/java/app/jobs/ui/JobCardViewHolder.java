/*
 * Row holder for a job card: it wraps an ItemCardBinding whose root card becomes itemView, and
 * keeps the binding for the adapter.
 */
package app.jobs.ui;

import com.google.android.material.card.MaterialCardView;

import app.binding.ItemCardBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * The binding's root must be a MaterialCardView, or the cast throws.
 */
public final class JobCardViewHolder extends ViewHolder {
    public final ItemCardBinding binding;

    public JobCardViewHolder(ItemCardBinding itemCardBinding) {
        super((MaterialCardView) itemCardBinding.root);
        this.binding = itemCardBinding;
    }
}
