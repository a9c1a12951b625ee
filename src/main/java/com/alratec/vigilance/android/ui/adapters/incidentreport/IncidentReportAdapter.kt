/*
 * Renders incident reports as list rows showing the code, category code, description, formatted
 * incident time and an attachment icon, and passes the tapped report to clickListener.
 * setIncidentReportList swaps in a new set of reports without notifying, so the caller must
 * refresh the adapter after calling it. onBindViewHolder hands each report, the constructor's
 * Context and the listener to the holder's bind, which writes every field of the row on each call.
 */
package com.alratec.vigilance.android.ui.adapters.incidentreport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentReport
import com.alratec.vigilance.android.databinding.LayoutIncidentReportListItemBinding
import com.alratec.vigilance.android.utils.getDateWithServerTimeUtc

class IncidentReportAdapter(
    private val context: Context,
    private val clickListener: (IncidentReport) -> Unit
) : RecyclerView.Adapter<IncidentReportAdapter.IncidentReportViewHolder>() {

    /**
     * The same list object is reused across updates; only its contents change.
     */
    private var incidentReportDataList: ArrayList<IncidentReport> = ArrayList()

    fun setIncidentReportList(incidentReportList: List<IncidentReport>) {
        incidentReportDataList.clear()
        incidentReportDataList.addAll(incidentReportList)
    }

    /**
     * The position doubles as the view type, so holders are never shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IncidentReportViewHolder = IncidentReportViewHolder(
        LayoutIncidentReportListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: IncidentReportViewHolder, position: Int) {
        holder.bind(context, incidentReportDataList[position], clickListener)
    }

    override fun getItemCount(): Int {
        return incidentReportDataList.size
    }

    inner class IncidentReportViewHolder(
        val binding: LayoutIncidentReportListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context,
            incidentReport: IncidentReport,
            clickListener: (IncidentReport) -> Unit
        ) {
            binding.apply {
                tvIncidentId.text = incidentReport.reportCode
                // The title line shows the category code itself, not a looked-up name.
                tvIncidentTitle.text = incidentReport.categoryCode
                // A null, empty or whitespace-only description, such as "  ", shows as "-".
                if (incidentReport.description.isNullOrBlank()){
                    tvIncidentDescription.text = "-"
                } else {
                    tvIncidentDescription.text = incidentReport.description
                }
                // incidentDate is formatted by the shared getDateWithServerTimeUtc helper, the
                // same one the history list uses.
                tvIncidentTime.text = getDateWithServerTimeUtc(incidentReport.incidentDate)
                // The icon appears only when the report has at least one attachment; an empty list
                // hides it with GONE, which frees its space.
                ivAttachment.visibility = if (incidentReport.attachments.isNotEmpty()){
                    View.VISIBLE
                } else {
                    View.GONE
                }
                clIncidentReportItems.setOnClickListener {
                    clickListener(incidentReport)
                }
            }
        }
    }
}
