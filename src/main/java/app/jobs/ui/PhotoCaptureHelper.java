/*
 * Lets the user choose a photo source and prepares camera capture. showPhotoPicker builds a sheet
 * with a camera option, a gallery option and a cancel link. The camera option checks the
 * permission and calls launchCamera, which names a JPEG file, turns it into a FileProvider URI,
 * keeps that URI in capturedUri and launches the capture intent. capturedUri is replaced on each
 * launch, so the result has to be read before the next capture starts.
 */
package app.jobs.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.auth2.DeferredAction;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PhotoCaptureHelper {
    /**
     * Set by launchCamera just before the camera starts, and null until the first launch.
     */
    public Uri capturedUri;
    public final Context context;

    public PhotoCaptureHelper(Context context) {
        this.context = context;
    }

    public final void launchCamera(ActivityResultLauncher launcher) {
        Context context = this.context;
        File fileCreateImageFile = null;
        try {
            // File names are PHOTO_ plus the local date and time to the second, then .jpg.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Falls back to internal storage when the external pictures directory is not
            // available.
            File directory = externalFilesDir == null ? context.getFilesDir() : externalFilesDir;
            fileCreateImageFile = new File(directory, "PHOTO_" + timeStamp + ".jpg");
        } catch (Exception unused) {
        }
        // The file stays null only when building the name or the path threw, since new File
        // creates nothing on disk.
        if (fileCreateImageFile == null) {
            Toast.makeText(context, "Cannot create image file", Toast.LENGTH_SHORT).show();
            return;
        }
        // The directory must lie under a path declared for this provider, or no URI can be
        // built.
        // Stored before launching so the result handler can read the captured image from it.
        Uri uriBuild = this.capturedUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", fileCreateImageFile);
        // The output extra is MediaStore.EXTRA_OUTPUT, which tells the camera app to write the
        // full image to the URI.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", uriBuild);
        launcher.launch(intent);
    }

    public final void showPhotoPicker(FragmentActivity activity, ActivityResultLauncher cameraPermLauncher, ActivityResultLauncher photoPickerLauncher, ActivityResultLauncher cameraLauncher) {
        BottomSheetDialogHelper bottomSheetDialogHelper = new BottomSheetDialogHelper(activity);
        bottomSheetDialogHelper.icon.setText("\ud83d\udcf8");
        bottomSheetDialogHelper.setMessage("Select Photo");
        // The constructor takes the camera launcher before the permission launcher, the reverse of
        // this method's parameter order.
        bottomSheetDialogHelper.addOption("\ud83d\udcf7", "Take Photo", new CameraPermissionAction(this, cameraLauncher, cameraPermLauncher));
        bottomSheetDialogHelper.addOption("\ud83d\uddbc\ufe0f", "Choose from Gallery", new DeferredAction(this, 1, photoPickerLauncher));
        // Each option row dismisses the sheet before its action runs, while the Cancel link only
        // dismisses.
        BottomSheetDialogHelper.showLink$default(bottomSheetDialogHelper, "Cancel");
        bottomSheetDialogHelper.show();
    }
}
