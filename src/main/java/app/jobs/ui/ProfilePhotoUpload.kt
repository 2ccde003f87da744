/*
 * Holds one multipart photo part; invoking it returns the fragment api's uploadProfilePhoto result
 * directly.
 */
package app.jobs.ui

import com.nornenia.app.ui.shared.EditProfileFragment
import okhttp3.MultipartBody

class ProfilePhotoUpload(private val fragment: EditProfileFragment, private val photoPart: MultipartBody.Part) {
     suspend operator fun invoke()  = fragment.api.uploadProfilePhoto(photoPart)
}
