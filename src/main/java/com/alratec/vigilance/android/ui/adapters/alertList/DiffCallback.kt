/*
 * Tells DiffUtil how to compare AlertData rows. Identity comes from vigilanceAlertsId alone and
 * content from equals, so an alert that keeps its id but changes any compared field is rebound
 * rather than replaced.
 */
package com.alratec.vigilance.android.ui.adapters.alertList

import androidx.recyclerview.widget.DiffUtil
import com.alratec.vigilance.android.data.remote.model.AlertData

/**
 * Alerts are the same row when their vigilanceAlertsId matches, and unchanged when every field
 * matches.
 */
class DiffCallback : DiffUtil.ItemCallback<AlertData>() {

    override fun areItemsTheSame(oldItem: AlertData, newItem: AlertData): Boolean =
        oldItem.vigilanceAlertsId == newItem.vigilanceAlertsId

    override fun areContentsTheSame(oldItem: AlertData, newItem: AlertData): Boolean =
        oldItem == newItem
}
