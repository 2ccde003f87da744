/*
 * Wraps three suspend calls as objects of the suspend (CoroutineScope) -> Unit function type, so
 * that Java screens can hand them to a coroutine launcher. Each object holds its arguments as
 * fields and runs one call when invoked.
 */
package app.jobs.ui

import android.net.Uri
import com.nornenia.app.ui.shared.EditProfileFragment
import com.nornenia.app.ui.shared.JobDetailFragment
import kotlinx.coroutines.CoroutineScope

// Coroutine bodies that the app's Java screens launch.

/** The photo upload as a coroutine body that the edit-profile screen (Java) launches. */
class ProfilePhotoUploadCoroutine(private val uri: Uri, private val fragment: EditProfileFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the upload runs in whatever context the launching coroutine
     * has.
     */
    override suspend fun invoke(scope: CoroutineScope) = uploadProfilePhoto(fragment, uri)
}

/** The job application as a coroutine body that the job-detail screen (Java) launches. */
class JobApplyCoroutine(
    private val fragment: JobDetailFragment,
    private val jobId: String,
    private val params: Map<String, String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.applyToJob(jobId, params)
}

/** Withdrawing an application as a coroutine body that the job-detail screen (Java) launches. */
class WithdrawApplication(private val jobId: String, private val fragment: JobDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.withdrawApplication(jobId)
}
