/*
 * Reports whether the device's active network runs over cellular, Wi-Fi or Ethernet transport. The
 * check is a static method that needs only a context, so no instance is required; the class itself
 * just wraps a context.
 */
package com.alratec.vigilance.android.data.remote.interceptor

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class ConnectivityStatus(context: Context?) : ContextWrapper(context) {

    companion object {
        fun isConnected(context: Context):Boolean {
            val connectivityManager = context.getSystemService(
                    Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager?
            if (connectivityManager != null) {
                // A null active network or missing capabilities leads to false, so having no
                // connection at all counts as offline.
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
