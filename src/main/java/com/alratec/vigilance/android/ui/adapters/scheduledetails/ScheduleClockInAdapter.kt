/*
 * Shows a schedule's clock-in time entries as expandable rows, each with a notes list that is
 * fetched, saved, edited and deleted through ScheduleDetailsClockInViewModel. Expanding a row, by
 * tapping the row or its dropdown icon, records expandedPosition and asks the view model for that
 * entry's notes. Each holder's observer on the shared notes LiveData attaches a new
 * ScheduleClockInNotesAdapter only when its own position equals expandedPosition. Delete and edit
 * actions come back from the notes adapter into confirm and edit dialogs, and the add-note button
 * opens its own dialog; each of these sends a request and then registers an observer on the
 * matching response LiveData. Request counters in the companion let older observers ignore
 * responses meant for newer requests, and the dialogs share calendar state kept in
 * ScheduleDetailsClockIn and ScheduleDetailsClockOut.
 */
package com.alratec.vigilance.android.ui.adapters.scheduledetails

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.AgentTimeEntryNotesRequestModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.Data
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.DeleteNotesRequestModule
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.GetNotesData
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.SaveNotesRequestModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.UpdateNotesRequestModule
import com.alratec.vigilance.android.databinding.LayoutAddNotesDialogBinding
import com.alratec.vigilance.android.databinding.LayoutClockSuccessDialogBinding
import com.alratec.vigilance.android.databinding.LayoutTimeConfirmDialogBinding
import com.alratec.vigilance.android.databinding.ScheduleClockListItemBinding
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.schedule.ScheduleListFragment
import com.alratec.vigilance.android.ui.scheduleDetail.ScheduleDetailsClockIn
import com.alratec.vigilance.android.ui.scheduleDetail.ScheduleDetailsClockInViewModel
import com.alratec.vigilance.android.ui.scheduleDetail.ScheduleDetailsClockOut
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.convertDateTimeToTimeStamp
import com.alratec.vigilance.android.utils.timeFormat
import com.alratec.vigilance.android.utils.DateUtils
import com.alratec.vigilance.android.utils.Status

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * Rows come from the PagingData given to the adapter and are read through getItem; the list
 * parameter is a separate store that addData fills. The context must be a LifecycleOwner, because
 * every observer registration below casts it to one. Every request URL is baseUrl followed by an
 * endpoint name.
 */
class ScheduleClockInAdapter(
    internal val context: Context,
    var list: MutableList<Data>,
    private val clickListener: (Double, Double, String, String) -> Unit,
    private val deleteListener: (Int) -> Unit,
    private val notesListener: (Int) -> Unit,
    private val clockInViewModel: ScheduleDetailsClockInViewModel,
    private val baseUrl: String
) : PagingDataAdapter<Data, ScheduleClockInAdapter.ScheduleClockInHolder>(COMPARATOR) {

    /**
     * Position of the last row that a tap expanded, or -1 when the last tap collapsed it. Each
     * Data also carries its own isExpanded flag, which is toggled separately. Tapping row 0 and
     * then row 2 leaves expandedPosition at 2 while row 0 still has isExpanded true, and only the
     * holder at position 2 attaches the fetched notes.
     */
    var expandedPosition: Int = -1

    /**
     * Holders that already observe the notes response, so that rebinding a holder does not stack a
     * second observer on it.
     */
    private val notesObservedHolders = HashSet<ScheduleClockInHolder>()

    /**
     * Builds an adapter with an empty backing list and listeners that do nothing, so location taps
     * and delete taps in the rows have no effect.
     */
    constructor(context: Context, clockInViewModel: ScheduleDetailsClockInViewModel, baseUrl: String) : this(
        context, ArrayList(), { _, _, _, _ -> }, {}, {}, clockInViewModel, baseUrl
    )

    /**
     * Appends only entries whose usrAgentTimeEntryId is not already in list, then reports the
     * insertion as a range. For example, with list holding ids 1 and 2 and newData holding 2 and
     * 3, only 3 is added and the count passed is 1. Duplicates inside newData itself are not
     * checked against each other.
     */
    fun addData(newData: List<Data>) {
        val filteredData = newData.filterNot { item -> list.any { it.usrAgentTimeEntryId == item.usrAgentTimeEntryId } }
        val currentListSize = list.size
        list.addAll(filteredData)
        notifyItemRangeInserted(currentListSize - filteredData.size, filteredData.size)
    }

    /**
     * Returns the paged row at position; the !! throws if that row is null, such as a placeholder
     * that has not loaded yet.
     */
    fun getDataStatusByPosition(position: Int): Data {
        return getItem(position)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleClockInHolder {
        val binding = ScheduleClockListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScheduleClockInHolder(binding)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Runs when the adapter is set on a RecyclerView and auto-expands row 0, but only when its
        // clockOutTime is null or empty, that is, while the entry is still ongoing.
        if (itemCount > 0) {
            // If there are items in the list, expand the first one while it is still ongoing
            val firstItem = getItem(0)
            if(firstItem!=null && (firstItem.clockOutTime == null || firstItem.clockOutTime.isEmpty())) {
                val position = 0
                // Uses the same toggle as a tap. From -1 this becomes 0 and the notes for row 0
                // are requested. If expandedPosition was already 0 on a second attach, it returns
                // to -1 and no request is sent, although isExpanded still flips.
                expandedPosition = if (expandedPosition == position) -1 else position
                if(expandedPosition == position){

                    notesItemCall(firstItem.usrAgentTimeEntryId)
                }
                // This line toggles the expansion state of the item.
                // If the item is currently expanded (isExpanded = true), it will be collapsed (isExpanded = false),
                // and vice versa.
                firstItem.isExpanded = !firstItem.isExpanded

                // This line notifies the adapter that the item needs to be refreshed.
                notifyItemChanged(0)
            }
        }

    }

    /**
     * Binds the row and makes the whole row an expand toggle. Because getItemViewType returns the
     * position, a holder is reused only for the position it was created at. That is why the
     * position captured here stays valid inside the click listener and the notes observer.
     */
    override fun onBindViewHolder(holder: ScheduleClockInHolder, position: Int) {
        val data = getItem(position)
        holder.bind(context, data!!, clickListener, deleteListener, notesListener)
        holder.itemView.setOnClickListener {
            // This line updates the expandedPosition variable based on whether the clicked item
            // is already expanded or not. If the item is already expanded, it sets it to -1
            // (indicating no item is expanded), otherwise, it sets it to the position of the clicked item.
            expandedPosition = if (expandedPosition == position) -1 else position

            // This line checks if the clicked item (with the specified position) is currently
            // the one that is expanded.
            if (expandedPosition == position){
                // Only an expanding tap fetches notes. Collapsing just flips the flag and rebinds,
                // and the rebind hides the notes section through bind's isExpanded branch.
                val data1 = getItem(position)
                if (data1 != null) {
                    notesItemCall(data1.usrAgentTimeEntryId)
                }
            }

            // This line toggles the expansion state of the clicked item.
            // If the item is currently expanded (isExpanded = true), it will be collapsed (isExpanded = false),
            // and vice versa.
            getItem(position)?.let { it.isExpanded = !it.isExpanded }

            // This line notifies the adapter that the clicked item needs to be refreshed.
            notifyItemChanged(position)
        }
        // Registers the notes observer once per holder; later binds of the same holder return
        // early inside notesItemObserver.
        notesItemObserver(holder, position)
    }

    /**
     * Requests every note for the time entry whose id is item, sending the id as a string in
     * AgentTimeEntryNotesRequestModel. The result arrives later on scheduleClockNotesResponse, not
     * as a return value.
     */
    internal fun notesItemCall(item: Int){
        clockInViewModel.getScheduleClockInNotesData(
            baseUrl + "GetAllAgentTimeEntryNotes", context.resources.getString(
                R.string.code
            ), AgentTimeEntryNotesRequestModel(item.toString())
        )
    }

    /**
     * Every registered holder receives each notes response, whichever row asked for it, so the
     * position check below decides which holder shows the list. The observers are tied to the
     * context's lifecycle, not to the holder.
     */
    private fun notesItemObserver(holder: ScheduleClockInHolder, position: Int) {
        // A holder keeps one observer; it is only bound at the position it was created for.
        if (!notesObservedHolders.add(holder)) return
        // Declared before the adapter is built so that the delete and edit callbacks passed to its
        // constructor can refer to that same adapter. They read it only when a note is tapped,
        // which happens after the assignment has run.
        lateinit var notesadapter: ScheduleClockInNotesAdapter
        // Observes the notes list response and shows the notes under the item.
        clockInViewModel.scheduleClockNotesResponse.observe(context as LifecycleOwner) { scheduleClockNotesResponse ->
            if (scheduleClockNotesResponse != null) {
                when (scheduleClockNotesResponse.status) {
                    Status.SUCCESS -> {
                        if (scheduleClockNotesResponse.data?.data != null) {
                            Log.e("Notes List", "Notes: "+scheduleClockNotesResponse.data!!.data!!.dataList.toString())
                            // Passed as the notes adapter's data. The delete observer later
                            // removes rows from notesadapter.list by index, and removeAt needs a
                            // mutable list.
                            val listdata =scheduleClockNotesResponse.data!!.data!!.dataList as MutableList<GetNotesData>
                            // The first callback receives a note id and its index in the notes
                            // list and opens the delete confirmation. The second receives the
                            // index and the note itself and opens the edit dialog.
                            notesadapter=  ScheduleClockInNotesAdapter(context, listdata,{itemid: Int, position: Int->createConfirmDialog(itemid,position,holder,notesadapter)}){position: Int, getNotesData: GetNotesData->
                                createAddNotesTimeDialog(position,getNotesData,holder,notesadapter)
                            }
                            // Holders that are not at expandedPosition still get showNotesList
                            // with false, which only hides their progress bar and leaves their
                            // notes list unchanged.
                            if (position == expandedPosition){
                                holder.showNotesList(notesadapter,true)
                            }else{
                                holder.showNotesList(notesadapter,false)
                            }

                        }
                    }
                    // Each observing holder runs this branch, so one failed fetch shows the toast
                    // once per registered holder.
                    Status.ERROR -> {
                        Toast.makeText(context, "Unable to fetch. Please try again later", Toast.LENGTH_LONG).show()
                    }
                    Status.LOADING -> {
                    }
                    else -> {}
                }
            }
        }
    }

    // This function creates and displays a dialog for confirming a deletion operation.
    internal fun createConfirmDialog(itemid: Int, position:Int, holder: ScheduleClockInHolder, notesadapter: ScheduleClockInNotesAdapter) {
        // Create a binding for the dialog layout using the LayoutInflater from the context
        val alertDialogBinding = LayoutTimeConfirmDialogBinding.inflate(LayoutInflater.from(context))

        // Set the description text for the dialog
        alertDialogBinding.confirmDesc.setText("Are you sure you want to delete the notes entry?")

        // Create an AlertDialog.Builder with the provided context and a custom style
        val builder = AlertDialog.Builder(context, R.style.dialog_style)
            .setView(alertDialogBinding.root)
            .setCancelable(false)

        // Create and show the dialog
        val dialog = builder.create()
        dialog.show()
        // Deletion starts only while BottomNavigationActivity.hasInternet is set. Otherwise the
        // dialog stays open so the user can retry or cancel.
        alertDialogBinding.yesBtn.setOnClickListener{
            // Check if the device has an internet connection
            if (BottomNavigationActivity.hasInternet) {
                // itemid is the note's id, and position is its index in the notes adapter; that
                // index is used to remove the row once the server confirms.
                notesDeleteItemCall(itemid,position,holder, notesadapter)
                // Dismiss the dialog after starting the deletion
                dialog.dismiss()
            } else {
                Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG).show()
            }
        }
        // Set an OnClickListener for the cancel button
        alertDialogBinding.noBtn.setOnClickListener {
            // Dismiss the dialog when the cancel button is clicked
            dialog.dismiss()
        }
    }

    // This function handles the deletion of a note entry from a schedule and notifies the user.
    private fun notesDeleteItemCall(itemid:Int, position: Int, holder: ScheduleClockInHolder, notesadapter: ScheduleClockInNotesAdapter){

        // Call the ViewModel to delete the note entry by its ID.
        clockInViewModel.deleteNotesById(
            baseUrl + "DeleteAgentTimeEntryNotes",
            context.resources.getString(R.string.code),
            DeleteNotesRequestModule(
                itemid,
                AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString()) ?: "",
            )
        )

        // Log the deletion and notify the user
        Log.e("Item Id", "Clicked item: "+itemid)
        // The toast only reports that the request was sent. The row is removed later by the
        // observer, and only on success.
        Toast.makeText(context, "Note removing....", Toast.LENGTH_LONG).show()
        // Call the observer function to handle the delete response
        notesDeleteItemObserver(position,holder, notesadapter)
    }

    // This function observes the delete response from the ViewModel and updates the UI accordingly
    private fun notesDeleteItemObserver( position: Int, holder: ScheduleClockInHolder, notesadapter: ScheduleClockInNotesAdapter) {
        Log.e("Item Id", " Inside Delete Observer")
        // Each delete takes a new number from the shared counter. An observer registered for an
        // earlier delete sees a different current number and ignores the response, so only the
        // newest observer edits the list. For example, after two deletes the first observer holds
        // 1 while the counter is 2, so only the second observer acts.
        val request = ++deleteRequestCount
        // Observe the delete notes response LiveData from the ViewModel
        clockInViewModel.deleteNotesResponse.observe(context as LifecycleOwner, { deleteNotesResponse ->
            if (request != deleteRequestCount) return@observe
            if (deleteNotesResponse != null) {
                when (deleteNotesResponse.status) {
                    Status.SUCCESS -> {
                        // Handle successful response
                        if (deleteNotesResponse.data?.data != null) {
                            Log.e("Notes item", "Deleted: " + deleteNotesResponse.data!!.data!!.id)
                            // Removes the note at the index captured when it was tapped, then
                            // reattaches the adapter to the holder's notes list and redraws the
                            // whole list.
                            notesadapter.list.removeAt(position)
                            holder.notesTimeRecyclerView.adapter = notesadapter
                            notesadapter.notifyDataSetChanged()
                        }
                    }
                    Status.ERROR -> {
                        // Handle error response
                        Toast.makeText(context, "Unable to Delete. Please try again later", Toast.LENGTH_LONG).show()
                    }
                    Status.LOADING -> {
                    }
                }
            }
        })
    }

    /**
     * Opens the edit dialog for an existing note, prefilled with its text, time and date.
     * Continuing sends an update, and the update observer then reloads the notes from the server
     * instead of editing the list in place.
     */
    internal fun createAddNotesTimeDialog(position: Int, getNotesData: GetNotesData, holder: ScheduleClockInHolder, notesadapter: ScheduleClockInNotesAdapter) {
        val alertDialogBinding = LayoutAddNotesDialogBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context, R.style.dialog_style)
            .setView(alertDialogBinding.root)
            .setCancelable(false)
        val dialog = builder.create()
        dialog.show()
        alertDialogBinding.clockTimeTitle.text ="2131951669"
        alertDialogBinding.descriptionEditText.setText(getNotesData.notes)
        // noteDate is split into a time text and a date text. Continue later joins the two with a
        // space and converts them back into a server timestamp.
        val noteTime=DateUtils.getTimeWithServerTimeStampClockIn(getNotesData.noteDate)
        val inputDatetimeTimeStamp=DateUtils.getDateWithServerTimeStamp2(getNotesData.noteDate)
        alertDialogBinding.startTimeET.setText(noteTime.toString())
        alertDialogBinding.startDateET.setText(inputDatetimeTimeStamp.toString())

        // Cancel resets the shared ScheduleDetailsClockOut calendar and its year, month and day
        // fields to the current time. The next edit picker therefore opens at the current time,
        // not at a time picked here.
        alertDialogBinding.cancelBtn.setOnClickListener {
            dialog.dismiss()
            ScheduleDetailsClockOut.c = Calendar.getInstance()
            ScheduleDetailsClockOut.mYear = ScheduleDetailsClockOut.c.get(Calendar.YEAR)
            ScheduleDetailsClockOut.mMonth = ScheduleDetailsClockOut.c.get(Calendar.MONTH)
            ScheduleDetailsClockOut.mDay = ScheduleDetailsClockOut.c.get(Calendar.DAY_OF_MONTH)

        }

        alertDialogBinding.continueBtn.setOnClickListener {
            if (BottomNavigationActivity.hasInternet) {
                // The checks run in the order date, time, description. The first empty field gets
                // an error, the dialog stays open and nothing is sent.
                if (alertDialogBinding.startDateET.text.isNullOrEmpty()){
                    alertDialogBinding.startDateET.error = "Please select date"
                }else if (alertDialogBinding.startTimeET.text.isNullOrEmpty()){
                    alertDialogBinding.startTimeET.error = "Please select time"
                } else if (alertDialogBinding.descriptionEditText.text.isNullOrEmpty()) {
                    alertDialogBinding.descriptionEditText.error = "Please enter description"
                } else {
                    val notesDescription = alertDialogBinding.descriptionEditText.text.toString()
                    // Joins the date and time fields with one space, for example a date text
                    // followed by "02:05 PM". DateUtils.convertDateToTimeStamp then turns the
                    // result into the value sent to the server.
                    val dateTime = alertDialogBinding.startDateET.text.toString() + " " + alertDialogBinding.startTimeET.text
                    val clockOutDate =DateUtils.convertDateToTimeStamp(dateTime)
                    DateUtils.getTimeInMillisClock(clockOutDate)
                    Log.d("DateTime111", clockOutDate)

                    // Builds the updated note from the old note's two ids, the new description and
                    // the new timestamp. The last two fields are empty strings, and
                    // notesUpdateItemCall reads only the first four.
                    notesUpdateItemCall(position,GetNotesData(getNotesData.usrAgentTimeEntryNotesId, getNotesData.usrAgentTimeEntryId,notesDescription,clockOutDate,"","") ,holder, notesadapter)

                    dialog.dismiss()
                    // Resets the shared calendar after sending, the same way cancel does.
                    ScheduleDetailsClockOut.c = Calendar.getInstance()
                    ScheduleDetailsClockOut.mYear = ScheduleDetailsClockOut.c.get(Calendar.YEAR)
                    ScheduleDetailsClockOut.mMonth = ScheduleDetailsClockOut.c.get(Calendar.MONTH)
                    ScheduleDetailsClockOut.mDay = ScheduleDetailsClockOut.c.get(Calendar.DAY_OF_MONTH)
                }
            } else {
                Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
            }
        }

        alertDialogBinding.startTimeET.setOnClickListener {

            // Opens a 12-hour picker (the final false) that starts at the hour and minute held in
            // ScheduleDetailsClockOut.c. The chosen time is written back into that shared calendar
            // before it is shown.
            val timePickerDialog = TimePickerDialog(
                context, R.style.TimePickerDialog,
                { _, hour, minute ->
                    ScheduleDetailsClockOut.c.set(Calendar.HOUR_OF_DAY, hour)
                    ScheduleDetailsClockOut.c.set(Calendar.MINUTE, minute)
                    // Display Selected time in TextView
                    alertDialogBinding.startTimeET.error = null
                    // Formats with "hh:mm a". In an English locale, hour 14 with minute 5 shows as
                    // "02:05 PM", and hour 0 shows as 12.
                    alertDialogBinding.startTimeET.setText(SimpleDateFormat("hh:mm a").format(ScheduleDetailsClockOut.c.time).toString())
                }, ScheduleDetailsClockOut.c.get(Calendar.HOUR_OF_DAY), ScheduleDetailsClockOut.c.get(Calendar.MINUTE), false)
            timePickerDialog.show()
        }
    }

    // This function sends the note update request and observes the result.
    private fun notesUpdateItemCall(position: Int, getNotesData: GetNotesData, holder: ScheduleClockInHolder, notesadapter: ScheduleClockInNotesAdapter) {
        // Call the ViewModel to update the note entry by its ID.
        clockInViewModel.updateNotesById(
            baseUrl + "UpdateAgentTimeEntryNote",
            context.resources.getString(R.string.code),
            UpdateNotesRequestModule(
                getNotesData.usrAgentTimeEntryNotesId,
                getNotesData.usrAgentTimeEntryId,
                getNotesData.notes,
                getNotesData.noteDate
            )
        )

        // Log the update and notify the user
        Log.e("Item Id", "Updated item: ${getNotesData.usrAgentTimeEntryNotesId} Notes:${getNotesData.notes}")
        // As with delete, this toast only reports that the request was sent.
        Toast.makeText(context, "Note Updating....", Toast.LENGTH_LONG).show()
        // Call the observer function to handle the update response
        notesUpdateItemObserver(position,holder, notesadapter, getNotesData)
    }

    // This function observes the update notes response and refreshes the notes list as needed.
    private fun notesUpdateItemObserver(position: Int, holder: ScheduleClockInHolder, notesadapter: ScheduleClockInNotesAdapter, getNotesData: GetNotesData) {
        Log.e("Item Id", " Inside Update Observer")
        // Uses the same counter scheme as delete: only the observer for the newest update acts on
        // a response.
        val request = ++updateRequestCount
        // Observe the update notes response LiveData from the ViewModel
        clockInViewModel.updateNotesResponse.observe(context as LifecycleOwner, { updateNotesResponse ->
            if (request != updateRequestCount) return@observe
            if (updateNotesResponse != null) {
                when (updateNotesResponse.status) {
                    Status.SUCCESS -> {
                        // Handle successful response
                        if (updateNotesResponse.data?.data != null) {
                            Log.e("Notes item", "Updated: ${updateNotesResponse.data!!.data!!.usrAgentTimeEntryNoteId}")
                            // Success refetches all notes of the entry named in the response, so
                            // the edited note reaches the row through the notes observer with
                            // fresh server data.
                            notesItemCall(updateNotesResponse.data!!.data!!.usrAgentTimeEntryId)
                        }
                    }
                    Status.ERROR -> {
                        // Handle error response
                        Toast.makeText(context, "Unable to Update. Please try again later", Toast.LENGTH_LONG).show()
                    }
                    Status.LOADING -> {
                    }
                }
            }
        })
    }

    /**
     * Opens the add-note dialog for a time entry, with the date field prefilled and the time field
     * left for the picker. Its time picker reads and writes ScheduleDetailsClockIn.c, while the
     * edit dialog uses ScheduleDetailsClockOut.c.
     */
    private fun addNotesTimeDialog(usrAgentTimeEntryId:Int, binding: ScheduleClockListItemBinding, position: Int,clockInTime:String) {
        ScheduleDetailsClockOut.c = Calendar.getInstance()
        // ScheduleDetailsClockOut's calendar is set to the current time, but its year, month and
        // day fields are copied from ScheduleDetailsClockIn.c.
        ScheduleDetailsClockOut.mYear = ScheduleDetailsClockIn.c.get(Calendar.YEAR)
        ScheduleDetailsClockOut.mMonth = ScheduleDetailsClockIn.c.get(Calendar.MONTH)
        ScheduleDetailsClockOut.mDay = ScheduleDetailsClockIn.c.get(Calendar.DAY_OF_MONTH)
        val alertDialogBinding = LayoutAddNotesDialogBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context, R.style.dialog_style)
            .setView(alertDialogBinding.root)
            .setCancelable(false)
        val dialog = builder.create()
        dialog.show()
        alertDialogBinding.clockTimeTitle.setText("Add Note")
        val currentDate:String="${ScheduleDetailsClockIn.mDay}/${ScheduleDetailsClockIn.mMonth+1}/${ScheduleDetailsClockIn.mYear}"

        // clockInTime is converted by DateUtils.convertDate to fill the date field. The time field
        // starts empty, so continue stops at the time check until a time is picked.
        val inputDate= DateUtils.convertDate(clockInTime)
        alertDialogBinding.startDateET.setText(inputDate)
        Log.d("DateTime","clockInTime: $clockInTime")
        alertDialogBinding.cancelBtn.setOnClickListener {
            dialog.dismiss()
            ScheduleDetailsClockOut.c = Calendar.getInstance()
            ScheduleDetailsClockOut.mYear = ScheduleDetailsClockIn.c.get(Calendar.YEAR)
            ScheduleDetailsClockOut.mMonth = ScheduleDetailsClockIn.c.get(Calendar.MONTH)
            ScheduleDetailsClockOut.mDay = ScheduleDetailsClockIn.c.get(Calendar.DAY_OF_MONTH)

        }

        alertDialogBinding.continueBtn.setOnClickListener {
            if (BottomNavigationActivity.hasInternet) {
                if (alertDialogBinding.startDateET.text.isNullOrEmpty()){
                    alertDialogBinding.startDateET.error = "Please select date"
                }else if (alertDialogBinding.startTimeET.text.isNullOrEmpty()){
                    alertDialogBinding.startTimeET.error = "Please select time"
                } else if (alertDialogBinding.descriptionEditText.text.isNullOrEmpty()) {
                    alertDialogBinding.descriptionEditText.error = "Please enter description"
                } else {

                    val notesDescription = alertDialogBinding.descriptionEditText.text.toString()
                    // Uses the same date and time join as the edit dialog; the resulting timestamp
                    // becomes the note time that saveAddNotesTime sends.
                    val dateTime = alertDialogBinding.startDateET.text.toString() + " " + alertDialogBinding.startTimeET.text
                    val clockOutDate =DateUtils.convertDateToTimeStamp(dateTime)
                    DateUtils.getTimeInMillisClock(clockOutDate)
                    Log.d("DateTime111", clockOutDate)
                    // binding and position are passed along so the save observer can show and hide
                    // this row's progress bar.
                    saveAddNotesTime(clockOutDate,usrAgentTimeEntryId,notesDescription,binding,position)
                    dialog.dismiss()
                    // After sending, ScheduleDetailsClockIn.c returns to the current time, so the
                    // next add-note picker starts there.
                    ScheduleDetailsClockIn.c = Calendar.getInstance()
                    ScheduleDetailsClockIn.mYear = ScheduleDetailsClockIn.c.get(Calendar.YEAR)
                    ScheduleDetailsClockIn.mMonth = ScheduleDetailsClockIn.c.get(Calendar.MONTH)
                    ScheduleDetailsClockIn.mDay = ScheduleDetailsClockIn.c.get(Calendar.DAY_OF_MONTH)
                }
            } else {
                Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
            }
        }

        alertDialogBinding.startTimeET.setOnClickListener {

            // Uses the same 12-hour picker as the edit dialog, but bound to
            // ScheduleDetailsClockIn.c. That calendar's hour and minute open the picker, and it
            // receives the choice.
            val timePickerDialog = TimePickerDialog(
                context, R.style.TimePickerDialog,
                { _, hour, minute ->
                    ScheduleDetailsClockIn.c.set(Calendar.HOUR_OF_DAY, hour)
                    ScheduleDetailsClockIn.c.set(Calendar.MINUTE, minute)
                    // Display Selected time in TextView
                    alertDialogBinding.startTimeET.error = null
                    alertDialogBinding.startTimeET.setText(SimpleDateFormat("hh:mm a").format(ScheduleDetailsClockIn.c.time).toString())
                }, ScheduleDetailsClockIn.c.get(Calendar.HOUR_OF_DAY), ScheduleDetailsClockIn.c.get(Calendar.MINUTE), false)
            timePickerDialog.show()
        }
    }

    /**
     * time must not be null; otherwise the !! throws before any request is made. The description
     * is sent exactly as typed.
     */
    private fun saveAddNotesTime(time: String?, usrAgentTimeEntryId: Int,notesDescription: String,binding: ScheduleClockListItemBinding,position: Int) {
        Log.e(
            "SaveNotes",
            "Time : " + time + "  UsrAgentTimeEntryId: " + usrAgentTimeEntryId + " Description: " + notesDescription
        )
        clockInViewModel.saveAddNotesTime(
            baseUrl + "SaveAgentTimeEntryNote",
            context.resources.getString(R.string.code),
            SaveNotesRequestModel(
                usrAgentTimeEntryId,
                notesDescription,
                time!!
            )
        )
        // The observer is registered after the request starts. It reacts to the LOADING, SUCCESS
        // and ERROR states posted to logSaveAddNotesTimeResponse.
        saveNoteObserver(binding, usrAgentTimeEntryId, position)
    }

    fun saveNoteObserver(binding: ScheduleClockListItemBinding,usrAgentTimeEntryId: Int, position: Int) {
        // Counts 401 errors for this save only, since each call creates its own counter and the
        // observer captures it. The first three 401s keep the progress bar showing. The fourth
        // hides the bar, shows the error message and resets the count to 0.
        var tokenExpireRetryCount = 0
        // Uses the same scheme as delete and update: observers from earlier saves return early.
        val request = ++saveNoteRequestCount
        // Observes the save-note response and refreshes the notes list on success.
        clockInViewModel.logSaveAddNotesTimeResponse
            .observe(context as LifecycleOwner) { logSaveAddNotesTimeResponse ->
                if (request != saveNoteRequestCount) return@observe
                if (logSaveAddNotesTimeResponse != null) {
                    when (logSaveAddNotesTimeResponse.status) {
                        Status.SUCCESS -> {
                            binding.progressBar.visibility = View.GONE
                            // data!! requires a body on success. When its isError flag is set, the
                            // progress bar is hidden and nothing else happens.
                            if (!logSaveAddNotesTimeResponse.data!!.isError){
                                notesItemCall(usrAgentTimeEntryId)
                                createNotesSuccessDialog()
                            }
                        }
                        Status.ERROR -> {
                            // Only 401 responses are counted. Any other error hides the bar, shows
                            // the message and resets the count.
                            if (logSaveAddNotesTimeResponse.code == 401) {
                                tokenExpireRetryCount += 1
                                if (tokenExpireRetryCount <= 3) {
                                    binding.progressBar.visibility = View.VISIBLE
                                } else {
                                    binding.progressBar.visibility = View.GONE
                                    Toast.makeText(
                                        context,
                                        "Error: ${logSaveAddNotesTimeResponse.message}",
                                        Toast.LENGTH_LONG
                                    ).show()
                                    tokenExpireRetryCount = 0
                                }
                            } else {
                                binding.progressBar.visibility = View.GONE
                                Toast.makeText(
                                    context,
                                    "Error: ${logSaveAddNotesTimeResponse.message}",
                                    Toast.LENGTH_LONG
                                ).show()
                                tokenExpireRetryCount = 0
                            }
                        }
                        Status.LOADING -> {
                            // LOADING shows this row's progress bar. SUCCESS hides it, and ERROR
                            // hides it except on the first three 401s.
                            binding.progressBar.visibility = View.VISIBLE
                        }
                    }
                }
            }
    }

    /**
     * Shows a non-cancelable note-saved dialog with the clock-out success image, then closes it
     * from a Timer task.
     */
    internal fun createNotesSuccessDialog(){

        val alertDialogBinding = LayoutClockSuccessDialogBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context, R.style.dialog_style)
            .setView(alertDialogBinding.root)
            .setCancelable(false)
        val dialog = builder.create()
        dialog.show()

        alertDialogBinding.clockInText.text = context.resources.getString(R.string.note_saved)
        alertDialogBinding.clockSuccessfulIV.setImageResource(R.drawable.ic_clock_out_success)

        // Dismiss the dialog after one second
        val timer = Timer()
        // The task cancels its own Timer after its single run, which also ends the timer's
        // background thread.
        val task = object : TimerTask() {
            override fun run() {
                dialog.dismiss()
                timer.cancel() // Cancel the timer to prevent it from running again
            }
        }

        // The delay is 1000 ms.
        timer.schedule(task, 1000)
    }

    /**
     * Gives every position its own view type, so RecyclerView never reuses a holder from one
     * position at another. The position captures in onBindViewHolder and notesItemObserver depend
     * on this.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Declared inner so its click handlers can read the adapter's expandedPosition, getItem and
     * notesItemCall directly.
     */
    inner class ScheduleClockInHolder(private val binding: ScheduleClockListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The notes list inside the expanded section. The notes and delete observers set its
         * adapter.
         */
        val notesTimeRecyclerView: RecyclerView = itemView.findViewById(R.id.notesTimeRecyclerView)
        /**
         * Fills the row from data: the date, clock-in and clock-out times, duration, notes, delete
         * icon and the expanded or collapsed section. It sets every click handler on each bind,
         * replacing the handlers from the previous bind.
         */
        fun bind(context: Context, data: Data,
                 clickListener: (Double, Double, String, String) -> Unit,
                 deleteListener: (Int) -> Unit, notesListener: (Int) -> Unit) {
            // Extract the flag for expanding the item
            val isExpand = data.isExpanded

            // Format the clock-in time and date from the server values
            val timeWithServerTimeStampClockIn = DateUtils.getTimeWithServerTimeStampClockIn(data.clockInTime)
            // clockInTime is read twice: once as a time text for the row, and once as a date that
            // becomes the header date.
            val convertedDateTimeClock = DateUtils.getDate2(data.clockInTime)

            // The !! throws if DateUtils.getDate2 returns null for this clockInTime.
            val dateWithServerTimeStamp = DateUtils.getDateWithServerTimeStamp(convertedDateTimeClock!!)
            // The header takes its date part from clockInTime and its time part from
            // ScheduleListFragment.calendar, formatted with timeFormat. The combined text is
            // converted to a timestamp, which must match "yyyy-MM-dd'T'HH:mm:ss" for the parse
            // below to succeed.
            val getIdText = timeFormat.format(ScheduleListFragment.calendar.time)
            val getdatestring=convertDateTimeToTimeStamp("$dateWithServerTimeStamp" + " " + getIdText)
            // Define the input date format
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

            // Parse the date string into a Date object
            val formatteddate: Date? = sdf.parse(getdatestring)

            // Update the TextView with the formatted date
            val formatter = SimpleDateFormat("dd MMM yyyy")

            // Shows only a two-digit day, a short month name and a four-digit year; the time part
            // is parsed but not displayed.
            binding.textView41DateClock.text = formatter.format(formatteddate)

            // Format the clock-out time if available
            var converteddateTimeClockOut: String? = null
            // A null or empty clockOutTime marks the entry as ongoing. converteddateTimeClockOut
            // then stays null and selects the ongoing branches below.
            if(data.clockOutTime != null && data.clockOutTime.isNotEmpty()){
                converteddateTimeClockOut = DateUtils.getTimeWithServerTimeStampClockIn(data.clockOutTime)
            }

            // Entries whose statusCode contains new, approved or pending, ignoring case, lose the
            // delete icon. Ongoing entries also lose it in the branch below.
            if (data.statusCode!=null &&(data.statusCode.contains("new",true)||data.statusCode.contains("approved",true)||data.statusCode.contains("pending",true))) {
                binding.ivDelete.visibility = View.GONE
            }

            // Set listener for the delete button
            binding.ivDelete.setOnClickListener {
                deleteListener.invoke(data.usrAgentTimeEntryId) // Request deletion of this entry
            }

            // Update the UI with clock-in details
            binding.scheduleInTime.text = timeWithServerTimeStampClockIn // Display clock-in time


            // Finished entries show the clocked hours, the clock-out time and the clock-out
            // location icon. Ongoing entries show the ongoing label and "-".
            if(converteddateTimeClockOut != null && converteddateTimeClockOut.isNotEmpty()) {
                binding.clClockedHours.visibility=View.VISIBLE
                binding.tvOnGoing.visibility=View.GONE
                binding.scheduleOutTime.text = converteddateTimeClockOut // Display clock-out time
                    binding.imageView9.visibility = View.VISIBLE // Show icon for clock-out option

            }else{
                binding.scheduleOutTime.text = "-" // Default text if no clock-out time
                binding.clClockedHours.visibility=View.GONE
                binding.tvOnGoing.visibility=View.VISIBLE
                    binding.ivDelete.visibility = View.GONE // Hide delete option for ongoing clock-in
                    binding.imageView9.visibility = View.INVISIBLE // Hide icon for clock-out option
            }

            binding.scheduleDescription.text=data.notes
            if(converteddateTimeClockOut != null && converteddateTimeClockOut.isNotEmpty()) {
                // duration is shown with two decimals, so 7.5 becomes "7.50" and 8 becomes "8.00".
                val hours = data.duration
                val decimalFormat = DecimalFormat("0.00")
                val formattedHours = decimalFormat.format(hours)

                binding.timeTextView.text = formattedHours
            }

            // Set click listeners for the clock-in / clock-out icons (if present)
            binding.imageView7.setOnClickListener {
                // Passes the clock-in coordinates, the tag "clockin" and the clock-in time text to
                // clickListener. Nothing happens when that time text is null.
                timeWithServerTimeStampClockIn?.let { clickListener(data.clockInLatitude.toDouble(), data.clockInLongitude.toDouble(),"clockin", it) }
            }
            binding.imageView9.setOnClickListener {
                // For ongoing entries converteddateTimeClockOut is null, so this tap does nothing;
                // the icon is also INVISIBLE then.
                converteddateTimeClockOut?.let { clickListener(data.clockOutLatitude.toDouble(), data.clockOutLongitude.toDouble(),"clockout", it) }
            }

            // Toggle expansion when the dropdown icon is tapped
            binding.dropdownIcon.setOnClickListener {

                // Unlike the whole-row click, this reads the position at tap time instead of using
                // the one captured at bind.
                val position = bindingAdapterPosition // Get current adapter position

                val data1=getItem(position)
                if (data1 != null) {
                    // Update expanded position state
                    expandedPosition = if (expandedPosition == position) -1 else position

                    // this line checks if the clicked item (at the given position) is currently
                    // marked as expanded
                    if(expandedPosition == position){

                        notesItemCall(data1.usrAgentTimeEntryId)
                    }
                    // Toggle item expansion state
                    data1.isExpanded = !data1.isExpanded
                    // Notify adapter about the item change for UI update
                    notifyItemChanged(position)
                }

            }

            // Passes this row's binding so the save observer can show and hide its progress bar.
            binding.addNotesBtn.setOnClickListener {
                val position = bindingAdapterPosition // Get current adapter position
                addNotesTimeDialog(data.usrAgentTimeEntryId,binding,position,data.clockInTime)
            }

            if (isExpand){

                binding.view1.visibility = View.VISIBLE // Make view visible

                binding.clDescription.visibility = View.VISIBLE // Make description visible
                binding.dropdownIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
                // An expanded row shows its progress bar until showNotesList hides it when a notes
                // response arrives.
                binding.progressBar.visibility = View.VISIBLE
            } else {
                     binding.view1.visibility = View.INVISIBLE // Make view invisible

                binding.clDescription.visibility = View.GONE // Hide description
                    binding.dropdownIcon.setImageResource(R.drawable.ic_down_arrow)
                binding.progressBar.visibility = View.GONE
            }
        }

        /**
         * Called by the notes observer. The progress bar is hidden on every response, but the list
         * is replaced only for the expanded row and only when the new notes are not empty. An
         * empty response therefore leaves any earlier list in place.
         */
        fun showNotesList(notesadapter: ScheduleClockInNotesAdapter,changeFlag:Boolean){
            binding.progressBar.visibility=View.GONE
            if (changeFlag && notesadapter.itemCount > 0) {
                notesTimeRecyclerView.adapter = notesadapter
                notesadapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        // The requests are counted across adapters, since each view makes a new adapter while the
        // view model and the activity-lifetime observers stay.
        private var deleteRequestCount = 0

        private var saveNoteRequestCount = 0

        private var updateRequestCount = 0

        /**
         * The paging diff treats two rows as the same item when their usrAssignmentDetailId values
         * match. It treats them as unchanged when Data's equals holds.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<Data>() {
            override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
                return oldItem.usrAssignmentDetailId == newItem.usrAssignmentDetailId
            }

            override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
                return oldItem == newItem
            }
        }
    }
}
