/*
 * Receives the results of the edit-profile screen's activity launchers, and kind tells them apart.
 * Kind 0 is a camera capture result, 1 a picked document uri, 2 the camera permission answer, and
 * any other value a picked image uri. Photos from kind 0 and from the default branch go straight
 * to uploadFile. A document from kind 1 is only recorded and shown, and a granted permission
 * starts the camera through PhotoCaptureHelper. The type of obj must match the kind, or the cast
 * throws.
 */
package app.jobs.ui;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.binding.EditorBinding;

import com.nornenia.app.ui.shared.EditProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileResultCallback implements ActivityResultCallback {
    public final int kind;
    public final EditProfileFragment fragment;

    public ProfileResultCallback(EditProfileFragment editProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        final EditProfileFragment editProfileFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // A cancelled capture, or one without a captured uri, uploads nothing.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // The uri is taken from PhotoCaptureHelper's capturedUri, not from the
                    // activity result.
                    Uri uri = ((PhotoCaptureHelper) editProfileFragment.photoCaptureHelper.getValue()).capturedUri;
                    if (uri != null) {
                        editProfileFragment.uploadFile(uri);
                        break;
                    }
                }
                break;
            case 1:
                Uri documentUri = (Uri) obj;
                // A null uri means the picker returned nothing, and the earlier selection is then
                // kept.
                if (documentUri != null) {
                    editProfileFragment.selectedUri = documentUri;
                    // The document's display name is shown in errorView and the remove button is
                    // made visible; the clear-file click undoes both.
                    final String displayName = editProfileFragment.getDisplayName(documentUri);
                    EditorBinding editorBinding = editProfileFragment.binding;
                    Intrinsics.checkNotNull(editorBinding);
                    editorBinding.errorView.setText(displayName);
                    EditorBinding editorBinding2 = editProfileFragment.binding;
                    Intrinsics.checkNotNull(editorBinding2);
                    View view = editorBinding2.iconView;
                    Intrinsics.checkNotNullExpressionValue(view, "btnRemovePdf");
                    view.setVisibility(0);
                    break;
                }
                break;
            case 2:
                Boolean granted = (Boolean) obj;
                Intrinsics.checkNotNullParameter(granted, "granted");
                if (granted.booleanValue()) {
                    ((PhotoCaptureHelper) editProfileFragment.photoCaptureHelper.getValue()).launchCamera(editProfileFragment.takePhotoLauncher);
                    break;
                } else {
                    // A refusal only shows a long toast, and the camera is not launched.
                    Toast.makeText(editProfileFragment.requireContext(), "Camera permission required", Toast.LENGTH_LONG).show();
                    break;
                }
            default:
                Uri photoUri = (Uri) obj;
                if (photoUri != null) {
                    editProfileFragment.uploadFile(photoUri);
                    break;
                }
                break;
        }
    }
}
