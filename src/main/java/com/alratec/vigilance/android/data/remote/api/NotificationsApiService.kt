/*
 * Notification endpoints for listing notifications, reading a service request's detail and
 * updating a USR assignment detail. Each POSTs a caller-built body of any type to a
 * caller-supplied URL with a code query parameter and suspends until a Response arrives, whose
 * status the caller checks.
 */
package com.alratec.vigilance.android.data.remote.api

import com.alratec.vigilance.android.data.remote.model.notifications.NotificationsResponseModel
import com.alratec.vigilance.android.data.remote.model.notifications.ServiceRequestDetailResponseModel
import com.alratec.vigilance.android.data.remote.model.notifications.UpdateUsrAssignmentDetailResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface NotificationsApiService {

    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun getNotificationsList(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ): Response<NotificationsResponseModel>

    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun getServiceRequestDetail(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ): Response<ServiceRequestDetailResponseModel>

    /**
     * Has its own reply type, separate from the two read calls; body() is null when the status is
     * not successful.
     */
    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun updateUsrAssignmentDetail(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ): Response<UpdateUsrAssignmentDetailResponseModel>
}
