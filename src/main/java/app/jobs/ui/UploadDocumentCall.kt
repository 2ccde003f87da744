package app.jobs.ui

import com.nornenia.app.ui.shared.EditProfileFragment

class UploadDocumentCall(private val fragment: EditProfileFragment, private val document: ImagePart) {
    /**
     * There is no safeApiCall wrapper, so the raw result or exception reaches the caller.
     */
    suspend operator fun invoke() = fragment.api.uploadDocument(document)
}
