/*
 * Shows attachment UI models in a RecyclerView, each row with a file name, a size and action
 * icons. setAttachmentUi copies the models into the adapter's own list. The flag on each model
 * decides how the row looks. When the flag is set, the size is read as a byte count and shown in
 * KB with a download icon. When it is clear, the size text is shown as is and the download icon is
 * hidden. Row, download and delete taps each send the row's model to their own callback.
 */
package com.alratec.vigilance.android.ui.adapters.expenselist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.AttachmentUiModel
import com.alratec.vigilance.android.databinding.LayoutExpenseAttachmentBinding

class ExpenseAttachmentListAdapter(
    private val context: Context,
    private val clickListener: ((AttachmentUiModel) -> Unit),
    private val downloadListener: ((AttachmentUiModel) -> Unit),
    private val deleteListener: ((AttachmentUiModel) -> Unit)
) : RecyclerView.Adapter<ExpenseAttachmentListAdapter.AttachmentListViewHolder>() {
    private val attachmentList = ArrayList<AttachmentUiModel>()
    /**
     * Copies the given models into the owned list without notifying the adapter, so the caller
     * must refresh it before rows change.
     */
    fun setAttachmentUi(attachments: List<AttachmentUiModel>) {
        attachmentList.clear()
        attachmentList.addAll(attachments)
    }

    inner class AttachmentListViewHolder(val binding: LayoutExpenseAttachmentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context, attachment: AttachmentUiModel, clickListener: ((AttachmentUiModel) -> Unit),
            downloadListener: ((AttachmentUiModel) -> Unit),
            deleteListener: ((AttachmentUiModel) -> Unit)
        ) {
            binding.tvAttachmentsName.text = attachment.fileName

            // Both branches set every icon's visibility, so a rebound row never keeps icons from
            // an earlier model. The delete icon shows either way, and the flag only decides the
            // download icon and the size format.
            if (attachment.flag) {
                binding.ivAttachmentsDownload.visibility = View.VISIBLE
                binding.ivAttachmentsDelete.visibility = View.VISIBLE
                // The size in bytes is shown in KB (1024 bytes). The parse throws
                // NumberFormatException for non-numeric text. A null size is formatted as "null",
                // giving "null Kb".
                binding.tvAttachmentsSize.text = "${String.format("%.2f", attachment.fileSize?.toFloat()?.div(1024))} Kb"
            } else {
                // Here the size string is shown as given, with no parsing and no unit added. A
                // null size leaves the text empty.
                binding.tvAttachmentsSize.text = attachment.fileSize
                binding.ivAttachmentsDownload.visibility = View.GONE
                binding.ivAttachmentsDelete.visibility = View.VISIBLE
            }
            binding.clAttachment.setOnClickListener {
                clickListener(attachment)
            }
            binding.ivAttachmentsDownload.setOnClickListener {
                downloadListener(attachment)
            }
            binding.ivAttachmentsDelete.setOnClickListener {
                deleteListener(attachment)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentListViewHolder {
        return AttachmentListViewHolder(LayoutExpenseAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: AttachmentListViewHolder, position: Int) {
        holder.bind(context, attachmentList[position], clickListener, downloadListener, deleteListener)
    }

    override fun getItemCount(): Int {
        return attachmentList.size
    }

    /**
     * Each position is its own view type, so holders are reused only at that position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
