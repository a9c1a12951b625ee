/*
 * Endpoints behind scheduling and time tracking: schedule and draft-time lookups, clock-in and
 * clock-out logging, rounding of clock-in times, time-entry notes, documents, agent lists,
 * location details, draft expenses, and Twilio keys, conversations and push notifications. Every
 * method is a suspending call to a URL the caller passes in, tagged with a URL-encoded code query
 * parameter, and returns a Response whose isSuccessful must be checked before body() is used.
 * Bodies are typed Any, so the converter serializes whatever object is handed in and no request
 * shape is enforced here. Several endpoints share reply types, noted where they occur.
 */
package com.alratec.vigilance.android.data.remote.api

import com.alratec.vigilance.android.data.remote.model.agentlist.AgentListResponseModel
import com.alratec.vigilance.android.data.remote.model.documentmodel.DocumentsResponseModel
import com.alratec.vigilance.android.data.remote.model.documentmodel.DownloadDocumentResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.CreateExpenseResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetAgentExpensesResponse
import com.alratec.vigilance.android.data.remote.model.locationdetails.LocationDetailsResponseModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.ClockInEntryResponseModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.DeleteNotesResponseModule
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.GetNotesResponseModule
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.LogClockInResponseModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.RoundingClockInTimeResponceModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.SaveNotesResponseModule
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.ScheduleClockInResponseModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.UpdateNotesResponseModule
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.pdfdata.CheckForPDPFlagResponse
import com.alratec.vigilance.android.data.remote.model.twilio.JoinConversationResponseModel
import com.alratec.vigilance.android.data.remote.model.twilio.TwilioNotificationResponseModel
import com.alratec.vigilance.android.data.remote.model.twilio.TwilioResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface ScheduleDetailsApiService {

    /**
     * Replies with ScheduleClockInResponseModel, the same type getAgentDraftTimeInfo returns, so
     * one parser serves both.
     */
    @POST
    suspend fun getScheduleDetails(
        @Url
        url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ): Response<ScheduleClockInResponseModel>


    /**
     * Sends a push notification through the server; its reply model sits in the twilio model
     * package alongside the key and conversation replies.
     */
    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun sendLivePushNotification(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ):
            Response<TwilioNotificationResponseModel>

    @POST
    suspend fun getAgentListData(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ):
            Response<AgentListResponseModel>


    /**
     * getTwilioKey and getTwilioLiveKey differ only in method name and target URL; both reply with
     * TwilioResponseModel.
     */
    @POST
    suspend fun getTwilioKey(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ):
            Response<TwilioResponseModel>

    @POST
    suspend fun getTwilioLiveKey(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ):
            Response<TwilioResponseModel>


    /**
     * Reads the notes for a schedule time entry as GetNotesResponseModule, while add, update and
     * delete each have their own reply module.
     */
    @POST
    suspend fun getScheduleTimeEntryNotes(
        @Url
        url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ): Response<GetNotesResponseModule>


    /**
     * getDocumentData replies with DownloadDocumentResponseModel and getDocumentList with
     * DocumentsResponseModel; both take only the URL, the code and a body.
     */
    @POST
    suspend fun getDocumentData(
        @Url url: String,
        @Query("code") code: String, @Body
        requestModel: Any
    ):
            Response<DownloadDocumentResponseModel>

    @POST
    suspend fun getDocumentList(
        @Url url: String,
        @Query("code") code: String, @Body
        requestModel: Any
    ):
            Response<DocumentsResponseModel>

    /**
     * Clock-in and clock-out below share LogClockInResponseModel; which action is logged depends
     * on the URL and body the caller sends.
     */
    @POST
    suspend fun logClockInTime(
        @Url
        url: String, @Query("code") code: String,
        @Body
        requestModel: Any
    ): Response<LogClockInResponseModel>


    @POST
    suspend fun logClockOutTime(
        @Url
        url: String, @Query("code") code: String,
        @Body
        requestModel: Any
    ): Response<LogClockInResponseModel>


    /**
     * Notes use three HTTP verbs: POST to add, PUT to update, and DELETE with a body to remove.
     */
    @POST
    suspend fun logSaveAddNotesTime(
        @Url url: String, @Query("code") code: String,
        @Body requestModel: Any
    ): Response<SaveNotesResponseModule>

    @PUT
    suspend fun updateNotesItem(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ): Response<UpdateNotesResponseModule>


    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteNotesTime(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ): Response<DeleteNotesResponseModule>


    /**
     * Reuses the expense module's CreateExpenseResponseModel as its reply, as does
     * saveTimeAndExpenses.
     */
    @Suppress("UNCHECKED_CAST")
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteTimeEntryById(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ): Response<CreateExpenseResponseModel>


    @POST
    suspend fun saveTimeAndExpenses(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ):
            Response<CreateExpenseResponseModel>

    @POST
    suspend fun getAgentTimeDraftExpenses(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ):
            Response<GetAgentExpensesResponse>

    @POST
    suspend fun acceptFlag(
        @Url url: String,
        @Query("code") code: String, @Body
        requestModel: Any
    ):
            Response<CheckForPDPFlagResponse>

    @POST
    suspend fun joinTwilioConversation(
        @Url url: String, @Query("code") code: String,
        @Body
        requestModel: Any
    ): Response<JoinConversationResponseModel>

    @POST
    suspend fun getLocationDetails(
        @Url url: String, @Query("code") code: String,
        @Body
        requestModel: Any
    ): Response<LocationDetailsResponseModel>

    @POST
    suspend fun roundingClockInTime(
        @Url
        url: String, @Query("code") code: String,
        @Body
        requestModel: Any
    ): Response<RoundingClockInTimeResponceModel>

    @POST
    suspend fun getClockInEntryById(
        @Url url: String, @Query("code") code: String,
        @Body requestModel: Any
    ): Response<ClockInEntryResponseModel>


    @POST
    suspend fun getAgentDraftTimeInfo(
        @Url url: String, @Query("code") code: String, @Body requestModel: Any
    ): Response<ScheduleClockInResponseModel>

    @POST
    suspend fun downloadFile(@Url url: String, @Query("code") code: String): Response<CheckForPDPFlagResponse>
}
