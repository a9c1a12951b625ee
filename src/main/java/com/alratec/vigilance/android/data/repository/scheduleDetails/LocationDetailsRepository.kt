/*
 * Loads location details for a schedule through an encrypted API call and exposes the outcome as a
 * single LiveData stream of Resource values. getLocationDetails posts loading, then one of four
 * results. These are success, the server message for 400 or 401, the HTTP message for other
 * failures, or a fixed 408 error when any exception is thrown. stopCall clears the stream to null.
 */
package com.alratec.vigilance.android.data.repository.scheduleDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.alratec.vigilance.android.data.remote.api.ScheduleDetailsApiService
import com.alratec.vigilance.android.data.remote.model.locationdetails.LocationDetailsRequestModel
import com.alratec.vigilance.android.data.remote.model.locationdetails.LocationDetailsResponseModel
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.Resource
import javax.inject.Inject

class LocationDetailsRepository @Inject constructor(
    private val scheduleDetailsApiService: ScheduleDetailsApiService
) {

    private var _locationDetailResponse =
        MutableLiveData<Resource<LocationDetailsResponseModel>>()
    val locationDetailResponse: LiveData<Resource<LocationDetailsResponseModel>>
        get() = _locationDetailResponse

    suspend fun getLocationDetails(
        url: String, code: String,
        requestModel: LocationDetailsRequestModel
    ) {
        // The value setter requires the main thread, so this suspend function must be called from
        // a main-thread coroutine.
        _locationDetailResponse.value = Resource.loading(null)
        try {
            val encryptedRequest = Encryption<LocationDetailsRequestModel?>().getEncyptedStringOrObject(requestModel)
            val response = scheduleDetailsApiService.getLocationDetails(url, code, encryptedRequest)
            if (response.isSuccessful) _locationDetailResponse.value =
                Resource.success(response.body())
            else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                // Only the messages field of the parsed error body is used. A null body or
                // unreadable JSON throws and is reported as the generic 408 error.
                val errorLocationDetailsResponseModel = gson.fromJson(
                    response.errorBody()!!.charStream(),
                    LocationDetailsResponseModel::class.java
                )
                _locationDetailResponse.value = Resource.error(
                    errorLocationDetailsResponseModel.messages.toString()
                        .removeSurrounding("[", "]"), response.code(), null
                )
            } else _locationDetailResponse.value =
                Resource.error(response.message(), response.code(), null)
        } catch (e: Exception) {
            _locationDetailResponse.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    fun stopCall() {
        // Observers receive null after this and must treat it as having no state.
        _locationDetailResponse.value = null
    }
}
