/*
 * Stores app data in one private `SharedPreferences` file, and `init` has to run before any other
 * call. Simple values are written one key at a time, while the stored config, user profile and
 * user list are kept as JSON strings and turned back into objects with Gson on each read. Missing
 * keys fall back to null, false or 0 depending on the getter.
 */
package com.alratec.vigilance.android.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alratec.vigilance.android.data.remote.model.ConfigData
import com.alratec.vigilance.android.data.remote.model.UserProfileModel
import com.alratec.vigilance.android.ui.login.B2CUser

object AppPreference {
    private lateinit var appPreference: SharedPreferences

    private val gson = Gson()
    /**
     * `appPreference` is `lateinit`, so calling any other method before this one throws
     * `UninitializedPropertyAccessException`.
     */
    fun init(context: Context) {
        appPreference = context.getSharedPreferences(AppConstants.APP_SHARED_PREFERENCE, Context.MODE_PRIVATE)
    }

    // Write the value to the shared preference file
    fun writeToSharedPreferences(key: String, value: Any?) {
        // Each call opens its own editor and applies a single key. `apply` updates the in-memory
        // values at once and writes to disk in the background. A null, Long or Float value reaches
        // the else branch and throws before anything is written.
        with(appPreference.edit()) {
            when (value) {
                is Int -> putInt(key, value)
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                else -> throw IllegalArgumentException("Shared preference only accept Primitive data types")
            }.apply()
        }
    }

    /**
     * Finds the first API whose name matches, then the first endpoint in it whose name matches. If
     * the config is missing, Gson returns null for the config and the assignment throws. If either
     * name has no match, `!!` throws `NullPointerException`.
     */
    fun getEndPointDetail(apiName: String, endPointName: String): String {

        val jsonString = getStringValue(AppConstants.AppDataKeyEnum.CONFIGDATA.toString())
        val data: ConfigData = Gson().fromJson(jsonString, ConfigData::class.java)
        val apiEndPoint = data.apiEndpoints.find { it.apiName == apiName }?.endpoints
        val endPoint = apiEndPoint?.find { it.endPointName == endPointName }?.endPointUrl!!
        return endPoint
    }
    fun getUserProfileData(): UserProfileModel? {
        // A stored string that is not valid JSON makes Gson throw here rather than return null.
        if (getStringValue(AppConstants.AppDataKeyEnum.USERPROFILEDATA.toString()) != null) {
            val jsonString = getStringValue(AppConstants.AppDataKeyEnum.USERPROFILEDATA.toString())
            val data: UserProfileModel? = Gson().fromJson(jsonString, UserProfileModel::class.java)
            return data
        } else {
            return null
        }
    }

    /**
     * This returns false when the key is missing; if the key holds a non-Boolean value,
     * `SharedPreferences` throws `ClassCastException`.
     */
    fun getBooleanValue(key:String):Boolean{
        return appPreference.getBoolean(key, false)
    }

    // Return string value for the given key
    fun getStringValue(key: String): String? {
        return appPreference.getString(key, null)
    }

    // Return integer value for the given key
    fun getIntValue(key: String): Int {
        // A missing key gives 0, which looks the same as a stored 0.
        return appPreference.getInt(key, 0)
    }

    // Clear all the data from the shared preference file
    fun clearData() {
        // This removes every key in the file, including saved user lists and config.
        appPreference.edit().clear().apply()
    }

    fun saveUserListToPreferences(key: String, userList: List<B2CUser>) {
        // The whole list becomes one JSON string, so it is written through the String branch of
        // `writeToSharedPreferences`.
        val userListJson = gson.toJson(userList)
        this.writeToSharedPreferences(key,userListJson)
    }

    fun getUserListFromPreferences(key: String): List<B2CUser>? {
        val userListJson = appPreference.getString(key, null)
        return userListJson?.let {
            // The `TypeToken` keeps the element type that erasure would drop, so Gson builds
            // `B2CUser` objects; a missing key returns null.
            val type = object : TypeToken<List<B2CUser>>() {}.type
            gson.fromJson(it, type)
        }
    }
}
