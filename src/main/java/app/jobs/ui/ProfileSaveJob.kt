package app.jobs.ui

import android.net.Uri
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import com.nornenia.app.ui.shared.EditProfileFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads the selected PDF, if any, then sends the profile-update request
 * and shows the outcome in a Toast. The button is re-enabled afterwards.
 */
class ProfileSaveJob (private val fragment: EditProfileFragment,
    private val fullName: String,
    private val bio: String,
    private val skills: String,
    private val phone: String,
    private val address: String,
    private val company: String) {
     suspend operator fun invoke()  {
        try {
            // Upload PDF if selected
            var pdfSuccess = true
            val pdfUri = fragment.selectedUri
            if (pdfUri != null) {
                // A PDF that cannot be read counts as a failed upload, but the profile fields are
                // still sent.
                val bytes = withContext(Dispatchers.IO) { UriBytesReader(fragment, pdfUri).invoke() }
                pdfSuccess = if (bytes == null) {
                    false
                } else {
                    val requestBody = bytes.toRequestBody("application/pdf".toMediaType())
                    val part = MultipartBody.Part.createFormData("file", fragment.formatFileName(fragment.getFileName(pdfUri)), requestBody)
                    val uploadResponse = withContext(Dispatchers.IO) { ProfilePdfUpload(fragment, part).invoke() }
                    val uploadResult = uploadResponse.body()
                    // The upload counts as successful only if the HTTP status is OK, a body came
                    // back and its success flag is set.
                    uploadResponse.isSuccessful && uploadResult != null && uploadResult.success
                }
            }

            // Update profile fields
            val body = buildMap {
                put("name", fullName)
                put("bio", bio)
                put("skills", skills)
                put("phone", phone)
                put("address", address)
                // A blank company, including whitespace only, leaves the key out of the request.
                if (!company.isBlank()) {
                    put("company", company)
                }
            }
            val response = withContext(Dispatchers.IO) { ProfileUpdateCall(fragment, body).invoke() }
            val result = response.body()
            if (response.isSuccessful && result != null && result.success) {
                fragment.viewModel.value.loadUser()
                // A failed PDF upload overrides the server's message so the user sees it.
                val msg = if (!pdfSuccess) "Profile updated, but PDF upload failed" else result.message ?: "Profile updated!"
                Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show()
                NavHostFragment.findNavController(fragment).popBackStack()
            } else {
                // The screen stays open on failure so the user can retry.
                val context = fragment.requireContext()
                val errMsg = result?.message ?: "Update failed"
                Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // Leaving the screen cancels the save; that is no failure to report.
            if (e is kotlinx.coroutines.CancellationException) throw e
            // Any exception lands here, including one from the PDF upload, which then skips the
            // profile update.
            Toast.makeText(fragment.requireContext(), "Could not save profile. Please check your connection and try again.", Toast.LENGTH_SHORT).show()
        } finally {
            // Runs on every path, so the button comes back after success, failure or an exception.
            fragment.binding?.helpButton?.isEnabled = true
        }
    }
}

// The calls used above under their names: the PDF reader runs FileValidationCoroutine's body in
// the calling coroutine, the file name is the picked document's display name made a .pdf name,
// and the two requests are UploadDocumentCall and UpdateProfileCall.
private class UriBytesReader(private val fragment: EditProfileFragment, private val uri: Uri) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): ByteArray? =
        coroutineScope { (FileValidationCoroutine(fragment, uri, null) as suspend CoroutineScope.() -> ByteArray?)(this) }
}

private fun EditProfileFragment.getFileName(uri: Uri): String? = getDisplayName(uri)

private fun EditProfileFragment.formatFileName(name: String?): String = EditProfileFragment.toPdfFileName(this, name)

private typealias ProfilePdfUpload = UploadDocumentCall

private typealias ProfileUpdateCall = UpdateProfileCall
