/*
 * Shows one schedule's time entries for the signed-in agent, lets the agent clock in at the
 * current moment or at a picked past date and time, and lets them delete entries after a confirm
 * dialog. Data comes through two view-model channels. A summary LiveData, handled in listObserver,
 * sets the clock button, total hours and title and then starts the paged list, which
 * getTimeEntryDetails collects into ScheduleClockInAdapter. Each outgoing request records its name
 * in currentApi, so after a 401 starts a re-login, result() can replay that request, capped by
 * tokenExpireRetryCount. The date-range filter lives in the host activity's right drawer and keeps
 * its range in companion fields shared by all instances; each onCreateView resets that range to
 * the current month.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.pushnotification.NotificationScheduler
import com.alratec.vigilance.android.data.remote.model.agentinfo.TimeZone
import com.alratec.vigilance.android.data.remote.model.expensemodel.DeleteExpenseRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetAgentDraftRequestModel
import com.alratec.vigilance.android.data.remote.model.locationdetails.Latitude
import com.alratec.vigilance.android.data.remote.model.locationdetails.Longitude
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.ClockInRequestModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.LogClockInTimeRequest
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.Pagination
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.RoundingClockInTimeRequest
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.Sort
import com.alratec.vigilance.android.data.remote.model.schedulemodel.ScheduleUsrRequestModel
import com.alratec.vigilance.android.databinding.FragmentScheduleDetailsClockInBinding
import com.alratec.vigilance.android.databinding.LayoutClockSuccessDialogBinding
import com.alratec.vigilance.android.databinding.LayoutClockTimeDialogBinding
import com.alratec.vigilance.android.databinding.LayoutClockinDialogBinding
import com.alratec.vigilance.android.databinding.LayoutDropDownBinding
import com.alratec.vigilance.android.databinding.LayoutTimeConfirmDialogBinding
import com.alratec.vigilance.android.ui.adapters.incidentreport.TimeZoneAdapter
import com.alratec.vigilance.android.ui.adapters.loadstateadapter.NetworkLoadStateAdapter
import com.alratec.vigilance.android.ui.adapters.scheduledetails.ScheduleClockInAdapter
import com.alratec.vigilance.android.ui.adapters.scheduledetails.ScheduleClockInNotesAdapter
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.DateUtils
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import com.alratec.vigilance.android.utils.getApiDate
import com.alratec.vigilance.android.utils.apiDateFormat
import com.alratec.vigilance.android.utils.getQuarter
import com.alratec.vigilance.android.utils.getUiDate
import com.alratec.vigilance.android.utils.uiDateFormat

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ScheduleDetailsClockIn : Hilt_ScheduleDetailsClockIn(), ResultCallBack {

    var duration: Float = 0f
    /**
     * True when the latest summary holds an entry with a clock-in but no clock-out; success() then
     * hides the clock button and switches the title.
     */
    var clockFlag: Boolean = false
    /**
     * These views belong to the host activity and are looked up in initUI, not through this
     * fragment's binding; onDestroyView does not clear them.
     */
    private var headBtmView: View? = null
    private var navHeaderView: View? = null
    private var alertConstraintLayout: ConstraintLayout? = null
    private var constraintLayout: ConstraintLayout? = null
    private var scheduleFilterTextView: TextView? = null
    private var filterDescription: TextView? = null
    private var startDateEdit: TextView? = null
    private var endDateEdit: TextView? = null
    private var scheduleCancelTextView: TextView? = null
    private var scheduleResetTextView: TextView? = null
    private var scheduleSearchTextView: TextView? = null
    /**
     * Snapshot of the filter range taken each time the drawer opens in initFilters; the drawer's
     * Cancel restores it.
     */
    private var tempStartDate: String? = null
    private var tempEndDate: String? = null

    /**
     * Shared by every instance: the date-picker seed for the clock-in dialog (c, mYear, mMonth,
     * mDay), a scratch calendar that the filter pickers and month helpers overwrite, and the
     * filter range itself.
     */
    companion object {
        var c = Calendar.getInstance()
        var mYear = c.get(Calendar.YEAR)
        var mMonth = c.get(Calendar.MONTH)
        var mDay = c.get(Calendar.DAY_OF_MONTH)
        val calendar = Calendar.getInstance()
        /**
         * Seeded once, when the companion first loads, by calling the month helpers on a new
         * instance; the next line depends on this one running first, because
         * getCurrentMonthEndDate parses startFilterDate.
         */
        var startFilterDate: String = ScheduleDetailsClockIn().getCurrentMonthStartDate()
        var endFilterDate: String = ScheduleDetailsClockIn().getCurrentMonthEndDate()

    }

    private var _binding: FragmentScheduleDetailsClockInBinding? = null
    /**
     * 0 means no zone was picked in the list; saveClockInTime then fills it from the stored zone
     * name. getTimeZones sets it when a zone is chosen.
     */
    var timeZoneId = 0
    /**
     * Throws once onDestroyView has nulled _binding, so any callback that can outlive the view
     * must not read it.
     */
    private val binding get() = _binding!!
    lateinit var adapter: ScheduleClockInAdapter
    private val clockInViewModel: ScheduleDetailsClockInViewModel by viewModels()
    private val clockOutViewModel: ScheduleDetailsClockOutViewModel by viewModels()
    /**
     * Name of the last request sent; result() switches on it to replay that request after a
     * re-login. The values set in this file are GetRoundingDetailsByLatLong,
     * GetAgentDraftTimeInfo, SaveUsrAgentClockInTime, GetAgentTimeEntryDetails and
     * GetAgentTimeEntrySummary.
     */
    private var currentApi: String? = null
    /**
     * Rounded clock-in time from the last save; on replay, result() passes it back into
     * saveClockInTime, which parses and rounds it again.
     */
    private var clockApiTime: String? = null
    private var noteDate = ""
    var notesDescription = ""
    /**
     * Clock-in timestamp string, built from the current time or from the picked date and time.
     */
    var clockInDate = ""
    /**
     * Total-hours text taken from the summary's otherMessage; it is passed on to the clock-out
     * screen.
     */
    var usrTotalHours = "0.0"
    private var notesadapter: ScheduleClockInNotesAdapter? = null
    private var connectivityState = false

    /**
     * Stays false until a paged refresh finishes without error; while it is false, a connected
     * signal from listenConnectivityState starts a load. New requests, onCreateView and
     * onDestroyView set it back to false.
     */
    private var dataFetchedOnce = false
    /**
     * Guards setPagingAdapter so the swipe helper and the load-state listener are added only once
     * per view; onCreateView clears it because each new view builds a new adapter.
     */
    private var pagingListenersAttached = false
    val args: ScheduleDetailsClockInArgs by navArgs()
    /**
     * Counts 401 responses in a row across all requests. Counts 1 to 3 each start a re-login; the
     * 4th shows the error and resets to 0. A successful clock-in and an empty paged result also
     * reset it.
     */
    private var tokenExpireRetryCount = 0
    /**
     * Inflated in onCreateView and again each time createDateTimeDialog opens; getTimeZones and
     * timeZoneSearch write into whichever binding is current.
     */
    private var clockDialogBinding: LayoutClockTimeDialogBinding? = null
    private var dropDownDialogBinding: LayoutDropDownBinding? = null
    /**
     * Time-zone list dialog, built once per view in onCreateView and torn down in onDestroyView.
     */
    private var dropDownBuilder: Dialog? = null
    /**
     * Id of the open entry (clock-in without clock-out) found in the last summary; if no entry is
     * open, the previous value stays.
     */
    var timeEntryId = 0
    /**
     * Picked date as day/month/year without zero padding, and picked time as hh:mm a text; the OK
     * handler joins them with a space before converting.
     */
    var clockDate: String = ""
    var clockTime: String = ""
    /**
     * Rounding step passed to getQuarter. It is 5 until a rounding response replaces it with the
     * server's roundTo.
     */
    var roundToTime: Int = 5
    lateinit var clockInRequestModel: ClockInRequestModel

    /**
     * Latest paging collection job; it is also added to the activity's currentJobs list.
     */
    private var job: Job? = null


    /**
     * Latitude and longitude strings from the LOCATIONDATA preference; saveClockInTime converts
     * index 0 and index 1 to Double for the clock-in request.
     */
    var location: List<String> = listOf("0.0", "0.0")

    lateinit var timeZoneAdapter: TimeZoneAdapter
    lateinit var usrScheduleRequest: ScheduleUsrRequestModel

    /**
     * Page number placed in list requests; opening the filter and the reset button set it back to
     * 1.
     */
    var currentPageIndex = 1
    var pagSize = AppConstants.PAGESIZE

    lateinit var action: NavController
    /**
     * Set to true for the month reset and for a same-day filter, and to false for a ranged filter.
     */
    private var todayFlag = false

    fun getCurrentMonthStartDate(): String {
        // add(MONTH, 0) leaves the date unchanged, and the day is then set to the minimum day of
        // month reported by the shared calendar. For example, on the 17th the result is the 1st of
        // the same month, formatted with apiDateFormat.
        val startCalendar: Calendar = Calendar.getInstance();
        startCalendar.add(Calendar.MONTH, 0);
        startCalendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum((Calendar.DAY_OF_MONTH)));

        return apiDateFormat.format(startCalendar.time)
    }

    /**
     * The last day of today's month. The shared calendar is overwritten with startFilterDate as a
     * side effect.
     */
    fun getCurrentMonthEndDate(): String {
        // The !! throws unless startFilterDate holds text that apiDateFormat can parse; the parsed
        // value only feeds the shared calendar and does not affect the result.
        calendar.time = apiDateFormat.parse(startFilterDate)!!
        val endCalendar: Calendar = Calendar.getInstance();
        endCalendar.add(Calendar.MONTH, 0);
        // The actual maximum is 28 to 31 depending on today's month; for example, on the 12th of a
        // 30-day month the result is the 30th.
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum((Calendar.DAY_OF_MONTH)));
        return apiDateFormat.format(endCalendar.time)
    }

    private fun initUI() {

        // tv_reset and tv_search come from the activity's bottom layout and the other controls
        // from its right header view; the casts throw if the host is not BottomNavigationActivity.
        headBtmView = (activity as BottomNavigationActivity).findViewById(R.id.nav_relative_layout) as RelativeLayout
        navHeaderView = (getActivity() as BottomNavigationActivity).rightHeaderView
        scheduleFilterTextView = navHeaderView!!.findViewById(R.id.tv_filter)
        scheduleCancelTextView = navHeaderView!!.findViewById(R.id.tv_cancel)
        filterDescription = navHeaderView!!.findViewById(R.id.tv_description)
        startDateEdit = navHeaderView!!.findViewById(R.id.et_filter_start_date)
        endDateEdit = navHeaderView!!.findViewById(R.id.et_filter_end_date)
        scheduleResetTextView = headBtmView!!.findViewById(R.id.tv_reset)
        scheduleSearchTextView = headBtmView!!.findViewById(R.id.tv_search)
        constraintLayout = navHeaderView!!.findViewById(R.id.schedule_filter_layout)
        alertConstraintLayout = navHeaderView!!.findViewById(R.id.alert_constraint_layout)

        val date = apiDateFormat.parse(startFilterDate)!!
        val date2 = apiDateFormat.parse(endFilterDate)!!

        // TimeUnit truncates to whole days, so the header shows a range only when the end is at
        // least 24 hours after the start. Example: start on the 1st and end on the 30th give 29,
        // so both dates are shown; the same start and end give 0, so only the start is shown.
        val daysDiffInDays = TimeUnit.DAYS.convert(
            date2.time - date.time, TimeUnit.MILLISECONDS
        )

        if (daysDiffInDays > 0) {
            binding.scheduleDaterange.text =
                getUiDate(startFilterDate) + " - " + getUiDate(endFilterDate)
        } else {
            binding.scheduleDaterange.text = getUiDate(startFilterDate).toString()
        }

        // Opening the filter resets paging, toggles the drawer, and calls initFilters, which
        // snapshots the range and re-wires the drawer buttons on every open.
        binding.ivFilter.setOnClickListener { view ->

            swipeEvent = false
            currentPageIndex = 1
            (getActivity() as BottomNavigationActivity).toggleRightNav()

            initFilters()
        }

        // Goes back to the current month and requests it at once.
        binding.ivTimeentryResetCalendar.setOnClickListener { view ->
            swipeEvent = false
            currentPageIndex = 1
            setTodayTimeEntryDetails()
        }

    }


    private fun setTodayTimeEntryDetails() {
        // Asks for the whole current month, newest clock-in first, and labels the header "This
        // Month"; offline it only shows a toast. startFilterDate and endFilterDate are not changed
        // here.
        if (BottomNavigationActivity.hasInternet) {
            todayFlag= true
            clockInRequestModel =
                ClockInRequestModel(
                    AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString())
                        .toString(),
                    null,
                    Pagination(currentPageIndex, pagSize),
                    "",
                    Sort("DESC", "clockInTime"),
                    false,
                    AppManager.isAlratecAgent() == true,
                    null,
                    args.usrCode,
                    getCurrentMonthStartDate(),
                    getCurrentMonthEndDate()
                )

            binding.scheduleDaterange.setText("This Month")
            getTimeEntryDetails(clockInRequestModel)
        } else {
            Toast.makeText(
                requireActivity(),
                getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Expects "lat,long". Index 0 and index 1 are read in the log line below and again in
        // saveClockInTime; with no stored value, the two "0.0" defaults are used.
        location =
            AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOCATIONDATA.toString())
                ?.split(",") ?: listOf("0.0", "0.0")
        Log.e("timeZoneIdData", "timeZoneId : $timeZoneId and Location: Lat - " + location[0]+" , Long - "+ location[1])
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The per-view flags are reset before listenConnectivityState, because the first
        // connectivity value it receives decides whether to start the first load.
        _binding = FragmentScheduleDetailsClockInBinding.inflate(inflater, container, false)
        dataFetchedOnce = false
        pagingListenersAttached = false
        listenConnectivityState()
        // Choosing a zone in the list calls getTimeZones, which fills the dialog label, stores
        // timeZoneId and closes the list.
        timeZoneAdapter = TimeZoneAdapter { timeZone -> getTimeZones(timeZone) }
        clockDialogBinding = LayoutClockTimeDialogBinding.inflate(LayoutInflater.from(requireActivity()))
        dropDownDialogBinding = LayoutDropDownBinding.inflate(LayoutInflater.from(requireActivity()))

        // One list dialog is kept for the whole view; openParticipantDialog shows it again and
        // refills its adapter each time.
        dropDownBuilder = Dialog(requireActivity(), R.style.list_dialog_style)
        dropDownBuilder!!.setContentView(dropDownDialogBinding!!.root)


        binding.clockBtn.visibility = View.VISIBLE

        //create an adapter and pass your list to it
        adapter = ScheduleClockInAdapter(
            requireActivity(), ArrayList(),
            { latitude, longitude, clockInTiemByUsr, clockOutTimeByUsr ->
                showMapFragment(latitude, longitude, clockInTiemByUsr, clockOutTimeByUsr)
            }, { timeEntryId: Int ->
                deleteItemClicked(timeEntryId)
            }, { clockOutTime: Int -> clockOutTime
            }, clockInViewModel, getString(R.string.usrServerBaseUrl)
        )




        // After a delete, whether it succeeded or failed, the list that was showing is requested
        // again: draft time info when args.timeFlag is set, otherwise the paged list.
        clockInViewModel.deleteTimeEntryResponse.observe(viewLifecycleOwner) { response ->
            response?.let {

                if (response != null) {
                    when (response.status) {
                        Status.SUCCESS -> {
                            binding.progressBar.visibility = View.GONE
                            if (args.timeFlag) {
                                getAgentDraftTimeInfo()
                            } else {
                                getTimeEntryDetails()
                            }
                        }
                        Status.ERROR -> {
                            Toast.makeText(requireContext(),"Unable to delete. Please try again later",Toast.LENGTH_LONG).show()
                            if (args.timeFlag) {
                                getAgentDraftTimeInfo()
                            } else {
                                getTimeEntryDetails()
                            }
                            binding.progressBar.visibility = View.GONE
                            binding.clockLayout.visibility = View.VISIBLE

                        }
                        Status.LOADING -> {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        // A clock-in counts as successful only when the status is SUCCESS and the body's isError
        // is false. Then a notification task is scheduled with the schedule end date, the success
        // dialog opens, and navigation goes straight to the clock-out screen with the new entry's
        // id.
        clockInViewModel.logClockInResponse.observe(viewLifecycleOwner) { response ->
            response?.let {
                if (response != null) {
                    when (response.status) {
                        Status.SUCCESS -> {
                            if (!response.data!!.isError) {
                                NotificationScheduler.scheduleTask(
                                    requireContext(),
                                    args.endDate.toString(),
                                    args.usrCode.toString(),
                                    args.usrAssignmentDetailId.toString()
                                )
                                Log.e("TimeDetails", "EndDate: "+ args.endDate)
                                createSuccessDialog()
                                // A null AppCache.usrAgentAssignmentDetailId is sent as 0;
                                // usrTotalHours is whatever the last summary set, or "0.0" if no
                                // summary has arrived.
                                val action = ScheduleDetailsClockInDirections
                                    .actionScheduleDetailsClockInToScheduleDetailsClockOut(
                                        args.usrAssignmentDetailId,
                                        AppCache.usrAgentAssignmentDetailId ?: 0,
                                        response.data!!.data.id,
                                        args.usrCode,
                                        usrTotalHours,
                                        args.usrServiceType,
                                        args.startDate,
                                        args.endDate
                                    )
                                tokenExpireRetryCount = 0

                                findNavController().navigate(action)
                            } else {
                                binding.progressBar.visibility = View.GONE
                                Snackbar.make(
                                    requireView(),
                                    getString(R.string.general_error_message),
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }

                        }
                        Status.ERROR -> {
                            when (response.code) {
                                // A 401 builds a new auth client with this fragment as its
                                // ResultCallBack; result() then replays the request named in
                                // currentApi. After three re-logins in a row, the fourth 401 shows
                                // the message instead.
                                401 -> {
                                    tokenExpireRetryCount += 1
                                    if (tokenExpireRetryCount <= 3) {
                                        binding.progressBar.visibility = View.VISIBLE
                                        MicrosoftClientApplication(requireContext(),this)
                                    } else {
                                        binding.progressBar.visibility = View.GONE
                                        Snackbar.make(
                                            requireView(),
                                            "Error: " + response.message,
                                            Snackbar.LENGTH_LONG
                                        ).show()
                                        tokenExpireRetryCount = 0
                                    }
                                }
                                else -> {
                                    binding.progressBar.visibility = View.GONE
                                    Snackbar.make(
                                        requireView(),
                                        "Error: " + response.message,
                                        Snackbar.LENGTH_LONG
                                    ).show()
                                    tokenExpireRetryCount = 0
                                }
                            }

                        }

                        Status.LOADING -> {
                            binding.progressBar.visibility = View.VISIBLE
                        }

                    }
                }
            }

        }

        // Only stores the server's rounding step. A clock-in saved before this response arrives
        // rounds with the step already held, which is 5 on a new instance.
        clockInViewModel.roundingClockInResponse.observe(viewLifecycleOwner) { response ->
            response?.let {
                if (response != null) {
                    when (response.status) {

                        Status.ERROR -> {
                            binding.progressBar.visibility = View.GONE
                            when (response.code) {

                                // Same retry cap as the clock-in observer; the counter is shared,
                                // so 401s from different requests add up.
                                401 -> {
                                    tokenExpireRetryCount += 1
                                    if (tokenExpireRetryCount <= 3) {
                                        binding.progressBar.visibility = View.VISIBLE
                                        MicrosoftClientApplication(requireContext(),this)
                                    } else {
                                        binding.progressBar.visibility = View.GONE
                                        Snackbar.make(
                                            requireView(),
                                            "Error: " + response.message,
                                            Snackbar.LENGTH_LONG
                                        ).show()
                                        tokenExpireRetryCount = 0
                                    }

                                }
                                else -> {
                                    binding.progressBar.visibility = View.GONE
                                    Snackbar.make(
                                        requireView(),
                                        "Error: " + response.message,
                                        Snackbar.LENGTH_LONG
                                    ).show()
                                    tokenExpireRetryCount = 0
                                }
                            }

                        }
                        Status.SUCCESS -> {
                            binding.progressBar.visibility = View.GONE
                            if (!response.data!!.isError) {

                                binding.progressBar.visibility = View.GONE
                                // roundTo replaces the step only when the body's isError is false.
                                roundToTime = response.data!!.data.roundTo
                                Log.e("TimeDetailsData", "Data: " + response.data!!.data.roundTo + " / roundToTime="+ roundToTime)
                            }

                        }
                        else -> {}

                    }
                }
            }

        }

        binding.scheduleId.setText(args.usrCode)
        // The date label shows today's date from DateUtils, not the schedule's dates.
        binding.scheduleDate.setText(getString(R.string.on_text) +" "+DateUtils.getCurrentDate())



        binding.clockBtn.setOnClickListener {
            Log.e("TimeDetails", "Start Date: "+args.startDate + " EndDate: "+ args.endDate)
            if (BottomNavigationActivity.hasInternet) {
                // The rounding request goes out before the choice dialog opens, so roundTo has the
                // time the agent takes to choose in which to arrive.
                getRountTo()
                createClockInTimeDialog()
            } else {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.no_internet_connection),
                    Toast.LENGTH_LONG
                ).show()
            }

        }

        binding.btnClockInBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // initUI must run first: resetScheduleFilter writes into startDateEdit and endDateEdit,
        // which initUI looks up, and the !! there would throw on null.
        initUI()
        resetScheduleFilter()

        return binding.root

    }


    private fun deleteItemClicked(timeEntryId: Int) {
        // Connectivity is checked before the confirm dialog opens; Yes checks it again, because
        // the link can drop while the dialog is open.
        if (BottomNavigationActivity.hasInternet) {
            return createConfirmDialog(timeEntryId)
        } else {
            Toast.makeText(requireActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()
            return
        }

    }

    private fun createConfirmDialog(timeEntryId: Int) {
        val dialogBinding =
            LayoutTimeConfirmDialogBinding.inflate(LayoutInflater.from(requireActivity()))
        dialogBinding.confirmDesc.text = "Are you sure you want to delete the time entry?"
        val dialog = AlertDialog.Builder(requireActivity(), R.style.dialog_style)
            .setView(dialogBinding.root)
            .setCancelable(false).create()
        dialog.show()
        // Yes sends the delete and shows the progress bar, which the deleteTimeEntryResponse
        // observer hides before reloading; offline, the dialog stays open so the agent can retry.
        dialogBinding.yesBtn.setOnClickListener {

            if (BottomNavigationActivity.hasInternet) {
                deleteTimeEntry(timeEntryId)
                binding.progressBar.visibility = View.VISIBLE
                dialog.dismiss()
            } else {
                Toast.makeText(requireActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
        }
        dialogBinding.noBtn.setOnClickListener {
            dialog.dismiss()
        }
    }
    /**
     * Last row that getMovementFlags was asked about; touching a different row scrolls this one
     * back to 0, so only one row stays open.
     */
    var tempHolder: RecyclerView.ViewHolder? = null
    private var swipeEvent: Boolean = false

    fun setupItemTouchHelper() {
        // Rows open by scrolling their content sideways, up to 100 dp, instead of sliding out;
        // onChildDraw turns drag distance into scrollX. Example: at density 2.0, limitScrollX is
        // 200 px.
        val limitScrollX = dipToPx(100f, requireContext())
        // Drag state shared by every row this helper handles: scrollX when the drag began, scrollX
        // and dX when the finger lifted, and a flag marking the first frame after release.
        var currentScrollX = 0
        var currentScrollXWhenInActive = 0
        var initXWhenInActive = 0
        var firstInActive = false
        Log.d("slide", "setupItemTouchHelper: ")
        ItemTouchHelper(object : ItemTouchHelper.Callback() {

            override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
                return Int.MAX_VALUE.toFloat(); //disable the onSwiped callback. Should set the swipe threshold to a big value
            }

            override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
                return Int.MAX_VALUE.toFloat(); //disable the onSwiped callback. Should set the escape velocity to a big value
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Drag flags are 0 in getMovementFlags, so no drag-to-move starts and this value
                // goes unused.
                return true
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                tempHolder?.let {
                    if (tempHolder != viewHolder) {
                        tempHolder!!.itemView.scrollTo(0, 0)
                    }
                }

                val item =
                    adapter.getDataStatusByPosition(position = viewHolder.absoluteAdapterPosition)
                // new, approved or pending entries and entries without a clock-out time cannot be swiped
                val swipeFlags =
                    if (item.statusCode != null) {
                        // Example: a statusCode of "Pending approval" contains "pending", so the
                        // row gets 0 and cannot move; a row with a null statusCode and a clock-out
                        // time can slide both ways.
                        if (item.statusCode?.contains(
                                "new",
                                ignoreCase = true
                            ) == true || item.statusCode?.contains(
                                "approved",
                                ignoreCase = true
                            ) == true || item.statusCode?.contains(
                                "pending",
                                ignoreCase = true
                            ) == true
                        )
                            0
                        else
                            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    } else if (item.clockOutTime.isNullOrBlank()) {
                        0
                    } else {
                        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    }

                tempHolder = viewHolder; // we save the ViewHolder to set its scrollX to 0 when is out of the limit scroll X position
                // Drag flags are 0; swipe flags are as chosen above.
                return makeMovementFlags(0, swipeFlags)
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                // Only swipe motion is handled; in any other state, rows keep whatever scrollX
                // they have.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    // dX is 0 when a gesture starts, so the row's current scrollX becomes the
                    // base; a row already open at 200 px starts from 200.
                    if (dX == 0f) {
                        currentScrollX = viewHolder.itemView.scrollX;
                        firstInActive = true;
                    }

                    if (isCurrentlyActive) {
                        // Dragging left gives a negative dX, so -dX adds to the base and opens the
                        // row, clamped to 0..limitScrollX. Example with a limit of 200: base 0 and
                        // dX -250 give 250, clamped to 200; base 200 and dX 80 give 120.
                        var scrollOffset = currentScrollX + (-dX).toInt()
                        if (scrollOffset > limitScrollX) {
                            scrollOffset = limitScrollX;
                        } else if (scrollOffset < 0) {
                            scrollOffset = 0;
                        }

                        viewHolder.itemView.scrollTo(scrollOffset, 0);
                    } else {
                        // After release, ItemTouchHelper animates dX back toward 0. The first
                        // released frame records scrollX and dX, and later frames scale scrollX by
                        // dX/initX. Example: released at scrollX 120 with dX -120; when dX reaches
                        // -60 the row sits at 60.
                        if (firstInActive) {
                            firstInActive = false;
                            currentScrollXWhenInActive = viewHolder.itemView.scrollX;
                            initXWhenInActive = dX.toInt();
                        }

                        // A row opened to the full limit is skipped here and stays open; only
                        // partly opened rows follow the release animation back.
                        if (viewHolder.itemView.scrollX < limitScrollX) {
                            viewHolder.itemView.scrollTo(
                                (currentScrollXWhenInActive * dX / initXWhenInActive).toInt(),
                                0
                            );
                        }
                    }
                }
            }


            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                // When the gesture ends, scrollX is clamped into 0..limitScrollX; values already
                // inside that range are left as they are.
                if (viewHolder.itemView.scrollX > limitScrollX) {
                    viewHolder.itemView.scrollTo(limitScrollX, 0);
                } else if (viewHolder.itemView.scrollX < 0) {
                    viewHolder.itemView.scrollTo(0, 0);
                }
            }
        }).apply {
            attachToRecyclerView(binding.scheduleTimeRecyclerView)
        }
    }

    fun dipToPx(dipValue: Float, context: Context): Int {
        // The cast to Int truncates: 100 dp at density 2.625 gives 262.5, stored as 262 px.
        return (dipValue * context.resources.displayMetrics.density).toInt()
    }

    private fun deleteTimeEntry(timeEntryId: Int) {
        // The endpoint name is appended to the base URL string resource, and the code resource
        // goes to the view model as its own argument; the body carries an empty string and the
        // entry id.
        val usrUrl = getString(R.string.usrServerBaseUrl) + "DeleteAgentTimeEntry"

        val code = requireContext().resources.getString(R.string.code)
        clockInViewModel.deleteTimeEntryById(
            usrUrl, code,
            DeleteExpenseRequestModel("", timeEntryId)
        )

    }

    /*
    * we observe the network connectivity status and load the time entry details based on the status
    * */
    private fun listenConnectivityState() {
        // Online with nothing loaded yet starts the load for the current mode; offline with
        // nothing loaded shows the no-internet placeholder; offline after a load only shows a
        // toast. Online after a load does nothing, so a reconnect does not fetch data that is
        // already on screen.
        BottomNavigationActivity.connectivityState.observe(viewLifecycleOwner) { isConnected ->
            isConnected?.let {
                connectivityState = it
                when {
                    connectivityState && !dataFetchedOnce -> {
                        binding.scheduleList.visibility = View.GONE
                        // Draft mode requests draft time info and registers the summary observer;
                        // otherwise the summary request runs first and its success starts the
                        // paged list.
                        if (args.timeFlag) {
                            getAgentDraftTimeInfo()
                            listObserver()
                        } else {
                            getTimeEntryDetailsOLD()
                        }
                    }
                    !connectivityState && !dataFetchedOnce -> {
                        binding.scheduleNoHrsTxt.text = getString(R.string.no_internet_connection)
                        binding.scheduleNoHrsTxtLabel.text = getString(R.string.no_internet)
                        binding.scheduleList.visibility = View.VISIBLE

                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.no_internet_connection),
                            Toast.LENGTH_LONG
                        ).show()
                        binding.progressBar.visibility = View.GONE
                    }
                    !connectivityState -> {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.no_internet_connection),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    private fun showMapFragment(latitude: Double, longitude: Double, type: String, time: String) {
        // The third argument is passed as null; the clock-in or clock-out label and its time from
        // the row go on to the map screen.
        val action = ScheduleDetailsClockInDirections
            .actionScheduleDetailsClockInToLocationDetailMapFragment(
                Latitude(latitude), Longitude(longitude), null, type, time
            )
        findNavController().navigate(action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The NavController is stored for later use, while the navigation calls in this file go
        // through findNavController().
        action = Navigation.findNavController(view)
    }

    private fun getTimeEntryDetailsOLD() {
        // The summary is sent first; its SUCCESS in listObserver then calls getTimeEntryDetails,
        // so the summary and the paged list load one after the other.
        dataFetchedOnce = false
        requestTimeEntrySummary()
        listObserver()
    }

    /**
     * Sends the summary request alone; its response reaches the observer registered by
     * listObserver.
     */
    private fun requestTimeEntrySummary() {
        // The summary uses the same endpoint as the paged list, with page 0 size 0, an empty sort
        // and empty dates; it gets its own currentApi name so a re-login replays only the summary,
        // and usrCode is forced non-null here.
        currentApi = "GetAgentTimeEntrySummary"
        val usrUrl = getString(R.string.usrServerBaseUrl) + "GetAgentTimeEntryDetails"
        val code = requireContext().resources.getString(R.string.code)
        clockInViewModel.getScheduleClockInData(
            usrUrl, code,
            ClockInRequestModel(
                AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString())
                    .toString(),
                null,
                Pagination(0, 0),
                "",
                Sort("", ""),
                false,
                AppManager.isAlratecAgent() == true,
                null,
                args.usrCode!!,
                "",
                ""
            )
        )
    }

    private fun getTimeEntryDetails() {
        // Requests the current month, newest clock-in first, and always uses the month helpers,
        // not the filter range.
        dataFetchedOnce = false
        currentApi = "GetAgentTimeEntryDetails"
        val usrUrl = getString(R.string.usrServerBaseUrl) + "GetAgentTimeEntryDetails"
        val code = requireContext().resources.getString(R.string.code)

        // setPagingAdapter runs before collection starts, so the adapter is attached to the
        // RecyclerView before any PagingData reaches it.
        setPagingAdapter()
        // distinctUntilChanged drops an emission equal to the last one, and collectLatest cancels
        // an older submitData when newer PagingData arrives.
        job = lifecycleScope.launch(Dispatchers.Main) {
            clockInViewModel.currentResult = null
            clockInViewModel.getScheduleClockInDataNew(
                usrUrl, code,
                ClockInRequestModel(
                    AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString())
                        .toString(),
                    null,
                    Pagination(currentPageIndex, pagSize),
                    "",
                    Sort("DESC", "clockInTime"),
                    false,
                AppManager.isAlratecAgent() == true,
                null,
                args.usrCode,
                getCurrentMonthStartDate(),
                getCurrentMonthEndDate()
            )).distinctUntilChanged().collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
        // This runs right away, before the launched coroutine has delivered any data.
        adapter.notifyDataSetChanged()
        job?.let {
            BottomNavigationActivity.currentJobs.add(it)
        }
    }

    fun listObserver(){

        // Summary handler: decides whether the agent is clocked in, fills in total hours, then
        // hands off to the paged list.
        Log.e("ScheduleDetailsClockIn","listObserver started")
        // One observer per view; a later request's response reaches the one already registered.
        if (clockInViewModel.scheduleClockInResponse.hasObservers()) return
        clockInViewModel.scheduleClockInResponse.observe(viewLifecycleOwner) { response ->
            response?.let {
                if (response != null) {
                    when (response.status) {
                        Status.LOADING -> {
                            loading()
                        }
                        Status.SUCCESS -> {
                            if (response != null) {
                                if (response.data != null) {
                                    duration = 0f
                                    // An entry counts as open when it has a clock-in and no
                                    // clock-out. The first row alone can hide the button; the loop
                                    // then finds open entries anywhere, and the last one found
                                    // sets timeEntryId. Example: [closed A, open B] sets the flag
                                    // to false, then the loop sets it to true with B's id.
                                    if (!response.data!!.data.dataList.isNullOrEmpty()) {
                                        if (response.data!!.data.dataList.firstOrNull()?.clockOutTime.isNullOrEmpty()) {
                                            binding.clockBtn.visibility = View.INVISIBLE
                                            clockFlag = true
                                        } else {
                                            clockFlag = false
                                        }
                                        if (!response.data!!.data.dataList.isNullOrEmpty()) {
                                            response.data!!.data.dataList.forEach {
                                                if (it.clockOutTime.isNullOrEmpty() && !it.clockInTime.isNullOrEmpty()) {
                                                    clockFlag = true
                                                    timeEntryId = it.usrAgentTimeEntryId
                                                }
                                            }
                                        }
                                        // A null otherMessage is stored as "00.00", while the
                                        // label below falls back to "0.00" for null or blank; the
                                        // cache is written only outside draft mode.
                                        usrTotalHours = response.data!!.data.otherMessage ?: "00.00"
                                        if (!args.timeFlag) {
                                            AppCache.usrTotalHours.put("USR_TOTAL_HOURS", usrTotalHours)
                                        }

                                        if (response.data!!.data.otherMessage.isNullOrBlank()) {
                                            binding.scheduleTime.text = "0.00"
                                        } else {
                                            binding.scheduleTime.text =
                                                response.data!!.data.otherMessage
                                        }
                                    }
                                }
                                // Also runs when the list is null or empty; clockFlag then keeps
                                // its previous value.
                                success(clockFlag)

                                // Each summary success starts a new paged collection; because this
                                // observer stays registered for the view, every later summary
                                // response reloads the list as well.
                                getTimeEntryDetails()
                            }

                        }
                        Status.ERROR -> {
                            when (response.code) {
                                // A 401 here replays whatever currentApi names when result()
                                // arrives, which may be the summary or the paged list.
                                401 -> {
                                    tokenExpireRetryCount += 1
                                    if (tokenExpireRetryCount <= 3) {
                                        binding.progressBar.visibility = View.VISIBLE
                                        MicrosoftClientApplication(requireContext(),this)
                                    } else {
                                        response?.message?.let { it1 -> error(it1) }
                                        tokenExpireRetryCount = 0
                                    }
                                }
                                else -> {
                                    response?.message?.let { it1 -> error(it1) }
                                    tokenExpireRetryCount = 0
                                }
                            }

                        }
                    }
                }
            }
        }
    }


    private fun getTimeEntryDetails(clockInRequestModel: ClockInRequestModel) {
        // Works like the no-argument form but with a request built by the caller (filter or month
        // reset). A re-login replay calls the no-argument form, so the current month is reloaded
        // rather than the filtered range.
        dataFetchedOnce = false
        currentApi = "GetAgentTimeEntryDetails"
        val usrUrl = getString(R.string.usrServerBaseUrl) + "GetAgentTimeEntryDetails"
        val code = requireContext().resources.getString(R.string.code)
        setPagingAdapter()
        job = lifecycleScope.launch(Dispatchers.Main) {
            clockInViewModel.currentResult = null
            clockInViewModel.getScheduleClockInDataNew(
                usrUrl, code,
                clockInRequestModel
            ).distinctUntilChanged().collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
        // Runs before the coroutine delivers data, as in the no-argument form.
        adapter.notifyDataSetChanged()

        job?.let {
            BottomNavigationActivity.currentJobs.add(it)
        }
    }

    private fun getAgentDraftTimeInfo() {
        // Draft time info for this assignment; a missing LOGIN_ID is sent as an empty string.
        dataFetchedOnce = false
        currentApi = "GetAgentDraftTimeInfo"
        clockInViewModel.getAgentDraftTimeInfo(
            getString(R.string.usrServerBaseUrl) + "GetAgentDraftTimeInfo", requireContext().resources.getString(R.string.code),
            GetAgentDraftRequestModel(
                AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString()),
                AppManager.isAlratecAgent() == true,
                AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString()) ?: "",
                AppCache.usrAgentAssignmentDetailId,
                args.usrAssignmentDetailId
            )
        )
    }


    private fun createClockInTimeDialog() {
        val dialogBinding =
            LayoutClockinDialogBinding.inflate(LayoutInflater.from(requireActivity()))
        val dialog = AlertDialog.Builder(requireActivity(), R.style.dialog_style)
            .setView(dialogBinding.root)
            .setCancelable(false).create()
        dialog.show()
        // Cancel only closes the dialog; the rounding request already sent still updates
        // roundToTime.
        dialogBinding.cancelBtn.setOnClickListener {
            dialog.dismiss()
            binding.progressBar.visibility = View.GONE
        }
        // "Current date" is preselected, so Continue without a change clocks in at the current
        // time.
        dialogBinding.currentDate.isChecked = true
        dialogBinding.continueBtn.setOnClickListener {

            if (BottomNavigationActivity.hasInternet) {
                dialog.dismiss()
                // timeZoneId goes back to 0 so saveClockInTime looks up the stored zone; the
                // clock-in is saved at once and live location sharing starts before the response
                // comes back.
                if (dialogBinding.currentDate.isChecked) {
                    timeZoneId = 0
                    clockInDate = DateUtils.getCurrentDateTimeClock()
                    saveClockInTime(clockInDate)
                    (BottomNavigationActivity.bottomNavigationActivity)?.shareLiveLocation_whileClockedIn(
                        true
                    )
                } else if (dialogBinding.setDate.isChecked) {
                    createDateTimeDialog()
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.no_internet_connection),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    }

    fun getRountTo(){
        // The location comes from the activity's locationData, with each coordinate 0.0 when no
        // fix is known; the clock-in itself sends the stored LOCATIONDATA coordinates, not these.
        currentApi = "GetRoundingDetailsByLatLong"
        clockInViewModel.roundingClockInTime(
            getString(R.string.usrServerBaseUrl) + "GetRoundingDetailsByLatLong", requireContext().resources.getString(R.string.code),
            RoundingClockInTimeRequest((BottomNavigationActivity.locationData.value?.latitude ?: 0.0).toString(), (BottomNavigationActivity.locationData.value?.longitude ?: 0.0).toString())
        )
    }

    private fun saveClockInTime(time: String) {

        // time must be "yyyy-MM-dd HH:mm", with a space or a "T" between date and time; seconds or
        // any other shape make parse throw. Only the minute is used for rounding; for example, a
        // value ending "T09:07" gives 7.
        var newTime = time.replace("T", " ");
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        val dateTime: LocalDateTime = LocalDateTime.parse(newTime,formatter)
        val minute = dateTime.minute

        // When no zone was picked from the list in the date/time dialog, timeZoneId is 0 and is
        // taken from the stored time zone name, which must be a key of AppCache.timeZoneMap or
        // this throws.
        if (timeZoneId == 0) {
            timeZoneId =
                AppCache.timeZoneMap[AppPreference.getStringValue(AppConstants.AppDataKeyEnum.TIME_ZONE.toString())]!!
        }

        Log.e("ScheduleList","TIME_ZONE 4 : "+  timeZoneId)
        Log.e("TimeDetails","Old Time : "+time)

        // getQuarter receives the minute, the original string and the step; with the default step
        // and the example above it gets (7, time, 5). The rounded result is sent as the clock-in
        // time, and the unrounded string is sent too.
        var newClockInTimee: String? = getQuarter(minute, time,roundToTime)
        Log.e("TimeDetails","New Time : "+newClockInTimee + " / RoundTo: "+ roundToTime)

        Log.e("timeZoneIdData2","timeZoneId : "+  timeZoneId )
        // Kept so a replay after re-login sends the same moment again.
        clockApiTime = newClockInTimee
        currentApi = "SaveUsrAgentClockInTime"
        clockInViewModel.logClockInTime(
            getString(R.string.usrServerBaseUrl) + "SaveUsrAgentClockInTime",
            requireContext().resources.getString(R.string.code),
            LogClockInTimeRequest(
                location[0].toDouble(),
                location[1].toDouble(),
                newClockInTimee!!,
                AppManager.isAlratecAgent() == true,
                timeZoneId,
                AppCache.usrAgentAssignmentDetailId,
                args.usrAssignmentDetailId,
                args.usrCode,
                AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString())
                    .toString(),
                time,
                "Eyesight Android"
            )
        )
    }


    private fun getTimeZones(timeZone: TimeZone) {
        // The chosen zone's id is now non-zero, so saveClockInTime uses it instead of the stored
        // default.
        clockDialogBinding!!.timeZoneSpinner.text = timeZone.timeZone
        timeZoneId = timeZone.timeZoneId
        dropDownBuilder!!.dismiss()
    }


    private fun openParticipantDialog(participantList: MutableList<TimeZone>, timeZoneId: String) {
        // The current dialog label serves as the selected name for the list adapter; the search,
        // close and text listeners are set again on every open.
        dropDownBuilder!!.show()
        dropDownDialogBinding!!.tvDropDownTitle.text = getString(R.string.timezone_select)
        dropDownDialogBinding!!.rclrViewIncidentCategory.setHasFixedSize(true)
        dropDownDialogBinding!!.rclrViewIncidentCategory.adapter = timeZoneAdapter

        dropDownDialogBinding!!.btnIncidentCategoryBack.setOnClickListener {
            dropDownBuilder!!.dismiss()
        }

        timeZoneAdapter.setTimeZoneList(participantList, timeZoneId)
        timeZoneAdapter.notifyDataSetChanged()

        // Search mode swaps the title and search icon for an edit field and a close icon; typing
        // filters the list through timeZoneSearch.
        dropDownDialogBinding!!.btnIncidentCategorySearch.setOnClickListener {
            dropDownDialogBinding!!.tvDropDownTitle.visibility = View.GONE
            dropDownDialogBinding!!.btnIncidentCategorySearch.visibility = View.GONE
            dropDownDialogBinding!!.etDropDownTitle.visibility = View.VISIBLE
            dropDownDialogBinding!!.btnIncidentCategoryClose.visibility = View.VISIBLE
            dropDownDialogBinding!!.etDropDownTitle.hint =
                "Select Time Zone"
            dropDownDialogBinding!!.etDropDownTitle.requestFocus()

        }
        dropDownDialogBinding!!.btnIncidentCategoryClose.setOnClickListener {
            // Close hides the keyboard, returns to title mode, reloads the unfiltered list and
            // scrolls to the picked zone; the return@ leaves the handler after the first match.
            hideKeyboard(it)
            dropDownDialogBinding!!.etDropDownTitle.text.clear()
            dropDownDialogBinding!!.etDropDownTitle.clearFocus()
            dropDownDialogBinding!!.tvDropDownTitle.visibility = View.VISIBLE
            dropDownDialogBinding!!.btnIncidentCategorySearch.visibility = View.VISIBLE
            dropDownDialogBinding!!.etDropDownTitle.visibility = View.GONE
            dropDownDialogBinding!!.btnIncidentCategoryClose.visibility = View.GONE
            dropDownDialogBinding!!.tvDropDownTitle.text =
                getString(R.string.timezone_select)
            dropDownDialogBinding!!.rclrViewIncidentCategory.setHasFixedSize(true)
            dropDownDialogBinding!!.rclrViewIncidentCategory.adapter = timeZoneAdapter
            timeZoneAdapter.setTimeZoneList(participantList, timeZoneId)
            timeZoneAdapter.notifyDataSetChanged()
            if (this.timeZoneId != 0) {
                participantList.forEachIndexed { index, data ->
                    if (data.timeZoneId == this.timeZoneId) {
                        dropDownDialogBinding!!.rclrViewIncidentCategory.layoutManager?.scrollToPosition(
                            index
                        )
                        return@setOnClickListener
                    }
                }
            }
        }

        dropDownDialogBinding!!.etDropDownTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                timeZoneSearch("$s")
            }
        })

        // Scrolls to the zone already chosen, matched by id; when timeZoneId is 0, no scroll
        // happens.
        if (this.timeZoneId != 0) {
            participantList.forEachIndexed { index, data ->
                if (data.timeZoneId == this.timeZoneId) {
                    dropDownDialogBinding!!.rclrViewIncidentCategory.layoutManager?.scrollToPosition(
                        index
                    )
                    return
                }
            }
        }
    }

    private fun createSuccessDialog() {
        val dialogBinding =
            LayoutClockSuccessDialogBinding.inflate(LayoutInflater.from(requireActivity()))
        val dialog = AlertDialog.Builder(requireActivity(), R.style.dialog_style)
            .setView(dialogBinding.root)
            .setCancelable(false).create()
        dialog.show()
        // The task runs on the Timer's own thread after 1000 ms, dismisses the dialog from there,
        // then cancels the Timer so its thread ends.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                dialog.dismiss()
                timer.cancel()
            }
        }, 1000)
    }




    private fun timeZoneSearch(text: String) {

        // Matches case-insensitively on a substring, using Locale.ROOT; an empty query matches
        // every zone, and nothing changes when the cached list is missing. Example: "pac" matches
        // any name containing "Pac" or "PAC".
        if (AppCache.timeZoneList["TIME_ZONE"] != null) {
            val filteredList: MutableList<TimeZone> = mutableListOf()

            (AppCache.timeZoneList["TIME_ZONE"] as List<TimeZone>).forEach {
                if (it.timeZone.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    filteredList.add(it)
                }
            }
            dropDownDialogBinding!!.rclrViewIncidentCategory.adapter = timeZoneAdapter
            // The label of the current clock dialog is passed as the selected name, so the current
            // choice stays marked in the filtered list.
            timeZoneAdapter.setTimeZoneList(filteredList, clockDialogBinding!!.timeZoneSpinner.text.toString())
            timeZoneAdapter.notifyDataSetChanged()
        }
    }

    private fun createDateTimeDialog() {
        // Each open gets a fresh binding that replaces the previous one, so getTimeZones and
        // timeZoneSearch write into this dialog; timeZoneId goes back to 0, so only a zone picked
        // here overrides the stored default.
        clockDialogBinding =
            LayoutClockTimeDialogBinding.inflate(LayoutInflater.from(requireActivity()))
        timeZoneId = 0
        val dialog = AlertDialog.Builder(requireActivity(), R.style.dialog_style)
            .setView(clockDialogBinding!!.root)
            .setCancelable(false).create()
        dialog.show()
        // Back reopens the choice dialog and resets the shared picker seed to today.
        clockDialogBinding!!.cancelBtn.setOnClickListener {
            dialog.dismiss()
            createClockInTimeDialog()
            c = Calendar.getInstance()
            mYear = c.get(Calendar.YEAR)
            mMonth = c.get(Calendar.MONTH)
            mDay = c.get(Calendar.DAY_OF_MONTH)

        }
        //timeZone edittext
        if (AppCache.timeZoneDefault != null) {
            clockDialogBinding!!.timeZoneSpinner.text = AppCache.timeZoneDefault
        }

        clockDialogBinding!!.timeZoneSpinner.setOnClickListener {
            val participantList =
                AppCache.timeZoneList["TIME_ZONE"] as MutableList<TimeZone>?
            participantList?.let {
                openParticipantDialog(
                    it,
                    clockDialogBinding!!.timeZoneSpinner.text.toString()
                )
            }
        }

        clockDialogBinding!!.okBtn.setOnClickListener {

            if (BottomNavigationActivity.hasInternet) {
                // Checks the date first, then the time, then that the combined moment is not in
                // the future; each failure sets an error on its field and keeps the dialog open.
                if (clockDialogBinding!!.startDateET.text?.isNotEmpty() == true) {
                    if (clockDialogBinding!!.startTimeET.text?.isNotEmpty() == true) {
                        // Example: picking the 5th of March and 9:07 AM gives "5/3/", then the
                        // year, then " 09:07 AM"; DateUtils turns this into the timestamp form
                        // that saveClockInTime parses.
                        val time1 = clockDate + " " + clockTime
                        clockInDate = DateUtils.convertDateToTimeStamp(time1)

                        if (DateUtils.getTimeInMillisClock(
                                clockInDate
                            ) > DateUtils.getTimeInMillisClock(
                                DateUtils.getCurrentDateTimeClock()
                            )

                        ) {
                            clockDialogBinding!!.startTimeET.error = "Invalid Time"
                            clockDialogBinding!!.startTimeET.text = ""
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.clockin_early),
                                Toast.LENGTH_LONG
                            )
                                .show()
                            return@setOnClickListener
                        } else {
                            saveClockInTime(clockInDate)

                            (BottomNavigationActivity.bottomNavigationActivity)?.shareLiveLocation_whileClockedIn(
                                true
                            )

                            dialog.dismiss()
                        }
                    } else {
                        clockDialogBinding!!.startTimeET.error = "Time should not be empty."
                        return@setOnClickListener
                    }
                } else {
                    clockDialogBinding!!.startDateET.error = "Date should not be empty."
                    return@setOnClickListener
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.no_internet_connection),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Reached after a valid save or when offline; validation failures return earlier and
            // keep the picker seed as it was.
            c = Calendar.getInstance()
            mYear = c.get(Calendar.YEAR)
            mMonth = c.get(Calendar.MONTH)
            mDay = c.get(Calendar.DAY_OF_MONTH)
        }

        clockDialogBinding!!.startDateET.showSoftInputOnFocus = false
        clockDialogBinding!!.startDateET.setOnClickListener {
            // Seeded from the companion fields (today by default), and the pick is stored back
            // into them, so reopening shows the last choice. monthOfYear is 0-based: picking March
            // gives 2, shown as 3. maxDate stops days after today.
            val datePickerDialog =
                DatePickerDialog(
                    requireActivity(), R.style.DatePickerDialog,
                    { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                        clockDate = ("" + dayOfMonth + "/"
                                + (monthOfYear + 1) + "/" + year)
                        clockDialogBinding!!.startDateET.text = clockDate
                        clockDialogBinding!!.startDateET.error = null


                        mYear = year
                        mDay = dayOfMonth
                        mMonth = monthOfYear
                    }, mYear, mMonth, mDay
                )

            val now = Date().time
            datePickerDialog.datePicker.maxDate = now
            datePickerDialog.show()
        }

        clockDialogBinding!!.startTimeET.setOnClickListener {

            // Writes hour and minute into the shared companion calendar c, then formats it as
            // 12-hour text with AM/PM; only the time is used, since the date comes from clockDate.
            // The picker opens at c's current hour and minute.
            val timePickerDialog= TimePickerDialog(context, R.style.TimePickerDialog,
                TimePickerDialog.OnTimeSetListener { view, hour, minute ->
                    c.set(Calendar.HOUR_OF_DAY, hour)
                    c.set(Calendar.MINUTE, minute)
                    clockDialogBinding!!.startTimeET.error=null
                    var simpleDateFormat=SimpleDateFormat("hh:mm a")
                    var date:String= simpleDateFormat.format(c.time)
                    clockTime=date
                    clockDialogBinding!!.startTimeET.text = clockTime
                },
                c[Calendar.HOUR_OF_DAY],
                c[Calendar.MINUTE],
                false)
            timePickerDialog.show()

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the running request for the current mode and clears the view model's LiveData,
        // then drops the dialog and RecyclerView adapters; _binding is nulled last, because the
        // line before still reads binding.
        if (args.timeFlag) {
            clockInViewModel.stopAgentTimeEntry()
        } else {
            clockInViewModel.stopTimeEntry()
        }
        clockInViewModel.resetLiveData()
        dataFetchedOnce = false
        dropDownBuilder?.dismiss()
        dropDownDialogBinding?.rclrViewIncidentCategory!!.adapter = null
        dropDownBuilder = null
        dropDownDialogBinding = null
        binding.scheduleTimeRecyclerView.adapter = null
        _binding = null

    }

    fun loading() {
        // Hides the clock area while a summary is loading; success() and error() show it again.
        binding.progressBar.visibility = View.VISIBLE
        binding.clockLayout.visibility = View.GONE
    }

    fun success(clockFlag: Boolean) {

        // clockFlag true means an open entry exists: the clock button and footer are hidden and
        // the entry title is used. False shows them with the time-clock title.
        if (clockFlag) {
            binding.clockBtn.visibility = View.GONE
            binding.footerGradient.visibility = View.GONE
            binding.tilteBar.text = getString(R.string.entry_title)
        } else {
            binding.clockBtn.visibility = View.VISIBLE
            binding.footerGradient.visibility = View.VISIBLE
            binding.tilteBar.text = getString(R.string.time_clock)
        }
        binding.progressBar.visibility = View.GONE
        binding.clockLayout.visibility = View.VISIBLE

    }

    fun error(message: String) {
        // Hides the list and shows the placeholder; the placeholder text is the one already set,
        // so offline text set earlier stays.
        binding.scheduleTimeRecyclerView.visibility = View.GONE
        binding.scheduleList.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.clockLayout.visibility = View.VISIBLE
        Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
    }

    override fun result(resultStatus: Any?) {
        // Callback from the auth client; the cast throws on any other type. A failed login shows a
        // general failure through the activity, and a successful one replays the request named in
        // currentApi. The summary name maps to requestTimeEntrySummary, so the replay adds no
        // second observer.
        val response = resultStatus!! as MicrosoftAuthResponseModel
        when {
            !response.isLoggedIn -> {
                (getActivity() as BottomNavigationActivity)?.showFailureMessage(
                    R.string.general_error_message
                )
            }
            else -> {
                when (currentApi) {
                    "GetRoundingDetailsByLatLong" -> getRountTo()
                    "GetAgentDraftTimeInfo" -> getAgentDraftTimeInfo()
                    "SaveUsrAgentClockInTime" -> clockApiTime?.let { saveClockInTime(it) }
                    "GetAgentTimeEntryDetails" -> getTimeEntryDetails()
                    "GetAgentTimeEntrySummary" -> requestTimeEntrySummary()
                    else -> {}
                }
            }
        }
    }

    private fun hideKeyboard(view: View) {
        val imm: InputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun getStartDate(etFilterStartDate: TextView?) {
        // Opens the picker at the current startFilterDate. The pick is written back as
        // year-month-day without zero padding (year, 3 and 5 give "-3-5" after the year) and shown
        // through getUiDate, and the shared calendar moves to the day after the pick.
        calendar.time = apiDateFormat.parse(startFilterDate)!!

        var year = calendar[Calendar.YEAR]
        var month = calendar[Calendar.MONTH]
        var day = calendar[Calendar.DAY_OF_MONTH]
        val date = DatePickerDialog(requireContext(), R.style.DatePickerDialog,
            { _, year2: Int, monthOfYear, dayOfMonth: Int ->
                startFilterDate = "$year2-${monthOfYear + 1}-$dayOfMonth"
                etFilterStartDate!!.text = getUiDate(startFilterDate)
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth + 1
                calendar[Calendar.MONTH] = monthOfYear
                calendar[Calendar.YEAR] = year2
            }, year, month, day
        )

        // show() returns without waiting for a pick, so the calendar is restored to the time read
        // at the start; a pick made later still overwrites it from the callback.
        val currentTime = calendar.time

        date.show()
        calendar.time = currentTime
    }

    private fun getEndDate(etFilterEndDate: TextView?) {
        // Works like getStartDate for the end date, but minDate comes from startFilterDate, so no
        // day before the start can be picked.
        calendar.time = apiDateFormat.parse(endFilterDate)!!

        var year = calendar[Calendar.YEAR]
        var month = calendar[Calendar.MONTH]
        var day = calendar[Calendar.DAY_OF_MONTH]


        val date = DatePickerDialog(requireContext(), R.style.DatePickerDialog,
            { _, year2: Int, monthOfYear, dayOfMonth: Int ->
                endFilterDate = "$year2-${monthOfYear + 1}-$dayOfMonth"
                etFilterEndDate!!.text = getUiDate(endFilterDate)
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth + 1
                calendar[Calendar.MONTH] = monthOfYear
                calendar[Calendar.YEAR] = year2
            }, year, month, day
        )

        val currentTime = calendar.time

        calendar.time = apiDateFormat.parse(startFilterDate)!!
        calendar.add(Calendar.DAY_OF_MONTH, 0)
        date.datePicker.minDate = calendar.timeInMillis

        date.show()
        calendar.time = currentTime
    }

    private fun initFilters() {
        // Runs on every drawer open: snapshots the range for Cancel, shows the filter layout and
        // the bottom bar, hides the alert layout, fills both fields, and re-wires every drawer
        // button.
        tempStartDate = startFilterDate
        tempEndDate = endFilterDate

        constraintLayout!!.visibility = View.VISIBLE
        headBtmView!!.visibility = View.VISIBLE
        alertConstraintLayout?.visibility = View.GONE

        startDateEdit!!.text = getUiDate(startFilterDate)
        endDateEdit!!.text = getUiDate(endFilterDate)


        scheduleResetTextView!!.setOnClickListener { view ->
            resetScheduleFilter()
        }
        scheduleSearchTextView!!.setOnClickListener { view ->

            if (BottomNavigationActivity.hasInternet) {
                // Search reads the displayed text with uiDateFormat rather than the stored range,
                // so both fields must hold text that this format can parse.
                val date = uiDateFormat.parse(startDateEdit!!.text.toString())!!
                val date2 = uiDateFormat.parse(endDateEdit!!.text.toString())!!

                val daysDiffInDays = TimeUnit.DAYS.convert(
                    date2.time - date.time, TimeUnit.MILLISECONDS
                )

                // Today, formatted and parsed back with uiDateFormat, so it lines up with the
                // parsed field values.
                val date1 = uiDateFormat.parse(uiDateFormat.format(Date()))!!

                val daysDiffInDaysToday = TimeUnit.DAYS.convert(
                    date.time - date1.time, TimeUnit.MILLISECONDS
                )

                val daysDiffInDaysToday2 = TimeUnit.DAYS.convert(
                    date2.time - date1.time, TimeUnit.MILLISECONDS
                )
                Log.e("SelectedDate", "DateTime:" + getApiDate(startDateEdit!!.text.toString()))

                // Accepted when the end is not before the start and the range is not exactly today
                // to today; the all-today case requests the current month instead. Example: today
                // to today gives 0, 0, 0 and takes the second branch; an end one day before the
                // start gives -1, which is rejected and reset.
                if (daysDiffInDays >= 0 && (daysDiffInDaysToday != 0L || daysDiffInDaysToday2 != 0L)) {
                    todayFlag= false
                    clockInRequestModel =
                        ClockInRequestModel(
                            AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString())
                                .toString(),
                            null,
                            Pagination(currentPageIndex, pagSize),
                            "",
                            Sort("DESC", "clockInTime"),
                            false,
                            AppManager.isAlratecAgent() == true,
                            null,
                            args.usrCode,
                            getApiDate(startDateEdit!!.text.toString()),
                            getApiDate(endDateEdit!!.text.toString())
                        )

                    // The header shows the picked range, and the request uses the same two dates
                    // converted by getApiDate.
                    binding.scheduleDaterange.setText(startDateEdit!!.text.toString() + " - " + endDateEdit!!.text)

                    getTimeEntryDetails(clockInRequestModel)

                    (getActivity() as BottomNavigationActivity).toggleRightNav()
                } else if (daysDiffInDays == 0L && daysDiffInDaysToday == 0L && daysDiffInDaysToday2 == 0L) {
                    todayFlag= true
                    clockInRequestModel =
                        ClockInRequestModel(
                            AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString())
                                .toString(),
                            null,
                            Pagination(currentPageIndex, pagSize),
                            "",
                            Sort("DESC", "clockInTime"),
                            false,
                            AppManager.isAlratecAgent() == true,
                            null,
                            args.usrCode,
                            getCurrentMonthStartDate(),
                            getCurrentMonthEndDate()
                        )

                   // The header shows today's date twice, while the request covers the whole
                   // current month.
                   binding.scheduleDaterange.setText(startDateEdit!!.text.toString() + " - " + endDateEdit!!.text)

                    getTimeEntryDetails(clockInRequestModel)
                    (getActivity() as BottomNavigationActivity).toggleRightNav()
                } else {
                    Toast.makeText(context, "Select valid start date and end date", Toast.LENGTH_SHORT)
                        .show()
                    resetScheduleFilter()
                }
            } else {
                Toast.makeText(requireActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
        }
        // view is the clicked field itself; a View's findViewById checks the view's own id first,
        // so the same field is passed.
        startDateEdit!!.setOnClickListener { view ->
            getStartDate(view.findViewById(R.id.et_filter_start_date))
        }
        endDateEdit!!.setOnClickListener { view ->
            getEndDate(view.findViewById(R.id.et_filter_end_date))
        }
        // Restores the range captured when the drawer opened; no request is sent.
        scheduleCancelTextView?.setOnClickListener { view ->

            startFilterDate = tempStartDate!!
            endFilterDate = tempEndDate!!

            (getActivity() as BottomNavigationActivity).toggleRightNav()

        }
    }

    private fun resetScheduleFilter() {
        // Back to the current month, shown in both drawer fields and in the header label; no
        // request is sent here.
        startFilterDate = getCurrentMonthStartDate()
        endFilterDate = getCurrentMonthEndDate()
        calendar.time = apiDateFormat.parse(startFilterDate)!!

        startDateEdit!!.text = getUiDate(startFilterDate)
        endDateEdit!!.text = getUiDate(endFilterDate)


        binding.scheduleDaterange.setText(startDateEdit!!.text.toString() + " - " + endDateEdit!!.text)
    }

    private fun setTodayDate() {
        // Sets both ends of the range to today and fills the drawer fields, without touching the
        // header label.
        startFilterDate = apiDateFormat.format(Date())
        endFilterDate = apiDateFormat.format(Date())
        calendar.time = apiDateFormat.parse(startFilterDate)!!

        startDateEdit!!.text = getUiDate(startFilterDate)
        endDateEdit!!.text = getUiDate(endFilterDate)
    }


    // Paging Support

    /**
     * Set the paging adapter to the recyclerview
     * */
    private fun setPagingAdapter() {
        binding.scheduleTimeRecyclerView.setHasFixedSize(true)
        // Runs before each list request; the swipe helper and load state listener are attached
        // once per view. The loading header and footer retry through adapter.retry().
        if (!pagingListenersAttached) setupItemTouchHelper()
        // The concatenated adapter is rebuilt and reassigned on every call, so the RecyclerView
        // always holds the latest header and footer.
        binding.scheduleTimeRecyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = NetworkLoadStateAdapter { adapter.retry() }, footer = NetworkLoadStateAdapter { adapter.retry() },
        )
        if (pagingListenersAttached) return
        pagingListenersAttached = true
        // An append or prepend error hides the list; a refresh in progress shows the progress bar;
        // a finished refresh sets dataFetchedOnce, so reconnects stop reloading, and sets
        // activeUsrFlag in the activity.
        adapter.addLoadStateListener { loadState ->

            binding.scheduleTimeRecyclerView.isVisible = loadState.source.refresh is LoadState.NotLoading

            // Refresh errors are not checked here; they fall to the else branch, which hides the
            // list and leaves dataFetchedOnce false, so a later connected signal reloads.
            val errorState = loadState.source.append as? LoadState.Error
                ?: loadState.source.prepend as? LoadState.Error
            errorState?.let {
                dataFetchedOnce = false
                binding.scheduleTimeRecyclerView.visibility = View.GONE
                binding.progressBar.visibility = View.GONE


                Log.e("ScheduleDetailsClockIn", "Error loading data: ${it.error}")
            } ?: run {
                when {
                    loadState.source.refresh is LoadState.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    // Empty result: the refresh is done, the end is reached and there are no
                    // items; this is the only branch here that also resets tokenExpireRetryCount.
                    loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached &&
                            adapter.itemCount < 1 -> {
                        dataFetchedOnce = true
                        tokenExpireRetryCount = 0
                        BottomNavigationActivity.activeUsrFlag = true
                        binding.scheduleTimeRecyclerView.visibility = View.GONE
                        binding.progressBar.visibility = View.GONE
                    }
                    loadState.source.refresh is LoadState.NotLoading -> {
                        dataFetchedOnce = true
                        BottomNavigationActivity.activeUsrFlag = true
                        binding.scheduleTimeRecyclerView.visibility =
                            if (loadState.source.refresh is LoadState.NotLoading) View.VISIBLE else View.GONE
                        binding.progressBar.visibility = View.GONE
                    }
                    else -> {
                        dataFetchedOnce = false
                        binding.scheduleTimeRecyclerView.visibility = View.GONE
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }


}
