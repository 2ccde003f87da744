/*
 * Factory function that builds a helper bound to the fragment's context: mode 0 returns a new
 * LocationResolver and any other mode a new PhotoCaptureHelper. Each invoke creates a fresh
 * instance, and requireContext throws if the fragment is not attached.
 */
package app.worker.fragment;

import com.nornenia.app.ui.worker.PostAvailabilityFragment;

import app.jobs.ui.LocationResolver;
import app.jobs.ui.PhotoCaptureHelper;

import kotlin.jvm.functions.Function0;

public final class PostViewModelProvider implements Function0 {

    public final int mode;
    public final PostAvailabilityFragment fragment;

    public PostViewModelProvider(PostAvailabilityFragment fragment, int action) {
        this.fragment = fragment;
        this.mode = action;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                LocationResolver locationResolver2 = new LocationResolver(this.fragment.requireContext());
                return locationResolver2;
            }
            default: {
                PhotoCaptureHelper photoCaptureHelper = new PhotoCaptureHelper(this.fragment.requireContext());
                return photoCaptureHelper;
            }
        }
    }
}
