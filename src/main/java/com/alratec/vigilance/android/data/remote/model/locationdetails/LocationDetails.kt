/*
 * Holds one location-details record that Gson reads from JSON, one property per key. Every
 * property maps through a @SerializedName whose key equals its own name. The class has no methods
 * beyond those a data class generates.
 */
package com.alratec.vigilance.android.data.remote.model.locationdetails

import com.google.gson.annotations.SerializedName

/**
 * Each key is pinned by its annotation, so a Kotlin property can be renamed without changing the
 * JSON it reads, but editing an annotation string changes what Gson reads. Equality, hashCode and
 * copy cover all these properties.
 */
data class LocationDetails (

    @SerializedName("address") val address : String?,
    @SerializedName("client") val client : String?,
    @SerializedName("dateOfBirth") val dateOfBirth : String?,
    @SerializedName("dates") val dates : String?,
    @SerializedName("description") val description : String?,
    @SerializedName("endDate") val endDate : String?,
    @SerializedName("errorMessage") val errorMessage : String?,
    @SerializedName("gender") val gender : String?,
    @SerializedName("isAccepted") val isAccepted : Boolean,
    @SerializedName("isError") val isError : Boolean,
    @SerializedName("isNew") val isNew : Boolean,
    @SerializedName("isVendor") val isVendor : Boolean,
    @SerializedName("latitude") val latitude : Double?,
    @SerializedName("latitudeLongitudes") val latitudeLongitudes : String?,
    @SerializedName("location") val location : String?,
    @SerializedName("locationDescription") val locationDescription : String?,
    @SerializedName("longitude") val longitude : Double?,
    @SerializedName("nationality") val nationality : String?,
    @SerializedName("noOfAgent") val noOfAgent : Int?,
    @SerializedName("office") val office : String?,
    @SerializedName("om") val om : String?,
    @SerializedName("radius") val radius : Double?,
    @SerializedName("region") val region : String?,
    @SerializedName("requestBy") val requestBy : String?,
    @SerializedName("requestDirectorName") val requestDirectorName : String?,
    @SerializedName("requestStatus") val requestStatus : Boolean,
    @SerializedName("serviceTypeName") val serviceTypeName : String?,
    @SerializedName("services") val services : List<String>,
    @SerializedName("startDate") val startDate : String?,
    @SerializedName("subjectName") val subjectName : String?,
    @SerializedName("timeZone") val timeZone : String?,
    @SerializedName("unit") val unit : String?,
    @SerializedName("usrAssignmentDetailId") val usrAssignmentDetailId : Int?,
    @SerializedName("usrCode") val usrCode : String?,
    @SerializedName("usrLocationAddressId") val usrLocationAddressId : Int?
)
