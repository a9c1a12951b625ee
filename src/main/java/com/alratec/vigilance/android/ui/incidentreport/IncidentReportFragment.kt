/*
 * Lists the incident reports of one assignment, given by navigation arguments, and opens the add
 * and detail screens. Each new view empties the incident collections taken from AppCache and
 * deletes cached attachment files. It then waits on the activity's connectivity LiveData to start
 * the first fetch through IncidentReportViewModel. A second observer turns SUCCESS, ERROR and
 * LOADING results into a list, a warning message or a progress bar. A 401 result starts a
 * Microsoft sign-in with this fragment as the ResultCallBack, and a signed-in result repeats the
 * fetch.
 */
package com.alratec.vigilance.android.ui.incidentreport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.AttachmentUiModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.Document
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentCacheModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReport
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportListRequestModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.ViewIncidentReport
import com.alratec.vigilance.android.databinding.FragmentIncidentReportBinding
import com.alratec.vigilance.android.ui.adapters.incidentreport.IncidentReportAdapter
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IncidentReportFragment : Hilt_IncidentReportFragment(),ResultCallBack {
    private var _binding: FragmentIncidentReportBinding? = null
    /**
     * Non-null access to the view binding, usable only between onCreateView and onDestroyView
     * while _binding is set.
     */
    private val binding get() = _binding!!
    private val incidentReportViewModel: IncidentReportViewModel by viewModels()
    private lateinit var adapter: IncidentReportAdapter
    private var connectivityState: Boolean = false
    /**
     * Set true by success(); while it is false, a connected state from the connectivity observer
     * starts a fetch, so it is reset before each request and before leaving the screen.
     */
    private var dataFetchedOnce:Boolean=false
    private val args: IncidentReportFragmentArgs by navArgs()
    /**
     * These fields take the collections AppCache exposes; onCreateView clears them so each new
     * list view starts with no leftover add, edit, attachment or location state.
     */
    private var addIncident: MutableMap<String, IncidentCacheModel> = AppCache.addIncidentMap
    private val attachmentList: MutableList<AttachmentUiModel> = AppCache.attachmentList
    private var editIncident: MutableMap<String, ViewIncidentReport> = AppCache.editIncidentMap
    private val viewAttachmentList: MutableList<Document> = AppCache.viewAttachmentList
    private val locationMap: MutableMap<String, CompleteAddress> = AppCache.locationMap
    private var dataFetchedOnceMap: MutableMap<String, Boolean> = AppCache.dataFetchedOnce
    /**
     * Counts consecutive 401 results; it goes back to 0 on any other error or once the retries run
     * out.
     */
    private var tokenExpireRetryCount: Int = 0
override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIncidentReportBinding.inflate(inflater, container, false)

        (activity as BottomNavigationActivity).findViewById<BottomNavigationView>(R.id.nav_view).visibility=
            View.GONE
        (activity as BottomNavigationActivity).hideToolBar()
        (activity as BottomNavigationActivity).actionBarInitialize(false)
         dataFetchedOnce=false
        addIncident.clear()
        // Each attachment's file is deleted by name before attachmentList is cleared further down,
        // since the names are gone after the clear.
        attachmentList.forEach { item ->
            requireActivity().deleteFile(item.fileName)
        }
        (activity as BottomNavigationActivity).deleteDir(requireActivity().externalCacheDir)
        (activity as BottomNavigationActivity).clearData()
        attachmentList.clear()
        viewAttachmentList.clear()
        editIncident.clear()
        locationMap.clear()
    dataFetchedOnceMap.clear()

       // The header shows the user code passed in the navigation arguments.
       binding.tvIncidentReportDateHeader.text = args.usrCode.toString()
        listenConnectivityState()
        //recycler view//

        adapter = IncidentReportAdapter(requireContext(),
            clickListener = { selectedItem: IncidentReport -> listItemClicked(selectedItem) })

        initAdapter()

        binding.fabIncidentReport.setOnClickListener {
            dataFetchedOnce=false
            val action =
                IncidentReportFragmentDirections.actionIncidentReportFragmentToAddIncidentReportFragment(
                    args.usrAssignmentDetailId, args.usrCode
                )
            findNavController().navigate(action)
        }
        binding.swipeRefreshIncidentReport.setOnRefreshListener {
            // The swipe spinner is dropped at once; progress for the request is shown by loading()
            // through the LOADING status instead.
            binding.swipeRefreshIncidentReport.isRefreshing = false
            if (BottomNavigationActivity.hasInternet) {
                getIncidentReportData()    //will invoke if the internet is available
            } else {
                Toast.makeText(requireActivity(),"No Internet Connection", Toast.LENGTH_SHORT).show()
            }
        }
        binding.btnIncidentReportBack.setOnClickListener {
            requireActivity().onBackPressed()
        }


        // The SOS check and any navigation it leads to are left to the hosting activity.
        binding.tvIncidentReportSos.setOnClickListener {
            val bottomNavigationActivity=activity as BottomNavigationActivity
            bottomNavigationActivity.checkSosAndNavigate()
        }
        return binding.root
    }

    private fun listenConnectivityState() {
        BottomNavigationActivity.connectivityState.observe(viewLifecycleOwner) {
            if (it != null) {
                connectivityState = it

                // Fetch only when connected and no list has loaded yet; after a successful load, a
                // reconnect leaves the list as it is and a disconnect only shows a toast, as in
                // the last branch.
                if (connectivityState == true && dataFetchedOnce == false) {
                    getIncidentReportData()
                } else if (connectivityState == false && dataFetchedOnce == false) {
                    // Before any data has loaded, a lost connection also replaces the list area
                    // with the no-connection message, besides the toast.
                    error(getString(R.string.no_internet_connection)) //If data not fetch and internet not connected
                    Toast.makeText(requireActivity(),getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                } else if (connectivityState == false) {
                    Toast.makeText(requireActivity(),getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                }

            }
        }
    }

    private fun initAdapter() {
        binding.rclrViewListIncidentReport.setHasFixedSize(true)
        binding.rclrViewListIncidentReport.adapter = adapter
        // The adapter is filled from an observer bound to the view lifecycle, so it stops
        // receiving results once this view is gone.
        incidentReportViewModel.incidentReportResponseData.observe(viewLifecycleOwner) { result ->
            result?.let {

                when (result.status) {
                    Status.SUCCESS -> {
                        result.data?.let { items ->
                            adapter.setIncidentReportList(items.data)
                            adapter.notifyDataSetChanged()
                        }
                        success()
                    }

                    Status.ERROR -> {
                        // On 401 the fetch is retried after a fresh sign-in up to three times:
                        // counts 1, 2 and 3 start MicrosoftClientApplication with this fragment as
                        // the callback, and a fourth consecutive 401 resets the count to 0 and
                        // shows the error text and a general failure message.
                        if (result.code==401){
                            tokenExpireRetryCount++
                            if (tokenExpireRetryCount<=3){
                                loading()
                                MicrosoftClientApplication(requireContext(), this)
                            }else{

                                tokenExpireRetryCount=0
                       result.message?.let { message -> error(message) }
                        (activity as BottomNavigationActivity).showFailureMessage(
                            R.string.general_error_message
                        )
                            }
                        }else{
                            tokenExpireRetryCount=0
                            result.message?.let { message -> error(message) }
                        }
                    }

                    Status.LOADING -> loading()
                }
            }
        }
    }

    private fun getIncidentReportData() {
        // Marks the list as not loaded until success() runs for a result.
        dataFetchedOnce=false
        val usrServerBaseUrl = getString(R.string.usrServerBaseUrl)
        // The endpoint is the resource base URL with the method name appended directly, with no
        // separator added here.
        val completeUrl = "${usrServerBaseUrl}GetUsrAssignmentIncidentDetail"
        val code=requireContext().resources.getString(R.string.code)
        incidentReportViewModel.getIncidentReportData(
            completeUrl,code,
            IncidentReportListRequestModel(args.usrAssignmentDetailId)
        )
    }

    /**
     * Opens the detail screen for the tapped report's usrIncidentDetailId.
     */
    private fun listItemClicked(incidentReport: IncidentReport) {
        dataFetchedOnce=false
        val action =
            IncidentReportFragmentDirections.actionIncidentReportFragmentToViewIncidentReportDetailFragment(
                incidentReport.usrIncidentDetailId
            )
        findNavController().navigate(action)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the view model's pending call and resets the flag so the next view created for
        // this fragment fetches again; the adapter is detached before the binding is released.
        incidentReportViewModel.stopCall()
        dataFetchedOnce=false
        binding.rclrViewListIncidentReport.adapter = null
        _binding = null
    }
    override fun result(resultStatus: Any?) {

        // Handles the sign-in outcome for the 401 branch: a signed-out result shows the general
        // failure message; otherwise the list is requested again, and another 401 adds to
        // tokenExpireRetryCount.
        if (!(resultStatus!! as MicrosoftAuthResponseModel).isLoggedIn) {
            (activity as BottomNavigationActivity).showFailureMessage(
                R.string.general_error_message
            )
        } else {
            getIncidentReportData()
        }
    }
    /**
     * Hides both the list and the warning while a request runs.
     */
    fun loading() {
        binding.swipeRefreshIncidentReport.visibility = View.GONE
        binding.tvIncidentReportWarningMsg.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }
    fun success(){
        dataFetchedOnce=true
            // if adapter.data is empty shows No incident Report on screen else load data into recyclerView
            if (adapter.itemCount < 1) {
                binding.tvIncidentReportWarningMsg.visibility = View.VISIBLE
                binding.swipeRefreshIncidentReport.visibility = View.GONE
            } else {
                dataFetchedOnce=true
                binding.tvIncidentReportWarningMsg.visibility = View.GONE
                binding.swipeRefreshIncidentReport.visibility = View.VISIBLE
            }
            binding.progressBar.visibility = View.GONE

    }
    /**
     * Puts the message in the warning view and hides the list and progress bar; used for request
     * errors and for a lost connection before the first load.
     */
    fun error(message:String) {
            binding.tvIncidentReportWarningMsg.text = message
            binding.swipeRefreshIncidentReport.visibility = View.GONE
            binding.tvIncidentReportWarningMsg.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
}
