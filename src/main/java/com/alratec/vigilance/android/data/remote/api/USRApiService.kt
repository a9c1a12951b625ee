/*
 * Fetches a USR schedule list by POSTing an arbitrary body to a caller-supplied URL with a code
 * query parameter; the suspending call returns a Response that must be checked for success.
 */
package com.alratec.vigilance.android.data.remote.api

import com.alratec.vigilance.android.data.remote.model.schedulemodel.ScheduleUsrResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface USRApiService {

    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun getUsrScheduleList(
        @Url
        url: String,
        @Query("code") code: String,
        @Body
        requestModel: Any
    ): Response<ScheduleUsrResponseModel>
}
