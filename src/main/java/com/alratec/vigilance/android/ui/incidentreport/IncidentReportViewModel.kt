/*
 * Starts incident-list fetches and exposes their results. getIncidentReportData launches the
 * repository call in viewModelScope and keeps the Job both here and in
 * BottomNavigationActivity.currentJobs. Results never come back from the call itself; they arrive
 * through the repository's LiveData, which this class re-exposes. stopCall tells the repository to
 * stop and then cancels the coroutine.
 */
package com.alratec.vigilance.android.ui.incidentreport

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportListRequestModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportListResponseModel
import com.alratec.vigilance.android.data.repository.incidentreport.IncidentReportRepository
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class IncidentReportViewModel @Inject constructor(
    private val incidentReportRepository: IncidentReportRepository
): ViewModel() {

    private var getIncidentListJob:Job?=null

    /**
     * This is the repository's own LiveData object, so observers receive whatever the repository
     * posts to it.
     */
    val incidentReportResponseData: LiveData<Resource<IncidentReportListResponseModel>> =
        incidentReportRepository.incidentReportResponse

    fun getIncidentReportData(
        url: String,
        code: String,
        requestModel: IncidentReportListRequestModel) {
        // Each call overwrites the field without cancelling the previous job, so stopCall can
        // cancel only the latest launch.
        getIncidentListJob = viewModelScope.launch {
            incidentReportRepository.getIncidentReportData(
                url,
                code,
                requestModel
            )
        }
        // The job is also added to the activity's shared list, so code outside this ViewModel can
        // reach and cancel it.
        getIncidentListJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    fun stopCall(){
        incidentReportRepository.stopCall()
        getIncidentListJob?.cancel("Cancelled by user")
    }

}
