/*
 * Shows the user's live position on a Google map with a readable address for it. onCreateView asks
 * the nested map fragment for the map, and onMapReady then observes the activity's shared location
 * LiveData. Each non-null fix clears the map, draws one marker, zooms in and looks up an address.
 * The device Geocoder is tried first; when it is absent, throws IOException or finds nothing,
 * MapViewModel's web lookup fills the same text through its LiveData.
 */
package com.alratec.vigilance.android.ui.map

import android.annotation.SuppressLint
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.databinding.FragmentMapsBinding
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.Status
import com.alratec.vigilance.android.utils.bitmapDescriptorFromVector
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException

@AndroidEntryPoint
class MapsFragment : Hilt_MapsFragment(), OnMapReadyCallback {
    private var _binding: FragmentMapsBinding? = null
    companion object {
        /**
         * Held in the companion, so every instance shares it; it is set in onCreateView and
         * cleared in onDestroyView.
         */
        var mapsFragment: SupportMapFragment? = null
    }

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Last fix from the live location stream; null until one arrives, and goToMyLocation does
     * nothing while it is null.
     */
    private var mCurrentLocation: Location? = null
    /**
     * Assigned only in onMapReady, which also sets up every caller of goToMyLocation.
     */
    private lateinit var googleMap: GoogleMap
    private val mapViewModel: MapViewModel by viewModels()
    private val DEFAULT_ZOOM = 18f
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.e("Maps Frag", "onCreateView")
        _binding = FragmentMapsBinding.inflate(inflater, container, false)
        (activity as BottomNavigationActivity).actionBarInitialize(true)
        (activity as BottomNavigationActivity).showToolBar()
        // The filter icon sits in the activity's toolbar, so it is found and hidden through the
        // activity.
        val ivFilter = (activity as BottomNavigationActivity).findViewById<View>(R.id.iv_filter)
        ivFilter.visibility = View.GONE

        // Looked up in childFragmentManager because the map fragment is nested in this layout;
        // getMapAsync calls onMapReady later.
        mapsFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapsFragment?.getMapAsync(this)

        return binding.root
    }


    private fun listenLiveLocationService() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; null fixes are
        // skipped.
        BottomNavigationActivity.locationData.observe(viewLifecycleOwner) { location ->
            if (location != null) {
                Log.e("LIVE DATA", "${location.latitude}")
                mCurrentLocation = location
                goToMyLocation()
            }
        }
    }


    @SuppressLint("MissingPermission")
    private fun goToMyLocation() {
        mCurrentLocation?.let {
        // Clearing first leaves a single marker on the map for each fix.
        googleMap.clear()
        val ltlnLng = LatLng(it.latitude, it.longitude)
        // Anchor 0.5,0.5 centres the icon on the position rather than at its bottom edge.
        googleMap.addMarker(
            MarkerOptions()
                .position(ltlnLng)
                .anchor(0.5f, 0.5f)
               .icon(bitmapDescriptorFromVector(requireActivity(), R.drawable.ic_location_ripple_effect_2))
        )

        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(ltlnLng, DEFAULT_ZOOM))
        getCompleteAddress(it.latitude, it.longitude)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(gMap: GoogleMap) {
        try {
            googleMap = gMap
            googleMap.isMyLocationEnabled = false

            // Listening starts only after googleMap is assigned, since each update draws on it.
            listenLiveLocationService()

            googleMap.uiSettings.isMapToolbarEnabled = false
            binding.fabMyLocation.setOnClickListener {
                goToMyLocation()
            }
        } catch (e: Exception) {
            // Any setup failure is recorded and the address text shows the location permission
            // message instead.
            MyFirebaseCrashlytics().recordMyException(e)
            binding.txtCurrentAddress.text = getString(R.string.enable_loc_permission_msg)
        }
    }


    private fun getCompleteAddress(lat: Double, lng: Double) {
        if (Geocoder.isPresent()) {
            val geocoder = Geocoder(requireActivity())
            val addresses = try {
                // Asks for at most one result; an IOException becomes null and takes the fallback
                // below.
                geocoder.getFromLocation(
                    lat,
                    lng,
                    1
                )
            } catch (e: IOException) {
                null
            }
            if (!addresses.isNullOrEmpty()) {
                val address = addresses[0].getAddressLine(0)
                binding.txtCurrentAddress.text = address
            } else {
                geocoderFailureCallOtherOption(lat, lng)
            }
        } else {
            geocoderFailureCallOtherOption(lat, lng)
        }
    }

    // Falls back to the Geocoding web API when the device geocoder gives no address.
    private fun geocoderFailureCallOtherOption(lat: Double, lng: Double) {
        binding.txtCurrentAddress.text = "Fetching address details. Please wait ... "
        // The observer is attached before the request, so the result posted to the LiveData
        // reaches this screen.
        listenForGeocodingAddress()
        val latlangCombination = "$lat,$lng"
        val key = this@MapsFragment.getString(R.string.google_maps_key)
        mapViewModel.getAddressFromGoogleGeocodingApi(
            "https://maps.googleapis.com/maps/api/geocode/json",
            latlangCombination,
            "street_address",
            key
        )
    }

    private fun listenForGeocodingAddress() {
        mapViewModel.geoCodingResponse.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                when (response.status) {
                    Status.SUCCESS -> {
                        val geoCodeResponse = response.data
                        // The address is shown only for status "OK" with at least one result;
                        // otherwise the waiting text stays.
                        if (geoCodeResponse != null && geoCodeResponse.results.isNotEmpty() && geoCodeResponse.status == "OK") {
                            val data = geoCodeResponse.results[0]
                            binding.txtCurrentAddress.text =data.formatted_address
                        }
                    }
                    Status.ERROR -> {
                        // A 401 is logged by code alone; other errors log their message only when
                        // one exists.
                        when (response.code) {
                            401 -> {
                                Log.e("Get Location Address Error", "401")
                            }
                            else -> response.message?.let {
                                Log.e("Get Location Address Error", it)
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
        // Clearing the binding keeps the destroyed view from being held; the shared map fragment
        // reference is cleared as well.
        _binding = null
        mapsFragment = null
    }
}
