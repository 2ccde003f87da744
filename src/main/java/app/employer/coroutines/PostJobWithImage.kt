package app.employer.coroutines

import com.google.gson.JsonObject
import com.nornenia.app.data.api.ApiResponse
import com.nornenia.app.ui.employer.PostJobFragment
import app.jobs.ui.FormValidators
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Every field is sent as a plain-text part, with the image as the file part. A blank schedule is sent as
 * "daily", and salary goes through Double.toString, so 1500 is sent as "1500.0". A blank needed-by date
 * is left out, as in the JSON post.
 */
internal suspend fun CoroutineScope.postJobWithImage(
    fragment: PostJobFragment,
    title: String,
    location: String,
    category: String,
    schedule: String,
    salary: Double,
    deadline: String,
    description: String,
    contact: String,
    neededBy: String,
    image: MultipartBody.Part,
): Response<ApiResponse<JsonObject>> {
    return fragment.api.postJobWithImage(
        title    = title.toPlainTextBody(),
        location = location.toPlainTextBody(),
        category = category.toPlainTextBody(),
        payBasis = schedule.ifBlank { "daily" }.toPlainTextBody(),
        rate     = salary.toString().toPlainTextBody(),
        slots    = FormValidators.parseSlots(deadline).toString().toPlainTextBody(),
        description = description.toPlainTextBody(),
        skills   = contact.toPlainTextBody(),
        neededBy = neededBy.takeIf { it.isNotBlank() }?.toPlainTextBody(),
        image    = image,
    )
}

private fun String.toPlainTextBody() = this.toRequestBody("text/plain".toMediaType())
