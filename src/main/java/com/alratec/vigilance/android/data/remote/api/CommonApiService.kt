/*
 * Groups assorted account, SOS, lookup, disclaimer, sign-out and configuration endpoints. Every
 * method takes its full target URL from the caller, so the Retrofit base URL only matters for
 * relative values, and all but the geocoding call add a URL-encoded code query parameter. Only
 * saveSOS is non-suspending and returns a Call to run; the rest suspend and wrap the reply in
 * Response, so an HTTP error status arrives as a Response whose isSuccessful is false rather than
 * as an exception, and callers must check it before reading body().
 */
package com.alratec.vigilance.android.data.remote.api

import com.alratec.vigilance.android.data.remote.model.LoginConfigModel
import com.alratec.vigilance.android.data.remote.model.MobileConfigModel
import com.alratec.vigilance.android.data.remote.model.SOSConfigModel
import com.alratec.vigilance.android.data.remote.model.SignOutDataModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.LogLoginDetailsResponseModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.LookupsInfoResponseModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.AlratecAgentInfoResponseModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.VendorAgentInfoResponseModel
import com.alratec.vigilance.android.data.remote.model.disclaimer.PrivacyDisclaimerConfirmationResponseModel
import com.alratec.vigilance.android.data.remote.model.disclaimer.PrivacyDisclaimerResponseModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.geocoding.GoogleGeocodingApiResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface CommonApiService {

    /**
     * The body is typed Any, so the converter serializes whatever runtime object the caller
     * passes, and nothing at compile time ties that object to this endpoint.
     */
    @POST
    fun saveSOS(
        @Url url: String, @Query("code") code: String, @Body sosData: Any
    ): Call<SOSConfigModel>

    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun postLocationData(
        @Url url: String,
        @Query("code") code: String,
        @Body sosPostModel: Any
    ): Response<SOSConfigModel>

    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun getLookupsInfo(
        @Url url: String,
        @Query("code") code: String
    ): Response<LookupsInfoResponseModel>

    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun getAlratecAgentInfoByLoginId(
        @Url url: String,
        @Query("code") code: String
    ): Response<AlratecAgentInfoResponseModel>

    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun getVendorAgentInfoByLoginId(
        @Url url: String,
        @Query("code") code: String
    ): Response<VendorAgentInfoResponseModel>

    /**
     * Takes no code parameter; latlng, result_type and key are Google Geocoding query names, and
     * latlng is sent as given, so the caller builds the "lat,lng" text itself.
     */
    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun getAddressFromGoogleGeocodingApi(
        @Url url: String,
        @Query("latlng") latlng: String,
        @Query("result_type") resultType: String,
        @Query("key") apiKey: String
    ): Response<GoogleGeocodingApiResponse>

    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun logLoginDetails(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ): Response<LogLoginDetailsResponseModel>

    @POST
    suspend fun postDisclaimerConfirmation(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ): Response<PrivacyDisclaimerConfirmationResponseModel>

    @POST
    suspend fun getDisclaimerById(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ): Response<PrivacyDisclaimerResponseModel>


    @POST
    suspend fun signOut(
        @Url url: String,
        @Query("code") code: String,
        @Body signOutData: Any
    ): Response<SignOutDataModel>

    @POST
    suspend fun callGetLoginConfig(
        @Url url: String,
        @Query("code") code: String
    ): Response<LoginConfigModel>

    /**
     * Same parameters and reply type as saveAndGetMobileConfigDetails in SOSApiService.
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
