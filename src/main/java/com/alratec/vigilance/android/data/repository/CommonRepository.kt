/*
 * Wraps the endpoints of CommonApiService so that each call publishes its outcome through a
 * dedicated LiveData that the UI observes. Each suspend method sets its own holder to loading,
 * calls the API, and then replaces that value with a success or an error Resource. For most
 * endpoints, a 400 or 401 error body is parsed with Gson to get a message. Any exception is turned
 * into a fixed error with code 408 and is sent to Crashlytics. The holders keep their last value
 * between calls, so a new call of the same method overwrites what observers saw before.
 */
package com.alratec.vigilance.android.data.repository

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.alratec.vigilance.android.data.remote.api.CommonApiService
import com.alratec.vigilance.android.data.remote.model.LoginConfigModel
import com.alratec.vigilance.android.data.remote.model.MobileConfigModel
import com.alratec.vigilance.android.data.remote.model.MobileConfigPostModel
import com.alratec.vigilance.android.data.remote.model.SOSConfigModel
import com.alratec.vigilance.android.data.remote.model.SignOutDataModel
import com.alratec.vigilance.android.data.remote.model.SignOutPostModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.LogLoginDetailsRequestModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.LogLoginDetailsResponseModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.LookupsInfoResponseModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.AlratecAgentInfoResponseModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.VendorAgentInfoResponseModel
import com.alratec.vigilance.android.data.remote.model.disclaimer.PrivacyDisclaimerConfirmationResponseModel
import com.alratec.vigilance.android.data.remote.model.disclaimer.PrivacyDisclaimerPostConfirmationRequestModel
import com.alratec.vigilance.android.data.remote.model.disclaimer.PrivacyDisclaimerPostRequestModel
import com.alratec.vigilance.android.data.remote.model.disclaimer.PrivacyDisclaimerResponseModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.geocoding.GoogleGeocodingApiResponse
import com.alratec.vigilance.android.ui.SOSAlert.SOSPostModel
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.Resource

import javax.inject.Inject

class CommonRepository @Inject constructor(private val postApi: CommonApiService) {

    /**
     * Every response type follows the same pattern: a private MutableLiveData that only the
     * matching method below writes to, and a public read-only LiveData getter returning that same
     * instance, so observers cannot post values themselves.
     */
    private var _alratecAgentInfoResponse =
        MutableLiveData<Resource<AlratecAgentInfoResponseModel>>()
    val alratecAgentInfo: LiveData<Resource<AlratecAgentInfoResponseModel>>
        get() = _alratecAgentInfoResponse

    private var _vendorAgentInfoResponse =
        MutableLiveData<Resource<VendorAgentInfoResponseModel>>()
    val vendorAgentInfo: LiveData<Resource<VendorAgentInfoResponseModel>>
        get() = _vendorAgentInfoResponse

    private var _logLoginDetailsResponse =
        MutableLiveData<Resource<LogLoginDetailsResponseModel>>()
    val logLoginDetailsResponse: LiveData<Resource<LogLoginDetailsResponseModel>>
        get() = _logLoginDetailsResponse

    private var _googleGeocodingResponse =
        MutableLiveData<Resource<GoogleGeocodingApiResponse>>()
    val geoCodingResponse: LiveData<Resource<GoogleGeocodingApiResponse>>
        get() = _googleGeocodingResponse

    private var _lookupsInfoResponse =
        MutableLiveData<Resource<LookupsInfoResponseModel>>()
    val lookupsInfo: LiveData<Resource<LookupsInfoResponseModel>>
        get() = _lookupsInfoResponse

    /**
     * Written only by callGetLoginConfig.
     */
    private var _callGetConfigResponse =
        MutableLiveData<Resource<LoginConfigModel>>()
    val callGetConfigResponse: LiveData<Resource<LoginConfigModel>>
        get() = _callGetConfigResponse

    /**
     * Written only by saveAndGetMobileConfigDetails, which both sends the mobile config and
     * receives a MobileConfigModel back.
     */
    private var _saveGetConfigResponse =
        MutableLiveData<Resource<MobileConfigModel>>()
    val saveGetConfigResponse: LiveData<Resource<MobileConfigModel>>
        get() = _saveGetConfigResponse

    /**
     * Written only by signOut.
     */
    private var _logoutMobileResponse =
        MutableLiveData<Resource<SignOutDataModel>>()
    val logoutMobileResponse: LiveData<Resource<SignOutDataModel>>
        get() = _logoutMobileResponse

    /**
     * Written only by postLocationData, although its payload type is SOSConfigModel rather than a
     * location model.
     */
    private var _postLocationDataResponse =
        MutableLiveData<Resource<SOSConfigModel>>()
    val postLocationDataResponse: LiveData<Resource<SOSConfigModel>>
        get() = _postLocationDataResponse

    /**
     * Written only by getDisclaimerText.
     */
    private var _getDisclaimerDataResponse =
        MutableLiveData<Resource<PrivacyDisclaimerResponseModel>>()
    val disclaimerDataResponse: LiveData<Resource<PrivacyDisclaimerResponseModel>>
        get() = _getDisclaimerDataResponse

    /**
     * Written only by postDisclaimerData.
     */
    private var _postDisclaimerConfirmationResponse =
        MutableLiveData<Resource<PrivacyDisclaimerConfirmationResponseModel>>()
    val postDisclaimerConfirmationResponse: LiveData<Resource<PrivacyDisclaimerConfirmationResponseModel>>
        get() = _postDisclaimerConfirmationResponse

    /**
     * Fetches lookups for the given url and code into lookupsInfo; of all the methods, only this
     * one adds the url and the published error to the Crashlytics record.
     */
    suspend fun getLookupsInfo(
        url: String,
        code: String
    ) {
        // LiveData.setValue must run on the main thread, so this method, like every method here,
        // has to be called from a coroutine on the main dispatcher.
        _lookupsInfoResponse.value = Resource.loading(null)
        try {
            val response = postApi.getLookupsInfo(
                url,
                code
            )
            if (response.isSuccessful) {
                val responseBody: LookupsInfoResponseModel? = response.body()
                _lookupsInfoResponse.value = Resource.success(responseBody)

            } else if (response.code() == 400 || response.code() == 401) {
                // A 400 or 401 body is expected to have the same JSON shape as a success, so it is
                // read into the response model to reach its messages; a missing error body makes
                // the !! throw, which ends in the catch below.
                val gson = Gson()
                val errorResponse: LookupsInfoResponseModel =
                    gson.fromJson(response.errorBody()!!.charStream(), LookupsInfoResponseModel::class.java)
                // If messages is a list such as ["Invalid code", "Expired"], toString gives
                // "[Invalid code, Expired]" and removeSurrounding leaves "Invalid code, Expired"
                // as the error text.
                _lookupsInfoResponse.value = Resource.error(errorResponse.messages.toString().removeSurrounding("[", "]"), response.code(), null)

            } else {
                // Other failing codes, for example 500, carry the HTTP reason phrase and the real
                // status code, with no body parsing.
                _lookupsInfoResponse.value = Resource.error(response.message(), response.code(), null)
            }
        } catch (ex: Exception) {
            // Every exception, whether a network failure or a parse error from the branch above,
            // is reported as code 408 with the same fixed message, so observers cannot tell these
            // causes apart.
            _lookupsInfoResponse.value = Resource.error("Something Went Wrong", 408, null)
            // This runs after the error value is set, so the text sent to Crashlytics includes
            // that error Resource.
            MyFirebaseCrashlytics().recordMyException(ex, url + " Error Message: " + _lookupsInfoResponse.value.toString())
        }
    }

    /**
     * Reverse geocodes a latlng string through the Google Geocoding API; unlike most methods here,
     * it treats 400 and 401 like any other failing code and does not read the error body.
     */
    suspend fun getAddressFromGoogleGeocodingApi(
        url: String,
        latlng: String,
        resultType: String,
        apiKey: String
    ) {
        _googleGeocodingResponse.value = Resource.loading(null)
        try {
            val response = postApi.getAddressFromGoogleGeocodingApi(
                url,
                latlng,
                resultType,
                apiKey
            )

            if (response.isSuccessful) {
                val responseBody: GoogleGeocodingApiResponse? = response.body()
                _googleGeocodingResponse.value = Resource.success(responseBody)

            } else {
                _googleGeocodingResponse.value = Resource.error(response.message(), response.code(), null)
            }
        } catch (ex: Exception) {
            _googleGeocodingResponse.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(ex)
        }
    }

    /**
     * The authorization and authType arguments are accepted but are not passed on; only url and
     * code reach the API call.
     */
    suspend fun getAlratecAgentInfoByLoginId(
        url: String,
        code: String,
        authorization: String,
        authType: String
    ) {

        _alratecAgentInfoResponse.value = Resource.loading(null)
        try {
            val response = postApi.getAlratecAgentInfoByLoginId(
                url,
                code
            )

            if (response.isSuccessful) {
                val responseBody: AlratecAgentInfoResponseModel? = response.body()

                _alratecAgentInfoResponse.value = Resource.success(responseBody)

            } else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                val errorResponse: AlratecAgentInfoResponseModel =
                    gson.fromJson(response.errorBody()!!.charStream(), AlratecAgentInfoResponseModel::class.java)
                _alratecAgentInfoResponse.value = Resource.error(errorResponse.messages.toString().removeSurrounding("[", "]"),response.code(), null)

            } else {
                _alratecAgentInfoResponse.value = Resource.error(response.message(),response.code(), null)
            }
        } catch (ex: Exception) {
            _alratecAgentInfoResponse.value = Resource.error("Something Went Wrong",408, null)
            MyFirebaseCrashlytics().recordMyException(ex)
        }
    }

    /**
     * Mirrors getAlratecAgentInfoByLoginId, but for vendor agents, and publishes into
     * vendorAgentInfo.
     */
    suspend fun getVendorAgentInfoByLoginId(
        url: String,
        code: String,
        authorization: String,
        authType: String
    ) {

        _vendorAgentInfoResponse.value = Resource.loading(null)
        try {
            val response = postApi.getVendorAgentInfoByLoginId(
                url,
                code
            )

            if (response.isSuccessful) {
                val responseBody: VendorAgentInfoResponseModel? = response.body()

                _vendorAgentInfoResponse.value = Resource.success(responseBody)

            } else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                val errorResponse: VendorAgentInfoResponseModel =
                    gson.fromJson(response.errorBody()!!.charStream(), VendorAgentInfoResponseModel::class.java)
                _vendorAgentInfoResponse.value = Resource.error(errorResponse.messages.toString().removeSurrounding("[", "]"),response.code(), null)

            } else {
                _vendorAgentInfoResponse.value = Resource.error(response.message(),response.code(), null)
            }
        } catch (ex: Exception) {
            _vendorAgentInfoResponse.value = Resource.error("Something Went Wrong",408, null)
            MyFirebaseCrashlytics().recordMyException(ex)
        }
    }

    /**
     * Sends the login details and publishes the server's reply into logLoginDetailsResponse.
     */
    suspend fun logLoginDetails(
        url: String,
        code: String,
        requestModel: LogLoginDetailsRequestModel
    ) {

        _logLoginDetailsResponse.value = Resource.loading(null)
        try {

            // The request body is sent encrypted
            val response = postApi.logLoginDetails(
                url,
                code,
                Encryption<Any>().getEncyptedStringOrObject(requestModel)
            )

            if (response.isSuccessful) {
                val responseBody: LogLoginDetailsResponseModel? = response.body()
                _logLoginDetailsResponse.value = Resource.success(responseBody)

            } else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                val errorResponse: LogLoginDetailsResponseModel =
                    gson.fromJson(response.errorBody()!!.charStream(), LogLoginDetailsResponseModel::class.java)
                _logLoginDetailsResponse.value = Resource.error(errorResponse.messages.toString().removeSurrounding("[", "]"),response.code(), null)

            } else {
                _logLoginDetailsResponse.value = Resource.error(response.message(),response.code(), null)
            }
        } catch (ex: Exception) {
            _logLoginDetailsResponse.value = Resource.error("Something Went Wrong",408, null)
            MyFirebaseCrashlytics().recordMyException(ex)
        }
    }

    /**
     * A single request both saves the mobile config built by the caller and returns the stored
     * config, which is published into saveGetConfigResponse.
     */
    suspend fun saveAndGetMobileConfigDetails(
        url: String,
        code: String,
        model: MobileConfigPostModel
    ) {
        _saveGetConfigResponse.value = Resource.loading(null)
        try{

            // The model goes through Encryption before sending, as it does in every method here
            // that has a request body.
            val response = postApi.saveAndGetMobileConfigDetails(
                url,
                code,
                Encryption<Any>().getEncyptedStringOrObject(model)
            )

            if (response.isSuccessful) {
                val responseBody: MobileConfigModel? = response.body()
                _saveGetConfigResponse.value = Resource.success(responseBody)

            } else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                val errorResponse: MobileConfigModel =
                    gson.fromJson(response.errorBody()!!.charStream(), MobileConfigModel::class.java)
                _saveGetConfigResponse.value = Resource.error(errorResponse.messages.toString().removeSurrounding("[", "]"),response.code(), null)

            } else {
                _saveGetConfigResponse.value = Resource.error(response.message(),response.code(), null)
            }
        } catch (ex: Exception) {
            _saveGetConfigResponse.value = Resource.error("Something Went Wrong",408, null)
            MyFirebaseCrashlytics().recordMyException(ex)
        }
    }

    /**
     * Sends the encrypted sign-out data and publishes the result into logoutMobileResponse.
     */
    suspend fun signOut(
        url: String,
        code: String,
        signOutData: SignOutPostModel
    ) {
        _logoutMobileResponse.value = Resource.loading(null)
        try {
            val response = postApi.signOut(
                url,
                code,
                Encryption<Any>().getEncyptedStringOrObject(signOutData)
            )

            if (response.isSuccessful) {
                val responseBody: SignOutDataModel? = response.body()
                _logoutMobileResponse.value = Resource.success(responseBody)

            } else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                val errorResponse: SignOutDataModel =
                    gson.fromJson(response.errorBody()!!.charStream(), SignOutDataModel::class.java)
                _logoutMobileResponse.value = Resource.error(errorResponse.messages.toString().removeSurrounding("[", "]"),response.code(), null)

            } else {
                _logoutMobileResponse.value = Resource.error(response.message(),response.code(), null)
            }
        } catch (ex: Exception) {
            _logoutMobileResponse.value = Resource.error("Something Went Wrong",408, null)
            MyFirebaseCrashlytics().recordMyException(ex)
        }
    }

    /**
     * Loads the login config for url and code into callGetConfigResponse, using the same 400/401
     * error-body handling as the other config calls.
     */
    suspend fun callGetLoginConfig(
        url: String,
        code: String
    ) {
        _callGetConfigResponse.value = Resource.loading(null)
        try{
            val response = postApi.callGetLoginConfig(
                url,
                code
            )

            if (response.isSuccessful) {
                val responseBody: LoginConfigModel? = response.body()
                _callGetConfigResponse.value = Resource.success(responseBody)

            } else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                val errorResponse: LoginConfigModel =
                    gson.fromJson(response.errorBody()!!.charStream(), LoginConfigModel::class.java)
                _callGetConfigResponse.value = Resource.error(errorResponse.messages.toString().removeSurrounding("[", "]"),response.code(), null)

            } else {
                _callGetConfigResponse.value = Resource.error(response.message(),response.code(), null)
            }
        } catch (ex: Exception) {
            _callGetConfigResponse.value = Resource.error("Something Went Wrong",408, null)
            MyFirebaseCrashlytics().recordMyException(ex)
        }
    }

    /**
     * Posts an SOS location; the request body is the encrypted SOSPostModel, and the reply is read
     * as SOSConfigModel.
     */
    suspend fun postLocationData(
        url: String,
        code: String,
        model: SOSPostModel
    ){
        _postLocationDataResponse.value = Resource.loading(null)
        try {
            // No location fix yet, nothing to post
            if (model.latitude==0.0|| model.longitude==0.0){
                // The check uses OR, so a single zero coordinate is enough to skip the post. For
                // example, latitude 12.5 with longitude 0.0 returns here, and no request is sent.
                return;
            }
            val response = postApi.postLocationData(
                url,
                code,
                Encryption<Any>().getEncyptedStringOrObject(model)
            )

            // Error bodies are never parsed here, so a 400 or 401 produces an error with the HTTP
            // reason phrase, just like any other failing code.
            if (response.isSuccessful) {
                _postLocationDataResponse.value = Resource.success(response.body())
            } else {
                _postLocationDataResponse.value = Resource.error(response.message(), response.code(), null)
            }
            // 400 and 401 are also logged.
            if (response.code() == 400 || response.code() == 401) {
                // This check runs after the value has already been published, so it only adds a
                // debug log line and does not change the result.
                Log.d("ResponseCodeis401 => ",response.code().toString())
            }
        } catch (ex: Exception) {
            Log.d("_postLocationDataResponse.Exception=> ",ex.message.toString())
            _postLocationDataResponse.value = Resource.error("Something Went Wrong",408, null)
            MyFirebaseCrashlytics().recordMyException(ex)
        }
    }

    /**
     * Requests the disclaimer text with an encrypted request model and publishes the whole
     * response body into disclaimerDataResponse.
     */
    suspend fun getDisclaimerText(
        url: String,
        code: String,
        requestModel: PrivacyDisclaimerPostRequestModel
    ) {
        _getDisclaimerDataResponse.value = Resource.loading(null)
        try {
            Log.d("test.message1 => " , url)
            Log.d("test.message2 => " , code)

            val response = postApi.getDisclaimerById(
                url,
                code,
                Encryption<Any>().getEncyptedStringOrObject(requestModel)
            )
            if (response.isSuccessful) {
                // body()!! throws on a successful response with an empty body. The catch below
                // records that and sets the same fixed error value as the other methods.
                val resource = Resource.success(response.body()!!.data)
                Log.d("test.message => ",resource.data!!.disclaimerText)
                Log.d("test.message => ",resource.code.toString())
                // The published value wraps the full response body, not the data field that was
                // wrapped above for logging.
                _getDisclaimerDataResponse.value = Resource.success(response.body())
            } else {
                _getDisclaimerDataResponse.value = Resource.error(response.message(), response.code(), null)
            }
        } catch (ex: Exception) {
            _getDisclaimerDataResponse.value = Resource.error("Something Went Wrong",408, null)
            MyFirebaseCrashlytics().recordMyException(ex)
            Log.d("Exceptionnnn => " , ex.message.toString())
        }
    }

    /**
     * Sends the user's encrypted disclaimer confirmation and publishes the reply into
     * postDisclaimerConfirmationResponse.
     */
    suspend fun postDisclaimerData(
        url: String,
        code: String,
        requestModel: PrivacyDisclaimerPostConfirmationRequestModel
    ){
        _postDisclaimerConfirmationResponse.value = Resource.loading(null)
        try {

            val response = postApi.postDisclaimerConfirmation(
                url,
                code,
                Encryption<Any>().getEncyptedStringOrObject(requestModel)
            )

            if (response.isSuccessful) {
                // Only this branch and the catch below publish a value after loading.
                _postDisclaimerConfirmationResponse.value = Resource.success(response.body())
            } else if (response.code() == 400 || response.code() == 401) {
                Log.d("ResponseCodeis401 => ",response.code().toString())
            }
        } catch (ex: Exception) {
            Log.d("PrivacyDisclaimerPostConfirmationResponseModel.Exception=> ",ex.message.toString())
            _postDisclaimerConfirmationResponse.value = Resource.error("Something Went Wrong",408, null)
            // Like the other methods, this records the exception after the fixed 408 error has
            // been published.
            MyFirebaseCrashlytics().recordMyException(ex)
        }
    }
}
