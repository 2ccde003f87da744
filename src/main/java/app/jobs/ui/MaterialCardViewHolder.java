/*
 * RecyclerView holder over a ThemeStyleHolder binding whose primaryColor field, cast to
 * MaterialCardView, is the item view; anything other than a card there throws ClassCastException.
 */
package app.jobs.ui;

import com.google.android.material.card.MaterialCardView;

import app.binding.ThemeStyleHolder;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class MaterialCardViewHolder extends ViewHolder {
    public final ThemeStyleHolder binding;

    public MaterialCardViewHolder(ThemeStyleHolder themeStyleHolder) {
        super((MaterialCardView) themeStyleHolder.primaryColor);
        this.binding = themeStyleHolder;
    }
}
