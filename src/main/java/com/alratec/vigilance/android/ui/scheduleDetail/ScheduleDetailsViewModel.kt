/*
 * Exposes schedule detail network calls to the UI. Each request method launches a coroutine in
 * viewModelScope that calls the repository method of the same name. Results come back through
 * LiveData fields that re-expose the repository's own LiveData. Each launched Job is stored in a
 * field and also added to BottomNavigationActivity.currentJobs, so that shared list also holds
 * these jobs. resetLiveData and stopSubmitTimeExpense cancel some of the stored jobs.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alratec.vigilance.android.data.remote.model.ScheduleDetailsData
import com.alratec.vigilance.android.data.remote.model.ScheduleDetailsRequestDataModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.CreateExpenseResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetAgentDraftRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetAgentExpensesResponse
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.ClockInRequestModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.LogClockInResponseModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.ScheduleClockInResponseModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.pdfdata.CheckForPDPFlagResponse
import com.alratec.vigilance.android.data.remote.model.schedulemodel.AcceptSOPRequestModel
import com.alratec.vigilance.android.data.repository.scheduleDetails.ScheduleDetailsRepository
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.Resource

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The repository does the actual calls and owns every response LiveData; this class only starts,
 * tracks and cancels the coroutines.
 */
class ScheduleDetailsViewModel @Inject constructor(private val scheduleDetailsRepository: ScheduleDetailsRepository) :
    ViewModel() {


    /**
     * These are the repository's instances, not copies, so observers see whatever the repository
     * posts and are affected by its resetLiveData.
     */
    val scheduleDetailsResponse: LiveData<ScheduleDetailsData> =
        scheduleDetailsRepository.scheduleDetailsResponse
    val checkForPDPFlagResponse: LiveData<Resource<CheckForPDPFlagResponse>> =
        scheduleDetailsRepository.checkForPDPFlagResponse
    val acceptFlagResponse: LiveData<Resource<CheckForPDPFlagResponse>> =
        scheduleDetailsRepository.acceptFlagResponse
    val logClockInResponse: LiveData<Resource<LogClockInResponseModel>> =
        scheduleDetailsRepository.logClockInResponse

    val scheduleClockInResponse: LiveData<Resource<ScheduleClockInResponseModel>> =
        scheduleDetailsRepository.scheduleClockInResponse

    val getAgentExpensesResponse: LiveData<Resource<GetAgentExpensesResponse>> =
        scheduleDetailsRepository.getAgentExpensesResponse

    val saveTimeExpensesResponse: LiveData<Resource<CreateExpenseResponseModel>> =
            scheduleDetailsRepository.saveTimeExpensesResponse

    /**
     * Public and mutable, but no method in this class reads or writes it, so callers decide its
     * contents.
     */
    var scheduleDetailRequestData: MutableLiveData<ScheduleDetailsRequestDataModel> =
        MutableLiveData()

    /**
     * Each Job field keeps only the latest launch: calling a request method again overwrites the
     * reference, so a later cancel reaches only the newer coroutine while the older one keeps
     * running.
     */
    var getScheduleClockInJob : Job? = null
    var getCheckForPDPFlagJob : Job? = null
    var acceptFlagJob : Job? = null
    var getAgentExpensesJob : Job? = null
    var saveTimeAndExpensesJob : Job? = null
    fun getScheduleClockInData(
        url: String, code: String,
        requestModel: ClockInRequestModel
    ) {
         getScheduleClockInJob = viewModelScope.launch {
            scheduleDetailsRepository.getScheduleClockInData(url, code, requestModel)
        }
        // launch always returns a Job, so this let always runs and the job is appended to the
        // shared list.
        getScheduleClockInJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    fun getCheckForPDPFlagData(url: String, code: String) {
        getCheckForPDPFlagJob = viewModelScope.launch {
            scheduleDetailsRepository.getCheckForPDPFlagData(url, code)
        }
        getCheckForPDPFlagJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    fun acceptFlagData(
        url: String, code: String,
        usrCodeParam: AcceptSOPRequestModel
    ) {
        // The accept call uses its own job field, separate from the PDP flag check, although both
        // results have the same response type.
        acceptFlagJob = viewModelScope.launch {
            scheduleDetailsRepository.acceptFlagData(url, code, usrCodeParam)
        }
        acceptFlagJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }


    fun getAgentExpenses(
        url: String, code: String,
        requestModel: GetAgentDraftRequestModel
    ) {
        getAgentExpensesJob =  viewModelScope.launch {
            scheduleDetailsRepository.getAgentExpenses(url, code, requestModel)
        }
        getAgentExpensesJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    fun saveTimeAndExpenses(
        url: String, code: String,
        requestModel: GetAgentDraftRequestModel
    ) {
        saveTimeAndExpensesJob = viewModelScope.launch {
            scheduleDetailsRepository.saveTimeAndExpenses(url, code, requestModel)
        }
        saveTimeAndExpensesJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    /**
     * Clears the repository's LiveData first, then cancels only the clock-in job; the PDP flag,
     * accept and expense jobs are left running.
     */
    fun resetLiveData() {
        scheduleDetailsRepository.resetLiveData()
        getScheduleClockInJob?.cancel("Cancelled by user")
    }

    /**
     * Cancels the two expense jobs with the same message. A null field, meaning the method was
     * never called, is skipped by the safe call, and cancelling an already finished job has no
     * effect.
     */
    fun stopSubmitTimeExpense(){
        getAgentExpensesJob?.cancel("Cancelled by user")
        saveTimeAndExpensesJob?.cancel("Cancelled by user")
    }
}
