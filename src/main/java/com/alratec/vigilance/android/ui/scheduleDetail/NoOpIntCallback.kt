/*
 * Shared int callback that ignores its argument and does nothing.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
