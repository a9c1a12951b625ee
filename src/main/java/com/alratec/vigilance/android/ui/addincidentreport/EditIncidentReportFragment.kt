/*
 * Loads one incident report from the server, shows it in an editable form and sends the edited
 * report back as an update, together with any newly attached files. On a fresh view it waits for
 * connectivity and fetches the report by the navigation argument id. When AppCache holds a cached
 * form, written by setEditData before a trip to the attachment or location screen, it restores
 * that form instead. Submitting runs validation, a confirmation dialog, an optional state lookup
 * by country and then the update request, and each response arrives through a view model LiveData
 * observer. A 401 from any of the three calls starts a token refresh whose outcome reaches
 * result(), which repeats the call named in currentApi.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.gms.maps.model.LatLng
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.agentinfo.Country
import com.alratec.vigilance.android.data.remote.model.agentinfo.IncidentCategory
import com.alratec.vigilance.android.data.remote.model.agentinfo.TimeZone
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.AttachmentUiModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.Document
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportListRequestModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.UpdateIncidentReportRequestModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.ViewIncidentReport
import com.alratec.vigilance.android.databinding.FragmentEditIncidentReportBinding
import com.alratec.vigilance.android.databinding.LayoutDropDownBinding
import com.alratec.vigilance.android.databinding.LayoutIncidentReportConfirmationDialogBinding
import com.alratec.vigilance.android.ui.adapters.incidentreport.IncidentCategoryAdapter
import com.alratec.vigilance.android.ui.adapters.incidentreport.TimeZoneAdapter
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.incidentreport.CompleteAddress
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.DateUtils
import com.alratec.vigilance.android.utils.EmojiFilter
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import com.alratec.vigilance.android.utils.convertDateTimeToTimeStamp
import com.alratec.vigilance.android.utils.formatDateByParser
import com.alratec.vigilance.android.utils.formatTimeByParser
import com.alratec.vigilance.android.utils.getUiDate
import com.alratec.vigilance.android.utils.timeFormat
import com.alratec.vigilance.android.utils.uiDateFormat

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class EditIncidentReportFragment : Hilt_EditIncidentReportFragment(), ResultCallBack {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window throws
     * a NullPointerException, for example from a callback that fires after the view is gone.
     */
    private var _binding: FragmentEditIncidentReportBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, so it can outlive a destroyed view while the fragment sits on the
     * back stack; any value its LiveData still holds is redelivered to the observers registered in
     * the next onCreateView.
     */
    private val addIncidentReportViewModel: AddIncidentReportViewModel by viewModels()
    /**
     * Only usrIncidentDetailId is read from these arguments, as the id sent in the fetch request.
     */
    private val args: ViewIncidentReportDetailFragmentArgs by navArgs()
    /**
     * One Calendar shared by both pickers: getDate and getTime each overwrite its time from the
     * displayed text before opening their dialog, and getTime's listener formats the picked time
     * from it.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * From here down the fields mirror the loaded report. They are filled by the fetch observer or
     * by setEditIncidentReportUi from the cache, changed by the dropdowns and the location data,
     * and passed back positionally in the update request and in setEditData's cached copy.
     */
    private var usrIncidentDetailId: Int? = 0
    private var usrAssignmentDetailId: Int? = 0
    private var usrCode: String? = null
    private var categoryCode: String? = null
    private var reportCode: String? = null
    private var address1: String? = null
    private var address2: String? = null
    private var city: String? = null
    private var zipCode: String? = null
    private var countryCode: String? = null
    private var country: String? = null
    private var state: String? = null
    /**
     * Besides holding the report's own value, countryId 0 makes setStateId send the update at once
     * without a state lookup; any other value makes it resolve the id again from countryCode.
     */
    private var countryId: Int? = 0
    private var stateId: Int? = 0
    private var status: String? = null
    private var statusId: Int? = 0
    /**
     * 0 stands for no selected time zone: updateIncidentReport forces it to 0 while the field
     * still shows the "Select Time Zone" placeholder, and the dropdown skips scrolling to a
     * selection when it is 0.
     */
    private var timeZoneId: Int? = 0
    private var createLoginId: String? = null
    /**
     * Start at 0.0 so the location button has a position to hand over before the report loads;
     * setEditData dereferences both with !!, so it requires them to be non-null.
     */
    private var latitude: Double? = 0.0
    private var longitude: Double? = 0.0
    private var createDate: String? = null

    private lateinit var categoryAdapter: IncidentCategoryAdapter
    private lateinit var timeZoneAdapter: TimeZoneAdapter
    /**
     * A single dialog and binding serve both the category and the time zone lists; each open call
     * reconfigures its title, adapter and listeners, so the dialog shows whatever the last opener
     * set.
     */
    private var dropDownBuilder: Dialog? = null
    private var dropDownDialogBinding: LayoutDropDownBinding? = null
    /**
     * Held so the next open call can remove the previous search listener before adding its own;
     * otherwise a category watcher would keep filtering while the time zone list is shown, or the
     * reverse.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Aliases the AppCache map, so writes here are visible through AppCache. Whether the "Edit
     * Incident" entry exists decides in onCreateView whether the form is restored from it or
     * fetched from the server.
     */
    private var editIncident: MutableMap<String, ViewIncidentReport> = AppCache.editIncidentMap
    /**
     * The report's server documents, kept so setEditData can cache them along with the form.
     */
    private var editDocumentList = ArrayList<Document>()
    /**
     * Aliases AppCache's list. Entries with flag true stand for documents already on the server
     * and are only shown; entries with flag false and a file are the ones updateIncidentReport
     * uploads.
     */
    private var attachmentList: MutableList<AttachmentUiModel> = AppCache.attachmentList
    /**
     * Aliases AppCache's map; setEditData writes the "location" entry and setEditIncidentReportUi
     * reads it back with !!, so a restore requires that entry.
     */
    private var locationMap: MutableMap<String, CompleteAddress> = AppCache.locationMap
    /**
     * Lookup lists from AppCache keyed by "INCIDENT_CATEGORY", "TIME_ZONE" and "COUNTRY_ID"; this
     * fragment only reads them, and a dropdown whose list is missing or empty shows a restart
     * toast instead of opening.
     */
    private var incidentCategoryMap: Map<String, List<IncidentCategory>> =
        AppCache.incidentCategoryList
    private var timeZoneMap: Map<String, List<TimeZone>> = AppCache.timeZoneList
    private var countryIdMap: Map<String, List<Country>> = AppCache.countryIdList
    /**
     * dataFetchedOnce becomes true in success() and false when a fetch or an update starts. It
     * stops the connectivity observer from fetching again and the fetch observer from applying a
     * redelivered response twice; setEditData saves it under "Network" so onCreateView can read it
     * back.
     */
    private var dataFetchedOnceMap: MutableMap<String, Boolean> = AppCache.dataFetchedOnce
    private var dataFetchedOnce = false
    /**
     * Last value reported by the activity's connectivity LiveData.
     */
    private var connectivityState = false
    /**
     * Counts consecutive 401 responses across all three calls; it resets on any success, on a
     * non-401 error and after the fourth 401.
     */
    private var tokenExpireRetryCount = 0
    /**
     * Names the last request sent so result() can repeat it after a token refresh; for the state
     * lookup it embeds the country id.
     */
    private var currentApi: String? = null

    /**
     * Builds the view, the adapters and the shared dropdown dialog, then either restores the
     * cached form or starts listening for connectivity to fetch. The three observers are
     * registered last, after the restore path has already called success(), so a redelivered fetch
     * result is skipped by the dataFetchedOnce check.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditIncidentReportBinding.inflate(inflater, container, false)
        // The adapters' click callbacks route the chosen item to getIncidentCategory and
        // getTimeZones, which store its code or id and close the dialog.
        categoryAdapter = IncidentCategoryAdapter { category ->
            getIncidentCategory(category)
        }
        timeZoneAdapter = TimeZoneAdapter { timeZone ->
            getTimeZones(timeZone)
        }
        // The dialog is built once per view with the activity as context and torn down in
        // onDestroyView.
        dropDownDialogBinding = LayoutDropDownBinding.inflate(LayoutInflater.from(requireActivity()))
        dropDownBuilder = Dialog(requireActivity(), R.style.list_dialog_style).apply {
            setContentView(dropDownDialogBinding!!.root)
        }
        setUi()
        // Reads back the flag setEditData saved; without the key the field keeps false.
        if (dataFetchedOnceMap["Network"] != null) {
            dataFetchedOnce = dataFetchedOnceMap["Network"]!!
        }
        // Returning from attachments/location restores the cached form instead of reloading it
        if (editIncident["Edit Incident"] != null) {
            // This path never subscribes to connectivity, so no fetch is made and the form comes
            // entirely from AppCache.
            setEditIncidentReportUi()
        } else {
            listenConnectivityState()
        }
        viewIncidentReportObserver()
        updateIncidentReportObserver()
        setStateIdObserver()
        return binding.root
    }

    /**
     * Subscribes to the activity-wide connectivity LiveData for this view's lifetime. While the
     * report has not loaded, each true triggers a fetch and each false shows the offline message
     * through error() plus a toast; after loading, only going offline is reported.
     */
    private fun listenConnectivityState() {
        BottomNavigationActivity.connectivityState.observe(
            viewLifecycleOwner
        ) { state: Boolean? ->
            if (state != null) {
                // Null values are ignored and the previous state is kept.
                connectivityState = state
                if (connectivityState && !dataFetchedOnce) {
                    callViewIncidentReportApi()
                } else if (!connectivityState && !dataFetchedOnce) {
                    error(getString(R.string.no_internet_connection))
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

    /**
     * Wires the form's listeners once per view: text filters, the default date and time, the
     * attachment count and the dropdown, navigation and submit handlers are all set here before
     * any report data is shown.
     */
    private fun setUi() {

        // Assigning filters replaces any filter array the layout may have set, so these fields
        // carry only the emoji filter.
        binding.tvEditIncidentReportingAgent.filters = EmojiFilter.getFilter()
        binding.etEditIncidentIncidentSite.filters = EmojiFilter.getFilter()
        binding.etEditIncidentNarrative.filters = EmojiFilter.getFilter()
        binding.descOfAttachmentContent.filters = EmojiFilter.getFilter()

        // The count reflects the shared attachment list, which may already hold entries from an
        // earlier visit; the fetch observer recomputes it after adding the server documents.
        if (attachmentList.isEmpty()) {
            binding.noOfAttachments.text = "No Attachments"
        } else {
            binding.noOfAttachments.text = "${attachmentList.size} Attachments"
        }

        // Shows the current date and time until the fetch observer or the cache restore overwrites
        // them with the report's values.
        binding.datePickerEditIncident.text = getCurrentDate()
        binding.timePickerEditIncident.text = getCurrentTime()

        binding.datePickerEditIncident.setOnClickListener {
            getDate(binding.datePickerEditIncident)
        }

        binding.timePickerEditIncident.setOnClickListener {
            getTime(binding.timePickerEditIncident)
        }

        // The lists come from AppCache and are loaded elsewhere; without them the dropdown cannot
        // open, so the user is told to restart.
        binding.editIncidentCategoryDropDown.setOnClickListener {
            if (!incidentCategoryMap["INCIDENT_CATEGORY"].isNullOrEmpty()) {
                openIncidentCategoryDialog(incidentCategoryMap["INCIDENT_CATEGORY"]!!)
            } else {
                Toast.makeText(
                    requireActivity(),
                    "Error: Restart App Again",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.tvEditIncidentTimeZone.setOnClickListener {
            if (!timeZoneMap["TIME_ZONE"].isNullOrEmpty()) {
                openTimeZoneDialog(timeZoneMap["TIME_ZONE"]!!)
            } else {
                Toast.makeText(
                    requireActivity(),
                    "Error: Restart App Again",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.btnEditIncidentBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // setEditData runs first so the form, including unsaved edits, is in AppCache before
        // navigation; on return, onCreateView finds the cached entry and restores it.
        binding.clEditIncidentAttachment.setOnClickListener {
            setEditData()
            val action =
                EditIncidentReportFragmentDirections.actionEditIncidentReportFragmentToAddAttachmentsFragment()
            this.findNavController().navigate(action)
        }

        binding.btnEditIncidentAddLocation.setOnClickListener {
            setEditData()
            // The location screen receives the current coordinates, with 0.0 for any that are
            // null, as its starting point.
            val action =
                EditIncidentReportFragmentDirections.actionEditIncidentReportFragmentToGetLocationAddressFragment(
                    LatLng(
                        latitude ?: 0.0, longitude ?: 0.0
                    )
                )
            this.findNavController().navigate(action)
        }

        binding.btnEditIncidentSubmit.setOnClickListener {

            // Only a form that passes checkAllFields gets the confirmation dialog; it is not
            // cancelable, so only No or Yes closes it.
            if (checkAllFields()) {
                val dialogBind =
                    LayoutIncidentReportConfirmationDialogBinding.inflate(LayoutInflater.from(requireActivity()))
                val builder = AlertDialog.Builder(
                    requireActivity(),
                    R.style.dialog_style
                ).setView(dialogBind.root).setCancelable(false).create()
                builder.show()

                dialogBind.tvDialogConfirmationNo.setOnClickListener {
                    builder.dismiss()
                }

                dialogBind.tvDialogConfirmationYes.setOnClickListener {

                    // Checked at the moment Yes is tapped; when offline nothing is sent and the
                    // dialog still closes.
                    if (BottomNavigationActivity.hasInternet) {
                        setStateId()
                    } else {
                        Toast.makeText(
                            requireActivity(), getString(R.string.no_internet_connection),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    builder.dismiss()
                }
            }
        }

        binding.btnEditIncidentCancel.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Returns true only when the category text is non-blank and not the placeholder and the date,
     * time and reporting agent texts are all non-blank. Otherwise it sets an error on each failing
     * field and shows one toast; for example, a placeholder category with date, time and agent
     * filled marks only the category. A date or time of "-" counts as filled, and narrative, site
     * and description are not checked.
     */
    private fun checkAllFields(): Boolean {

        if (binding.editIncidentCategoryDropDown.text.toString()
                .isNotBlank() && binding.editIncidentCategoryDropDown.text.toString() != "Select Incident Category"
        ) {
            if (binding.datePickerEditIncident.text.toString()
                    .isNotBlank()
            ) {
                if (binding.timePickerEditIncident.text.toString()
                        .isNotBlank()
                ) {
                    if (binding.tvEditIncidentReportingAgent.text.toString()
                            .isNotBlank()
                    ) {
                        return true
                    }
                }
            }
        }

        if (binding.editIncidentCategoryDropDown.text.toString()
                .isBlank() || binding.editIncidentCategoryDropDown.text.toString() == "Select Incident Category"
        ) {
            binding.editIncidentCategoryDropDown.error = "Select a category"
        }

        if (binding.datePickerEditIncident.text.toString()
                .isBlank()
        ) {
            binding.datePickerEditIncident.error = "Select a date"
        }

        if (binding.timePickerEditIncident.text.toString()
                .isBlank()
        ) {
            binding.timePickerEditIncident.error = "Select a time"
        }


        if (binding.tvEditIncidentReportingAgent.text.toString()
                .isBlank()
        ) {
            binding.tvEditIncidentReportingAgent.error = "Provide the reporting agent’s name"
        }

        Toast.makeText(
            requireActivity(),
            "Please select mandatory fields to continue",
            Toast.LENGTH_SHORT
        ).show()

        return false
    }

    /**
     * Resets the shared dialog to its title mode with the full category list and scrolls to the
     * saved categoryCode. Its click listeners and text watcher are replaced on every call, so they
     * always refer to this call's list.
     */
    private fun openIncidentCategoryDialog(incidentCategoryList: List<IncidentCategory>) {
        if (dropDownBuilder != null && dropDownDialogBinding != null) {
            dropDownBuilder!!.show()
            dropDownDialogBinding!!.tvDropDownTitle.visibility = View.VISIBLE
            dropDownDialogBinding!!.btnIncidentCategorySearch.visibility = View.VISIBLE
            dropDownDialogBinding!!.etDropDownTitle.visibility = View.GONE
            dropDownDialogBinding!!.btnIncidentCategoryClose.visibility = View.GONE
            // The search text is cleared while the previous watcher is still attached, so that
            // watcher may run its own search on an empty string; the adapter and list set just
            // below overwrite whatever it showed.
            dropDownDialogBinding!!.etDropDownTitle.text!!.clear()
            dropDownDialogBinding!!.etDropDownTitle.clearFocus()
            textWatcher?.let { dropDownDialogBinding!!.etDropDownTitle.removeTextChangedListener(it) }
            dropDownDialogBinding!!.tvDropDownTitle.text = "Select Incident Category"
            dropDownDialogBinding!!.rclrViewIncidentCategory.setHasFixedSize(true)
            dropDownDialogBinding!!.rclrViewIncidentCategory.adapter = categoryAdapter
            categoryAdapter.setCategoryList(
                incidentCategoryList, binding.editIncidentCategoryDropDown.text.toString()
            )
            categoryAdapter.notifyDataSetChanged()
            dropDownDialogBinding!!.btnIncidentCategoryBack.setOnClickListener {
                dropDownBuilder!!.dismiss()
            }

            // Search mode swaps the title and search button for the text field and close button
            // and focuses the field; the watcher added below filters as the user types.
            dropDownDialogBinding!!.btnIncidentCategorySearch.setOnClickListener {
                dropDownDialogBinding!!.tvDropDownTitle.visibility = View.GONE
                dropDownDialogBinding!!.btnIncidentCategorySearch.visibility = View.GONE
                dropDownDialogBinding!!.etDropDownTitle.visibility = View.VISIBLE
                dropDownDialogBinding!!.btnIncidentCategoryClose.visibility = View.VISIBLE
                dropDownDialogBinding!!.etDropDownTitle.hint = "Select Incident Category"
                dropDownDialogBinding!!.etDropDownTitle.requestFocus()
            }

            // Leaving search mode hides the keyboard, empties the field, restores the title and
            // the full list, then scrolls to the saved category as on opening.
            dropDownDialogBinding!!.btnIncidentCategoryClose.setOnClickListener {
                it.hideKeyboard()
                dropDownDialogBinding!!.etDropDownTitle.text!!.clear()
                dropDownDialogBinding!!.etDropDownTitle.clearFocus()
                dropDownDialogBinding!!.tvDropDownTitle.visibility = View.VISIBLE
                dropDownDialogBinding!!.btnIncidentCategorySearch.visibility = View.VISIBLE
                dropDownDialogBinding!!.etDropDownTitle.visibility = View.GONE
                dropDownDialogBinding!!.btnIncidentCategoryClose.visibility = View.GONE
                dropDownDialogBinding!!.tvDropDownTitle.text = "Select Incident Category"
                dropDownDialogBinding!!.rclrViewIncidentCategory.setHasFixedSize(true)
                dropDownDialogBinding!!.rclrViewIncidentCategory.adapter = categoryAdapter
                categoryAdapter.setCategoryList(
                    incidentCategoryList, binding.editIncidentCategoryDropDown.text.toString()
                )
                categoryAdapter.notifyDataSetChanged()

                // Linear search by refCode: the first match is scrolled to and the listener
                // returns; with no code or no match no scroll is requested.
                if (categoryCode != null && !categoryCode!!.isBlank()) {
                    for (i in incidentCategoryList.indices) {
                        if (incidentCategoryList[i].refCode == categoryCode) {
                            val layoutManager =
                                dropDownDialogBinding!!.rclrViewIncidentCategory.layoutManager
                            layoutManager?.scrollToPosition(i)
                            return@setOnClickListener
                        }
                    }
                }
            }

            // Created after the text was cleared, so that clear does not trigger it; kept in
            // textWatcher so the next open call can remove it.
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    incidentCategorySearch(s.toString())
                }
            }
            dropDownDialogBinding!!.etDropDownTitle.addTextChangedListener(textWatcher)

            // Scroll to the currently selected category
            if (categoryCode != null && !categoryCode!!.isBlank()) {
                for (i in incidentCategoryList.indices) {
                    if (incidentCategoryList[i].refCode == categoryCode) {
                        val layoutManager =
                            dropDownDialogBinding!!.rclrViewIncidentCategory.layoutManager
                        layoutManager?.scrollToPosition(i)
                        // Returns from the whole method, which ends nothing else because the loop
                        // is its last step.
                        return
                    }
                }
            }
        }
    }

    /**
     * Same flow as the category dialog on the same views, with the time zone adapter, the "Select
     * Time Zone" title and timeZoneId in place of categoryCode.
     */
    private fun openTimeZoneDialog(timeZoneList: List<TimeZone>) {
        if (dropDownBuilder != null && dropDownDialogBinding != null) {
            dropDownBuilder!!.show()
            dropDownDialogBinding!!.tvDropDownTitle.visibility = View.VISIBLE
            dropDownDialogBinding!!.btnIncidentCategorySearch.visibility = View.VISIBLE
            dropDownDialogBinding!!.etDropDownTitle.visibility = View.GONE
            dropDownDialogBinding!!.btnIncidentCategoryClose.visibility = View.GONE
            dropDownDialogBinding!!.etDropDownTitle.text!!.clear()
            dropDownDialogBinding!!.etDropDownTitle.clearFocus()
            textWatcher?.let { dropDownDialogBinding!!.etDropDownTitle.removeTextChangedListener(it) }
            dropDownDialogBinding!!.tvDropDownTitle.text = "Select Time Zone"
            dropDownDialogBinding!!.rclrViewIncidentCategory.setHasFixedSize(true)
            dropDownDialogBinding!!.rclrViewIncidentCategory.adapter = timeZoneAdapter
            timeZoneAdapter.setTimeZoneList(
                timeZoneList, binding.tvEditIncidentTimeZone.text.toString()
            )
            timeZoneAdapter.notifyDataSetChanged()
            dropDownDialogBinding!!.btnIncidentCategoryBack.setOnClickListener {
                dropDownBuilder!!.dismiss()
            }

            dropDownDialogBinding!!.btnIncidentCategorySearch.setOnClickListener {
                dropDownDialogBinding!!.tvDropDownTitle.visibility = View.GONE
                dropDownDialogBinding!!.btnIncidentCategorySearch.visibility = View.GONE
                dropDownDialogBinding!!.etDropDownTitle.visibility = View.VISIBLE
                dropDownDialogBinding!!.btnIncidentCategoryClose.visibility = View.VISIBLE
                dropDownDialogBinding!!.etDropDownTitle.hint = "Select Time Zone"
                dropDownDialogBinding!!.etDropDownTitle.requestFocus()
            }

            dropDownDialogBinding!!.btnIncidentCategoryClose.setOnClickListener {
                it.hideKeyboard()
                dropDownDialogBinding!!.etDropDownTitle.text!!.clear()
                dropDownDialogBinding!!.etDropDownTitle.clearFocus()
                dropDownDialogBinding!!.tvDropDownTitle.visibility = View.VISIBLE
                dropDownDialogBinding!!.btnIncidentCategorySearch.visibility = View.VISIBLE
                dropDownDialogBinding!!.etDropDownTitle.visibility = View.GONE
                dropDownDialogBinding!!.btnIncidentCategoryClose.visibility = View.GONE
                dropDownDialogBinding!!.tvDropDownTitle.text = "Select Time Zone"
                dropDownDialogBinding!!.rclrViewIncidentCategory.setHasFixedSize(true)
                dropDownDialogBinding!!.rclrViewIncidentCategory.adapter = timeZoneAdapter
                timeZoneAdapter.setTimeZoneList(
                    timeZoneList, binding.tvEditIncidentTimeZone.text.toString()
                )
                timeZoneAdapter.notifyDataSetChanged()

                // Skips the scroll only when the id is 0, meaning no time zone; a null id still
                // runs the loop and compares against each entry's id.
                if (timeZoneId == null || timeZoneId != 0) {
                    for (i in timeZoneList.indices) {
                        if (timeZoneList[i].timeZoneId == timeZoneId) {
                            val layoutManager =
                                dropDownDialogBinding!!.rclrViewIncidentCategory.layoutManager
                            layoutManager?.scrollToPosition(i)
                            return@setOnClickListener
                        }
                    }
                }
            }

            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    timeZoneSearch(s.toString())
                }
            }
            dropDownDialogBinding!!.etDropDownTitle.addTextChangedListener(textWatcher)

            // Scroll to the currently selected time zone
            if (timeZoneId == null || timeZoneId != 0) {
                for (i in timeZoneList.indices) {
                    if (timeZoneList[i].timeZoneId == timeZoneId) {
                        val layoutManager =
                            dropDownDialogBinding!!.rclrViewIncidentCategory.layoutManager
                        layoutManager?.scrollToPosition(i)
                        return
                    }
                }
            }
        }
    }

    /**
     * Filters the complete cached category list, not the one currently shown, by a
     * case-insensitive substring of the description; Kotlin's lowercase() uses the invariant
     * locale. Typing "fire" keeps both "Fire Alarm" and "Brushfire", and an empty string keeps
     * every entry. The adapter is reassigned before the list is set, so the dialog shows
     * categories even if the time zone adapter was attached last.
     */
    private fun incidentCategorySearch(text: String) {
        if (incidentCategoryMap["INCIDENT_CATEGORY"] != null) {
            val filterData = ArrayList<IncidentCategory>()
            for (i in incidentCategoryMap["INCIDENT_CATEGORY"]!!) {
                if (i.description.lowercase().contains(text.lowercase())
                ) {
                    filterData.add(i)
                }
            }
            dropDownDialogBinding!!.rclrViewIncidentCategory.adapter = categoryAdapter
            categoryAdapter.setCategoryList(
                filterData,
                binding.editIncidentCategoryDropDown.text.toString()
            )
            categoryAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Same filtering as incidentCategorySearch, matched against the time zone name over the full
     * cached time zone list.
     */
    private fun timeZoneSearch(text: String) {
        if (timeZoneMap["TIME_ZONE"] != null) {
            val filterData = ArrayList<TimeZone>()
            for (i in timeZoneMap["TIME_ZONE"]!!) {
                if (i.timeZone.lowercase().contains(text.lowercase())
                ) {
                    filterData.add(i)
                }
            }
            dropDownDialogBinding!!.rclrViewIncidentCategory.adapter = timeZoneAdapter
            timeZoneAdapter.setTimeZoneList(
                filterData,
                binding.tvEditIncidentTimeZone.text.toString()
            )
            timeZoneAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Adapter callback for a chosen category: shows its description, clears the validation error
     * checkAllFields may have set and stores refCode, which updateIncidentReport sends and the
     * dialog scrolls to.
     */
    private fun getIncidentCategory(incidentCategory: IncidentCategory) {
        binding.editIncidentCategoryDropDown.setText(incidentCategory.description)
        binding.editIncidentCategoryDropDown.error = null
        categoryCode = incidentCategory.refCode
        dropDownBuilder!!.dismiss()
    }

    /**
     * Adapter callback for a chosen time zone: shows its name, clears any error and stores
     * timeZoneId, so updateIncidentReport no longer sees the placeholder and keeps this id.
     */
    private fun getTimeZones(timeZone: TimeZone) {
        binding.tvEditIncidentTimeZone.setText(timeZone.timeZone)
        binding.tvEditIncidentTimeZone.error = null
        timeZoneId = timeZone.timeZoneId
        dropDownBuilder!!.dismiss()
    }

    /**
     * First step of a submit. With countryId 0 the update is sent at once; otherwise countryId is
     * resolved again from countryCode against the cached country list, which must be present, and
     * the state list for that country is requested, after which setStateIdObserver picks stateId
     * and sends the update. For example, a countryCode matching an entry with countryId 12
     * requests GetStatesByCountryId/12 and stores that same text in currentApi.
     */
    private fun setStateId() {
        if (countryId == null || countryId != 0) {
            // A countryCode with no match leaves countryId at its previous value.
            for (i in countryIdMap["COUNTRY_ID"]!!) {
                if (i.countryCode == countryCode) {
                    countryId = i.countryId
                    break
                }
            }
            if (countryId != null) {
                currentApi = "GetStatesByCountryId/$countryId"
                val url: String = getString(R.string.vendorServerBaseUrl) + "GetStatesByCountryId/" + countryId
                val code: String = resources.getString(R.string.code)
                addIncidentReportViewModel.getStateList(url, code)
            }
        } else {
            updateIncidentReport()
        }
    }

    /**
     * Builds and sends the update from the form text and the mirrored fields. dataFetchedOnce is
     * cleared and currentApi set first so a token refresh can repeat this call. The incident time
     * is the date and time texts joined by a space, turned into a timestamp and then into a UTC
     * string.
     */
    private fun updateIncidentReport() {

        dataFetchedOnce = false
        currentApi = "UpdateUsrIncidentDetails"
        val timeStamp = convertDateTimeToTimeStamp(
            binding.datePickerEditIncident.text.toString() + " " + binding.timePickerEditIncident.text.toString()
        )
        // Only newly added attachments are uploaded
        val attachFile = ArrayList<File>()
        for (file in attachmentList) {
            // flag false marks attachments added on this device; entries without a file are
            // skipped.
            if (!file.flag) {
                if (file.file != null) {
                    attachFile.add(file.file!!)
                }
            }
        }

        // The location text is split on commas: address1 takes the first part and address2 the
        // second, or "-" when there is none. "12 Main St, Springfield, Region" gives "12 Main St"
        // and " Springfield" with its leading space, and the rest is dropped; an empty text gives
        // an empty address1.
        val address = binding.tvEditIncidentLocationIncident.text.toString().split(",")
        address1 = address[0]
        address2 = "-"

        if (address.size > 1) {
            address2 = address[1]
        }

        // While the placeholder is shown no zone counts as picked, so 0 is sent whatever
        // timeZoneId held before.
        if (binding.tvEditIncidentTimeZone.text.contains("Select Time Zone")) {
            timeZoneId = 0
        }

        val url: String = getString(R.string.usrServerBaseUrl) + "UpdateUsrIncidentDetails"
        val code = resources.getString(R.string.code)
        // Arguments are positional, so their order must follow UpdateIncidentReportRequestModel's
        // constructor; the editing user's login id comes from preferences, empty when absent, and
        // attachFile travels beside the model.
        addIncidentReportViewModel.updateIncidentReport(
            url,
            code,
            UpdateIncidentReportRequestModel(
                address1,
                address2,
                categoryCode,
                city,
                countryId,
                createDate,
                createLoginId,
                binding.descOfAttachmentContent.text.toString(),
                null,
                DateUtils.dateToUTCString(
                    timeStamp
                ),
                latitude,
                AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString())
                    ?: "",
                longitude,
                binding.tvEditIncidentLocationIncident.text.toString(),
                binding.etEditIncidentNarrative.text.toString(),
                reportCode,
                binding.tvEditIncidentReportingAgent.text.toString(),
                binding.etEditIncidentIncidentSite.text.toString(),
                stateId,
                status,
                statusId,
                timeZoneId,
                usrAssignmentDetailId,
                usrCode,
                usrIncidentDetailId,
                zipCode,
            ),
            attachFile
        )
    }

    /**
     * Handles the state list requested by setStateId. On success it resolves stateId from the
     * state name and then sends the update, so for a non-zero country the update is sent from
     * here.
     */
    private fun setStateIdObserver() {
        addIncidentReportViewModel.stateResponse.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    tokenExpireRetryCount = 0
                    if (resource.data != null) {
                        if (!resource.data!!.isError) {
                            // The update is sent even when the state list is empty. The
                            // stateName match ignores case, and with no match stateId keeps its
                            // previous value.
                            if (!resource.data!!.data.isNullOrEmpty()) {
                                for (i in resource.data!!.data!!) {
                                    if (i.stateName.equals(state, true)) {
                                        stateId = i.stateId
                                        break
                                    }
                                }
                            }
                            updateIncidentReport()
                        } else {
                            error(resource.data!!.messages.toString())
                        }
                    }
                }

                Status.ERROR -> {
                    // On 401 the token is refreshed and the call retried up to three times
                    if (resource.code != null && resource.code == 401) {
                        // Pre-increment: the first three 401s give counts 1, 2 and 3, and each
                        // starts a refresh with this fragment as callback; the fourth gives 4,
                        // resets the count to 0 and shows the failure, so a later 401 starts a new
                        // cycle of three.
                        if (++tokenExpireRetryCount <= 3) {
                            loading()
                            MicrosoftClientApplication(requireContext(), this)
                        } else {
                            tokenExpireRetryCount = 0
                            resource.message?.let { error(it) }
                            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                        }
                    } else {
                        // Any other error keeps the form visible, shows the message as a toast and
                        // ends the retry cycle.
                        resource.message?.let {
                            error(it)
                        }
                        tokenExpireRetryCount = 0
                    }
                }

                Status.LOADING -> {
                    loading()
                }

                else -> {}
            }
        }
    }

    /**
     * Handles the update response. On success each attachment's file name is deleted from the
     * app's private storage, the shared attachment and location caches are emptied and the screen
     * goes back; Context.deleteFile returns false for a name with no such file.
     */
    private fun updateIncidentReportObserver() {
        addIncidentReportViewModel.updateIncidentReportResponse.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    tokenExpireRetryCount = 0
                    if (resource.data != null) {
                        if (!resource.data!!.isError) {
                            for (i in attachmentList) {
                                requireActivity().deleteFile(i.fileName)
                            }
                            // Emptying these AppCache collections keeps the next edit from
                            // starting with this report's attachments and location.
                            attachmentList.clear()
                            locationMap.clear()
                            requireActivity().onBackPressed()
                        } else {
                            error(resource.data!!.messages.toString())
                        }
                    }
                }

                Status.ERROR -> {
                    if (resource.code != null && resource.code == 401) {
                        if (++tokenExpireRetryCount <= 3) {
                            loading()
                            MicrosoftClientApplication(requireContext(), this)
                        } else {
                            tokenExpireRetryCount = 0
                            resource.message?.let { error(it) }
                            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                        }
                    } else {
                        resource.message?.let {
                            error(it)
                        }
                        tokenExpireRetryCount = 0
                    }
                }

                Status.LOADING -> {
                    loading()
                }

                else -> {}
            }
        }
    }

    /**
     * Restores the form from the report cached by setEditData. Text fields, category and time zone
     * labels, date and time and every mirrored field are copied first; then the cached location
     * entry overrides the address, coordinates, city, state and country values, so whatever
     * locationMap holds on return wins over the report's own. It ends with success(), which marks
     * the data as loaded and shows the form.
     */
    private fun setEditIncidentReportUi() {
        editDocumentList.clear()
        binding.tvEditIncidentReportCode.setText(editIncident["Edit Incident"]!!.reportCode)
        binding.tvEditIncidentLocationIncident.setText(editIncident["Edit Incident"]!!.mapLocation)
        binding.tvEditIncidentReportingAgent.setText(editIncident["Edit Incident"]!!.reportingBy)
        binding.etEditIncidentNarrative.setText(editIncident["Edit Incident"]!!.narrative)
        binding.etEditIncidentIncidentSite.setText(editIncident["Edit Incident"]!!.site)
        binding.descOfAttachmentContent.setText(editIncident["Edit Incident"]!!.description)

        if (incidentCategoryMap["INCIDENT_CATEGORY"] != null) {
            // The loop has no break, so if several categories share the code the last one's
            // description is shown; with no match the field keeps its current text.
            for (i in incidentCategoryMap["INCIDENT_CATEGORY"]!!) {
                if (i.refCode == editIncident["Edit Incident"]!!.categoryCode) {
                    binding.editIncidentCategoryDropDown.setText(i.description)
                }
            }
        }

        if (timeZoneMap["TIME_ZONE"] != null) {
            for (i in timeZoneMap["TIME_ZONE"]!!) {
                if (i.timeZoneId == editIncident["Edit Incident"]!!.timeZoneId) {
                    binding.tvEditIncidentTimeZone.setText(i.timeZone)
                }
            }
        }

        // The cached date is the timestamp setEditData built from the form text; it is turned into
        // a UTC string and split back into the date and time texts.
        if (editIncident["Edit Incident"]!!.incidentDate != null) {
            binding.datePickerEditIncident.text =
                formatDateByParser(DateUtils.dateToUTCString(editIncident["Edit Incident"]!!.incidentDate))
            binding.timePickerEditIncident.text =
                formatTimeByParser(DateUtils.dateToUTCString(editIncident["Edit Incident"]!!.incidentDate))
        } else {
            binding.datePickerEditIncident.text = "-"
            binding.timePickerEditIncident.text = "-"
        }
        usrIncidentDetailId = editIncident["Edit Incident"]!!.usrIncidentDetailId
        usrAssignmentDetailId = editIncident["Edit Incident"]!!.usrAssignmentDetailId
        usrCode = editIncident["Edit Incident"]!!.usrCode
        categoryCode = editIncident["Edit Incident"]!!.categoryCode
        reportCode = editIncident["Edit Incident"]!!.reportCode
        address1 = editIncident["Edit Incident"]!!.address1
        address2 = editIncident["Edit Incident"]!!.address2
        city = editIncident["Edit Incident"]!!.city
        zipCode = editIncident["Edit Incident"]!!.zipCode
        countryId = editIncident["Edit Incident"]!!.countryId
        stateId = editIncident["Edit Incident"]!!.stateId
        status = editIncident["Edit Incident"]!!.status
        statusId = editIncident["Edit Incident"]!!.statusId
        timeZoneId = editIncident["Edit Incident"]!!.timeZoneId
        createLoginId = editIncident["Edit Incident"]!!.createLoginId
        latitude = editIncident["Edit Incident"]!!.latitude
        longitude = editIncident["Edit Incident"]!!.longitude
        createDate = editIncident["Edit Incident"]!!.createDate

        // Null documents are dropped; editDocumentList was cleared at the top, so repeated
        // restores do not pile up entries.
        for (i in editIncident["Edit Incident"]!!.documents) {
            if (i != null) {
                editDocumentList.add(i)
            }
        }

        binding.tvEditIncidentLocationIncident.setText(locationMap["location"]!!.fullAddress)
        // Both address fields take the full address here; updateIncidentReport splits the location
        // text again on submit anyway.
        address1 = locationMap["location"]!!.fullAddress
        address2 = locationMap["location"]!!.fullAddress
        latitude = locationMap["location"]!!.latitude
        longitude = locationMap["location"]!!.longitude
        zipCode = locationMap["location"]!!.postalCode
        city = locationMap["location"]!!.city
        country = locationMap["location"]!!.country
        state = locationMap["location"]!!.state
        countryCode = locationMap["location"]!!.countryCode

        // The location button shows an edit icon when an address is present and an add icon
        // otherwise.
        if (!binding.tvEditIncidentLocationIncident.text.isNullOrBlank()) {
            binding.btnEditIncidentAddLocation.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_edit
                )
            )
        } else {
            binding.btnEditIncidentAddLocation.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_add_expense
                )
            )
        }
        success()
    }

    // Caches the current form state so it survives navigating to the attachment or location screens
    private fun setEditData() {
        // Snapshot of the form as a ViewIncidentReport, built positionally in the model's
        // constructor order. The incident date is rebuilt from the date and time texts, the third
        // argument is an empty list, and latitude, longitude, statusId, usrAssignmentDetailId and
        // usrIncidentDetailId are dereferenced with !!, so each must be non-null when this runs.
        editIncident["Edit Incident"] = ViewIncidentReport(
            address1,
            address2,
            java.util.ArrayList(),
            categoryCode,
            city,
            countryId,
            createDate,
            createLoginId,
            binding.descOfAttachmentContent.text.toString(),
            editDocumentList,
            convertDateTimeToTimeStamp(
                binding.datePickerEditIncident.text.toString() + " " + binding.timePickerEditIncident.text.toString(),
            ),
            latitude!!,
            longitude!!,
            binding.tvEditIncidentLocationIncident.text.toString(),
            binding.etEditIncidentNarrative.text.toString(),
            reportCode,
            binding.tvEditIncidentReportingAgent.text.toString(),
            binding.etEditIncidentIncidentSite.text.toString(),
            stateId,
            status,
            statusId!!,
            timeZoneId,
            usrAssignmentDetailId!!,
            usrCode,
            usrIncidentDetailId!!,
            zipCode
        )
        // The location is cached on its own because setEditIncidentReportUi reads it from
        // locationMap and lets it take precedence over the report's location fields.
        locationMap["location"] = CompleteAddress(
            binding.tvEditIncidentLocationIncident.text.toString(), city, state, country,
            countryCode, zipCode, latitude, longitude
        )
        // Saves whether the report had loaded so onCreateView can restore the flag.
        dataFetchedOnceMap["Network"] = dataFetchedOnce
    }


    /**
     * Fetches the report by the navigation argument id. Clearing dataFetchedOnce first lets the
     * observer apply the coming response, and currentApi lets result() repeat the call after a
     * token refresh.
     */
    private fun callViewIncidentReportApi() {
        dataFetchedOnce = false
        currentApi = "GetUsrIncidentDetailsByID"
        val url: String = getString(R.string.usrServerBaseUrl) + "GetUsrIncidentDetailsByID"
        val code: String = resources.getString(R.string.code)
        addIncidentReportViewModel.getViewIncidentReportData(
            url,
            code,
            IncidentReportListRequestModel(args.usrIncidentDetailId)
        )
    }

    /**
     * Applies a loaded report to the form once; a success arriving while dataFetchedOnce is true
     * is skipped. The report's values fill the text fields, labels, date and time, its documents
     * become read-only attachments, and every mirrored field is copied for the later update.
     * Failures here use errorMessage, which hides the form, since there is nothing to edit yet.
     */
    private fun viewIncidentReportObserver() {
        addIncidentReportViewModel.viewIncidentReportResponse.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    if (dataFetchedOnce) return@observe
                    if (resource.data != null) {
                        tokenExpireRetryCount = 0
                        val data = resource.data!!.data

                        binding.tvEditIncidentReportCode.setText(data.reportCode)
                        binding.tvEditIncidentLocationIncident.setText(data.mapLocation ?: "-")
                        binding.tvEditIncidentReportingAgent.setText(data.reportingBy)
                        // The narrative is parsed as HTML and shown as styled text; a null
                        // narrative shows "-".
                        binding.etEditIncidentNarrative.setText(
                            Html.fromHtml(
                                data.narrative ?: "-",
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        )
                        binding.etEditIncidentIncidentSite.setText(data.site)
                        binding.descOfAttachmentContent.setText(data.description)
                        if (!data.mapLocation.isNullOrBlank()) {
                            binding.btnEditIncidentAddLocation.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity(),
                                    R.drawable.ic_edit
                                )
                            )
                        } else {
                            binding.btnEditIncidentAddLocation.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity(),
                                    R.drawable.ic_add_expense
                                )
                            )
                        }

                        if (!incidentCategoryMap["INCIDENT_CATEGORY"].isNullOrEmpty()) {
                            for (i in incidentCategoryMap["INCIDENT_CATEGORY"]!!) {
                                if (i.refCode == data.categoryCode) {
                                    binding.editIncidentCategoryDropDown.setText(i.description)
                                }
                            }
                        }

                        // A 0 id shows the placeholder; the loop then shows the matching zone's
                        // name, and with no match the label keeps its current text.
                        if (data.timeZoneId == 0 || data.timeZoneId.toString()
                                .isBlank()
                        ) {
                            binding.tvEditIncidentTimeZone.setText("Select Time Zone")
                        }
                        if (!timeZoneMap["TIME_ZONE"].isNullOrEmpty()) {
                            for (i in timeZoneMap["TIME_ZONE"]!!) {
                                if (i.timeZoneId == data.timeZoneId) {
                                    binding.tvEditIncidentTimeZone.setText(i.timeZone)
                                }
                            }
                        }

                        if (data.incidentDate != null) {
                            binding.datePickerEditIncident.text =
                                formatDateByParser(data.incidentDate)
                            binding.timePickerEditIncident.text =
                                formatTimeByParser(data.incidentDate)
                        } else {
                            binding.datePickerEditIncident.text = "-"
                            binding.timePickerEditIncident.text = "-"
                        }

                        // Existing documents are listed as already uploaded attachments
                        for (i in data.documents) {
                            if (i != null) {
                                editDocumentList.add(i)
                                // Each server document becomes an attachment with flag true, so
                                // updateIncidentReport does not upload it again; a missing name
                                // shows "-". The entries are appended to the shared list.
                                attachmentList.add(
                                    AttachmentUiModel(
                                        i.usrIncidentDocumentBlobId.toString(),
                                        null,
                                        i.documentName ?: "-",
                                        i.fileSizeInBytes.toString(),
                                        null,
                                        i.documnetPath,
                                        true
                                    )
                                )
                            }
                        }

                        // The count includes the server documents just added and any entries
                        // already in the shared list.
                        if (attachmentList.isEmpty()) {
                            binding.noOfAttachments.text = "No Attachments"
                        } else {
                            binding.noOfAttachments.text = "${attachmentList.size} Attachments"
                        }

                        usrIncidentDetailId = data.usrIncidentDetailId
                        usrAssignmentDetailId = data.usrAssignmentDetailId
                        usrCode = data.usrCode
                        categoryCode = data.categoryCode
                        reportCode = data.reportCode
                        address1 = data.address1
                        address2 = data.address2
                        city = data.city
                        zipCode = data.zipCode
                        countryId = data.countryId
                        stateId = data.stateId
                        status = data.status
                        statusId = data.statusId
                        timeZoneId = data.timeZoneId
                        createLoginId = data.createLoginId
                        latitude = data.latitude
                        longitude = data.longitude
                        createDate = data.createDate
                        success()
                    } else {
                        // A response without data hides the form and shows the message in its
                        // place.
                        errorMessage("No Data Found")
                    }
                }

                Status.ERROR -> {
                    if (resource.code != null && resource.code == 401) {
                        if (++tokenExpireRetryCount <= 3) {
                            loading()
                            MicrosoftClientApplication(requireContext(), this)
                        } else {
                            tokenExpireRetryCount = 0
                            resource.message?.let { errorMessage(it) }
                            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                        }
                    } else {
                        resource.message?.let {
                            errorMessage(it)
                        }
                        tokenExpireRetryCount = 0
                    }
                }

                Status.LOADING -> {
                    loading()
                }

                else -> {}
            }
        }
    }

    // After a token refresh, repeats the call that failed
    override fun result(resultStatus: Any?) {
        // The callback must deliver a MicrosoftAuthResponseModel; any other type throws
        // ClassCastException. When logged in, the call named in currentApi is repeated, and the
        // state lookup only matches while countryId still equals the id embedded when it was sent.
        if ((resultStatus as MicrosoftAuthResponseModel).isLoggedIn) {
            if (currentApi == "GetUsrIncidentDetailsByID") {
                callViewIncidentReportApi()
            } else if (currentApi == "UpdateUsrIncidentDetails") {
                updateIncidentReport()
            } else if (currentApi == "GetStatesByCountryId/$countryId") {
                setStateId()
            }
        } else {
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
        }
    }

    /**
     * Loading state: shows the progress bar, hides the form and the error text and blocks taps on
     * submit and cancel until success() or one of the error states runs.
     */
    private fun loading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.scrollViewEditIncident.visibility = View.GONE
        binding.tvEditIncidentReportError.visibility = View.GONE
        binding.btnEditIncidentSubmit.isClickable = false
        binding.btnEditIncidentCancel.isClickable = false
    }

    /**
     * Also the point where dataFetchedOnce becomes true, both after a fetch and after a cache
     * restore.
     */
    private fun success() {
        dataFetchedOnce = true
        binding.progressBar.visibility = View.GONE
        binding.tvEditIncidentReportError.visibility = View.GONE
        binding.scrollViewEditIncident.visibility = View.VISIBLE
        binding.btnEditIncidentSubmit.isClickable = true
        binding.btnEditIncidentCancel.isClickable = true
    }

    /**
     * Full-screen error for when there is no report to edit: the form stays hidden and the buttons
     * stay blocked.
     */
    private fun errorMessage(message: String) {
        binding.progressBar.visibility = View.GONE
        binding.scrollViewEditIncident.visibility = View.GONE
        binding.tvEditIncidentReportError.visibility = View.VISIBLE
        binding.tvEditIncidentReportError.text = message
        binding.btnEditIncidentSubmit.isClickable = false
        binding.btnEditIncidentCancel.isClickable = false
    }

    /**
     * Recoverable error: the form returns with its buttons enabled and the message appears as a
     * toast, so the user can try again.
     */
    private fun error(message: String) {
        binding.progressBar.visibility = View.GONE
        binding.scrollViewEditIncident.visibility = View.VISIBLE
        binding.btnEditIncidentSubmit.isClickable = true
        binding.btnEditIncidentCancel.isClickable = true
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens the date picker at the shown date, or today when it is blank or "-"; the parse throws
     * if the text does not match uiDateFormat. The chosen date reaches the label through getUiDate
     * with the month raised by one, because the picker's month is zero-based: year Y, month index
     * 2, day 5 becomes "Y-3-5".
     */
    private fun getDate(datePickerEditText: TextView) {
        if (!datePickerEditText.text.isNullOrBlank() && datePickerEditText.text.toString() != "-") {
            calendar.time = uiDateFormat.parse(datePickerEditText.text.toString())!!
        } else {
            calendar.time = uiDateFormat.parse(getCurrentDate())!!
        }
        val getYear = calendar.get(Calendar.YEAR)
        val getMonth = calendar.get(Calendar.MONTH)
        val getDay = calendar.get(Calendar.DAY_OF_MONTH)
        val datePicker =
            DatePickerDialog(
                requireContext(),
                R.style.DatePickerDialog,
                { _, year, month, dayOfMonth ->
                    datePickerEditText.text = getUiDate("$year-${month + 1}-$dayOfMonth")
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth + 1)
                    calendar.set(Calendar.MONTH, month)
                    calendar.set(Calendar.YEAR, year)
                    // Clearing the time makes the user pick a time for the new date, which getTime
                    // then checks against the present; until then checkAllFields rejects the form.
                    binding.timePickerEditIncident.text = null

                }, getYear, getMonth, getDay
            )
        // Dates after the present moment cannot be chosen.
        datePicker.datePicker.maxDate = Date().time
        datePicker.show()
    }

    /**
     * Picking a time requires a date; the dialog opens at the shown time, or now when it is blank
     * or "-", in 12-hour mode.
     */
    private fun getTime(timePickerEditText: TextView) {
        if (!binding.datePickerEditIncident.text.isNullOrBlank()) {
            if (!timePickerEditText.text.isNullOrBlank() && timePickerEditText.text.toString() != "-") {
                calendar.time = timeFormat.parse(timePickerEditText.text.toString())!!
            } else {
                calendar.time = timeFormat.parse(getCurrentTime())!!
            }

            val time = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)
                timePickerEditText.text = timeFormat.format(calendar.time)

                // The incident time must lie in the past
                if (DateUtils.getTimeInMillis(
                        DateUtils.dateToUTCString(
                            convertDateTimeToTimeStamp(
                                binding.datePickerEditIncident.text.toString() + " " + timeFormat.format(
                                    calendar.time
                                )
                            )
                        )
                    ) >= System.currentTimeMillis()
                ) {
                    // A time that is now or later on the shown date is rejected: the label is
                    // emptied and marked, so checkAllFields fails until an earlier time is picked.
                    // With the shown date being today and the clock at 10:00, 10:30 is rejected
                    // while 9:45 is kept.
                    binding.timePickerEditIncident.error = "Invalid time"
                    binding.timePickerEditIncident.text = ""
                    Toast.makeText(
                        requireContext(),
                        "Time should occur earlier than the current time",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    binding.timePickerEditIncident.error = null
                }
            }
            TimePickerDialog(
                context,
                R.style.TimePickerDialog,
                time,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                false
            ).show()
        } else {
            Toast.makeText(requireActivity(), "Select a date", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Both helpers use a fresh Calendar, so they leave the pickers' shared calendar untouched.
     */
    private fun getCurrentDate(): String {
        return uiDateFormat.format(Calendar.getInstance().time)
    }

    private fun getCurrentTime(): String {
        return timeFormat.format(Calendar.getInstance().time)
    }

    /**
     * Calls the view model's four stop methods, closes the shared dialog and detaches its adapter,
     * then drops the bindings so the destroyed view is not held; the fragment itself and its
     * mirrored fields can live on in the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        addIncidentReportViewModel.stopCall()
        addIncidentReportViewModel.stopStateJob()
        addIncidentReportViewModel.stopUpdateIncidentJob()
        addIncidentReportViewModel.stopViewIncidentJob()
        dropDownBuilder?.dismiss()
        dropDownDialogBinding?.rclrViewIncidentCategory!!.adapter = null
        dropDownBuilder = null
        dropDownDialogBinding = null
        _binding = null
    }

    /**
     * Hides the soft keyboard using this view's window token; the search field's close buttons
     * call it.
     */
    private fun View.hideKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }
}
