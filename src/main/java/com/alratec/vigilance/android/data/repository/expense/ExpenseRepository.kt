/*
 * Sends expense requests to ExpenseApiService and publishes each outcome through its own LiveData
 * stream. Every suspend method follows the same path. It first posts a loading state and encrypts
 * its request model. It then calls the API and posts either success with the body or an error. For
 * 400 and 401 the error body is parsed for its messages, other failed statuses use the HTTP reason
 * phrase, and thrown exceptions become a fixed error with code 408 and are sent to Crashlytics.
 * Paged listing instead returns a Paging Flow, and resetLivedata clears three of the streams so
 * stale results are not shown again.
 */
package com.alratec.vigilance.android.data.repository.expense

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.google.gson.Gson
import com.alratec.vigilance.android.data.remote.api.ExpenseApiService
import com.alratec.vigilance.android.data.remote.model.expensemodel.CreateExpenseRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.CreateExpenseResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.DeleteExpenseRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpenseData
import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpenseDocumentResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetAllExpensesRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetAllExpensesResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetExpenseByIdResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetExpenseIdRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetMileageRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.MileageResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.UpdateExpenseRequestModel
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.Resource

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Built by injection with the API service, which every network method uses. The service is also
 * handed to ExpensePagingSource for the paged list.
 */
class ExpenseRepository @Inject constructor(
    internal val expenseApiService: ExpenseApiService
) {
    /**
     * Holds the latest state of the non-paged expense list load, written only by
     * getAllExpenseData. Observers see it through the read-only expenseResponse below.
     */
    private val _expenseResponse = MutableLiveData<Resource<GetAllExpensesResponseModel>>()
    val expenseResponse: LiveData<Resource<GetAllExpensesResponseModel>>
        get() = _expenseResponse

    /**
     * Result of createExpense. Not cleared by resetLivedata, so a new observer is handed the last
     * create result again.
     */
    private val _createExpenseResponse = MutableLiveData<Resource<CreateExpenseResponseModel>>()
    val createExpenseResponse: LiveData<Resource<CreateExpenseResponseModel>>
        get() = _createExpenseResponse

    /**
     * Result of getExpenseById. It is cleared to null by resetLivedata.
     */
    private val _viewExpenseResponse = MutableLiveData<Resource<GetExpenseByIdResponseModel>>()
    val viewExpenseResponse: LiveData<Resource<GetExpenseByIdResponseModel>>
        get() = _viewExpenseResponse

    /**
     * Result of deleteExpenseItem. The delete endpoint's response is read with
     * CreateExpenseResponseModel, which is the same model create uses.
     */
    private val _deleteExpenseResponse = MutableLiveData<Resource<CreateExpenseResponseModel>>()
    val deleteExpenseResponse: LiveData<Resource<CreateExpenseResponseModel>>
        get() = _deleteExpenseResponse

    /**
     * Result of updateExpense, typed with the create response model. It is cleared by
     * resetLivedata.
     */
    private val _updateExpenseResponse = MutableLiveData<Resource<CreateExpenseResponseModel>>()
    val updateExpenseResponse: LiveData<Resource<CreateExpenseResponseModel>>
        get() = _updateExpenseResponse

    /**
     * Result of getExpenseDocuments. It is cleared by resetLivedata.
     */
    private val _expenseDocumentResponse = MutableLiveData<Resource<ExpenseDocumentResponseModel>>()
    val expenseDocumentResponse: LiveData<Resource<ExpenseDocumentResponseModel>>
        get() = _expenseDocumentResponse

    /**
     * Result of getMileageInfo.
     */
    private val _mileageInfo = MutableLiveData<Resource<MileageResponseModel>>()
    val mileageInfo: LiveData<Resource<MileageResponseModel>>
        get() = _mileageInfo

    /**
     * Loads the mileage rate for the given request and reports it through mileageInfo.
     */
    suspend fun getMileageInfo(
        url: String,
        code: String,
        mileageRequestModel: GetMileageRequestModel
    ) {
        // Uses setValue, so the coroutine must run on the main thread, or LiveData throws. The
        // loading state lets observers show progress before the network call.
        _mileageInfo.value = Resource.loading(null)
        try {
            // Only the encrypted form of the request model is passed to the API, never the plain
            // object.
            val payLoadStringOEncypted = Encryption<Any>().getEncyptedStringOrObject(mileageRequestModel)
            val response = expenseApiService.getMileageRate(
                url,
                code,
                payLoadStringOEncypted
            )
            if (response.isSuccessful) {
                _mileageInfo.value = Resource.success(response.body())
            } else {
                // For 400 and 401 the error body is parsed with the same model as a success. Its
                // messages list is then turned into text, for example ["Invalid date"] becomes
                // "[Invalid date]" and then "Invalid date", and two entries become "A, B". A
                // missing error body makes the !! throw, which the catch below turns into the 408
                // error.
                if (response.code() == 400 || response.code() == 401) {
                    val gson = Gson()
                    val message = gson.fromJson(
                        response.errorBody()!!.charStream(),
                        MileageResponseModel::class.java
                    )
                    _mileageInfo.value = Resource.error(
                        message.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
                } else {
                    // Any other failed status, such as 500, keeps the server's status code and its
                    // reason phrase as the message.
                    _mileageInfo.value = Resource.error(response.message(), response.code(), null)
                }
            }
        } catch (e: Exception) {
            // Every exception ends here, including network, encryption and parsing failures. 408
            // is a fixed code set by this method and does not come from the server.
            _mileageInfo.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Loads the whole expense list in one request and publishes it through expenseResponse. The
     * paged alternative is getAllExpenseDataNew.
     */
    suspend fun getAllExpenseData(
        url: String,
        code: String,
        requestModel: GetAllExpensesRequestModel
    ) {
        _expenseResponse.value = Resource.loading(null)

        try {
            val payLoadStringOEncypted =
                Encryption<Any>().getEncyptedStringOrObject(requestModel)
            val response = expenseApiService.getAllExpenses(
                url,
                code,
                payLoadStringOEncypted
            )
            if (response.isSuccessful) {
                _expenseResponse.value = Resource.success(response.body())
            } else {
                if (response.code() == 400 || response.code() == 401) {
                    val gson = Gson()
                    val message = gson.fromJson(
                        response.errorBody()!!.charStream(),
                        GetAllExpensesResponseModel::class.java
                    )
                    _expenseResponse.value = Resource.error(
                        message.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
                } else {
                    _expenseResponse.value = Resource.error(response.message(), response.code(), null)
                }
            }
        } catch (e: Exception) {
            _expenseResponse.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Returns a cold Flow, so no page is fetched until it is collected. The page size comes from
     * requestModel.pagination.pageSize. With placeholders off, the list holds only loaded items.
     * The factory builds a fresh ExpensePagingSource each time Paging invalidates, because a
     * PagingSource cannot be reused.
     */
    fun getAllExpenseDataNew(
        lifecycleScope: LifecycleCoroutineScope,
        url: String,
        code: String,
        requestModel: GetAllExpensesRequestModel,
    ): Flow<PagingData<ExpenseData>> =
        Pager(
            config = PagingConfig(
                pageSize = requestModel.pagination.pageSize,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                ExpensePagingSource(
                    url,
                    code,
                    expenseApiService,
                    requestModel
                )
            }).flow

    /**
     * Uploads a new expense together with any attached files. The parts are built before the try
     * block, so a failure while building them is thrown to the caller and is not posted as an
     * error state.
     */
    suspend fun createExpense(
        url: String,
        code: String,
        requestModel: CreateExpenseRequestModel,
        fileList: List<File>,
    ) {
        _createExpenseResponse.value = Resource.loading(null)

        val parts = mutableListOf<MultipartBody.Part>()

        val gson = Gson()
        val json = gson.toJson(requestModel)
        val requestBodyData: RequestBody =
            json.toRequestBody("text/plain".toMediaTypeOrNull())

        // Each file becomes one form-data part named "attachment", carrying the file's own name.
        // An empty list sends no parts. asRequestBody reads the file only when the request is
        // written, so each file must still exist when the call runs.
        fileList.forEach {
            // create RequestBody instance from file
            val requestFile: RequestBody =
                it.asRequestBody("file".toMediaTypeOrNull())
            parts.add(
                MultipartBody.Part.createFormData("attachment", it.name, requestFile)
            )
        }

        try {
            val payLoadStringOEncypted =
                Encryption<Any>().getEncyptedStringOrObject(requestModel)

            // The encrypted model and the attachment parts go to the server in one call.
            val response = expenseApiService.createExpenses(
                url,
                code,
                payLoadStringOEncypted,
                parts,
            )
            if (response.isSuccessful) {
                _createExpenseResponse.value = Resource.success(response.body())
            } else {
                // Error parsing here works the same as in getMileageInfo, using
                // CreateExpenseResponseModel to read the messages.
                if (response.code() == 400 || response.code() == 401) {
                    val gson = Gson()
                    val message = gson.fromJson(
                        response.errorBody()!!.charStream(),
                        CreateExpenseResponseModel::class.java
                    )
                    _createExpenseResponse.value = Resource.error(
                        message.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
                } else {
                    _createExpenseResponse.value =
                        Resource.error(response.message(), response.code(), null)
                }
            }
        } catch (e: Exception) {
            // Any exception during the call is reported as 408 and recorded.
            _createExpenseResponse.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }

    }

    /**
     * Fetches one expense's details into viewExpenseResponse.
     */
    suspend fun getExpenseById(
        url: String,
        code: String,
        requestModel: GetExpenseIdRequestModel,
    ) {
        _viewExpenseResponse.value = Resource.loading(null)

        try {
            val payLoadStringOEncypted =
                Encryption<Any>().getEncyptedStringOrObject(requestModel)
            // The encrypted request model is sent here. GetExpenseIdRequestModel is also used by
            // getExpenseDocuments.
            val response = expenseApiService.getExpenseById(
                url,
                code,
                payLoadStringOEncypted
            )
            if (response.isSuccessful) {
                _viewExpenseResponse.value = Resource.success(response.body())
            } else {
                // A 400 or 401 body is read as GetExpenseByIdResponseModel, and its messages
                // become the error text.
                if (response.code() == 400 || response.code() == 401) {
                    val gson = Gson()
                    val message = gson.fromJson(
                        response.errorBody()!!.charStream(),
                        GetExpenseByIdResponseModel::class.java
                    )
                    _viewExpenseResponse.value = Resource.error(
                        message.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
                } else {
                    _viewExpenseResponse.value =
                        Resource.error(response.message(), response.code(), null)
                }
            }
        } catch (e: Exception) {
            _viewExpenseResponse.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Fetches the documents attached to one expense, using the same request model type as
     * getExpenseById.
     */
    suspend fun getExpenseDocuments(
        url: String,
        code: String,
        requestModel: GetExpenseIdRequestModel,
    ) {
        _expenseDocumentResponse.value = Resource.loading(null)

        try {
            val payLoadStringOEncypted =
                Encryption<Any>().getEncyptedStringOrObject(requestModel)
            val response = expenseApiService.getExpenseDocuments(
                url,
                code,
                payLoadStringOEncypted
            )
            if (response.isSuccessful) {
                _expenseDocumentResponse.value = Resource.success(response.body())
            } else {
                // A 400 or 401 body is read as ExpenseDocumentResponseModel, and its messages
                // become the error text.
                if (response.code() == 400 || response.code() == 401) {
                    val gson = Gson()
                    val message = gson.fromJson(
                        response.errorBody()!!.charStream(),
                        ExpenseDocumentResponseModel::class.java
                    )
                    _expenseDocumentResponse.value = Resource.error(
                        message.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
                } else {
                    _expenseDocumentResponse.value =
                        Resource.error(response.message(), response.code(), null)
                }
            }
        } catch (e: Exception) {
            _expenseDocumentResponse.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Deletes one expense and posts the server reply to deleteExpenseResponse.
     */
    suspend fun deleteExpenseItem(
        url: String,
        code: String,
        requestModel: DeleteExpenseRequestModel,
    ) {
        _deleteExpenseResponse.value = Resource.loading(null)

        try {
            val payLoadStringOEncypted =
                Encryption<Any>().getEncyptedStringOrObject(requestModel)
            val response = expenseApiService.deleteExpenseById(
                url,
                code,
                payLoadStringOEncypted
            )
            if (response.isSuccessful) {
                _deleteExpenseResponse.value = Resource.success(response.body())
            } else {
                // Delete errors are parsed with CreateExpenseResponseModel, which matches the type
                // of deleteExpenseResponse.
                if (response.code() == 400 || response.code() == 401) {
                    val gson = Gson()
                    val message = gson.fromJson(
                        response.errorBody()!!.charStream(),
                        CreateExpenseResponseModel::class.java
                    )
                    _deleteExpenseResponse.value = Resource.error(
                        message.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
                } else {
                    _deleteExpenseResponse.value =
                        Resource.error(response.message(), response.code(), null)
                }
            }
        } catch (e: Exception) {
            _deleteExpenseResponse.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Sends changes to an existing expense along with new attachments, building the parts the same
     * way createExpense does.
     */
    suspend fun updateExpense(
        url: String,
        code: String,
        requestModel: UpdateExpenseRequestModel,
        fileList: List<File>,
    ) {
        _updateExpenseResponse.value = Resource.loading(null)

        val parts = mutableListOf<MultipartBody.Part>()

        val gson = Gson()
        val json = gson.toJson(requestModel)
        val requestBodyData: RequestBody =
            json.toRequestBody("text/plain".toMediaTypeOrNull())

        // As in createExpense, each file is added as an "attachment" part, and an empty list adds
        // none.
        fileList.forEach {
            // create RequestBody instance from file
            val requestFile: RequestBody =
                it.asRequestBody("file".toMediaTypeOrNull())
            parts.add(
                MultipartBody.Part.createFormData("attachment", it.name, requestFile)
            )
        }

        try {
            val payLoadStringOEncypted =
                Encryption<Any>().getEncyptedStringOrObject(requestModel)
            // The update endpoint receives the encrypted model and the parts together.
            val response = expenseApiService.updateExpenses(
                url,
                code,
                payLoadStringOEncypted,
                parts
            )
            if (response.isSuccessful) {
                _updateExpenseResponse.value = Resource.success(response.body())
            } else {
                // A 400 or 401 body is read as CreateExpenseResponseModel, which matches the type
                // of updateExpenseResponse.
                if (response.code() == 400 || response.code() == 401) {
                    val gson = Gson()
                    val message = gson.fromJson(
                        response.errorBody()!!.charStream(),
                        CreateExpenseResponseModel::class.java
                    )
                    _updateExpenseResponse.value = Resource.error(
                        message.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
                } else {
                    _updateExpenseResponse.value =
                        Resource.error(response.message(), response.code(), null)
                }
            }
        } catch (e: Exception) {
            _updateExpenseResponse.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Sets only the update, view and document streams to null, so observers of those must accept
     * null. The list, create, delete and mileage streams keep their last value, and LiveData hands
     * that value to any new observer. This also uses setValue, so it must be called on the main
     * thread.
     */
    fun resetLivedata() {
        _updateExpenseResponse.value = null
        _viewExpenseResponse.value = null
        _expenseDocumentResponse.value = null
    }
}
