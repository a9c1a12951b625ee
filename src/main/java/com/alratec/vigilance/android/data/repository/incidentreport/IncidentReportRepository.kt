/*
 * Sends encrypted incident report list and history requests through IncidentReportListApiService
 * and publishes each call's progress as Resource values on two separate LiveData streams. Each
 * fetch first posts loading, encrypts its request model, calls the service with the given url and
 * code, then replaces loading with either success carrying the body or error carrying a message
 * and HTTP code. Observers read the public read-only properties, and only this class writes the
 * backing MutableLiveData. Because values are assigned with setValue, the suspend functions must
 * resume on the main thread.
 */
package com.alratec.vigilance.android.data.repository.incidentreport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.alratec.vigilance.android.data.remote.api.IncidentReportListApiService
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportHistoryRequestModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportHistoryResponseModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportListRequestModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportListResponseModel
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.Resource

import javax.inject.Inject

class IncidentReportRepository @Inject constructor(
    private val incidentReportListApiService: IncidentReportListApiService
) {
    /**
     * Backing store for the list stream; it holds null after stopCall.
     */
    private val _incidentReportResponse: MutableLiveData<Resource<IncidentReportListResponseModel>> =
        MutableLiveData<Resource<IncidentReportListResponseModel>>()
    val incidentReportResponse: LiveData<Resource<IncidentReportListResponseModel>>
        get() = _incidentReportResponse
    /**
     * Any 2xx status gives success, even with a null body. A 400 or 401 parses the error body as
     * the response model to read its messages. Any other status uses the HTTP status message.
     * Every exception ends as error code 408 with a fixed message and is recorded, including a
     * missing error body or unparsable JSON.
     */
    suspend fun getIncidentReportData(url: String, code: String, requestModel: IncidentReportListRequestModel) {
        _incidentReportResponse.value = Resource.loading(null)
        try {
            val encryptedString = Encryption<IncidentReportListRequestModel>().getEncyptedStringOrObject(requestModel)
            val response = incidentReportListApiService.getIncidentReportList(url, code, encryptedString)
            when {
                response.isSuccessful -> _incidentReportResponse.value = Resource.success(response.body())
                // 400 and 401 carry their messages in the error body
                response.code() == 400 || response.code() == 401 -> {
                    val errorModel = Gson().fromJson(response.errorBody()!!.charStream(), IncidentReportListResponseModel::class.java)
                    // removeSurrounding drops a leading [ and a trailing ] only when both are
                    // present, so [Invalid code] is shown as Invalid code, and text without
                    // brackets is left unchanged.
                    _incidentReportResponse.value = Resource.error(errorModel.messages.toString().removeSurrounding("[", "]"), response.code(), null)
                }
                else -> _incidentReportResponse.value = Resource.error(response.message(), response.code(), null)
            }
        } catch (e: Exception) {
            _incidentReportResponse.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    private val _viewIncidentReportHistoryResponse: MutableLiveData<Resource<IncidentReportHistoryResponseModel>> =
        MutableLiveData<Resource<IncidentReportHistoryResponseModel>>()
    val viewIncidentReportHistoryResponse: LiveData<Resource<IncidentReportHistoryResponseModel>>
        get() = _viewIncidentReportHistoryResponse
    /**
     * Same flow as getIncidentReportData, but for a single report's history. It uses its own
     * stream, so the two fetches never overwrite each other's state.
     */
    suspend fun getIncidentReportDetailHistory(url: String, code: String, requestModel: IncidentReportHistoryRequestModel) {
        _viewIncidentReportHistoryResponse.value = Resource.loading(null)
        try {
            val encryptedString = Encryption<IncidentReportHistoryRequestModel>().getEncyptedStringOrObject(requestModel)
            val response = incidentReportListApiService.getIncidentReportDetailHistory(url, code, encryptedString)
            when {
                response.isSuccessful -> _viewIncidentReportHistoryResponse.value = Resource.success(response.body())
                // 400 and 401 carry their messages in the error body
                response.code() == 400 || response.code() == 401 -> {
                    val errorModel = Gson().fromJson(response.errorBody()!!.charStream(), IncidentReportHistoryResponseModel::class.java)
                    _viewIncidentReportHistoryResponse.value = Resource.error(errorModel.messages.toString().removeSurrounding("[", "]"), response.code(), null)
                }
                else -> _viewIncidentReportHistoryResponse.value = Resource.error(response.message(), response.code(), null)
            }
        } catch (e: Exception) {
            _viewIncidentReportHistoryResponse.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Clears only the list stream, so its observers receive null and must handle it; the history
     * stream keeps its last value.
     */
    fun stopCall() {
        _incidentReportResponse.value = null
    }
}
