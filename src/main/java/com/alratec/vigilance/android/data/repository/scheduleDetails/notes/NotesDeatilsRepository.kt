/*
 * Sends note delete and update requests to a schedule-details API and publishes each outcome
 * through LiveData for observers. Each suspend call first posts a loading Resource, passes the
 * request model through Encryption, calls the API service, then posts one success or error
 * Resource on the matching stream. Errors with status 400 or 401 are read from a JSON error body,
 * other HTTP failures keep the HTTP message, and thrown exceptions become a fixed 408 error.
 * Because values are assigned with setValue, callers must invoke these methods on the main thread.
 */
package com.alratec.vigilance.android.data.repository.scheduleDetails.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.alratec.vigilance.android.data.remote.api.ScheduleDetailsApiService
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.DeleteNotesRequestModule
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.DeleteNotesResponseModule
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.LogClockInResponseModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.UpdateNotesRequestModule
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.UpdateNotesResponseModule
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.Resource

import javax.inject.Inject

/**
 * Each instance owns one delete stream and one update stream, and the public properties expose
 * them read-only so only this class can post results.
 */
class NotesDeatilsRepository @Inject constructor(
    private val scheduleDetailsApiService: ScheduleDetailsApiService
) {
    /**
     * resetLiveData can clear the last delete result back to null.
     */
    private val _deleteNotesTimeResponse =
        MutableLiveData<Resource<DeleteNotesResponseModule>>()
    val deleteNotesTimeResponse: LiveData<Resource<DeleteNotesResponseModule>> =
        _deleteNotesTimeResponse

    private val _updateNotesTimeResponse =
        MutableLiveData<Resource<UpdateNotesResponseModule>>()
    val updateNotesTimeResponse: LiveData<Resource<UpdateNotesResponseModule>> =
        _updateNotesTimeResponse

    suspend fun deleteNotes(
        url: String,
        code: String,
        requestModel: DeleteNotesRequestModule
    ) {
        // Loading is posted before any work, so observers can show progress even if the request
        // then throws.
        _deleteNotesTimeResponse.value = Resource.loading(null)
        try {
            // The value returned by Encryption is what the API receives as the request body, not
            // the model itself.
            val encrptedStr = Encryption<Any>().getEncyptedStringOrObject(requestModel)

            val response = scheduleDetailsApiService.deleteNotesTime(
                url,
                code,
                encrptedStr
            )

            if (response.isSuccessful) {
                _deleteNotesTimeResponse.value = Resource.success(response.body())
            } else {
                // 400/401 responses carry a JSON body with a list of messages
                if (response.code() == 400 || response.code() == 401) {
                    val gson = Gson()

                    // If errorBody() is null or its content is not valid JSON for
                    // LogClockInResponseModel, the exception is caught below and reported as the
                    // generic 408 error.
                    val responseError = gson.fromJson(
                        response.errorBody()!!.charStream(),
                        LogClockInResponseModel::class.java
                    )

                    // A list's toString gives "[a, b]", so stripping the brackets turns messages
                    // ["Time invalid", "Retry"] into "Time invalid, Retry".
                    val msgError: String = responseError.messages.toString()
                        .removeSurrounding(prefix = "[", suffix = "]")

                    _deleteNotesTimeResponse.value = Resource.error(
                        msgError, response.code(), null
                    )
                } else {
                    _deleteNotesTimeResponse.value = Resource.error(
                        response.message(), response.code(), null
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception, including network and parsing failures, is mapped to code 408 with
            // the fixed message and is then recorded with MyFirebaseCrashlytics.
            _deleteNotesTimeResponse.value = Resource.error(
                "Something Went Wrong", 408, null
            )
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Follows the same loading, request and error-mapping steps as deleteNotes, but posts to the
     * update stream.
     */
    suspend fun updateNotes(
        url: String,
        code: String,
        requestModel: UpdateNotesRequestModule
    ) {
        _updateNotesTimeResponse.value = Resource.loading(null)
        try {
            val encrptedStr = Encryption<Any>().getEncyptedStringOrObject(requestModel)

            val response = scheduleDetailsApiService.updateNotesItem(
                url,
                code,
                encrptedStr
            )

            if (response.isSuccessful) {
                _updateNotesTimeResponse.value = Resource.success(response.body())
            } else {
                if (response.code() == 400 || response.code() == 401) {
                    val gson = Gson()

                    val responseError = gson.fromJson(
                        response.errorBody()!!.charStream(),
                        LogClockInResponseModel::class.java
                    )

                    val msgError: String = responseError.messages.toString()
                        .removeSurrounding(prefix = "[", suffix = "]")

                    _updateNotesTimeResponse.value = Resource.error(
                        msgError, response.code(), null
                    )
                } else {
                    _updateNotesTimeResponse.value = Resource.error(
                        response.message(), response.code(), null
                    )
                }
            }

        } catch (e: Exception) {
            // Unlike deleteNotes, the caught exception is only turned into the 408 error and is
            // not passed to MyFirebaseCrashlytics.
            _updateNotesTimeResponse.value = Resource.error(
                "Something Went Wrong", 408, null
            )
        }
    }

    /**
     * Only the delete stream is reset. The update stream keeps its last value, so an observer that
     * attaches again may receive the old update result.
     */
    fun resetLiveData() {
        _deleteNotesTimeResponse.value = null
    }
}
