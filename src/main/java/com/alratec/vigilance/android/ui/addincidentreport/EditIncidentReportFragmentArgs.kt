/*
 * Holds the required usrIncidentDetailId navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle, always under the key usrIncidentDetailId. Both read paths throw
 * IllegalArgumentException when the key is absent, so a caller cannot get an instance without an
 * id.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditIncidentReportFragmentArgs(val usrIncidentDetailId: Int) : NavArgs
{
    fun toBundle(): Bundle
    {
        return Bundle().apply {
            putInt("usrIncidentDetailId", this@EditIncidentReportFragmentArgs.usrIncidentDetailId)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle
    {
        return SavedStateHandle().apply {
            set("usrIncidentDetailId", this@EditIncidentReportFragmentArgs.usrIncidentDetailId)
        }
    }

    companion object
    {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EditIncidentReportFragmentArgs
        {
            // The class loader is set before the bundle is read so that values in it are resolved
            // against this app's classes.
            bundle.classLoader = EditIncidentReportFragmentArgs::class.java.classLoader
            // Presence is checked first because getInt returns 0 for a missing key, which would
            // look the same as a real id of 0.
            if (!bundle.containsKey("usrIncidentDetailId"))
                throw IllegalArgumentException("Required argument \"usrIncidentDetailId\" is missing and does not have an android:defaultValue")

            return EditIncidentReportFragmentArgs(bundle.getInt("usrIncidentDetailId"))
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditIncidentReportFragmentArgs
        {
            if (!savedStateHandle.contains("usrIncidentDetailId"))
                throw IllegalArgumentException("Required argument \"usrIncidentDetailId\" is missing and does not have an android:defaultValue")

            // A SavedStateHandle can hold null under a key that is present, so a present but null
            // value is rejected separately from a missing one.
            return EditIncidentReportFragmentArgs(
                savedStateHandle.get<Int?>("usrIncidentDetailId") ?: throw IllegalArgumentException("Argument \"usrIncidentDetailId\" of type integer does not support null values")
            )
        }
    }
}
