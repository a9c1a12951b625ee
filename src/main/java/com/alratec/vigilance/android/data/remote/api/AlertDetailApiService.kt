/*
 * Fetches one alert's details by GET to a caller-supplied URL with a code parameter; the returned
 * Call sends nothing until it is executed or enqueued.
 */
package com.alratec.vigilance.android.data.remote.api

import com.alratec.vigilance.android.data.remote.model.AlertDetailsDataModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface AlertDetailApiService {
    @GET
    fun getAlertDetail(
        @Url url: String,
        @Query("code") code: String
    ): Call<AlertDetailsDataModel>
}
