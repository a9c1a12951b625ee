/*
 * Shows the details of one assignment, whose id comes from the navigation arguments, and lets the
 * user accept or decline it when the record is new. The activity's connectivity LiveData starts
 * the first fetch, and two view-model LiveData observers render the detail or the update result.
 * Both requests record their name in currentApi, so a 401 response can start a Microsoft re-login
 * whose callback, result(), repeats that same request, up to three times in a row. A successful
 * accept or decline opens a dialog that cannot be cancelled, and its OK button navigates home.
 * dataFetchedOnce, decisionMade, updateFlag and tokenExpireRetryCount are shared between the click
 * handlers, the observers and the re-login callback.
 */
package com.alratec.vigilance.android.ui.notifications

import android.app.AlertDialog
import android.os.Bundle
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.remote.model.notifications.ServiceRequestDetailRequestModel
import com.alratec.vigilance.android.data.remote.model.notifications.UpdateUsrAssignmentDetailRequestModel
import com.alratec.vigilance.android.databinding.FragmentServiceRequestBinding
import com.alratec.vigilance.android.databinding.LayoutUpdateUsrAcceptDialogBinding
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.DateUtils
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import com.alratec.vigilance.android.utils.formatDateByParser
import dagger.hilt.android.AndroidEntryPoint
import java.net.HttpURLConnection

// Developer notes:- This page is common for request and confirmation, based on found data;
@AndroidEntryPoint
class ServiceRequestFragment : Hilt_ServiceRequestFragment(), ResultCallBack {
    /**
     * Set in onCreateView and nulled in onDestroyView; the binding getter throws outside that
     * window, which is why result() checks _binding before touching views.
     */
    private var _binding: FragmentServiceRequestBinding? = null
    private val binding get() = _binding!!
    /**
     * Created through viewModels(), so the view model is scoped to this fragment and outlives view
     * recreation.
     */
    private val serviceRequestDetailViewModel: ServiceRequestDetailViewModel by viewModels()
    private val args: ServiceRequestFragmentArgs by navArgs()
    /**
     * Latest value received from the activity's connectivity LiveData.
     */
    private var connectivityState: Boolean = false
    /**
     * Becomes true only after a detail response has been rendered, and decides whether a
     * connectivity change refetches or only warns; it is reset in onCreateView, in onDestroyView
     * and at the start of every fetch.
     */
    private var dataFetchedOnce: Boolean = false

    /**
     * Holds "accepted" or "declined" for the confirmation text; it is lateinit, so reading it
     * before a button tap would throw.
     */
    private lateinit var decisionMade: String
    /**
     * The boolean decision sent with the update, kept so result() can resend the same decision
     * after a re-login.
     */
    private var updateFlag: Boolean = false
    /**
     * Name of the last endpoint called; result() compares it with the literal names to choose
     * which request to repeat.
     */
    private var currentApi: String? = null
    /**
     * Shared by both observers; counts consecutive 401 responses and is reset by any success or by
     * any error that is not a 401.
     */
    private var tokenExpireRetryCount = 0
    private lateinit var builder: AlertDialog
    private lateinit var dialogBinding: LayoutUpdateUsrAcceptDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LiveData gives its last value again to a new observer after recreation, so an earlier
        // update success calls createConfirmDialog(decisionMade) again, and restoring the value
        // here keeps that call from hitting an uninitialised lateinit.
        savedInstanceState?.getString("decisionMade")?.let { decisionMade = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard is needed because decisionMade stays uninitialised until the user taps approve
        // or reject.
        if (::decisionMade.isInitialized) outState.putString("decisionMade", decisionMade)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentServiceRequestBinding.inflate(inflater, container, false)
        // Cleared so the connectivity observer fetches again for this new view.
        dataFetchedOnce = false
        // Hiding FOOTER Navigation
        (activity as BottomNavigationActivity).findViewById<BottomNavigationView>(R.id.nav_view).visibility =
            View.GONE
        // Hiding Header
        (activity as BottomNavigationActivity).hideToolBar()
        // Hide Action Bar
        (activity as BottomNavigationActivity).actionBarInitialize(false)
        // No fetch is started here; the first request comes from the connectivity observer once it
        // reports a connection.
        listenConnectivityState()
        updateUI()

        binding.ivServiceRequestBackBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The dialog is built once per view and shown only by createConfirmDialog; onDestroyView
        // dismisses it.
        dialogBinding = LayoutUpdateUsrAcceptDialogBinding.inflate(LayoutInflater.from(requireActivity()))
        builder = AlertDialog.Builder(requireActivity(), R.style.dialog_style)
        .setView(dialogBinding.root)
        .setCancelable(false)
        .create()

        // Both decisionMade and updateFlag are set before the request, so the dialog text and any
        // resend after a re-login describe the same decision.
        binding.btnServiceRequestApprove.setOnClickListener {
            if (BottomNavigationActivity.hasInternet) {
                decisionMade = "accepted"
                updateFlag = true
                updateUsrAssignmentDetail(true)
            }
            else {
                Toast.makeText(requireActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                showLoading(false)
            }

        }
        // Same flow as approve, with updateFlag false; the view model receives false as the
        // decision.
        binding.btnServiceRequestReject.setOnClickListener {
            if (BottomNavigationActivity.hasInternet) {
                decisionMade = "declined"
                updateFlag = false
                updateUsrAssignmentDetail(false)
            }
            else {
                Toast.makeText(requireActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                showLoading(false)
            }
        }

        // Return the root view.
        return binding.root
    }

    private fun listenConnectivityState() {
       // LiveData delivers its current value when observed, so the first emission acts at once.
       // Connected and not yet fetched starts a fetch; disconnected and not yet fetched replaces
       // the content with the error view; disconnected after a fetch only shows a toast and keeps
       // the content. Connected after a fetch does nothing.
       BottomNavigationActivity.connectivityState.observe(viewLifecycleOwner) { isConnected ->
           isConnected?.let {
               connectivityState = it
               if (connectivityState && !dataFetchedOnce) {
                   binding.clBlank.visibility = View.GONE
                   // A fetch that failed leaves dataFetchedOnce false, so a later reconnect tries
                   // again.
                   getServiceRequestDetailApi(args.usrAssignmentDetailId)
               } else if (!connectivityState && !dataFetchedOnce) {
                   Toast.makeText(requireActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                   showLoading(false)
                   binding.clContent.visibility = View.GONE
                   binding.clBlank.visibility= View.VISIBLE
                   binding.tvError.text= getString(R.string.no_internet_connection)
                   binding.tvError .visibility= View.VISIBLE
               } else if(!connectivityState && dataFetchedOnce) {
                   showLoading(false)
                   Toast.makeText(requireActivity(),getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
               }
           }
       }
   }

    /**
     * Shows or hides the full-screen loading overlay.
     */
    private fun showLoading(boolean: Boolean){
        if (boolean){
            binding.clLoading.visibility = View.VISIBLE
        }
        else{
            binding.clLoading.visibility = View.GONE}
    }

    private fun updateUI() {
          // Renders the detail response; it is also fed again after each re-login.
          serviceRequestDetailViewModel.serviceRequestDetailResponse.observe(viewLifecycleOwner) { response ->
            response?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        // A success with no payload hides the progress bar and shows the error
                        // text instead of content.
                        if(it.data?.data != null) {
                            val serviceRequestDetailResponse = it.data.data
                            // isNew selects confirmation mode, with the approve/reject area and
                            // footer shown. Otherwise the screen is read-only and shows the status
                            // passed in the navigation arguments.
                            if(serviceRequestDetailResponse.isNew){
                                binding.tvServiceRequestScreenTitle.text = getString(R.string.service_request_confirmation)
                                binding.clRequestApproval.visibility = View.VISIBLE
                                binding.footer.visibility = View.VISIBLE
                                binding.tvServiceRequestAcceptanceStatus.visibility = View.GONE
                            } else {
                                binding.tvServiceRequestScreenTitle.text = getString(R.string.service_request)
                                binding.clRequestApproval.visibility = View.GONE
                                binding.footer.visibility = View.GONE
                                binding.tvServiceRequestAcceptanceStatus.visibility = View.VISIBLE
                                binding.tvServiceRequestAcceptanceStatus.text = args.requestStatus ?: "Received Null Value"
                                // The comparison ignores case: "rejected" or "ACCEPTED" get their
                                // status colours, while any other value keeps the layout's default
                                // colours.
                                if(args.requestStatus.equals("Rejected",true)) {
                                    binding.tvServiceRequestAcceptanceStatus.setTextColor(resources.getColor(R.color.status_rejected, null))
                                    binding.tvServiceRequestAcceptanceStatus.setBackgroundColor(resources.getColor(R.color.service_request_rejected, null))
                                } else if (args.requestStatus.equals("Accepted",true)){
                                    binding.tvServiceRequestAcceptanceStatus.setTextColor(resources.getColor(R.color.status_accepted, null))
                                    binding.tvServiceRequestAcceptanceStatus.setBackgroundColor(resources.getColor(R.color.service_request_accepted, null))
                                }
                            }
                            binding.tvServiceRequestTitle.text = serviceRequestDetailResponse.serviceTypeName ?: "-"
                            binding.tvServiceRequestRequestedOn.text =
                                buildString {
                                    append("Requested on ")
                                    // A missing create date is replaced by "-" before formatting;
                                    // the other text fields also fall back to "-".
                                    append(formatDateByParser(serviceRequestDetailResponse.createDate ?: "-"))}
                            binding.tvServiceRequestClientName.text = serviceRequestDetailResponse.client ?: "-"
                            binding.tvServiceRequestPrimaryLocation.text = serviceRequestDetailResponse.location ?: "-"
                            binding.tvServiceRequestStartDate.text = DateUtils.dateToUTCStringDateOnly(serviceRequestDetailResponse.startDate ?: "-")
                            binding.tvServiceRequestEndDate.text = DateUtils.dateToUTCStringDateOnly(serviceRequestDetailResponse.endDate ?: "-")
                            binding.tvServiceRequestRegion.text = serviceRequestDetailResponse.region ?: "-"
                            binding.tvServiceRequestDirector.text = serviceRequestDetailResponse.requestDirectorName ?: "-"
                            binding.tvServiceRequestOM.text = serviceRequestDetailResponse.om ?: "-"
                            binding.tvServiceRequestRequestedBy.text = serviceRequestDetailResponse.requestBy ?: "-"
                            binding.tvServiceRequestServiceDesc.text = serviceRequestDetailResponse.description ?: "-"
                            // Called after the description text is set, so the layout listener
                            // measures the new text.
                            setUpExpandableText()
                            // Marks the data as shown, so a later loss of connection keeps this
                            // content.
                            dataFetchedOnce = true
                            showLoading(false)
                        } else {
                            binding.pbServiceRequest.visibility= View.GONE
                            binding.tvError.visibility= View.VISIBLE
                        }
                        // Any success ends the current run of 401 retries.
                        tokenExpireRetryCount = 0
                    }

                    Status.ERROR -> {
                        val code = it.code
                        // On a 401, attempts 1 to 3 start a re-login, with this fragment as the
                        // callback. The fourth 401 in a row shows the error, resets the counter to
                        // 0 and reports a general failure through the activity.
                        if (code != null && code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            tokenExpireRetryCount += 1
                            if (tokenExpireRetryCount <= 3) {
                                showLoading(true)
                                MicrosoftClientApplication(
                                    requireContext(),
                                    this@ServiceRequestFragment
                                )
                            } else {
                                showLoading(false)
                                binding.pbServiceRequest.visibility= View.GONE
                                binding.tvError.visibility= View.VISIBLE
                                tokenExpireRetryCount = 0
                                val message = it.message
                                if (message != null) {
                                    Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
                                }
                                (activity as BottomNavigationActivity).showFailureMessage(
                                    R.string.general_error_message
                                )
                            }
                        } else {
                            // Other errors show the error view and message, and reset the retry
                            // counter.
                            showLoading(false)
                            binding.pbServiceRequest.visibility= View.GONE
                            binding.tvError.visibility= View.VISIBLE
                            tokenExpireRetryCount = 0
                            val message = it.message
                            if (message != null) {
                                Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                    Status.LOADING -> {
                        showLoading(true)
                    }
                }
            }
        }

        // Handles the accept/decline update; its 401 handling uses the same counter and three-try
        // limit as the detail observer.
        serviceRequestDetailViewModel.updateUsrAssignemntDetailResponse.observe(viewLifecycleOwner) { response ->
            response?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        if(it.data != null){
                            // decisionMade was set by the button tap that started this request, or
                            // restored from saved state.
                            createConfirmDialog(decisionMade)
                        } else {
                            Toast.makeText(requireActivity(), "No Data Found", Toast.LENGTH_SHORT).show()
                            // An empty update response ends the flow with a toast and no dialog.
                            tokenExpireRetryCount= 0
                            showLoading(false)
                        }
                    }
                    Status.ERROR -> {
                        val code = it.code
                        if (code != null && code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            tokenExpireRetryCount += 1
                            if (tokenExpireRetryCount <= 3) {
                                showLoading(true)
                                MicrosoftClientApplication(
                                    requireContext(),
                                    this@ServiceRequestFragment
                                )
                            } else {
                                showLoading(false)
                                tokenExpireRetryCount = 0
                                val message = it.message
                                if (message != null) {
                                    Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
                                }
                                (activity as BottomNavigationActivity).showFailureMessage(
                                    R.string.general_error_message
                                )

                            }
                        } else {
                            showLoading(false)
                            val message = it.message
                            if (message != null) {
                                Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
                            }
                            tokenExpireRetryCount = 0

                        }
                    }

                    Status.LOADING -> {
                        showLoading(true)
                    }
                }
            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed before the binding is released, so the dialog does not stay on screen for a
        // view that no longer exists.
        builder.dismiss()
        dataFetchedOnce = false
        serviceRequestDetailViewModel.stopCall()
        // Nulled last, because the steps above may still use the view.
        _binding = null
    }

    private fun createConfirmDialog(decision: String) {
        // For example, decision "accepted" gives the text "You have accepted the service request."
        dialogBinding.dialogDesc.text = "You have $decision the service request."
        showLoading(false)
        builder.show()
        // The listener is set again on every show and replaces the previous one; OK closes the
        // dialog and leaves for the home destination.
        dialogBinding.btnOk.setOnClickListener {
            builder.dismiss()
            val action = ServiceRequestFragmentDirections.actionServiceRequestFragmentToNavigationHome()
            findNavController().navigate(action)
        }
    }


    /**
     * Starts the detail request for the given assignment id; the result arrives through the first
     * observer in updateUI.
     */
    private fun getServiceRequestDetailApi(usrAssignmentDetailId: Int) {
        // Stays false until this request succeeds, so a reconnect during a failure refetches.
        dataFetchedOnce = false
        showLoading(true)
        // Recorded so that result() repeats this request after a re-login.
        currentApi = "ViewUsrAssignmentDetail"
        // The endpoint name is appended to the base URL string resource.
        val url = getString(R.string.usrServerBaseUrl) + "ViewUsrAssignmentDetail"
        val code = requireContext().resources.getString(R.string.code)
        // Arguments in order: an empty string, the agent id, the vendor id, the login id (empty if
        // none is stored) and the assignment id.
        val requestModel = ServiceRequestDetailRequestModel(
            "",
            AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString()),
            AppPreference.getIntValue(AppConstants.AppDataKeyEnum.VENDOR_ID.toString()),
            AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString()) ?: "" ,
            usrAssignmentDetailId
        )
        serviceRequestDetailViewModel.getUsrAssignmentDetail(url, code, requestModel)
    }

    /**
     * Sends the accept (true) or decline (false) decision for the assignment id from the
     * navigation arguments.
     */
    private fun updateUsrAssignmentDetail(decision: Boolean) {
        showLoading(true)
        // Recorded so that a 401 followed by a re-login repeats the update with updateFlag.
        currentApi = "UpdateUsrAcceptAssignmentDetail"
        val url = getString(R.string.usrServerBaseUrl) + "UpdateUsrAcceptAssignmentDetail"
        val code = requireContext().resources.getString(R.string.code)
        val requestModel = UpdateUsrAssignmentDetailRequestModel(
            args.usrAssignmentDetailId,
            decision,
            AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString()) ?: "" ,
        )
        serviceRequestDetailViewModel.updateUsrAssignmentDetail(url, code, requestModel)

    }

    private fun setUpExpandableText() {
        // Sets the overshoot motion used when the description expands or collapses.
        binding.tvServiceRequestServiceDesc.interpolator = OvershootInterpolator()

        // The label is set from the state before toggle(): an expanded view shows the expand label
        // because it is about to collapse.
        binding.tvServiceRequestServiceDescViewMore.setOnClickListener {
            // Toggle text

            if (binding.tvServiceRequestServiceDesc.isExpanded) {
                binding.tvServiceRequestServiceDescViewMore.text = getString(R.string.expand)
            } else {
                binding.tvServiceRequestServiceDescViewMore.text = getString(R.string.collapse)
            }
            binding.tvServiceRequestServiceDesc.toggle()
        }

        // Check if TextView content is Ellipsize
        binding.tvServiceRequestServiceDesc.viewTreeObserver.addOnGlobalLayoutListener(
            object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    checkEllipsize(this)
                }
            })
    }

    private fun checkEllipsize(listener: ViewTreeObserver.OnGlobalLayoutListener) {
        // The layout is null until the view has been laid out; in that case the button's
        // visibility is not changed.
        val layout: Layout? = binding.tvServiceRequestServiceDesc.getLayout()
        if (layout != null) {
            val lines: Int = layout.lineCount
            if (lines > 0) {
                // Only the last visible line is checked: an ellipsis there means the text was cut,
                // so "view more" is shown; otherwise the button is hidden.
                val ellipsisCount: Int = layout.getEllipsisCount(lines - 1)
                if (ellipsisCount > 0) {
                    binding.tvServiceRequestServiceDescViewMore.visibility = View.VISIBLE
                } else {
                    binding.tvServiceRequestServiceDescViewMore.visibility = View.GONE
                }
            }
        }
        // Removed in every case, so the check runs once for each call to setUpExpandableText.
        binding.tvServiceRequestServiceDesc.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    /**
     * Callback from MicrosoftClientApplication after a re-login attempt.
     */
    override fun result(resultStatus: Any?) {
        // The re-login can finish after the view is destroyed; the method then returns without
        // touching any view.
        if (_binding == null) return
        // Assumes a non-null MicrosoftAuthResponseModel; a successful login repeats the request
        // named in currentApi, and a failed one reports a general error.
        if((resultStatus!! as MicrosoftAuthResponseModel).isLoggedIn) {
            if( currentApi == "ViewUsrAssignmentDetail"){
                getServiceRequestDetailApi(args.usrAssignmentDetailId)
            } else if(currentApi =="UpdateUsrAcceptAssignmentDetail") {
                // Sends updateFlag again, so the repeated update carries the decision the user
                // chose.
                updateUsrAssignmentDetail(updateFlag)
            }
        } else {
            (activity as BottomNavigationActivity).showFailureMessage(
                R.string.general_error_message
            )
        }
    }



}
