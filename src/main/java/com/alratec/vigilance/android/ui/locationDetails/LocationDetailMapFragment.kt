/*
 * Shows one recorded position on an embedded Google map, with either an address or a clock-in/out
 * label and time beneath it. onCreateView fills the text views from the navigation arguments,
 * finds the child SupportMapFragment and asks for the map asynchronously. onMapReady stores the
 * GoogleMap and places the marker through setMapLatLng, which the floating button reuses to
 * re-centre. The view binding and the static map-fragment reference are set in onCreateView and
 * cleared in onDestroyView.
 */
package com.alratec.vigilance.android.ui.locationDetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.databinding.FragmentLocationDetailMapBinding
import com.alratec.vigilance.android.utils.bitmapDescriptorFromVector

class LocationDetailMapFragment : Fragment(), OnMapReadyCallback {

    /**
     * Non-null only between onCreateView and onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding : FragmentLocationDetailMapBinding? = null
    private val binding get()= _binding!!
    private lateinit var position: LatLng
    /**
     * Parsed lazily from the fragment's arguments bundle through
     * LocationDetailMapFragmentArgs.fromBundle on first access.
     */
    private val args: LocationDetailMapFragmentArgs by navArgs()

    /**
     * Assigned only in onMapReady, so anything that runs earlier must check isInitialized first.
     */
    private lateinit var googleMap: GoogleMap

    companion object {
        /**
         * Lives in the companion, so all instances of this fragment share it; onDestroyView resets
         * it to null.
         */
        var locationDetailsMapFragment: SupportMapFragment? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLocationDetailMapBinding.inflate(inflater, container, false)

        // with an address show it, otherwise show the clock-in/out time instead
        if(!args.mapLocation.isNullOrEmpty()){
            binding.tvCompleteAddress.text = args.mapLocation
            binding.tvClockIn.visibility = View.GONE
            binding.tvClockInTime.visibility = View.GONE
        } else{
            binding.tvCompleteAddress.visibility = View.GONE
            binding.tvClockIn.visibility = View.VISIBLE
            binding.tvClockInTime.visibility = View.VISIBLE
        }

        // Only "clockin" and "clockout" replace the label text, but the time is set for any
        // non-empty type. For example, type "clockout" with time "18:05" shows "Clocked Out at"
        // and "18:05", while the default string "null" keeps the layout's label.
        if(!args.type.isNullOrEmpty()){
            if(args.type=="clockin")
                binding.tvClockIn.text = "Clocked In at"
            else if(args.type=="clockout")
                binding.tvClockIn.text = "Clocked Out at"
            binding.tvClockInTime.text = args.time
        }

        // The map is a child fragment declared in this layout, so it is looked up through
        // childFragmentManager; if nothing is found, getMapAsync is skipped and onMapReady never
        // runs.
        locationDetailsMapFragment =
            childFragmentManager.findFragmentById(R.id.map_view_location_details_map) as SupportMapFragment?

        locationDetailsMapFragment?.getMapAsync(this)

        Log.d("LatLong","${args.latitude.lat} ---- ${args.longitude.getLong()}")

        // Re-centres on the argument position; does nothing until onMapReady has assigned
        // googleMap.
        binding.fabMapLocation.setOnClickListener {
            if (::googleMap.isInitialized)
                setMapLatLng(args.latitude.lat, args.longitude.getLong())
         }

        // back button onClick
        binding.btnLocationDetailsMapBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        return binding.root
    }

    /**
     * Leaves exactly one marker on the map at the given coordinates, with its icon centred on the
     * point by the 0.5/0.5 anchor, and animates the camera there at zoom 16. Callers must have
     * assigned googleMap first.
     */
    @SuppressLint("PotentialBehaviorOverride")
    private fun setMapLatLng(lat: Double, long: Double) {
        //assigning latitude/longitude into variable
        position = LatLng(
            lat,
            long
        )

        //clearing previous added marker on map
        googleMap.clear()

        /*
        setting marker to current position and markeroptions which will change anchor position
        and setting current position from variable
         */
        val markerOptions = MarkerOptions().position(position)
            .anchor(0.5f, 0.5f)
            .icon(bitmapDescriptorFromVector(requireActivity(), R.drawable.ic_location_ripple_effect_2))
        googleMap.addMarker(markerOptions)

        //updating camera location which point on current position and zoom level
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                position,
                16f
            )
        )
    }

    /**
     * Stores the map before anything else, because setMapLatLng and the button listener both read
     * googleMap. It then turns off the my-location layer and the toolbar and places the initial
     * marker.
     */
    override fun onMapReady(gMap: GoogleMap) {
        googleMap = gMap

        googleMap.apply {
            //disabling the my-location layer
            isMyLocationEnabled = false
            uiSettings.apply {
                //hiding the map toolbar
                isMapToolbarEnabled = false
            }
        }

        setMapLatLng(args.latitude.lat, args.longitude.getLong())
    }

    /**
     * Clears both references so they do not outlive the view; the next onCreateView sets them
     * again.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        locationDetailsMapFragment = null
        _binding = null
    }
}
