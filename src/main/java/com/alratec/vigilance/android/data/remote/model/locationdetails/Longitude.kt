/*
 * Wraps a longitude Double so that Android components can pass it as a Parcelable, writing and
 * reading exactly one double.
 */
package com.alratec.vigilance.android.data.remote.model.locationdetails

import android.os.Parcel
import android.os.Parcelable

data class Longitude(private val longitude: Double) : Parcelable{
    /**
     * Copy of the private constructor value, exposed only through getLong.
     */
    private val long = longitude

    fun getLong() = long

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must stay in step with createFromParcel, which reads back this single double.
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through the static field named CREATOR, which this
     * named companion supplies.
     */
    companion object CREATOR : Parcelable.Creator<Longitude> {
        override fun createFromParcel(parcel: Parcel): Longitude {
            return Longitude(parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Longitude?> {
            return arrayOfNulls(size)
        }
    }
}
