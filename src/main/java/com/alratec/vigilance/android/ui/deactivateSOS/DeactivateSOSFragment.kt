/*
 * Runs the screen that turns off an active SOS alarm. It shows when the alarm was raised, collects
 * a reason in a dialog and posts a deactivation payload through the SOS view model. Once the
 * server accepts it, the screen requests the mobile config, stores the returned profile, updates
 * BottomNavigationActivity.isActiveSos and navigates back. A 401 from either request passes the
 * fragment as a ResultCallBack to MicrosoftClientApplication, and result() then repeats whichever
 * request currentApi names. Both observers share one retry counter.
 */
package com.alratec.vigilance.android.ui.deactivateSOS

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.remote.model.MobileConfigPostModel
import com.alratec.vigilance.android.databinding.FragmentDeactivateSosBinding
import com.alratec.vigilance.android.databinding.LayoutDeactivateReasonAlertBinding
import com.alratec.vigilance.android.ui.SOSAlert.SOSPostModel
import com.alratec.vigilance.android.ui.SOSAlert.SOSViewModel
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationViewModel
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.DateUtils
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeactivateSOSFragment : Hilt_DeactivateSOSFragment(), ResultCallBack {
    var description: String = ""

    private var _binding: FragmentDeactivateSosBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private val sosViewModel by viewModels<SOSViewModel>()
    private val bottomNavigationViewModel by viewModels<BottomNavigationViewModel>()
    /**
     * Holds the endpoint of the latest request so that result() can repeat it after
     * re-authentication.
     */
    private var currentApi: String? = null
    /**
     * The last deactivation payload, kept so the identical request can be sent again after a 401.
     */
    private var requestSosModel: SOSPostModel? = null
    /**
     * Counts consecutive 401 responses across both endpoints. A success or a non-401 error resets
     * it to zero.
     */
    private var tokenExpireRetryCount: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned before initialize() and the observers run, because both of them
        // touch views through it.
        _binding = FragmentDeactivateSosBinding.inflate(inflater, container, false)
        (activity as BottomNavigationActivity).hideToolBar()
        (activity as BottomNavigationActivity).findViewById<BottomNavigationView>(R.id.nav_view).visibility =
            View.GONE
        initialize()
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again each time the view is recreated.
        listenForIncomingData()

        return binding.root
    }

    private fun listenForIncomingData() {
        sosViewModel.saveSosResponse.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Clears the counter, so a later 401 gets a fresh set of three
                        // re-authentication attempts.
                        tokenExpireRetryCount = 0
                        resource.data?.let { resourceData ->
                            if (!resourceData.isError) {
                                // The deactivation is saved, and the config is now fetched so that
                                // the stored profile and the SOS flag match the server. The
                                // progress bar stays visible through this second request.
                                callSaveAndGetMobileConfigDetails()
                            } else {
                                binding.progressBar.visibility = View.GONE
                                binding.btnDeactivatealarm.isEnabled = true
                                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                            }
                        }
                    }
                    Status.ERROR -> {
                        // Expired token: re-authenticate up to three times before giving up
                        if (resource.code == 401) {
                            tokenExpireRetryCount += 1
                            // For example, the first three 401s leave the counter at 1, 2 and 3
                            // and each one re-authenticates. The fourth sets it to 4, shows the
                            // error and resets it to 0.
                            if (tokenExpireRetryCount <= 3) {
                                // The fragment is passed as the ResultCallBack, so the outcome is
                                // delivered to result().
                                MicrosoftClientApplication(requireContext(), this)
                            } else {
                                tokenExpireRetryCount = 0
                                Toast.makeText(activity, resource.message, Toast.LENGTH_SHORT).show()
                                binding.progressBar.visibility = View.GONE
                                binding.btnDeactivatealarm.isEnabled = true
                                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                            }
                        } else {
                            binding.progressBar.visibility = View.GONE
                            binding.btnDeactivatealarm.isEnabled = true
                            Toast.makeText(activity, resource.message, Toast.LENGTH_SHORT).show()
                            tokenExpireRetryCount = 0
                        }
                    }
                    // Only the SOS request shows the spinner on LOADING. The config observer
                    // ignores LOADING because the spinner is already visible by then.
                    Status.LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                }
            }
        }

        bottomNavigationViewModel.saveGetConfigResponse.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let { resourceData ->
                            resourceData.data?.let {
                                // The profile write and the flag update run on IO and are awaited.
                                // Navigation back happens on Main only after the stored profile
                                // and isActiveSos are both up to date.
                                CoroutineScope(Dispatchers.Main).launch {
                                    this@launch.async(Dispatchers.IO) {
                                        AppPreference.writeToSharedPreferences(
                                            AppConstants.AppDataKeyEnum.USERPROFILEDATA.toString(),
                                            Gson().toJson(resource.data.data)
                                        )
                                        // Takes the SOS state the server reported, rather than
                                        // assuming the alarm is now inactive.
                                        BottomNavigationActivity.isActiveSos = it.isActiveSOS
                                    }.await()
                                    requireActivity().onBackPressed()
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        // Applies the same three-attempt policy as the SOS observer and uses the
                        // same shared counter.
                        if (resource.code == 401) {
                            tokenExpireRetryCount += 1
                            if (tokenExpireRetryCount <= 3) {
                                MicrosoftClientApplication(requireContext(), this)
                            } else {
                                tokenExpireRetryCount = 0
                                Toast.makeText(activity, resource.message, Toast.LENGTH_SHORT).show()
                                binding.progressBar.visibility = View.GONE
                                binding.btnDeactivatealarm.isEnabled = true
                                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                            }
                        } else {
                            binding.progressBar.visibility = View.GONE
                            binding.btnDeactivatealarm.isEnabled = true
                            Toast.makeText(activity, resource.message, Toast.LENGTH_SHORT).show()
                            tokenExpireRetryCount = 0
                        }
                    }
                    Status.LOADING -> {}
                }
            }
        }
    }

    private fun activateSOSApiCall(it: SOSPostModel) {
        // currentApi must be set before the request starts, so that a 401 arriving later replays
        // this endpoint.
        currentApi = "mobile/SaveAssetMobileAppUserSosData"
        requestSosModel = it
        // The full URL is the configured base URL followed by the endpoint path. The tenant code
        // comes from resources.
        val url = getString(R.string.tmr3BaseUrl) + "mobile/SaveAssetMobileAppUserSosData"
        val tenantCode = resources.getString(R.string.code)
        sosViewModel.postSOSAlert(url, tenantCode, it)
    }

    /**
     * Also called from result() after re-authentication, so it rebuilds the request from
     * preferences each time.
     */
    private fun callSaveAndGetMobileConfigDetails() {
        currentApi = "mobile/SaveAndGetMobileConfigDetails"
        val url = getString(R.string.tmr3BaseUrl) + "mobile/SaveAndGetMobileConfigDetails"
        val tenantCode = requireContext().resources.getString(R.string.code)
        // Precondition: LOGIN_ID and NAME must already be stored, or the !! throws. A missing FCM
        // token becomes an empty deviceIdentifier.
        val requestObject = MobileConfigPostModel(
            loginId = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString())!!,
            deviceIdentifier = AppPreference.getStringValue("FCMToken") ?: "",
            firstName = "",
            lastName = "",
            name = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.NAME.toString())!!,
            gender = ""
        )
        bottomNavigationViewModel.saveAndGetMobileConfigDetails(url, tenantCode, requestObject)
    }

    private fun initialize() {
        // Requires a stored user profile; the !! throws if there is none.
        val data = AppPreference.getUserProfileData()!!
        // A null raised date becomes a single space before it reaches the formatter. If the
        // formatter returns null, the date view shows empty text.
        val date = if (data.sosRaisedDate != null) data.sosRaisedDate.toString() else " "
        binding.tvDate.text = if (date != "") DateUtils.getTimeWithServerTimeZoneSos(date) ?: "" else getString(R.string.data_unavailable)
        binding.btnDeactivatealarm.setOnClickListener {
            createReasonDialog()
        }
    }

    private fun createReasonDialog() {
        val dialogBinding = LayoutDeactivateReasonAlertBinding.inflate(LayoutInflater.from(requireActivity()))
        // The dialog is not cancelable, so only the Cancel and Deactivate buttons can close it.
        val dialog = AlertDialog.Builder(requireActivity(), R.style.dialog_style)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .create()
        dialog.show()

        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialogBinding.btnDeactivate.setOnClickListener {
            // When offline, the dialog stays open and only a toast is shown, so the user can
            // retry.
            if (BottomNavigationActivity.hasInternet) {
                // Checks rb1, then rb2, then rb3, and the first checked one wins. If none is
                // checked, the reason is an empty string.
                val radioButtonText = when {
                    dialogBinding.rb1.isChecked -> "Alarm raised in error"
                    dialogBinding.rb2.isChecked -> "Situation is better"
                    dialogBinding.rb3.isChecked -> "Other"
                    else -> ""
                }

                // Starts from the activity's current telemetry, marks it as a deactivation and
                // clears the SOS-alert flag.
                val data = (activity as BottomNavigationActivity).getTelemetryInfo()
                data.isdeactivate = true
                data.deactivatingreason = radioButtonText
                // An empty text box leaves the telemetry's existing description unchanged.
                if (dialogBinding.etDesc.text.toString().isNotEmpty()) {
                    data.description = dialogBinding.etDesc.text.toString()
                }
                data.issosalert = false

                // The button stays disabled until an error handler re-enables it. A successful
                // save and config fetch leave the screen instead.
                activateSOSApiCall(data)
                binding.progressBar.visibility = View.VISIBLE
                binding.btnDeactivatealarm.isEnabled = false
                dialog.dismiss()
            } else {
                Toast.makeText(requireActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the destroyed view.
        _binding = null
    }

    override fun result(resultStatus: Any?) {
        // Expects a non-null MicrosoftAuthResponseModel; any other value throws.
        val result = resultStatus!! as MicrosoftAuthResponseModel
        if (result.isLoggedIn) {
            // Repeats the request recorded in currentApi. A null or unrecognised value does
            // nothing. An SOS replay also does nothing if no payload has been stored yet.
            when (currentApi) {
                "mobile/SaveAssetMobileAppUserSosData" -> {
                    requestSosModel?.let {
                        activateSOSApiCall(it)
                    }
                }
                "mobile/SaveAndGetMobileConfigDetails" -> {
                    callSaveAndGetMobileConfigDetails()
                }
            }
        } else {
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
        }
    }

}
