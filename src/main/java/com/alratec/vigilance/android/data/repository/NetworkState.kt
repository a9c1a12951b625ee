/*
 * Describes load progress as a Status with an optional message, and exposes a fixed pool of five
 * threads as networkExecutor.
 */
package com.alratec.vigilance.android.data.repository

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The private constructor leaves LOADED, LOADING and error() as the only ways to create a state.
 */
data class NetworkState private constructor(val status: Status, val msg: String? = null) {
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)

        val LOADING = NetworkState(Status.RUNNING)

        fun error(msg: String?): NetworkState {
            return NetworkState(Status.FAILED, msg)
        }
    }

}

private val NETWORK_IO = Executors.newFixedThreadPool(5)

val networkExecutor: Executor
    get() = NETWORK_IO
