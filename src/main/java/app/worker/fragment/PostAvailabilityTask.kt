package app.worker.fragment

import android.net.Uri
import android.widget.Toast
import com.nornenia.app.data.api.NorneNiaApi
import com.nornenia.app.ui.worker.PostAvailabilityFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiOutcome
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun postAvailabilityTask(
    fragment: PostAvailabilityFragment,
    title: String,
    category: String,
    location: String,
    rate: Double,
    payBasis: String,
    skills: String,
    experience: String,
    description: String,
    availableFrom: String,
) {
    try {
            // The edit path sends only the field map, so an attached image is never uploaded when
            // editing.
            if (fragment.isEditing) {
                // ── EDIT ──────────────────────────────────────────────────────────
                val fields = buildMap<String, Any> {
                    put("title", title)
                    put("category", category)
                    put("location", location)
                    put("rate", rate)
                    // A blank pay basis becomes "daily". Rate is always sent, and whitespace-only
                    // optional fields are left out of the map.
                    put("pay_basis", payBasis.ifBlank { "daily" })
                    if (!skills.isBlank())       put("skills", skills)
                    if (!experience.isBlank())   put("experience", experience)
                    if (!description.isBlank())  put("description", description)
                    if (!availableFrom.isBlank()) put("available_from", availableFrom)
                }
                val outcome = withContext(Dispatchers.IO) {
                    fragment.api.editAvailability(fields)
                }
                reportResult(fragment, outcome, true)
            } else {
                // ── CREATE — multipart when an image is attached, plain fields when not
                val fields = buildMap<String, Any> {
                    put("title", title)
                    put("category", category)
                    put("location", location)
                    put("rate", rate)
                    put("pay_basis", payBasis.ifBlank { "daily" })
                    if (!skills.isBlank())        put("skills", skills)
                    if (!experience.isBlank())    put("experience", experience)
                    if (!description.isBlank())   put("description", description)
                    if (!availableFrom.isBlank())  put("available_from", availableFrom)
                }

                // The URI is read once so the null check and the upload use the same value.
                val uri: Uri? = fragment.selectedImageUri
                if (uri == null) {
                    val outcome = withContext(Dispatchers.IO) {
                        fragment.api.submitAvailability(fields)
                    }
                    reportResult(fragment, outcome, false)
                } else {
                    // Read the image bytes on the IO dispatcher; null means the image can't be used.
                    val bytes = withContext(Dispatchers.IO) { resolveImageBytes(fragment, uri) }
                        ?: run {
                            // An unusable image shows a toast, clears the form and returns without
                            // sending anything.
                            Toast.makeText(fragment.requireContext(),
                                "Use a JPG, PNG or WEBP image under 8 MB", Toast.LENGTH_SHORT).show()
                            fragment.clearForm()
                            return
                        }
                    // If the resolver reports no type, the upload is treated as JPEG.
                    val mimeType = fragment.requireContext().contentResolver.getType(uri) ?: "image/jpeg"
                    // Only PNG types get "png". Any other type, e.g. "image/webp", is named
                    // "work.jpg".
                    val extension = if (mimeType.endsWith("png")) "png" else "jpg"
                    val body = bytes.toRequestBody(mimeType.toMediaType())
                    val part = MultipartBody.Part.createFormData("image", "work.$extension", body)
                    val outcome = withContext(Dispatchers.IO) {
                        // Unlike the map, this call gets payBasis and the optional fields exactly
                        // as given, blank or not.
                        fragment.api.postAvailability(category, location, payBasis, rate, skills, experience, description, availableFrom, title, part)
                    }
                    reportResult(fragment, outcome, false)
                }
            }
    } catch (e: Exception) {
        // Leaving the screen cancels the submit: that ends here, and the form is left alone.
        if (e is kotlinx.coroutines.CancellationException) throw e
        // Any other exception here shows the connection toast and clears the form.
        Toast.makeText(fragment.requireContext(),
            "Connection problem. Please check your internet and try again.", Toast.LENGTH_SHORT).show()
        fragment.clearForm()
    }
}

private fun toTextBody(s: String): RequestBody =
    s.toRequestBody("text/plain".toMediaType())

/** Creates the post from plain fields (no image). */
private suspend fun NorneNiaApi.submitAvailability(fields: Map<String, Any?>) = postAvailability(fields)

/** Creates the post with a work photo: every field goes out as a plain-text part. */
private suspend fun NorneNiaApi.postAvailability(
    category: String, location: String, payBasis: String, rate: Double, skills: String, experience: String,
    description: String, availableFrom: String, title: String, image: MultipartBody.Part,
) = postAvailabilityWithImage(toTextBody(title), toTextBody(category), toTextBody(location), toTextBody(payBasis),
    toTextBody(rate.toString()), toTextBody(skills), toTextBody(experience), toTextBody(description),
    toTextBody(availableFrom), image)

/**
 * Reads the picked image's bytes in the calling scope; null when its type is not recognised or it
 * cannot be read. See ResolveImageCoroutine.
 */
private suspend fun CoroutineScope.resolveImageBytes(fragment: PostAvailabilityFragment, uri: Uri): ByteArray? {
    @Suppress("UNCHECKED_CAST")
    return (ResolveImageCoroutine(fragment, uri, null) as suspend CoroutineScope.() -> ByteArray?).invoke(this)
}

/**
 * Shows the outcome: it counts as a success only on a 2xx response whose envelope says success.
 */
private fun reportResult(fragment: PostAvailabilityFragment, outcome: ApiOutcome, isEdit: Boolean) {
    val body = outcome.body()
    val success = outcome.isSuccessful && (body?.success == true)
    // The message may be null. showResult gets it unchanged.
    fragment.showResult(success, body?.message, isEdit)
}
