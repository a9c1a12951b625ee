/*
 * Carries the arguments for the expense viewing screen: a required usrAgentExpensesId and an
 * optional isSubmitted that defaults to false. The two writers store both fields under fixed keys,
 * and the two readers rebuild the object from the same keys. Both readers throw
 * IllegalArgumentException when the id is missing.
 */
package com.alratec.vigilance.android.ui.expenses

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ViewExpenseFragmentArgs(
  val usrAgentExpensesId: Int,
  val isSubmitted: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("usrAgentExpensesId", this.usrAgentExpensesId)
    result.putBoolean("isSubmitted", this.isSubmitted)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("usrAgentExpensesId", this.usrAgentExpensesId)
    result.set("isSubmitted", this.isSubmitted)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ViewExpenseFragmentArgs {
      val __usrAgentExpensesId: Int
      val __isSubmitted: Boolean
      // Set before any read, so the bundle unparcels its contents with this class's loader.
      bundle.classLoader = ViewExpenseFragmentArgs::class.java.classLoader
      // The id has no default, so a bundle without it cannot produce arguments.
      if (bundle.containsKey("usrAgentExpensesId")) {
        __usrAgentExpensesId = bundle.getInt("usrAgentExpensesId")
      } else {
        throw IllegalArgumentException("Required argument \"usrAgentExpensesId\" is missing and does not have an android:defaultValue")
      }
      if (bundle.containsKey("isSubmitted")) {
        __isSubmitted = bundle.getBoolean("isSubmitted")
      } else {
        // Matches the constructor default, so a bundle without isSubmitted is read as not
        // submitted.
        __isSubmitted = false
      }
      return ViewExpenseFragmentArgs(__usrAgentExpensesId, __isSubmitted)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ViewExpenseFragmentArgs {
      val __usrAgentExpensesId : Int?
      val __isSubmitted : Boolean?
      if (savedStateHandle.contains("usrAgentExpensesId")) {
        __usrAgentExpensesId = savedStateHandle["usrAgentExpensesId"]
        // A key present with a null value is rejected as well, since Int cannot hold null.
        if (__usrAgentExpensesId == null) {
          throw IllegalArgumentException("Argument \"usrAgentExpensesId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"usrAgentExpensesId\" is missing and does not have an android:defaultValue")
      }
      if (savedStateHandle.contains("isSubmitted")) {
        __isSubmitted = savedStateHandle["isSubmitted"]
        // Only a stored null fails here; an absent key takes the false default below.
        if (__isSubmitted == null) {
          throw IllegalArgumentException("Argument \"isSubmitted\" of type boolean does not support null values")
        }
      } else {
        __isSubmitted = false
      }
      return ViewExpenseFragmentArgs(__usrAgentExpensesId, __isSubmitted)
    }
  }
}
