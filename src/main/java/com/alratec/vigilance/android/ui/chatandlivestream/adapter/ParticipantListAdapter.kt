/*
 * Keeps its own copy of participant states, replaced wholesale by setParticipants; RecyclerView
 * then takes the row count from getItemCount, inflates rows in onCreateViewHolder and fills each
 * one by position in onBindViewHolder.
 */
package com.alratec.vigilance.android.ui.chatandlivestream.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.databinding.LayoutParticipantListBinding

/**
 * Rows of the live stream's participant list: a name with its microphone and camera state.
 */
class ParticipantListAdapter : RecyclerView.Adapter<ParticipantListAdapter.ParticipantViewHolder>() {

    data class ParticipantState(val name: String, val audioEnabled: Boolean, val videoEnabled: Boolean)

    /**
     * Owned by the adapter: setParticipants copies into it, so later changes to the caller's list
     * do not show until setParticipants is called again.
     */
    private val participantList = ArrayList<ParticipantState>()

    fun setParticipants(participants: List<ParticipantState>) {
        participantList.clear()
        participantList.addAll(participants)
        /**
         * Redraws every row, since no per-item change is worked out; an empty list leaves zero
         * rows.
         */
        notifyDataSetChanged()
    }

    inner class ParticipantViewHolder(val binding: LayoutParticipantListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(participant: ParticipantState) {
            binding.tvItem.text = participant.name
            // Enabled flags get the online icons and disabled ones the busy icons; for example
            // audio on with video off shows presence_audio_online and presence_video_busy.
            binding.ivAudioList.setImageResource(
                if (participant.audioEnabled) android.R.drawable.presence_audio_online
                else android.R.drawable.presence_audio_busy
            )
            binding.ivVideoList.setImageResource(
                if (participant.videoEnabled) android.R.drawable.presence_video_online
                else android.R.drawable.presence_video_busy
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        val view = LayoutParticipantListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParticipantViewHolder(view)
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        holder.bind(participantList[position])
    }

    override fun getItemCount(): Int {
        return participantList.size
    }
}
