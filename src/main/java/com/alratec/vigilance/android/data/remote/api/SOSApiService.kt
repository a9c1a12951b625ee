/*
 * Posts SOS calls and saves-then-returns mobile configuration; both are suspending POSTs with a
 * caller URL, a code parameter and an arbitrary body, wrapped in Response.
 */
package com.alratec.vigilance.android.data.remote.api

import com.alratec.vigilance.android.data.remote.model.MobileConfigModel
import com.alratec.vigilance.android.data.remote.model.SOSConfigModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface SOSApiService {

    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun postSOSCall(
        @Url url: String,
        @Query("code") code: String,
        @Body sosPostModel: Any
    ): Response<SOSConfigModel>

    /**
     * Identical signature to CommonApiService.saveAndGetMobileConfigDetails, so either interface
     * can reach this endpoint.
     */
    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun saveAndGetMobileConfigDetails(
        @Url url: String,
        @Query("code")
        code: String,
        @Body
        mobileConfig: Any
    ):
            Response<MobileConfigModel>

}
