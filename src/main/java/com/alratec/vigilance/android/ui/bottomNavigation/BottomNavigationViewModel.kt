/*
 * Starts server calls (mobile configuration, sign-out, location posting, privacy disclaimer fetch
 * and confirmation) and exposes their results to the bottom-navigation screen. Each method
 * launches a repository call in viewModelScope and returns at once; results arrive through
 * LiveData objects that the init block takes from the repository, so observers see whatever the
 * repository posts. Every launched Job is stored in its own field and also added to
 * BottomNavigationActivity.currentJobs, a collection shared across the activity class.
 */
package com.alratec.vigilance.android.ui.bottomNavigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alratec.vigilance.android.data.remote.model.MobileConfigModel
import com.alratec.vigilance.android.data.remote.model.MobileConfigPostModel
import com.alratec.vigilance.android.data.remote.model.SOSConfigModel
import com.alratec.vigilance.android.data.remote.model.SignOutDataModel
import com.alratec.vigilance.android.data.remote.model.SignOutPostModel
import com.alratec.vigilance.android.data.remote.model.disclaimer.PrivacyDisclaimerConfirmationResponseModel
import com.alratec.vigilance.android.data.remote.model.disclaimer.PrivacyDisclaimerPostConfirmationRequestModel
import com.alratec.vigilance.android.data.remote.model.disclaimer.PrivacyDisclaimerPostRequestModel
import com.alratec.vigilance.android.data.remote.model.disclaimer.PrivacyDisclaimerResponseModel
import com.alratec.vigilance.android.data.repository.CommonRepository
import com.alratec.vigilance.android.ui.SOSAlert.SOSPostModel
import com.alratec.vigilance.android.utils.Resource

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BottomNavigationViewModel @Inject constructor(
    private val commonRepository: CommonRepository
) : ViewModel() {
    private val userProfile = MutableLiveData<UserProfileResult>()

    private val signOut = MutableLiveData<SignOutResult>()

    /**
     * Starts as false; a caller must post true to signal that location updates should begin.
     */
    val startLocationUpdate = MutableLiveData<Boolean>(false)
    /**
     * Has no initial value, so it reads null until something posts an expiration timestamp.
     */
    val serviceExpirationDate = MutableLiveData<Long>()
    val isActiveUSR = MutableLiveData<Boolean>(false)
    /**
     * Each job field holds only the most recent Job for its call; a repeat call replaces the
     * reference but does not cancel the earlier coroutine.
     */
    private var saveGetJob: Job? = null
    private var signOutJob: Job? = null
    private var postLocationDataJob: Job? = null
    private var disclaimerResponseJob: Job? = null
    private var saveDisclaimerResponseJob: Job? = null
    /**
     * These LiveData fields are the repository's own objects rather than copies.
     */
    val saveGetConfigResponse: LiveData<Resource<MobileConfigModel>>
    val logoutMobileResponse: LiveData<Resource<SignOutDataModel>>
    val postLocationDataResponse: LiveData<Resource<SOSConfigModel>>
    var disclaimerResponse : LiveData<Resource<PrivacyDisclaimerResponseModel>>
    var saveDisclaimerResponse : LiveData<Resource<PrivacyDisclaimerConfirmationResponseModel>>


    /**
     * url and code are passed straight to the repository unchanged; the result is delivered
     * through saveGetConfigResponse, not returned.
     */
    fun saveAndGetMobileConfigDetails(
        url: String,
        code: String,
        mobileConfigPostModel: MobileConfigPostModel
    ) {
        // The coroutine is cancelled automatically when the ViewModel is cleared, because it runs
        // in viewModelScope.
        saveGetJob = viewModelScope.launch {
            commonRepository.saveAndGetMobileConfigDetails(url, code, mobileConfigPostModel)
        }
        // Registers the job in the shared currentJobs collection so code outside this ViewModel
        // can reach it.
        saveGetJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    fun signOut(url: String, code: String, signOutData: SignOutPostModel) {
        signOutJob = viewModelScope.launch {
            commonRepository.signOut(url, code, signOutData)
        }
        signOutJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    /**
     * Although it appears after the methods, this block runs during construction, so every exposed
     * LiveData is assigned before any method can be called.
     */
    init {
        saveGetConfigResponse = commonRepository.saveGetConfigResponse
        logoutMobileResponse = commonRepository.logoutMobileResponse
        postLocationDataResponse = commonRepository.postLocationDataResponse
        disclaimerResponse = commonRepository.disclaimerDataResponse
        saveDisclaimerResponse = commonRepository.postDisclaimerConfirmationResponse
    }

    fun postLocationData(url: String, code: String, sosPostModel: SOSPostModel) {
        postLocationDataJob = viewModelScope.launch {
            commonRepository.postLocationData(url, code, sosPostModel)
        }
        postLocationDataJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    fun getPrivacyDisclaimer(url: String, code: String, requestModel: PrivacyDisclaimerPostRequestModel) {
        disclaimerResponseJob = viewModelScope.launch {
            commonRepository.getDisclaimerText(url, code, requestModel)
        }
        disclaimerResponseJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    fun savePrivacyDisclaimer(url: String, code: String, requestModel: PrivacyDisclaimerPostConfirmationRequestModel) {
        saveDisclaimerResponseJob = viewModelScope.launch {
            commonRepository.postDisclaimerData(url, code, requestModel)
        }
        saveDisclaimerResponseJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }
}
