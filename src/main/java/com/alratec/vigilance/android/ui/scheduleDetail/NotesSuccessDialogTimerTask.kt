/*
 * Timer task that closes the given dialog when it runs and then stops the timer that ran it.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.app.AlertDialog
import java.util.Timer
import java.util.TimerTask

class NotesSuccessDialogTimerTask(
    private val builder: AlertDialog,
    private val timer: Timer
) : TimerTask() {

    override fun run() {
        builder.dismiss()
        // Cancelling after the dismiss drops any other tasks still scheduled on this timer.
        timer.cancel()
    }
}
