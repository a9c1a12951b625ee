/*
 * Shows one scheduled assignment: it copies the navigation arguments into AppCache, draws the
 * status badge and date range, and sends taps on each tile to another destination, but only while
 * the activity-wide connectivity LiveData reports online. The first online emission before any
 * successful load requests the agent's time entries. The result decides whether an open clock-in
 * exists, seeds a main-thread stopwatch from it, and arms the time-clock tile. That tile goes to
 * clock-in or clock-out, or, while the SOP flag is set, downloads a PDF, renders it in a dialog
 * and posts acceptance. A 401 from any of the three requests starts a re-login; its callback
 * re-runs the time-entry fetch, and one counter shared by the three caps this at three tries.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.ScheduleBottomSheetDialogFragment
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.ClockInRequestModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.Pagination
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.Sort
import com.alratec.vigilance.android.data.remote.model.schedulemodel.AcceptSOPRequestModel
import com.alratec.vigilance.android.databinding.FragmentScheduleDetailBinding
import com.alratec.vigilance.android.databinding.PdfLayoutDialogBinding
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.schedule.ScheduleListFragment.Companion.calendar
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.DateUtils
import com.alratec.vigilance.android.utils.DateUtils.Companion.dateToUTCString2
import com.alratec.vigilance.android.utils.DateUtils.Companion.getTimeInMillis
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.PDFViewClass
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import com.alratec.vigilance.android.utils.TimeDiff
import com.alratec.vigilance.android.utils.convertDateTimeToTimeStamp
import com.alratec.vigilance.android.utils.getDateWithServerTimeStamp
import com.alratec.vigilance.android.utils.timeFormat
import com.alratec.vigilance.android.utils.photoview.PhotoView

import dagger.hilt.android.AndroidEntryPoint

import java.io.File


/**
 * Hilt entry point, so the generated base class injects dependencies before use. It implements
 * ResultCallBack so the login client built in the 401 branches can report back through result().
 */
@AndroidEntryPoint
class ScheduleDetailFragment : Hilt_ScheduleDetailFragment(), ResultCallBack {
    /**
     * Set in onCreateView and cleared in onDestroyView. The `binding` getter throws outside that
     * window, so observers and listeners that touch views must only run while the view exists.
     */
    private var _binding: FragmentScheduleDetailBinding? = null
    /**
     * Binding of the SOP dialog now on screen. showPdfInPopup replaces it on every call, and the
     * scroll, checkbox and accept listeners read it when they fire, so they act on the latest
     * dialog.
     */
    var pdfLayoutDialogBinding: PdfLayoutDialogBinding? = null
    private var _binding2: PdfLayoutDialogBinding? = null
    /**
     * When true, the time-clock tile downloads the SOP instead of opening clock-in or clock-out.
     * It is read from the arguments only while AppCache.isSOPFlag is null, and it goes back to
     * false after a successful acceptance.
     */
    private var isSOPFlag: Boolean = false
    lateinit var action: NavController
    private val binding get() = _binding!!
    private val binding2 get() = _binding2!!
    /**
     * Id of the open time entry (clock-in set, clock-out empty), passed to the clock-out
     * destination. It stays 0 when no entry is open.
     */
    private var timeEntryId = 0
    /**
     * Total hours text from the time-entry response, or "0.0" when the response text is blank. It
     * is passed to clock-out navigation and mirrored in AppCache.usrTotalHours.
     */
    private var usrTotalHours = ""
    /**
     * The SOP dialog. It is dismissed before a new one is built, so at most one is kept by this
     * fragment.
     */
    private var dropDownBuilder: Dialog? = null
    /**
     * True when the last time-entry response held an open clock-in. It blocks submit, selects
     * clock-out over clock-in, and starts the stopwatch; each LOADING state clears it.
     */
    private var clockFlag: Boolean = false
    /**
     * False until a successful time-entry response. LOADING from any of the three requests sets it
     * false again, and only the time-entry success sets it true.
     */
    private var enableSubmit: Boolean = false
    var duration: Float = 0.0f
    /**
     * Stops the connectivity observer from fetching again. It becomes true after a successful
     * time-entry load, and goes back to false on view creation, on view destruction and on each
     * online tap of the time-clock tile.
     */
    private var dataFetchedOnce = false
    /**
     * Main-looper handler driving the stopwatch. Ticks repost through it only while it is
     * non-null, so nulling it ends the chain.
     */
    private var mHandler: Handler? = null
    /**
     * Elapsed seconds shown by the stopwatch. It is seeded from the open entry's clock-in
     * difference, and each tick adds 1.
     */
    private var base: Long = 0
    /**
     * Passed to postDelayed as milliseconds between stopwatch ticks.
     */
    private val mInterval = AppConstants.TIMER_INTERVAL // 1 second by default
    /**
     * Hours, minutes and seconds that DateUtils.getHMSDifference computes from the open entry's
     * clock-in time. It is read once to seed base.
     */
    private var hms: TimeDiff? = null
    /**
     * Scoped to this fragment by viewModels(); onDestroyView calls resetLiveData on it.
     */
    private val scheduleDetailsViewModel: ScheduleDetailsViewModel by viewModels()
    /**
     * Registered inside onCreateView each time a view is created. requestPermissions launches it
     * when no rationale is pending.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    private val args: ScheduleDetailFragmentArgs by navArgs()
    /**
     * One bottom sheet instance reused for every FAB tap; its arguments are replaced before each
     * show.
     */
    private val bottomSheetDialogFragment = ScheduleBottomSheetDialogFragment()
    private var currentPageIndex: Int = 0
    /**
     * Counts 401 responses across the time-entry, SOP download and accept requests. Each of the
     * first three starts a re-login; the fourth shows the error and resets it to 0. Any other
     * error, or a successful time-entry load, also resets it.
     */
    private var tokenExpireRetryCount = 0

    /**
     * Builds the screen. The binding is inflated before anything reads it, AppCache is filled from
     * the arguments, and the connectivity observer is attached before the time-entry observer. An
     * online emission can then start the fetch whose result that observer handles.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Cleared so the connectivity observer attached below fetches data for this view.
        dataFetchedOnce = false
        _binding = FragmentScheduleDetailBinding.inflate(inflater, container, false)

        // Hide the toolbar
        (activity as BottomNavigationActivity).hideToolBar()
        (activity as BottomNavigationActivity).findViewById<BottomNavigationView>(R.id.nav_view).visibility =
            GONE

        // Once an acceptance has stored a value in AppCache.isSOPFlag, args.isSop is ignored and
        // isSOPFlag keeps its default false.
        if (AppCache.isSOPFlag == null) {
            isSOPFlag = args.isSop
        }
        // Stores the raw start date and both bounds as millis under the START_DATE and END_DATE
        // keys, so they are shared through AppCache.
        if (args.startDate != null) {
            AppCache.usrStartDate = args.startDate
            val startDate = args.startDate
            AppCache.usrTimeInMillis["START_DATE"] =
                getTimeInMillis(startDate!!)
            val endDate = args.endDate
            AppCache.usrTimeInMillis["END_DATE"] =
                getTimeInMillis(endDate!!)
        }
        // The submit button shows a wait toast until the time-entry observer's success branch sets
        // this.
        enableSubmit = false

        // An id of 0 in the arguments means there is no agent assignment detail, so AppCache gets
        // null rather than 0.
        if (args.usrAgentAssignmentDetailId == 0) {
            AppCache.usrAgentAssignmentDetailId = null
        } else {
            AppCache.usrAgentAssignmentDetailId = args.usrAgentAssignmentDetailId
        }

        // Both ids are cached for other code that reads AppCache.
        AppCache.usrCode = args.usrCode
        AppCache.usrAssignmentDetailId = args.usrAssignmentDetailId

        if (args.usrCode != null) {
            binding.tvUsrDetailsUsrId.text = args.usrCode
        }
        dataFetchedOnce = false

        // The badge text comes from AppCache.usrStatusMap keyed by the cached code. The checks
        // below are case-insensitive and run in order, so "Completed" turns green, "In Progress"
        // turns blue, "New" hides the badge, and any other text gets the blue style.
        binding.tvUsrDetailsUsrStatus.text = AppCache.usrStatusMap[AppCache.usrCode]
        // A missing status is treated as an empty string, which matches none of the words and
        // falls to the last branch.
        if ((AppCache.usrStatusMap[AppCache.usrCode] ?: "")
                .contains("completed", true)) {
            binding.tvUsrDetailsUsrStatus.setBackgroundResource(
               R.drawable.round_rectangle_border_green)
            binding.tvUsrDetailsUsrStatus.setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.white))
            binding.tvUsrDetailsUsrStatus.text = AppCache.usrStatusMap[AppCache.usrCode]
        }else if ((AppCache.usrStatusMap[AppCache.usrCode] ?: "")
                .contains("progress", true)){
            binding.tvUsrDetailsUsrStatus.setBackgroundResource(
                R.drawable.round_rectangle_border_blue)
            binding.tvUsrDetailsUsrStatus.setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.white_blue))
            binding.tvUsrDetailsUsrStatus.text = AppCache.usrStatusMap[AppCache.usrCode]
        }else if((AppCache.usrStatusMap[AppCache.usrCode] ?: "")
                .contains("new", true)){
            binding.tvUsrDetailsUsrStatus.visibility = GONE
        }else{
            binding.tvUsrDetailsUsrStatus.setBackgroundResource(
                R.drawable.round_rectangle_border_blue)
            binding.tvUsrDetailsUsrStatus.setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.white_blue))
            binding.tvUsrDetailsUsrStatus.text = AppCache.usrStatusMap[AppCache.usrCode]
        }

        //Listen to network state
        listenConnectivityState()


        // Shows "-" when the service type argument is null.
        binding.tvUsrDetailsUsrTitle.text = args.usrServiceType ?: "-"

        // Runs only when both dates are present. Each date string from getDateWithServerTimeStamp
        // gets the time of ScheduleListFragment's shared calendar appended via timeFormat. It is
        // then parsed back to a timestamp and formatted by dateToUTCString2, and the two results
        // are joined with " - ".
        if (args.startDate != null && args.endDate != null) {
            val startDate = getDateWithServerTimeStamp(
                args.startDate!!,
            ) + " " + timeFormat.format(calendar.time)
            val updatedStartDate = convertDateTimeToTimeStamp(
                startDate
            )

            val endDate = getDateWithServerTimeStamp(
                args.endDate!!,
            ) + " " + timeFormat.format(calendar.time)
            val updatedEndDate = convertDateTimeToTimeStamp(
                endDate
            )
            binding.tvUsrDetailsUsrDateAndTime.text =
                dateToUTCString2(updatedStartDate) +
                        " - " +
                        dateToUTCString2(updatedEndDate)
        }


        // The gates are checked in order: data not yet loaded shows a wait toast; an open clock-in
        // shows prev_clock_entry; offline shows no internet. Only after all three does it navigate
        // to submit time and expenses with the arguments passed through.
        binding.btnUsrDetailsSubmit.setOnClickListener {
            if (!enableSubmit) {
                Toast.makeText(
                    requireContext(),
                    "Please wait and try again",
                    Toast.LENGTH_LONG
                ).show()
            } else if (clockFlag) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.prev_clock_entry),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                if (connectivityState) {
                    findNavController().navigate(
                        ScheduleDetailFragmentDirections.actionScheduleDetailFragmentToSubmitTimeExpensesFragment(
                            args.usrAssignmentDetailId,
                            args.usrAgentAssignmentDetailId,
                            args.usrCode,
                            args.usrServiceType,
                            args.startDate,
                            args.endDate
                        )
                    )
                } else {
                    Toast.makeText(
                        requireContext(),
                        "No Internet Connection",
                        Toast.LENGTH_LONG
                    ).show()
                }

            }
        }
        // Handles time-entry results. LOADING clears clockFlag and enableSubmit and shows
        // progress; SUCCESS finds any open entry, seeds the stopwatch and arms the tile; ERROR
        // retries on 401 or shows the message.
        scheduleDetailsViewModel.scheduleClockInResponse.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                when (it.status) {
                    Status.LOADING -> {
                        clockFlag = false
                        enableSubmit = false
                        binding.progressBar.visibility = VISIBLE
                    }

                    Status.SUCCESS -> {
                        // A success with a null payload leaves the progress bar shown and submit
                        // disabled, since every update below is inside this check.
                        if (it.data?.data != null) {
                            usrTotalHours = if (it.data!!.data!!.otherMessage.toString().isBlank()) {
                                "0.0"
                            } else {
                                it.data!!.data!!.otherMessage.toString()
                            }
                            AppCache.usrTotalHours["USR_TOTAL_HOURS"] = usrTotalHours

                            // Entries that have a clock-out are skipped. Any entry with a clock-in
                            // but no clock-out sets clockFlag, timeEntryId and hms; when several
                            // are open, the last one in the list wins.
                            it.data!!.data!!.dataList.forEach { clockInResData ->
                                if (!clockInResData.clockOutTime.isNullOrEmpty()) return@forEach
                                if (!clockInResData.clockInTime.isNullOrEmpty()) {
                                    clockFlag = true
                                    timeEntryId = clockInResData.usrAgentTimeEntryId
                                    hms = DateUtils.getHMSDifference(clockInResData.clockInTime)
                                }
                            }
                            // Loading is done, so submit is allowed from here on; clockFlag still
                            // decides whether it proceeds.
                            enableSubmit = true
                            binding.btnUsrDetailsBack.setOnClickListener {
                                requireActivity().onBackPressed()
                            }
                            binding.progressBar.visibility = GONE

                            // Drops the clock label's top margin to make room as the ongoing-time
                            // text becomes visible.
                            if (clockFlag) {
                                val params = binding.tvTimeClock.layoutParams as ConstraintLayout.LayoutParams
                                params.topMargin = 0
                                binding.tvTimeClock.layoutParams = params
                                binding.tvOngoingTime.visibility = VISIBLE
                                // Negative minutes zero both minutes and seconds but keep hours.
                                // Example: hms of 1h 2m 3s gives base = 3600 + 120 + 3 = 3723, and
                                // startTimer's immediate first tick shows 3724 seconds.
                                var minutes: Long = hms?.minutes!!
                                var seconds: Long = hms?.seconds!!
                                if (minutes < 0) {
                                    minutes = 0
                                    seconds = 0
                                }
                                val hours = hms?.hours ?: 0L
                                base = 0
                                base += hours * 60 * 60
                                base += minutes * 60
                                base += seconds
                                // The observer runs on the main thread, so the first tick and
                                // every reposted tick update the view there.
                                startTimer()
                            }
                            // Enabling timeclock
                            enableTimeClock()
                            // Marks the data as loaded so later connectivity changes only update
                            // the flag and do not fetch again.
                            dataFetchedOnce = true
                            tokenExpireRetryCount = 0
                        }
                    }
                    // On a 401 the counter runs 1, 2, 3, and each of those starts a re-login; the
                    // fourth 401 shows the error and resets the counter. Other errors show the
                    // message and reset it.
                    Status.ERROR -> {
                        if (it.code == 401) {
                            tokenExpireRetryCount++

                            if (tokenExpireRetryCount <= 3) {
                                binding.progressBar.visibility = VISIBLE
                                // The login client calls result() on this fragment, which fetches
                                // the time entries again when login succeeds.
                                MicrosoftClientApplication(requireContext(), this)
                            } else {
                                binding.progressBar.visibility = GONE
                                Toast.makeText(
                                    requireActivity(),
                                    "Error: ${it.message}",
                                    Toast.LENGTH_LONG
                                ).show()
                                tokenExpireRetryCount = 0
                            }
                        } else {
                            binding.progressBar.visibility = GONE
                            Toast.makeText(
                                requireActivity(),
                                "Error: ${it.message}",
                                Toast.LENGTH_LONG
                            ).show()
                            tokenExpireRetryCount = 0
                        }
                    }

                }
            }
        }
        // Fab onclick listener
        binding.fbUsrDetails.setOnClickListener {
            // Passes the code and assignment detail id to the bottom sheet through its arguments
            // bundle.
            val bundle = Bundle()
            bundle.putString("usrCode", args.usrCode)
            bundle.putInt("usrAssignmentDetailId", args.usrAssignmentDetailId)
            // The same sheet instance is reused, so its arguments are overwritten before each
            // show.
            bottomSheetDialogFragment.arguments = bundle
            bottomSheetDialogFragment.show(
                childFragmentManager, "CustomBottomSheetDialogFragment"
            )
        }

        // Back button
        binding.btnUsrDetailsBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        //Request details on click listener
        binding.clUsrDetailsReqDetails.setOnClickListener {
            // Like the other tiles below, this one navigates only while the cached connectivity
            // flag is true; otherwise it shows a no-internet toast.
            if (connectivityState) {
                findNavController().navigate(
                    ScheduleDetailFragmentDirections.actionScheduleDetailFragmentToRequestDetailsFragment(
                        args.usrAssignmentDetailId
                    )
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    "No Internet Connection",
                    Toast.LENGTH_LONG
                ).show()
            }

        }

        //Location details on click listener
        binding.clUsrDetailsLocDetails.setOnClickListener {
            if (connectivityState) {
                findNavController().navigate(
                    ScheduleDetailFragmentDirections.actionScheduleDetailFragmentToLocationDetailsFragment(
                        args.usrAssignmentDetailId
                    )
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    "No Internet Connection",
                    Toast.LENGTH_LONG
                ).show()
            }

        }

        //Expenses on click listener
        binding.clUsrDetailsExpenses.setOnClickListener {
            if (connectivityState) {
                findNavController().navigate(
                    ScheduleDetailFragmentDirections.actionScheduleDetailFragmentToExpensesFragment(
                        args.usrAssignmentDetailId,
                        args.currencyId,
                        args.currencyName,
                        args.currencyCode
                    )
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    "No Internet Connection",
                    Toast.LENGTH_LONG
                ).show()
            }

        }

        //Live Video on click listener
        binding.clUsrDetailsLiveVideo.setOnClickListener {
            if (connectivityState) {
                // The live stream opens directly only when camera and microphone are already
                // granted; otherwise the permission flow runs. Its result callback navigates if
                // access is granted.
                if (!checkPermissionForCameraAndMicrophone()) {
                    requestPermissionForCameraMicrophoneAndBluetooth()
                } else {
                    findNavController().navigate(
                        ScheduleDetailFragmentDirections.actionScheduleDetailFragmentToNavigationLivestream()
                    )
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "No Internet Connection",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        //Incident Report
        binding.clUsrDetailsSubmitReport.setOnClickListener {
            if (connectivityState) {
                findNavController().navigate(
                    ScheduleDetailFragmentDirections.actionScheduleDetailFragmentToIncidentReportFragment(
                        args.usrAssignmentDetailId,
                        args.usrCode!!
                    )
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    "No Internet Connection",
                    Toast.LENGTH_LONG
                ).show()
            }

        }

        //View Map
        binding.clUsrDetailsViewMap.setOnClickListener {
            if (connectivityState) {
                findNavController().navigate(
                    ScheduleDetailFragmentDirections.actionScheduleDetailFragmentToAgentViewMapFragment()
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    "No Internet Connection",
                    Toast.LENGTH_LONG
                ).show()
            }

        }

        // Opens documents with the literal title "Documents" and the code converted to text.
        binding.clUsrDetailsDocuments.setOnClickListener {
            if (connectivityState) {
                findNavController().navigate(
                    ScheduleDetailFragmentDirections.actionScheduleDetailFragmentToDocumentsFragment(
                        "Documents",
                        args.usrCode.toString()
                    )
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    "No Internet Connection",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        //Chat on click listener
        binding.root.findViewById<View>(R.id.cl_usr_details_chat).setOnClickListener {
            if (connectivityState) {
                findNavController().navigate(
                    ScheduleDetailFragmentDirections.actionScheduleDetailFragmentToChatFragment()
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    "No Internet Connection",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // SOS handling is left to the activity.
        binding.tvUsrDetailsSos.setOnClickListener {
            (activity as BottomNavigationActivity).checkSosAndNavigate()
        }

        // Only the CAMERA and RECORD_AUDIO results decide the outcome, so the BLUETOOTH_CONNECT
        // result requested on Android 12+ does not block navigation. Connectivity is checked again
        // here because the dialog may have been open while it changed.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val isAllGranted = permissions[Manifest.permission.CAMERA]!! &&
                permissions[Manifest.permission.RECORD_AUDIO]!!

            if (isAllGranted) {
                if (connectivityState) {
                    findNavController().navigate(
                        ScheduleDetailFragmentDirections.actionScheduleDetailFragmentToNavigationLivestream()
                    )
                } else {
                    Toast.makeText(
                        requireContext(),
                        "No Internet Connection",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "Camera and Microphone permission required",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // The root view is returned only after every listener and observer is attached.
        return binding.root
    }

    /**
     * Check if camera and microphone permissions are granted or not
     */
    private fun checkPermissionForCameraAndMicrophone(): Boolean {
        // Bluetooth is not part of this check, only of the request.
        val permissionsArr = arrayOf(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
        )
        return checkPermissions(permissionsArr)
    }

    /**
     * Check if group of permissions are granted or not
     */
    private fun checkPermissions(permissionsArr: Array<String>): Boolean {
        // AND across every permission, so one denial gives false; an empty array gives true.
        var isAllGranted = true

        permissionsArr.forEach { permission ->
            isAllGranted = isAllGranted and (ContextCompat.checkSelfPermission(
                requireActivity(), permission
            ) == PackageManager.PERMISSION_GRANTED)
        }
        return isAllGranted
    }

    private fun requestPermissionForCameraMicrophoneAndBluetooth() {
        // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S), so older versions
        // request just camera and microphone.
        val permissionsArr = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
            )
        }

        requestPermissions(permissionsArr)
    }

    private fun requestPermissions(permissionsArr: Array<String>) {
        // OR across the permissions: if any one should show a rationale, the user is sent to app
        // settings instead of the system dialog.
        var isPermissionRationaleAccepted = false
        permissionsArr.forEach { permission ->
            isPermissionRationaleAccepted = isPermissionRationaleAccepted or ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(), permission
            )
        }

        if (isPermissionRationaleAccepted) {
            Toast.makeText(
                requireActivity(),
                "Camera and Microphone permissions required",
                Toast.LENGTH_LONG
            ).show()

            // Opens this app's details page in system settings, built from the package name, in a
            // new task.
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", "com.alratec.vigilance.android", null)
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            // The grant result arrives in the callback registered in onCreateView.
            requestPermissionLauncher.launch(permissionsArr)
        }
    }

    /**
     * Clears dataFetchedOnce so the next view fetches again, and removes the pending tick. Nulling
     * mHandler stops mStatusChecker's finally block from reposting; the binding is released last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dataFetchedOnce = false
        scheduleDetailsViewModel.resetLiveData()
        mHandler?.removeCallbacks(mStatusChecker)
        mHandler = null
        _binding = null
    }

    // Getting network state
    private var connectivityState: Boolean = false
    /**
     * Watches the activity-wide connectivity LiveData. Before the first successful load, going
     * online fetches time entries and going offline hides progress and shows the offline image.
     * After that, emissions only update connectivityState.
     */
    private fun listenConnectivityState() {
        // Observe connectivity state changes

        BottomNavigationActivity.connectivityState.observe(viewLifecycleOwner) {
            if (it != null) {
                connectivityState = it
                if (connectivityState && !dataFetchedOnce) {
                    checkForClockInData()
                } else if (!connectivityState && !dataFetchedOnce) {
                    binding.progressBar.visibility = GONE
                    binding.ivNoInternetTimeClock.visibility = VISIBLE
                }
            }
        }
    }

    // Getting clockin and clockout data
    private fun checkForClockInData() {
        // Hides the offline image before the request starts, since this runs on each reconnect
        // until a load succeeds.
        binding.ivNoInternetTimeClock.visibility = GONE
        // The endpoint name is appended to the base URL string resource, and the request key comes
        // from R.string.code.
        val apiUrl =
            getString(R.string.usrServerBaseUrl) + "GetAgentTimeEntryDetails"
        val key = requireContext().resources.getString(R.string.code)
        // The agent id is stored in preferences as an int and sent as text.
        val fieldValue = AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString()).toString()
        // Zero paging values and an empty sort field and direction are sent as they stand.
        val paging = Pagination(0, 0)
        val sort = Sort(field = "", direction = "")
        val iSAlratecAgent = AppManager.isAlratecAgent()
        // Positional request model; the schedule code is required here and dereferenced with !!.
        val timeEntryData = ClockInRequestModel(
            fieldValue,
            null,
            paging,
            "",
            sort,
            false,
            iSAlratecAgent,
            null,
            args.usrCode!!,
            "",
            ""
        )
        // The result comes back through the scheduleClockInResponse observer in onCreateView.
        scheduleDetailsViewModel.getScheduleClockInData(apiUrl, key, timeEntryData)
    }

    /**
     * Each run adds one to base, shows it, and reposts itself after mInterval. The finally block
     * reposts even if the view update throws; the chain ends once mHandler is null.
     */
    private val mStatusChecker: Runnable = object : Runnable {
        override fun run() {
            try {
                base++
                updateStopWatchView(base)
            } finally {
                mHandler?.postDelayed(this, mInterval.toLong())
            }
        }

    }

    //Enabling clockin and clockout functionality
    private fun enableTimeClock() {
        // Installed only after the first successful load, so the tile does nothing before then. An
        // online tap clears dataFetchedOnce so the next online emission on this view fetches
        // again.
        binding.clUsrDetailsTimeClock.setOnClickListener {
            if (connectivityState) {
                dataFetchedOnce = false
                try {
                    // With no SOP pending, clockFlag selects clock-out, passing timeEntryId and
                    // usrTotalHours, or else clock-in. A pending SOP downloads the document
                    // instead.
                    when (isSOPFlag) {
                        false -> {
                            if (clockFlag) {
                                findNavController().navigate(
                                    ScheduleDetailFragmentDirections.actionScheduleDetailFragmentToScheduleDetailsClockOut(
                                        args.usrAssignmentDetailId, args.usrAgentAssignmentDetailId,
                                        timeEntryId, args.usrCode!!, usrTotalHours,
                                        args.usrServiceType, args.startDate, args.endDate
                                    )
                                )
                            } else {
                                findNavController().navigate(
                                    ScheduleDetailFragmentDirections.actionScheduleDetailFragmentToScheduleDetailsClockIn(
                                        args.usrAssignmentDetailId, args.usrAgentAssignmentDetailId,
                                        args.usrCode!!, args.usrServiceType,
                                        args.startDate, args.endDate
                                    )
                                )
                            }
                        }

                        else -> {
                            checkForPDPFlag()
                        }
                    }
                    // Logged at error level on the success path too.
                    Log.e("Popuperror", "Popup error: Try block ok")

                } catch (e: Exception) {
                    // Navigation exceptions are recorded through the crash reporting helper and
                    // logged, and the tile stays usable.
                    MyFirebaseCrashlytics().recordMyException(e)
                    Log.e("Popuperror", "Popup error: " + e)
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "No Internet Connection",
                    Toast.LENGTH_LONG
                ).show()

            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stores this view's NavController in action.
        action = Navigation.findNavController(view)
    }

    /**
     * Removes any pending tick and builds a fresh handler, so the calls from onResume and from the
     * success branch never run two tick chains. The first tick runs at once and adds one to base
     * before showing it.
     */
    fun startTimer() {
        if (mHandler != null) {
            mHandler!!.removeCallbacks(mStatusChecker)
            mHandler = null
        }
        mHandler = Handler(Looper.getMainLooper())
        mStatusChecker.run()
    }

    @SuppressLint("SetTextI18n")
    private fun updateStopWatchView(timeInSeconds: Long) {
        // Converts seconds to milliseconds for getFormattedStopWatch; for example, 3724 becomes
        // 3,724,000 ms.
        val formattedTime = DateUtils.getFormattedStopWatch(timeInSeconds * 1000)
        binding.tvOngoingTime.text = formattedTime
    }

    @SuppressLint("RestrictedApi")
    override fun onResume() {
        super.onResume()
        // Runs even with no open entry, so base then counts up from its current value in
        // tvOngoingTime. That view is made visible only in the clockFlag branch.
        startTimer()
    }

    override fun result(resultStatus: Any?) {
        // The login client's callback. Success always re-runs the time-entry fetch, even when the
        // 401 came from the SOP download or accept request, and failure shows the general error
        // message.
        if (!(resultStatus!! as MicrosoftAuthResponseModel).isLoggedIn) {
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
        } else {
            checkForClockInData()
        }
    }

    //PDP checkFlag
    private fun checkForPDPFlag() {
        // Requests the SOP document, shows a loading toast, and then attaches the observer. A
        // LiveData observer receives the latest value once active, so a result already posted is
        // not lost.
        val apiUrl =
            getString(R.string.usrServerBaseUrl) + "DownloadAgentSOP"
        val key = requireContext().resources.getString(R.string.code)

        scheduleDetailsViewModel.getCheckForPDPFlagData(apiUrl, key)
        Toast.makeText(requireActivity(), "Loading..T&C ", Toast.LENGTH_LONG).show()

        checkForPDPFlagObserver()
    }

    private fun checkForPDPFlagObserver() {
        // The guard stops repeated tile taps from stacking observers. The observer is tied to
        // viewLifecycleOwner, so it is removed with the view and the next view can attach one.
        if (scheduleDetailsViewModel.checkForPDPFlagResponse.hasObservers()) return
        scheduleDetailsViewModel.checkForPDPFlagResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.LOADING -> {
                        enableSubmit = false
                        binding.progressBar.visibility = VISIBLE
                    }

                    // Progress is hidden on any success, even one with no payload.
                    Status.SUCCESS -> {
                        binding.progressBar.visibility = GONE

                        // Writes the payload to a file through PDFViewClass, choosing savePdfFile
                        // for SDK 29 and up and saveFileInScopedStorage below, and then renders
                        // that file.
                        if (it.data?.data != null) {
                        // Save  (switch based on SDK)
                            val file = if (Build.VERSION.SDK_INT >= 29) {
                                context?.let { it1 -> PDFViewClass().savePdfFile(it1, it.data) }!!

                            } else {
                                context?.let { it1 ->
                                    PDFViewClass().saveFileInScopedStorage(
                                        it1, it.data
                                    )
                                }!!
                            }
                            showPdfInPopup(
                                file
                            )

                        }
                    }

                    // Same 401 handling as the time-entry observer, sharing its counter; the
                    // re-login callback only refetches time entries.
                    Status.ERROR -> {
                        if (it.code == 401) {
                            tokenExpireRetryCount++

                            if (tokenExpireRetryCount <= 3) {
                                binding.progressBar.visibility = VISIBLE
                                MicrosoftClientApplication(requireContext(), this)
                            } else {
                                binding.progressBar.visibility = GONE
                                Toast.makeText(
                                    requireActivity(),
                                    "Error: ${it.message}",
                                    Toast.LENGTH_LONG
                                ).show()
                                tokenExpireRetryCount = 0
                            }
                        } else {
                            binding.progressBar.visibility = GONE
                            Toast.makeText(
                                requireActivity(),
                                "Error: ${it.message}",
                                Toast.LENGTH_LONG
                            ).show()
                            tokenExpireRetryCount = 0
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces any open dialog, then renders every page on the calling thread into PhotoViews
     * stacked in pdfContainer. The accept flow is gated: scrolling to the end shows acceptLayout,
     * the checkbox enables acceptButton, and the button posts acceptance and cancels the dialog.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun showPdfInPopup(file: File) {
        // Dismiss existing dialog
        dropDownBuilder?.dismiss()

        pdfLayoutDialogBinding = PdfLayoutDialogBinding.inflate(LayoutInflater.from(requireContext()))

        // Create a new dialog
        dropDownBuilder = Dialog(requireActivity(), R.style.dialog_style)

        // Set content view
        dropDownBuilder!!.setContentView(pdfLayoutDialogBinding!!.root)

        // Show dialog
        dropDownBuilder!!.show()

        Log.e("File data", "FileData2 : $file")

        // The document is opened read-only, and the renderer is closed once all pages are drawn.
        val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val pdfRenderer = PdfRenderer(fileDescriptor)

        for (pageIndex in 0 until pdfRenderer.pageCount) {
            // PdfRenderer allows only one open page at a time, so each page is closed at the end
            // of its pass before the next opens.
            val page = pdfRenderer.openPage(pageIndex)

            // Create a Bitmap with higher resolution
            val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
            // Rendered at twice the page size; a 612×792 page gives a 1224×1584 ARGB_8888 bitmap
            // of about 7.8 MB.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

            // Create a PhotoView with initial zoom level set to fit screen
            val photoView = PhotoView(context)
            photoView.setImageBitmap(bitmap)
            photoView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Set initial zoom level to fit screen
            photoView.scaleType = ImageView.ScaleType.FIT_CENTER

            // Add the PhotoView to the dialog layout
            pdfLayoutDialogBinding?.pdfContainer?.addView(photoView)

            // Show the accept section once the user has scrolled to the end
            pdfLayoutDialogBinding?.scrollView?.viewTreeObserver?.addOnScrollChangedListener {
                // The scroll view's last child is measured; diff is 0 exactly at the bottom.
                // Example: child bottom 3000, height 1000, scrollY 2000 gives 0, so the accept
                // section appears.
                val view = pdfLayoutDialogBinding?.scrollView?.getChildAt(pdfLayoutDialogBinding!!.scrollView.childCount - 1)
                val diff = view!!.bottom - (pdfLayoutDialogBinding!!.scrollView.height + pdfLayoutDialogBinding!!.scrollView.scrollY)
                if (diff == 0) {

                        pdfLayoutDialogBinding!!.acceptLayout.visibility = View.VISIBLE

                }
            }

            page.close()
        }

        // Pages are already copied into bitmaps, so the renderer can be closed while the dialog
        // stays open.
        pdfRenderer.close()
        // Unchecking disables the accept button again, so acceptance needs the box checked at the
        // moment of the tap.
        pdfLayoutDialogBinding?.checkBox?.setOnCheckedChangeListener { _, isChecked ->
            pdfLayoutDialogBinding?.acceptButton?.isEnabled = isChecked
        }

        // Posts acceptance, then cancels the dialog without waiting for the response.
        pdfLayoutDialogBinding!!.acceptButton.setOnClickListener {
            acceptFlag()
            dropDownBuilder!!.cancel()
        }
        Log.e("File data", "FileData3 : $file")
    }
    /**
     * Posts to SignAgentSOP with the schedule code as its param, then attaches the result
     * observer.
     */
    private fun  acceptFlag(){
        val apiUrl = getString(R.string.usrServerBaseUrl) + "SignAgentSOP"
        val key = requireContext().resources.getString(R.string.code)

        scheduleDetailsViewModel.acceptFlagData(apiUrl, key, AcceptSOPRequestModel(
        param = args.usrCode!!))

        acceptFlagObserver()
    }
    private fun acceptFlagObserver() {
        // Same one-observer guard as the SOP download, tied to this view's lifecycle.
        if (scheduleDetailsViewModel.acceptFlagResponse.hasObservers()) return
        scheduleDetailsViewModel.acceptFlagResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.LOADING -> {
                        enableSubmit = false
                        binding.progressBar.visibility = VISIBLE
                    }

                    // A success with a payload clears isSOPFlag so the next tile tap goes to
                    // clock-in or clock-out. It also stores "counted" in AppCache, which makes
                    // onCreateView skip args.isSop from then on.
                    Status.SUCCESS -> {
                        binding.progressBar.visibility = GONE
                        if (it.data?.data != null) {
                            isSOPFlag = false
                            AppCache.isSOPFlag =
                            "counted"
                            Toast.makeText(requireActivity(), "T&C accepted successfully!", Toast.LENGTH_LONG).show()
                            Log.e("File data", "FileData2 :${it.data?.data}")

                        }
                    }

                    // Same 401 handling as the other requests; a successful re-login refetches
                    // time entries and does not resend the acceptance.
                    Status.ERROR -> {
                        if (it.code == 401) {
                            tokenExpireRetryCount++

                            if (tokenExpireRetryCount <= 3) {
                                binding.progressBar.visibility = VISIBLE
                                MicrosoftClientApplication(requireContext(), this)
                            } else {
                                binding.progressBar.visibility = GONE
                                Toast.makeText(
                                    requireActivity(),
                                    "Error: ${it.message}",
                                    Toast.LENGTH_LONG
                                ).show()
                                tokenExpireRetryCount = 0
                            }
                        } else {
                            binding.progressBar.visibility = GONE
                            Toast.makeText(
                                requireActivity(),
                                "Error: ${it.message}",
                                Toast.LENGTH_LONG
                            ).show()
                            tokenExpireRetryCount = 0
                        }
                    }
                }
            }
        }
    }
}
