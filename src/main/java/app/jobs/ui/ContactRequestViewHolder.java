/*
 * RecyclerView holder whose item view is the binding's primaryColor MaterialCardView; the binding
 * is kept so click listeners can reach the row's buttons.
 */
package app.jobs.ui;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ThemeStyleHolder;

public final class ContactRequestViewHolder extends RecyclerView.ViewHolder {
    public final ThemeStyleHolder binding;

    public ContactRequestViewHolder(ThemeStyleHolder themeStyleHolder) {
        super((MaterialCardView) themeStyleHolder.primaryColor);
        this.binding = themeStyleHolder;
    }
}
