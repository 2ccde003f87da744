package app.worker.fragment

import android.net.Uri
import android.widget.Toast
import com.nornenia.app.data.api.ApiResponse
import com.nornenia.app.ui.worker.PostAvailabilityFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.nornenia.app.data.api.ApiResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Suppress("UNCHECKED_ARG")
internal suspend fun PostAvailabilityTask(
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
            if (fragment.editMode) {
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
                val uri: Uri? = fragment.imageUri
                if (uri == null) {
                    val outcome = withContext(Dispatchers.IO) {
                        fragment.api.postAvailability(fields)
                    }
                    reportResult(fragment, outcome, false)
                } else {
                    // Read the image bytes on the IO dispatcher; null means the image can't be used.
                    @Suppress("UNCHECKED_CAST")
                    val bytes = withContext(Dispatchers.IO, ResolveImageCoroutine(fragment, uri, null) as suspend CoroutineScope.() -> ByteArray?)
                        ?: run {
                            // An unusable image shows a toast, clears the form and returns without
                            // sending anything.
                            Toast.makeText(fragment.requireContext(),
                                "Use a JPG, PNG or WEBP image under 8 MB", Toast.LENGTH_SHORT).show()
                            fragment.resetSubmitButton()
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
                        fragment.api.postAvailabilityWithImage(toTextBody(title), toTextBody(category), toTextBody(location), toTextBody(payBasis), toTextBody(rate.toString()), toTextBody(skills), toTextBody(experience), toTextBody(description), toTextBody(availableFrom), part)
                    }
                    reportResult(fragment, outcome, false)
                }
            }
    } catch (e: Exception) {
        // Any exception here, including a failed outcome cast, shows the connection toast and
        // clears the form.
        Toast.makeText(fragment.requireContext(),
            "Connection problem. Please check your internet and try again.", Toast.LENGTH_SHORT).show()
        fragment.resetSubmitButton()
    }
}

private fun toTextBody(s: String): RequestBody =
    s.toRequestBody("text/plain".toMediaType())

/**
 * Shows the outcome: it counts as a success only on a 2xx response whose envelope says success.
 */
private fun reportResult(fragment: PostAvailabilityFragment, outcome: Response<out ApiResponse<*>>, isEdit: Boolean) {
    @Suppress("UNCHECKED_ARG")
    val body = outcome.body() as ApiResponse<*>?
    @Suppress("UNCHECKED_ARG")
    val success = outcome.isSuccessful && (body?.success == true)
    // The message may be null. showResult gets it unchanged.
    fragment.onSubmitResult(success, body?.message, isEdit)
}
