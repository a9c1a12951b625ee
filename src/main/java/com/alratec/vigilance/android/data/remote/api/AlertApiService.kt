/*
 * Declares alert endpoints, each sent to a caller-supplied URL with a code query parameter; the
 * country Call must be executed or enqueued, and getAlertList throws on a non-2xx status.
 */
package com.alratec.vigilance.android.data.remote.api

import com.alratec.vigilance.android.data.remote.model.AlertDataModel
import com.alratec.vigilance.android.data.remote.model.CountryDataModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface AlertApiService {
    @POST
    fun getCountryList(
        @Url url: String, @Query("code") code: String
    ): Call<CountryDataModel>

    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun getAlertList(
        @Url url: String, @Query("code") code: String, @Body requestModel: Any
    ): AlertDataModel
}
