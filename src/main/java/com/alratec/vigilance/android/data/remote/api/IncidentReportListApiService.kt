/*
 * Incident report endpoints: list, detail, history, create, update, a state list, and removal of
 * an attached document. Every call suspends and returns a Response, so the caller must check for
 * non-2xx statuses, and every URL is supplied per call along with the code query parameter.
 */
package com.alratec.vigilance.android.data.remote.api

import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.AddIncidentReportResponseModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.DeleteAttachmentResponseModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportHistoryResponseModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportListResponseModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportViewResponseModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.StateResponseModel
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface IncidentReportListApiService {

    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun getIncidentReportList(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ): Response<IncidentReportListResponseModel>

    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun getIncidentReportDetailHistory(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ): Response<IncidentReportHistoryResponseModel>

    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun getIncidentReportDetail(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ): Response<IncidentReportViewResponseModel>

    /**
     * The request model goes in a part named data, converted by the configured converter, while
     * each element of file is appended as a ready-made part; passing an empty list sends only
     * data.
     */
    @Suppress("UNCHECKED_CAST")
    @Multipart
    @POST
    suspend fun createIncidentReport(
        @Url url: String,
        @Query("code") code: String,
        @Part("data") requestModel: Any,
        @Part file: List<MultipartBody.Part>
    ): Response<AddIncidentReportResponseModel>

    /**
     * Mirrors createIncidentReport as a PUT with the same parts and reply type.
     */
    @Suppress("UNCHECKED_CAST")
    @Multipart
    @PUT
    suspend fun updateIncidentReport(
        @Url url: String,
        @Query("code") code: String,
        @Part("data") requestModel: Any,
        @Part file: List<MultipartBody.Part>
    ): Response<AddIncidentReportResponseModel>

    /**
     * The only GET in this interface; it carries no body, just the code parameter.
     */
    @GET
    suspend fun getStateList(
        @Url url: String,
        @Query("code") code: String
    ): Response<StateResponseModel>

    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteIncidentBlobDocument(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ): Response<DeleteAttachmentResponseModel>
}
