/*
 * When the timer fires, dismisses the dialog and cancels the timer so no later runs happen.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.app.AlertDialog
import java.util.Timer
import java.util.TimerTask

class SuccessDialogTimerTask(private val builder: AlertDialog, private val timer: Timer) :
    TimerTask() {
    override fun run() {
        builder.dismiss()
        timer.cancel()
    }
}
