/*
 * Lists notifications in a RecyclerView from an in-memory list that the caller replaces through
 * setNotificationList. Each row binds a service type, an assignment date range, a request date and
 * a new-item dot. A tap anywhere on the row passes that row's NotificationData to the click lambda
 * given at construction.
 */
package com.alratec.vigilance.android.ui.adapters.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.data.remote.model.notifications.NotificationData
import com.alratec.vigilance.android.databinding.LayoutNotificationItemBinding
import com.alratec.vigilance.android.utils.DateUtils
import com.alratec.vigilance.android.utils.formatDateByParser

class NotificationsAdapter(
    private val context: Context,
    private val clickListener: (data: NotificationData) -> Unit
) : RecyclerView.Adapter<NotificationsAdapter.NotificationsViewHolder>() {

    private var notificationsList: ArrayList<NotificationData> = arrayListOf()


    /**
     * Copies the items into the adapter's own list rather than keeping the caller's list. It sends
     * no change notification, so the caller must refresh the RecyclerView afterwards.
     */
    fun setNotificationList(notificationDataList: List<NotificationData>) {
        notificationsList.clear()
        notificationsList.addAll(notificationDataList)
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView never shares a
     * holder between different positions.
     */
    override fun getItemViewType(position: Int) = position
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder {

        val binding =
            LayoutNotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationsViewHolder, position: Int) {
        holder.apply {
            bind(context, notificationsList[position], clickListener)
        }
    }

    override fun getItemCount() = notificationsList.size


    inner class NotificationsViewHolder(val binding: LayoutNotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            context: Context,
            notificationData: NotificationData,
            clickListener: (NotificationData) -> Unit
        ) {

            // Each field is written only when its source value is non-empty. Otherwise the view
            // keeps whatever text it already has.
            if (!notificationData.serviceType.isNullOrEmpty()) {
                binding.tvServiceType.text = notificationData.serviceType
            }
            // Both ends are required. If only one date is present, the range line is not written
            // at all.
            if (!notificationData.assignmentStartDate.isNullOrEmpty() && !notificationData.assignmentEndDate.isNullOrEmpty()) {
                binding.tvFromAndToDate.text = "${
                    DateUtils.dateToUTCStringDateOnly(
                        notificationData.assignmentStartDate
                    )
                } to ${
                    DateUtils.dateToUTCStringDateOnly(
                        notificationData.assignmentEndDate
                    )
                }"
            }
            if (!notificationData.requestDate.isNullOrEmpty()) {
                binding.tvRequestedDate.text =
                    "Requested on ${formatDateByParser(notificationData.requestDate)}"
            }
            binding.clNotificationListItem.setOnClickListener {
                clickListener(notificationData)
            }

            // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift
            // between new and other items.
            if (notificationData.isNew
            ) {
                binding.ivNotificationItemDot.visibility = View.VISIBLE
            } else binding.ivNotificationItemDot.visibility = View.INVISIBLE


        }

    }
}
