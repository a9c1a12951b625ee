/*
 * Shows the change log of an incident report, one entry per row, with the author's login, a
 * formatted date and a description that a tap on the row expands or collapses through toggle.
 * setHistoryList replaces the entries without notifying, so the caller refreshes the adapter
 * afterwards. onBindViewHolder passes each entry and the constructor's Context to bind, and bind
 * handles the row tap itself by toggling the description.
 */
package com.alratec.vigilance.android.ui.adapters.incidentreport

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReportHistory
import com.alratec.vigilance.android.databinding.LayoutIncidentReportLogItemBinding
import com.alratec.vigilance.android.utils.getDateWithServerTimeUtc

class IncidentReportHistoryAdapter(
    private val context: Context,
    private val clickListener : (IncidentReportHistory) -> Unit
) : RecyclerView.Adapter<IncidentReportHistoryAdapter.HistoryViewHolder>() {

    /**
     * Backing rows; setHistoryList clears the list first, so an empty input leaves zero rows.
     */
    private var historyList: ArrayList<IncidentReportHistory> = ArrayList()

    fun setHistoryList(notificationDataList: List<IncidentReportHistory>) {
        historyList.clear()
        historyList.addAll(notificationDataList)
    }

    /**
     * A unique view type per position keeps each holder on one row. This matters here because bind
     * leaves a field untouched when its data is blank.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HistoryViewHolder {

        return HistoryViewHolder(
            LayoutIncidentReportLogItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
       holder.bind(context, historyList[position])
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    inner class HistoryViewHolder(val binding: LayoutIncidentReportLogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            context: Context,
            historyData: IncidentReportHistory
        ) {
            binding.apply {
                // A new OvershootInterpolator is assigned to the description view on every bind.
                incidentReportLogDescription.interpolator = OvershootInterpolator()
                // Each field is written only when its value is non-blank; otherwise the view keeps
                // the text it already has instead of showing a placeholder.
                if(!historyData.createLoginId.isNullOrBlank()){
                    incidentReportLogAgentName.text = historyData.createLoginId
                }
                if(!historyData.createDate.isNullOrBlank()){
                    incidentReportLogDateAndTime.text = getDateWithServerTimeUtc(historyData.createDate)
                }
                if(!historyData.description.isNullOrBlank()){
                    incidentReportLogDescription.text = historyData.description
                }
                // One-shot listener: detaches itself after the first layout pass
                binding.incidentReportLogDescription.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding.incidentReportLogDescription.viewTreeObserver.removeOnGlobalLayoutListener(
                                this
                            )
                        }
                    })
                // A tap anywhere on the row switches the description's state through toggle, so
                // the adapter stores no per-row expanded flag.
                clEditHistory.setOnClickListener {
                    binding.incidentReportLogDescription.toggle()
                }
            }
        }
    }

    private fun ViewTreeObserver.OnGlobalLayoutListener.checkEllipsize() {
    }
}
