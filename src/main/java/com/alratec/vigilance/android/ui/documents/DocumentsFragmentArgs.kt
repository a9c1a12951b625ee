/*
 * Typed navigation arguments for the documents screen: a required screenName and an optional
 * usrCode, convertible to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle apply the same presence and null rules, so both round trips only work while
 * the key strings match on the writing and reading sides.
 */
package com.alratec.vigilance.android.ui.documents

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DocumentsFragmentArgs(
  val screenName: String,
  val usrCode: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("usrCode", this.usrCode)
    result.putString("screenName", this.screenName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("usrCode", this.usrCode)
    result.set("screenName", this.screenName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DocumentsFragmentArgs {
      // Sets the class loader before reading so the bundle unparcels with the app's classes.
      bundle.classLoader = DocumentsFragmentArgs::class.java.classLoader
      // An absent usrCode key and a stored null both yield null, matching the constructor default.
      val __usrCode : String?
      if (bundle.containsKey("usrCode")) {
        __usrCode = bundle.getString("usrCode")
      } else {
        __usrCode = null
      }
      // screenName must be present and non-null; either failure throws IllegalArgumentException
      // instead of defaulting.
      val __screenName : String?
      if (bundle.containsKey("screenName")) {
        __screenName = bundle.getString("screenName")
        if (__screenName == null) {
          throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue")
      }
      return DocumentsFragmentArgs(__screenName, __usrCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocumentsFragmentArgs {
      val __usrCode : String?
      if (savedStateHandle.contains("usrCode")) {
        __usrCode = savedStateHandle["usrCode"]
      } else {
        __usrCode = null
      }
      val __screenName : String?
      if (savedStateHandle.contains("screenName")) {
        __screenName = savedStateHandle["screenName"]
        if (__screenName == null) {
          throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue")
      }
      return DocumentsFragmentArgs(__screenName, __usrCode)
    }
  }
}
