/*
 * Collects an incident report on one form and sends it to the server, after an optional state
 * lookup. When the view is rebuilt, the form is refilled from AppCache maps, so values typed
 * before leaving for the location or attachment screens come back. Those two buttons write the
 * form into the "Add Incident" and "location" entries before navigating. Submitting needs
 * checkAllFields to pass and a confirmation tap; setStateId then either fetches the state list,
 * whose observer calls createIncidentReport, or calls createIncidentReport directly. Both response
 * observers count 401 replies and ask MicrosoftClientApplication for a token, and result() repeats
 * the call named in currentApi.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.agentinfo.IncidentCategory
import com.alratec.vigilance.android.data.remote.model.agentinfo.TimeZone
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.AddIncidentReportRequestModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentCacheModel
import com.alratec.vigilance.android.databinding.FragmentAddIncidentReportBinding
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
import com.alratec.vigilance.android.utils.getUiDate
import com.alratec.vigilance.android.utils.timeFormat
import com.alratec.vigilance.android.utils.uiDateFormat
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * Hilt injects this fragment through the generated Hilt_AddIncidentReportFragment base class. The
 * fragment is itself the ResultCallBack handed to MicrosoftClientApplication on a 401.
 */
@AndroidEntryPoint
class AddIncidentReportFragment : Hilt_AddIncidentReportFragment(), ResultCallBack {

    /**
     * Only usrAssignmentDetailId and usrCode are read from the navigation arguments, and both go
     * into the request built in createIncidentReport.
     */
    private val args: AddIncidentReportFragmentArgs by navArgs()
    /**
     * The view model is scoped to this fragment, so it outlives view rebuilds. Its stateResponse
     * and addIncidentReportResponse are observed from onCreateView.
     */
    private val addIncidentReportViewModel: AddIncidentReportViewModel by viewModels()
    private var _binding: FragmentAddIncidentReportBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
    /**
     * One Calendar serves both pickers. getDate and getTime each overwrite its time before reading
     * fields from it, and the time listener formats its result from it.
     */
    private val calendar = Calendar.getInstance()
    /**
     * address1 and address2 hold the full address after setUi restores a cached location.
     * createIncidentReport then replaces them with the first two comma-separated parts of the
     * location text.
     */
    private var address1: String? = null
    private var address2: String? = null
    /**
     * The "Add Incident" key holds the form snapshot that setUi restores into the fields.
     */
    private  var addIncident = AppCache.addIncidentMap
    /**
     * Each attachment entry has a fileName, which is passed to deleteFile, and an optional file,
     * which is sent with the report.
     */
    private val attachmentList = AppCache.attachmentList
    private var categoryAdapter:IncidentCategoryAdapter ?= null
    private var timeZoneAdapter:TimeZoneAdapter ?= null
    /**
     * The request carries this refCode, not the visible label. It stays null until a category is
     * tapped in the dialog.
     */
    private var categoryCode:String ?= null
    private var city:String ?= null
    private var country:String ?= null
    /**
     * Starts at 0. setStateId sets it from the COUNTRY_ID entry whose countryCode matches
     * countryCode.
     */
    private var countryId:Int ?= 0
    private var countryCode:String ?= null
    /**
     * Records the last endpoint called so result() can repeat it after a token refresh. It holds
     * either "GetStatesByCountryId/" plus the country id, or "CreateUsrIncidentDetails".
     */
    private var currentApi:String ?= null
    /**
     * The category picker and the time-zone picker share this one dialog and its binding. Each
     * open swaps in its own adapter, title and listeners.
     */
    private var dropDownBuilder: Dialog? = null
    private var dropDownDialogBinding: LayoutDropDownBinding? =null
    /**
     * latitude and longitude start at 0.0 and are replaced from the cached location. The location
     * screen receives them as a LatLng.
     */
    private var latitude:Double? = 0.0
    private var longitude:Double? = 0.0
    private  var locationMap =  AppCache.locationMap
    private var state:String ?= null
    /**
     * Categories are read under "INCIDENT_CATEGORY", time zones under "TIME_ZONE" and country ids
     * under "COUNTRY_ID".
     */
    private var incidentCategoryMap = AppCache.incidentCategoryList
    /**
     * Starts at 0 and changes only when a state name in the state-list reply matches state.
     */
    private var stateId:Int ?= 0
    /**
     * Holds the watcher currently attached to the search field. The next dialog open removes it
     * before adding its own; otherwise both searches would run on every keystroke.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * createIncidentReport sends this id, and 0 means no zone. The time-zone dialog also uses it
     * to find the row to scroll to.
     */
    private var timeZoneId:Int = 0
    private var timeZoneMap = AppCache.timeZoneList
    /**
     * Counts 401 replies across both observers. It goes back to 0 on any success, on any non-401
     * error, or after the fourth 401.
     */
    private var tokenExpireRetryCount = 0
    private var countryIdMap = AppCache.countryIdList
    private var zipCode:String ?= null

    /**
     * Inflates the binding and creates the two adapters, whose item taps go to getIncidentCategory
     * and getTimeZones. It then builds the dropdown dialog, fills the form and registers both
     * observers.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddIncidentReportBinding.inflate(inflater, container, false)

        // The lambda receives the tapped item; getIncidentCategory fills the field and closes the
        // shared dialog.
        categoryAdapter = IncidentCategoryAdapter{
            getIncidentCategory(it)
        }
        timeZoneAdapter = TimeZoneAdapter{
            getTimeZones(it)
        }
        // The dropdown dialog is built once per view, inflated against the activity. Every picker
        // open reuses it until onDestroyView releases it.
        dropDownDialogBinding = LayoutDropDownBinding.inflate(LayoutInflater.from(requireActivity()))
        dropDownBuilder = Dialog(requireActivity(), R.style.list_dialog_style)
        dropDownBuilder!!.setContentView(dropDownDialogBinding!!.root)
        setUi()
        // Both observers are bound to viewLifecycleOwner, so they stop with this view and are
        // registered again when the view is recreated.
        setStateIdObserver()
        checkSubmitObserver()
        return binding.root
    }

    private fun setUi() {
        // Only the four free-text fields get the emoji filter. Category, date, time, zone and
        // location are filled by pickers or other screens.
        binding.nameOfReportingAgentContent.filters = EmojiFilter.filter
        binding.incidentSiteEditText.filters = EmojiFilter.filter
        binding.narrativeContent.filters = EmojiFilter.filter
        binding.descOfAttachmentContent.filters = EmojiFilter.filter

        // The label comes from the attachment count: 0 gives "No Attachments" and 3 gives "3
        // Attachments".
        if(attachmentList.size <= 0)
            binding.noOfAttachments.text = "No Attachments"
        else
            binding.noOfAttachments.text = attachmentList.size.toString() + " Attachments"

        // A saved snapshot refills every field. Without one, date and time start empty and the
        // agent name defaults to the stored NAME preference.
        if(addIncident["Add Incident"] != null){
            val incidentCache = addIncident["Add Incident"]!!
            binding.addIncidentCategoryDropDown.setText(incidentCache.incidentCategory)
            binding.datePicker.setText(incidentCache.date)
            binding.timePicker.setText(incidentCache.time)
            binding.tvAddIncidentTimeZone.setText(incidentCache.timeZone)
            binding.incidentSiteEditText.text = Editable.Factory.getInstance().newEditable(incidentCache.incidentSite)
            binding.locationOfIncidentContent.setText(incidentCache.location)
            binding.narrativeContent.text = Editable.Factory.getInstance().newEditable(incidentCache.narrative)
            binding.nameOfReportingAgentContent.text = Editable.Factory.getInstance().newEditable(incidentCache.agent)
            binding.descOfAttachmentContent.text = Editable.Factory.getInstance().newEditable(incidentCache.description)
        }
        else {
            binding.datePicker.setText("")
            binding.timePicker.setText("")
            binding.nameOfReportingAgentContent.text = Editable.Factory.getInstance().newEditable(
                AppPreference.getStringValue(
                    AppConstants.AppDataKeyEnum.NAME.toString()
                ).toString())
        }

        // A cached location fills the address text and every address part later sent in the
        // request. The icon is the add icon when that text is blank and the edit icon otherwise.
        if(locationMap["location"] != null){
            binding.locationOfIncidentContent.text = locationMap["location"]!!.fullAddress
            address1 = locationMap["location"]!!.fullAddress
            address2 = locationMap["location"]!!.fullAddress
            latitude = locationMap["location"]!!.latitude
            longitude = locationMap["location"]!!.longitude
            zipCode = locationMap["location"]!!.postalCode
            city = locationMap["location"]!!.city
            country = locationMap["location"]!!.country
            state = locationMap["location"]!!.state
            countryCode = locationMap["location"]!!.countryCode
            if(binding.locationOfIncidentContent.text.isNullOrBlank())
                binding.ivAddLocation.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_add_expense
                    )
                )
            else
                binding.ivAddLocation.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_edit))
        }
        // Before the location screen opens, the current form is saved under "Add Incident" so
        // setUi can restore it when this view is rebuilt.
        binding.ivAddLocation.setOnClickListener {
            addIncident["Add Incident"] = IncidentCacheModel(binding.addIncidentCategoryDropDown.text.toString(), binding.datePicker.text.toString(),
                binding.timePicker.text.toString(),binding.tvAddIncidentTimeZone.text.toString(),binding.incidentSiteEditText.text.toString(),binding.locationOfIncidentContent.text.toString(),binding.narrativeContent.text.toString(),binding.nameOfReportingAgentContent.text.toString(),binding.descOfAttachmentContent.text.toString())

            // The location is saved again only when its text is present, so a blank field leaves
            // any earlier cached location in place.
            if(!binding.locationOfIncidentContent.text.isNullOrBlank()) {
                locationMap["location"] = CompleteAddress(
                    fullAddress = binding.locationOfIncidentContent.text.toString(),
                    city = city,
                    state = state,
                    country = country,
                    countryCode = countryCode, postalCode = zipCode, latitude = latitude, longitude = longitude
                )
            }
            // Opens the location screen at the current coordinates, using 0.0 for a missing
            // latitude or longitude.
            val action =AddIncidentReportFragmentDirections.actionAddIncidentReportFragmentToGetLocationAddressFragment(
                LatLng(
                    latitude ?: 0.0,
                    longitude ?: 0.0
                )
            )
            findNavController().navigate(action)
        }

        // Both pickers write straight into these text views; picking a date also clears the time.
        binding.datePicker.setOnClickListener {
            getDate(binding.datePicker)
        }
        binding.timePicker.setOnClickListener {
            getTime(binding.timePicker)
        }

        // The picker opens only when its list is cached. A missing or empty list shows a toast and
        // nothing else.
        binding.addIncidentCategoryDropDown.setOnClickListener{
            val incidentCategory = incidentCategoryMap["INCIDENT_CATEGORY"]
            if(!incidentCategory.isNullOrEmpty()){
                openIncidentCategoryDialog(incidentCategory)
            }else{
                Toast.makeText(requireActivity(), "Error: Restart app again", Toast.LENGTH_SHORT).show()
            }
        }

        binding.tvAddIncidentTimeZone.setOnClickListener{
            val timeZone = timeZoneMap["TIME_ZONE"]
            if(!timeZone.isNullOrEmpty()){
                openTimeZoneDialog(timeZone)
            }else{
                Toast.makeText(requireActivity(), "Error: Restart app again", Toast.LENGTH_SHORT).show()
            }
        }

        // Saves the form the same way as the location button, but clears the map first, so "Add
        // Incident" is the only entry left.
        binding.clAddIncidentAttachment.setOnClickListener {
            addIncident.clear()
            addIncident["Add Incident"] = IncidentCacheModel(binding.addIncidentCategoryDropDown.text.toString(), binding.datePicker.text.toString(),
                binding.timePicker.text.toString(),binding.tvAddIncidentTimeZone.text.toString(),binding.incidentSiteEditText.text.toString(),binding.locationOfIncidentContent.text.toString(),binding.narrativeContent.text.toString(),binding.nameOfReportingAgentContent.text.toString(),binding.descOfAttachmentContent.text.toString())

            if(!binding.locationOfIncidentContent.text.isNullOrBlank()) {
                locationMap["location"] = CompleteAddress(
                    fullAddress = binding.locationOfIncidentContent.text.toString(),
                    city = city,
                    state = state,
                    country = country,
                    countryCode = countryCode, postalCode = zipCode, latitude = latitude, longitude = longitude
                )
            }
            val action =AddIncidentReportFragmentDirections.actionAddIncidentReportFragmentToAddAttachmentsFragment()
            findNavController().navigate(action)
        }

        // Validation runs first. The confirmation dialog can't be dismissed by back or outside
        // taps, only by its two buttons.
        binding.btnAddIncidentSubmit.setOnClickListener {
            if(checkAllFields()){
                val dialogBinding = LayoutIncidentReportConfirmationDialogBinding.inflate(LayoutInflater.from(requireActivity()))
                val dialog = AlertDialog.Builder(requireActivity(), R.style.dialog_style)
                    .setView(dialogBinding.root)
                    .setCancelable(false)
                    .create()
                dialog.show()
                dialogBinding.tvDialogConfirmationNo.setOnClickListener {
                    dialog.dismiss()
                }
                // Without a connection only a toast is shown; in both cases the dialog closes.
                dialogBinding.tvDialogConfirmationYes.setOnClickListener {
                    if(BottomNavigationActivity.hasInternet)
                        setStateId()
                    else
                        Toast.makeText(requireActivity(),getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
            }
        }

        // Cancel deletes each attachment file by name from app storage, then clears the list and
        // goes back. The back arrow only clears the list.
        binding.btnAddIncidentCancel.setOnClickListener {
            for(i in attachmentList) {
                requireActivity().deleteFile(i.fileName)
            }
            attachmentList.clear()
            requireActivity().onBackPressed()
        }

        binding.createIncidentBackButton.setOnClickListener {
            attachmentList.clear()
            requireActivity().onBackPressed()
        }

        // AppCache.timeZoneDefault must be a key of AppCache.timeZoneMap whose value converts to
        // Int, or this line throws. Without a restored draft, it sets the label and timeZoneId
        // together so they agree.
        if(addIncident["Add Incident"] == null) {
            timeZoneId = AppCache.timeZoneMap[AppCache.timeZoneDefault]!!.toInt()
            binding.tvAddIncidentTimeZone.setText(AppCache.timeZoneDefault)
        }
    }

    /**
     * Builds the request from the form and the cached address fields, then passes it to the view
     * model with the attachment files. The reply arrives in checkSubmitObserver.
     */
    private fun createIncidentReport() {
        currentApi ="CreateUsrIncidentDetails"
        // The date text and the time text are joined with one space, converted to a timestamp, and
        // sent below as a UTC string.
        val incidentTimeStamp = convertDateTimeToTimeStamp(binding.datePicker.text.toString()+" "+binding.timePicker.text.toString())
        val fileList = arrayListOf<File>()
        // Entries without a file are skipped, so fileList can be shorter than attachmentList.
        for(i in attachmentList){
            if(i.file != null)
                fileList.add(i.file!!)
        }

        // Splits the location text on commas. For example, "12 Main St, Springfield, IL" gives
        // address1 "12 Main St" and address2 " Springfield", leading space kept. Text without a
        // comma gives address2 "-", and blank text gives address1 "".
        val address = binding.locationOfIncidentContent.text.toString().split(",")

        address1 = address[0]
        address2 = if(address.size > 1)
            address[1]
        else "-"

        // If the label still shows the "Select Time Zone" placeholder, time zone 0 is sent,
        // whatever timeZoneId held.
        if(binding.tvAddIncidentTimeZone.text.contains("Select Time Zone")){
            timeZoneId = 0
        }
        // The URL is the usrServerBaseUrl string plus the endpoint name, with the code resource as
        // the second argument.
        addIncidentReportViewModel.createIncidentReport(getString(R.string.usrServerBaseUrl)+ "CreateUsrIncidentDetails",
            requireContext().resources.getString(R.string.code),
        AddIncidentReportRequestModel(address1, address2, listOf(), categoryCode,
            city, countryId, null, null,
            binding.descOfAttachmentContent.text.toString(), DateUtils.dateToUTCString(incidentTimeStamp) ,
            latitude, AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString()) ?: "", longitude,
            binding.locationOfIncidentContent.text.toString(), binding.narrativeContent.text.toString(), null,
            binding.nameOfReportingAgentContent.text.toString(), binding.incidentSiteEditText.text.toString(), stateId,
            null,null, timeZoneId,
            usrAssignmentDetailId = args.usrAssignmentDetailId, usrCode = args.usrCode, zipCode = zipCode
        ), fileList)
    }

    /**
     * Resolves countryId from the cached COUNTRY_ID list, then requests that country's states; the
     * state observer goes on to createIncidentReport. A blank countryCode goes straight to
     * createIncidentReport.
     */
    private fun setStateId() {
        if(!countryCode.isNullOrBlank() && countryIdMap["COUNTRY_ID"]!!.any { it.countryCode == countryCode }){
            // COUNTRY_ID must already be loaded, or the !! throws. The first entry whose
            // countryCode matches wins. A country code not in COUNTRY_ID is sent without country
            // and state.
            for(i in countryIdMap["COUNTRY_ID"]!!){
                if(i.countryCode == countryCode){
                    countryId = i.countryId
                    break
                }
            }
            if(countryId != null){
                // currentApi embeds the id so result() can recognise this call and repeat it.
                currentApi ="GetStatesByCountryId/"+countryId
                addIncidentReportViewModel.getStateList(getString(R.string.vendorServerBaseUrl)+ "GetStatesByCountryId/"+countryId,
                    requireContext().resources.getString(R.string.code))
            }
        }else{
            createIncidentReport()
        }
    }

    /**
     * Handles the state-list reply. On success it looks for a state whose name matches state, then
     * submits the report in every case.
     */
    private fun setStateIdObserver() {
        addIncidentReportViewModel.stateResponse.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when(resource.status){
                    Status.SUCCESS -> {
                        tokenExpireRetryCount = 0
                        resource.data?.let {
                            if(!it.isError){
                                if(!it.data.isNullOrEmpty()){
                                    for(states in it.data){
                                        // The match ignores case, so "texas" matches "Texas", and
                                        // the first match wins. With no match, stateId keeps its
                                        // earlier value, which is 0 at first.
                                        if(state.equals(states.stateName, true)){
                                            stateId = states.stateId
                                            break
                                        }
                                    }
                                }
                                // Submission goes ahead even when the list is empty or no state
                                // matched.
                                createIncidentReport()
                            }else{
                                // A reply flagged as an error restores the form and shows the
                                // messages in a snackbar.
                                error(it.messages.toString())
                            }
                        }
                    }
                    Status.ERROR -> {
                        // On a 401 with the count at 1 to 3, the loading state is shown and a
                        // token is requested with this fragment as callback, so result() can
                        // retry. The fourth 401 resets the count and shows the general failure
                        // message.
                        if(resource.code == 401){
                            tokenExpireRetryCount++
                            if(tokenExpireRetryCount <= 3) {
                                loading()
                                MicrosoftClientApplication(requireContext(), this)
                            }
                            else{
                                tokenExpireRetryCount = 0
                                resource.message?.let { error(it) }
                                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                            }
                        }else{
                            // Any other error restores the form and shows the message, if there is
                            // one.
                            resource.message?.let { error(it) }
                            tokenExpireRetryCount = 0
                        }
                    }
                    Status.LOADING -> loading()
                }
            }
        }
    }

    /**
     * Handles the create reply. On success it clears the attachment files, the list and the cached
     * location, then closes the screen. Token handling matches setStateIdObserver and shares its
     * counter.
     */
    private fun checkSubmitObserver() {
        addIncidentReportViewModel.addIncidentReportResponse.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when(resource.status){
                    Status.SUCCESS -> {
                        tokenExpireRetryCount = 0
                        resource.data?.let {
                            if(!it.isError){
                                // Files are deleted by name from app storage before the list is
                                // cleared, because the names are read from the list.
                                for(i in attachmentList) {
                                    requireActivity().deleteFile(i.fileName)
                                }
                                attachmentList.clear()
                                locationMap.clear()
                                requireActivity().onBackPressed()
                            }else{
                                error(it.messages.toString())
                                // messages[0] needs at least one message. This snackbar, showing
                                // only the first message, replaces the one error() just showed.
                                Snackbar.make(requireView(), it.messages[0], Snackbar.LENGTH_LONG).show()
                            }
                        }
                    }
                    Status.ERROR -> {
                        if(resource.code == 401){
                            tokenExpireRetryCount++
                            if(tokenExpireRetryCount <= 3) {
                                loading()
                                MicrosoftClientApplication(requireContext(), this)
                            }
                            else{
                                tokenExpireRetryCount = 0
                                resource.message?.let { error(it) }
                                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                            }
                        }else{
                            resource.message?.let { error(it) }
                            tokenExpireRetryCount = 0
                        }
                    }
                    Status.LOADING -> loading()
                }
            }
        }
    }

    /**
     * Called by the category adapter on an item tap. It sets the label, clears any error left by
     * checkAllFields, records refCode and closes the dialog.
     */
    private fun getIncidentCategory(category: IncidentCategory){
        binding.addIncidentCategoryDropDown.setText(category.description)
        binding.addIncidentCategoryDropDown.error = null
        categoryCode = category.refCode
        dropDownBuilder!!.dismiss()
    }

    /**
     * Same steps for time zones; timeZoneId is the value createIncidentReport sends.
     */
    private fun getTimeZones(value: TimeZone){
        binding.tvAddIncidentTimeZone.setText(value.timeZone)
        binding.tvAddIncidentTimeZone.error = null
        timeZoneId = value.timeZoneId
        dropDownBuilder!!.dismiss()
    }

    /**
     * Resets the shared dialog to title mode and points the list at categoryAdapter. It then wires
     * the back, search and close buttons, attaches a new search watcher and scrolls to the
     * selected category.
     */
    private fun openIncidentCategoryDialog(list: List<IncidentCategory>){
        if(dropDownBuilder != null && dropDownDialogBinding != null) {
            dropDownBuilder!!.show()
            dropDownDialogBinding!!.tvDropDownTitle.visibility = View.VISIBLE
            dropDownDialogBinding!!.btnIncidentCategorySearch.visibility = View.VISIBLE
            dropDownDialogBinding!!.etDropDownTitle.visibility = View.GONE
            dropDownDialogBinding!!.btnIncidentCategoryClose.visibility = View.GONE
            dropDownDialogBinding!!.etDropDownTitle.text.clear()
            dropDownDialogBinding!!.etDropDownTitle.clearFocus()
            // Removing the watcher from the last open, whether category or time zone, keeps a
            // single search listener on the field.
            if(textWatcher != null)
                dropDownDialogBinding!!.etDropDownTitle.removeTextChangedListener(textWatcher)

            dropDownDialogBinding!!.tvDropDownTitle.text = "Select Incident Category"
            dropDownDialogBinding!!.rclrViewIncidentCategory.run {
                setHasFixedSize(true)
                adapter = categoryAdapter
            }
            // The list passed in is shown in full. Typing later filters the cached
            // INCIDENT_CATEGORY list, not this parameter.
            categoryAdapter!!.setCategoryList(list, binding.addIncidentCategoryDropDown.text.toString())
            categoryAdapter!!.notifyDataSetChanged()
            dropDownDialogBinding!!.btnIncidentCategoryBack.setOnClickListener {
                dropDownBuilder!!.dismiss()
            }

            // Search swaps the title for the edit field and the close button, then focuses the
            // field.
            dropDownDialogBinding!!.btnIncidentCategorySearch.setOnClickListener {
                dropDownDialogBinding!!.tvDropDownTitle.visibility = View.GONE
                dropDownDialogBinding!!.btnIncidentCategorySearch.visibility = View.GONE
                dropDownDialogBinding!!.etDropDownTitle.visibility = View.VISIBLE
                dropDownDialogBinding!!.btnIncidentCategoryClose.visibility = View.VISIBLE
                dropDownDialogBinding!!.etDropDownTitle.hint = "Select Incident Category"
                dropDownDialogBinding!!.etDropDownTitle.requestFocus()
            }

            // Close hides the keyboard, clears the query, restores title mode and the full list,
            // and scrolls back to the selected category.
            dropDownDialogBinding!!.btnIncidentCategoryClose.setOnClickListener{
                hideKeyboard(it)
                dropDownDialogBinding!!.etDropDownTitle.text.clear()
                dropDownDialogBinding!!.etDropDownTitle.clearFocus()
                dropDownDialogBinding!!.tvDropDownTitle.visibility = View.VISIBLE
                dropDownDialogBinding!!.btnIncidentCategorySearch.visibility = View.VISIBLE
                dropDownDialogBinding!!.etDropDownTitle.visibility = View.GONE
                dropDownDialogBinding!!.btnIncidentCategoryClose.visibility = View.GONE
                dropDownDialogBinding!!.tvDropDownTitle.text = "Select Incident Category"
                dropDownDialogBinding!!.rclrViewIncidentCategory.run {
                    setHasFixedSize(true)
                    adapter = categoryAdapter
                }
                categoryAdapter!!.setCategoryList(list, binding.addIncidentCategoryDropDown.text.toString())
                categoryAdapter!!.notifyDataSetChanged()
                if(!categoryCode.isNullOrBlank()) {
                    for (i in list.indices) {
                        if (list[i].refCode == categoryCode) {
                            dropDownDialogBinding!!.rclrViewIncidentCategory.layoutManager?.scrollToPosition(
                                i
                            )
                            break
                        }
                    }
                }
            }

            // Each change to the search text refilters through incidentCategorySearch.
            textWatcher = object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

                override fun afterTextChanged(p0: Editable?) {
                    incidentCategorySearch(p0.toString())
                }
            }

            dropDownDialogBinding!!.etDropDownTitle.addTextChangedListener(textWatcher)

            // Scrolls to the first item whose refCode equals categoryCode. Nothing moves when no
            // category is picked or none matches.
            if(!categoryCode.isNullOrBlank()) {
                for (i in list.indices) {
                    if (list[i].refCode == categoryCode) {
                        dropDownDialogBinding!!.rclrViewIncidentCategory.layoutManager?.scrollToPosition(
                            i
                        )
                        break
                    }
                }
            }
        }
    }

    /**
     * Follows the same flow as openIncidentCategoryDialog, with timeZoneAdapter, time-zone titles
     * and timeZoneSearch. The selected row is found by timeZoneId, where 0 means none.
     */
    private fun openTimeZoneDialog(list: List<TimeZone>){
        if(dropDownBuilder != null && dropDownDialogBinding != null) {
            dropDownBuilder!!.show()
            dropDownDialogBinding!!.tvDropDownTitle.visibility = View.VISIBLE
            dropDownDialogBinding!!.btnIncidentCategorySearch.visibility = View.VISIBLE
            dropDownDialogBinding!!.etDropDownTitle.visibility = View.GONE
            dropDownDialogBinding!!.btnIncidentCategoryClose.visibility = View.GONE
            dropDownDialogBinding!!.etDropDownTitle.text.clear()
            dropDownDialogBinding!!.etDropDownTitle.clearFocus()
            if(textWatcher != null)
                dropDownDialogBinding!!.etDropDownTitle.removeTextChangedListener(textWatcher)
            dropDownDialogBinding!!.tvDropDownTitle.text = "Select Time Zone"
            dropDownDialogBinding!!.rclrViewIncidentCategory.run {
                setHasFixedSize(true)
                adapter = timeZoneAdapter
            }
            timeZoneAdapter!!.setTimeZoneList(list, binding.tvAddIncidentTimeZone.text.toString())
            timeZoneAdapter!!.notifyDataSetChanged()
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

            dropDownDialogBinding!!.btnIncidentCategoryClose.setOnClickListener{
                hideKeyboard(it)
                dropDownDialogBinding!!.etDropDownTitle.text.clear()
                dropDownDialogBinding!!.etDropDownTitle.clearFocus()
                dropDownDialogBinding!!.tvDropDownTitle.visibility = View.VISIBLE
                dropDownDialogBinding!!.btnIncidentCategorySearch.visibility = View.VISIBLE
                dropDownDialogBinding!!.etDropDownTitle.visibility = View.GONE
                dropDownDialogBinding!!.btnIncidentCategoryClose.visibility = View.GONE
                dropDownDialogBinding!!.tvDropDownTitle.text = "Select Time Zone"
                dropDownDialogBinding!!.rclrViewIncidentCategory.run {
                    setHasFixedSize(true)
                    adapter = timeZoneAdapter
                }
                timeZoneAdapter!!.setTimeZoneList(list, binding.tvAddIncidentTimeZone.text.toString())
                timeZoneAdapter!!.notifyDataSetChanged()
                if(timeZoneId != 0) {
                    for (i in list.indices) {
                        if (list[i].timeZoneId == timeZoneId) {
                            dropDownDialogBinding!!.rclrViewIncidentCategory.layoutManager?.scrollToPosition(
                                i
                            )
                            break
                        }
                    }
                }
            }

            textWatcher = object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

                override fun afterTextChanged(p0: Editable?) {
                    timeZoneSearch(p0.toString())
                }
            }

            dropDownDialogBinding!!.etDropDownTitle.addTextChangedListener(textWatcher)

            // On a fresh form, setUi sets timeZoneId from the default zone, so the first open
            // scrolls to that zone.
            if(timeZoneId != 0) {
                for (i in list.indices) {
                    if (list[i].timeZoneId == timeZoneId) {
                        dropDownDialogBinding!!.rclrViewIncidentCategory.layoutManager?.scrollToPosition(
                            i
                        )
                        break
                    }
                }
            }
        }
    }

    /**
     * Keeps categories whose description contains the text, ignoring case; for example, "EFT"
     * matches "Theft", and empty text keeps every item. Without a cached list, nothing changes.
     */
    private fun incidentCategorySearch(text: String){
        if (incidentCategoryMap["INCIDENT_CATEGORY"] == null) return
        else{
            val tempCategoryList = mutableListOf<IncidentCategory>()
            for (i in incidentCategoryMap["INCIDENT_CATEGORY"]!!){
                if(i.description.lowercase().contains(text.lowercase())){
                    tempCategoryList.add(i)
                }
            }
            // The adapter is set again so the results show even if the list view held the
            // time-zone adapter.
            dropDownDialogBinding!!.rclrViewIncidentCategory.adapter = categoryAdapter
            categoryAdapter!!.setCategoryList(tempCategoryList, binding.addIncidentCategoryDropDown.text.toString())
            categoryAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Applies the same case-insensitive substring filter to the cached TIME_ZONE list, matching on
     * the timeZone text.
     */
    private fun timeZoneSearch(text: String){
        if (timeZoneMap["TIME_ZONE"] == null) return
        else{
            val tempTimeZoneList = mutableListOf<TimeZone>()
            for (i in timeZoneMap["TIME_ZONE"]!!){
                if(i.timeZone.lowercase().contains(text.lowercase())){
                    tempTimeZoneList.add(i)
                }
            }
            dropDownDialogBinding!!.rclrViewIncidentCategory.adapter = timeZoneAdapter
            timeZoneAdapter!!.setTimeZoneList(tempTimeZoneList, binding.tvAddIncidentTimeZone.text.toString())
            timeZoneAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The required fields are category, date, time and agent name, and the "Select Incident
     * Category" placeholder counts as empty. Site, location, narrative and attachment description
     * may be blank.
     */
    private fun checkAllFields(): Boolean {
        if(binding.addIncidentCategoryDropDown.text.toString().isNotBlank() && binding.addIncidentCategoryDropDown.text.toString() != "Select Incident Category" &&
            binding.datePicker.text.toString().isNotBlank() && binding.timePicker.text.toString().isNotBlank()
            && binding.nameOfReportingAgentContent.text.toString().isNotBlank()){
            return true
        }
        // On failure each missing field gets its own error, then a single snackbar is shown.
        if(binding.addIncidentCategoryDropDown.text.toString().isBlank() || binding.addIncidentCategoryDropDown.text.toString() == "Select Incident Category") binding.addIncidentCategoryDropDown.error = "Select a category"
        if(binding.datePicker.text.toString().isBlank()) binding.datePicker.error = "Select a date"
        if(binding.timePicker.text.toString().isBlank()) binding.timePicker.error = "Select a time"
        if(binding.nameOfReportingAgentContent.text.toString().isBlank()) binding.nameOfReportingAgentContent.error = "Provide the reporting agent’s name"
        Snackbar.make(requireView(), "Please select mandatory fields to continue", Snackbar.LENGTH_LONG).show()
        return false
    }

    /**
     * Hides the form and makes submit and cancel unclickable while a call runs. error() is the
     * only method here that reverses this.
     */
    private fun loading(){
        binding.progressBar.visibility = View.VISIBLE
        binding.scrollViewAddIncident.visibility = View.GONE
        binding.btnAddIncidentSubmit.isClickable = false
        binding.btnAddIncidentCancel.isClickable = false
    }

    private fun error(message: String){
        binding.progressBar.visibility = View.GONE
        binding.scrollViewAddIncident.visibility = View.VISIBLE
        binding.btnAddIncidentSubmit.isClickable = true
        binding.btnAddIncidentCancel.isClickable = true
        Snackbar.make(requireView(),  message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Opens a date picker set to the date already in tv, or to today when tv is empty. tv must
     * hold text that uiDateFormat can parse, or the !! throws.
     */
    private fun getDate(tv: TextView) {
        var year:Int
        var month:Int
        var day:Int
        if(!tv.text.isNullOrBlank()) {
            val date1: Date = uiDateFormat.parse(tv.text.toString())!!
            calendar.time = date1
        }else {
            val date1: Date = uiDateFormat.parse(getCurrentDate())!!
            calendar.time = date1
        }
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePicker = DatePickerDialog(
            requireContext(), R.style.DatePickerDialog, { _, y, mon, d ->
                val newDate = "$y-${mon + 1}-$d"
                tv.setText(getUiDate(newDate))
                calendar.set(Calendar.DAY_OF_MONTH, d + 1)
                calendar.set(Calendar.MONTH, mon)
                calendar.set(Calendar.YEAR, y)
                // Changing the date clears the time, so the time must be picked again and
                // rechecked against now.
                binding.timePicker.setText(null)
                binding.datePicker.error = null
            }, year, month, day
        )
        // Dates after the current moment can't be selected.
        datePicker.datePicker.maxDate = Date().time

        datePicker.show()
    }

    /**
     * Opens the time picker only once a date is set. It starts at the time in tv, or at the
     * current time when tv is empty.
     */
    private fun getTime(tv: TextView) {
        var hour:Int
        var minute:Int
        if(!binding.datePicker.text.isNullOrBlank()) {
            if(!tv.text.isNullOrBlank()) {
                // calendar.time is replaced by the parsed value, and only hour and minute are read
                // from it here.
                val date1 : Date = timeFormat.parse(tv.text.toString())!!
                calendar.time = date1
            }else {
                val date1: Date = timeFormat.parse(getCurrentTime())!!
                calendar.time = date1
            }
            hour = calendar.get(Calendar.HOUR_OF_DAY)
            minute = calendar.get(Calendar.MINUTE)

            val listener =
                TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    calendar.set(Calendar.MINUTE, minute)

                    tv.setText(timeFormat.format(calendar.time) )
                    // The picked time is joined to the date text and converted the same way as in
                    // createIncidentReport. A result at or after now clears the field and flags
                    // it, so a report can't carry a future time.
                    val incidentTimeStamp = (convertDateTimeToTimeStamp(binding.datePicker.text.toString()+" "+timeFormat.format(calendar.time)))
                    if (DateUtils.getTimeInMillis(DateUtils.dateToUTCString(incidentTimeStamp))>= System.currentTimeMillis()) {
                        binding.timePicker.error = "Invalid time"
                        binding.timePicker.text = ""
                        Snackbar.make(requireView(), "Time should occur earlier than the current time", Snackbar.LENGTH_LONG).show()
                    } else {
                        binding.timePicker.error = null
                    }
                }

            // The final false selects a 12-hour clock.
            val timePicker = TimePickerDialog(
                context,
                R.style.TimePickerDialog,
                listener,
                hour,
                minute,
                false
            )

            timePicker.show()
        }else{
            Toast.makeText(requireActivity(), "Please select date", Toast.LENGTH_SHORT).show()
        }
    }

    /*return formatted current date*/
    private fun getCurrentDate() : String{
        // getDate parses this string back with uiDateFormat, so both must use the same pattern.
        return uiDateFormat.format(Calendar.getInstance().time)
    }

    /*return formatted current time*/
    private fun getCurrentTime() : String {
        return timeFormat.format(Calendar.getInstance().time)
    }

    /**
     * Receives the token result. When logged in, it repeats the call recorded in currentApi: the
     * state call reruns setStateId and "CreateUsrIncidentDetails" reruns createIncidentReport.
     * When not logged in, it shows the general failure message.
     */
    override fun result(resultStatus: Any?) {
        // resultStatus must be a non-null MicrosoftAuthResponseModel, or the !! or the cast
        // throws.
        val logInTokenModel = resultStatus!! as MicrosoftAuthResponseModel
        if(!logInTokenModel.isLoggedIn){
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
        }else{
            // The check uses the current countryId, so "GetStatesByCountryId/7" matches only while
            // countryId is 7.
            if(currentApi == "GetStatesByCountryId/$countryId")
                setStateId()
            else if(currentApi == "CreateUsrIncidentDetails")
                createIncidentReport()
        }
    }

    /**
     * Dismisses and releases the dialog and its adapter and calls the view model's three stop
     * methods. The binding is cleared last.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        dropDownBuilder?.dismiss()
        dropDownDialogBinding?.rclrViewIncidentCategory!!.adapter = null
        dropDownBuilder = null
        dropDownDialogBinding = null

        addIncidentReportViewModel.stopCall()
        addIncidentReportViewModel.stopStateJob()
        addIncidentReportViewModel.stopCreateIncidentJob()
        _binding = null
    }

    /**
     * Closes any dropdown left open when the fragment resumes; onStop does the same when it stops.
     */
    override fun onResume() {
        super.onResume()
        dropDownBuilder!!.dismiss()
    }

    override fun onStop() {
        super.onStop()
        dropDownBuilder!!.dismiss()
    }

    /**
     * Hides the soft keyboard for the window that holds view.
     */
    private fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
