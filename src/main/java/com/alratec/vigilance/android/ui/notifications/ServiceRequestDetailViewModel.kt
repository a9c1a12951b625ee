/*
 * Exposes the repository's service request detail and update results as LiveData, and starts the
 * matching repository calls in viewModelScope coroutines. The two LiveData fields are bound once
 * in init to the repository's own streams, so results arrive there rather than as return values.
 * Each launched job is kept in a field and also added to BottomNavigationActivity.currentJobs.
 * stopCall stops the repository call and cancels both kept jobs.
 */
package com.alratec.vigilance.android.ui.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alratec.vigilance.android.data.remote.model.notifications.ServiceRequestDetailRequestModel
import com.alratec.vigilance.android.data.remote.model.notifications.ServiceRequestDetailResponseModel
import com.alratec.vigilance.android.data.remote.model.notifications.UpdateUsrAssignmentDetailRequestModel
import com.alratec.vigilance.android.data.remote.model.notifications.UpdateUsrAssignmentDetailResponseModel
import com.alratec.vigilance.android.data.repository.notifications.ServiceRequestDetailRepository
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.Resource

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ServiceRequestDetailViewModel @Inject constructor(
    private val serviceRequestDetailRepository: ServiceRequestDetailRepository
): ViewModel() {

    /**
     * Only the latest job of each kind is held, because a new launch overwrites the reference, so
     * stopCall cancels just the most recent call of each kind.
     */
    private var getUsrAssignmentJob: Job? = null
    private var updateUsrAssignmentJob: Job? = null

    //Returned Data
    val serviceRequestDetailResponse: LiveData<Resource<ServiceRequestDetailResponseModel>>

    val updateUsrAssignemntDetailResponse: LiveData<Resource<UpdateUsrAssignmentDetailResponseModel>>

    /**
     * Both fields point at the repository's LiveData, so observers see whatever the repository
     * posts.
     */
    init {
        serviceRequestDetailResponse = serviceRequestDetailRepository.serviceRequestDetailResponse
        updateUsrAssignemntDetailResponse = serviceRequestDetailRepository.updateUsrAssignmentDetailResponse
    }

    fun getUsrAssignmentDetail(
        url: String,
        code: String,
        requestModel: ServiceRequestDetailRequestModel
    ) {
        getUsrAssignmentJob = viewModelScope.launch {
            serviceRequestDetailRepository.getServiceRequestDetail(url,code, requestModel)

        }
        // The job is also put in the activity's shared currentJobs collection, which lives outside
        // this ViewModel.
        getUsrAssignmentJob?.let { BottomNavigationActivity.currentJobs.add(it) }

    }

    fun updateUsrAssignmentDetail(url: String,code: String,requestModel: UpdateUsrAssignmentDetailRequestModel) {
        updateUsrAssignmentJob = viewModelScope.launch {
            serviceRequestDetailRepository.updateUsrAssignmentDetail(url,code,requestModel)
        }
        updateUsrAssignmentJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    /**
     * The repository is told to stop first, then both coroutines are cancelled with the same
     * message; a null or finished job is left as it is.
     */
    fun stopCall() {
        serviceRequestDetailRepository.stopCall()
        getUsrAssignmentJob?.cancel("Cancelled by user")
        updateUsrAssignmentJob?.cancel("Cancelled by user")
    }
}
