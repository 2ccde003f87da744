package app.jobs.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.auth2.DeferredAction;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * capturedUri holds the content URI of the last launch, for reading after the camera returns.
 */
public final class PhotoCaptureHelper {
    public Uri capturedUri;
    public final Context context;

    public PhotoCaptureHelper(Context context) {
        this.context = context;
    }

    public final void launchCamera(e.c_2 launcher) {
        Context context = this.context;
        Map.Entry entry = null;
        File fileCreateImageFile = null;
        try {
            String str = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Falls back to internal app storage when external storage is unavailable.
            File directory = externalFilesDir == null ? context.getFilesDir() : externalFilesDir;
            // Name pattern PHOTO_yyyyMMdd_HHmmss.jpg; the file is not created here, the camera app
            // writes to it.
            fileCreateImageFile = new File(directory, "PHOTO_" + str + ".jpg");
        } catch (Exception unused) {
        }
        if (fileCreateImageFile == null) {
            Toast.makeText(context, "Cannot create image file", 0).show();
            return;
        }
        E.b_2 pathStrategy = FileProvider.c(context, context.getPackageName() + ".fileprovider");
        String canonicalPath;
        try {
            canonicalPath = fileCreateImageFile.getCanonicalPath();
        } catch (IOException unused2) {
            // Unreachable roots make the URI impossible, so this throws rather than returning.
            throw new IllegalArgumentException("Failed to resolve canonical path for " + fileCreateImageFile);
        }
        // Pick the most specific configured root that contains the file
        for (Map.Entry candidate : (Set<Map.Entry>) pathStrategy.b.entrySet()) {
            String rootPath = ((File) candidate.getValue()).getPath();
            if (E.b_2.a(canonicalPath, rootPath)
                    && (entry == null || rootPath.length() > ((File) entry.getValue()).getPath().length())) {
                entry = candidate;
            }
        }
        if (entry == null) {
            // The directory must lie under a path declared for this provider, or no URI can be
            // built.
            throw new IllegalArgumentException(t.a_2.f("Failed to find configured root that contains ", canonicalPath));
        }
        String rootPath = ((File) entry.getValue()).getPath();
        // Example: root /data/files and canonical /data/files/Pictures/PHOTO_1.jpg give
        // Pictures/PHOTO_1.jpg; a root ending in "/" skips no extra character.
        String strSubstring = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                : canonicalPath.substring(rootPath.length() + 1);
        // Slashes in the relative part are kept; the root name is fully encoded.
        String encodedPath = Uri.encode((String) entry.getKey()) + "/" + Uri.encode(strSubstring, "/");
        // Stored before launching so the result handler can read the captured image from it.
        Uri uriBuild = this.capturedUri = new Uri.Builder().scheme("content").authority(pathStrategy.a).encodedPath(encodedPath).build();
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // "output" is MediaStore.EXTRA_OUTPUT: the full-size image is written to this URI.
        intent.putExtra("output", uriBuild);
        launcher.a(intent);
    }

    public final void showPhotoPicker(f0.y_2 activity, f0.p_2 cameraPermLauncher, f0.p_2 photoPickerLauncher, f0.p_2 cameraLauncher) {
        BottomSheetDialogHelper bottomSheetDialogHelper = new BottomSheetDialogHelper(activity);
        bottomSheetDialogHelper.icon.setText("\ud83d\udcf8");
        bottomSheetDialogHelper.setMessage("Select Photo");
        bottomSheetDialogHelper.addOption("\ud83d\udcf7", "Take Photo", new CameraPermissionAction(this, cameraLauncher, cameraPermLauncher));
        bottomSheetDialogHelper.addOption("\ud83d\uddbc\ufe0f", "Choose from Gallery", new DeferredAction(this, 1, photoPickerLauncher));
        // The Cancel link only dismisses the sheet.
        BottomSheetDialogHelper.showLink$default(bottomSheetDialogHelper, "Cancel");
        bottomSheetDialogHelper.show();
    }
}
