/*
 * RecyclerView reads the caller's list size through getItemCount on each pass, then binds each
 * card by position, where bind moves the holder's video rendering from the previous participant's
 * track to the new one.
 */
package com.alratec.vigilance.android.ui.chatandlivestream.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.databinding.LayoutThumbnailListItemBinding
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack

/**
 * One card per remote participant of the live stream: the participant's camera, their name, and
 * the video-off icon while their camera is turned off. Reads the caller's list, so the caller
 * notifies after changing it.
 */
class ThumbnailAdapter(
    private val participants: List<RemoteParticipant>
) : RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder>() {

    inner class ThumbnailViewHolder(val binding: LayoutThumbnailListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The track currently drawing into this holder's video view; it is detached before a
         * rebind so a recycled card stops showing the previous participant's video.
         */
        private var renderedTrack: RemoteVideoTrack? = null

        /**
         * An identity without "(" is shown whole after trimming; "Site Guard (sg7)" shows "Site
         * Guard".
         */
        fun bind(participant: RemoteParticipant) {
            // The identity is "NAME (LOGIN_ID)"; only the name is shown.
            binding.tvName.text = participant.identity.substringBefore("(").trim()
            // Only the first video publication is used; with none, the old renderer is still
            // removed, nothing new is attached and the video-off icon shows.
            val videoTrack = participant.remoteVideoTracks.firstOrNull()
            renderedTrack?.removeRenderer(binding.thumbnailVideoView)
            renderedTrack = videoTrack?.remoteVideoTrack
            renderedTrack?.addRenderer(binding.thumbnailVideoView)
            binding.ivVideo.visibility =
                if (videoTrack?.isTrackEnabled == true) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val view = LayoutThumbnailListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThumbnailViewHolder(view)
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        holder.bind(participants[position])
    }

    override fun getItemCount(): Int {
        return participants.size
    }
}
