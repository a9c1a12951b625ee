/*
 * Shows a paged list of alerts in a RecyclerView. PagingDataAdapter supplies AlertData items,
 * onCreateViewHolder inflates one row binding per holder, and AlertViewHolder.bind fills that row.
 * bind writes the formatted update date, the title and the location, tints the first layer of the
 * severity badge background, and loads a category icon through Glide. The date text comes from
 * formateDateTime, which reports the exception and falls back to formatDateByParser when its own
 * parsing fails.
 */
package com.alratec.vigilance.android.ui.adapters.alertList

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.remote.model.AlertData
import com.alratec.vigilance.android.databinding.LayoutAlertListItemBinding
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.formatDateByParser
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AlertAdapter : PagingDataAdapter<AlertData, AlertAdapter.AlertViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        // getItem can return null for a placeholder row that has not loaded yet. Such a row is not
        // bound, so its views keep whatever they last showed.
        val post = getItem(position)
        if (post != null) {
            holder.bind(post)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = LayoutAlertListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AlertViewHolder(binding)
    }

    inner class AlertViewHolder(
        private val binding: LayoutAlertListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the item last passed to bind. bind assigns it before reading it, so the !! reads
         * below cannot fail within one call.
         */
        private var post: AlertData? = null

        fun bind(post: AlertData) {
            this.post = post
            // updateDate goes through formateDateTime, so a value that fails to parse still yields
            // text through the fallback parser.
            this.binding.txtDate.text = formateDateTime(this.post!!.updateDate)
            this.binding.txtAlertTitle.text = this.post!!.title
            this.binding.txtLocationAddress.text = this.post!!.location
            val severity = this.post!!.severity
            // A null severity skips tinting, and the badge keeps the colour it already had.
            if (severity != null) {
                // mutate() detaches this view's drawable from the state it shares with other views
                // inflated from the same resource. Without it, setColor below could recolour
                // badges in other rows too.
                this.binding.txtTypeColor.background.mutate()
                // A string matching no enum name gives null and falls to the else branch.
                // Locale.ROOT keeps "extreme" mapping to EXTREME
                // on any device locale.
                when (AppConstants.SeverityEnum.values().firstOrNull { it.name == severity.uppercase(Locale.ROOT) }) {
                    AppConstants.SeverityEnum.EXTREME -> {
                        // Every branch assumes the background is a LayerDrawable whose layer 0 is
                        // a GradientDrawable. Any other background shape throws ClassCastException
                        // here.
                        val layer = this.binding.txtTypeColor.background as LayerDrawable
                        val shape =
                            this.binding.txtTypeColor.background as LayerDrawable
                        var gradientDrawable =
                            shape.getDrawable(0) as GradientDrawable
                        gradientDrawable.setColor(
                            this.binding.imgTypeOfAlertIcon.context.resources.getColor(
                                R.color.alert_red
                            )
                        )
                        layer.setDrawableByLayerId(0, gradientDrawable)
                        this.binding.txtTypeColor.background = layer
                    }
                    // Both spellings map to the same orange tint.
                    AppConstants.SeverityEnum.SEVER, AppConstants.SeverityEnum.SEVERE -> {
                        val layer = this.binding.txtTypeColor.background as LayerDrawable
                        val shape =
                            this.binding.txtTypeColor.background as LayerDrawable
                        var gradientDrawable =
                            shape.getDrawable(0) as GradientDrawable
                        gradientDrawable.setColor(
                            this.binding.imgTypeOfAlertIcon.context.resources.getColor(
                                R.color.alert_orange
                            )
                        )
                        layer.setDrawableByLayerId(0, gradientDrawable)
                        this.binding.txtTypeColor.background = layer
                    }
                    AppConstants.SeverityEnum.MODERATE -> {
                        val layer = this.binding.txtTypeColor.background as LayerDrawable
                        val shape =
                            this.binding.txtTypeColor.background as LayerDrawable
                        var gradientDrawable =
                            shape.getDrawable(0) as GradientDrawable
                        gradientDrawable.setColor(
                            this.binding.imgTypeOfAlertIcon.context.resources.getColor(
                                R.color.alert_yellow
                            )
                        )
                        layer.setDrawableByLayerId(0, gradientDrawable)
                        this.binding.txtTypeColor.background = layer
                    }
                    AppConstants.SeverityEnum.MINOR -> {
                        val layer = this.binding.txtTypeColor.background as LayerDrawable
                        val shape =
                            this.binding.txtTypeColor.background as LayerDrawable
                        var gradientDrawable =
                            shape.getDrawable(0) as GradientDrawable
                        gradientDrawable.setColor(
                            this.binding.imgTypeOfAlertIcon.context.resources.getColor(
                                R.color.alert_blue
                            )
                        )
                        layer.setDrawableByLayerId(0, gradientDrawable)
                        this.binding.txtTypeColor.background = layer
                    }
                    else -> {
                        // Any severity string that matched no enum name lands here and is tinted
                        // green.
                        val layer = this.binding.txtTypeColor.background as LayerDrawable
                        val shape =
                            this.binding.txtTypeColor.background as LayerDrawable
                        var gradientDrawable =
                            shape.getDrawable(0) as GradientDrawable
                        gradientDrawable.setColor(
                            this.binding.imgTypeOfAlertIcon.context.resources.getColor(
                                R.color.alert_green
                            )
                        )
                        layer.setDrawableByLayerId(0, gradientDrawable)
                        this.binding.txtTypeColor.background = layer
                    }
                }
            }
            val category = this.post!!.category
            // A value of 0 means no icon was chosen. Only a matched category replaces it with a
            // drawable id.
            var drawable = 0
            if (category != null) {
                // The same lookup rule applies: an unknown category string falls to the else
                // branch.
                when (AppConstants.CategoryEnum.values().firstOrNull { it.name == category.uppercase(Locale.ROOT) }) {
                    AppConstants.CategoryEnum.GEO -> drawable = R.drawable.geo
                    AppConstants.CategoryEnum.MET -> drawable = R.drawable.met
                    AppConstants.CategoryEnum.SAFETY -> drawable = R.drawable.safety
                    AppConstants.CategoryEnum.SECURITY -> drawable = R.drawable.security
                    AppConstants.CategoryEnum.RESCUE -> drawable = R.drawable.rescue
                    AppConstants.CategoryEnum.FIRE -> drawable = R.drawable.fire
                    AppConstants.CategoryEnum.HEALTH -> drawable = R.drawable.health
                    AppConstants.CategoryEnum.ENV -> drawable = R.drawable.env
                    AppConstants.CategoryEnum.TRANSPORT -> drawable = R.drawable.transport
                    AppConstants.CategoryEnum.INFRA -> drawable = R.drawable.infra
                    AppConstants.CategoryEnum.CBRNE -> drawable = R.drawable.cbrne
                    else -> {}
                }
                // For example, "fire" matches FIRE and loads R.drawable.fire. An unmatched string
                // leaves 0, so no load happens and the image keeps its previous content.
                if (drawable > 0) {
                    Glide.with(this.binding.imgTypeOfAlertIcon.context).load(drawable)
                        .into(this.binding.imgTypeOfAlertIcon)
                }
            }
        }
    }

    /**
     * Converts a timestamp without a zone into local display text with a UTC offset suffix. It
     * returns the fallback parser's result if any step throws.
     */
    private fun formateDateTime(fromDateStr: String): String {
        var formattedDate = ""
        try {
            // The pattern has no zone field, so the input is first read as local time in the
            // default zone.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            formatter.timeZone = TimeZone.getDefault()
            val value = formatter.parse(fromDateStr)
            var dateFormatter = SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.getDefault())
            // Shift by the local zone offset so the input is read as UTC
            var date = Date(value.time + TimeZone.getDefault().getOffset(Calendar.getInstance().timeInMillis))
            // The "Z" pattern gives an offset such as "+0530". substring(0, 3) gives "+05" and
            // substring(3, 5) gives "30", so the suffix becomes " (UTC+05:30)".
            val offset = SimpleDateFormat("Z").format(date.time)
            formattedDate = dateFormatter.format(date.time) + " (UTC"+offset.substring(0, 3)+":"+offset.substring(3, 5)+")"
        } catch (e: Exception) {
            // The failure is reported first, then the same input string is handed to
            // formatDateByParser.
            MyFirebaseCrashlytics().recordMyException(e)
            formattedDate = formatDateByParser(fromDateStr)
        }
        return formattedDate
    }

    /**
     * Returning the position gives each row its own view type. onCreateViewHolder ignores
     * viewType, so every type still inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
