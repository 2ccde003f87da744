package app.jobs.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.JobCardBinding;

/**
 * The binding root becomes the item view; the click listeners tag this root.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final JobCardBinding binding;

    public ImageViewHolder(JobCardBinding jobItemBinding) {
        super(jobItemBinding.root);
        this.binding = jobItemBinding;
    }
}
