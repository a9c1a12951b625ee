/*
 * Starts the repository's Twilio requests in coroutines and hands their results to the UI. Each
 * request method launches on viewModelScope, keeps the Job in a field for its kind, and also adds
 * it to the shared BottomNavigationActivity.currentJobs collection. Results do not come back as
 * return values. They arrive through the LiveData fields, which are the repository's own
 * instances. The stop methods cancel the stored jobs by kind.
 */
package com.alratec.vigilance.android.ui.chatandlivestream

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alratec.vigilance.android.data.remote.model.twilio.JoinConversationRequestModel
import com.alratec.vigilance.android.data.remote.model.twilio.JoinConversationResponseModel
import com.alratec.vigilance.android.data.remote.model.twilio.TwilioLiveRequestModel
import com.alratec.vigilance.android.data.remote.model.twilio.TwilioNotificationModel
import com.alratec.vigilance.android.data.remote.model.twilio.TwilioNotificationResponseModel
import com.alratec.vigilance.android.data.remote.model.twilio.TwilioRequestModel
import com.alratec.vigilance.android.data.remote.model.twilio.TwilioResponseModel
import com.alratec.vigilance.android.data.repository.twilio.TwilioRepository
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TwilioViewModel @Inject constructor(
    private val twilioRepository: TwilioRepository
) : ViewModel() {

    /**
     * Each field holds only the latest job of its kind, because a repeat call overwrites the
     * reference. The stop methods can therefore cancel only that newest job, while earlier ones
     * keep running until they finish.
     */
    private var getTwilioJob: Job? = null
    private var getTwilioLiveJob: Job? = null
    private var joinConversationJob: Job? = null
    private var notificationJob: Job? = null

    /**
     * This is the same LiveData object as the repository's, so observers see whatever the
     * repository posts.
     */
    val twilioKey: LiveData<Resource<TwilioResponseModel>> = twilioRepository.twilioKey
    val twilioLiveKey: LiveData<Resource<TwilioResponseModel>> = twilioRepository.twilioLiveKey
    val joinConversationResponse: LiveData<Resource<JoinConversationResponseModel>> =
        twilioRepository.joinConversationResponse
    val notificationResponse: LiveData<Resource<TwilioNotificationResponseModel>> =
        twilioRepository.notificationValue

    fun getTwilioKey(url: String, code: String, requestModel: TwilioRequestModel) {
        // launch returns at once, and the repository call then runs inside the coroutine.
        getTwilioJob = viewModelScope.launch {
            twilioRepository.getTwilioKey(url, code, requestModel)
        }
        // The job is also registered in currentJobs so code outside this ViewModel can reach it.
        // let only unwraps the nullable field, which launch has just set.
        getTwilioJob?.let {
            BottomNavigationActivity.currentJobs.add(it)
        }
    }

    fun getTwilioLiveKey(url: String, code: String, requestModel: TwilioLiveRequestModel) {
        getTwilioLiveJob = viewModelScope.launch {
            twilioRepository.getTwilioLiveKey(url, code, requestModel)
        }
        getTwilioLiveJob?.let {
            BottomNavigationActivity.currentJobs.add(it)
        }
    }

    fun notifyUsers(url: String, code: String, requestModel: TwilioNotificationModel) {
        notificationJob = viewModelScope.launch {
            twilioRepository.notifyUsers(url, code, requestModel)
        }
        notificationJob?.let {
            BottomNavigationActivity.currentJobs.add(it)
        }
    }

    fun joinTwilioConversation(
        url: String,
        code: String,
        requestModel: JoinConversationRequestModel
    ) {
        joinConversationJob = viewModelScope.launch {
            twilioRepository.joinTwilioConversation(url, code, requestModel)
        }
        joinConversationJob?.let {
            BottomNavigationActivity.currentJobs.add(it)
        }
    }

    /**
     * This delegates straight to the repository and cancels no Job here.
     */
    fun stopCall(){
        twilioRepository.stopCall()
    }
    fun stopLiveJob(){
        // The safe call makes this a no-op if no live-key request has been started yet.
        getTwilioLiveJob?.cancel("Cancelled by user")
    }
    fun stopChatJob(){
        // Stopping chat covers both the key request and the conversation join, so both jobs are
        // cancelled.
        getTwilioJob?.cancel("Cancelled by user")
        joinConversationJob?.cancel("Cancelled by user")
    }
    fun stopNotificationJob(){
        notificationJob?.cancel("Cancelled by user")
    }
}
