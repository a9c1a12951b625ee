/*
 * Starts incident report history fetches and exposes their results. getIncidentReportDetailHistory
 * launches the repository call in viewModelScope and records the Job both here and in
 * BottomNavigationActivity.currentJobs. Data reaches observers through the repository's history
 * LiveData, not through the launch. stopHistoryJob cancels the coroutine and makes no repository
 * call.
 */
package com.alratec.vigilance.android.ui.incidentreport.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportHistoryRequestModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportHistoryResponseModel
import com.alratec.vigilance.android.data.repository.incidentreport.IncidentReportRepository
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class IncidentReportHistoryViewModel @Inject constructor(
    private val incidentReportRepository: IncidentReportRepository
): ViewModel() {
    private var getIncidentReportJob:Job?=null

    /**
     * This is the repository's LiveData object, so the repository decides what observers see and
     * when.
     */
    val incidentReportHistoryResponseData: LiveData<Resource<IncidentReportHistoryResponseModel>> =
        incidentReportRepository.viewIncidentReportHistoryResponse

    fun getIncidentReportDetailHistory(
        url: String,
        code: String,
        requestModel: IncidentReportHistoryRequestModel) {
        // Each call replaces the stored job without cancelling the earlier one, so stopHistoryJob
        // reaches only the most recent launch.
        getIncidentReportJob = viewModelScope.launch {
            incidentReportRepository.getIncidentReportDetailHistory(
                url,
                code,
                requestModel
            )
        }
        // Adding the job to the activity's shared list lets code outside this ViewModel cancel it.
        getIncidentReportJob?.let {
            BottomNavigationActivity.currentJobs.add(
                it
            )
        }
    }

    fun stopHistoryJob() {
        getIncidentReportJob?.cancel("Cancelled by user")
    }


}
