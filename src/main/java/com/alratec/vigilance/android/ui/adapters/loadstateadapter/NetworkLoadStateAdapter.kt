/*
 * Shows a header or footer row for a paged list that follows the paging load state: a spinner
 * while loading, and a retry button with a message otherwise. The view holder is inner so that its
 * retry button can call the retry lambda given to the adapter. onBindViewHolder passes each new
 * LoadState to bind.
 */
package com.alratec.vigilance.android.ui.adapters.loadstateadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.databinding.LayoutNetworkStateItemBinding
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity

class NetworkLoadStateAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<NetworkLoadStateAdapter.LoadStateViewHolder>() {
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val binding =
            LayoutNetworkStateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadStateViewHolder(binding)
    }

    inner class LoadStateViewHolder(private val binding: LayoutNetworkStateItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Retry runs only when BottomNavigationActivity.hasInternet is true. Otherwise the row
            // stays in place and shows a fixed offline message.
            binding.retryButton.setOnClickListener {
                if (BottomNavigationActivity.hasInternet) {
                    retry.invoke()
                } else {
                    binding.errorMsg.visibility = View.VISIBLE
                    binding.errorMsg.text = "No Internet Connection"
                }

            }
        }

         /**
          * The spinner is shown only for Loading, and the retry button and message are shown for
          * every other state. Only an Error replaces the message text, using the exception's
          * message.
          */
         fun bind(loadState: LoadState) {
            binding.progressBar.isVisible = loadState is LoadState.Loading
            binding.retryButton.isVisible = loadState !is LoadState.Loading
            binding.errorMsg.isVisible = loadState !is LoadState.Loading
            if (loadState is LoadState.Error){
                binding.errorMsg.visibility =View.VISIBLE
                binding.errorMsg.text =  loadState.error.message
            }
        }

    }
}
