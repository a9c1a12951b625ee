/*
 * Lists time zones by name, puts a tick on the one equal to the supplied text, and passes the
 * tapped TimeZone to clickListener. There are two update paths: setTimeZoneList replaces the rows
 * and the match text without notifying, while updateList appends rows and calls
 * notifyDataSetChanged itself. Binding writes the name, wires the tap and shows the tick on an
 * exact match.
 */
package com.alratec.vigilance.android.ui.adapters.incidentreport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.data.remote.model.agentinfo.TimeZone
import com.alratec.vigilance.android.databinding.LayoutTextViewBinding

/**
 * [RecyclerView.Adapter] that can display a [TimeZoneAdapter.TimeZoneViewHolder].
 */
class TimeZoneAdapter(
    private val clickListener: (TimeZone) -> Unit
) : RecyclerView.Adapter<TimeZoneAdapter.TimeZoneViewHolder>() {

    private var timeZoneList = ArrayList<TimeZone>()
    private var matchText: String? = null

    /**
     * Clears before adding, so calling it twice with the same list still leaves one copy of each
     * zone.
     */
    fun setTimeZoneList(timeZones: List<TimeZone>, text: String?) {
        timeZoneList.clear()
        timeZoneList.addAll(timeZones)
        matchText = text
    }

    /**
     * Appends instead of replacing: with 10 rows shown, passing 5 more gives 15, and zones already
     * in the list are added again.
     */
    fun updateList(timeList: List<TimeZone>) {
        timeZoneList.addAll(timeList)
        notifyDataSetChanged()
    }

    /**
     * The position is the view type, so RecyclerView keeps a separate holder for each row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = TimeZoneViewHolder(
        LayoutTextViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(
        holder: TimeZoneViewHolder,
        position: Int
    ) {
        holder.bind(matchText, timeZoneList[position], clickListener)
    }

    override fun getItemCount(): Int {
        return timeZoneList.size
    }

    inner class TimeZoneViewHolder(val binding: LayoutTextViewBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(
            matchText: String?,
            timeZone: TimeZone,
            clickListener: (TimeZone) -> Unit
        ) {
            binding.apply {
                tvItem.text = timeZone.timeZone
                clSelectText.setOnClickListener {
                    clickListener(timeZone)
                }
                // Kotlin's == on String? compares content and is null-safe; a null matchText ticks
                // only a zone whose name is also null.
                if (matchText == timeZone.timeZone){
                    ivSelectTick.visibility = View.VISIBLE
                }
            }
        }
    }
}
