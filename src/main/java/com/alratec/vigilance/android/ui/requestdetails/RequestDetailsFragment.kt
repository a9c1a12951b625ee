/*
 * Shows the details of one assignment request, fetched by the id passed in through navigation
 * arguments. Connectivity updates from the bottom-navigation activity start the fetch, and the
 * view model's response is rendered into labeled fields. A 401 response triggers Microsoft
 * re-authentication, and this fragment receives the outcome through its result callback, which
 * fetches again. The dataFetchedOnce and tokenExpireRetryCount flags link these paths. They decide
 * when a connectivity change should fetch and when repeated 401s stop retrying.
 */
package com.alratec.vigilance.android.ui.requestdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.remote.model.locationdetails.LocationDetailsRequestModel
import com.alratec.vigilance.android.databinding.FragmentRequestDetailsBinding
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.locationDetails.LocationDetailsViewModel
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.DateUtils
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements ResultCallBack so that MicrosoftClientApplication can report the re-authentication
 * outcome back to this fragment through result().
 */
@AndroidEntryPoint
class RequestDetailsFragment : Hilt_RequestDetailsFragment(), ResultCallBack {

    // View Binding
    private var _binding: FragmentRequestDetailsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, because onDestroyView sets the backing
     * field to null. Any access outside that window throws.
     */
    private val binding get() = _binding!!

    // Connectivity States
    private var connectivityState: Boolean = false

    // Flags
    private var dataFetchedOnce: Boolean = false
    /**
     * Counts consecutive 401 responses. It goes back to zero on success, on any non-401 error, and
     * when the retry limit is passed.
     */
    private var tokenExpireRetryCount: Int = 0

    // View Models
    private val locationDetailsViewModel by viewModels<LocationDetailsViewModel>()

    // Navigation Args
    private val args: RequestDetailsFragmentArgs by navArgs()

    /**
     * Both observers are registered here with viewLifecycleOwner, so they stop when the view is
     * destroyed and are registered again when the view is recreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        _binding = FragmentRequestDetailsBinding.inflate(inflater, container, false)

        // Cleared so that the first connectivity value seen by the new view triggers a fetch, or
        // shows the offline message.
        dataFetchedOnce = false

        // Listening for connectivity state changes
        listenConnectivityState()

        setUi()

        binding.etvRequestDetailsDescription.setInterpolator(OvershootInterpolator())

        // The label is chosen from the state before toggling. An expanded description shows the
        // expand text because the toggle is about to collapse it, and the reverse holds too.
        binding.tvRequestDetailsViewMore.setOnClickListener {
            if (binding.etvRequestDetailsDescription.isExpanded) {
                binding.tvRequestDetailsViewMore.text = getString(R.string.expand)
            } else {
                binding.tvRequestDetailsViewMore.text = getString(R.string.collapse)
            }
            binding.etvRequestDetailsDescription.toggle()
        }

        /* Back Btn */
        binding.btnRequestDetailsBack.setOnClickListener {

            // Delegates to the activity's back handling instead of navigating directly.
            requireActivity().onBackPressed()
        }

        return binding.root
    }

    /**
     * Listening for connectivity state changes
     */
    private fun listenConnectivityState() {
        // The three branches are: online and not yet loaded fetches; offline and not yet loaded
        // shows the offline error in place of content; offline after a successful load only shows
        // a toast and keeps the displayed data.
        BottomNavigationActivity.connectivityState.observe(viewLifecycleOwner) {

            it?.apply {
                connectivityState = it

                // The fetch runs each time an online value arrives before the first success, so
                // repeated online emissions during a pending request start further requests.
                if (connectivityState && !dataFetchedOnce) {
                    binding.tvRequestDetailsError.visibility = View.GONE
                    callLocationDetailsApi()
                } else if (!connectivityState && !dataFetchedOnce){
                    binding.tvRequestDetailsError.text = getString(R.string.no_internet_connection)
                    binding.tvRequestDetailsError.visibility = View.VISIBLE
                    Toast.makeText(requireActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                    binding.progressBar.visibility = View.GONE
                } else if (!connectivityState) {
                    Toast.makeText(requireActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Setting up observers
     */
    private fun setUi() {
        // Maps each resource status to one of the three screen states: loading, success or error.
        locationDetailsViewModel.locationDetailsResponse.observe(viewLifecycleOwner) { resource ->

            resource?.let {
                when (resource.status) {
                    Status.SUCCESS -> {

                        // A SUCCESS without data is shown as an error through this fragment's own
                        // error(String), which takes precedence over Kotlin's top-level error.
                        resource.data?.let { locationDetailsResponseModel ->

                            tokenExpireRetryCount = 0

                            locationDetailsResponseModel.data.run {

                                // Each field falls back to "-" when its value is null or blank, so
                                // no label keeps text from an earlier response.
                                if (!serviceTypeName.isNullOrBlank()) {
                                    binding.tvRequestDetailsService.text = serviceTypeName
                                } else {
                                    binding.tvRequestDetailsService.text = "-"
                                }

                                if (!description.isNullOrBlank()) {
                                    binding.etvRequestDetailsDescription.text = description
                                    // A new listener is added for each successful response with a
                                    // description. Each listener removes itself in checkEllipsize
                                    // after its first layout pass.
                                    binding.etvRequestDetailsDescription.viewTreeObserver
                                        .addOnGlobalLayoutListener(object :
                                            ViewTreeObserver.OnGlobalLayoutListener {
                                            override fun onGlobalLayout() {
                                                checkEllipsize(this)
                                            }
                                        })

                                    // Hides the button for short text straight away.
                                    // checkEllipsize can still make it visible again once layout
                                    // shows that the last line is ellipsized.
                                    if (description.length < 25)
                                        binding.tvRequestDetailsViewMore.visibility = View.GONE
                                } else {
                                    binding.etvRequestDetailsDescription.text = "-"
                                }

                                if (!region.isNullOrBlank()) {
                                    binding.tvRequestDetailsRegionDescription.text = region
                                } else {
                                    binding.tvRequestDetailsRegionDescription.text = "-"
                                }

                                if (!office.isNullOrBlank()) {
                                    binding.tvRequestDetailsOfficeDescription.text = office
                                } else {
                                    binding.tvRequestDetailsOfficeDescription.text = "-"
                                }

                                if (!requestDirectorName.isNullOrBlank()) {
                                    binding.tvRequestDetailsDirectorDescription.text = requestDirectorName
                                } else {
                                    binding.tvRequestDetailsDirectorDescription.text = "-"
                                }

                                if (!client.isNullOrBlank()) {
                                    binding.tvRequestDetailsClientDescription.text = client
                                } else {
                                    binding.tvRequestDetailsClientDescription.text = "-"
                                }

                                if (!timeZone.isNullOrBlank()) {
                                    binding.tvRequestDetailsTimeZoneDescription.text = timeZone
                                } else {
                                    binding.tvRequestDetailsTimeZoneDescription.text = "-"
                                }

                                if (!om.isNullOrBlank()) {
                                    binding.tvRequestDetailsOpManagerDescription.text = om
                                } else {
                                    binding.tvRequestDetailsOpManagerDescription.text = "-"
                                }

                                // The dates are only null-checked. Formatting is left to
                                // DateUtils.dateToUTCString2.
                                if (startDate != null) {
                                    binding.tvRequestDetailsStartDateDescription.text =
                                        DateUtils.dateToUTCString2(startDate)
                                } else {
                                    binding.tvRequestDetailsStartDateDescription.text ="-"
                                }

                                if (endDate != null) {
                                    binding.tvRequestDetailsEndDateDescription.text =
                                        DateUtils.dateToUTCString2(endDate)
                                } else {
                                    binding.tvRequestDetailsEndDateDescription.text ="-"
                                }
                                // Called only after every field is filled, so the scroll view
                                // never appears half-populated.
                                success()
                            }


                        } ?: error("No Data Found")
                    }
                    Status.ERROR -> {

                        // 401: token expired, retry after re-authenticating up to 3 times
                        if (it.code == 401) {

                            // With the limit of 3, responses one to three each start
                            // re-authentication, while the fourth consecutive 401 resets the count
                            // and shows the error.
                            tokenExpireRetryCount = tokenExpireRetryCount + 1

                            if (tokenExpireRetryCount <= 3) {
                                // Shows the spinner while re-authentication runs. The outcome
                                // arrives later in result().
                                loading()
                                MicrosoftClientApplication(requireContext(), this)
                            } else {
                                // Reset so that a later request gets a fresh set of three retries.
                                tokenExpireRetryCount = 0
                                it.message?.let { message -> error(message) }
                                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                            }

                        } else {
                            // Non-401 errors are shown once, with no retry.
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

    /**
     * Call location details api
     */
    private fun callLocationDetailsApi() {

        // Cleared before each request, so only a later success() marks the data as loaded.
        dataFetchedOnce = false

        val url = getString(R.string.usrServerBaseUrl) + "ViewUsrAssignmentDetail"
        val appCode = requireContext().resources.getString(R.string.code)
        // The agent and vendor ids come from stored preferences, and the assignment detail id
        // comes from the navigation argument.
        locationDetailsViewModel.getLocationDetails(
            url = url,
            code = appCode,
            LocationDetailsRequestModel(
                alratecAgentId = AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString()),
                serviceCode = "",
                usrAssignmentDetailId = args.usrAssignmentDetailId.toString(),
                vendorId = AppPreference.getIntValue(AppConstants.AppDataKeyEnum.VENDOR_ID.toString())
            )
        )
    }

    /**
     * Runs after MicrosoftClientApplication finishes. The status must be a non-null
     * MicrosoftAuthResponseModel, or the cast throws.
     */
    override fun result(resultStatus: Any?) {
        // A successful login repeats the same request, and its response comes back through the
        // same observer and the same retry counter.
        if ((resultStatus!! as MicrosoftAuthResponseModel).isLoggedIn) {
            callLocationDetailsApi()
        } else {
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
        }
    }

    /**
     * Hides both content and error text, so that only the progress bar is visible.
     */
    private fun loading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.tvRequestDetailsError.visibility = View.GONE
        binding.scrollViewRequestDetails.visibility = View.GONE
    }

    /**
     * The only place that sets dataFetchedOnce to true, which makes later offline events show just
     * a toast.
     */
    private fun success() {
        dataFetchedOnce = true
        binding.scrollViewRequestDetails.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.tvRequestDetailsError.visibility = View.GONE
    }

    /**
     * Replaces the content with the message and hides the spinner.
     */
    private fun error(error: String) {
        binding.scrollViewRequestDetails.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.tvRequestDetailsError.visibility = View.VISIBLE
        binding.tvRequestDetailsError.text = error
    }

    /**
     * To check if etv is ellipsized or not then check and set visibility of the view-more button
     */
    private fun checkEllipsize(listener: ViewTreeObserver.OnGlobalLayoutListener) {
        // layout can be null until the view has been laid out. In that case the button visibility
        // stays as it was, but the listener is still removed.
        val layout = binding.etvRequestDetailsDescription.layout
        if (layout != null) {
            val lines: Int = layout.lineCount
            if (lines > 0) {
                // A non-zero ellipsis count on the last visible line means the text was cut off,
                // so the view-more button is needed.
                if (layout.getEllipsisCount(lines - 1) > 0) {
                    //Have more lines...show the view more button
                    binding.tvRequestDetailsViewMore.visibility = View.VISIBLE
                } else{
                    binding.tvRequestDetailsViewMore.visibility = View.GONE
                }
            }
        }
        // The listener removes itself after its first call. It is added when the API text is set,
        // so that first layout holds the API text.
        binding.etvRequestDetailsDescription.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    /**
     * Resets the flag so that a recreated view fetches again rather than assuming data is shown.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        dataFetchedOnce = false

        // Stops the view model's pending call, so a late response is not delivered against a view
        // that no longer exists.
        locationDetailsViewModel.stopCall()
        // Clears the reference so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }
}
