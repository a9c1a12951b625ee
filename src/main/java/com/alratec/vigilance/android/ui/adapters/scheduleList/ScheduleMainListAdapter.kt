/*
 * Binds paged schedule entries into cards, fed by PagingDataAdapter and diffed through COMPARATOR.
 * Each card's look is set in two passes. First, a status branch picks colours, icons and the
 * enabled state from the status text. Then the clocked-in check overrides the card background, the
 * status badge and visibility. The shown time range takes each entry's dates but the time of day
 * from the shared ScheduleListFragment.calendar, so changing that calendar changes every card's
 * times on its next bind.
 */
package com.alratec.vigilance.android.ui.adapters.scheduleList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.remote.model.schedulemodel.DataList
import com.alratec.vigilance.android.databinding.LayoutScheduleItemSubBinding
import com.alratec.vigilance.android.ui.schedule.ScheduleListFragment
import com.alratec.vigilance.android.utils.DateUtils
import com.alratec.vigilance.android.utils.convertDateTimeToTimeStamp
import com.alratec.vigilance.android.utils.getDateWithServerTimeStamp
import com.alratec.vigilance.android.utils.timeFormat

class ScheduleMainListAdapter(
    private val context: Context,
    private val clickListener: (data: DataList) -> Unit) :
    PagingDataAdapter<DataList, ScheduleMainListAdapter.ScheduleMainViewHolder>(
        COMPARATOR
    ) {


    /**
     * PagingDataAdapter.getItem returns null for placeholders. The !! means every bound position
     * must already hold a loaded item.
     */
    override fun onBindViewHolder(holder: ScheduleMainViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(context, currentItem!!, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleMainViewHolder {
        val bind =
            LayoutScheduleItemSubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScheduleMainViewHolder(
            bind
        )
    }

    /**
     * Returning the position gives each row its own view type, so holders are not reused across
     * positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * This class is nested, not inner: it receives the context and the click lambda through bind's
     * parameters instead of from the adapter.
     */
    class ScheduleMainViewHolder(private val binding: LayoutScheduleItemSubBinding) :
        RecyclerView.ViewHolder(binding.root) {

          fun bind(
              context: Context,
              schedule: DataList,
              clickListener: (DataList) -> Unit
          ) {

              // Branches are tried in order using case-insensitive substring matches. So "In
              // Progress" takes the second branch, and a status containing both "completed" and
              // "new" takes the first.
              when {
                  // Completed cards are dimmed to 0.8 alpha and disabled, so taps do not reach the
                  // click listener set further down.
                  schedule.status.contains("completed", true) -> {
                      binding.mcView.alpha = 0.8f
                      binding.mcView.isClickable = false
                      binding.mcView.isEnabled = false
                      binding.ivStatusBg.setImageDrawable(
                          ContextCompat.getDrawable(
                              context,
                              R.drawable.ic_completed_usr
                          )
                      )
                      binding.viewStart.setBackgroundResource(R.color.schedule_status_grey)
                      binding.mcView.setCardBackgroundColor(
                          ContextCompat.getColor(
                              context,
                              R.color.disable_grey
                          )
                      )
                      binding.tvUsrStatus.background = ContextCompat.getDrawable(
                          context,
                          R.drawable.status_inactive_bg
                      )
                      binding.tvUsrStatus.setTextColor(
                          ContextCompat.getColor(
                              context,
                              R.color.white
                          )
                      )
                      binding.tvUsrStatus.setBackgroundResource(R.drawable.round_rectangle_border_green)
                  }
                  schedule.status.contains("progress", true) -> {
                      binding.mcView.alpha = 1f
                      binding.mcView.isClickable = true
                      binding.mcView.isEnabled = true
                      binding.ivStatusBg.setImageDrawable(null)
                      binding.mcView.setCardBackgroundColor(
                          ContextCompat.getColor(
                              context,
                              R.color.in_progress_bg_blue
                          )
                      )
                      binding.viewStart.setBackgroundResource(R.color.progress_darkblue_blue)
                      binding.tvUsrStatus.background = ContextCompat.getDrawable(
                          context,
                          R.drawable.status_active_bg
                      )
                      binding.tvUsrStatus.setTextColor(
                          ContextCompat.getColor(
                              context,
                              R.color.white_blue
                          )
                      )
                      binding.tvUsrStatus.setBackgroundResource(R.drawable.round_rectangle_border_blue)
                  }
                  // This branch sets no card colour and hides the badge, but both are decided
                  // again by the clocked-in block below.
                  schedule.status.contains("new", true) -> {
                      binding.mcView.alpha = 1f
                      binding.mcView.isClickable = true
                      binding.mcView.isEnabled = true
                      binding.ivStatusBg.setImageDrawable(null)
                      binding.viewStart.setBackgroundResource(R.color.status_unknown_blue)
                      binding.tvUsrStatus.visibility = View.GONE
                  }
                  else -> {
                      // Fallback for statuses that match none of the three words. It styles the
                      // card the same as in-progress.
                      binding.mcView.alpha = 1f
                      binding.mcView.isClickable = true
                      binding.mcView.isEnabled = true
                      binding.mcView.setCardBackgroundColor(
                          ContextCompat.getColor(
                              context,
                              R.color.in_progress_bg_blue
                          )
                      )

                      binding.ivStatusBg.setImageDrawable(null)
                      binding.viewStart.setBackgroundResource(R.color.progress_darkblue_blue)
                      binding.tvUsrStatus.background = ContextCompat.getDrawable(
                          context,
                          R.drawable.status_active_bg
                      )
                      binding.tvUsrStatus.setTextColor(
                          ContextCompat.getColor(
                              context,
                              R.color.white_blue
                          )
                      )
                      binding.tvUsrStatus.setBackgroundResource(R.drawable.round_rectangle_border_blue)

                  }

              }

              // The schedule's date combined with the currently selected calendar time
              val start= convertDateTimeToTimeStamp(getDateWithServerTimeStamp( schedule.startDate!!)+" "+ timeFormat.format(ScheduleListFragment.calendar.time))
              // Start and end share the same time of day and differ only by date. For example, an
              // entry from day A to day B with the calendar at 09:30 shows day A at 09:30 through
              // day B at 09:30, each formatted by DateUtils.dateToUTCString2. startDate and
              // endDate must be non-null, or the !! throws.
              val end= convertDateTimeToTimeStamp(getDateWithServerTimeStamp( schedule.endDate!!)+" "+ timeFormat.format(ScheduleListFragment.calendar.time))

            binding.tvUsrId.text = schedule.usrCode.toString()
            // The raw status text is shown here, but it is replaced with the ongoing string when
            // the agent is clocked in.
            binding.tvUsrStatus.text = schedule.status
              // With no client, the description begins with " - "; for example, service type
              // "Patrol" gives " - Patrol".
              if (schedule.client!=null){
                  binding.tvUsrDescription.text = (schedule.client+" - " + schedule.serviceType )?:"-"
              }else
            binding.tvUsrDescription.text = (" - " + schedule.serviceType )?:"-"
            binding.tvUsrTime.text = DateUtils.dateToUTCString2(start) + " - " + DateUtils.dateToUTCString2(end)
            binding.mcView.setOnClickListener { clickListener(schedule) }

              // This block must stay after the status branches. It decides the final visibility of
              // the start strip and the badge, and it overrides the card colour. So a clocked-in
              // card always shows the green ongoing badge whatever its status, and any other card
              // hides both the badge and the strip.
              if (schedule.isAgentClockedInUsr){
                  binding.txtClockedin.visibility = View.VISIBLE
                  binding.viewStart.visibility = View.VISIBLE
                  binding.tvUsrStatus.visibility = View.VISIBLE
                  binding.mcView.setCardBackgroundColor(
                      ContextCompat.getColor(
                          context,
                          R.color.active_usr_back
                      )
                  )
                  binding.tvUsrStatus.background = ContextCompat.getDrawable(
                      context,
                      R.drawable.status_inactive_bg
                  )
                  binding.tvUsrStatus.setTextColor(
                      ContextCompat.getColor(
                          context,
                          R.color.white
                      )
                  )
                  binding.tvUsrStatus.setBackgroundResource(R.drawable.round_rectangle_border_green)
                  binding.tvUsrStatus.text = context.getString(R.string.ongoing)
              }else{
                  binding.txtClockedin.visibility = View.GONE
                  binding.mcView.setCardBackgroundColor(
                      ContextCompat.getColor(
                          context,
                          R.color.card_back_white
                      )
                  )
                  binding.viewStart.visibility = View.GONE
                  binding.tvUsrStatus.visibility = View.GONE
              }




        }

    }

    companion object {
        /**
         * Items count as the same entry when their ids match, and as unchanged when DataList
         * equality reports them equal. So a changed item with the same id is rebound in place
         * rather than removed and re-added.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<DataList>() {
            override fun areItemsTheSame(oldItem: DataList, newItem: DataList): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: DataList, newItem: DataList): Boolean =
                oldItem == newItem
        }
    }
}
