/*
 * Shows the edit history of one incident report in a list, loaded through a view model, with an
 * optional date-range filter in a side panel that belongs to the hosting bottom-navigation
 * activity. The unfiltered history is requested when the shared connectivity signal reports a
 * connection and no data has arrived yet; the panel's search button requests a date range instead.
 * Each request stores which call it was and its dates, so that after a 401 response the sign-in
 * callback in result can send the same request again. Filter dates live in the companion object
 * and are cleared whenever the view is created.
 */
package com.alratec.vigilance.android.ui.incidentreport.history

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportHistoryRequestModel
import com.alratec.vigilance.android.databinding.FragmentIncidentReportHistoryBinding
import com.alratec.vigilance.android.ui.adapters.incidentreport.IncidentReportHistoryAdapter
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import com.alratec.vigilance.android.utils.apiDateFormat
import com.alratec.vigilance.android.utils.getUiDate
import com.alratec.vigilance.android.utils.uiDateFormat

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Implements ResultCallBack so that the sign-in client built on a 401 response can report back
 * through result.
 */
@AndroidEntryPoint
class IncidentReportHistoryFragment : Hilt_IncidentReportHistoryFragment(), ResultCallBack {

    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws outside that
     * window because of the non-null assertion.
     */
    private var _binding: FragmentIncidentReportHistoryBinding? = null
    private val binding get() = _binding!!

    /**
     * incidentReportId is shown in the header, while usrIncidentDetailId is sent with every
     * history request.
     */
    private val args: IncidentReportHistoryFragmentArgs by navArgs()

    /**
     * Last non-null value delivered by the activity's connectivity LiveData.
     */
    private var connectivityState: Boolean = false

    private lateinit var adapter: IncidentReportHistoryAdapter

    private val incidentReportHistoryViewModel: IncidentReportHistoryViewModel by viewModels()

    /**
     * These views are looked up in the activity's panel, not in this fragment's layout, so other
     * screens using the same panel share them.
     */
    private var headBtmView: View? = null
    private var navHeaderView: View? = null
    private var scheduleFilterTextView: TextView? = null      //header
    private var scheduleCancelTextView: TextView? = null      //header
    private var scheduleResetTextView: TextView? = null       //bottom
    private var scheduleSearchTextView: TextView? = null      //bottom
    private var filterDescription: TextView? = null

    private var startDateEdit: TextView? = null
    private var endDateEdit: TextView? = null
    /**
     * Counts consecutive 401 responses; it is reset on success, on any other error, and once it
     * goes past three.
     */
    private var tokenExpireRetryCount = 0
    /**
     * Copies of the filter dates taken when the panel opens, so that Cancel can put them back.
     */
    private var tempStartDate: String? = null
    private var tempEndDate: String? = null
    private var constraintLayout: ConstraintLayout? = null
    private var alertConstraintLayout: ConstraintLayout? = null
    /**
     * Last range sent by getFilteredHistoryData, kept so result can repeat that exact request.
     */
    private var startDate: Date? = null  //for token refresh retry
    private var endDate: Date? = null   //for token refresh retry
    /**
     * Becomes true only after a successful response that carries data; while false, a restored
     * connection triggers an automatic fetch.
     */
    private var dataFetchedOnce = false
    /**
     * Tag that result matches to decide which request to repeat after signing in again.
     */
    private var currentApi: String? = null

    /**
     * Shared by every instance of this fragment. The filter strings have the form year-month-day
     * with no zero padding, because they are built by string templates in the picker callbacks.
     */
    companion object {
        val calendar: Calendar = Calendar.getInstance()
        var startFilterDate: String? = null
        var endFilterDate: String? = null
    }

    @SuppressLint("ServiceCast")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIncidentReportHistoryBinding.inflate(inflater, container, false)
        // Clearing the static filter here means each new view starts unfiltered, whatever an
        // earlier instance left behind.
        startFilterDate = null
        endFilterDate = null
        dataFetchedOnce = false
        binding.tvIncidentReportId.text = args.incidentReportId
        binding.historyBackBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }
        initUi()
        // The initial fetch is started from the connectivity observer, not directly from this
        // method.
        listenConnectivityState()
        // The empty lambda means tapping a history row does nothing.
        adapter = IncidentReportHistoryAdapter(requireContext(), {})
        initAdapter()
        return binding.root
    }

    private fun initUi() {
        // Both casts assume the host is BottomNavigationActivity; any other host throws
        // ClassCastException.
        headBtmView = (activity as BottomNavigationActivity).findViewById<View>(R.id.nav_relative_layout) as RelativeLayout
        navHeaderView = (activity as BottomNavigationActivity).rightHeaderView

        scheduleFilterTextView = navHeaderView!!.findViewById(R.id.tv_filter)
        scheduleCancelTextView = navHeaderView!!.findViewById(R.id.tv_cancel)
        filterDescription = navHeaderView!!.findViewById(R.id.tv_description)
        startDateEdit = navHeaderView!!.findViewById(R.id.et_filter_start_date)
        endDateEdit = navHeaderView!!.findViewById(R.id.et_filter_end_date)
        scheduleResetTextView = headBtmView!!.findViewById(R.id.tv_reset)
        scheduleSearchTextView = headBtmView!!.findViewById(R.id.tv_search)
        constraintLayout = navHeaderView!!.findViewById(R.id.schedule_filter_layout)
        alertConstraintLayout = navHeaderView!!.findViewById(R.id.alert_constraint_layout)

        // initFilters runs before the panel is toggled, so the panel shows this screen's dates and
        // its buttons call this fragment.
        binding.ivHistoryFilter.setOnClickListener {
            initFilters()
            (activity as BottomNavigationActivity).toggleRightNav()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initFilters() {
        tempStartDate = startFilterDate
        tempEndDate = endFilterDate
        // Shows the filter form and hides the alert layout that shares the panel.
        constraintLayout!!.visibility = View.VISIBLE
        headBtmView!!.visibility = View.VISIBLE
        alertConstraintLayout?.visibility = View.GONE
        if (startFilterDate != null) {
            startDateEdit!!.text = getUiDate(startFilterDate!!)
        } else {
            startDateEdit!!.text = null
        }
        if (endFilterDate != null) {
            endDateEdit!!.text = getUiDate(endFilterDate!!)
        } else {
            endDateEdit!!.text = null
        }
        // Listeners are set again on each opening, replacing whatever an earlier screen attached
        // to these shared views.
        scheduleResetTextView!!.setOnClickListener {
            resetScheduleFilter()
        }
        scheduleSearchTextView!!.setOnClickListener {
            // Rejects the search when either field is empty; the reset path sets both fields to
            // null, which this check catches.
            if (startDateEdit!!.text.isNullOrBlank() || endDateEdit!!.text.isNullOrBlank() || startDateEdit!!.text.toString() == "" || endDateEdit!!.text.toString() == "") {
                Toast.makeText(
                        context,
                        "Select valid date Start date and End date",
                        Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            } else {
                if (BottomNavigationActivity.hasInternet) {
                    // The range is read back from the displayed text with uiDateFormat, not from
                    // the stored filter strings.
                    val checkStartDate = uiDateFormat.parse(startDateEdit!!.text.toString())
                    val checkEndDate = uiDateFormat.parse(endDateEdit!!.text.toString())
                    // TimeUnit.DAYS.convert truncates, so equal start and end dates give 0 and are
                    // accepted, while an end date one day earlier gives -86,400,000 ms, which is
                    // -1 day, and is rejected.
                    val dayDifference: Long =
                            TimeUnit.DAYS.convert(checkEndDate!!.time - checkStartDate!!.time, TimeUnit.MILLISECONDS)
                    if (dayDifference >= 0) {
                        getFilteredHistoryData(checkStartDate, checkEndDate)
                        (activity as BottomNavigationActivity).toggleRightNav()
                    } else {
                        Toast.makeText(
                                context,
                                "Select valid date Start date and End date",
                                Toast.LENGTH_SHORT
                        ).show()
                        // An invalid range clears both dates instead of keeping the one that was
                        // probably right.
                        resetScheduleFilter()
                        return@setOnClickListener
                    }
                } else {
                    Toast.makeText(
                            requireActivity(),
                            getString(R.string.no_internet_connection),
                            Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
            }
        }
        startDateEdit!!.setOnClickListener {
            // Called on the clicked view, findViewById returns that view itself, because its own
            // id matches.
            getStartDate(it.findViewById(R.id.et_filter_start_date))
        }
        endDateEdit!!.setOnClickListener {
            getEndDate(it.findViewById(R.id.et_filter_end_date))
        }
        scheduleCancelTextView?.setOnClickListener {
            // Cancel puts back only the stored filter strings; the text fields keep whatever was
            // picked until the panel is opened again.
            startFilterDate = tempStartDate
            endFilterDate = tempEndDate
            (activity as BottomNavigationActivity).toggleRightNav()
        }
    }

    private fun getFilteredHistoryData(checkStartDate: Date, checkEndDate: Date) {
        // Setting the flag back to false lets a later reconnect run the unfiltered fetch if this
        // request never succeeds.
        dataFetchedOnce = false
        startDate = checkStartDate   //for token refresh retry
        endDate = checkEndDate  //for token refresh retry
        currentApi = "GetUsrIncidentDetailHistoryFILTERED"
        // Dates are sent as local date-times with no zone suffix, formatted with the device's
        // default time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val url = getString(R.string.usrServerBaseUrl) + "GetUsrIncidentDetailHistory"
        val apiKey = requireContext().resources.getString(R.string.code)
        incidentReportHistoryViewModel.getIncidentReportDetailHistory(
                url, apiKey, IncidentReportHistoryRequestModel(
                args.usrIncidentDetailId,
                dateFormat.format(Date(checkStartDate.time)),
                dateFormat.format(Date(checkEndDate.time)),
                ""
        )
        )
    }

    /**
     * Reset only clears the form and the shared calendar; the list shown keeps its current data
     * until another search.
     */
    private fun resetScheduleFilter() {
        startFilterDate = null
        endFilterDate = null
        val now = Date()
        calendar.time = now
        startDateEdit!!.text = null
        endDateEdit!!.text = null
    }

    @SuppressLint("SetTextI18n")
    private fun listenConnectivityState() {
        // Cases: connected with no data yet means fetch; disconnected with no data means error
        // text and a toast; disconnected after data means a toast only; connected after data does
        // nothing.
        BottomNavigationActivity.connectivityState.observe(viewLifecycleOwner) {
            if (null != it) {
                this.connectivityState = it
                if (connectivityState && !dataFetchedOnce) {
                    binding.tvError.visibility = View.GONE
                    getHistoryListData()
                } else if (!connectivityState && !dataFetchedOnce) {
                    binding.tvError.visibility = View.VISIBLE
                    binding.tvError.text = getString(R.string.no_internet_connection)
                    Toast.makeText(
                            requireActivity(),
                            getString(R.string.no_internet_connection),
                            Toast.LENGTH_SHORT
                    ).show()
                } else if (!connectivityState) {
                    Toast.makeText(
                            requireActivity(),
                            getString(R.string.no_internet_connection),
                            Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun initAdapter() {
        binding.rvHistoryList.setHasFixedSize(true)
        binding.rvHistoryList.adapter = adapter
        incidentReportHistoryViewModel.incidentReportHistoryResponseData.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data != null) {
                            // it.data.data is the list inside the response body; a success with a
                            // null body keeps the previous list.
                            adapter.setHistoryList(it.data.data)
                            adapter.notifyDataSetChanged()
                            dataFetchedOnce = true
                        }
                        binding.progressBarHistory.visibility = View.GONE
                        // After any success, an empty adapter, including one left empty by a null
                        // body, shows the empty-history message.
                        if (adapter.itemCount < 1) {
                            binding.tvError.text = "No Edit History"
                            binding.tvError.visibility = View.VISIBLE
                        } else {
                            binding.tvError.visibility = View.GONE
                        }
                        tokenExpireRetryCount = 0
                    }
                    Status.ERROR -> {
                        binding.tvError.visibility = View.VISIBLE
                        binding.tvError.text = it.message
                        binding.progressBarHistory.visibility = View.GONE
                        when {
                            it.code == 401 -> {
                                // The first three 401s in a row each start a new sign-in with this
                                // fragment as the callback. The fourth shows the general failure
                                // message and sets the count back to 0.
                                tokenExpireRetryCount++
                                if (tokenExpireRetryCount <= 3) {
                                    MicrosoftClientApplication(requireContext(), this)
                                } else {
                                    tokenExpireRetryCount = 0
                                    binding.tvError.visibility = View.VISIBLE
                                    binding.tvError.text = it.message
                                    binding.progressBarHistory.visibility = View.GONE

                                    (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                                }
                            }
                            else -> {
                                binding.tvError.visibility = View.VISIBLE
                                binding.tvError.text = it.message
                                binding.progressBarHistory.visibility = View.GONE
                                tokenExpireRetryCount = 0
                            }
                        }
                    }
                    // Loading hides the error text so an old message does not show over the
                    // progress bar.
                    Status.LOADING -> {
                        binding.progressBarHistory.visibility = View.VISIBLE
                        binding.tvError.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun getHistoryListData() {
        dataFetchedOnce = false
        currentApi = "GetUsrIncidentDetailHistory"
        val url = getString(R.string.usrServerBaseUrl) + "GetUsrIncidentDetailHistory"
        val apiKey = requireContext().resources.getString(R.string.code)
        // Null start and end dates request the full, unfiltered history.
        incidentReportHistoryViewModel.getIncidentReportDetailHistory(
                url, apiKey, IncidentReportHistoryRequestModel(
                args.usrIncidentDetailId, null, null, ""
        )
        )
    }

    private fun getStartDate(etFilterStartDate: TextView?) {
        // The picker opens on the chosen start date, or otherwise on the incident date cached in
        // AppCache. That cache entry must hold a Long, or the cast throws.
        if (startFilterDate != null) {
            calendar.time = apiDateFormat.parse(startFilterDate!!)!!
        } else {
            calendar.time = Date(AppCache.incidentDateMap["INCIDENT_DATE"] as Long)
        }
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        val datePicker = DatePickerDialog(
                requireContext(), R.style.DatePickerDialog, { _, year, monthOfYear, dayOfMonth ->
            val startDate = "$year-${monthOfYear + 1}-$dayOfMonth"
            startFilterDate = startDate
            etFilterStartDate!!.text = getUiDate(startDate)
            // Leaves the shared calendar one day after the picked date. The callback runs later
            // than the restore at the end of this method, so this value is the one that stays.
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth + 1)
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.YEAR, year)

        }, year, month, day
        )
        val cur = calendar.time
        // Dates before the incident and after the present moment cannot be picked.
        datePicker.datePicker.minDate = AppCache.incidentDateMap["INCIDENT_DATE"] as Long
        datePicker.datePicker.maxDate = Date().time
        datePicker.show()
        calendar.time = cur
        return
    }

    private fun getEndDate(etFilterEndDate: TextView?) {
        // The picker opens on the chosen end date, or otherwise on the start date; with no start
        // date, only a toast appears and no picker opens.
        if (endFilterDate != null) {
            calendar.time = apiDateFormat.parse(endFilterDate!!)!!
        } else if (startFilterDate == null) {
            calendar.time = Date(AppCache.incidentDateMap["INCIDENT_DATE"] as Long)
            Toast.makeText(requireActivity(), "Please Select Start Date", Toast.LENGTH_SHORT).show()
            return
        } else {
            calendar.time = apiDateFormat.parse(startFilterDate!!)!!

        }
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

        val datePicker = DatePickerDialog(
                requireContext(), R.style.DatePickerDialog, { _, year, monthOfYear, dayOfMonth ->
            val endDate = "$year-${monthOfYear + 1}-$dayOfMonth"
            endFilterDate = endDate
            etFilterEndDate!!.text = getUiDate(endDate)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth + 1)
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.YEAR, year)
        }, year, month, day
        )
        val cur = calendar.time
        when {
            // The earliest end date allowed is the start date if one is set, and otherwise the
            // incident date; adding zero days leaves it unchanged.
            startFilterDate != null -> {
                calendar.time = apiDateFormat.parse(startFilterDate!!)!!
            }
            else -> {
                calendar.time = Date(AppCache.incidentDateMap["INCIDENT_DATE"] as Long)
            }
        }
        calendar.add(Calendar.DAY_OF_MONTH, 0)
        datePicker.datePicker.minDate = calendar.timeInMillis
        datePicker.datePicker.maxDate = Date().time
        datePicker.show()
        // The calendar was reused to work out the minimum date, so it is set back to the picker's
        // opening date.
        calendar.time = cur
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dataFetchedOnce = false
        // Stopping the view model's job and detaching the adapter before the binding is cleared
        // keeps responses from reaching a destroyed view.
        incidentReportHistoryViewModel.stopHistoryJob()
        binding.rvHistoryList.adapter = null
        _binding = null
    }

    override fun result(resultStatus: Any?) {
        // Assumes the callback always delivers a non-null MicrosoftAuthResponseModel; anything
        // else throws. After a successful sign-in, the last request is sent again, but a filtered
        // request is repeated only when both of its stored dates are present.
        if ((resultStatus!! as MicrosoftAuthResponseModel).isLoggedIn) {
            when (currentApi) {
                "GetUsrIncidentDetailHistory" -> {
                    getHistoryListData()
                }
                "GetUsrIncidentDetailHistoryFILTERED" -> {
                    if (startDate != null && endDate != null) {
                        getFilteredHistoryData(startDate!!, endDate!!)
                    }
                }
            }
        } else {
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
        }
    }
}
