/*
 * Starts geocoding lookups in the ViewModel's coroutine scope and exposes their results through
 * the repository's LiveData. The launch call does not return the address: observers receive it
 * through geoCodingResponse. Only the most recent job is kept, so that it can be cancelled.
 */
package com.alratec.vigilance.android.ui.incidentreport

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.geocoding.GoogleGeocodingApiResponse
import com.alratec.vigilance.android.data.repository.CommonRepository
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class GetLocationAddressViewModel @Inject constructor(
    private val commonRepository: CommonRepository
) : ViewModel() {

    // Address
    private var geoAddressJob: Job? = null
    val geoCodingResponse: LiveData<Resource<GoogleGeocodingApiResponse>> = commonRepository.geoCodingResponse
    fun getAddressFromGoogleGeocodingApi(url: String, latlng: String, resultType: String, apiKey: String) {
        // Each call overwrites geoAddressJob, so stopGeoAddressJob cancels only the latest lookup.
        // Earlier lookups run until they finish or until viewModelScope is cleared.
        geoAddressJob = viewModelScope.launch {
            commonRepository.getAddressFromGoogleGeocodingApi(url, latlng, resultType, apiKey)
        }
        // The same job is also added to the currentJobs collection on BottomNavigationActivity,
        // which other screens can reach.
        BottomNavigationActivity.currentJobs.add(geoAddressJob!!)
    }
    fun stopGeoAddressJob() {
        geoAddressJob?.cancel(message = "Cancelled by user")
    }
}
