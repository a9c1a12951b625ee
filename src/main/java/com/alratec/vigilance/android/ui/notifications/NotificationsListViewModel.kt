/*
 * Starts notification list requests for the screen and exposes the repository's LiveData as the
 * result, so data reaches observers through the repository rather than through the launched
 * coroutine. Each request runs as a job in viewModelScope, is recorded as the latest job and is
 * added to BottomNavigationActivity.currentJobs; cancelJob reaches only the most recent one.
 */
package com.alratec.vigilance.android.ui.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alratec.vigilance.android.data.remote.model.notifications.NotificationsRequestModel
import com.alratec.vigilance.android.data.remote.model.notifications.NotificationsResponseModel
import com.alratec.vigilance.android.data.repository.notifications.NotificationsRepository
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NotificationsListViewModel @Inject constructor(private val notificationsRepository: NotificationsRepository) :
        ViewModel() {
    /**
     * Holds only the most recently launched request; a second call overwrites an earlier job
     * without cancelling it.
     */
    private var getNotificationsJob: Job? = null

    /**
     * The repository's own LiveData instance, so observers see whatever getNotificationsList posts
     * into it.
     */
    val notificationListResponseData: LiveData<Resource<NotificationsResponseModel>> =
            notificationsRepository.notificationsListResponse

    fun getNotificationsListData(
            url: String,
            code: String,
            requestModel: NotificationsRequestModel
    ) {
        // launch returns at once and the result arrives through the LiveData; viewModelScope
        // cancels the job when the ViewModel is cleared.
        getNotificationsJob = viewModelScope.launch {
            notificationsRepository.getNotificationsList(
                url,
                code,
                requestModel
            )
        }
        // Tracked so the activity can cancel outstanding requests
        getNotificationsJob?.let {
            BottomNavigationActivity.currentJobs.add(it)
        }
    }

    fun cancelJob() {
        // Does nothing before the first request, when the field is still null; the text becomes
        // the message of the CancellationException.
        getNotificationsJob?.cancel("Cancelled by user")
    }
}
