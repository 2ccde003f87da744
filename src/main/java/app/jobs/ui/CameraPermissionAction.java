/*
 * Runs the take-photo option. If the camera permission is already granted, it starts capture
 * through PhotoCaptureHelper.launchCamera with the camera launcher; otherwise it requests the
 * permission through the other launcher. It returns Unit to fit the Kotlin Function0 contract.
 */
package app.jobs.ui;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraPermissionAction implements Function0 {
    public final PhotoCaptureHelper capture;
    public final ActivityResultLauncher cameraLauncher;
    public final ActivityResultLauncher permissionLauncher;

    public CameraPermissionAction(PhotoCaptureHelper helper, ActivityResultLauncher cameraLauncher, ActivityResultLauncher permissionLauncher) {
        this.capture = helper;
        this.cameraLauncher = cameraLauncher;
        this.permissionLauncher = permissionLauncher;
    }

    @Override
    public final Object invoke() {
        PhotoCaptureHelper capture = this.capture;
        // 0 is PackageManager.PERMISSION_GRANTED, and any other result means the permission is not
        // held yet.
        if (ContextCompat.checkSelfPermission(capture.context, "android.permission.CAMERA") == 0) {
            capture.launchCamera(cameraLauncher);
        } else {
            permissionLauncher.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
