/*
 * Displays a private copy of the messages. The copy is replaced whole by setMessages() and
 * shortened by removeMessage(), and the positions passed to the callbacks index into it, so the
 * owner's list must change in step for those positions to stay correct. Each row inflates one
 * layout holding both a sender side and a receiver side, and bind() chooses which one shows.
 * Because rows are recycled, bind() sets every view on the side it shows.
 */
package com.alratec.vigilance.android.ui.chatandlivestream.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.data.remote.model.twilio.MessageModel
import com.alratec.vigilance.android.databinding.LayoutChatBinding
import com.alratec.vigilance.android.utils.DateUtils

/**
 * Chat rows: this user's messages on the sender side, everyone else's with their name on the
 * receiver side, a date line above the first message of each day (MessageModel.flag), and media
 * as a file row with a download link. Callbacks report the row's position.
 */
class ChatAdapter(
    private val selfIdentity: String,
    private val downloadClickListener: ((Int) -> Unit),
    private val longClickListener: ((Int) -> Unit)
) : RecyclerView.Adapter<ChatAdapter.ChatViewHolder>() {

    private val messageList = ArrayList<MessageModel>()

    /**
     * The messages are copied, so later changes to the caller's list show only after another call;
     * every row rebinds.
     */
    fun setMessages(messages: List<MessageModel>) {
        messageList.clear()
        messageList.addAll(messages)
        notifyDataSetChanged()
    }

    /**
     * The position must lie in 0 until itemCount. Later rows shift down by one, so removing 2 of 5
     * makes the old row 3 become row 2.
     */
    fun removeMessage(position: Int) {
        messageList.removeAt(position)
        notifyItemRemoved(position)
    }

    inner class ChatViewHolder(val binding: LayoutChatBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(message: MessageModel) {
            // The date text is set even when the date line is hidden, so a recycled row never
            // keeps another day's date.
            binding.clMessageDate.visibility = if (message.flag) View.VISIBLE else View.GONE
            binding.tvChatDate.text = DateUtils.getDateWithServerTimeStampChat(message.dateUpdated)
            val time = DateUtils.getTimeWithServerTimeZone(message.dateUpdated)
            // A row shows either the text or the media block, never both.
            val textVisibility = if (message.hasMedia) View.GONE else View.VISIBLE
            val mediaVisibility = if (message.hasMedia) View.VISIBLE else View.GONE

            if (message.identity == selfIdentity) {
                binding.clSender.visibility = View.VISIBLE
                binding.clReceiver.visibility = View.GONE
                binding.tvChatSenderText.text = message.messageText
                binding.tvChatSenderText.visibility = textVisibility
                binding.llSenderMedia.visibility = mediaVisibility
                binding.tvSenderMediaName.text = message.mediaName
                binding.tvSenderMediaSize.text = message.mediaType
                binding.tvChatSenderTime.text = time
                binding.tvSenderDownload.setOnClickListener {
                    // The position is read at click time, so it counts removals made since the
                    // bind; RecyclerView gives NO_POSITION (-1) while the row is being removed.
                    downloadClickListener(bindingAdapterPosition)
                }
                // Only this user's own messages can be selected for deletion.
                binding.clSender.setOnLongClickListener {
                    longClickListener(bindingAdapterPosition)
                    // Returning true consumes the long press, so no ordinary click follows.
                    true
                }
            } else {
                binding.clSender.visibility = View.GONE
                binding.clReceiver.visibility = View.VISIBLE
                // The identity is "NAME (LOGIN_ID)"; only the name is shown.
                binding.tvChatReceiverAuthor.text = message.identity.substringBefore("(").trim()
                binding.tvChatReceiverText.text = message.messageText
                binding.tvChatReceiverText.visibility = textVisibility
                binding.llReceiverMedia.visibility = mediaVisibility
                binding.tvReceiverMediaName.text = message.mediaName
                binding.tvReceiverMediaSize.text = message.mediaType
                binding.tvChatReceiverTime.text = time
                binding.tvReceiverDownload.setOnClickListener {
                    downloadClickListener(bindingAdapterPosition)
                }
            }
        }
    }

    /**
     * viewType is ignored, because both sides live in the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val view = LayoutChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.bind(messageList[position])
    }

    override fun getItemCount(): Int {
        return messageList.size
    }
}
