/*
 * Wraps a ScreenLayoutBinding as a RecyclerView view holder. The binding's card becomes the item
 * view, and the binding is kept so item content can be filled in later.
 */
package app.jobs.ui;

import com.google.android.material.card.MaterialCardView;

import app.binding.ScreenLayoutBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final ScreenLayoutBinding binding;

    public CardViewHolder(ScreenLayoutBinding screenLayoutBinding) {
        super((MaterialCardView) screenLayoutBinding.card);
        this.binding = screenLayoutBinding;
    }
}
