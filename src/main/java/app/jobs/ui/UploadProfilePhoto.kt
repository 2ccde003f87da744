/*
 * Uploads a new profile photo picked on the edit-profile screen, then refreshes the screen.
 * EditProfileImageLoader reads and vets the bytes, which are wrapped as a multipart "photo" part
 * and sent through ProfilePhotoUpload; both steps run on the IO dispatcher. On success it shows a
 * confirmation, clears Glide's memory and disk caches and reloads the user. Every failure shows an
 * error, and the confirm button is re-enabled at the end.
 */
package app.jobs.ui

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.nornenia.app.ui.shared.EditProfileFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Expects to be called on the main thread: only the byte read and the upload move to IO, and every
 * view update runs in the caller's context.
 */
suspend fun uploadProfilePhoto(fragment: EditProfileFragment, photoUri: Uri) {
    try {
        // A null result means the photo was rejected, and the message lists the accepted formats
        // and size.
        val safeBytes = withContext(Dispatchers.IO) { loadPhotoBytes(fragment, photoUri) }
        if (safeBytes == null) {
            EditProfileFragment.showError(fragment, "Use a JPG, PNG or WEBP photo under 8 MB")
            return
        }

        // A missing MIME type is treated as JPEG, so the file is named profile.jpg.
        val mime = fragment.requireContext().contentResolver.getType(photoUri) ?: "image/jpeg"
        // The type comes from the resolver only, with no extension fallback. For example, a WEBP
        // the resolver cannot type is sent as image/jpeg and named profile.jpg.
        val ext = when {
            // The match is case-sensitive; any type without "png" or "webp" is named .jpg.
            mime.contains("png", ignoreCase = false) -> "png"
            mime.contains("webp", ignoreCase = false) -> "webp"
            else -> "jpg"
        }

        // A malformed MIME type gives null here, and the part is then sent without a content type.
        val mediaType = mime.toMediaTypeOrNull()

        val requestFile = safeBytes.toRequestBody(mediaType)
        val photoPart = MultipartBody.Part.createFormData("photo", "profile.$ext", requestFile)

        val outcome = withContext(Dispatchers.IO) { ProfilePhotoUpload(fragment, photoPart)() }

        // Failure covers an HTTP error, an empty body, or a body whose success flag is false; the
        // server's message is shown when there is one.
        if (!outcome.isSuccessful || outcome.body() == null || !outcome.body()!!.success) {
            // The binding is null once the view is destroyed mid-upload, so UI updates are
            // skipped.
            if (fragment.binding != null) EditProfileFragment.showError(fragment, outcome.body()?.message ?: "Upload failed")
            return
        }

        val binding = fragment.binding ?: return // Check before dereferencing

        binding.hintView.setTextColor(fragment.requireContext().getColor(android.R.color.holo_green_dark))
        binding.hintView.text = "✓ Photo updated!"
        // Cache-clear failures are ignored because the upload already succeeded.
        try {
            // Clear memory cache
            Glide.get(fragment.requireContext()).clearMemory()
        } catch (e: Exception) { /* Cache clear failed */ }
        // The disk clear runs on IO in the fragment's lifecycleScope, so it is cancelled if the
        // fragment is destroyed, and this method does not wait for it.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            clearGlideDiskCache(fragment)
        }

        fragment.viewModel.value.loadUser()

    } catch (e: Exception) {
        if (fragment.binding != null) {
            EditProfileFragment.showError(fragment, "Connection problem uploading photo. Please try again.")
        }
    } finally {
        // Runs on every path, including early returns, so the button is never left disabled.
        fragment.binding?.confirmButton?.isEnabled = true
    }
}

// The two coroutine bodies used above, run in the calling coroutine: the photo's bytes (null when
// it is not an accepted image) and the Glide disk cache clear.
@Suppress("UNCHECKED_CAST")
private suspend fun loadPhotoBytes(fragment: EditProfileFragment, photoUri: Uri): ByteArray? =
    coroutineScope { (EditProfileImageLoader(fragment, photoUri, null) as suspend CoroutineScope.() -> ByteArray?)(this) }

/**
 * Runs ClearGlideCacheCoroutine inside a child coroutineScope, so the call returns only after it
 * has finished.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun clearGlideDiskCache(fragment: EditProfileFragment) {
    coroutineScope { (ClearGlideCacheCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)(this) }
}
