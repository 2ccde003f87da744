package app.jobs.ui

import com.nornenia.app.ui.shared.EditProfileFragment
import okhttp3.MultipartBody

class UploadDocumentCall(private val fragment: EditProfileFragment, private val document: ImagePart) {
    /**
     * There is no safeApiCall wrapper, so the raw result or exception reaches the caller.
     */
    suspend operator fun invoke() = fragment.api.uploadDocument(document)
}

/** The multipart file part the upload endpoint takes. */
typealias ImagePart = MultipartBody.Part
