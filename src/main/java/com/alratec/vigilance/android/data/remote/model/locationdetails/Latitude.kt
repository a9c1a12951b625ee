/*
 * Wraps one latitude so it can be passed through a Parcel, writing and reading exactly one double.
 */
package com.alratec.vigilance.android.data.remote.model.locationdetails

import android.os.Parcel
import android.os.Parcelable

data class Latitude(private val latitude : Double) :Parcelable {
    /**
     * Public read-only copy of the private constructor value.
     */
    val lat = latitude
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeDouble(latitude)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Latitude> = object : Parcelable.Creator<Latitude> {
            // Reads the double that writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel): Latitude = Latitude(parcel.readDouble())

            override fun newArray(size: Int): Array<Latitude?> = arrayOfNulls(size)
        }
    }

}
