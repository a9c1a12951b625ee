/*
 * Runs two independent request flows on one API service: one fetches a service request's detail
 * and one sends an assignment update. Each flow encrypts its model, calls the service, and
 * publishes loading, success or error into its own LiveData. Both set values with LiveData's
 * main-thread-only setter, so callers' coroutines must run on the main thread. stopCall clears
 * both results so a later observer does not replay a stale one.
 */
package com.alratec.vigilance.android.data.repository.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.alratec.vigilance.android.data.remote.api.NotificationsApiService
import com.alratec.vigilance.android.data.remote.model.notifications.ServiceRequestDetailRequestModel
import com.alratec.vigilance.android.data.remote.model.notifications.ServiceRequestDetailResponseModel
import com.alratec.vigilance.android.data.remote.model.notifications.UpdateUsrAssignmentDetailRequestModel
import com.alratec.vigilance.android.data.remote.model.notifications.UpdateUsrAssignmentDetailResponseModel
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.Resource
import javax.inject.Inject

class ServiceRequestDetailRepository @Inject constructor(
    private val notificationsApiService: NotificationsApiService
) {

    /**
     * Backing state for the detail fetch; only this class assigns it, and observers read it
     * through the getter below.
     */
    private var _serviceRequestDetailResponse = MutableLiveData<Resource<ServiceRequestDetailResponseModel>>()
    val serviceRequestDetailResponse: LiveData<Resource<ServiceRequestDetailResponseModel>>
        get() = _serviceRequestDetailResponse

    /**
     * Kept separate from the detail state so an update result never replaces the detail observers
     * are showing.
     */
    private var _updateUsrAssignmentDetailResponse = MutableLiveData<Resource<UpdateUsrAssignmentDetailResponseModel>>()
    val updateUsrAssignmentDetailResponse: LiveData<Resource<UpdateUsrAssignmentDetailResponseModel>>
        get() = _updateUsrAssignmentDetailResponse

    suspend fun getServiceRequestDetail(
        url: String,
        code: String,
        requestModel: ServiceRequestDetailRequestModel
    ) {
        // Published outside the try, so a wrong-thread failure here reaches the caller instead of
        // becoming a 408 error.
        _serviceRequestDetailResponse.value = Resource.loading(null)
        try {
            val encryptedRequest =
                Encryption<Any>().getEncyptedStringOrObject(requestModel)
            val response = notificationsApiService.getServiceRequestDetail(
                url, code, encryptedRequest
            )

            if (response.isSuccessful) {
                // Retrofit's body() may be null on a successful empty response, and it is passed
                // on unchanged as the success data.
                _serviceRequestDetailResponse.value = Resource.success(response.body())
            }
            else if(response.code() == 400 || response.code() == 401) {
                // These responses carry the error messages in the body
                val errorReader = response.errorBody()!!.charStream()
                val responseModel = Gson().fromJson<ServiceRequestDetailResponseModel>(
                    errorReader, ServiceRequestDetailResponseModel::class.java
                )
                // Only 400 and 401 bodies are parsed; if messages prints as "[Invalid id,
                // Expired]", observers get "Invalid id, Expired".
                _serviceRequestDetailResponse.value = Resource.error(
                    responseModel.messages.toString().removeSurrounding("[", "]"), response.code(), null
                )
            }
            else {
                _serviceRequestDetailResponse.value = Resource.error(
                    response.message(), response.code(), null
                )
            }

        } catch (e: Exception) {
            // Code 408 stands for any thrown exception, not only timeouts, so observers cannot
            // tell a parse failure from a dropped connection by code.
            _serviceRequestDetailResponse.value = Resource.error(
                "Something Went Wrong",
                408,
                null
            )
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    suspend fun updateUsrAssignmentDetail(
        url: String,
        code: String,
        requestModel: UpdateUsrAssignmentDetailRequestModel
    ) {
        // Same flow as the detail fetch, but written to the update state so both can be observed
        // at once.
        _updateUsrAssignmentDetailResponse.value = Resource.loading(null)
        try {
            val encryptedRequest =
                Encryption<Any>().getEncyptedStringOrObject(requestModel)
            val response = notificationsApiService.updateUsrAssignmentDetail(
                url, code, encryptedRequest
            )

            if (response.isSuccessful) {
                _updateUsrAssignmentDetailResponse.value = Resource.success(response.body())
            }
            else if(response.code() == 400 || response.code() == 401) {
                // These responses carry the error messages in the body
                val errorReader = response.errorBody()!!.charStream()
                val responseModel = Gson().fromJson<UpdateUsrAssignmentDetailResponseModel>(
                    errorReader, UpdateUsrAssignmentDetailResponseModel::class.java
                )
                _updateUsrAssignmentDetailResponse.value = Resource.error(
                    responseModel.messages.toString().removeSurrounding("[", "]"), response.code(), null
                )
            }
            else {
                // Codes such as 403 or 500 land here and report the server's status text.
                _updateUsrAssignmentDetailResponse.value = Resource.error(
                    response.message(), response.code(), null
                )
            }

        } catch (e: Exception) {
            // Also reached when a 400/401 error body is null, because the !! throws.
            _updateUsrAssignmentDetailResponse.value = Resource.error(
                "Something Went Wrong",
                408,
                null
            )
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Resets both results to null without cancelling any request in flight, so observers must
     * handle null, and a late response can still repopulate a state.
     */
    fun stopCall() {
        _serviceRequestDetailResponse.value = null
        _updateUsrAssignmentDetailResponse.value = null
    }
}
