/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and Retrofit generates the
 * implementation at runtime. Each method is a suspend call that returns a Response wrapping
 * ApiResponse around a payload model. HTTP error statuses therefore come back as values, and
 * callers must check isSuccessful and the body themselves, while transport failures surface as
 * exceptions. Request data travels in one of three ways: JSON bodies built from maps, query
 * parameters for list filters, or multipart forms for uploads. Every path is relative, so it
 * resolves against the base URL set on the Retrofit builder.
 */
package com.nornenia.app.data.api

import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody

import com.nornenia.app.data.models.ChatMessagesData
import com.nornenia.app.data.models.ChatsData
import com.nornenia.app.data.models.ContactRequestsData
import com.nornenia.app.data.models.DashboardData
import com.nornenia.app.data.models.HomeData
import com.nornenia.app.data.models.JobDetailData
import com.nornenia.app.data.models.JobsData
import com.nornenia.app.data.models.LocationsData
import com.nornenia.app.data.models.MyHireRequestsData
import com.nornenia.app.data.models.NotificationsData
import com.nornenia.app.data.models.PingData
import com.nornenia.app.data.models.UserData
import com.nornenia.app.data.models.WorkerProfileData
import com.nornenia.app.data.models.WorkersData

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Kotlin compiles parameters like Map<String, Any> into Java signatures with wildcards such as
 * Map<String, ? extends Object>. Retrofit reads these generic types by reflection and rejects
 * wildcard parameter types. Placing the annotation on the interface keeps every method signature
 * free of wildcards, and the same annotation on individual type arguments below repeats this for
 * Any values.
 */
@JvmSuppressWildcards
interface NorneNiaApi {

    // ── Auth ──────────────────────────────────────────────────────────────────

    @POST("register")
    suspend fun register(@Body body: Map<String, Any>): Response<ApiResponse<UserData>>

    /**
     * Credentials go as a string-only map, and the call returns the same UserData payload type as
     * register, so both results can share handling.
     */
    @POST("login")
    suspend fun login(@Body body: Map<String, String>): Response<ApiResponse<UserData>>

    /**
     * Takes no arguments, so any session identification has to travel on headers or cookies added
     * outside this interface.
     */
    @POST("logout")
    suspend fun logout(): Response<ApiResponse<Unit>>

    @POST("otp/send-email")
    suspend fun otpSendEmail(@Body body: Map<String, String>): Response<ApiResponse<Unit>>

    /**
     * Of the three OTP and reset calls, only this one returns a payload (OtpTokenData). Sending
     * the code and resetting the password return status only.
     */
    @POST("otp/verify-email")
    suspend fun otpVerifyEmail(@Body body: Map<String, String>): Response<ApiResponse<OtpTokenData>>

    @POST("reset-password")
    suspend fun resetPassword(@Body body: Map<String, String>): Response<ApiResponse<Unit>>

    // ── Profile ───────────────────────────────────────────────────────────────

    @GET("me")
    suspend fun getMe(): Response<ApiResponse<UserData>>

    /**
     * Values are typed Any?, so one map can mix strings, numbers and nulls. The response carries
     * the updated UserData.
     */
    @POST("profile/update")
    suspend fun updateProfile(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ApiResponse<UserData>>

    @POST("change-password")
    suspend fun changePassword(@Body body: Map<String, String>): Response<ApiResponse<Unit>>

    /**
     * A MultipartBody.Part carries its own form field name and filename, so the caller must build
     * it with the name the server expects. The reply gives back a ProfilePhotoData.
     */
    @Multipart
    @POST("profile/upload-photo")
    suspend fun uploadProfilePhoto(@Part photo: MultipartBody.Part): Response<ApiResponse<ProfilePhotoData>>

    /**
     * Uses the same self-describing part as the photo upload, but the reply has no payload.
     */
    @Multipart
    @POST("profile/upload-doc")
    suspend fun uploadDocument(@Part document: MultipartBody.Part): Response<ApiResponse<Unit>>

    // ── Dashboard ─────────────────────────────────────────────────────────────

    @GET("dashboard")
    suspend fun getDashboard(): Response<ApiResponse<DashboardData>>

    @GET("home")
    suspend fun getHome(): Response<ApiResponse<HomeData>>

    // ── Notifications ─────────────────────────────────────────────────────────

    @GET("notifications")
    suspend fun getNotifications(): Response<ApiResponse<NotificationsData>>

    /**
     * The reply maps string keys to Boolean flags instead of returning Unit.
     */
    @POST("notifications/mark-read")
    suspend fun markNotificationsRead(
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Response<ApiResponse<Map<String, Boolean>>>

    @POST("notifications/clear")
    suspend fun clearNotifications(): Response<ApiResponse<Unit>>

    // ── Jobs ──────────────────────────────────────────────────────────────────

    @GET("jobs")
    suspend fun getJobs(
        @Query("q") q: String? = null,
        @Query("category") category: String? = null,
        @Query("basis") basis: String? = null,
        @Query("sort") sort: String? = null,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null,
        @Query("lat") lat: Double? = null,
        @Query("lng") lng: Double? = null,
        @Query("nearby") nearby: Int? = null,
    ): Response<ApiResponse<JobsData>>

    @GET("jobs/{id}")
    suspend fun getJobDetail(@Path("id") id: String): Response<ApiResponse<JobDetailData>>

    /**
     * The body defaults to an empty map, so Kotlin callers can apply without extra fields and a
     * body is still sent.
     */
    @POST("jobs/{id}/apply")
    suspend fun applyJob(
        @Path("id") id: String,
        @Body body: Map<String, String> = emptyMap(),
    ): Response<ApiResponse<Unit>>

    @POST("jobs/{id}/revoke")
    suspend fun revokeJob(@Path("id") id: String): Response<ApiResponse<Unit>>

    // ── Comments ──────────────────────────────────────────────────────────────

    @GET("jobs/{id}/comments")
    suspend fun getJobComments(@Path("id") id: String): Response<ApiResponse<CommentsData>>

    /**
     * Uses the same URL as getJobComments, and only the POST method tells the two apart.
     */
    @POST("jobs/{id}/comments")
    suspend fun postJobComment(
        @Path("id") id: String,
        @Body body: Map<String, String>,
    ): Response<ApiResponse<Unit>>

    /**
     * The id here belongs to a comment, not to a job.
     */
    @POST("comments/{id}/like")
    suspend fun likeComment(@Path("id") id: String): Response<ApiResponse<Unit>>

    // ── Workers ───────────────────────────────────────────────────────────────

    @GET("workers")
    suspend fun getWorkers(
        @Query("q") q: String? = null,
        @Query("category") category: String? = null,
        @Query("basis") basis: String? = null,
        @Query("location") location: String? = null,
        @Query("sort") sort: String? = null,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null,
        @Query("lat") lat: Double? = null,
        @Query("lng") lng: Double? = null,
        @Query("nearby") nearby: Int? = null,
    ): Response<ApiResponse<WorkersData>>

    @GET("workers/my-hire-requests")
    suspend fun getMyHireRequests(): Response<ApiResponse<MyHireRequestsData>>

    @GET("workers/{id}")
    suspend fun getWorkerProfile(@Path("id") id: String): Response<ApiResponse<WorkerProfileData>>

    /**
     * The body is a string-only map, so any number has to be sent as text.
     */
    @POST("workers/{id}/request")
    suspend fun requestWorker(
        @Path("id") id: String,
        @Body body: Map<String, String>,
    ): Response<ApiResponse<Unit>>

    // ── Availability ──────────────────────────────────────────────────────────

    @GET("availability/my-post")
    suspend fun getMyAvailabilityPost(): Response<ApiResponse<WorkerProfileData>>

    @POST("availability/post")
    suspend fun postAvailability(
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<ApiResponse<Unit>>

    /**
     * The path has no id, so the call cannot choose which availability post it edits.
     */
    @POST("availability/update")
    suspend fun editAvailability(
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<ApiResponse<Unit>>

    @POST("availability/delete")
    suspend fun deleteAvailability(): Response<ApiResponse<Unit>>

    /**
     * Each text field is sent as its own named form part, so the caller wraps every value,
     * including rate, in a RequestBody. The image part is required here, unlike needed_by in
     * postJobWithImage.
     */
    @Multipart
    @POST("availability/post-with-image")
    suspend fun postAvailabilityWithImage(
        @Part("title")          title:          RequestBody,
        @Part("category")       category:       RequestBody,
        @Part("location")       location:       RequestBody,
        @Part("pay_basis")      payBasis:       RequestBody,
        @Part("rate")           rate:           RequestBody,
        @Part("skills")         skills:         RequestBody,
        @Part("experience")     experience:     RequestBody,
        @Part("description")    description:    RequestBody,
        @Part("available_from") availableFrom:  RequestBody,
        @Part image:                            MultipartBody.Part,
    ): Response<ApiResponse<Unit>>

    // ── Jobs (poster) ─────────────────────────────────────────────────────────

    @GET("my-jobs")
    suspend fun getMyJobs(): Response<ApiResponse<MyJobsData>>

    @GET("my-jobs/{jobId}/applicants")
    suspend fun getJobApplicants(@Path("jobId") jobId: String): Response<ApiResponse<JobApplicantsData>>

    /**
     * Both path values are URL-encoded separately. Swapping jobId and appId would still produce a
     * well-formed URL that points at the wrong applicant.
     */
    @POST("my-jobs/{jobId}/applicants/{appId}/update")
    suspend fun updateApplicantStatus(
        @Path("jobId") jobId: String,
        @Path("appId") appId: String,
        @Body body: Map<String, String>,
    ): Response<ApiResponse<Unit>>

    /**
     * Deletion uses POST with only the path id and no body.
     */
    @POST("my-jobs/{jobId}/delete")
    suspend fun deleteJob(@Path("jobId") jobId: String): Response<ApiResponse<Unit>>

    @POST("my-jobs/{jobId}/update")
    suspend fun editJob(
        @Path("jobId") jobId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<ApiResponse<Unit>>

    /**
     * Returns a raw Gson JsonObject rather than a typed model, so callers read the fields by name.
     */
    @POST("jobs/post")
    suspend fun postJob(
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<ApiResponse<JsonObject>>

    /**
     * Retrofit skips a null part value, so passing null for neededBy leaves needed_by out of the
     * form entirely. The reply is the same raw JsonObject that postJob returns.
     */
    @Multipart
    @POST("jobs/post-with-image")
    suspend fun postJobWithImage(
        @Part("title")        title:       RequestBody,
        @Part("category")     category:    RequestBody,
        @Part("location")     location:    RequestBody,
        @Part("pay_basis")    payBasis:    RequestBody,
        @Part("rate")         rate:        RequestBody,
        @Part("slots")        slots:       RequestBody,
        @Part("description")  description: RequestBody,
        @Part("skills")       skills:      RequestBody,
        @Part("needed_by")    neededBy:    RequestBody?,
        @Part                 image:       MultipartBody.Part,
    ): Response<ApiResponse<JsonObject>>

    @POST("grievance")
    suspend fun submitGrievance(@Body body: Map<String, String>): Response<ApiResponse<Unit>>

    /**
     * The body defaults to an empty map, so ping can be called with no arguments.
     */
    @POST("ping")
    suspend fun ping(
        @Body body: Map<String, @JvmSuppressWildcards Any?> = emptyMap(),
    ): Response<ApiResponse<PingData>>

    /**
     * Values are Any?, so one rating body can mix numbers, text and nulls.
     */
    @POST("rate")
    suspend fun submitRating(
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<ApiResponse<Unit>>

    // ── Announcements ─────────────────────────────────────────────────────────

    @GET("announcements")
    suspend fun getAnnouncements(): Response<ApiResponse<AnnouncementsData>>

    @POST("announcements/read-all")
    suspend fun markAllAnnouncementsRead(): Response<ApiResponse<Unit>>

    @POST("announcements/{id}/read")
    suspend fun markAnnouncementRead(@Path("id") id: String): Response<ApiResponse<Unit>>

    /**
     * The reply text goes in a string-only JSON map under the announcement's path id.
     */
    @POST("announcements/{id}/reply")
    suspend fun replyAnnouncement(
        @Path("id") id: String,
        @Body body: Map<String, String>,
    ): Response<ApiResponse<Unit>>

    @POST("announcements/{id}/delete")
    suspend fun deleteAnnouncement(@Path("id") id: String): Response<ApiResponse<Unit>>

    // ── Chats ─────────────────────────────────────────────────────────────────

    @GET("chats")
    suspend fun getChats(): Response<ApiResponse<ChatsData>>

    @GET("chats/{id}")
    suspend fun getChatMessages(@Path("id") id: String): Response<ApiResponse<ChatMessagesData>>

    /**
     * The message content is sent as a string-only map under the chat id.
     */
    @POST("chats/{id}/send")
    suspend fun sendChatMessage(
        @Path("id") id: String,
        @Body body: Map<String, String>,
    ): Response<ApiResponse<Unit>>

    @POST("chats/{id}/delete")
    suspend fun deleteChat(@Path("id") id: String): Response<ApiResponse<Unit>>

    // ── Contact requests ──────────────────────────────────────────────────────

    @GET("contact-requests")
    suspend fun getContactRequests(): Response<ApiResponse<ContactRequestsData>>

    /**
     * The path variable is app_id, the same name denyContact uses, so both act on one
     * contact-request record.
     */
    @POST("contact-requests/{app_id}/approve")
    suspend fun approveContact(@Path("app_id") appId: String): Response<ApiResponse<Unit>>

    @POST("contact-requests/{app_id}/deny")
    suspend fun denyContact(@Path("app_id") appId: String): Response<ApiResponse<Unit>>

    /**
     * Unlike approve and deny, this call is addressed by the target worker's id under the workers
     * path.
     */
    @POST("workers/{target_id}/request-contact")
    suspend fun requestContact(@Path("target_id") targetId: String): Response<ApiResponse<Unit>>

    // ── My applications ───────────────────────────────────────────────────────

    @GET("my-applications")
    suspend fun getMyApplications(): Response<ApiResponse<MyApplicationsData>>

    // ── Locations ─────────────────────────────────────────────────────────────

    @GET("locations")
    suspend fun getLocations(): Response<ApiResponse<LocationsData>>

    // ── FCM / Location ────────────────────────────────────────────────────────

    @POST("fcm-token")
    suspend fun registerFcmToken(@Body body: Map<String, String>): Response<ApiResponse<Unit>>

    /**
     * The map only allows Double values, so coordinates are serialised as JSON numbers and never
     * as strings.
     */
    @POST("update-location")
    suspend fun updateLocation(@Body body: Map<String, Double>): Response<ApiResponse<Unit>>
}
