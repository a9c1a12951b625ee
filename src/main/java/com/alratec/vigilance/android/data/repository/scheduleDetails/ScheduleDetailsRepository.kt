/*
 * Wraps the schedule-detail network calls (clock-in listing, clock-in and clock-out logging, time
 * rounding, notes, expenses, agent lists and the two flag calls) and publishes each outcome
 * through a LiveData holder instead of returning it. Every suspend method follows the same path.
 * It posts loading, then for all but the flag check passes the request model through Encryption,
 * then calls the injected service with the caller's url and code. It then posts success with the
 * body, an error built from the parsed error body for 400 or 401, an error carrying the HTTP
 * message for any other failing code, or a fixed 408 error for any thrown exception. Holders are
 * written with value, so these suspend methods must run on the main thread. The paged clock-in
 * listing is separate: it returns a Paging flow and writes no holder.
 */
package com.alratec.vigilance.android.data.repository.scheduleDetails

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alratec.vigilance.android.data.remote.api.ScheduleDetailsApiService
import com.alratec.vigilance.android.data.remote.model.ScheduleDetailsData
import com.alratec.vigilance.android.data.remote.model.agentlist.AgentListRequestModel
import com.alratec.vigilance.android.data.remote.model.agentlist.AgentListResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.CreateExpenseResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.DeleteExpenseRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetAgentDraftRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetAgentExpensesResponse
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.AgentTimeEntryNotesRequestModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.ClockEntryRequest
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.ClockInEntryResponseModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.ClockInRequestModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.ClockOutRequestModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.Data
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.GetNotesResponseModule
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.LogClockInResponseModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.LogClockInTimeRequest
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.RoundingClockInTimeRequest
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.RoundingClockInTimeResponceModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.SaveNotesRequestModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.SaveNotesResponseModule
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.ScheduleClockInResponseModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.pdfdata.CheckForPDPFlagResponse
import com.alratec.vigilance.android.data.remote.model.schedulemodel.AcceptSOPRequestModel
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.Resource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Each call gets one private MutableLiveData with a read-only LiveData view, so only this class
 * can post states while screens only observe them. A holder keeps its last state until the next
 * call of the same kind overwrites it or resetLiveData clears it, so a screen that starts
 * observing late still receives the latest result.
 */
class ScheduleDetailsRepository @Inject constructor(
    val scheduleDetailsApiService: ScheduleDetailsApiService
) {
    /**
     * These three holders are written only through the private setters further down.
     */
    private val _errorCode = MutableLiveData<Int>()
    val errorCode: LiveData<Int> get() = _errorCode

    private val _isNotify = MutableLiveData<Boolean>()
    val isNotify: LiveData<Boolean> get() = _isNotify

    private val _isActiveUsr = MutableLiveData<Boolean>()
    val isActiveUsr: LiveData<Boolean> get() = _isActiveUsr

    /**
     * In the code here this holder is only ever set, to null, by resetLiveData.
     */
    private val _scheduleDetailsResponse = MutableLiveData<ScheduleDetailsData>()
    val scheduleDetailsResponse: LiveData<ScheduleDetailsData> get() = _scheduleDetailsResponse

    private val _checkForPDPFlagResponse = MutableLiveData<Resource<CheckForPDPFlagResponse>>()
    val checkForPDPFlagResponse: LiveData<Resource<CheckForPDPFlagResponse>> get() = _checkForPDPFlagResponse

    private val _acceptFlagResponse = MutableLiveData<Resource<CheckForPDPFlagResponse>>()
    val acceptFlagResponse: LiveData<Resource<CheckForPDPFlagResponse>> get() = _acceptFlagResponse

    /**
     * Shared by getScheduleClockInData and getAgentDraftTimeInfo, so an observer sees whichever of
     * the two posted last and cannot tell from this holder alone which call produced it.
     */
    private val _scheduleClockInResponse = MutableLiveData<Resource<ScheduleClockInResponseModel>>()
    val scheduleClockInResponse: LiveData<Resource<ScheduleClockInResponseModel>> get() = _scheduleClockInResponse

    private val _logClockInResponse = MutableLiveData<Resource<LogClockInResponseModel>>()
    val logClockInResponse: LiveData<Resource<LogClockInResponseModel>> get() = _logClockInResponse

    private val _roundingClockInResponse = MutableLiveData<Resource<RoundingClockInTimeResponceModel>>()
    val roundingClockInResponse: LiveData<Resource<RoundingClockInTimeResponceModel>> get() = _roundingClockInResponse

    private val _saveAddNotesTimeResponse = MutableLiveData<Resource<SaveNotesResponseModule>>()
    val saveAddNotesTimeResponse: LiveData<Resource<SaveNotesResponseModule>> get() = _saveAddNotesTimeResponse

    /**
     * Uses the same model type as the clock-in log result but its own holder, so a clock-out
     * result never overwrites a clock-in one.
     */
    private val _logClockOutResponse = MutableLiveData<Resource<LogClockInResponseModel>>()
    val logClockOutResponse: LiveData<Resource<LogClockInResponseModel>> get() = _logClockOutResponse

    private val _clockInEntryResponse = MutableLiveData<Resource<ClockInEntryResponseModel>>()
    val clockInEntryResponse: LiveData<Resource<ClockInEntryResponseModel>> get() = _clockInEntryResponse

    private val _getAgentExpensesResponse = MutableLiveData<Resource<GetAgentExpensesResponse>>()
    val getAgentExpensesResponse: LiveData<Resource<GetAgentExpensesResponse>> get() = _getAgentExpensesResponse

    private val _saveTimeExpensesResponse = MutableLiveData<Resource<CreateExpenseResponseModel>>()
    val saveTimeExpensesResponse: LiveData<Resource<CreateExpenseResponseModel>> get() = _saveTimeExpensesResponse

    private val _agentListResponse = MutableLiveData<Resource<AgentListResponseModel>>()
    val agentListResponse: LiveData<Resource<AgentListResponseModel>> get() = _agentListResponse

    private val _deleteTimeResponse = MutableLiveData<Resource<CreateExpenseResponseModel>>()
    val deleteTimeResponse: LiveData<Resource<CreateExpenseResponseModel>> get() = _deleteTimeResponse

    private val _timeNotesResponse = MutableLiveData<Resource<GetNotesResponseModule>>()
    val timeNotesResponse: LiveData<Resource<GetNotesResponseModule>> get() = _timeNotesResponse


    /**
     * Posts loading, then exactly one final state to deleteTimeResponse. For example, a 401 whose
     * error body has messages printing as [Invalid entry] ends as error("Invalid entry", 401,
     * null). A 500 ends as error with the server's status message and 500, and a dropped
     * connection ends as error("Something Went Wrong", 408, null).
     */
    suspend fun deleteTimeEntry(url: String, code: String, requestBody: DeleteExpenseRequestModel) {
        // Posted before the try block, so observers see loading even when encryption or the call
        // itself throws straight away.
        _deleteTimeResponse.value = Resource.loading(null)
        try {

            // The service receives whatever Encryption returns for the model, not the model
            // itself.
            val encryption = Encryption<Any>()
            val encryptRequest =
                encryption.getEncyptedStringOrObject(requestBody)
            val response = scheduleDetailsApiService.deleteTimeEntryById(url, code, encryptRequest)
            // Any 2xx counts as success. The body is posted as-is, so a success state can carry
            // null data when the server sends no body.
            if (response.isSuccessful)
                _deleteTimeResponse.value = Resource.success(response.body())
            else if (response.code() == 400 || response.code() == 401) {
                // Only 400 and 401 are expected to carry a JSON body with messages. Other failing
                // codes skip parsing and use the HTTP status message instead.
                val gson = Gson()
                val type = object : TypeToken<CreateExpenseResponseModel>() {}.type
                // errorBody()!! throws when there is no error body, and malformed JSON makes Gson
                // throw. Both land in the catch block and become the 408 error.
                val errorResponse = gson.fromJson<CreateExpenseResponseModel>(
                    response.errorBody()!!.charStream(),
                    type
                )
                // removeSurrounding strips the brackets only when both are present. A messages
                // value printing as [Shift closed, Retry] becomes "Shift closed, Retry", while a
                // value without brackets passes through unchanged.
                _deleteTimeResponse.value =
                    Resource.error(
                        errorResponse.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
            } else _deleteTimeResponse.value =
                Resource.error(response.message(), response.code(), null)
        } catch (e: Exception) {
            // 408 here is a local marker for "no usable server answer". It is used for network
            // failures, encryption failures and parse failures alike, whatever the server actually
            // returned.
            _deleteTimeResponse.value = Resource.error("Something Went Wrong", 408, null)
            // Reported only after the error state is posted, so the UI is updated even if
            // reporting is slow.
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Same flow as deleteTimeEntry, but results go to agentListResponse and the error body is
     * parsed as AgentListResponseModel.
     */
    suspend fun getAgentListData(url: String, code: String, requestBody: AgentListRequestModel) {
        _agentListResponse.value = Resource.loading(null)
        try {

            val encryption = Encryption<Any>()
            val encryptRequest =
                encryption.getEncyptedStringOrObject(requestBody)
            val response = scheduleDetailsApiService.getAgentListData(url, code, encryptRequest)
            if (response.isSuccessful)
                _agentListResponse.value = Resource.success(response.body())
            else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                val type = object : TypeToken<AgentListResponseModel>() {}.type
                val errorResponse = gson.fromJson<AgentListResponseModel>(
                    response.errorBody()!!.charStream(),
                    type
                )
                _agentListResponse.value =
                    Resource.error(
                        errorResponse.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
            } else _agentListResponse.value =
                Resource.error(response.message(), response.code(), null)
        } catch (e: Exception) {
            _agentListResponse.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * The error body is parsed with the ScheduleClockInResponseModel shape, although success posts
     * GetNotesResponseModule. Only messages is read from it and the error state carries null data,
     * so the parsed type never reaches observers.
     */
    suspend fun getScheduleClockInNotesData(
        url: String,
        code: String,
        requestBody: AgentTimeEntryNotesRequestModel
    ) {
        _timeNotesResponse.value = Resource.loading(null)
        try {

            val encryption = Encryption<Any>()
            val encryptRequest =
                encryption.getEncyptedStringOrObject(requestBody)
            val response =
                scheduleDetailsApiService.getScheduleTimeEntryNotes(url, code, encryptRequest)
            if (response.isSuccessful)
                _timeNotesResponse.value = Resource.success(response.body())
            else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                val type = object : TypeToken<ScheduleClockInResponseModel>() {}.type
                val errorResponse = gson.fromJson<ScheduleClockInResponseModel>(
                    response.errorBody()!!.charStream(),
                    type
                )
                _timeNotesResponse.value =
                    Resource.error(
                        errorResponse.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
            } else _timeNotesResponse.value = Resource.error(response.message(), response.code(), null)
        } catch (e: Exception) {
            _timeNotesResponse.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Non-paged clock-in listing. Its states land in scheduleClockInResponse, which
     * getAgentDraftTimeInfo also writes.
     */
    suspend fun getScheduleClockInData(url: String, code: String, requestBody: ClockInRequestModel) {
        _scheduleClockInResponse.value = Resource.loading(null)
        try {

            val encryption = Encryption<Any>()
            val encryptRequest =
                encryption.getEncyptedStringOrObject(requestBody)
            val response = scheduleDetailsApiService.getScheduleDetails(url, code, encryptRequest)
            if (response.isSuccessful)
                _scheduleClockInResponse.value = Resource.success(response.body())
            else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                val type = object : TypeToken<ScheduleClockInResponseModel>() {}.type
                val errorResponse = gson.fromJson<ScheduleClockInResponseModel>(
                    response.errorBody()!!.charStream(),
                    type
                )
                _scheduleClockInResponse.value =
                    Resource.error(
                        errorResponse.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
            } else _scheduleClockInResponse.value =
                Resource.error(response.message(), response.code(), null)
        } catch (e: Exception) {
            _scheduleClockInResponse.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Nothing is fetched until the returned flow is collected. Each load goes through
     * ScheduleDetailsClockInPagingSource with the same url, code and request model, and no
     * LiveData in this class is touched.
     */
    fun getScheduleClockInDataNew(
        url: String,
        code: String,
        requestModel: ClockInRequestModel
    ): Flow<PagingData<Data>> {
        // The page size comes from the request's own pagination, so a request with pageSize 20
        // asks Paging for pages of 20. The factory builds a fresh paging source on every
        // invalidation, because Paging cannot reuse an invalidated source. Placeholders are off,
        // so the list only holds loaded items, never nulls.
        return Pager(
            config = PagingConfig(pageSize = requestModel.pagination.pageSize, enablePlaceholders = false),
            pagingSourceFactory = {
                ScheduleDetailsClockInPagingSource(
                    url,
                    scheduleDetailsApiService,
                    code,
                    requestModel
                )
            }
        ).flow
    }

    private fun setErrorCode(errorCodes: Int) {
        _errorCode.value = errorCodes
    }

    private fun setNotify(notify: Boolean?) {
        _isNotify.value = notify
    }

    private fun setActiveUsr(activeUsr: Boolean?) {
        _isActiveUsr.value = activeUsr
    }

    /**
     * Takes no request body and skips encryption, calling downloadFile with just url and code. A
     * 400 or 401 error body is read with the ScheduleClockInResponseModel shape only to extract
     * its messages.
     */
    suspend fun getCheckForPDPFlagData(url: String, code: String) {
        _checkForPDPFlagResponse.value = Resource.loading(null)
        try {
            val response =
                scheduleDetailsApiService.downloadFile(url, code)
            if (response.isSuccessful)
                _checkForPDPFlagResponse.value = Resource.success(response.body())
            else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                val type = object : TypeToken<ScheduleClockInResponseModel>() {}.type
                val errorResponse = gson.fromJson<ScheduleClockInResponseModel>(
                    response.errorBody()!!.charStream(),
                    type
                )
                _checkForPDPFlagResponse.value =
                    Resource.error(
                        errorResponse.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
            } else _checkForPDPFlagResponse.value =
                Resource.error(response.message(), response.code(), null)
        } catch (e: Exception) {
            _checkForPDPFlagResponse.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Sends the encrypted AcceptSOPRequestModel and posts to acceptFlagResponse. That holder is
     * separate from checkForPDPFlagResponse, so checking and accepting the flag can be observed
     * independently.
     */
    suspend fun acceptFlagData(url: String, code: String, request: AcceptSOPRequestModel) {
        _acceptFlagResponse.value = Resource.loading(null)
        try {
            val encryption = Encryption<Any>()
            val encryptRequest =
                encryption.getEncyptedStringOrObject(request)
            val response =
                scheduleDetailsApiService.acceptFlag(url, code, encryptRequest)
            if (response.isSuccessful)
                _acceptFlagResponse.value = Resource.success(response.body())
            else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                val type = object : TypeToken<ScheduleClockInResponseModel>() {}.type
                val errorResponse = gson.fromJson<ScheduleClockInResponseModel>(
                    response.errorBody()!!.charStream(),
                    type
                )
                _acceptFlagResponse.value =
                    Resource.error(
                        errorResponse.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
            } else _acceptFlagResponse.value =
                Resource.error(response.message(), response.code(), null)
        } catch (e: Exception) {
            _acceptFlagResponse.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Writes to scheduleClockInResponse. Its loading state therefore replaces any earlier result
     * from getScheduleClockInData, and its result is observed by the same screens.
     */
    suspend fun getAgentDraftTimeInfo(
        url: String,
        code: String,
        requestBody: GetAgentDraftRequestModel
    ) {
        _scheduleClockInResponse.value = Resource.loading(null)
        try {

            val encryption = Encryption<Any>()
            val encryptRequest =
                encryption.getEncyptedStringOrObject(requestBody)
            val response =
                scheduleDetailsApiService.getAgentDraftTimeInfo(url, code, encryptRequest)
            if (response.isSuccessful)
                _scheduleClockInResponse.value = Resource.success(response.body())
            else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                val type = object : TypeToken<ScheduleClockInResponseModel>() {}.type
                val errorResponse = gson.fromJson<ScheduleClockInResponseModel>(
                    response.errorBody()!!.charStream(),
                    type
                )
                _scheduleClockInResponse.value =
                    Resource.error(
                        errorResponse.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
            } else _scheduleClockInResponse.value =
                Resource.error(response.message(), response.code(), null)
        } catch (e: Exception) {
            _scheduleClockInResponse.value = Resource.error("Something Went Wrong", 408, null)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Exceptions here become only the 408 error; nothing is passed to MyFirebaseCrashlytics.
     */
    suspend fun logClockInTimeData(
        url: String,
        code: String,
        requestBody: LogClockInTimeRequest
    ) {
        // Any 400 or 401 error body is parsed with the ScheduleClockInResponseModel shape, while
        // success carries LogClockInResponseModel.
        _logClockInResponse.value = Resource.loading(null)
        try {

            val encryption = Encryption<Any>()
            val encryptRequest =
                encryption.getEncyptedStringOrObject(requestBody)
            val response = scheduleDetailsApiService.logClockInTime(url, code, encryptRequest)
            if (response.isSuccessful)
                _logClockInResponse.value = Resource.success(response.body())
            else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                val type = object : TypeToken<ScheduleClockInResponseModel>() {}.type
                val errorResponse = gson.fromJson<ScheduleClockInResponseModel>(
                    response.errorBody()!!.charStream(),
                    type
                )
                _logClockInResponse.value =
                    Resource.error(
                        errorResponse.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
            } else _logClockInResponse.value =
                Resource.error(response.message(), response.code(), null)
        } catch (e: Exception) {
            _logClockInResponse.value = Resource.error("Something Went Wrong", 408, null)
        }
    }

    /**
     * Same outcome states as the other calls, but the error body is read into a string before
     * branching, and every step is logged under the GetRound tag.
     */
    suspend fun roundingClockInTimeData(
        url: String,
        code: String,
        requestBody: RoundingClockInTimeRequest
    ) {
        _roundingClockInResponse.value = Resource.loading(null)
        // Logs the loading state that was just posted, confirming the holder changed before the
        // network call.
        Log.e("GetRound", "Step 3, Repo Val : ${_roundingClockInResponse.value}")
        try {
            val encryption = Encryption<Any>()
            val encryptRequest =
                encryption.getEncyptedStringOrObject(requestBody)
            val response = scheduleDetailsApiService.roundingClockInTime(url, code, encryptRequest)
            Log.e("GetRound", "Response Code: ${response.code()}")
            // The error body can only be read once, so keep its text for parsing below
            val errorBodyText = response.errorBody()?.string()
            // For a successful response the error body is absent, so this logs null and
            // errorBodyText stays null.
            Log.e("GetRound", "Response Body: $errorBodyText")
            // The success branch never touches errorBodyText, so its null value on success is
            // harmless.
            if (response.isSuccessful){
                Log.e("GetRound", "Step 3.1, Repo")
                _roundingClockInResponse.value = Resource.success(response.body())
            }
            else {
                Log.e("GetRound", "Step 3.2, Repo")
                // Only 400 and 401 use the saved text. Other codes fall to the status message
                // below.
                if (response.code() == 400 || response.code() == 401) {
                    Log.e("GetRound", "Step 3.3, RepoCae 400 OR 401")
                    val gson = Gson()
                    val type = object : TypeToken<RoundingClockInTimeResponceModel>() {}.type
                    // Parses the saved string instead of the stream. If the error body was absent
                    // the !! throws, and the catch turns that into the 408 error.
                    val errorResponse = gson.fromJson<RoundingClockInTimeResponceModel>(
                        errorBodyText!!,
                        type
                    )
                    _roundingClockInResponse.value =
                        Resource.error(
                            errorResponse.messages.toString().removeSurrounding("[", "]"),
                            response.code(),
                            null
                        )
                } else {
                    // Covers every failing code other than 400 and 401, such as 403 or 500, and
                    // posts the HTTP status message with that code.
                    Log.e("GetRound", "Step 3.4, Repo")
                    _roundingClockInResponse.value =
                        Resource.error(response.message(), response.code(), null)
                }
            }
        } catch (e: Exception) {
            // Logs only the exception message before posting 408; nothing is sent to crash
            // reporting here.
            Log.e("GetRound", "Exception occurred: ${e.message}")
            _roundingClockInResponse.value = Resource.error("Something Went Wrong", 408, null)
        }
    }

    /**
     * Posts to its own holder, with any 400 or 401 error body parsed as LogClockInResponseModel.
     * Exceptions are not sent to crash reporting.
     */
    suspend fun logClockOutTimeData(
        url: String,
        code: String,
        requestBody: ClockOutRequestModel
    ) {
        _logClockOutResponse.value = Resource.loading(null)
        try {

            val encryption = Encryption<Any>()
            val encryptRequest =
                encryption.getEncyptedStringOrObject(requestBody)
            val response = scheduleDetailsApiService.logClockOutTime(url, code, encryptRequest)
            if (response.isSuccessful)
                _logClockOutResponse.value = Resource.success(response.body())
            else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                val type = object : TypeToken<LogClockInResponseModel>() {}.type
                val errorResponse = gson.fromJson<LogClockInResponseModel>(
                    response.errorBody()!!.charStream(),
                    type
                )
                _logClockOutResponse.value =
                    Resource.error(
                        errorResponse.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
            } else _logClockOutResponse.value =
                Resource.error(response.message(), response.code(), null)
        } catch (e: Exception) {
            _logClockOutResponse.value = Resource.error("Something Went Wrong", 408, null)
        }
    }

    /**
     * Fetches a single clock-in entry with an encrypted ClockEntryRequest. Any 400 or 401 error
     * body is parsed as ClockInEntryResponseModel.
     */
    suspend fun getClockInEntryById(
        url: String,
        code: String,
        requestModel: ClockEntryRequest
    ) {
        _clockInEntryResponse.value = Resource.loading(null)
        try {

            val encryption = Encryption<Any>()
            val encryptRequest =
                encryption.getEncyptedStringOrObject(requestModel)
            val response = scheduleDetailsApiService.getClockInEntryById(url, code, encryptRequest)
            if (response.isSuccessful)
                _clockInEntryResponse.value = Resource.success(response.body())
            else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                val type = object : TypeToken<ClockInEntryResponseModel>() {}.type
                val errorResponse = gson.fromJson<ClockInEntryResponseModel>(
                    response.errorBody()!!.charStream(),
                    type
                )
                _clockInEntryResponse.value =
                    Resource.error(
                        errorResponse.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
            } else _clockInEntryResponse.value =
                Resource.error(response.message(), response.code(), null)
        } catch (e: Exception) {
            _clockInEntryResponse.value = Resource.error("Something Went Wrong", 408, null)
        }
    }

    /**
     * Uses the same GetAgentDraftRequestModel as getAgentDraftTimeInfo and saveTimeAndExpenses.
     * One request object can drive all three calls, each posting to a different holder except the
     * draft info.
     */
    suspend fun getAgentExpenses(
        url: String,
        code: String,
        requestBody: GetAgentDraftRequestModel
    ) {
        _getAgentExpensesResponse.value = Resource.loading(null)
        try {

            val encryption = Encryption<Any>()
            val encryptRequest =
                encryption.getEncyptedStringOrObject(requestBody)
            val response =
                scheduleDetailsApiService.getAgentTimeDraftExpenses(url, code, encryptRequest)
            if (response.isSuccessful)
                _getAgentExpensesResponse.value = Resource.success(response.body())
            else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                val type = object : TypeToken<GetAgentExpensesResponse>() {}.type
                val errorResponse = gson.fromJson<GetAgentExpensesResponse>(
                    response.errorBody()!!.charStream(),
                    type
                )
                _getAgentExpensesResponse.value =
                    Resource.error(
                        errorResponse.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
            } else _getAgentExpensesResponse.value =
                Resource.error(response.message(), response.code(), null)
        } catch (e: Exception) {
            _getAgentExpensesResponse.value = Resource.error("Something Went Wrong", 408, null)
        }
    }

    /**
     * Sends the draft request to the save endpoint and posts a CreateExpenseResponseModel result.
     * This is the same model type used by deleteTimeEntry, but each has its own holder.
     */
    suspend fun saveTimeAndExpenses(
        url: String,
        code: String,
        requestBody: GetAgentDraftRequestModel
    ) {
        _saveTimeExpensesResponse.value = Resource.loading(null)
        try {

            val encryption = Encryption<Any>()
            val encryptRequest =
                encryption.getEncyptedStringOrObject(requestBody)
            val response =
                scheduleDetailsApiService.saveTimeAndExpenses(url, code, encryptRequest)
            if (response.isSuccessful)
                _saveTimeExpensesResponse.value = Resource.success(response.body())
            else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                val type = object : TypeToken<CreateExpenseResponseModel>() {}.type
                val errorResponse = gson.fromJson<CreateExpenseResponseModel>(
                    response.errorBody()!!.charStream(),
                    type
                )
                _saveTimeExpensesResponse.value =
                    Resource.error(
                        errorResponse.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
            } else _saveTimeExpensesResponse.value =
                Resource.error(response.message(), response.code(), null)
        } catch (e: Exception) {
            _saveTimeExpensesResponse.value = Resource.error("Something Went Wrong", 408, null)
        }
    }

    /**
     * Sets five holders to null, so their observers receive null and must handle it. The rounding,
     * notes, expense, agent list, delete, flag, notify, active-user and error-code holders keep
     * their last value. For example, a screen reopened after reset still sees the previous
     * rounding result but no clock-in entry.
     */
    fun resetLiveData() {
        _clockInEntryResponse.value = null
        _logClockInResponse.value = null
        _scheduleClockInResponse.value = null
        _scheduleDetailsResponse.value = null
        _logClockOutResponse.value = null
    }

    /**
     * Results go to saveAddNotesTimeResponse. A 400 or 401 error body is parsed with the
     * LogClockInResponseModel shape only to read its messages, and exceptions become the 408 error
     * without crash reporting.
     */
    suspend fun saveAddNotesTime(url: String, code: String, requestBody: SaveNotesRequestModel) {
        _saveAddNotesTimeResponse.value = Resource.loading(null)
        try {

            val encryption = Encryption<Any>()
            val encryptRequest =
                encryption.getEncyptedStringOrObject(requestBody)
            val response = scheduleDetailsApiService.logSaveAddNotesTime(url, code, encryptRequest)
            if (response.isSuccessful)
                _saveAddNotesTimeResponse.value = Resource.success(response.body())
            else if (response.code() == 400 || response.code() == 401) {
                val gson = Gson()
                val type = object : TypeToken<LogClockInResponseModel>() {}.type
                val errorResponse = gson.fromJson<LogClockInResponseModel>(
                    response.errorBody()!!.charStream(),
                    type
                )
                _saveAddNotesTimeResponse.value =
                    Resource.error(
                        errorResponse.messages.toString().removeSurrounding("[", "]"),
                        response.code(),
                        null
                    )
            } else _saveAddNotesTimeResponse.value =
                Resource.error(response.message(), response.code(), null)
        } catch (e: Exception) {
            _saveAddNotesTimeResponse.value = Resource.error("Something Went Wrong", 408, null)
        }
    }
}
