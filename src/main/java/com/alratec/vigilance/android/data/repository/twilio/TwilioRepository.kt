/*
 * Wraps several encrypted backend calls and publishes each result as a Resource on its own
 * LiveData. Every suspend method follows the same path: it posts loading, passes the request model
 * through Encryption, and sends it with the given url and code through ScheduleDetailsApiService.
 * It then posts success with the body or an error. For 400 and 401 the error body is parsed with
 * Gson and its messages joined into one string. Other failure codes use the HTTP status message,
 * and any thrown exception becomes error 408 and is logged through MyFirebaseCrashlytics. The
 * LiveData values are set directly, so callers must run these methods on the main thread.
 */
package com.alratec.vigilance.android.data.repository.twilio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.alratec.vigilance.android.data.remote.api.ScheduleDetailsApiService
import com.alratec.vigilance.android.data.remote.model.twilio.JoinConversationRequestModel
import com.alratec.vigilance.android.data.remote.model.twilio.JoinConversationResponseModel
import com.alratec.vigilance.android.data.remote.model.twilio.TwilioLiveRequestModel
import com.alratec.vigilance.android.data.remote.model.twilio.TwilioNotificationModel
import com.alratec.vigilance.android.data.remote.model.twilio.TwilioNotificationResponseModel
import com.alratec.vigilance.android.data.remote.model.twilio.TwilioRequestModel
import com.alratec.vigilance.android.data.remote.model.twilio.TwilioResponseModel
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.Resource
import javax.inject.Inject

class TwilioRepository @Inject
constructor(private val scheduleDetailsApiService: ScheduleDetailsApiService) {

    // Written only by getTwilioKey and stopCall, so observers of twilioKey may receive null as
    // well as loading, success or error.
    private val _twilioKey = MutableLiveData<Resource<TwilioResponseModel>>()
    val twilioKey: LiveData<Resource<TwilioResponseModel>>
        get() = _twilioKey

    // Fed only by getTwilioLiveKey and never cleared here, so its last result stays until the next
    // call.
    private val _twilioLiveKey = MutableLiveData<Resource<TwilioResponseModel>>()
    val twilioLiveKey: LiveData<Resource<TwilioResponseModel>>
        get() = _twilioLiveKey

    // Holds the outcome of notifyUsers; the public getter exposes it read-only.
    private val _notificationValue =
        MutableLiveData<Resource<TwilioNotificationResponseModel>>()

    val notificationValue: LiveData<Resource<TwilioNotificationResponseModel>>
        get() = _notificationValue

    suspend fun notifyUsers(url: String, code: String, requestModel: TwilioNotificationModel) {

        // Loading is published before any network work, so an observer sees loading, then exactly
        // one success or error per call.
        _notificationValue.value = Resource.loading(null)

        try {
            // The API receives whatever Encryption returns for the model, not the model itself.
            val encryptModel = Encryption<TwilioNotificationModel>().getEncyptedStringOrObject(requestModel)

            val responseModel = scheduleDetailsApiService.sendLivePushNotification(
                url,
                code,
                encryptModel
            )

            if (responseModel.isSuccessful) {
                _notificationValue.value = Resource.success(responseModel.body())
            } else if (responseModel.code() == 400 || responseModel.code() == 401) {
                // A 400 or 401 body is expected to carry a messages field that is shown to the
                // user in place of the generic status text.
                val gson = Gson()
                val type = TwilioResponseModel::class.java
                var errorResponse: TwilioResponseModel = gson.fromJson(
                    responseModel.errorBody()!!.charStream(), type
                )

                // If messages is a list, ["Invalid code"] prints as "[Invalid code]" and becomes
                // "Invalid code"; two entries ["a", "b"] become "a, b".
                _notificationValue.value = Resource.error(
                    errorResponse.messages.toString().removeSurrounding("[", "]"),
                    responseModel.code(),
                    null
                )
            } else {
                // Any other non-success status, such as 500, passes the response's status message
                // and code through unchanged.
                _notificationValue.value =
                    Resource.error(responseModel.message(), responseModel.code(), null)
            }
        } catch (throwable: Exception) {
            // Any exception lands here with the same fixed text and code 408, so observers cannot
            // tell a network failure from a parse failure. This includes a network error, a Gson
            // parse failure, or a null error body hitting !!.
            _notificationValue.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(throwable)
        }
    }


    // Same flow as notifyUsers, but the result goes to twilioKey. Because stopCall can reset that
    // LiveData to null, observers must not assume it always holds a Resource.
    suspend fun getTwilioKey(url: String, code: String, requestModel: TwilioRequestModel) {

        _twilioKey.value = Resource.loading(null)

        try {
            val encryptModel = Encryption<TwilioRequestModel>().getEncyptedStringOrObject(requestModel)

            val responseModel = scheduleDetailsApiService.getTwilioKey(url, code, encryptModel)

            if (responseModel.isSuccessful) {
                _twilioKey.value = Resource.success(responseModel.body())
            } else if (responseModel.code() == 400 || responseModel.code() == 401) {
                val gson = Gson()
                val type = TwilioResponseModel::class.java
                var errorResponse: TwilioResponseModel = gson.fromJson(
                    responseModel.errorBody()!!.charStream(), type
                )

                _twilioKey.value = Resource.error(
                    errorResponse.messages.toString().removeSurrounding("[", "]"),
                    responseModel.code(),
                    null
                )
            } else {
                _twilioKey.value = Resource.error(responseModel.message(), responseModel.code(), null)
            }
        } catch (throwable: Exception) {
            _twilioKey.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(throwable)
        }
    }



    // Same flow again, but the result goes to twilioLiveKey, which stopCall does not touch.
    suspend fun getTwilioLiveKey(url: String, code: String, requestModel: TwilioLiveRequestModel) {

        _twilioLiveKey.value = Resource.loading(null)

        try {
            val encryptModel = Encryption<TwilioLiveRequestModel>().getEncyptedStringOrObject(requestModel)

            val responseModel = scheduleDetailsApiService.getTwilioLiveKey(url, code, encryptModel)

            if (responseModel.isSuccessful) {
                _twilioLiveKey.value = Resource.success(responseModel.body())
            } else if (responseModel.code() == 400 || responseModel.code() == 401) {
                val gson = Gson()
                val type = TwilioResponseModel::class.java
                var errorResponse: TwilioResponseModel = gson.fromJson(
                    responseModel.errorBody()!!.charStream(), type
                )

                _twilioLiveKey.value = Resource.error(
                    errorResponse.messages.toString().removeSurrounding("[", "]"),
                    responseModel.code(),
                    null
                )
            } else {
                _twilioLiveKey.value = Resource.error(responseModel.message(), responseModel.code(), null)
            }
        } catch (throwable: Exception) {
            _twilioLiveKey.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(throwable)
        }
    }

    // Resets only twilioKey, so an observer that attaches afterwards gets null instead of a stale
    // success; a later getTwilioKey starts again from loading.
    fun stopCall() {
        _twilioKey.value = null
    }

    // Join result state, written only by joinTwilioConversation.
    private val _joinConversationResponse =
        MutableLiveData<Resource<JoinConversationResponseModel>>()

    val joinConversationResponse: LiveData<Resource<JoinConversationResponseModel>>
        get() = _joinConversationResponse

    // Same pattern as the other calls, except that 400 and 401 error bodies are parsed as
    // JoinConversationResponseModel, the same type used for success.
    suspend fun joinTwilioConversation(
        url: String,
        code: String,
        requestModel: JoinConversationRequestModel
    ) {

        _joinConversationResponse.value = Resource.loading(null)

        try {
            val encryptModel = Encryption<JoinConversationRequestModel>().getEncyptedStringOrObject(requestModel)

            val responseModel =
                scheduleDetailsApiService.joinTwilioConversation(url, code, encryptModel)

            if (responseModel.isSuccessful) {
                _joinConversationResponse.value = Resource.success(responseModel.body())
            } else if (responseModel.code() == 400 || responseModel.code() == 401) {
                val gson = Gson()
                val type = JoinConversationResponseModel::class.java
                var errorResponse: JoinConversationResponseModel = gson.fromJson(
                    responseModel.errorBody()!!.charStream(), type
                )

                _joinConversationResponse.value = Resource.error(
                    errorResponse.messages.toString().removeSurrounding("[", "]"),
                    responseModel.code(),
                    null
                )
            } else {
                _joinConversationResponse.value =
                    Resource.error(responseModel.message(), responseModel.code(), null)
            }
        } catch (throwable: Exception) {
            // As in the other methods, a failure before or after the request is reported as 408
            // and recorded, leaving the LiveData in the error state.
            _joinConversationResponse.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(throwable)
        }
    }
}
