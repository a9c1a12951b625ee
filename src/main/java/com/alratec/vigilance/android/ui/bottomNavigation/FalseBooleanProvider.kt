/*
 * Singleton function object that returns false on every call, for any () -> Boolean parameter.
 */
package com.alratec.vigilance.android.ui.bottomNavigation

object FalseBooleanProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
