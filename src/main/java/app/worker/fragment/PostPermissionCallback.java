/*
 * Receives activity results for the post-availability screen; the mode fixed at construction
 * decides how the untyped result is cast and handled. Modes 0 and 1 store a picked or captured
 * image Uri on the fragment and show its preview. Mode 2 checks a map of location permission
 * grants and then requests the location. Any other mode launches the camera if the camera
 * permission was granted. Denials are reported with a toast.
 */
package app.worker.fragment;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import com.nornenia.app.ui.worker.PostAvailabilityFragment;

import app.jobs.ui.LocationResolver;
import app.jobs.ui.PhotoCaptureHelper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class PostPermissionCallback implements ActivityResultCallback {

    public final int mode;
    public final PostAvailabilityFragment fragment;

    public PostPermissionCallback(PostAvailabilityFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onActivityResult(Object object) {
        switch (this.mode) {

            case 0: {
                Uri uri = (Uri) object;
                // A null Uri leaves the previous image and its preview unchanged.
                if (uri != null) {
                    this.fragment.imageUri = uri;
                    this.fragment.showImagePreview(uri);
                }
                return;
            }
            case 1: {
                ActivityResult res = (ActivityResult) object;
                Intrinsics.checkNotNullParameter(res, "result");
                // The image Uri is read from the helper, not from the result.
                if (res.getResultCode() == Activity.RESULT_OK) {
                    PostAvailabilityFragment fragment = this.fragment;
                    Uri capturedUri = ((PhotoCaptureHelper) fragment.photoCaptureHelper.getValue()).capturedUri;
                    // Both RESULT_OK and a non-null Uri held by the helper are needed; otherwise
                    // the current image stays.
                    if (capturedUri != null) {
                        fragment.imageUri = capturedUri;
                        fragment.showImagePreview(capturedUri);
                    }
                }
                return;
            }
            case 2: {

                Map perms = (Map) object;
                Intrinsics.checkNotNullParameter(perms, "perms");
                Collection values = perms.values();
                PostAvailabilityFragment fragment = this.fragment;
                // An empty map skips the loop and falls through to the denial toast below.
                if (values == null || !values.isEmpty()) {
                    Iterator iterator = values.iterator();

                    // Any granted permission is enough to request the location
                    do {
                        // Running out of values without meeting a true one means every grant was
                        // false. Example: {fine=false, coarse=true} stops at coarse and requests
                        // the location, while {fine=false, coarse=false} reaches this toast.
                        if (!iterator.hasNext()) {
                            Toast.makeText(fragment.requireContext(), "Location permission denied", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } while (!(Boolean) iterator.next());

                    ((LocationResolver) fragment.locationResolver.getValue()).requestLocation(new PostAvailabilityLambda(fragment, 1));
                    return;
                }

                Toast.makeText(fragment.requireContext(), "Location permission denied", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                Boolean granted = (Boolean) object;
                Intrinsics.checkNotNullParameter(granted, "granted");
                boolean isGranted = granted;
                PostAvailabilityFragment fragment = this.fragment;
                // A granted camera permission goes straight to launchCamera with the fragment's
                // cameraLauncher.
                if (isGranted) {
                    ((PhotoCaptureHelper) fragment.photoCaptureHelper.getValue()).launchCamera(fragment.cameraLauncher);
                } else {
                    Toast.makeText(fragment.requireContext(), "Camera permission is required to take a photo", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
