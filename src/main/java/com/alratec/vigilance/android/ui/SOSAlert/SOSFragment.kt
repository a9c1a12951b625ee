/*
 * Shows the SOS countdown screen with a pulsing ring animation, then sends an SOS alert and
 * refreshes the user's mobile config before moving to the deactivate-SOS screen. onCreateView
 * starts a six-second timer and the pulse. When the timer finishes and the device is online, the
 * fragment attaches its observers and posts the SOS. A successful save triggers the config
 * request, and a successful config response stores the profile and then navigates. Both requests
 * share currentApi and tokenExpireRetryCount: a 401 starts a token refresh, and result() then
 * replays whichever request currentApi names.
 */
package com.alratec.vigilance.android.ui.SOSAlert

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.remote.model.MobileConfigPostModel
import com.alratec.vigilance.android.databinding.FragmentSosBinding
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationViewModel
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements ResultCallBack so the token refresh started on a 401 reports back through result().
 */
@AndroidEntryPoint
class SOSFragment : Hilt_SOSFragment(), ResultCallBack {

    private val sosViewModel: SOSViewModel by viewModels()
    private val bottomNavigationViewModel by viewModels<BottomNavigationViewModel>()
    /**
     * Assigned in countDownTimer, which onCreateView calls, and cancelled in onDestroy.
     */
    private lateinit var timer: CountDownTimer

    private var _binding: FragmentSosBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Shared by both observers: each 401 increments it, and any success, non-401 error or
     * exhausted retry puts it back to 0.
     */
    private var tokenExpireRetryCount = 0

    /**
     * Holds the path of the last request sent, so result() knows which call to repeat after a
     * token refresh.
     */
    private var currentApi: String? = null
    private var handlerAnimation: Handler = Handler(Looper.getMainLooper())
    /**
     * Grows each ring to twice its size while fading it out, over 9, 6 and 3 seconds, so the rings
     * finish one after another. Each end action puts its ring back to half scale and half opacity.
     */
    private val runnableAnim = Runnable {
        binding.imgEmit1.visibility = View.VISIBLE
        binding.imgEmit2.visibility = View.VISIBLE
        binding.imgEmit3.visibility = View.VISIBLE

        binding.imgEmit1.animate()?.apply {
            scaleX(2f)
            scaleY(2f)
            alpha(0f)
            duration = 9000
            withEndAction {
                binding.imgEmit1.scaleX = 0.5f
                binding.imgEmit1.scaleY = 0.5f
                binding.imgEmit1.alpha = 0.5f
            }
        }
        binding.imgEmit2.animate()?.apply {
            scaleX(2f)
            scaleY(2f)
            alpha(0f)
            duration = 6000
            withEndAction {
                binding.imgEmit2.scaleX = 0.5f
                binding.imgEmit2.scaleY = 0.5f
                binding.imgEmit2.alpha = 0.5f
            }
        }
        binding.imgEmit3.animate()?.apply {
            scaleX(2f)
            scaleY(2f)
            alpha(0f)
            duration = 3000
            withEndAction {
                binding.imgEmit3.scaleX = 0.5f
                binding.imgEmit3.scaleY = 0.5f
                binding.imgEmit3.alpha = 0.5f

            }
        }

    }

    /**
     * Runs the runnable directly on the calling thread instead of posting it to handlerAnimation.
     */
    private fun startPulse() {
        runnableAnim.run()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated first because the timer and the pulse both read binding.
        _binding = FragmentSosBinding.inflate(inflater, container, false)
        (activity as BottomNavigationActivity).hideToolBar()
        (activity as BottomNavigationActivity).findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.GONE
        countDownTimer()
        startPulse()
        // Stops the pulse and leaves the screen; the timer itself is only cancelled later, in
        // onDestroy.
        binding.btnCancel.setOnClickListener {
            cancelAnim()
            requireActivity().onBackPressed()
        }

        return binding.root
    }

    /**
     * Sets currentApi before posting so a 401 on this request replays it. The activity's telemetry
     * info travels with the alert.
     */
    fun activateSOSApiCall() {
        currentApi = "mobile/SaveAssetMobileAppUserSosData"
        val activateUrl = getString(R.string.tmr3BaseUrl) + "mobile/SaveAssetMobileAppUserSosData"
        val code = resources.getString(R.string.code)
        sosViewModel.postSOSAlert(activateUrl,code, (activity as BottomNavigationActivity).getTelemetryInfo())
    }

    /**
     * LOGIN_ID and NAME must already be stored, since the !! on each throws if missing. A missing
     * FCM token is sent as an empty string.
     */
    private fun callSaveAndGetMobileConfigDetails() {
        currentApi = "mobile/SaveAndGetMobileConfigDetails"
        val activateUrl = getString(R.string.tmr3BaseUrl) + "mobile/SaveAndGetMobileConfigDetails"
        val code = requireContext().resources.getString(R.string.code)
        val loginId = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString())!!
        val fcmToken = AppPreference.getStringValue("FCMToken") ?: ""
        val name = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.NAME.toString())

        bottomNavigationViewModel.saveAndGetMobileConfigDetails(
            activateUrl,
            code,
            MobileConfigPostModel(loginId, fcmToken, firstName = "", lastName = "", name = name!!, gender = ""),
        )
    }

    /**
     * Called from the timer's onFinish only when online, so the observers attach just before the
     * first request goes out.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun listenForIncomingData() {
        // While a request is loading, cancel is disabled and the spinner shown, keeping the user
        // on this screen until a result arrives.
        sosViewModel.saveSosResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.LOADING -> {
                        binding.btnCancel.isEnabled = false
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    Status.SUCCESS -> {
                        tokenExpireRetryCount = 0
                        if (it.data != null) {
                            if (!it.data.isError) {
                                // Only an SOS save without isError moves on to fetching the mobile
                                // config. When isError is set, the spinner is hidden and a failure shown.
                                callSaveAndGetMobileConfigDetails()
                            } else {
                                binding.progressBar.visibility = View.GONE
                                binding.btnCancel.isEnabled = true
                                (activity as BottomNavigationActivity).showFailureMessage(
                                    R.string.general_error_message
                                )
                            }

                        }

                    }
                    Status.ERROR -> {
                        // An expired token is refreshed and the call retried, at most three times
                        if (it.code != null && it.code == 401) {
                            tokenExpireRetryCount++
                            if (tokenExpireRetryCount <= 3) {
                                // Constructing the client starts the token refresh; its outcome
                                // arrives in result(). For example, a fourth consecutive 401 makes
                                // the count 4, which exceeds 3, so the error branch resets it and
                                // shows the failure instead.
                                MicrosoftClientApplication(requireContext(), this)
                            } else {
                                tokenExpireRetryCount = 0
                                Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                                binding.progressBar.visibility = View.GONE
                                binding.btnCancel.isEnabled = true
                                (activity as BottomNavigationActivity).showFailureMessage(
                                    R.string.general_error_message
                                )
                            }
                        } else {
                            // Any non-401 error only shows the server message and re-enables
                            // cancel; nothing is retried.
                            Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                            binding.progressBar.visibility = View.GONE
                            binding.btnCancel.isEnabled = true
                            tokenExpireRetryCount = 0
                        }

                    }
                }
            }
        }

        // Handles the config response the same way as the SOS response, except that success ends
        // in navigation.
        bottomNavigationViewModel.saveGetConfigResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.LOADING -> {
                        binding.btnCancel.isEnabled = false
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    Status.SUCCESS -> {
                        tokenExpireRetryCount = 0
                        if (it.data?.data != null) {
                            // The async block runs on the main dispatcher and is awaited, so the
                            // profile JSON and the SOS flag are written before navigating.
                            CoroutineScope(Dispatchers.Main).launch {
                                async {

                                    AppPreference.writeToSharedPreferences(
                                        AppConstants.AppDataKeyEnum.USERPROFILEDATA.toString(),
                                        Gson().toJson(it.data.data)
                                    )

                                    // Stored on the activity's companion so other screens can read
                                    // whether an SOS is active.
                                    BottomNavigationActivity.isActiveSos = it.data.data.isActiveSOS

                                }.await()
                                val direction =
                                    SOSFragmentDirections.actionSOSFragmentToDeactivateSOSFragment()
                                findNavController().navigate(direction)
                            }

                        }
                    }
                    Status.ERROR -> {
                        if (it.code != null && it.code == 401) {
                            tokenExpireRetryCount++
                            if (tokenExpireRetryCount <= 3) {
                                MicrosoftClientApplication(requireContext(), this)
                            } else {
                                tokenExpireRetryCount = 0
                                Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                                binding.progressBar.visibility = View.GONE
                                binding.btnCancel.isEnabled = true
                                (activity as BottomNavigationActivity).showFailureMessage(
                                    R.string.general_error_message
                                )
                            }
                        } else {
                            Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                            binding.progressBar.visibility = View.GONE
                            binding.btnCancel.isEnabled = true
                            tokenExpireRetryCount = 0
                        }

                    }
                }
            }
        }
    }

    private fun countDownTimer() {
        // Counts down 6000 ms, ticking every 1000 ms. The label shows whole seconds by integer
        // division, so 5400 ms remaining displays "5".
        timer = object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSecondsCount.text = "${(millisUntilFinished / 1000)}"
            }

            override fun onFinish() {
                timer.cancel()
                cancelAnim()
                // Connectivity is checked once, at the moment the countdown ends.
                if (BottomNavigationActivity.hasInternet) {
                    listenForIncomingData()
                    activateSOSApiCall()
                } else {
                    Toast.makeText(requireActivity(), getString(R.string.no_internet_connection),Toast.LENGTH_SHORT ).show()
                    // When offline, waits two seconds after the toast and then returns home. The
                    // check skips navigation if the view was destroyed or the fragment detached
                    // during the wait.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(2000)
                        if (_binding == null || !isAdded) return@launch
                        val direction =
                            SOSFragmentDirections.actionSOSFragmentToNavigationHome()
                        findNavController().navigate(direction)

                    }

                }

            }

        }.start()
    }

    /**
     * Cancelling a ViewPropertyAnimator skips its withEndAction, so each ring stays at whatever
     * scale and opacity it had reached.
     */
    private fun cancelAnim() {
        binding.imgEmit1.animate().cancel()
        binding.imgEmit2.animate().cancel()
        binding.imgEmit3.animate().cancel()

        handlerAnimation.removeCallbacks(runnableAnim)
    }

    /**
     * Expects a non-null MicrosoftAuthResponseModel; the !! cast throws otherwise. After a
     * successful login, the request named by currentApi is sent again, which raises another
     * LOADING state.
     */
    override fun result(resultStatus: Any?) {
        if ((resultStatus!! as MicrosoftAuthResponseModel).isLoggedIn) {
            if (currentApi == "mobile/SaveAssetMobileAppUserSosData") {
                activateSOSApiCall()
            } else if (currentApi == "mobile/SaveAndGetMobileConfigDetails") {
                callSaveAndGetMobileConfigDetails()
            }

        } else {
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
        }
    }

    /**
     * Cancelling the timer here keeps onFinish from firing after the fragment is gone.
     * stopSaveSosJob stops the SOS save in the view model.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        sosViewModel.stopSaveSosJob()
    }

    /**
     * cancelAnim runs before _binding is cleared because it reads binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelAnim()
        _binding = null
    }


}
