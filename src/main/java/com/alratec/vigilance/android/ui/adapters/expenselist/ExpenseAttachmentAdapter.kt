/*
 * Shows expense attachments in a RecyclerView, each row with its file name and its size in KB,
 * from a list given at construction. The delete icon is hidden on every row. Tapping a row's
 * download icon sends its attachment to the download callback, and tapping the attachment area
 * sends it to the click callback.
 */
package com.alratec.vigilance.android.ui.adapters.expenselist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.data.remote.model.expensemodel.ResponseAttachment
import com.alratec.vigilance.android.databinding.LayoutExpenseAttachmentBinding

class ExpenseAttachmentAdapter(private val context: Context,
                               var list: List<ResponseAttachment>,
                               private val clickListener: ((ResponseAttachment) -> Unit),
                               private val downloadListener: ((ResponseAttachment) -> Unit)): RecyclerView.Adapter<ExpenseAttachmentAdapter.ExpenseAttachmentHolder>() {

    inner class ExpenseAttachmentHolder(private val binding: LayoutExpenseAttachmentBinding):RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, data: ResponseAttachment, clickListener: ((ResponseAttachment) -> Unit), downloadListener: ((ResponseAttachment) -> Unit)) {
            // The shared attachment layout includes a delete icon, which rows from this adapter
            // never show.
            binding.ivAttachmentsDelete.visibility = View.GONE
            binding.tvAttachmentsName.text = data.fileName
            // A null size shows as 0. Bytes are shown in KB (1024 bytes).
            val fileSize: Float = data.fileSizeInBytes?.toFloat()?.div(1024) ?: 0F
            // The value is printed with two decimals and " Kb" appended, e.g. 2560 bytes gives
            // "2.50 Kb". The decimal separator follows the default locale.
            binding.tvAttachmentsSize.text = "${String.format("%.2f", fileSize)} Kb"
            binding.ivAttachmentsDownload.setOnClickListener {
                downloadListener(data)
            }
            binding.clAttachment.setOnClickListener {
                clickListener(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpenseAttachmentHolder {
        return ExpenseAttachmentHolder(LayoutExpenseAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ExpenseAttachmentHolder, position: Int) {
        holder.bind(context, list[position], clickListener, downloadListener)
    }

    override fun getItemCount(): Int {
        // The count and each bind read list directly, so a newly assigned list takes effect only
        // once the adapter is notified.
        return list.size
    }

    /**
     * Each position is its own view type, so a holder is reused only at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
