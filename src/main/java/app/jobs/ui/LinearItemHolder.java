/*
 * RecyclerView holder whose item view is the binding's root LinearLayout; the binding is kept so
 * the adapter can reach the row's views.
 */
package app.jobs.ui;

import android.widget.LinearLayout;

import app.views.LayoutChatBubbleBinding;

public final class LinearItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final LayoutChatBubbleBinding binding;

    public LinearItemHolder(LayoutChatBubbleBinding roleSelectBinding) {
        super((LinearLayout) roleSelectBinding.root);
        this.binding = roleSelectBinding;
    }
}
