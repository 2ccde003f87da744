/*
 * RecyclerView holder that keeps a JobItemBinding and uses its root as the item view.
 */
package app.jobs.ui;

import app.binding.JobItemBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ImageViewHolder extends ViewHolder {
    public final JobItemBinding binding;

    public ImageViewHolder(JobItemBinding jobItemBinding) {
        super(jobItemBinding.root);
        this.binding = jobItemBinding;
    }
}
