/*
 * Lets the user pick a point on a Google map and turns it into a postal address, which is written
 * to the shared location cache when Save is tapped. onCreateView reads the earlier coordinates
 * from the navigation arguments and asks for the map. onMapReady then wires up the camera-idle
 * listener, the live-location observer, the current-location switch and the place search. Every
 * way of choosing a point ends in getCompleteAddress, which tries the platform Geocoder first and
 * falls back to a web geocoding request through the view model. The flags stopListening,
 * showCurrent, initialLoad and isMapReady decide whether live fixes may move the camera.
 */
package com.alratec.vigilance.android.ui.incidentreport

import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.databinding.FragmentGetLocationAddressBinding
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.Status
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlin.math.abs

/**
 * Receives the map through OnMapReadyCallback. Most of the screen's setup waits for that callback,
 * because every camera move needs googleMap.
 */
@AndroidEntryPoint
class GetLocationAddressFragment : Hilt_GetLocationAddressFragment(), OnMapReadyCallback {

    /**
     * Non-null only between onCreateView and onDestroyView, so binding must not be read outside
     * that span.
     */
    private var _binding: FragmentGetLocationAddressBinding? = null
    private val binding get() = _binding!!

    private val locationAddressViewModel: GetLocationAddressViewModel by viewModels()
    /**
     * Holds the latest live fix, stored only while listening and after the map is ready. It stays
     * null until then, and goToMyLocation does nothing while it is null.
     */
    private var mCurrentLocation: Location? = null
    /**
     * When true, live fixes no longer move the camera. It is set when there is a previous point,
     * while search is open, after a search result, or when the switch is turned off.
     */
    private var stopListening = false

    private var hasLocationData = false
    /**
     * Filled by either geocoding path. hideLoading checks whether it is initialized, so Save stays
     * disabled until one address has resolved.
     */
    private lateinit var completeAddress: CompleteAddress

    private var showCurrent = true
    private var isMapReady = false
    private var calledOnce = false
    private val args: GetLocationAddressFragmentArgs by navArgs()

    /**
     * A value of 0.0 in either coordinate means no earlier selection was passed in.
     */
    private var prevSelectedLat = 0.0
    private var prevSelectedLong = 0.0

    private val AUTOCOMPLETE_REQUEST_CODE = 99

    private val DEFAULT_ZOOM = 18f
    /**
     * Shared cache; the Save button writes the resolved address into it under the key "location".
     */
    private var locationMap = AppCache.locationMap

    private var prevLatLng = LatLng(0.0, 0.0)
    /**
     * Makes sure the camera jumps to the earlier point only once, on the first live fix after the
     * map is ready.
     */
    private var goToPrevLocationOnce = true
    /**
     * Lets the first camera-idle event pass without a lookup; the other paths resolve the address
     * for the starting point.
     */
    private var initialLoad = true

    private lateinit var fields: List<Place.Field>

    private lateinit var googleMap: GoogleMap

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentGetLocationAddressBinding.inflate(inflater, container, false)

        val apikey = getString(R.string.google_maps_key)
        // The Places SDK must be initialized before initSearch builds the Autocomplete intent.
        Places.initialize(requireActivity(), apikey)

        // Kept in the companion so onDestroyView can release it; getMapAsync later calls
        // onMapReady on this fragment.
        getLocationAddressFragment =
            childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment?
        getLocationAddressFragment?.getMapAsync(this)

        // Shows the fetching state with Save disabled until the first address comes back.
        showLoading()

        prevLatLng = args.latLng
        prevSelectedLat = prevLatLng.latitude
        prevSelectedLong = prevLatLng.longitude

        binding.btnCancelLocation.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.ivAddLocationBackBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // With args of (0.0, 0.0) the switch starts checked and the screen follows the device; any
        // earlier point starts it unchecked.
        binding.scUseCurrentLocation.isChecked = (prevSelectedLat == 0.0 && prevSelectedLong == 0.0)

        when (prevSelectedLat == 0.0 || prevSelectedLong == 0.0) {
            true -> {
                stopListening = false
                hasLocationData = false
            }
            false -> {
                stopListening = true
                hasLocationData = true
            }
        }

        // Follows the same rule as the when above. For example, (12.97, 77.59) stops listening,
        // while (0.0, 77.59) keeps following live fixes.
        stopListening = prevSelectedLat != 0.0 && prevSelectedLong != 0.0

        return binding.root
    }

    private fun listenLiveLocationService() {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        BottomNavigationActivity.locationData.observe(viewLifecycleOwner) {
            if (it != null) {
                // While listening, each fix re-centres the map. Otherwise, the first fix after the
                // map is ready only moves the camera to the earlier selection.
                if (!stopListening && isMapReady) {
                    mCurrentLocation = it
                    updateLocationUI()
                } else if (prevSelectedLat != 0.0 && prevSelectedLong != 0.0 && goToPrevLocationOnce && isMapReady) {
                    // Move to the previously selected location only once
                    goToMyPrevLocation(prevSelectedLat, prevSelectedLong)
                    goToPrevLocationOnce = false
                }
            }
        }
    }

    private fun showLoading() {
        binding.ivMarkerPin.visibility = View.GONE

        binding.btnSaveLocation.isEnabled = false
        binding.clFetchingAddress.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.ivMarkerPin.visibility = View.VISIBLE

        binding.clFetchingAddress.visibility = View.GONE
        // Save stays off until an address has been resolved.
        binding.btnSaveLocation.isEnabled = this::completeAddress.isInitialized
    }

    /**
     * stopListening is set before the search opens so that live fixes don't pull the camera away.
     * The chosen place comes back in onActivityResult with AUTOCOMPLETE_REQUEST_CODE.
     */
    private fun initSearch() {
        binding.ivSearch.setOnClickListener {
            stopListening = true
            fields = listOf(
                Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG
            )
            startActivityForResult(
                Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                    .build(requireActivity()), AUTOCOMPLETE_REQUEST_CODE
            )
        }
    }

    /**
     * Runs on every live fix while listening, and so registers the switch and button listeners
     * again each time.
     */
    private fun updateLocationUI() {
        binding.scUseCurrentLocation.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                showLoading()
                stopListening = false
                showCurrent = true
                goToMyLocation()
            } else {
                stopListening = true
                showCurrent = false
            }
        }

        binding.fabMyLocation.setOnClickListener {
            showLoading()
            showCurrent = true
            goToMyLocation()
            binding.scUseCurrentLocation.isChecked = true
        }

        // showCurrent becomes false once the user pans the map, so later fixes re-centre only if
        // the switch is still checked.
        if (showCurrent && mCurrentLocation != null) {
            goToMyLocation()
            calledOnce = true
        }

        if (binding.scUseCurrentLocation.isChecked) {
            goToMyLocation()
        }
    }

    /**
     * Clears any markers, animates to the fix and resolves its address. When the animation ends,
     * the camera-idle listener resolves the map centre again.
     */
    private fun goToMyLocation() {
        mCurrentLocation?.let {
            googleMap.clear()
            val latLng = LatLng(it.latitude, it.longitude)
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM))
            getCompleteAddress(it.latitude, it.longitude)
        }
    }

    private fun goToMyPrevLocation(latitude: Double, longitude: Double) {
        googleMap.clear()
        val latLng = LatLng(latitude, longitude)
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM))
        // Unlike goToMyLocation, this shows the loading state itself, because it is called from
        // the observer with no earlier showLoading.
        showLoading()
        getCompleteAddress(latitude, longitude)
    }

    override fun onMapReady(gMap: GoogleMap) {
        try {
            googleMap = gMap
            // Turning on the my-location layer throws a SecurityException without location
            // permission. The catch below then shows the permission message instead.
            googleMap.isMyLocationEnabled = true
            googleMap.uiSettings.isMyLocationButtonEnabled = false

            // Resolve the address at the map centre whenever the camera stops, except on first load
            googleMap.setOnCameraIdleListener {
                when (initialLoad) {
                    true -> initialLoad = false
                    false -> {
                        getCompleteAddress(
                            googleMap.cameraPosition.target.latitude,
                            googleMap.cameraPosition.target.longitude
                        )
                        // A pan made by the user cancels following the current location.
                        showCurrent = false
                    }
                }
            }

            listenLiveLocationService()
            updateLocationUI()
            initSearch()

            // Set last, so the live-location observer acts only after the listeners above exist.
            isMapReady = true

        } catch (ex: Exception) {
            binding.tvCompleteAddress.text = getString(R.string.enable_loc_permission_msg)
            MyFirebaseCrashlytics().recordMyException(ex)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            when (resultCode) {
                // The camera moves to the chosen place, and the camera-idle listener then resolves
                // its address.
                Activity.RESULT_OK -> {
                    data?.let {
                        val place = Autocomplete.getPlaceFromIntent(it)
                        val latLng = place.latLng?.let { placeLatLng ->
                            LatLng(
                                placeLatLng.latitude,
                                placeLatLng.longitude
                            )
                        }
                        googleMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(latLng!!, DEFAULT_ZOOM)
                        )
                        binding.scUseCurrentLocation.isChecked = false
                        stopListening = true
                    }
                }
                // Closing the search without a choice lets live fixes move the camera again.
                Activity.RESULT_CANCELED -> {
                    stopListening = false
                }
            }
        }
    }

    /**
     * Resolves lat/lng to an address, keeps the switch in step with the point and re-binds Save so
     * it stores the latest address.
     */
    private fun getCompleteAddress(lat: Double, lng: Double) {

        // Keep the switch checked only while the point matches the current location
        mCurrentLocation?.let {
            // A tolerance of 0.00001 degrees is about 1.1 m of latitude. A centre 0.000005 off the
            // fix stays checked; 0.0001 off unchecks it.
            binding.scUseCurrentLocation.isChecked =
                (abs(lat - it.latitude) < 0.00001) && (abs(lng - it.longitude) < 0.00001)
        }

        if (Geocoder.isPresent()) {
            val myAddress = Geocoder(requireActivity())

            // With the geocoder service or network unavailable, the web lookup below is used.
            val myAddressList = try {
                // Asks for at most one result. An IOException becomes an empty list, which sends
                // the request to the web fallback.
                myAddress.getFromLocation(lat, lng, 1)!!
            } catch (e: IOException) {
                emptyList()
            }

            if (myAddressList.size > 0) {
                val address = myAddressList[0]
                val fullAddress = address.getAddressLine(0)
                completeAddress = CompleteAddress(
                    fullAddress = fullAddress,
                    city = address.locality,
                    state = address.adminArea,
                    country = address.countryName,
                    countryCode = address.countryCode,
                    postalCode = address.postalCode,
                    latitude = address.latitude,
                    longitude = address.longitude
                )
                binding.tvCompleteAddress.text = fullAddress
                hideLoading()
            } else {
                showLoading()
                geocoderFailureCallOtherOption(lat, lng)
            }
        } else {
            showLoading()
            geocoderFailureCallOtherOption(lat, lng)
        }

        // completeAddress is read when the button is clicked, so the address resolved most
        // recently is the one saved.
        binding.btnSaveLocation.setOnClickListener {
            locationMap["location"] = completeAddress
            requireActivity().onBackPressed()
        }
    }

    // Falls back to the Google Geocoding web API when the platform geocoder gives no result
    private fun geocoderFailureCallOtherOption(lat: Double, lng: Double) {
        showLoading()

        binding.tvCompleteAddress.text = "Fetching address details. Please wait ... "

        // The observer is registered before the request so that its response is delivered here.
        listenForGeocodingAddress()
        val latLng = "$lat,$lng"
        val apiKey = this.getString(R.string.google_maps_key)

        locationAddressViewModel.getAddressFromGoogleGeocodingApi(
            "https://maps.googleapis.com/maps/api/geocode/json",
            latLng, "street_address",
            apiKey
        )
    }

    /**
     * Builds completeAddress only for a SUCCESS whose body has status "OK" and at least one
     * result.
     */
    private fun listenForGeocodingAddress() {
        locationAddressViewModel.geoCodingResponse.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let { geoCodeResponse ->
                            if (geoCodeResponse.results.isNotEmpty() && geoCodeResponse.status == "OK") {

                                val addressItem = geoCodeResponse.results[0]
                                binding.tvCompleteAddress.text = addressItem.formatted_address

                                // Address parts are read from the end of the component list
                                val addressComponents = addressItem.address_components

                                val fullAddress = addressItem.formatted_address
                                // For six components, the country comes from index 5, the state
                                // name and pin from index 4, the city from 3 and the locality from
                                // 2.
                                val countryName = addressComponents.last().long_name
                                val stateName = addressComponents[addressComponents.size - 2].long_name
                                val pinCode =
                                    addressComponents[addressComponents.size - 2].short_name
                                val cityName = addressComponents[addressComponents.size - 3].long_name
                                val localityName =
                                    addressComponents[addressComponents.size - 4].long_name
                                val latitude = addressItem.geometry.location.lat
                                val longitude = addressItem.geometry.location.lng

                                completeAddress = CompleteAddress(
                                    fullAddress,
                                    localityName,
                                    cityName,
                                    stateName,
                                    pinCode,
                                    countryName,
                                    latitude,
                                    longitude
                                )
                            }
                        }
                        // The loading state ends even when the body has no usable result. Save
                        // then stays disabled unless an earlier address resolved.
                        hideLoading()
                    }
                    Status.ERROR -> {
                        // A 401 error shows no toast; other errors show their message if it is
                        // present.
                        if (resource.code != 401) {
                            resource.message?.let { msg ->
                                Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // googleMap is unset if the map never became ready, so the check avoids touching an
        // uninitialized property.
        if (this::googleMap.isInitialized) {
            googleMap.isMyLocationEnabled = false
        }
        getLocationAddressFragment = null
        // Stops the pending geocoding request so its result does not arrive after the binding is
        // cleared.
        locationAddressViewModel.stopGeoAddressJob()
        _binding = null
    }

    companion object {
        val TAG: String = GetLocationAddressFragment::class.java.simpleName
        /**
         * Set in onCreateView and cleared in onDestroyView.
         */
        var getLocationAddressFragment: SupportMapFragment? = null
    }
}
