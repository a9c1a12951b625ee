/*
 * Starts the agent list request from a coroutine and exposes the repository's LiveData, so the
 * result reaches observers through agentListResponseData rather than as a return value. Each
 * launched job goes into getAgentJob, so stopAgentJob can cancel it, and into the shared
 * BottomNavigationActivity.currentJobs list.
 */
package com.alratec.vigilance.android.ui.scheduleDetail.agentviewmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alratec.vigilance.android.data.remote.model.agentlist.AgentListRequestModel
import com.alratec.vigilance.android.data.remote.model.agentlist.AgentListResponseModel
import com.alratec.vigilance.android.data.repository.scheduleDetails.ScheduleDetailsRepository
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.Resource

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AgentViewMapViewModel @Inject constructor(
    private val scheduleDetailsRepository: ScheduleDetailsRepository
) : ViewModel() {

    private var getAgentJob: Job? = null

    /**
     * This is the repository's own LiveData object, so values the repository posts appear here.
     */
    val agentListResponseData: LiveData<Resource<AgentListResponseModel>> = scheduleDetailsRepository.agentListResponse

    fun getAgentListData(url: String, code: String, requestModel: AgentListRequestModel){
        getAgentJob = viewModelScope.launch {
            scheduleDetailsRepository.getAgentListData(url , code, requestModel)
        }
        // getAgentJob holds only the latest job, so after repeated calls the earlier jobs remain
        // reachable only through this shared list.
        BottomNavigationActivity.currentJobs.add(getAgentJob!!)
    }

    fun stopAgentJob(){
        // Does nothing if getAgentListData was never called.
        if (getAgentJob != null){
            getAgentJob!!.cancel("Cancelled by user")
        }
    }



}
