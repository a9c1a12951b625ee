/*
 * Encrypts a notifications-list request, sends it, and publishes loading, then success or error,
 * through one LiveData. States are set with LiveData's value setter, which only accepts the main
 * thread, so callers must run this coroutine there. Each call overwrites the previous result.
 */
package com.alratec.vigilance.android.data.repository.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.alratec.vigilance.android.data.remote.api.NotificationsApiService
import com.alratec.vigilance.android.data.remote.model.notifications.NotificationsRequestModel
import com.alratec.vigilance.android.data.remote.model.notifications.NotificationsResponseModel
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.Resource
import javax.inject.Inject

class NotificationsRepository @Inject constructor(
    private val notificationsApiService: NotificationsApiService
) {

    /**
     * Only this class writes it; the getter below exposes the same instance read-only.
     */
    private var _notificationsListResponse = MutableLiveData<Resource<NotificationsResponseModel>>()
    val notificationsListResponse: LiveData<Resource<NotificationsResponseModel>>
        get() = _notificationsListResponse

    suspend fun getNotificationsList(
        url: String,
        code: String,
        requestModel: NotificationsRequestModel
    ) {
        // Set before the try, so loading shows even if encryption then fails.
        _notificationsListResponse.value = Resource.loading(null)
        try {
            val encryptedRequest = Encryption<Any>().getEncyptedStringOrObject(requestModel)
            val response = notificationsApiService.getNotificationsList(
                url, code, encryptedRequest
            )

            if (response.isSuccessful) {
                _notificationsListResponse.value = Resource.success(response.body())
            }
            else if(response.code() == 400 || response.code() == 401) {
                // These responses carry the error messages in the body
                val errorReader = response.errorBody()!!.charStream()
                val responseModel = Gson().fromJson<NotificationsResponseModel>(
                    errorReader, NotificationsResponseModel::class.java
                )
                // A printed list like "[Token expired]" becomes "Token expired"; the HTTP code is
                // kept.
                _notificationsListResponse.value = Resource.error(
                    responseModel.messages.toString().removeSurrounding("[", "]"), response.code(), null
                )
            }
            else {
                // Other failures use the status message and code without reading the body.
                _notificationsListResponse.value = Resource.error(
                    response.message(), response.code(), null
                )
            }

        } catch (e: Exception) {
            // Any exception becomes code 408 with a fixed message and is then logged, including a
            // null error body or bad JSON from the 400/401 branch.
            _notificationsListResponse.value = Resource.error(
                "Something Went Wrong",
                408,
                null
            )
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }
}
