/*
 * Starts reverse-geocoding lookups for the map screen and exposes their results. Each request runs
 * in viewModelScope, so it is cancelled when the ViewModel is cleared. Results never come back
 * from the call itself: callers observe geoCodingResponse, which is the repository's own LiveData.
 */
package com.alratec.vigilance.android.ui.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.geocoding.GoogleGeocodingApiResponse
import com.alratec.vigilance.android.data.repository.CommonRepository
import com.alratec.vigilance.android.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 *MapViewModel Is Used For Map Screen To Make Api call
 */
@HiltViewModel
class MapViewModel @Inject constructor(private val commonRepository: CommonRepository) : ViewModel() {

    val geoCodingResponse: LiveData<Resource<GoogleGeocodingApiResponse>> = commonRepository.geoCodingResponse
    /**
     * Arguments pass to the repository unchanged; latlng is a "lat,lng" text.
     */
    fun getAddressFromGoogleGeocodingApi(url: String, latlng: String, resultType: String, apiKey: String) {
        viewModelScope.launch {
            commonRepository.getAddressFromGoogleGeocodingApi(url, latlng, resultType, apiKey)
        }
    }
}
