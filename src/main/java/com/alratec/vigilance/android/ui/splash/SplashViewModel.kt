/*
 * Runs the splash screen's startup network calls and times its loader. Each public method launches
 * one repository call in viewModelScope, keeps the Job in its own field and adds it to
 * SplashActivity.currentJobs; none returns data. Results are read from the LiveData properties,
 * which are the repository's own objects passed through unchanged. isLoading starts true and
 * becomes false once, 1500 ms after construction, whether or not any call has finished.
 */
package com.alratec.vigilance.android.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alratec.vigilance.android.data.remote.model.LoginConfigModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.LogLoginDetailsRequestModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.LogLoginDetailsResponseModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.LookupsInfoResponseModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.AlratecAgentInfoResponseModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.VendorAgentInfoResponseModel
import com.alratec.vigilance.android.data.repository.CommonRepository
import com.alratec.vigilance.android.utils.Resource

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    private val commonRepository: CommonRepository
) : ViewModel() {

    /**
     * This is the same LiveData instance as the repository's field, so observers see whatever the
     * repository publishes for this request.
     */
    val alratecAgentInfoResponse: LiveData<Resource<AlratecAgentInfoResponseModel>> =
        commonRepository.alratecAgentInfo
    val lookupsInfoResponse: LiveData<Resource<LookupsInfoResponseModel>> =
        commonRepository.lookupsInfo
    val vendorAgentInfoResponse: LiveData<Resource<VendorAgentInfoResponseModel>> =
        commonRepository.vendorAgentInfo
    val logLoginDetailResponse: LiveData<Resource<LogLoginDetailsResponseModel>> =
        commonRepository.logLoginDetailsResponse
    val callGetConfigResponse: LiveData<Resource<LoginConfigModel>> =
        commonRepository.callGetConfigResponse

    /**
     * Starts true so the loader shows from the start; only the init block writes to it.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Each call overwrites this field, so it holds only the latest job, while earlier jobs keep
     * running and stay in SplashActivity.currentJobs.
     */
    private var callGetLoginConfigJob: Job? = null
    fun callGetLoginConfig(url: String, code: String) {
        // launch returns at once; the repository call runs as a coroutine that is cancelled when
        // the ViewModel is cleared.
        callGetLoginConfigJob = viewModelScope.launch {
            commonRepository.callGetLoginConfig(url, code)
        }.also {
            // The same Job is stored in the field and added to the activity's shared list.
            SplashActivity.currentJobs.add(it)
        }
    }

    private var getAlratecAgentJob: Job? = null
    /**
     * authorization and authType are passed to the repository as given, with no checks here.
     */
    fun getAlratecAgentInfoByLoginId(
        url: String,
        code: String,
        authorization: String,
        authType: String
    ) {
        getAlratecAgentJob = viewModelScope.launch {
            commonRepository.getAlratecAgentInfoByLoginId(url, code, authorization, authType)
        }.also {
            SplashActivity.currentJobs.add(it)
        }
    }

    private var getLookupsInfoJob: Job? = null
    fun getLookupsInfo(url: String, code: String) {
        getLookupsInfoJob = viewModelScope.launch {
            commonRepository.getLookupsInfo(url, code)
        }.also {
            SplashActivity.currentJobs.add(it)
        }
    }

    private var getVendorAgentJob: Job? = null
    fun getVendorAgentInfoByLoginId(
        url: String,
        code: String,
        authorization: String,
        authType: String
    ) {
        getVendorAgentJob = viewModelScope.launch {
            commonRepository.getVendorAgentInfoByLoginId(url, code, authorization, authType)
        }.also {
            SplashActivity.currentJobs.add(it)
        }
    }

    private var logLoginJob: Job? = null
    /**
     * requestModel is forwarded unchanged to the repository.
     */
    fun logLoginDetails(url: String, code: String, requestModel: LogLoginDetailsRequestModel) {
        logLoginJob = viewModelScope.launch {
            commonRepository.logLoginDetails(url, code, requestModel)
        }.also {
            SplashActivity.currentJobs.add(it)
        }
    }

    init {
        // The minimum duration the loader should be displayed (in milliseconds)
        val minimumDuration = 1500L

        // This runs once per ViewModel instance, and a ViewModel outlives configuration changes,
        // so rotating the screen does not restart the 1500 ms wait.
        viewModelScope.launch {
            // Wait for the minimum duration
            delay(minimumDuration)
            // This is set after the delay regardless of network results; if the scope is cancelled
            // first, isLoading stays true.
            _isLoading.value = false
        }
    }
}
