/*
 * Shows incident-report attachments as rows with a name, a size, and download and delete icons,
 * and forwards taps to three callbacks supplied by the caller. The caller replaces the backing
 * list with setAttachmentUi and must then refresh the adapter itself, because that method sends no
 * change notification. onBindViewHolder passes the row's AttachmentUiModel to the holder's bind,
 * which fills in the text, sets icon visibility from flag and wires each click to its callback.
 */
package com.alratec.vigilance.android.ui.adapters.incidentreport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.AttachmentUiModel
import com.alratec.vigilance.android.databinding.LayoutAttachmentsItemBinding

class AttachmentListAdapter(
    private val context: Context,
    private val clickListener: (AttachmentUiModel) -> Unit,
    private val downloadListener: (AttachmentUiModel) -> Unit,
    private val deleteListener: (AttachmentUiModel) -> Unit
) : RecyclerView.Adapter<AttachmentListAdapter.AttachmentListViewHolder>() {

    /**
     * Rows owned by the adapter; the elements are copied in from the caller's list, so later
     * changes to that list do not reach the adapter.
     */
    private val attachmentList = ArrayList<AttachmentUiModel>()

    /**
     * Replaces all rows in place: clearing first means an empty input leaves zero rows, and
     * duplicate entries stay as separate rows.
     */
    fun setAttachmentUi(attachments: List<AttachmentUiModel>) {
        attachmentList.clear()
        attachmentList.addAll(attachments)
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position; the holder made for row 3 is never rebound to row 5.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttachmentListAdapter.AttachmentListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LayoutAttachmentsItemBinding.inflate(layoutInflater, parent, false)
        return AttachmentListViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: AttachmentListAdapter.AttachmentListViewHolder,
        position: Int
    ) {
        // The adapter's own Context and listeners go into every bind, so all rows report to the
        // same three callbacks.
        holder.bind(context, attachmentList[position], clickListener, downloadListener, deleteListener)
    }

    override fun getItemCount(): Int {
        return attachmentList.size
    }

    inner class AttachmentListViewHolder(val binding: LayoutAttachmentsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context,
            attachment: AttachmentUiModel,
            clickListener: (AttachmentUiModel) -> Unit,
            downloadListener: (AttachmentUiModel) -> Unit,
            deleteListener: (AttachmentUiModel) -> Unit
        ) {
            binding.apply {
                tvAttachmentsName.text = attachment.fileName
                // Both a real null and the literal text "null" show as "-"; any other value,
                // including an empty string, is shown as given.
                if (attachment.fileSize == null || attachment.fileSize == "null") {
                    tvAttachmentsSize.text = "-"
                } else {
                    tvAttachmentsSize.text = attachment.fileSize
                }
                // A tap on the whole row goes to clickListener, separately from the two icon
                // callbacks.
                clAttachment.setOnClickListener {
                    clickListener(attachment)
                }
                // flag controls only the download icon: true shows both download and delete, while
                // false hides download with GONE and still shows delete.
                if (attachment.flag) {
                    ivAttachmentsDownload.visibility = View.VISIBLE
                    ivAttachmentsDelete.visibility = View.VISIBLE
                } else {
                    ivAttachmentsDownload.visibility = View.GONE
                    ivAttachmentsDelete.visibility = View.VISIBLE
                }
                ivAttachmentsDownload.setOnClickListener {
                    downloadListener(attachment)
                }
                ivAttachmentsDelete.setOnClickListener {
                    deleteListener(attachment)
                }
            }
        }
    }
}
