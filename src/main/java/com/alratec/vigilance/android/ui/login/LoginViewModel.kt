/*
 * Backs the login screen by turning the typed username into a LoginFormState and by passing
 * network requests on to CommonRepository. Each request method starts a coroutine in
 * viewModelScope that calls the repository method of the same name, keeps the Job in its own field
 * and adds it to LoginActivity.currentJobs. Results are not returned to the caller. They come back
 * through the repository's LiveData, which this class exposes unchanged, so the screen reads
 * outcomes from those fields.
 */
package com.alratec.vigilance.android.ui.login

import android.util.Log
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.remote.model.MobileConfigModel
import com.alratec.vigilance.android.data.remote.model.MobileConfigPostModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.LogLoginDetailsRequestModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.LogLoginDetailsResponseModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.LookupsInfoResponseModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.AlratecAgentInfoResponseModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.VendorAgentInfoResponseModel
import com.alratec.vigilance.android.data.repository.CommonRepository
import com.alratec.vigilance.android.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val commonRepository: CommonRepository
) : ViewModel() {

    /**
     * Only this class writes the form state, and the screen sees it through the read-only
     * loginFormState.
     */
    private val _loginForm = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = _loginForm

    /**
     * Each of these fields reads its repository property once, when the ViewModel is built, and
     * then keeps that LiveData reference.
     */
    val alratecAgentInfoResponse: LiveData<Resource<AlratecAgentInfoResponseModel>> =
        commonRepository.alratecAgentInfo
    val lookupsInfo: LiveData<Resource<LookupsInfoResponseModel>> = commonRepository.lookupsInfo
    val vendorAgentInfoResponse: LiveData<Resource<VendorAgentInfoResponseModel>> =
        commonRepository.vendorAgentInfo
    val logLoginDetailsResponse: LiveData<Resource<LogLoginDetailsResponseModel>> =
        commonRepository.logLoginDetailsResponse
    val saveGetConfigResponse: LiveData<Resource<MobileConfigModel>> =
        commonRepository.saveGetConfigResponse

    fun loginDataChanged(username: String) {
        if (username.isEmpty()) {
            _loginForm.value = LoginFormState(R.string.empty_username)
        } else if (!isUserNameValid(username)) {
            _loginForm.value =
                LoginFormState(R.string.invalid_username)
        } else {
            _loginForm.value = LoginFormState(isDataValid = true)
        }
    }

    private var callGetLoginConfigJob: Job? = null
    /**
     * A second call overwrites callGetLoginConfigJob without cancelling the earlier job, and that
     * earlier job stays in currentJobs.
     */
    fun getLookupsInfo(url: String, code: String) {
        callGetLoginConfigJob = viewModelScope.launch {
            commonRepository.getLookupsInfo(url, code)
        }
        // The job is also listed in LoginActivity.currentJobs, so code outside this ViewModel can
        // reach it. viewModelScope still cancels it when the ViewModel is cleared.
        callGetLoginConfigJob?.let { LoginActivity.currentJobs.add(it) }
    }

    private var getAlratecAgentJob: Job? = null
    fun getAlratecAgentInfoByLoginId(url: String, code: String, authorization: String, authType: String) {
        getAlratecAgentJob = viewModelScope.launch {
            commonRepository.getAlratecAgentInfoByLoginId(url, code, authorization, authType)
        }
        getAlratecAgentJob?.let { LoginActivity.currentJobs.add(it) }
    }

    private var getVendorAgentJob: Job? = null
    fun getVendorAgentInfoByLoginId(url: String, code: String, authorization: String, authType: String) {
        getVendorAgentJob = viewModelScope.launch {
            commonRepository.getVendorAgentInfoByLoginId(url, code, authorization, authType)
        }
        getVendorAgentJob?.let { LoginActivity.currentJobs.add(it) }
    }

    private var logLoginJob: Job? = null
    fun logLoginDetails(url: String, code: String, requestModel: LogLoginDetailsRequestModel) {
        logLoginJob = viewModelScope.launch {
            commonRepository.logLoginDetails(url, code, requestModel)
        }
        logLoginJob?.let { LoginActivity.currentJobs.add(it) }
    }

    private var saveAndGetMobileJob: Job? = null
    fun saveAndGetMobileConfigDetails(url: String, code: String, mobileConfigPostModel: MobileConfigPostModel) {
        // The three parts are joined with no separator, so the URL runs straight into "Code:".
        Log.d("SAVEANDGET", "URL: $url" +
                "Code:    $code" +
                "MobileConfig      $mobileConfigPostModel")
        saveAndGetMobileJob = viewModelScope.launch {
            commonRepository.saveAndGetMobileConfigDetails(url, code, mobileConfigPostModel)
        }
        saveAndGetMobileJob?.let { LoginActivity.currentJobs.add(it) }
    }

    // The username must be an e-mail address
    private fun isUserNameValid(username: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(username).matches()
    }
}
