/*
 * Lets a schedule-details screen run clock-in, rounding, time-entry and note requests against two
 * repositories and observe their results. Each action method launches a coroutine in
 * viewModelScope that calls one repository method, discards its return value and registers the Job
 * in BottomNavigationActivity.currentJobs. Results reach the UI only through the repositories' own
 * LiveData objects, which this class re-exposes. The paged clock-in flow is built once and cached
 * for the life of the view model. The two stop methods cancel overlapping subsets of the stored
 * jobs.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.alratec.vigilance.android.data.remote.model.expensemodel.CreateExpenseResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.DeleteExpenseRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetAgentDraftRequestModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.AgentTimeEntryNotesRequestModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.ClockInRequestModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.Data
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.DeleteNotesRequestModule
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.DeleteNotesResponseModule
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.GetNotesResponseModule
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.LogClockInResponseModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.LogClockInTimeRequest
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.RoundingClockInTimeRequest
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.RoundingClockInTimeResponceModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.SaveNotesRequestModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.SaveNotesResponseModule
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.ScheduleClockInResponseModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.UpdateNotesRequestModule
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.UpdateNotesResponseModule
import com.alratec.vigilance.android.data.repository.scheduleDetails.ScheduleDetailsRepository
import com.alratec.vigilance.android.data.repository.scheduleDetails.notes.NotesDeatilsRepository
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.Resource

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Receives both repositories by constructor injection and keeps no copies of their data: every
 * public LiveData below is the repository's own object, so a value the repository posts shows up
 * here, and resetLiveData clears it through the repositories.
 */
class ScheduleDetailsClockInViewModel @Inject constructor(
    private val scheduleDetailsRepository: ScheduleDetailsRepository,
    private val notesDeatilsRepository: NotesDeatilsRepository
) : ViewModel() {

    /**
     * Observers must watch these fields rather than read a return value, because every launch
     * block below ignores what the repository call returns.
     */
    val logClockInResponse: LiveData<Resource<LogClockInResponseModel>> =
        scheduleDetailsRepository.logClockInResponse

    val roundingClockInResponse: LiveData<Resource<RoundingClockInTimeResponceModel>> =
        scheduleDetailsRepository.roundingClockInResponse

    val scheduleClockInResponse: LiveData<Resource<ScheduleClockInResponseModel>> =
        scheduleDetailsRepository.scheduleClockInResponse

    val deleteTimeEntryResponse: LiveData<Resource<CreateExpenseResponseModel>> =
        scheduleDetailsRepository.deleteTimeResponse

    val scheduleClockNotesResponse: LiveData<Resource<GetNotesResponseModule>> =
        scheduleDetailsRepository.timeNotesResponse

    val deleteNotesResponse: LiveData<Resource<DeleteNotesResponseModule>> =
        notesDeatilsRepository.deleteNotesTimeResponse

    val updateNotesResponse: LiveData<Resource<UpdateNotesResponseModule>> =
        notesDeatilsRepository.updateNotesTimeResponse
    /**
     * Although it concerns notes, this field comes from scheduleDetailsRepository, not
     * notesDeatilsRepository, matching saveAddNotesTime below.
     */
    val logSaveAddNotesTimeResponse: LiveData<Resource<SaveNotesResponseModule>> =
        scheduleDetailsRepository.saveAddNotesTimeResponse


    val errorCode: LiveData<Int> = scheduleDetailsRepository.errorCode

    val isNotify: LiveData<Boolean> = scheduleDetailsRepository.isNotify
    val isActiveUsr: LiveData<Boolean> = scheduleDetailsRepository.isActiveUsr
    /**
     * Each field keeps only the most recent job of its kind. A second call to the same action
     * overwrites the reference, so the stop methods can cancel only that latest job, while an
     * earlier one keeps running until it ends or viewModelScope is cleared.
     */
    private var getDeleteNotesJob: Job? = null
    private var getScheduleClockJob: Job? = null
    private var getAgentDraftJob: Job? = null
    private var getScheduleClockNotesJob: Job? = null
    private var getUpdateNotesJob: Job? = null
    private var deleteTimeEntryJob: Job? = null
    private var logSaveAddNotesTimeJob: Job? = null
    private var logClockInJob: Job? = null
    private var roundingClockInJob: Job? = null

    /**
     * Runs asynchronously and returns at once. The result arrives later on deleteNotesResponse,
     * which notesDeatilsRepository provides.
     */
    fun deleteNotesById(url: String, code: String, requestModel: DeleteNotesRequestModule) {
        getDeleteNotesJob = viewModelScope.launch {
            notesDeatilsRepository.deleteNotes(url, code, requestModel)
        }
        // The job is also added to the collection held by BottomNavigationActivity, so code
        // outside this view model can reach it. This happens after launch, so the job may already
        // be running or even finished when it is added.
        getDeleteNotesJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    fun updateNotesById(url: String, code: String, requestModel: UpdateNotesRequestModule) {
        getUpdateNotesJob = viewModelScope.launch {
            notesDeatilsRepository.updateNotes(url, code, requestModel)
        }
        getUpdateNotesJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }


    fun saveAddNotesTime(url: String, code: String, requestModel: SaveNotesRequestModel) {
        logSaveAddNotesTimeJob = viewModelScope.launch {
            scheduleDetailsRepository.saveAddNotesTime(url, code, requestModel)
        }
        logSaveAddNotesTimeJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    fun deleteTimeEntryById(url: String, code: String, requestModel: DeleteExpenseRequestModel) {
        deleteTimeEntryJob = viewModelScope.launch {
            scheduleDetailsRepository.deleteTimeEntry(url, code, requestModel)
        }
        deleteTimeEntryJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    fun getScheduleClockInData(url: String, code: String, requestModel: ClockInRequestModel) {
        getScheduleClockJob = viewModelScope.launch {
            scheduleDetailsRepository.getScheduleClockInData(url, code, requestModel)
        }
        getScheduleClockJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    /**
     * Holds the first paging flow built by getScheduleClockInDataNew and stays null until that
     * first call.
     */
    var currentResult: Flow<PagingData<Data>>? = null

    // Builds the paging flow once and hands back the cached one on later calls
    fun getScheduleClockInDataNew(
        url: String,
        code: String,
        requestModel: ClockInRequestModel
    ): Flow<PagingData<Data>> {
        // Later calls return the cached flow and ignore their arguments. For example, a first call
        // with request A followed by a call with request B still yields the pages for A, because
        // nothing in this class sets currentResult back to null.
        val lastResult = currentResult
        if (lastResult != null) {
            return lastResult
        }
        // cachedIn(viewModelScope) shares the loaded pages among collectors and keeps them across
        // recollection, for example after a configuration change, until the view model is cleared.
        val newResult = scheduleDetailsRepository.getScheduleClockInDataNew(
            url,
            code,
            requestModel
        ).cachedIn(viewModelScope)
        // The flow must be stored before returning, or every call would build a new pager and
        // reload from the first page.
        currentResult = newResult
        return newResult
    }

    fun getScheduleClockInNotesData(
        url: String,
        code: String,
        requestModel: AgentTimeEntryNotesRequestModel
    ) {
        getScheduleClockNotesJob = viewModelScope.launch {
            scheduleDetailsRepository.getScheduleClockInNotesData(url, code, requestModel)
        }
        getScheduleClockNotesJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    fun getAgentDraftTimeInfo(url: String, code: String, requestModel: GetAgentDraftRequestModel) {
        getAgentDraftJob = viewModelScope.launch {
            scheduleDetailsRepository.getAgentDraftTimeInfo(url, code, requestModel)
        }
        getAgentDraftJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    fun logClockInTime(url: String, code: String, requestModel: LogClockInTimeRequest) {
        logClockInJob = viewModelScope.launch {
            scheduleDetailsRepository.logClockInTimeData(url, code, requestModel)
        }
        logClockInJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    /**
     * Its job is stored in roundingClockInJob, but neither stop method cancels that job.
     */
    fun roundingClockInTime(url: String, code: String, requestModel: RoundingClockInTimeRequest) {
        Log.e("GetRound", "Step 2, ViewModel")
        roundingClockInJob = viewModelScope.launch {
            scheduleDetailsRepository.roundingClockInTimeData(url, code, requestModel)
        }
        roundingClockInJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    /**
     * Clears the state of both repositories, which also changes the LiveData re-exposed above,
     * since those are the same objects.
     */
    fun resetLiveData() {
        scheduleDetailsRepository.resetLiveData()
        notesDeatilsRepository.resetLiveData()
    }

    /**
     * Cancels the schedule clock-in fetch, clock-in log, time-entry delete and note delete jobs.
     * Each cancel call passes its message as the CancellationException message, the ?. skips a job
     * that never started, and cancelling a finished job has no effect. Jobs for rounding, note
     * fetch, note update and note save are left running.
     */
    fun stopTimeEntry() {
        getScheduleClockJob?.cancel("Cancelled by user")
        logClockInJob?.cancel("Cancelled by user")
        deleteTimeEntryJob?.cancel("Cancelled by user")
        getDeleteNotesJob?.cancel("Cancelled by user")
    }

    /**
     * Same as stopTimeEntry except that it cancels the agent draft job in place of the schedule
     * clock-in job. Calling both methods therefore cancels five distinct kinds of job.
     */
    fun stopAgentTimeEntry() {
        getAgentDraftJob?.cancel("Cancelled by user")
        logClockInJob?.cancel("Cancelled by user")
        deleteTimeEntryJob?.cancel("Cancelled by user")
        getDeleteNotesJob?.cancel("Cancelled by user")
    }


}
