package com.alratec.vigilance.android.ui.SOSAlert

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alratec.vigilance.android.data.remote.model.SOSConfigModel
import com.alratec.vigilance.android.data.repository.SOSRepository
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SOSViewModel @Inject constructor(
    private val sosRepository: SOSRepository)
    : ViewModel() {

    private var saveSosJob: Job? = null

    /**
     * save sos response live data exposed by the repository
     */
    val saveSosResponse: LiveData<Resource<SOSConfigModel>> = sosRepository.saveSosResponse

    /**
     * call repository api services using coroutines from view model scope
     * @param [url] contains sos base end point according to env
     * @param [code] contains api request code
     * @param [sosPostModel] contains all device detail object required by body
     */
    fun postSOSAlert(url: String, code: String, sosPostModel: SOSPostModel) {
        // Runs in viewModelScope, so the save is cancelled when this ViewModel is cleared.
        saveSosJob = viewModelScope.launch {
            sosRepository.saveSOSDetails(url, code, sosPostModel)
        }
        // Also registered in BottomNavigationActivity.currentJobs so it can be cancelled from
        // outside this ViewModel.
        BottomNavigationActivity.currentJobs.add(saveSosJob!!)
    }

    /**
     * cancel the pending save sos job
     */
    fun stopSaveSosJob(){
        // A second postSOSAlert call replaces saveSosJob, so only the most recent save is
        // cancelled here.
        saveSosJob?.cancel("Cancelled by user")
    }
}
