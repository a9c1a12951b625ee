/*
 * Shows AgentData rows in a RecyclerView, writing each agent's name and type into an inflated item
 * binding and passing the tapped row's AgentData to the constructor's click callback. setAgentList
 * replaces the adapter's own list, and getItemCount and onBindViewHolder both read that list, so
 * the displayed rows follow its current contents.
 */
package com.alratec.vigilance.android.ui.scheduleDetail.agentviewmap

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alratec.vigilance.android.data.remote.model.agentlist.AgentData
import com.alratec.vigilance.android.databinding.LayoutAgentListItemBinding

class AgentListAdapter(
    private val context: Context,
    private val clickListener: (data: AgentData) -> Unit,
    ) :
    RecyclerView.Adapter<AgentListAdapter.AgentListViewHolder>() {
    /**
     * Owned by the adapter: setAgentList copies the given entries into it rather than keeping the
     * caller's list.
     */
    private var agentList = arrayListOf<AgentData>()


    fun setAgentList(agentDataList: List<AgentData>) {
        this.agentList.clear()
        this.agentList.addAll(agentDataList)
    }

    inner class AgentListViewHolder(val binding: LayoutAgentListItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, agentData: AgentData, clickListener: (data: AgentData) -> Unit) {

            // When firstName is null or empty, tvAgentname is not written and keeps whatever text
            // it already had.
            if (!agentData.firstName.isNullOrEmpty()){
                binding.tvAgentname.text = "${agentData.firstName} ${agentData.lastName}"
            }
            if (!agentData.type.isNullOrEmpty()){
                binding.tvAgentType.text = "${agentData.type}"
            }
            binding.clAgentListItem.setOnClickListener {
                clickListener(agentData)
            }
        }
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView does not reuse a
     * holder from one position for another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgentListViewHolder {
        val binding = LayoutAgentListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return AgentListViewHolder(binding)
    }


    override fun onBindViewHolder(holder: AgentListViewHolder, position: Int) {
        // The position indexes agentList directly, which stays in range because getItemCount
        // reports that list's size.
        holder.bind(context, agentList[position], clickListener)

    }

    override fun getItemCount(): Int {
        return agentList.size
    }

}
