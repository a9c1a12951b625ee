/*
 * Shows the agents for the current USR code both as markers on a Google map and as a scrollable
 * list, with floating buttons switching between the two. onCreateView inflates the layout,
 * requests the map asynchronously and attaches the LiveData observer. onMapReady then starts
 * watching connectivity, and a connected state triggers the agent request through the view model.
 * Each successful result clears the map and rebuilds one marker per agent with coordinates,
 * pairing each marker with its agent's email so that a list tap can open the matching info window.
 * A 401 response starts a Microsoft sign-in whose callback repeats the request.
 */
package com.alratec.vigilance.android.ui.scheduleDetail.agentviewmap

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.agentlist.AgentData
import com.alratec.vigilance.android.data.remote.model.agentlist.AgentListRequestModel
import com.alratec.vigilance.android.databinding.FragmentAgentViewMapBinding
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import com.alratec.vigilance.android.utils.bitmapDescriptorFromVector
import dagger.hilt.android.AndroidEntryPoint
import javax.net.ssl.HttpsURLConnection

/**
 * Implements three listeners: map readiness, map taps, and ResultCallBack for the result of the
 * sign-in that a 401 response starts.
 */
@AndroidEntryPoint
class AgentViewMapFragment : Hilt_AgentViewMapFragment(), OnMapReadyCallback, GoogleMap.OnMapClickListener,
    ResultCallBack {

    /**
     * Non-null only between onCreateView and onDestroyView, where it is set back to null so that
     * no destroyed view is kept.
     */
    private var _binding: FragmentAgentViewMapBinding? = null

    /**
     * Throws if read outside that window.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onMapReady; reading it earlier throws UninitializedPropertyAccessException, so
     * every map call depends on the map having loaded first.
     */
    private lateinit var googleMap: GoogleMap

    /**
     * The marker currently showing the ripple icon; the info window adapter sets it back to the
     * normal icon when a different marker opens.
     */
    var previousMarker: Marker? = null

    private lateinit var adapter: AgentListAdapter

    /**
     * Counts consecutive 401 responses; it is reset to 0 after a success or after the final
     * failure.
     */
    private var tokenExpireRetryCount: Int = 0

    private var connectivityState = false

    /**
     * Gates the request in listenConnectivityState, which fetches only while this is false.
     */
    private var dataFetchedOnce = false

    private val agentViewMapViewModel: AgentViewMapViewModel by viewModels()

    /**
     * Holds only agents that have both a latitude and a longitude, and is rebuilt on each
     * successful result.
     */
    private val agentListWithLatLng: ArrayList<AgentData> = ArrayList()

    /**
     * Each marker paired with its agent's email; listItemClicked matches emails ignoring case to
     * find which marker to open.
     */
    private val agentMarkerEmailList: ArrayList<AgentMarkerEmail> = ArrayList()

    data class AgentMarkerEmail(val marker: Marker, val email: String)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAgentViewMapBinding.inflate(inflater, container, false)
        // Finds the map child fragment declared in the layout; getMapAsync later calls onMapReady
        // on this fragment.
        agentViewMapFragment = childFragmentManager
            .findFragmentById(R.id.map_view_agent_map) as SupportMapFragment?
        agentViewMapFragment?.getMapAsync(this)
        // Falls back to a fixed label when no USR code is cached.
        binding.tvAgentMapviewHeader.text = AppCache.usrCode ?: "USR Not Available"
        binding.btnAgentViewmapBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Row taps are routed to listItemClicked.
        adapter = AgentListAdapter(requireContext()) { selectedItem: AgentData ->
            listItemClicked(selectedItem)
        }
        initAdapter()
        return binding.root
    }

    /**
     * Switches to the map view and jumps (without animation) to the agent at zoom 13. It then
     * opens the info window of every marker whose email matches the agent's, and opening a window
     * goes through CustomInfoWindowAdapter.getInfoWindow, which also swaps the icons. An agent
     * without coordinates gets a toast instead.
     */
    private fun listItemClicked(item: AgentData) {
        showMapView()
        item.let {
            if ((it.latitude != null) && (it.longitude != null)) {
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(it.latitude!!, it.longitude!!), 13F
                    )
                )
                if (agentMarkerEmailList.isNotEmpty()) {
                    for (i in agentMarkerEmailList) {
                        if (it.emailId.equals(i.email, ignoreCase = true)) {
                            i.marker.showInfoWindow()
                        }
                    }
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    "Location data not available",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * The URL is the base URL string resource plus "GetUsrAgentList". The body carries the cached
     * USR code, or an empty string when there is none. When hasInternet is false, no request is
     * made and the no-internet layout is shown.
     */
    private fun callApi() {
        if (BottomNavigationActivity.hasInternet) {
            val url = getString(R.string.usrServerBaseUrl) + "GetUsrAgentList"
            val code = requireContext().resources.getString(R.string.code)
            val body = AgentListRequestModel(AppCache.usrCode ?: "")
            agentViewMapViewModel.getAgentListData(url, code, body)
        } else {
            showNoInternetText()
        }
    }

    private fun initAdapter() {
        binding.rvAgentList.setHasFixedSize(true)
        binding.rvAgentList.adapter = adapter
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is not read afterwards.
        agentViewMapViewModel.agentListResponseData.observe(viewLifecycleOwner) {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.let { result ->
                            binding.tvError.visibility = View.GONE
                            val agentListAvailable = result.data
                            // Each result replaces the agents and markers of the one before.
                            agentListWithLatLng.clear()
                            // Clearing the map removes every marker, so the marker/email pairs and
                            // previousMarker are cleared as well, leaving no handles to removed
                            // markers.
                            googleMap.clear()
                            agentMarkerEmailList.clear()
                            previousMarker = null
                            // Only agents with both coordinates become markers, but the adapter
                            // below receives the full list, so agents without a location still
                            // appear in the list.
                            if (agentListAvailable.isNotEmpty()) {
                                for (i in agentListAvailable) {
                                    i.let { agentData ->
                                        if ((agentData.latitude != null)
                                            && (agentData.longitude != null)
                                        ) {
                                            agentListWithLatLng.add(agentData)
                                        }
                                    }
                                }
                                if (agentListWithLatLng.isNotEmpty()) {
                                    setMapLatLng(agentListWithLatLng)
                                }
                            }
                            adapter.setAgentList(agentListAvailable)
                            if (agentListAvailable.isNotEmpty()) {
                                binding.tvError.visibility = View.GONE
                            } else {
                                binding.tvError.visibility = View.VISIBLE
                            }
                            // Refreshes the whole list, because setAgentList replaces its
                            // contents.
                            adapter.notifyDataSetChanged()
                        }
                        binding.progressBar.visibility = View.GONE
                        tokenExpireRetryCount = 0
                        // For example, a result with an empty data list leaves itemCount at 0 and
                        // shows "No Data Available". A success whose data is null keeps whatever
                        // list the adapter already held.
                        if (adapter.itemCount < 1) {
                            binding.tvError.visibility = View.VISIBLE
                            binding.tvError.text = "No Data Available"
                        }
                    }
                    Status.ERROR -> {
                        Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                        binding.progressBar.visibility = View.GONE
                        when (it.code) {
                            // Expired token: sign in again and retry, at most three times
                            HttpsURLConnection.HTTP_UNAUTHORIZED -> {
                                // Worked case: the first 401 makes the count 1, so the user signs
                                // in again. A fourth 401 in a row makes it 4, which is above 3, so
                                // the error is shown and the count goes back to 0.
                                tokenExpireRetryCount++
                                if (tokenExpireRetryCount <= 3) {
                                    binding.progressBar.visibility = View.VISIBLE
                                    // The sign-in reports back through result(), which calls
                                    // callApi again; the counter is not reset there, so the limit
                                    // holds across sign-ins.
                                    MicrosoftClientApplication(requireContext(), this)
                                } else {
                                    binding.progressBar.visibility = View.GONE
                                    binding.tvError.visibility = View.VISIBLE
                                    binding.tvError.text = it.message
                                    Toast.makeText(
                                        requireActivity(),
                                        "Error: ${it.message}",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    tokenExpireRetryCount = 0
                                }
                            }
                            else -> {
                                binding.progressBar.visibility = View.GONE
                                binding.tvError.visibility = View.VISIBLE
                                binding.tvError.text = it.message
                                Toast.makeText(
                                    requireActivity(),
                                    "Error: ${it.message}",
                                    Toast.LENGTH_SHORT
                                ).show()
                                tokenExpireRetryCount = 0
                            }
                        }
                    }
                    // Shows the spinner while the request runs and hides any earlier error.
                    Status.LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.tvError.visibility = View.GONE
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A static holder for the SupportMapFragment, shared by every instance of this class and
         * set to null in onDestroyView.
         */
        var agentViewMapFragment: SupportMapFragment? = null
    }

    /**
     * Turns off the my-location layer and the map toolbar and installs the info window adapter and
     * the tap listener. Connectivity observation starts only at the end, so the first request is
     * made after googleMap is assigned.
     */
    override fun onMapReady(gMap: GoogleMap) {
        googleMap = gMap
        googleMap.isMyLocationEnabled = false
        googleMap.setInfoWindowAdapter(CustomInfoWindowAdapter())
        googleMap.setOnMapClickListener(this)
        googleMap.uiSettings.isMapToolbarEnabled = false
        listenConnectivityState()
    }

    /**
     * Null emissions are ignored. While no fetch has been recorded, a connected state requests
     * data, and a disconnected state hides the spinner and shows a no-internet message.
     */
    private fun listenConnectivityState() {
        BottomNavigationActivity.connectivityState.observe(viewLifecycleOwner) {
            it?.let {
                connectivityState = it
                if (connectivityState && !dataFetchedOnce) {
                    binding.tvError.visibility = View.GONE
                    callApi()
                } else if (!connectivityState && !dataFetchedOnce) {
                    binding.progressBar.visibility = View.GONE
                    binding.tvError.visibility = View.VISIBLE
                    binding.tvError.text = "No Internet Connection"
                }
            }
        }
    }

    /**
     * The camera target starts at the device location from locationData, or (0.0, 0.0) when it is
     * missing. It is then replaced by the coordinates of the agent whose trimmed email equals the
     * stored LOGIN_ID, ignoring case; if several agents match, the last one wins. For example,
     * with no location and no matching agent, the camera animates to (0.0, 0.0) at zoom 13.
     */
    private fun setMapLatLng(agentDataListAvailable: ArrayList<AgentData>) {
        var latlng = LatLng(
            BottomNavigationActivity.locationData.value?.latitude ?: 0.0,
            BottomNavigationActivity.locationData.value?.longitude ?: 0.0
        )
        for (item in agentDataListAvailable) {
            item.let {
                if (it.emailId!!.trim().toString().equals(
                        AppPreference.getStringValue(
                            AppConstants.AppDataKeyEnum.LOGIN_ID.toString()
                        ), ignoreCase = true
                    )
                ) {
                    latlng = LatLng(
                        it.latitude ?: 0.0,
                        it.longitude ?: 0.0
                    )
                }
                // Each marker is centred on its coordinates and titled with the first and last
                // names, where a missing name becomes an empty string. It is recorded only when
                // addMarker returns a marker.
                googleMap.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            it.latitude ?: 0.0,
                            it.longitude ?: 0.0
                        )
                    ).anchor(0.5f, 0.5f)
                        .icon(
                            bitmapDescriptorFromVector(
                                requireActivity(),
                                R.drawable.ic_agent_location
                            )
                        )
                        .title("${it.firstName ?: ""} ${it.lastName ?: ""}")
                )?.let { marker ->
                    agentMarkerEmailList.add(
                        AgentMarkerEmail(
                            marker, it.emailId!!
                        )
                    )
                }
            }
        }
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                latlng, 13F
            )
        )
        // These listeners are set again on every successful result. The location button captures
        // this call's latlng, so it always returns to the target of the latest result.
        binding.fabMapLocation.setOnClickListener {
            if (agentDataListAvailable.isNotEmpty()) {
                googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latlng, 13F
                    )
                )
            } else {
                Toast.makeText(requireActivity(), "Data not available", Toast.LENGTH_SHORT).show()
            }
        }
        binding.fabListIcon.setOnClickListener {
            showListView()
        }
        binding.fabLocationViewIcon.setOnClickListener {
            showMapView()
        }
    }

    /**
     * Shows the map and its two buttons and hides the list; showListView does the reverse, so
     * exactly one of the two views is visible.
     */
    private fun showMapView() {
        binding.rvAgentList.visibility = View.GONE
        binding.fabLocationViewIcon.visibility = View.GONE
        binding.mapViewAgentMap.visibility = View.VISIBLE
        binding.fabMapLocation.visibility = View.VISIBLE
        binding.fabListIcon.visibility = View.VISIBLE
    }

    private fun showListView() {
        binding.mapViewAgentMap.visibility = View.GONE
        binding.fabMapLocation.visibility = View.GONE
        binding.fabListIcon.visibility = View.GONE
        binding.rvAgentList.visibility = View.VISIBLE
        binding.fabLocationViewIcon.visibility = View.VISIBLE
    }

    /**
     * Hides the spinner, the list and the map buttons but leaves the map's own visibility
     * unchanged.
     */
    private fun showNoInternetText() {
        binding.progressBar.visibility = View.GONE
        binding.rvAgentList.visibility = View.GONE
        binding.fabMapLocation.visibility = View.GONE
        binding.fabListIcon.visibility = View.GONE
        binding.tvError.text = getString(R.string.no_internet_connection)
        binding.tvError.visibility = View.VISIBLE
    }

    /**
     * An inner class, so that it can reach previousMarker and the fragment's context. Both views
     * are inflated once and reused for every marker.
     */
    inner class CustomInfoWindowAdapter : GoogleMap.InfoWindowAdapter {

        private val window: View = layoutInflater.inflate(R.layout.custom_info_window, null)
        private val contents: View = layoutInflater.inflate(R.layout.custom_info_contents, null)

        /**
         * Because this always returns a view, the Maps SDK uses it for the whole window and never
         * asks getInfoContents for its view. Before rendering, it restores the normal icon on the
         * previous marker and gives the ripple icon to the opened one.
         */
        override fun getInfoWindow(marker: Marker): View {
            if (previousMarker != null) {
                previousMarker?.setIcon(
                    bitmapDescriptorFromVector(
                        requireActivity(),
                        R.drawable.ic_agent_location
                    )
                )
            }
            marker.setIcon(
                bitmapDescriptorFromVector(
                    requireActivity(),
                    R.drawable.ic_agent_ripple
                )
            )
            previousMarker = marker
            render(marker, window)
            return window
        }

        override fun getInfoContents(marker: Marker): View {
            return contents
        }

        /**
         * Writes the marker title in white using a span covering its full length; a null title
         * leaves the text empty.
         */
        private fun render(marker: Marker, view: View) {
            // Set the title of the marker
            val title = marker.title
            val titleUi = view.findViewById<TextView>(R.id.title)
            if (title != null) {
                // Spannable string allows us to edit the formatting of the text.
                val titleText = SpannableString(title)
                titleText.setSpan(ForegroundColorSpan(Color.WHITE), 0, titleText.length, 0)
                titleUi.text = titleText
            } else {
                titleUi.text = ""
            }
        }
    }

    /**
     * A tap anywhere on the map gives every recorded marker its normal icon. previousMarker keeps
     * its value, which is harmless, since the next selection resets it again anyway.
     */
    override fun onMapClick(latLng: LatLng) {
        for (i in agentMarkerEmailList) {
            i.marker.setIcon(
                bitmapDescriptorFromVector(
                    requireActivity(),
                    R.drawable.ic_agent_location
                )
            )
        }
    }

    /**
     * Expects a MicrosoftAuthResponseModel; the !! and the cast throw on any other input. A failed
     * login shows the activity's general error, and a successful one repeats the request.
     */
    override fun result(resultStatus: Any?) {
        val resultObj = resultStatus!! as MicrosoftAuthResponseModel
        if (!resultObj.isLoggedIn) {
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
        } else {
            callApi()
        }
    }

    /**
     * The adapter is detached and binding is cleared last, because the steps before it still read
     * binding. The static map reference is also dropped, and the view model's agent job is
     * stopped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        agentViewMapFragment = null
        agentViewMapViewModel.stopAgentJob()
        binding.rvAgentList.adapter = null
        _binding = null
    }

}
