/*
 * Factory for PostJobFragment's helpers: id 0 builds a LocationResolver and any other id a
 * PhotoCaptureHelper, each from the fragment's context. Each invoke builds a new object, and
 * requireContext throws when the fragment is detached.
 */
package app.employer.coroutines;

import app.jobs.ui.LocationResolver;
import app.jobs.ui.PhotoCaptureHelper;

import com.nornenia.app.ui.employer.PostJobFragment;

import kotlin.jvm.functions.Function0;

public final class PostJobProvider implements Function0 {
    public final int id;
    public final PostJobFragment fragment;

    public PostJobProvider(PostJobFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new LocationResolver(this.fragment.requireContext());
            default:
                return new PhotoCaptureHelper(this.fragment.requireContext());
        }
    }
}
