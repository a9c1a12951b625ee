/*
 * When invoked as a suspend operator with a CoroutineScope receiver, calls startTimer on the held
 * clock-out object.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import kotlinx.coroutines.CoroutineScope

internal class ScheduleDetailsClockOutStartTimer(private val scheduleDetailsClockOut: ScheduleDetailsClockOut) {
    suspend operator fun CoroutineScope.invoke() {
        scheduleDetailsClockOut.startTimer()
    }
}
