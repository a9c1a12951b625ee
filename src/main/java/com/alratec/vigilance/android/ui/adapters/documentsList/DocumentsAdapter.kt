/*
 * Shows documents in a RecyclerView, one row each, using the document's text as the row name.
 * setDocumentsList fills the adapter's own list. Each bound row sends its document to the first
 * callback when the download icon is tapped and to the second when the attachment area is tapped.
 */
package com.alratec.vigilance.android.ui.adapters.documentsList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.data.remote.model.documentmodel.DocumentData
import com.alratec.vigilance.android.databinding.LayoutDocumentsItemBinding

class DocumentsAdapter(
    private val clickListener: ((DocumentData) -> Unit),
    private val viewClickListener: ((DocumentData) -> Unit)
) : RecyclerView.Adapter<DocumentsAdapter.DocumentsViewHolder>() {
    private val documentList = ArrayList<DocumentData>()
    /**
     * Replaces the contents by copying the given items into the owned list. No change notice is
     * sent, so the caller must notify the adapter before rows change.
     */
    fun setDocumentsList(documents: List<DocumentData>) {
        documentList.clear()
        documentList.addAll(documents)
    }

    inner class DocumentsViewHolder(val binding: LayoutDocumentsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            documentData: DocumentData,
            clickListener: ((DocumentData) -> Unit),
            viewClickListener: ((DocumentData) -> Unit)
        ) {
            binding.tvDocumentName.text = documentData.text
            binding.ivDocumentsDownload.setOnClickListener {
                clickListener(documentData)
            }
            binding.clAttachment.setOnClickListener {
                viewClickListener(documentData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentsViewHolder {
        val view = LayoutDocumentsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentsViewHolder(view)
    }

    override fun onBindViewHolder(holder: DocumentsViewHolder, position: Int) {
        holder.bind(documentList[position], clickListener, viewClickListener)
    }

    override fun getItemCount(): Int {
        return documentList.size
    }
    /**
     * Each position counts as its own view type, so a holder is reused only for that same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
