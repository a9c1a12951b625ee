/*
 * Shows one assignment's location and subject details, fetched by the id passed in navigation
 * arguments, with a static map preview. onCreateView inflates the binding and requests the map,
 * and onMapReady then starts the connectivity and response observers, so nothing touches googleMap
 * before it exists. Connectivity changes trigger a fetch until a successful response sets
 * dataFetchedOnce. Response states switch the layout between loading, success and error. A 401
 * starts re-authentication, whose result() callback fetches again, up to three times before a
 * failure message is shown.
 */
package com.alratec.vigilance.android.ui.locationDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.remote.model.locationdetails.Latitude
import com.alratec.vigilance.android.data.remote.model.locationdetails.LocationDetailsRequestModel
import com.alratec.vigilance.android.data.remote.model.locationdetails.Longitude
import com.alratec.vigilance.android.databinding.FragmentLocationDetailsBinding
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import com.alratec.vigilance.android.utils.bitmapDescriptorFromVector
import com.alratec.vigilance.android.utils.getUiDate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LocationDetailsFragment : Hilt_LocationDetailsFragment(), OnMapReadyCallback, ResultCallBack {
    private var _binding: FragmentLocationDetailsBinding? = null
    /**
     * Throws if read after onDestroyView has set _binding to null.
     */
    private val binding get() = _binding!!
    private val locationDetailsViewModel: LocationDetailsViewModel by viewModels()
    private var connectivityState = false
    private val args: LocationDetailsFragmentArgs by navArgs()
    /**
     * Set true only in success(); while false, regaining connectivity triggers a fetch.
     */
    private var dataFetchedOnce = false
    private lateinit var googleMap: GoogleMap
    private lateinit var position: LatLng
    /**
     * Counts consecutive 401 responses; reset to zero on success, on a non-401 error, or once the
     * limit is passed.
     */
    private var tokenExpireRetryCount = 0
    /**
     * Hold the last successful response's values, which the map click listener reads at tap time
     * rather than capturing them.
     */
    private var mapLocation = "-"
    private var latitude = 0.0
    private var longitude = 0.0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLocationDetailsBinding.inflate(inflater, container, false)
        // A recreated view starts unfetched, so it loads again.
        dataFetchedOnce = false
        // Kept in the companion object, so it outlives the view until onDestroyView clears it.
        locationDetailsFragment =
            childFragmentManager.findFragmentById(R.id.map_view_location_details) as SupportMapFragment?
        locationDetailsFragment?.getMapAsync(this)
        binding.btnLocationDetailsBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        return binding.root
    }

    private fun listenConnectivityState() {
        // The observer runs as soon as the LiveData holds a value, so a fetch can start right
        // after the map is ready.
        BottomNavigationActivity.connectivityState.observe(viewLifecycleOwner) {
            if (it != null) {
                connectivityState = it
                // Online and not yet fetched fetches; offline and not fetched shows the error
                // text; offline after a fetch only toasts and keeps the shown data; online after a
                // fetch does nothing.
                if (connectivityState && !dataFetchedOnce) {
                    binding.tvLocationDetailsError.visibility = View.GONE
                    callLocationDetailsApi()
                } else if (!connectivityState && !dataFetchedOnce) {
                    binding.tvLocationDetailsError.text = getString(R.string.no_internet_connection)
                    binding.tvLocationDetailsError.visibility = View.VISIBLE
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.progressBar.visibility = View.GONE
                } else if (!connectivityState) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun setUi() {
        locationDetailsViewModel.locationDetailsResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        val response = it.data
                        if (response != null) {
                            tokenExpireRetryCount = 0
                            val data = response.data
                            binding.tvLocationDetailsAddress.text = data.location ?: "-"
                            "${data.latitude ?: "-"}, ${data.longitude ?: "-"}".also {
                                binding.tvLocationDetailsLatlong.text = it
                            }
                            if (data.radius != null) {
                                binding.tvLocationDetailsRadius.text = data.radius?.toString()
                            } else binding.tvLocationDetailsRadius.text = "-"
                            binding.tvLocationDetailsUnit.text = data.unit ?: "-"
                            binding.tvLocationDetailsName.text = data.subjectName ?: "-"
                            binding.tvLocationDetailsGender.text = data.gender ?: "-"
                            binding.tvLocationDetailsNationality.text = data.nationality ?: "-"
                            if (!data.locationDescription.isNullOrBlank()) {
                                binding.tvLocationDetailsAdditional.text = data.locationDescription
                            } else binding.tvLocationDetailsAdditional.text = "-"

                            if (!data.dateOfBirth.isNullOrBlank()) {
                               binding.tvLocationDetailsDob.text = getUiDate(data.dateOfBirth)
                            } else binding.tvLocationDetailsDob.text = "-"

                            // Null coordinates fall back to 0.0, so the marker sits at 0,0.
                            setMapLatLng(data.latitude ?: 0.0, data.longitude ?: 0.0)

                            latitude = data.latitude ?: 0.0
                            longitude = data.longitude ?: 0.0
                            mapLocation = data.location ?: "-"
                            // Re-registered on each success, replacing the earlier listener.
                            binding.clickableView.setOnClickListener {
                                val action = LocationDetailsFragmentDirections.actionLocationDetailsFragmentToLocationDetailMapFragment(
                                    Latitude(latitude),
                                    Longitude(longitude),
                                    mapLocation
                                )
                                findNavController().navigate(action)
                            }
                            success()
                        } else {
                            // This resolves to the private error(String) below, since a member
                            // function takes precedence over the standard library's throwing
                            // error().
                            error("No Data Found")
                        }
                    }

                    Status.LOADING -> {
                        loading()
                    }

                    Status.ERROR -> {
                        // Example: the first three 401s each show loading and re-authenticate; the
                        // fourth resets the counter and shows both the error text and the failure
                        // message.
                        if (it.code != null && it.code == 401) {
                            tokenExpireRetryCount++
                            if (tokenExpireRetryCount <= 3) {
                                loading()
                                // This fragment is passed as the ResultCallBack, so the outcome
                                // arrives in result() below.
                                MicrosoftClientApplication(requireContext(), this)
                            } else {
                                tokenExpireRetryCount = 0
                                it.message?.let { it1 ->
                                    error(it1)
                                }
                                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                            }
                        } else {
                            it.message?.let { it1 ->
                                error(it1)
                            }
                            tokenExpireRetryCount = 0
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun callLocationDetailsApi() {
        // Stays false until success() sets it, so a connectivity change during the request can
        // still start a fetch.
        dataFetchedOnce = false
        // The endpoint is the base URL string resource with the action name appended.
        val baseUrl = getString(R.string.usrServerBaseUrl) + "ViewUsrAssignmentDetail"
        val token = requireContext().resources.getString(R.string.code)
        // The request carries the stored agent id, an empty string, the assignment detail id from
        // the arguments as text, and the stored vendor id.
        locationDetailsViewModel.getLocationDetails(
            url = baseUrl,
            code = token,
            requestModel = LocationDetailsRequestModel(
                AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString()),
                "",
                args.usrAssignmentDetailId.toString(),
                AppPreference.getIntValue(AppConstants.AppDataKeyEnum.VENDOR_ID.toString())
            )

        )
    }

    /**
     * The map is configured and given a placeholder marker before the observers start, so every
     * later setMapLatLng call finds googleMap initialised.
     */
    override fun onMapReady(gMap: GoogleMap) {
        this.googleMap = gMap
        googleMap.isMyLocationEnabled = false
        val uiSettings = googleMap.uiSettings
        // With all gestures off, the map is a fixed preview; the full map is reached through
        // clickableView.
        uiSettings.setAllGesturesEnabled(false)
        uiSettings.isMapToolbarEnabled = false
        setMapLatLng(0.0, 0.0)
        listenConnectivityState()
        setUi()
    }

    private fun setMapLatLng(latitude: Double, longitude: Double) {
        position = LatLng(latitude, longitude)
        // Clearing first keeps exactly one marker on the map.
        googleMap.clear()
        // An anchor of 0.5, 0.5 centres the icon on the point; zoom 13 frames the surrounding
        // area.
        val marker = MarkerOptions().position(position).anchor(0.5F, 0.5F)
            .icon(bitmapDescriptorFromVector(requireActivity(), R.drawable.ic_location_ripple_effect))
        googleMap.addMarker(marker)
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                position, 13F

            )
        )
    }

    override fun result(resultStatus: Any?) {
        // Expects a non-null MicrosoftAuthResponseModel; a logged-in result triggers a new fetch.
        if ((resultStatus!! as MicrosoftAuthResponseModel).isLoggedIn) {
            callLocationDetailsApi()
        } else {
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
        }
    }

    /**
     * Hides both content containers so only the progress bar shows.
     */
    private fun loading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.tvLocationDetailsError.visibility = View.GONE
        binding.scrollViewLocationDetails.visibility = View.GONE
        binding.locationLayout.visibility = View.GONE
    }

    /**
     * Marks the data as fetched, which stops connectivity changes from refetching.
     */
    private fun success() {
        dataFetchedOnce = true
        binding.scrollViewLocationDetails.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.tvLocationDetailsError.visibility = View.GONE
        binding.locationLayout.visibility = View.VISIBLE
    }

    /**
     * Leaves locationLayout at whatever visibility it already had.
     */
    private fun error(message: String) {
        binding.scrollViewLocationDetails.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.tvLocationDetailsError.visibility = View.VISIBLE
        binding.tvLocationDetailsError.text = message
    }

    companion object {
        var locationDetailsFragment: SupportMapFragment? = null
    }

    /**
     * Clearing the flag and the stored map fragment, and stopping the call, happen before the
     * binding is dropped for this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        locationDetailsFragment = null
        dataFetchedOnce = false
        locationDetailsViewModel.stopCall()
        _binding = null
    }
}
