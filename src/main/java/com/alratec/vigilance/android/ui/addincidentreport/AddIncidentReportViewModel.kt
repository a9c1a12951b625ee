/*
 * Connects the incident report screens to AddIncidentReportRepository. Each request method
 * launches a coroutine in viewModelScope that calls the matching repository method and discards
 * its return value. Results reach observers only through the repository's LiveData, which this
 * class exposes again. Every launched Job is kept in a field for its operation and is also added
 * to the shared BottomNavigationActivity.currentJobs collection, so it can be cancelled from here
 * or through that collection. A request method must run before its stop*Job method has anything to
 * cancel.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.AddIncidentReportRequestModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.AddIncidentReportResponseModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.DeleteAttachmentRequestModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.DeleteAttachmentResponseModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportListRequestModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportViewResponseModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.StateResponseModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.UpdateIncidentReportRequestModel
import com.alratec.vigilance.android.data.repository.incidentreport.AddIncidentReportRepository
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.Resource

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AddIncidentReportViewModel @Inject constructor(
    private val addIncidentReportRepository: AddIncidentReportRepository,
) : ViewModel() {

    /**
     * These properties hold references to the repository's own LiveData objects, so observers
     * receive whatever the repository posts to them.
     */
    val addIncidentReportResponse: LiveData<Resource<AddIncidentReportResponseModel>> =
        addIncidentReportRepository.addIncidentReportResponse

    val viewIncidentReportResponse: LiveData<Resource<IncidentReportViewResponseModel>> =
        addIncidentReportRepository.viewIncidentReportResponse

    val updateIncidentReportResponse: LiveData<Resource<AddIncidentReportResponseModel>> =
        addIncidentReportRepository.updateIncidentReportResponse

    val stateResponse: LiveData<Resource<StateResponseModel>> =
        addIncidentReportRepository.stateResponse

    val deleteResponse: LiveData<Resource<DeleteAttachmentResponseModel>> =
        addIncidentReportRepository.deleteResponse

    /**
     * Each field holds only the latest launch of its operation. Starting the same request again
     * overwrites it, so the matching stop method cancels only the newest coroutine.
     */
    private var createIncidentJob: Job? = null
    private var viewIncidentJob: Job? = null
    private var updateIncidentJob: Job? = null
    private var getStateJob: Job? = null
    private var deleteDocJob: Job? = null
    fun createIncidentReport(
        url: String,
        code: String,
        requestModel: AddIncidentReportRequestModel,
        fileList: List<File>,
    ) {
        // The job is assigned before the next line reads it, which is why the non-null assertion
        // there cannot fail.
        createIncidentJob = viewModelScope.launch {
            addIncidentReportRepository.createIncidentReport(
                url,
                code,
                requestModel,
                fileList
            )
        }
        // Adding the job to the activity's shared collection lets code outside this ViewModel
        // cancel the request. Nothing here removes it from that collection once it completes.
        BottomNavigationActivity.currentJobs.add(createIncidentJob!!)
    }

    fun getViewIncidentReportData(
        url: String,
        code: String,
        requestModel: IncidentReportListRequestModel,
    ) {
        viewIncidentJob = viewModelScope.launch {
            addIncidentReportRepository.getViewIncidentReportData(
                url,
                code,
                requestModel
            )
        }
        BottomNavigationActivity.currentJobs.add(viewIncidentJob!!)
    }

    fun updateIncidentReport(
        url: String,
        code: String,
        requestModel: UpdateIncidentReportRequestModel,
        fileList: List<File>,
    ) {
        updateIncidentJob = viewModelScope.launch {
            addIncidentReportRepository.updateIncidentReport(
                url,
                code,
                requestModel,
                fileList
            )
        }
        BottomNavigationActivity.currentJobs.add(updateIncidentJob!!)
    }

    fun getStateList(url: String, code: String) {
        getStateJob = viewModelScope.launch {
            addIncidentReportRepository.getStateList(url, code)
        }
        BottomNavigationActivity.currentJobs.add(getStateJob!!)
    }

    fun deleteIncidentBlobDocument(
        url: String,
        code: String,
        requestModel: DeleteAttachmentRequestModel,
    ) {
        deleteDocJob = viewModelScope.launch {
            addIncidentReportRepository.deleteIncidentBlobDocument(
                url,
                code,
                requestModel
            )
        }
        BottomNavigationActivity.currentJobs.add(deleteDocJob!!)
    }


    /**
     * Leaves the stored Jobs untouched and hands cancellation entirely to the repository.
     * stopDeleteJob and the other stop*Job methods instead cancel the coroutines held here.
     */
    fun stopCall() {
        addIncidentReportRepository.stopCall()
    }

    fun stopDeleteCall() {
        addIncidentReportRepository.stopDeleteCall()
    }

    fun stopDeleteDocJob() {
        // The safe call makes this do nothing when no delete request has been launched yet.
        // Cancelling a Job that has already finished also has no effect.
        deleteDocJob?.cancel("Cancelled by user")
    }

    fun stopStateJob() {
        getStateJob?.cancel("Cancelled by user")
    }

    fun stopUpdateIncidentJob() {
        updateIncidentJob?.cancel("Cancelled by user")
    }

    fun stopViewIncidentJob() {
        viewIncidentJob?.cancel("Cancelled by user")
    }

    fun stopCreateIncidentJob() {
        createIncidentJob?.cancel("Cancelled by user")
    }

}
