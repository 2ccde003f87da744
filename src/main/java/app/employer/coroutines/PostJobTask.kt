package app.employer.coroutines

import android.widget.Toast
import app.jobs.ui.FormValidators
import com.nornenia.app.ui.employer.PostJobFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Post a job (a photo is sent as part of the same request). */
suspend fun postJobTask(
    f: PostJobFragment,
    title: String,
    category: String,
    location: String,
    payBasis: String,
    rate: Double,
    slots: String,
    skills: String,
    description: String,
    neededBy: String,
) {
    try {
        // photo attached → one request carries fields + the photo
        val uri = f.imageUri
        // With a photo, fields and image go in one multipart request and the method returns before
        // the plain-fields path.
        if (uri != null) {
            val img: ByteArray? = withContext(Dispatchers.IO) { readImage(f, uri) }
            // A null read result stops here, so no request is sent.
            if (img == null) {
                f.showPostResult(false, "Use a JPG, PNG or WEBP image under 8 MB")
                return
            }
            // Falls back to JPEG when the content resolver cannot name the type.
            val type = f.requireContext().contentResolver.getType(uri) ?: "image/jpeg"
            // The part is named .png only when the type contains "png"; any other type is named
            // .jpg.
            val part = MultipartBody.Part.createFormData(
                "image", "job." + if (type.contains("png")) "png" else "jpg",
                img.toRequestBody(type.toMediaType(), 0, img.size),
            )
            val res = withContext(Dispatchers.IO) {
                postJobWithImage(f, title, location, category, payBasis, rate,
                    slots, description, skills, neededBy, part)
            }
            // Needs both HTTP success and body success == true; a null body counts as failure.
            f.showPostResult(res.isSuccessful && res.body()?.success == true, res.body()?.message)
            return
        }

        val parts = buildMap<String, Any> {
            put("title", title)
            put("category", category)
            put("location", location)
            // A blank pay basis is sent as "daily".
            put("pay_basis", payBasis.ifBlank { "daily" })
            put("rate", rate)
            put("slots", FormValidators.parseSlots(slots))
            // Blank optional fields are left out of the request entirely.
            if (skills.isNotBlank()) put("skills", skills)
            if (description.isNotBlank()) put("description", description)
            if (neededBy.isNotBlank()) put("needed_by", neededBy)
        }

        val res = withContext(Dispatchers.IO) { postJob(f, parts) }
        f.showPostResult(res.isSuccessful && res.body()?.success == true, res.body()?.message)
    } catch (e: Exception) {
        // Leaving the screen cancels the post: that ends here, with no message on a screen that is gone.
        if (e is kotlinx.coroutines.CancellationException) throw e
        // Any other exception lands here; the submit button is re-enabled and relabelled so the user can
        // retry.
        Toast.makeText(f.requireContext(), "Connection problem. Please check your internet and try again.", Toast.LENGTH_SHORT).show()
        f.binding.SubmitButton.setEnabled(true)
        f.binding.SubmitButton.setText("Post Job Now")
    }
}

/** Reads the photo through the ReadImageCoroutine body: its bytes, or null when the type is not accepted. */
internal suspend fun CoroutineScope.readImage(f: PostJobFragment, uri: android.net.Uri): ByteArray? =
    (ReadImageCoroutine(f, uri, null) as suspend CoroutineScope.() -> ByteArray?)(this)
