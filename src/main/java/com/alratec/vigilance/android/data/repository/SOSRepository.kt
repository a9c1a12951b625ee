/*
 * Sends an encrypted SOS request and reports its outcome through saveSosResponse rather than a
 * return value. saveSOSDetails first posts loading, then either success with the response body or
 * an error Resource whose message and code depend on how the call failed.
 */
package com.alratec.vigilance.android.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.alratec.vigilance.android.data.remote.api.SOSApiService
import com.alratec.vigilance.android.data.remote.model.SOSConfigModel
import com.alratec.vigilance.android.ui.SOSAlert.SOSPostModel
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.Resource
import javax.inject.Inject

class SOSRepository @Inject constructor(private val postApi: SOSApiService) {
    /**
     * content response
     */
    private var _saveSosResponse = MutableLiveData<Resource<SOSConfigModel>>()
    val saveSosResponse: LiveData<Resource<SOSConfigModel>>
        get() = _saveSosResponse

    /**
     * This assigns LiveData.value, which must happen on the main thread, so callers run it on the
     * main dispatcher.
     */
    suspend fun saveSOSDetails(url: String, code: String, model: SOSPostModel) {

        _saveSosResponse.value = Resource.loading(null)
        try {
            val requestModel = Encryption<Any>().getEncyptedStringOrObject(model)
            val response = postApi.postSOSCall(url, code, requestModel)
            if (response.isSuccessful) {
                val res = response.body()
                _saveSosResponse.value = Resource.success(res)

            } else {
                // For 400 and 401 the error body is parsed as an SOSConfigModel, and the text of
                // its messages list is used without the brackets; for example, the list ["Code
                // expired"] gives the message Code expired.
                if (response.code() == 400 || response.code() == 401) {
                    val gson = Gson()
                    var obj: SOSConfigModel =
                        gson.fromJson(response.errorBody()!!.charStream(), SOSConfigModel::class.java)
                    _saveSosResponse.value =
                        Resource.error(
                            obj.messages.toString()
                                .removeSurrounding("[", "]"),
                            response.code(),
                            null
                        )
                } else {
                    // Any other failing code carries the HTTP status message.
                    _saveSosResponse.value =
                        Resource.error(
                            response.message(),
                            response.code(),
                            null
                        )
                }
            }
        } catch (e: Exception) {
            // Any thrown exception, including one from a null error body, is reported as code 408
            // with a fixed message and is recorded to Crashlytics.
            _saveSosResponse.value = Resource.error(
                "Something Went Wrong",
                408,
                null
            )

            MyFirebaseCrashlytics().recordMyException(e)
        }

    }
}
