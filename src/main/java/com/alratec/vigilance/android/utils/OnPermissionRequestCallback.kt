/*
 * Callback that receives whether the location permission was granted.
 */
package com.alratec.vigilance.android.utils

interface OnPermissionRequestCallback {
    fun locationPermissionResult(permissionGranted: Boolean)
}
