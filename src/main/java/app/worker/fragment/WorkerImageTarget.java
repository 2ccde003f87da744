/*
 * Glide target that applies a loaded drawable to the worker dashboard, with the kind fixed at
 * construction choosing where it goes. Kind 0 sets the drawable as avatarView's background and
 * falls back to text on that same view. Any other kind sets backgroundView's background and falls
 * back to text on labelView. Every callback reads the fragment's binding fresh and does nothing
 * when it is null, so a result that arrives after the view is gone is dropped.
 */
package app.worker.fragment;

import android.graphics.drawable.Drawable;

import com.nornenia.app.ui.worker.WorkerDashboardFragment;

import app.binding.WorkerDashboardBinding;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

public final class WorkerImageTarget extends CustomTarget {

    public final int kind;
    public final WorkerDashboardFragment fragment;

    /**
     * Fallback text shown when the load is cleared or fails; a null value is shown as an empty
     * string.
     */
    public final String text;

    public WorkerImageTarget(WorkerDashboardFragment fragment, String text, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        switch (kind) {
            case 0: {

                WorkerDashboardBinding binding = this.fragment.binding;
                if (binding != null) {
                    Intrinsics.checkNotNull(binding);
                    // Clearing removes the avatar drawable before showing the text, because Glide
                    // may reuse a drawable once onLoadCleared has been called.
                    binding.avatarView.setBackground(null);
                    binding = this.fragment.binding;
                    Intrinsics.checkNotNull(binding);

                    String value = this.text != null ? text : "";
                    binding.avatarView.setText(value);
                }
                return;
            }
            default: {

                WorkerDashboardBinding binding = this.fragment.binding;
                if (binding != null) {
                    Intrinsics.checkNotNull(binding);
                    String value = text != null ? text : "";
                    binding.labelView.setText(value);
                }
                return;
            }
        }

    }

    @Override
    public final void onResourceReady(Object object, Transition transition) {

        switch (kind) {
            case 0: {
                Drawable drawable = (Drawable) object;

                WorkerDashboardBinding binding = this.fragment.binding;
                if (binding != null) {
                    binding.avatarView.setBackground(drawable);
                }
                return;
            }
            default: {
                Drawable drawable = (Drawable) object;

                WorkerDashboardBinding binding = this.fragment.binding;
                if (binding != null) {
                    // Non-zero kinds put the image on backgroundView but put their fallback text
                    // on labelView, a different view.
                    binding.backgroundView.setBackground(drawable);
                }
                return;
            }
        }

    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        switch (kind) {
            case 0: {
                WorkerDashboardBinding binding = this.fragment.binding;
                // On failure, any background already on avatarView is kept, whereas onLoadCleared
                // removes it first.
                if (binding != null) {
                    Intrinsics.checkNotNull(binding);

                    String value = this.text != null ? text : "";
                    binding.avatarView.setText(value);
                }
                return;
            }
            default: {
                WorkerDashboardBinding binding = this.fragment.binding;
                if (binding != null) {
                    Intrinsics.checkNotNull(binding);
                    String value = text != null ? text : "";

                    binding.labelView.setText(value);
                }
                return;
            }
        }

    }
}
