/*
 * Supplies the lazily built PhotoCaptureHelper of EditProfileFragment, created from the fragment's
 * context on first use.
 */
package app.jobs.ui;

import com.nornenia.app.ui.shared.EditProfileFragment;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of EditProfileFragment's photo helper (kind 1): a PhotoCaptureHelper on the
 * fragment's context, so it is built only once the fragment is attached.
 */
public final class PhotoHelperSupplier implements Function0<PhotoCaptureHelper> {
    public final int kind;
    public final EditProfileFragment fragment;

    public PhotoHelperSupplier(int kind, EditProfileFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public PhotoCaptureHelper invoke() {
        // requireContext throws if the fragment is not attached, so the first access must happen
        // while it is attached.
        return new PhotoCaptureHelper(this.fragment.requireContext());
    }
}
