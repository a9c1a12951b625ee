/*
 * Lists incident categories by description and puts a tick on the one whose description equals the
 * supplied text. setCategoryList stores the new rows and that text together and sends no change
 * notification, so the caller refreshes the adapter afterwards. Each bind writes the description,
 * sends a row tap to clickListener with that category, and shows the tick on a match.
 */
package com.alratec.vigilance.android.ui.adapters.incidentreport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.data.remote.model.agentinfo.IncidentCategory
import com.alratec.vigilance.android.databinding.LayoutTextViewBinding

/**
 * [RecyclerView.Adapter] that can display a [IncidentCategoryAdapter.IncidentCategoryViewHolder].
 */
class IncidentCategoryAdapter(
    private val clickListener: (IncidentCategory) -> Unit
) : RecyclerView.Adapter<IncidentCategoryAdapter.IncidentCategoryViewHolder>() {

    private val categoryList = ArrayList<IncidentCategory>()
    /**
     * Text compared against each category description during bind; it may be null.
     */
    private var matchText: String? = null

    fun setCategoryList(categories: List<IncidentCategory>, text: String?) {
        categoryList.clear()
        matchText = text
        categoryList.addAll(categories)
    }

    /**
     * One view type per position ties each holder to a single row, so a tick set on one row is not
     * carried to another row by recycling.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = IncidentCategoryViewHolder(
        LayoutTextViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(
        holder: IncidentCategoryAdapter.IncidentCategoryViewHolder,
        position: Int
    ) {
        holder.bind(matchText, categoryList[position] , clickListener)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    inner class IncidentCategoryViewHolder(val binding: LayoutTextViewBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(
            matchText: String?,
            category: IncidentCategory,
            clickListener: (IncidentCategory) -> Unit
        ) {
            binding.apply {
                tvItem.text = category.description
                clSelectText.setOnClickListener {
                    clickListener(category)
                }
                // String?.equals is null-safe and case-sensitive: a null matchText matches only a
                // null description. No branch hides the tick, so its visibility changes only on a
                // match.
                if(matchText.equals(category.description)){
                    ivSelectTick.visibility = View.VISIBLE
                }
            }
        }
    }
}
