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
 * Every field is sent as a plain-text part, with the image as the file part. A blank pay basis is sent as
 * "daily", and the rate goes through Double.toString, so 1500 is sent as "1500.0". A blank needed-by date
 * is left out, as in the JSON post.
 */
internal suspend fun CoroutineScope.postJobWithImage(
    fragment: PostJobFragment,
    title: String,
    location: String,
    category: String,
    payBasis: String,
    rate: Double,
    slots: String,
    description: String,
    skills: String,
    neededBy: String,
    image: MultipartBody.Part,
): Response<ApiResponse<JsonObject>> {
    return fragment.api.postJobWithImage(
        title    = title.toPlainTextBody(),
        location = location.toPlainTextBody(),
        category = category.toPlainTextBody(),
        payBasis = payBasis.ifBlank { "daily" }.toPlainTextBody(),
        rate     = rate.toString().toPlainTextBody(),
        slots    = FormValidators.parseSlots(slots).toString().toPlainTextBody(),
        description = description.toPlainTextBody(),
        skills   = skills.toPlainTextBody(),
        neededBy = neededBy.takeIf { it.isNotBlank() }?.toPlainTextBody(),
        image    = image,
    )
}

private fun String.toPlainTextBody() = this.toRequestBody("text/plain".toMediaType())
