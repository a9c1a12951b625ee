/*
 * Lists incident report documents in a RecyclerView, showing each name and a readable file size,
 * with a dash for any missing value. setDocumentsList copies documents into the adapter's own
 * list. Each row passes its document to the download callback or the view callback, depending on
 * which part is tapped.
 */
package com.alratec.vigilance.android.ui.adapters.documentsList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.Document
import com.alratec.vigilance.android.databinding.LayoutDocumentsItemBinding
import com.alratec.vigilance.android.utils.humanReadableByteCountSI

class DocumentsListAdapter(
    private val clickListener: ((Document) -> Unit),
    private val viewClickListener: ((Document) -> Unit)
) : RecyclerView.Adapter<DocumentsListAdapter.DocumentsListViewHolder>() {
    private var documentsList = ArrayList<Document>()
    /**
     * Clears the list and refills it with the given documents. Nothing is notified here, so the
     * caller must refresh the adapter for the rows to change.
     */
    fun setDocumentsList(documentsDataList: ArrayList<Document>) {
        documentsList.clear()
        documentsList.addAll(documentsDataList)
    }

    inner class DocumentsListViewHolder(val binding: LayoutDocumentsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(documentsModel: Document, clickListener: ((Document) -> Unit)) {
            binding.tvDocumentName.text = documentsModel.documentName ?: "-"
            // The run block runs only for a null size, because the let block always returns Unit
            // and never null.
            documentsModel.fileSizeInBytes?.let {
                binding.tvDocumentSize.text = humanReadableByteCountSI(it.toLong())
            }?: run {
                binding.tvDocumentSize.text = "-"
            }
            binding.ivDocumentsDownload.setOnClickListener {
                clickListener(documentsModel)
            }
            binding.clAttachment.setOnClickListener {
                viewClickListener(documentsModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentsListViewHolder {
        val view = LayoutDocumentsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentsListViewHolder(view)
    }

    override fun onBindViewHolder(holder: DocumentsListViewHolder, position: Int) {
        holder.bind(documentsList[position], clickListener)
    }

    override fun getItemCount(): Int {
        return documentsList.size
    }
    /**
     * Every position is reported as its own view type, so holders are never shared between
     * positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
