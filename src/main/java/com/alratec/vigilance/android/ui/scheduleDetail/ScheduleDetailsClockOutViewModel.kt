/*
 * Lets a clock-out screen fetch a clock-in entry and submit a clock-out through the repository,
 * each as a coroutine in viewModelScope, so both stop when the ViewModel is cleared. The calls
 * return nothing. Results arrive through the repository's clockInEntryResponse and
 * logClockOutResponse LiveData, which this class exposes as the very same objects. resetLiveData
 * clears that repository state and cancels whichever jobs are still referenced.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.ClockEntryRequest
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.ClockInEntryResponseModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.ClockOutRequestModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.LogClockInResponseModel
import com.alratec.vigilance.android.data.repository.scheduleDetails.ScheduleDetailsRepository
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ScheduleDetailsClockOutViewModel @Inject constructor(
    private val scheduleDetailsRepository: ScheduleDetailsRepository
) :
    ViewModel() {
    /**
     * This is the repository's own LiveData instance, so every holder of the repository sees the
     * same updates and resets.
     */
    val clockInEntryResponse: LiveData<Resource<ClockInEntryResponseModel>> =
        scheduleDetailsRepository.clockInEntryResponse
    /**
     * Each field holds only the most recent job of its kind. A second call replaces the reference,
     * after which the earlier job is cancelled only when viewModelScope ends.
     */
    private var getClockInEntryJob: Job? = null
    private var logClockOutJob: Job? = null
    private var logSaveAddNotesTimeJob : Job? = null

    val logClockOutResponse: LiveData<Resource<LogClockInResponseModel>> =
        scheduleDetailsRepository.logClockOutResponse

    // Get Clock In Entry Data
    fun getClockInEntryData(url: String, code: String, requestModel: ClockEntryRequest) {
        getClockInEntryJob = viewModelScope.launch {
            scheduleDetailsRepository.getClockInEntryById(
                url,
                code,
                requestModel
            )
        }
        // Only this job is added to BottomNavigationActivity.currentJobs; logClockOutJob is
        // referenced only within this ViewModel.
        getClockInEntryJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }
    fun logClockOutTime(
        url: String,
        code: String,
        requestModel: ClockOutRequestModel
    ) {
        // The repository posts the outcome to logClockOutResponse rather than returning it here.
        logClockOutJob = viewModelScope.launch {
            scheduleDetailsRepository.logClockOutTimeData(
                url,
                code,
                requestModel
            )
        }
    }
    /**
     * Repository state is reset before the jobs are cancelled. A null field is skipped by the safe
     * call, and cancelling a job that has already finished has no effect.
     */
    fun resetLiveData() {
        scheduleDetailsRepository.resetLiveData()
        getClockInEntryJob?.cancel("Cancelled by user")
        logClockOutJob?.cancel("Cancelled by user")
        logSaveAddNotesTimeJob?.cancel("Cancelled by user")

    }
}
