/*
 * Holds the single navigation argument of the post-availability screen and rebuilds it from a
 * Bundle, treating a missing editMode key as false. Equality, hash and text form all depend only
 * on editMode.
 */
package app.worker.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class PostAvailabilityFragmentArgs implements NavArgs {
    public final boolean editMode;

    public PostAvailabilityFragmentArgs(boolean editMode) {
        this.editMode = editMode;
    }

    public static final PostAvailabilityFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(PostAvailabilityFragmentArgs.class.getClassLoader());
        boolean _editMode;
        // An absent key gives false, so a caller that passes no editMode opens the screen in its
        // non-edit mode.
        if (bundle.containsKey("editMode")) {
            _editMode = bundle.getBoolean("editMode");
        } else {
            _editMode = false;
        }
        return new PostAvailabilityFragmentArgs(_editMode);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PostAvailabilityFragmentArgs that = (PostAvailabilityFragmentArgs) object;
        if (this.editMode != that.editMode) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which agrees with equals, since
        // both look only at editMode.
        return Boolean.hashCode(editMode);
    }

    @Override
    public final String toString() {
        return "PostAvailabilityFragmentArgs(editMode=" + editMode + ")";
    }
}
