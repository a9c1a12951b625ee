package com.alratec.vigilance.android.utils

/**
 * Elapsed time split into whole hours plus the remaining minutes and seconds. All three are
 * negative when the start lies in the future.
 */
data class TimeDiff(
    val hours: Long,
    val minutes: Long,
    val seconds: Long
)
