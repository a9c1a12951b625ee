/*
 * Gives the UI location details loaded through LocationDetailsRepository. Results arrive only
 * through locationDetailsResponse, which is the repository's own LiveData; getLocationDetails just
 * launches the repository call in viewModelScope. The launched Job is kept so that stopCall can
 * cancel it, and it is also registered in BottomNavigationActivity.currentJobs.
 */
package com.alratec.vigilance.android.ui.locationDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alratec.vigilance.android.data.remote.model.locationdetails.LocationDetailsRequestModel
import com.alratec.vigilance.android.data.remote.model.locationdetails.LocationDetailsResponseModel
import com.alratec.vigilance.android.data.repository.scheduleDetails.LocationDetailsRepository
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.Resource

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * [LocationDetailsViewModel] contains all the [Resource] response data
 * that we are need to display exactly the view to the user
 */
class LocationDetailsViewModel @Inject constructor(
    private val locationDetailsRepository: LocationDetailsRepository
) : ViewModel() {

    /**
     * Observers read the repository's LiveData directly, so every value the repository posts
     * reaches them.
     */
    val locationDetailsResponse: LiveData<Resource<LocationDetailsResponseModel>> =
        locationDetailsRepository.locationDetailResponse

    /**
     * Holds only the most recent job. A second getLocationDetails call overwrites it, and stopCall
     * then cancels only the latest request.
     */
    private var getLocationJob: Job? = null

    fun getLocationDetails(url: String, code: String, requestModel: LocationDetailsRequestModel) {
        getLocationJob = viewModelScope.launch { locationDetailsRepository.getLocationDetails(url, code, requestModel) }
        // Nothing here removes the job from currentJobs after it finishes or is cancelled.
        getLocationJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    fun stopCall() {
        // The repository side is stopped before the coroutine is cancelled. If no request was ever
        // launched, the job is null and the cancel step does nothing.
        locationDetailsRepository.stopCall()
        getLocationJob?.cancel("Cancelled by user")
    }
}
