/*
 * Shows one incident report fetched from the server by the id passed in navigation arguments, and
 * links to the edit, attachments and history screens. On view creation it deletes cached
 * attachment files and clears several shared AppCache collections. It then observes the activity's
 * connectivity LiveData, which starts the fetch through the view model while nothing has been
 * loaded yet. The view model's response LiveData drives the UI: success fills the fields and the
 * shared attachment list, a 401 restarts sign-in up to three times through the ResultCallBack, and
 * other errors show their message.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportListRequestModel
import com.alratec.vigilance.android.databinding.FragmentViewIncidentReportDetailBinding
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import com.alratec.vigilance.android.utils.getDateWithServerTimeUtc
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat

@AndroidEntryPoint
class ViewIncidentReportDetailFragment : Hilt_ViewIncidentReportDetailFragment(), ResultCallBack {

    private var _binding: FragmentViewIncidentReportDetailBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!
    /**
     * Set to true only in success(); while it is false, an online connectivity value triggers a
     * fetch.
     */
    private var dataFetchedOnce = false
    private var connectivityState = false
    private val incidentReportViewModel: AddIncidentReportViewModel by viewModels()
    private val args: ViewIncidentReportDetailFragmentArgs by navArgs()
    /**
     * These hold the AppCache collections themselves, so clearing them below empties the cache
     * shared with other screens.
     */
    private var editIncident = AppCache.editIncidentMap
    private val viewAttachmentList = AppCache.viewAttachmentList
    private val attachmentList = AppCache.attachmentList
    private var locationMap = AppCache.locationMap
    private var incidentCategoryMap = AppCache.incidentCategoryList
    private var dataFetchedOnceMap = AppCache.dataFetchedOnce
    /**
     * Counts consecutive 401 responses; it is reset on success, on a non-401 error, or after
     * giving up.
     */
    private var tokenExpireRetryCount = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentViewIncidentReportDetailBinding.inflate(inflater, container, false)
        loading()
        // Files are deleted before attachmentList is cleared, since the file names come from that
        // list.
        for (attachment in attachmentList) {
            requireActivity().deleteFile(attachment.fileName)
        }
        (activity as BottomNavigationActivity).deleteDir(requireActivity().externalCacheDir)
        attachmentList.clear()
        editIncident.clear()
        viewAttachmentList.clear()
        locationMap.clear()
        dataFetchedOnceMap.clear()
        // Reset so the next online connectivity value fetches the report again.
        dataFetchedOnce = false
        listenConnectivityState()
        setViewIncidentReportUi()
        binding.btnEditIncidentReport.setOnClickListener {
            dataFetchedOnce = false
            findNavController().navigate(
                ViewIncidentReportDetailFragmentDirections.actionViewIncidentReportDetailFragmentToEditIncidentReportFragment(
                    args.usrIncidentDetailId
                )
            )
        }
        binding.tvAttachments.setOnClickListener {
            dataFetchedOnce = false
            findNavController().navigate(
                ViewIncidentReportDetailFragmentDirections.actionViewIncidentReportDetailFragmentToDocumentsFragment(
                    "Attachments"
                )
            )
        }
        // The report code passed here is whatever tvIncidentReportId currently shows, which is
        // empty until a fetch succeeds.
        binding.root.findViewById<View>(R.id.tvHistory).setOnClickListener {
            dataFetchedOnce = false
            findNavController().navigate(
                ViewIncidentReportDetailFragmentDirections.actionViewIncidentReportDetailFragmentToIncidentReportHistoryFragment(
                    binding.tvIncidentReportId.text.toString(),
                    args.usrIncidentDetailId
                )
            )
        }
        binding.btnIncidentReportBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        return binding.root
    }

    private fun listenConnectivityState() {
        // Null values are ignored. Online with nothing loaded fetches; offline with nothing loaded
        // shows the error panel plus a toast; offline after a load only shows a toast and keeps
        // the displayed data.
        BottomNavigationActivity.connectivityState.observe(viewLifecycleOwner) {
            if (it != null) {
                connectivityState = it
                if (connectivityState && !dataFetchedOnce) {
                    callViewIncidentReportApi()
                } else if (!connectivityState && !dataFetchedOnce) {
                    error(getString(R.string.no_internet_connection))
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (!connectivityState)
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }
    }

    private fun callViewIncidentReportApi() {
        dataFetchedOnce = false
        // The endpoint name is appended directly to the base URL string resource, so the resource
        // must already end with the path separator.
        val baseUrl = getString(R.string.usrServerBaseUrl)
        val path = "GetUsrIncidentDetailsByID"
        val finalBaseUrl = baseUrl + path
        val code = requireContext().resources.getString(R.string.code)
        incidentReportViewModel.getViewIncidentReportData(
            finalBaseUrl,
            code,
            IncidentReportListRequestModel(args.usrIncidentDetailId)
        )
    }

    /**
     * Html.fromHtml with a flags argument needs API 24.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun setViewIncidentReportUi() {
        incidentReportViewModel.viewIncidentReportResponse.observe(viewLifecycleOwner) {
            it?.let { it ->
                when (it.status) {
                    Status.SUCCESS -> {
                        tokenExpireRetryCount = 0
                        // The outer data is a response wrapper; its own data field holds the
                        // report fields.
                        it.data?.let {
                            val data = it.data
                            // Cleared before refilling so a repeated success does not duplicate
                            // attachments.
                            viewAttachmentList.clear()
                            binding.tvIncidentReportId.text = data.reportCode
                            binding.tvIncidentReportTitle.text = data.categoryCode
                            // incidentDate is asserted non-null; a null value throws here.
                            binding.tvIncidentReportDateAndTime.text =
                                getDateWithServerTimeUtc(data.incidentDate!!)
                            binding.tvNameOfReportingAgentValue.text = data.reportingBy
                            // Null or blank fields show "-" instead.
                            if (!data.mapLocation.isNullOrBlank()) {
                                binding.tvIncidentLocationValue.text = data.mapLocation
                            } else binding.tvIncidentLocationValue.text = "-"

                            // Narrative and site are rendered as HTML; the ?: "-" fallback cannot
                            // apply because the value was already checked non-blank.
                            if (!data.narrative.isNullOrBlank()) {
                                binding.tvIncidentNarrativeValue.text =
                                    Html.fromHtml(
                                        data.narrative ?: "-",
                                        Html.FROM_HTML_MODE_LEGACY
                                    )
                            } else binding.tvIncidentNarrativeValue.text = "-"
                            if (!data.site.isNullOrBlank()) {
                                binding.tvIncidentSiteValue.text =
                                    Html.fromHtml(
                                        data.site ?: "-",
                                        Html.FROM_HTML_MODE_LEGACY
                                    )
                            } else binding.tvIncidentSiteValue.text = "-"
                            if (!data.description.isNullOrBlank()) {
                                binding.tvDescOfAttachmentsValue.text = data.description
                            } else binding.tvDescOfAttachmentsValue.text = "-"

                            // Null entries in documents are skipped.
                            data.documents.forEach { document ->
                                document?.let { viewAttachmentList.add(it) }
                            }

                            // The pattern has no zone, so the date is read in the device's default
                            // time zone and stored as epoch milliseconds for other screens.
                            // parse(String) ignores text after the seconds, such as fractions, but
                            // throws if the text ends early.
                            AppCache.incidentDateMap["INCIDENT_DATE"] =
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(
                                    data.incidentDate
                                ).time
                            // If a cached category's refCode equals the category code, its
                            // description replaces the code in the title; when several match, the
                            // last one wins.
                            incidentCategoryMap["INCIDENT_CATEGORY"]?.forEach {
                                if (it.refCode == data.categoryCode) {
                                    binding.tvIncidentReportTitle.text = it.description
                                }
                            }
                            success()
                        } ?: error("ERROR : No Data Found")
                    }
                    // A 401 builds a MicrosoftClientApplication with this fragment as the
                    // callback, and result() then refetches. Attempts 1 to 3 retry; the fourth
                    // consecutive 401 resets the counter and shows both the error panel and a
                    // failure message.
                    Status.ERROR -> {
                        if (it.code == 401) {
                            tokenExpireRetryCount++
                            if (tokenExpireRetryCount <= 3) {
                                loading()
                                MicrosoftClientApplication(
                                    requireContext(),
                                    this
                                )
                            } else {
                                tokenExpireRetryCount = 0
                                it.message?.let { message -> error(message) }
                                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                            }
                        } else {
                            // Other errors show the message only if one is present, so a null
                            // message leaves the spinner visible.
                            it.message?.let { message -> error(message) }
                            tokenExpireRetryCount = 0
                        }
                    }
                    Status.LOADING -> {
                        loading()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the view model's work so no response arrives after the binding is released.
        incidentReportViewModel.stopCall()
        incidentReportViewModel.stopViewIncidentJob()
        dataFetchedOnce = false
        _binding = null
    }

    override fun result(resultStatus: Any?) {
        // The callback value is asserted non-null and cast, so a different type or null throws.
        val authResponse = resultStatus!! as MicrosoftAuthResponseModel
        // A failed sign-in only shows a failure message; a successful one fetches the report
        // again.
        if (!authResponse.isLoggedIn) {
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
        } else {
            callViewIncidentReportApi()
        }
    }

    /**
     * Shows the spinner only; the content and error panels keep their current visibility.
     */
    fun loading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
    }

    fun success() {
        // Marks the data as loaded, so later online connectivity values do not refetch it.
        dataFetchedOnce = true
        binding.constraintLayout4.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.tvIncidentReportError.visibility = View.GONE
    }

    /**
     * Hides the content and spinner and shows the given message in the error panel.
     */
    fun error(message: String) {
        binding.constraintLayout4.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.tvIncidentReportError.visibility = View.VISIBLE
        binding.tvIncidentReportError.text = message
    }
}
