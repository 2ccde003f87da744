/*
 * Keeps a nearby-job item binding with its root as the RecyclerView holder's item view.
 */
package app.jobs.ui;

import app.binding.NearbyJobItemBinding;

public final class ItemBindingHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final NearbyJobItemBinding binding;

    public ItemBindingHolder(NearbyJobItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
