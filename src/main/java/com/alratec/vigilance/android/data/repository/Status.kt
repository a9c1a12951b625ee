/*
 * The three load states, running, succeeded and failed, that NetworkState carries.
 */
package com.alratec.vigilance.android.data.repository

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED
}
