/*
 * Fetches a document list and a document download result from the schedule details API and
 * publishes each outcome through its own LiveData. Both suspend functions follow the same path.
 * They post a loading Resource, encrypt the request model and call the API with the given url and
 * code. They then post one of four results: success, a parsed server message for 400 or 401, the
 * HTTP message for other failures, or a fixed error with code 408 when anything throws. The two
 * streams are independent, and stopCall clears both to null.
 */
package com.alratec.vigilance.android.data.repository.scheduleDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.alratec.vigilance.android.data.remote.api.ScheduleDetailsApiService
import com.alratec.vigilance.android.data.remote.model.documentmodel.DocumentsRequestModel
import com.alratec.vigilance.android.data.remote.model.documentmodel.DocumentsResponseModel
import com.alratec.vigilance.android.data.remote.model.documentmodel.DownloadDocumentRequestModel
import com.alratec.vigilance.android.data.remote.model.documentmodel.DownloadDocumentResponseModel
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.Resource
import javax.inject.Inject

class DocumentsRepository @Inject constructor(
    private val scheduleDetailsApiService: ScheduleDetailsApiService
) {

    /**
     * Backing state for the list call. It is written with the value setter, so getDocumentsList
     * must resume on the main thread or LiveData throws.
     */
    private var _documentResponseData = MutableLiveData<Resource<DocumentsResponseModel>>()
    val documentResponseData: LiveData<Resource<DocumentsResponseModel>>
        get() = _documentResponseData

    private val _downloadResponseData =
        MutableLiveData<Resource<DownloadDocumentResponseModel>>()
    val downloadResponseData: LiveData<Resource<DownloadDocumentResponseModel>>
        get() = _downloadResponseData

    suspend fun getDocumentsList(
        url: String, code: String, requestModel: DocumentsRequestModel
    ) {
        // Observers see loading before the request starts, so a previous result is replaced even
        // if the call later fails.
        _documentResponseData.value = Resource.loading(null)
        try {
            val encryptedRequest = Encryption<DocumentsRequestModel?>().getEncyptedStringOrObject(requestModel)
            val response = scheduleDetailsApiService.getDocumentList(url, code, encryptedRequest)
            if (response.isSuccessful) _documentResponseData.value =
                Resource.success(response.body())
            else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                // A missing error body makes the !! throw, and a body Gson cannot parse also
                // throws. Both end in the catch branch as the generic 408 error.
                val errorDocumentsResponseModel = gson.fromJson(
                    response.errorBody()!!.charStream(),
                    DocumentsResponseModel::class.java
                )
                // removeSurrounding drops the brackets only when both are present, so a text form
                // such as [Invalid code] becomes Invalid code.
                _documentResponseData.value = Resource.error(
                    errorDocumentsResponseModel.messages.toString().removeSurrounding("[", "]"),
                    response.code(),
                    null
                )
            } else _documentResponseData.value =
                Resource.error(response.message(), response.code(), null)
        } catch (e: Exception) {
            _documentResponseData.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Same flow as getDocumentsList, but it writes only to downloadResponseData, so a list call
     * and a download call never overwrite each other's result.
     */
    suspend fun getDocumentUrl(
        url: String, code: String, requestModel: DownloadDocumentRequestModel
    ) {
        _downloadResponseData.value = Resource.loading(null)
        try {
            val encryptedRequest = Encryption<DownloadDocumentRequestModel?>().getEncyptedStringOrObject(requestModel)
            val response = scheduleDetailsApiService.getDocumentData(url, code, encryptedRequest)
            if (response.isSuccessful) _downloadResponseData.value =
                Resource.success(response.body())
            else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                val errorDownloadDocumentResponseModel = gson.fromJson(
                    response.errorBody()!!.charStream(),
                    DownloadDocumentResponseModel::class.java
                )
                _downloadResponseData.value = Resource.error(
                    errorDownloadDocumentResponseModel.messages.toString()
                        .removeSurrounding("[", "]"),
                    response.code(),
                    null
                )
            } else _downloadResponseData.value =
                Resource.error(response.message(), response.code(), null)
        } catch (e: Exception) {
            _downloadResponseData.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Resets both streams to null, so observers must accept a null Resource. Any call still
     * running will overwrite the null when it finishes.
     */
    fun stopCall(){
        _documentResponseData.value = null
        _downloadResponseData.value=null
    }
}
