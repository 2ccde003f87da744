/*
 * Result handler for PostJobFragment's launchers, with the kind of result chosen by id: 0 is a
 * picked image Uri, 1 a camera ActivityResult, 2 a map of location permission grants, and any
 * other id a single camera permission Boolean. The image branches store the Uri in the fragment's
 * imageUri and show the preview. The permission branches go on to a location request or a camera
 * launch, or show a toast when access is denied.
 */
package app.employer.coroutines;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.jobs.ui.LocationResolver;
import app.jobs.ui.PhotoCaptureHelper;

import com.nornenia.app.ui.employer.PostJobFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class PostJobResultCallback implements ActivityResultCallback {
    public final int id;
    public final PostJobFragment fragment;

    public PostJobResultCallback(PostJobFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.id) {
            case 0:
                // A null Uri leaves imageUri and the preview as they were.
                Uri uri = (Uri) obj;
                if (uri != null) {
                    PostJobFragment postJobFragment = this.fragment;
                    postJobFragment.imageUri = uri;
                    postJobFragment.showImagePreview(uri);
                    break;
                }
                break;
            case 1:
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                // On any other result code the captured Uri is ignored, even if one was set.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    PostJobFragment postJobFragment2 = this.fragment;
                    // The result carries no Uri, so it is read from the helper's capturedUri; lazy
                    // getValue returns the same helper that launched the camera.
                    Uri uri2 = ((PhotoCaptureHelper) postJobFragment2.photoCaptureHelper.getValue()).capturedUri;
                    // When capturedUri is null, nothing changes and no message is shown.
                    if (uri2 != null) {
                        postJobFragment2.imageUri = uri2;
                        postJobFragment2.showImagePreview(uri2);
                        break;
                    }
                }
                break;
            case 2:
                Map perms = (Map) obj;
                Intrinsics.checkNotNullParameter(perms, "perms");
                // Only the grant flags are looked at; the permission names are ignored.
                Collection<Boolean> grantResults = perms.values();
                PostJobFragment postJobFragment3 = this.fragment;
                // Location is requested as soon as any of the asked permissions was granted.
                if (grantResults != null && !grantResults.isEmpty()) {
                    Iterator<Boolean> iterator = grantResults.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            // The loop only gets here when every flag was false.
                            Toast.makeText(postJobFragment3.requireContext(), "Location permission denied", Toast.LENGTH_SHORT).show();
                            break;
                        } else if (iterator.next().booleanValue()) {
                            ((LocationResolver) postJobFragment3.locationResolver.getValue()).requestLocation(new PostJobCityCallback(postJobFragment3, 0));
                            break;
                        }
                    }
                } else {
                    Toast.makeText(postJobFragment3.requireContext(), "Location permission denied", Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            default:
                Boolean granted = (Boolean) obj;
                Intrinsics.checkNotNullParameter(granted, "granted");
                boolean isGranted = granted.booleanValue();
                PostJobFragment postJobFragment4 = this.fragment;
                // On a grant, the camera starts through the same lazily held helper whose
                // capturedUri the id 1 branch reads.
                if (isGranted) {
                    ((PhotoCaptureHelper) postJobFragment4.photoCaptureHelper.getValue()).launchCamera(postJobFragment4.takePhotoLauncher);
                    break;
                } else {
                    // A denial shows a long toast, and the camera is not started.
                    Toast.makeText(postJobFragment4.requireContext(), "Camera permission is required to take a photo", Toast.LENGTH_LONG).show();
                    break;
                }
        }
    }
}
