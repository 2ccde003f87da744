package app.jobs.ui;

import h3.Unit;
import t3.Function0;

/**
 * Opens the camera at once when the permission is granted; otherwise it only requests the
 * permission and returns.
 */
public final class CameraPermissionAction implements Function0 {
    public final PhotoCaptureHelper capture;
    public final f0.p_2 cameraLauncher;
    public final f0.p_2 permissionLauncher;

    public CameraPermissionAction(PhotoCaptureHelper helper, f0.p_2 cameraLauncher, f0.p_2 permissionLauncher) {
        this.capture = helper;
        this.cameraLauncher = cameraLauncher;
        this.permissionLauncher = permissionLauncher;
    }

    @Override
    public final Object a() {
        PhotoCaptureHelper capture = this.capture;
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (E.a_2.a(capture.context, "android.permission.CAMERA") == 0) {
            capture.launchCamera(cameraLauncher);
        } else {
            permissionLauncher.a("android.permission.CAMERA");
        }
        return Unit.a;
    }
}
