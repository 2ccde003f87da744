package app.jobs.ui

import com.nornenia.app.ui.shared.EditProfileFragment

class UpdateProfileCall(private val fragment: EditProfileFragment, private val profile: AvailabilityForm) {
    /**
     * There is no safeApiCall wrapper, so the raw result or exception reaches the caller.
     */
    suspend operator fun invoke() = fragment.api.updateProfile(profile)
}

/** The profile fields sent to the update endpoint, by field name. */
typealias AvailabilityForm = Map<String, Any?>
