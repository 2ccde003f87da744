/*
 * Holds one request row's bound views together with its adapter. The item view is the row's root
 * LinearLayout, and listeners created during binding use the adapter to reach its callbacks.
 */
package app.jobs.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ThemeStyleHolder;

public final class RequestViewHolder extends RecyclerView.ViewHolder {
    public final RequestAdapter adapter;
    public final ThemeStyleHolder binding;

    public RequestViewHolder(RequestAdapter requestAdapter, ThemeStyleHolder themeStyleHolder) {
        super((LinearLayout) themeStyleHolder.primaryColor);
        this.adapter = requestAdapter;
        this.binding = themeStyleHolder;
    }
}
