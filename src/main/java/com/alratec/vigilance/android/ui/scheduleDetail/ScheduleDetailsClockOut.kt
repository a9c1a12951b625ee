/*
 * Shows an open clock-in time entry, runs a live elapsed-time counter from its clock-in time, and
 * lets the agent clock out or add a note against that entry. When connectivity is reported and
 * nothing has loaded yet, getUsrAgentTimeEntryDetailsById requests the entry. Its observer fills
 * the header labels, derives base seconds from the clock-in time and restarts the Handler-driven
 * stopwatch. Clocking out runs from the clock button to a rounding lookup and a choose-time
 * dialog, then an optional date/time picker, then a confirm dialog and saveClockOutTime; a
 * successful save navigates back to the clock-in screen. Every request first records its name in
 * currentApi, so after a 401 renews the token, result() can repeat that same request;
 * tokenExpireRetryCount limits these repeats.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.ClockEntryRequest
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.ClockOutRequestModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.RoundingClockInTimeRequest
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.SaveNotesRequestModel
import com.alratec.vigilance.android.databinding.FragmentScheduleDetailsClockOutBinding
import com.alratec.vigilance.android.databinding.LayoutAddNotesDialogBinding
import com.alratec.vigilance.android.databinding.LayoutClockOutDialogBinding
import com.alratec.vigilance.android.databinding.LayoutClockTimeDialogBinding
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity.Companion.hasInternet
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.DateUtils
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.TimeDiff
import com.alratec.vigilance.android.utils.getQuarter
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both view models are obtained with viewModels(), so they are scoped to this fragment. The
 * fragment implements ResultCallBack so it can be handed to MicrosoftClientApplication and receive
 * the token renewal outcome in result().
 */
@AndroidEntryPoint
class ScheduleDetailsClockOut : Hilt_ScheduleDetailsClockOut(), ResultCallBack {

    /**
     * Assigned in onCreateView and nulled in onDestroyView; the binding getter uses !!, so views
     * may only be touched between those two calls.
     */
    private var _binding: FragmentScheduleDetailsClockOutBinding? = null
    private val binding get() = _binding!!

    lateinit var action: NavController
    /**
     * Each tick adds exactly one to base, and base is displayed as seconds, so the counter tracks
     * real time only when this interval is 1000 ms.
     */
    private val mInterval = AppConstants.TIMER_INTERVAL // timer tick in milliseconds
    /**
     * Elapsed seconds since clock-in. It is seeded from the server clock-in time, incremented once
     * per tick by mStatusChecker, and multiplied by 1000 for display.
     */
    private var base: Long = 0
    /**
     * Consecutive 401 count shared by all four observers. The first three 401s trigger a token
     * renewal, and the fourth shows the error and resets the count to 0. Non-401 errors also reset
     * it, and so do a successful entry load and a successful clock-out.
     */
    private var tokenExpireRetryCount: Int = 0
    /**
     * Main-looper handler that posts the stopwatch ticks; it is null whenever no tick chain is
     * scheduled.
     */
    private var mHandler: Handler? = null
    /**
     * Rounded clock-out time from the last clock-out request; result() passes it back into
     * saveClockOutTime when that request is repeated after a token renewal.
     */
    private var clockApiTime: String? = null
    /**
     * Name of the most recent request; result() switches on these exact strings, so each call site
     * must set it before issuing its request.
     */
    private var currentApi: String? = null

    private val clockOutViewModel: ScheduleDetailsClockOutViewModel by viewModels()
    private val clockInViewModel: ScheduleDetailsClockInViewModel by viewModels()
    /**
     * Last value received from the activity's connectivity LiveData.
     */
    private var connectivityState = false
    /**
     * Becomes true only after a successful entry load; while it is true, reconnects do not reload
     * the entry.
     */
    private var dataFetchedOnce = false
    /**
     * Replaced in onCreate by the id that AppCache.timeZoneMap maps to the saved time-zone key; it
     * is sent with the clock-out request.
     */
    var timeZoneId = 90
    /**
     * Rounding step handed to getQuarter when clocking out. It keeps this starting value until a
     * successful rounding lookup replaces it with roundTo.
     */
    private var roundToTime = 15;
    private lateinit var hms: TimeDiff
    /**
     * Timestamp chosen for a clock-out or a note. The note path writes it too, and result()
     * resends a note using this value.
     */
    private var clockOutDate: String = ""
    /**
     * Raw server clock-in time, kept to prefill the date in the add-note dialog.
     */
    private var clockTime: String = ""
    /**
     * Free text typed in the clock-out dialog and sent with the clock-out request.
     */
    var description: String = ""
    var notesDescription: String = ""
    /**
     * Id returned for the last saved note; it is only logged.
     */
    private var usrAgentTimeEntryNoteId: Int = 0

    /**
     * Calendar state shared by the date and time pickers. Because it lives in the companion
     * object, it persists across dialogs and fragment instances, so each dialog resets it to the
     * current moment after a cancel or a successful submit.
     */
    companion object {
        var c = Calendar.getInstance()
        var mYear = c[Calendar.YEAR]
        var mMonth = c[Calendar.MONTH]
        var mDay = c[Calendar.DAY_OF_MONTH]
    }

    val args: ScheduleDetailsClockOutArgs by navArgs()
    var location: List<String> = listOf("0.0", "0.0")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The lookup on the next line uses !!, so the saved time-zone key must exist in
        // AppCache.timeZoneMap or onCreate throws.
        val getTimeMap = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.TIME_ZONE.toString())
        timeZoneId = AppCache.timeZoneMap[getTimeMap]!!

        // The preference holds one comma-separated pair, so "12.5,77.6" becomes ["12.5", "77.6"];
        // only a null preference falls back to zeros.
        val latLongSaved = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOCATIONDATA.toString())
        location = latLongSaved?.split(",") ?: listOf("0.0", "0.0")
        Log.e("timeZoneIdData", "timeZoneId : $timeZoneId and Location: Lat - ${location[0]} , Long - ${location[1]}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScheduleDetailsClockOutBinding.inflate(inflater, container, false)

        // Cleared so the connectivity observer registered next requests a fresh load; LiveData
        // delivers its current value once the view lifecycle starts.
        dataFetchedOnce = false
        listenConnectivityState()
        // Duration comes straight from the navigation arguments and is not recomputed here.
        binding.hrsText.text = args.duration

        // Entry load results. SUCCESS with no error flag fills the header and restarts the
        // stopwatch. An error flag or an ERROR status shows the error panel, and a 401 first
        // attempts a token renewal. LOADING hides the clock layout behind the progress bar. A null
        // resource shows a generic toast.
        clockOutViewModel.clockInEntryResponse.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    com.alratec.vigilance.android.utils.Status.SUCCESS -> {
                        val res = resource.data!!
                        if (!res.isError) {
                            binding.usrIdText.text = args.usrCode
                            clockTime = res.data.clockInTime
                            var time = DateUtils.getTimeWithServerTimeZone(res.data.clockInTime)
                            var date = DateUtils.getDateWithServerTimeStamp(res.data.clockInTime)
                            binding.clockTimeLabel.text = "Last Clocked In at $time"
                            binding.dayText.text = date
                            binding.dayTextLabel.text = DateUtils.getDayWithServerTimeStamp(res.data.clockInTime)
                            binding.progressBar.visibility = View.GONE
                            binding.clockLayout.visibility = View.VISIBLE
                            binding.clError.visibility = View.GONE
                            // Splits the time since clock-in into hours, minutes and seconds;
                            // negative minutes are clamped to zero below.
                            hms = DateUtils.getHMSDifference(res.data.clockInTime)
                            var hours = hms.hours
                            var minutes = hms.minutes
                            val seconds = hms.seconds
                            if (hms.minutes < 0) {
                                minutes = 0
                            }
                            base = 0

                            // For example, 2 h 5 min 30 s gives 2*3600 + 5*60 + 30 = 7530, and the
                            // first tick right after startTimer displays 7531 seconds.
                            base = hours * 60 * 60 + minutes * 60 + seconds

                            // Restart the stopwatch on the main thread with the new base
                            CoroutineScope(Dispatchers.IO).launch {
                                // startTimer removes any tick chain already posted before it
                                // starts a new one, so a reload never runs two chains that would
                                // double the count.
                                withContext(Dispatchers.Main) {
                                    startTimer()
                                }
                            }

                            // Stops later reconnect events from refetching the entry.
                            dataFetchedOnce = true
                            tokenExpireRetryCount = 0
                        } else {
                            binding.progressBar.visibility = View.GONE
                            binding.clError.visibility = View.VISIBLE
                            binding.tvErrorMsg.text = getString(R.string.general_error_message)
                        }
                    }
                    com.alratec.vigilance.android.utils.Status.ERROR -> {
                        when (resource.code) {
                            // The first three consecutive 401s construct
                            // MicrosoftClientApplication with this fragment as callback, and
                            // result() then repeats the request named in currentApi. The fourth
                            // consecutive 401 shows the message and resets the count.
                            401 -> {
                                tokenExpireRetryCount++
                                if (tokenExpireRetryCount > 3) {
                                    binding.progressBar.visibility = View.GONE

                                    Snackbar.make(
                                        requireView(),
                                        "Error: ${resource.message}",
                                        Snackbar.LENGTH_LONG
                                    ).show()
                                    binding.clError.visibility = View.VISIBLE
                                    binding.tvErrorMsg.text = resource.message
                                    tokenExpireRetryCount = 0

                                } else {
                                    binding.progressBar.visibility = View.VISIBLE
                                    MicrosoftClientApplication(requireContext(), this)
                                }
                            }
                            else -> {
                                binding.progressBar.visibility = View.GONE
                                binding.clError.visibility = View.VISIBLE
                                binding.tvErrorMsg.text = resource.message
                                Snackbar.make(
                                    requireView(),
                                    "Error: ${resource.message}",
                                    Snackbar.LENGTH_LONG
                                ).show()
                                tokenExpireRetryCount = 0
                            }
                        }

                    }
                    com.alratec.vigilance.android.utils.Status.LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.clockLayout.visibility = View.GONE
                        binding.clError.visibility = View.GONE
                    }

                }
            } ?: kotlin.run {
                Toast.makeText(
                    requireActivity(),
                    "Error: An unexpected error occurred.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Clock-out results. On SUCCESS the stopwatch stops before anything else. If the body has
        // no error flag, the one-second success dialog opens and the fragment navigates to the
        // clock-in screen; a body with the error flag only hides the progress bar.
        clockOutViewModel.logClockOutResponse.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    com.alratec.vigilance.android.utils.Status.SUCCESS -> {
                        binding.progressBar.visibility = View.GONE
                        // Stops ticking so no tick runs against a view that is about to be
                        // replaced by navigation.
                        mHandler?.removeCallbacks(mStatusChecker)

                        val res = resource.data!!
                        if (!res.isError) {
                            createSuccessDialog()
                            // Uses 0 when AppCache holds no assignment detail id; the other
                            // arguments are passed through from this screen's own arguments.
                            val action = ScheduleDetailsClockOutDirections.actionScheduleDetailsClockOutToScheduleDetailsClockIn(
                                args.usrAssignmentDetailId,
                                AppCache.usrAgentAssignmentDetailId ?:0,
                                args.usrCode,
                                args.usrServiceType,
                                args.startDate,
                                args.endDate,
                            )
                            tokenExpireRetryCount = 0
                            findNavController().navigate(action)
                        }
                    }
                    com.alratec.vigilance.android.utils.Status.ERROR -> {
                        when (resource.code) {
                            401 -> {
                                tokenExpireRetryCount++
                                if (tokenExpireRetryCount > 3) {
                                    binding.progressBar.visibility = View.GONE
                                    Toast.makeText(
                                        requireActivity(),
                                        "Error: ${resource.message}",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    tokenExpireRetryCount = 0

                                } else {
                                    binding.progressBar.visibility = View.VISIBLE
                                    MicrosoftClientApplication(requireContext(), this)
                                }
                            }
                            else -> {
                                binding.progressBar.visibility = View.GONE
                                Toast.makeText(
                                    requireActivity(),
                                    "Error: ${resource.message}",
                                    Toast.LENGTH_SHORT
                                ).show()
                                tokenExpireRetryCount = 0
                            }
                        }
                    }
                    com.alratec.vigilance.android.utils.Status.LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Rounding lookup started by the clock button. A successful response only updates
        // roundToTime; until one arrives, saveClockOutTime uses the current value, which is 15 at
        // first.
        clockInViewModel.roundingClockInResponse.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    com.alratec.vigilance.android.utils.Status.SUCCESS -> {
                        val res = resource.data!!
                        if (!res.isError) {
                            roundToTime = res.data.roundTo
                            Log.e("TimeDetailsData", "Data: ${res.data.roundTo} / roundToTime=${roundToTime}")
                        }
                    }
                    com.alratec.vigilance.android.utils.Status.ERROR -> {
                        when (resource.code) {
                            401 -> {
                                tokenExpireRetryCount++
                                if (tokenExpireRetryCount > 3) {
                                    binding.progressBar.visibility = View.GONE
                                    Snackbar.make(
                                        requireView(),
                                        "Error: ${resource.message}",
                                        Snackbar.LENGTH_LONG
                                    ).show()
                                    tokenExpireRetryCount = 0
                                } else {
                                    binding.progressBar.visibility = View.VISIBLE
                                    MicrosoftClientApplication(requireContext(), this)
                                }
                            }
                            else -> {
                                binding.progressBar.visibility = View.GONE
                                Snackbar.make(
                                    requireView(),
                                    "Error: ${resource.message}",
                                    Snackbar.LENGTH_LONG
                                ).show()
                                tokenExpireRetryCount = 0
                            }
                        }
                    }
                    com.alratec.vigilance.android.utils.Status.LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                }
            }
        }


        // Note save results. On success it stores the returned note id and shows the one-second
        // "note saved" dialog. An error flag in the body shows the general error snackbar.
        clockInViewModel.logSaveAddNotesTimeResponse.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    com.alratec.vigilance.android.utils.Status.SUCCESS -> {
                        val res = resource.data!!


                        if (!res.isError) {
                            usrAgentTimeEntryNoteId = res.data.usrAgentTimeEntryNoteId
                            Log.e("SaveNotes","UsrAgentTimeEntryNoteId: $usrAgentTimeEntryNoteId" )

                            createNotesSuccessDialog()
                            binding.progressBar.visibility = View.GONE

                        } else {
                            binding.progressBar.visibility = View.GONE
                            Snackbar.make(
                                requireView(),
                                getString(R.string.general_error_message),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }
                    com.alratec.vigilance.android.utils.Status.ERROR -> {
                        when (resource.code) {
                            401 -> {
                                tokenExpireRetryCount++
                                if (tokenExpireRetryCount > 3) {
                                    binding.progressBar.visibility = View.GONE
                                    Snackbar.make(
                                        requireView(),
                                        "Error: ${resource.message}",
                                        Snackbar.LENGTH_LONG
                                    ).show()
                                    tokenExpireRetryCount = 0
                                } else {
                                    binding.progressBar.visibility = View.VISIBLE
                                    MicrosoftClientApplication(requireContext(), this)
                                }
                            }
                            else -> {
                                binding.progressBar.visibility = View.GONE
                                Snackbar.make(
                                    requireView(),
                                    "Error: ${resource.message}",
                                    Snackbar.LENGTH_LONG
                                ).show()
                                tokenExpireRetryCount = 0
                            }
                        }
                    }
                    com.alratec.vigilance.android.utils.Status.LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                }
            }
        }

        // hasInternet is read from BottomNavigationActivity's companion, so offline taps only show
        // a toast and no dialog opens.
        binding.addNotesBtn.setOnClickListener {
            if (hasInternet){
                createAddNotesTimeDialog(clockTime)
            }else{
                Toast.makeText(requireActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()

            }

        }

        // Goes to the same destination as the clockList tap below, with identical arguments.
        binding.viewNotesBtn.setOnClickListener {
            val action = ScheduleDetailsClockOutDirections.actionScheduleDetailsClockOutToScheduleDetailsClockIn2(
                args.usrAssignmentDetailId,
                AppCache.usrAgentAssignmentDetailId ?:0,
                args.usrCode,
                args.usrServiceType,
                args.startDate,
                args.endDate
            )
            findNavController().navigate(action)
        }

        // Starts the rounding lookup and opens the time-choice dialog at the same moment; the
        // dialog does not wait for the lookup to finish.
        binding.clockBtn.setOnClickListener{
            if (hasInternet) {
                getRountTo()
                createClockOutTimeDialog()
            } else {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.btnClockOutBack.setOnClickListener{
            requireActivity().onBackPressed()

        }

        binding.clockList.setOnClickListener {
            val action = ScheduleDetailsClockOutDirections.actionScheduleDetailsClockOutToScheduleDetailsClockIn2(
                args.usrAssignmentDetailId,
                AppCache.usrAgentAssignmentDetailId ?:0,
                args.usrCode,
                args.usrServiceType,
                args.startDate,
                args.endDate
            )
            findNavController().navigate(action)
        }

        return binding.root
    }

    /**
     * Connectivity handling has three cases. Online with nothing loaded clears the error and loads
     * the entry. Offline with nothing loaded shows the no-internet panel and a toast. Offline
     * after a load only shows a toast. Going online after a load does nothing.
     */
    private fun listenConnectivityState() {
        BottomNavigationActivity.connectivityState.observe(viewLifecycleOwner, Observer {
            it?.let {
                connectivityState = it
                if (connectivityState && !dataFetchedOnce) {
                    binding.clError.visibility = View.GONE
                    getUsrAgentTimeEntryDetailsById()
                } else if (!connectivityState && !dataFetchedOnce) {
                    binding.tvErrorMsg.text = getString(R.string.no_internet_connection)
                    binding.clError.visibility = View.VISIBLE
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
        })
    }

    /**
     * Clears dataFetchedOnce and records currentApi before requesting the entry for
     * args.usrAgentTimeEntryId. The URL is the base-URL string resource followed by the endpoint
     * name.
     */
    private fun getUsrAgentTimeEntryDetailsById() {
        dataFetchedOnce = false

        currentApi = "GetUsrAgentTimeEntryDetailsById"

        val url = getString(R.string.usrServerBaseUrl)+"GetUsrAgentTimeEntryDetailsById"
        val code = requireContext().resources.getString(R.string.code)

        clockOutViewModel.getClockInEntryData(url, code,
            ClockEntryRequest(args.usrAgentTimeEntryId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        action = Navigation.findNavController(view)
    }

    /**
     * Offers two choices, with current time preselected. Current time sends
     * DateUtils.getCurrentDateTimeClock() straight to the confirm dialog, and set date opens the
     * date/time picker dialog. The dialog cannot be dismissed by tapping outside it.
     */
    private fun createClockOutTimeDialog() {
        val dialogView = LayoutClockOutDialogBinding.inflate(LayoutInflater.from(requireActivity()))
        dialogView.configTitle.text = getString(R.string.configure_time)

        val builder = AlertDialog.Builder(requireActivity(), R.style.dialog_style)
            .setView(dialogView.root)
            .setCancelable(false)
        val dialog = builder.create()
        dialog.show()
        dialogView.setDate.text = getString(R.string.end_time)

        dialogView.cancelBtn.setOnClickListener {
            dialog.dismiss()
            binding.progressBar.visibility = View.GONE
        }

        dialogView.currentDate.isChecked = true

        dialogView.continueBtn.setOnClickListener {
            if (hasInternet){
                dialog.dismiss()
                if (dialogView.currentDate.isChecked) {
                    clockOutDate = DateUtils.getCurrentDateTimeClock()
                    createConfirmTimeDialog(clockOutDate)
                }
                else if (dialogView.setDate.isChecked) {
                    createDateTimeDialog()
                }

                // Read in the same click as the next dialog opens, so description is set before
                // any confirm button can trigger saveClockOutTime.
                description = dialogView.descriptionEditText.text.toString()
            }else{
                Toast.makeText(requireActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
        }
    }



    /**
     * Yes saves the clock-out for the given time and calls the activity with false to stop sharing
     * live location while clocked in; No only closes the dialog.
     */
    private fun createConfirmTimeDialog(date: String) {
        val dialogView =
            com.alratec.vigilance.android.databinding.LayoutTimeConfirmDialogBinding.inflate(
                LayoutInflater.from(
                    requireActivity()
                )
            )

        val builder = AlertDialog.Builder(requireActivity(), R.style.dialog_style)
            .setView(dialogView.root)
            .setCancelable(false)
        val dialog = builder.create()
        dialog.show()

        dialogView.noBtn.setOnClickListener {
            dialog.dismiss()
            binding.progressBar.visibility = View.GONE
        }

        dialogView.yesBtn.setOnClickListener {
            dialog.dismiss()
            saveClockOutTime(date)
            BottomNavigationActivity.bottomNavigationActivity?.shareLiveLocation_whileClockedIn(
                false
            )
        }
    }


    /**
     * The date is prefilled from the clock-in time. Date, time and description are all required,
     * and the first empty one gets an inline error. Once all are filled, they are combined into a
     * timestamp and sent as a note.
     */
    private fun createAddNotesTimeDialog(clockTime: String) {
        val dialogView =
            LayoutAddNotesDialogBinding.inflate(LayoutInflater.from(requireActivity()))

        val builder = AlertDialog.Builder(requireActivity(), R.style.dialog_style)
            .setView(dialogView.root)
            .setCancelable(false)
        val dialog = builder.create()
        dialog.show()
        dialogView.clockTimeTitle.text = getString(R.string.add_notes_title)

        dialogView.cancelBtn.setOnClickListener {
            dialog.dismiss()
            // Resets the shared calendar so the next picker opens at the current moment.
            c = Calendar.getInstance()
            mYear = c[Calendar.YEAR]
            mMonth = c[Calendar.MONTH]
            mDay = c[Calendar.DAY_OF_MONTH]
        }


        dialogView.startDateET.setText(DateUtils.convertDate(clockTime))

        // Date and time validation
        dialogView.continueBtn.setOnClickListener {
            if (!hasInternet){
                Toast.makeText(requireActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()

            }else {
                if (dialogView.startDateET.text.isNullOrEmpty()) {
                    dialogView.startDateET.error = "Please select date"
                } else if (dialogView.startTimeET.text.isNullOrEmpty()) {
                    dialogView.startTimeET.error = "Please select time"
                } else if (dialogView.descriptionEditText.text.isNullOrEmpty()) {
                    dialogView.descriptionEditText.error = "Please enter description"
                }
                else {
                    notesDescription = dialogView.descriptionEditText.text.toString()
                    // The "date time" text is converted by DateUtils.convertDateToTimeStamp. It is
                    // stored in clockOutDate so result() can resend the note after a token
                    // renewal.
                    var date = "${dialogView.startDateET.text.toString()} ${dialogView.startTimeET.text.toString()}"
                    clockOutDate = DateUtils.convertDateToTimeStamp(date)
                    val timeInMillis = DateUtils.getTimeInMillisClock(clockOutDate)
                    Log.d("DateTime111", clockOutDate)
                    saveAddNotesTime(clockOutDate)
                    dialog.dismiss()

                    c = Calendar.getInstance()
                    mYear = c[Calendar.YEAR]
                    mMonth = c[Calendar.MONTH]
                    mDay = c[Calendar.DAY_OF_MONTH]
                }
            }

        }

        // Time Picker dialog
        dialogView.startTimeET.setOnClickListener {
            // Writes the picked hour and minute into the shared calendar and shows them as "hh:mm
            // a", so 14:05 is displayed as 02:05 PM. The picker opens at the calendar's current
            // hour and minute in 12-hour mode.
            val timeSetListener =
                TimePickerDialog.OnTimeSetListener { timePicker, hour, minute ->
                    c[Calendar.HOUR_OF_DAY] = hour
                    c[Calendar.MINUTE] = minute
                    dialogView.startTimeET.error = null
                    dialogView.startTimeET.setText(
                        SimpleDateFormat("hh:mm a").format(c.time)
                    )
                }
            TimePickerDialog(
                context,
                R.style.TimePickerDialog,
                timeSetListener,
                c[Calendar.HOUR_OF_DAY],
                c[Calendar.MINUTE],
                false
            ).show()
        }

    }

    /**
     * Records currentApi, then sends the entry id, the note text and the given timestamp to the
     * save-note endpoint.
     */
    private fun saveAddNotesTime(time: String) {
        Log.e("SaveNotes","Time : $time  UsrAgentTimeEntryId: ${args.usrAgentTimeEntryId} Description: ${notesDescription}")

        currentApi = "SaveAgentTimeEntryNote"
        val url = getString(R.string.usrServerBaseUrl)+"SaveAgentTimeEntryNote"
        val code = requireContext().resources.getString(R.string.code)

        clockInViewModel.saveAddNotesTime(url, code, SaveNotesRequestModel(
            args.usrAgentTimeEntryId,
            notesDescription,
            time
        ))
    }

    /**
     * Sends the activity's live location, using 0.0 for any coordinate that is missing.
     * saveClockOutTime instead uses the location saved in preferences.
     */
    fun getRountTo(){
        
        currentApi = "GetRoundingDetailsByLatLong"

        Log.e("GetRound","Step 1")
        val url = getString(R.string.usrServerBaseUrl)+"GetRoundingDetailsByLatLong"
        val code = requireContext().resources.getString(R.string.code)
        clockInViewModel.roundingClockInTime(url,  code, RoundingClockInTimeRequest(
            (BottomNavigationActivity.locationData.value?.latitude ?: 0.0).toString(), (BottomNavigationActivity.locationData.value?.longitude ?: 0.0).toString()
        ))
    }

    private fun saveClockOutTime(time: String) {
        // Accepts "yyyy-MM-dd HH:mm" with either a space or a T separator; input in any other
        // layout, including one with seconds, makes LocalDateTime.parse throw
        // DateTimeParseException.
        val inputText = time.replace("T", " ")

        val formatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        val dateTime: LocalDateTime = LocalDateTime.parse(inputText, formatter)

        // Only the minute is taken from the parsed value; for example, a time ending in 14:07
        // gives 7.
        val minute = dateTime.minute
        Log.e("TimeDetailsOut", "Old Time : "+ time)

        // getQuarter receives the minute, the raw time and roundToTime. Its result becomes the
        // rounded time in the request and is also kept in clockApiTime.
        val quarter = getQuarter(minute, time, roundToTime)
        Log.e("TimeDetailsOut", "New Time : "+ quarter +" / RoundTo: $roundToTime")

        currentApi = "SaveUsrAgentClockOutTime"
        clockApiTime = quarter
        Log.d("Calendar1222: ", quarter!!)

        val url = getString(R.string.usrServerBaseUrl) + "SaveUsrAgentClockOutTime"
        val code = requireContext().resources.getString(R.string.code)

        clockOutViewModel.logClockOutTime(
            url, code, ClockOutRequestModel(
                location[0].toDouble(),
                location[1].toDouble(),
                quarter,
                timeZoneId,
                AppCache.usrAgentAssignmentDetailId,
                args.usrAgentTimeEntryId,
                args.usrAssignmentDetailId,
                description,
                time
            )
        )
    }

    /**
     * Confirms the clock-out. A one-shot java.util.Timer dismisses the dialog after 1000 ms and
     * then cancels itself, so the timer's thread ends.
     */
    private fun createSuccessDialog() {
        val dialogView =
            com.alratec.vigilance.android.databinding.LayoutClockSuccessDialogBinding.inflate(
                LayoutInflater.from(requireActivity())
            )
        val builder = AlertDialog.Builder(requireActivity(), R.style.dialog_style)
            .setView(dialogView.root)
            .setCancelable(false)
        val dialog = builder.create()
        dialog.show()

        dialogView.clockInText.text = getString(R.string.clock_out)
        dialogView.clockSuccessfulIV.setImageResource(R.drawable.ic_clock_out_success)
        // Close dialog
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                dialog.dismiss()
                timer.cancel()
            }
        }, 1000)
    }

    /**
     * Same one-second self-closing dialog as createSuccessDialog, but with the note-saved text.
     */
    private fun createNotesSuccessDialog() {
        val dialogView =
            com.alratec.vigilance.android.databinding.LayoutClockSuccessDialogBinding.inflate(
                LayoutInflater.from(requireActivity())
            )
        val builder = AlertDialog.Builder(requireActivity(), R.style.dialog_style)
            .setView(dialogView.root)
            .setCancelable(false)
        val dialog = builder.create()
        dialog.show()

        dialogView.clockInText.text = getString(R.string.note_saved)
        dialogView.clockSuccessfulIV.setImageResource(R.drawable.ic_clock_out_success)
        // Close dialog
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                dialog.dismiss()
                timer.cancel()
            }
        }, 1000)
    }

    // Clock time with Date picker calendar
    private fun createDateTimeDialog() {
        // Lets the user pick a past date and time for the clock-out. The time-zone controls of the
        // shared layout are hidden. Cancel resets the calendar and reopens the choice dialog.
        val dialogView =
            LayoutClockTimeDialogBinding.inflate(LayoutInflater.from(requireActivity()))
        val builder = AlertDialog.Builder(requireActivity(), R.style.dialog_style)
            .setView(dialogView.root)
            .setCancelable(false)
        val dialog = builder.create()
        dialog.show()
        dialogView.clockTimeTitle.text = getString(R.string.end_time)
        dialogView.timeZoneSpinner.visibility = View.GONE
        dialogView.timeZoneTitle.visibility = View.GONE

        //Cancel button
        dialogView.cancelBtn.setOnClickListener {
            dialog.dismiss()
            c = Calendar.getInstance()
            mYear = c[Calendar.YEAR]
            mMonth = c[Calendar.MONTH]
            mDay = c[Calendar.DAY_OF_MONTH]
            createClockOutTimeDialog()
        }

        // Date and time validation
        dialogView.okBtn.setOnClickListener {
            if (hasInternet) {
                if (dialogView.startDateET.text.isNullOrEmpty()) {
                    dialogView.startDateET.error = "Please select date"
                } else if (dialogView.startTimeET.text.isNullOrEmpty()) {
                    dialogView.startTimeET.error = "Please select time"
                }
                else {
                    // Picked and current moments are compared in milliseconds. A later pick clears
                    // the time field and shows clock_out_latter, so choosing 18:00 at 17:30 today
                    // is rejected while 17:00 goes to the confirm dialog.
                    var date = "${dialogView.startDateET.text.toString()} ${dialogView.startTimeET.text.toString()}"
                    clockOutDate = DateUtils.convertDateToTimeStamp(date)
                    val currentDate = DateUtils.getCurrentDateTimeClock()

                    val timeInMillis = DateUtils.getTimeInMillisClock(clockOutDate)
                    val currentTimeInMillis = DateUtils.getTimeInMillisClock(currentDate)

                    Log.d("DateTime111", clockOutDate)

                    if (timeInMillis > currentTimeInMillis){
                        dialogView.startTimeET.error = "Invalid Time"
                        dialogView.startTimeET.setText("")
                        binding.progressBar.visibility = View.GONE
                        Toast.makeText(requireContext(), getString(R.string.clock_out_latter), Toast.LENGTH_SHORT).show()
                    }else {
                        createConfirmTimeDialog(clockOutDate)

                        dialog.dismiss()

                        c = Calendar.getInstance()
                        mYear = c[Calendar.YEAR]
                        mMonth = c[Calendar.MONTH]
                        mDay = c[Calendar.DAY_OF_MONTH]
                    }
                }
            }
            else{
                    Toast.makeText(requireActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT)
                        .show()

            }
        }

        // Date Picker dialog
        dialogView.startDateET.setOnClickListener {
            // DatePicker months are zero-based, hence monthOfYear + 1, so a March 5 pick is shown
            // as "5/3/" followed by the year. maxDate set to now blocks future days, and the
            // picked day is saved to the companion so the picker reopens on it.
            val datePickerDialog = DatePickerDialog(
                requireActivity(),
                R.style.DatePickerDialog,
                { _, year, monthOfYear, dayOfMonth ->
                    dialogView.startDateET.setText("$dayOfMonth/${monthOfYear + 1}/$year")
                    dialogView.startDateET.error = null
                    mYear = year
                    mMonth = monthOfYear
                    mDay = dayOfMonth
                }, mYear, mMonth, mDay
            )
            datePickerDialog.datePicker.maxDate = Date().time
            datePickerDialog.show()
        }

        // Time Picker dialog
        dialogView.startTimeET.setOnClickListener {
            // Same handler as in the add-note dialog. It shares the companion calendar, so a time
            // picked in one dialog becomes the starting time in the other until a reset.
            val timeSetListener =
                TimePickerDialog.OnTimeSetListener { timePicker, hour, minute ->
                    c[Calendar.HOUR_OF_DAY] = hour
                    c[Calendar.MINUTE] = minute
                    dialogView.startTimeET.error = null
                    dialogView.startTimeET.setText(
                        SimpleDateFormat("hh:mm a").format(c.time)
                    )
                }
            TimePickerDialog(
                context,
                R.style.TimePickerDialog,
                timeSetListener,
                c[Calendar.HOUR_OF_DAY],
                c[Calendar.MINUTE],
                false
            ).show()
        }

    }

    /**
     * Resets the clock-out view model's LiveData and removes pending ticks before _binding is
     * nulled, because a tick that ran after this point would read the binding. base is kept so a
     * recreated view continues the count.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clockOutViewModel.resetLiveData()

        dataFetchedOnce = false
        if (mHandler != null) {
            mHandler!!.removeCallbacks(mStatusChecker)
        }
        mHandler = null
        _binding = null
    }

    //***********SIMPLE TIMER**************//
    internal fun startTimer() {
        // Drops any existing tick chain so at most one chain is scheduled.
        if (mHandler != null) {
            mHandler!!.removeCallbacks(mStatusChecker)
            mHandler = null
        }
        mHandler = Handler(Looper.getMainLooper())
        // The first tick runs synchronously, so base is incremented and shown right away. onResume
        // also calls this, so before the entry loads the count starts from 0 or from the value
        // kept from an earlier view.
        mStatusChecker.run()
    }

    /**
     * Each tick increments base and refreshes the label. The repost sits in finally, so the chain
     * continues even if the display update throws.
     */
    private val mStatusChecker: Runnable = object : Runnable {
        override fun run() {
            try {
                ++base
                updateStopWatchView(base)
            } finally {
                mHandler!!.postDelayed(this, mInterval.toLong())
            }
        }
    }

    private fun updateStopWatchView(timeInSeconds: Long) {
        // Seconds are converted to milliseconds for the formatter, so 7531 seconds becomes
        // 7,531,000 ms.
        val formattedTime: String = DateUtils.getFormattedStopWatch((timeInSeconds) * 1000)
        binding.clockInTimerText.text = formattedTime
    }

    override fun onResume() {
        super.onResume()
        startTimer()
    }

    /**
     * base is reset only when the fragment itself is destroyed; it survives view destruction and
     * recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        base = 0L
    }

    /**
     * Update MicrosoftToken-Retry Api Call-Result
     */
    override fun result(resultStatus: Any?) {
        // Casts with !!, so a null or a non-MicrosoftAuthResponseModel result throws. When logged
        // in, it repeats the request named in currentApi; the clock-out case resends clockApiTime,
        // the already rounded value, and stops live location sharing again. Otherwise the activity
        // shows the general error message.
        if ((resultStatus!! as MicrosoftAuthResponseModel).isLoggedIn) {
            when(currentApi){
                "GetRoundingDetailsByLatLong" -> getRountTo()
                "SaveUsrAgentClockOutTime" -> {
                    clockApiTime?.let {
                        saveClockOutTime(clockApiTime!!)
                        BottomNavigationActivity.bottomNavigationActivity?.shareLiveLocation_whileClockedIn(false)
                    }
                }
                "SaveAgentTimeEntryNote" -> saveAddNotesTime(clockOutDate)
                "GetUsrAgentTimeEntryDetailsById" -> getUsrAgentTimeEntryDetailsById()
            }

        } else
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
    }
}
