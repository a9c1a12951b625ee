/*
 * Shows clock-in notes in a RecyclerView, with each row displaying the note's time and text
 * alongside delete and edit icons. onBindViewHolder passes the note at a position and both caller
 * callbacks to the holder's bind, which fills the views and wires the icons. Row taps toggle a
 * clicked position kept in the adapter.
 */
package com.alratec.vigilance.android.ui.adapters.scheduledetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.GetNotesData
import com.alratec.vigilance.android.databinding.ScheduleClockNotesListItemBinding
import com.alratec.vigilance.android.ui.schedule.ScheduleListFragment
import com.alratec.vigilance.android.utils.DateUtils
import com.alratec.vigilance.android.utils.convertDateTimeToTimeStamp
import com.alratec.vigilance.android.utils.timeFormat
import java.text.SimpleDateFormat

class ScheduleClockInNotesAdapter(
    private val context: Context,
    var list: MutableList<GetNotesData>,
    private val deleteListener: (getNotesId:Int,position:Int) -> Unit,
    private val notesEditListener : (position:Int,data:GetNotesData)-> Unit
):RecyclerView.Adapter<ScheduleClockInNotesAdapter.ScheduleClockInNotesHolder>() {

    /**
     * Reads straight from list, so a position outside 0 until list.size throws.
     */
    fun getDataStatusByPosition(position: Int): GetNotesData {
        return list[position]
    }

    inner class ScheduleClockInNotesHolder(private val binding: ScheduleClockNotesListItemBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(
            context: Context,
            data: GetNotesData,
            deleteListener: (getNotesId:Int, position: Int) -> Unit,
            notesEditListener: (position:Int,GetNotesData)->Unit,
            position: Int)
        {
            with(binding){
                // When noteDate is null, the time and notes text views are left as they are and
                // only the click listeners are set.
                if(data.noteDate != null) {
                    val timeWithTimeStamp = DateUtils.getTimeWithServerTimeStampClockIn(data.noteDate)
                    val dateWithTimeStamp = DateUtils.getDate2(data.noteDate)
                    // Joins the date taken from noteDate with the time of day from the shared
                    // ScheduleListFragment calendar, and the !! throws if getDate2 returns null.
                    val timeWithDate = "${DateUtils.getDateWithServerTimeStamp(dateWithTimeStamp!!)} ${timeFormat.format(
                        ScheduleListFragment.calendar.time)}"
                    val serverDate = convertDateTimeToTimeStamp(timeWithDate)
                    // The parsed value is not used; parsing only validates the combined timestamp
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(serverDate)
                    notesDateTime.text= timeWithTimeStamp
                    notesDescription.text = data.notes
                }
                deleteIcon.setOnClickListener {
                    // The position sent is the one captured when the row was bound, not re-read at
                    // tap time.
                    deleteListener(data.usrAgentTimeEntryNotesId,position)}

                editIcon.setOnClickListener {

                    // Hands the caller a new GetNotesData carrying the same ids, notes and note
                    // date, with its last two arguments set to empty strings.
                    notesEditListener(position,
                        GetNotesData(
                            data.usrAgentTimeEntryNotesId,
                            data.usrAgentTimeEntryId,
                            data.notes,
                            data.noteDate,
                            "",
                            ""
                        )
                    )
                }
                constraintLayout6.setOnClickListener{

                }
            }
        }
    }

    /**
     * Holds the row last tapped, or -1 when none.
     */
    private var clickedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            ScheduleClockInNotesAdapter.ScheduleClockInNotesHolder {

        val infBinding = ScheduleClockNotesListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ScheduleClockInNotesHolder(infBinding)
    }

    override fun onBindViewHolder(
        holder: ScheduleClockInNotesAdapter.ScheduleClockInNotesHolder,
        position: Int
    ) {
        holder.bind(context,list[position],deleteListener,notesEditListener,position)
        holder.itemView.setOnClickListener {
            // Tapping row 2 sets 2, a second tap resets it to -1, and only the tapped row is
            // redrawn.
            clickedPosition = if(clickedPosition == position) -1 else position
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


}
