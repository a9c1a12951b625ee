/*
 * Wraps the incident report endpoints of IncidentReportListApiService and turns each call's
 * outcome into a Resource, published on a LiveData per operation. Every suspend method first posts
 * a loading Resource. It then sends the request, with the request model run through Encryption and
 * any files as multipart parts. Finally it posts a success or error Resource in place of the
 * loading one. Callers observe the read-only LiveData views and use stopCall or stopDeleteCall to
 * clear them back to null. Because values are assigned with setValue, the suspend methods must run
 * on the main thread.
 */
package com.alratec.vigilance.android.data.repository.incidentreport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.alratec.vigilance.android.data.remote.api.IncidentReportListApiService
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.AddIncidentReportRequestModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.AddIncidentReportResponseModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.DeleteAttachmentRequestModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.DeleteAttachmentResponseModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportListRequestModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportViewResponseModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.StateResponseModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.UpdateIncidentReportRequestModel
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.Resource
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The repository keeps one result slot per remote operation. A slot keeps its last Resource until
 * the next call to that operation or a stop method overwrites it, so a new observer receives the
 * previous result at once.
 */
class AddIncidentReportRepository @Inject constructor(private val incidentReportListApiService: IncidentReportListApiService) {


    /**
     * Only this class writes the mutable backing fields. The public properties below expose the
     * same objects typed as LiveData, so observers cannot post values themselves.
     */
    private var _addIncidentReportResponse =
        MutableLiveData<Resource<AddIncidentReportResponseModel>>()
    val addIncidentReportResponse: LiveData<Resource<AddIncidentReportResponseModel>>
        get() = _addIncidentReportResponse


    private var _viewIncidentReportResponse =
        MutableLiveData<Resource<IncidentReportViewResponseModel>>()
    val viewIncidentReportResponse: LiveData<Resource<IncidentReportViewResponseModel>>
        get() = _viewIncidentReportResponse


    /**
     * Update results use the same response model as create, so both are handled the same way by
     * their observers.
     */
    private var _updateIncidentReportResponse =
        MutableLiveData<Resource<AddIncidentReportResponseModel>>()
    val updateIncidentReportResponse: LiveData<Resource<AddIncidentReportResponseModel>>
        get() = _updateIncidentReportResponse


    private var _stateResponse =
        MutableLiveData<Resource<StateResponseModel>>()
    val stateResponse: LiveData<Resource<StateResponseModel>>
        get() = _stateResponse

    private var _deleteResponse =
        MutableLiveData<Resource<DeleteAttachmentResponseModel>>()
    val deleteResponse: LiveData<Resource<DeleteAttachmentResponseModel>>
        get() = _deleteResponse


    /**
     * Creates a report with optional attachments. The outcome is posted to
     * addIncidentReportResponse as loading, then one success or error Resource. Nothing is
     * returned.
     */
    suspend fun createIncidentReport(
        url: String, code: String,
        requestModel: AddIncidentReportRequestModel, fileList: List<File>
    ) {
        // Loading is posted before the multipart parts are built, so progress shows while files
        // are wrapped as well as during the network call.
        _addIncidentReportResponse.value = Resource.loading(null)

        val attachmentParts = ArrayList<MultipartBody.Part>()
        val jsonFile = Gson().toJson(requestModel)

        val requestBodyFileName = jsonFile.toRequestBody("text/plain".toMediaTypeOrNull())

        // Every file becomes a part with the same form name "attachment" and its own file name.
        // The body streams from disk when the request is sent. An empty list sends no file parts.
        for (file in fileList) {
            val requestBodyFile = file.asRequestBody("file".toMediaTypeOrNull())
            val fileToUpload = MultipartBody.Part.createFormData(
                "attachment", file.name, requestBodyFile
            )
            attachmentParts.add(fileToUpload)
        }

        try {
            // The request body is the value returned by Encryption for the model, not the Gson
            // JSON built above.
            val encrypted = Encryption<Any>().getEncyptedStringOrObject(requestModel)
            val response =
                incidentReportListApiService.createIncidentReport(url, code, encrypted, attachmentParts)

            if (response.isSuccessful) {
                _addIncidentReportResponse.value = Resource.success(response.body())
            } else {
                // For 400 and 401 the error body is parsed as the normal response model so its
                // messages can be shown. If errorBody() is null, the !! throws inside the try, and
                // the catch below reports it.
                if (response.code() == 400 || response.code() == 401) {
                    val responseResult = Gson().fromJson(
                        response.errorBody()!!.charStream(),
                        AddIncidentReportResponseModel::class.java
                    )
                    // Example: if messages prints as [Invalid code], the text becomes Invalid
                    // code. If the printed text lacks either bracket, removeSurrounding leaves it
                    // unchanged.
                    _addIncidentReportResponse.value = Resource.error(
                        responseResult.messages.toString().removeSurrounding(prefix = "[", "]"),
                        response.code(),
                        null
                    )
                } else {
                    // Other failure codes use the HTTP reason phrase. Only this method passes
                    // response.body() as the data, where its sibling methods pass null.
                    _addIncidentReportResponse.value =
                        Resource.error(response.message(), response.code(), response.body())
                }
            }
        } catch (e: Exception) {
            // Any exception, whether network, a parsing error or a null error body, ends as this
            // fixed message with code 408. The exception is recorded in Crashlytics, so observers
            // never see the underlying cause.
            _addIncidentReportResponse.value =
                Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }


    }

    /**
     * Fetches one report's details, using the same encrypt, send and map steps as create but with
     * no attachments. Results go to viewIncidentReportResponse.
     */
    suspend fun getViewIncidentReportData(
        url: String,
        code: String,
        requestModel: IncidentReportListRequestModel
    ) {
        _viewIncidentReportResponse.value = Resource.loading(null)
        try {

            // Creating the encrypted body is inside the try, so a failure there is also reported
            // as the generic 408 error.
            val encrypted = Encryption<Any>().getEncyptedStringOrObject(requestModel)
            val response =
                incidentReportListApiService.getIncidentReportDetail(url, code, encrypted)

            if (response.isSuccessful) {
                _viewIncidentReportResponse.value = Resource.success(response.body())
            } else {
                if (response.code() == 400 || response.code() == 401) {
                    val responseResult = Gson().fromJson(
                        response.errorBody()!!.charStream(),
                        IncidentReportViewResponseModel::class.java
                    )
                    _viewIncidentReportResponse.value = Resource.error(
                        responseResult.messages.toString().removeSurrounding(prefix = "[", "]"),
                        response.code(),
                        null
                    )
                } else {
                    _viewIncidentReportResponse.value =
                        Resource.error(response.message(), response.code(), null)
                }
            }
        } catch (e: Exception) {
            _viewIncidentReportResponse.value =
                Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }


    }

    /**
     * Updates a report with optional new attachments, with the same loading, encrypt and multipart
     * flow as create. Results go to updateIncidentReportResponse.
     */
    suspend fun updateIncidentReport(
        url: String, code: String,
        requestModel: UpdateIncidentReportRequestModel, fileList: List<File>
    ) {
        _updateIncidentReportResponse.value = Resource.loading(null)

        val attachmentParts = ArrayList<MultipartBody.Part>()
        val jsonFile = Gson().toJson(requestModel)

        jsonFile.toRequestBody("text/plain".toMediaTypeOrNull())

        // Attachments are built exactly as in create: one "attachment" part per file, none for an
        // empty list.
        for (file in fileList) {
            val requestBodyFile = file.asRequestBody("file".toMediaTypeOrNull())
            val fileToUpload = MultipartBody.Part.createFormData(
                "attachment", file.name, requestBodyFile
            )
            attachmentParts.add(fileToUpload)
        }

        try {
            val encrypted = Encryption<Any>().getEncyptedStringOrObject(requestModel)
            val response =
                incidentReportListApiService.updateIncidentReport(url, code, encrypted, attachmentParts)

            if (response.isSuccessful) {
                _updateIncidentReportResponse.value = Resource.success(response.body())
            } else {
                // Only 400 is parsed for server messages here. A 401 falls through to the reason
                // phrase branch below, unlike the other methods.
                if (response.code() == 400) {
                    val responseResult = Gson().fromJson(
                        response.errorBody()!!.charStream(),
                        AddIncidentReportResponseModel::class.java
                    )
                    _updateIncidentReportResponse.value = Resource.error(
                        responseResult.messages.toString().removeSurrounding(prefix = "[", "]"),
                        response.code(),
                        null
                    )
                } else {
                    _updateIncidentReportResponse.value =
                        Resource.error(response.message(), response.code(), null)
                }
            }
        } catch (e: Exception) {
            _updateIncidentReportResponse.value =
                Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Loads the state list. No request model is sent, so nothing goes through Encryption. The url
     * and code are passed straight to the service.
     */
    suspend fun getStateList(url: String, code: String) {
        _stateResponse.value = Resource.loading(null)
        try {

            val response = incidentReportListApiService.getStateList(url, code)

            if (response.isSuccessful) {
                _stateResponse.value = Resource.success(response.body())
            } else {
                // Error mapping matches the other methods: 400 and 401 take messages from the
                // parsed error body, other codes take the reason phrase, with null data.
                if (response.code() == 400 || response.code() == 401) {
                    val responseResult = Gson().fromJson(
                        response.errorBody()!!.charStream(),
                        StateResponseModel::class.java
                    )
                    _stateResponse.value = Resource.error(
                        responseResult.messages.toString().removeSurrounding(prefix = "[", "]"),
                        response.code(),
                        null
                    )
                } else {
                    _stateResponse.value =
                        Resource.error(response.message(), response.code(), null)
                }
            }
        } catch (e: Exception) {
            _stateResponse.value =
                Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }


    }

    /**
     * Deletes one stored attachment described by the request model. The outcome is posted to
     * deleteResponse, which has its own stop method so clearing other results leaves it intact.
     */
    suspend fun deleteIncidentBlobDocument(
        url: String,
        code: String,
        requestModel: DeleteAttachmentRequestModel
    ) {
        _deleteResponse.value = Resource.loading(null)
        try {

            val encrypted = Encryption<Any>().getEncyptedStringOrObject(requestModel)
            val response =
                incidentReportListApiService.deleteIncidentBlobDocument(url, code, encrypted)

            // A successful response carries whatever body the server returned. It may be null if
            // the body was empty.
            if (response.isSuccessful) {
                _deleteResponse.value = Resource.success(response.body())
            } else {
                if (response.code() == 400 || response.code() == 401) {
                    val responseResult = Gson().fromJson(
                        response.errorBody()!!.charStream(),
                        DeleteAttachmentResponseModel::class.java
                    )
                    _deleteResponse.value = Resource.error(
                        responseResult.messages.toString().removeSurrounding(prefix = "[", "]"),
                        response.code(),
                        null
                    )
                } else {
                    _deleteResponse.value =
                        Resource.error(response.message(), response.code(), null)
                }
            }
        } catch (e: Exception) {
            _deleteResponse.value =
                Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }


    }

    /**
     * Resets the create, view, update and state slots to null so a returning observer does not act
     * on an old result. Observers must handle a null value. deleteResponse is left untouched.
     */
    fun stopCall() {
        _addIncidentReportResponse.value = null
        _viewIncidentReportResponse.value = null
        _updateIncidentReportResponse.value = null
        _stateResponse.value = null
    }

    /**
     * Clears only the delete result, so an attachment deletion can be acknowledged without wiping
     * the report or state data.
     */
    fun stopDeleteCall() {
        _deleteResponse.value = null
    }


}
