/*
 * Holds the values the expense category screen is opened with and converts them to and from a
 * Bundle or a SavedStateHandle, using each property's name as its key. Writing always stores every
 * key, and reading falls back to the constructor default for any missing key. Both readers accept
 * null for the string values, but the SavedStateHandle reader throws when a Boolean, Int or Float
 * key is present and holds null.
 */
package com.alratec.vigilance.android.ui.expenses

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Defaults apply when a key is missing: strings are null, flag is false, both ids are 0 and
 * distance is 0.0f.
 */
data class ExpenseCategoryFragmentArgs(
  val expenseType: String? = null,
  val expenseCode: String? = null,
  val currency: String? = null,
  val currencyCode: String? = null,
  val date: String? = null,
  val notes: String? = null,
  val amount: String? = null,
  val flag: Boolean = false,
  val usrAgentExpensesId: Int = 0,
  val usrAssignmentDetailId: Int = 0,
  val distance: Float = 0.0f
) : NavArgs {
  /**
   * Every key is written even when its value is null, so fromBundle on the result finds all eleven
   * keys and rebuilds an equal instance.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("expenseType", this.expenseType)
    result.putString("expenseCode", this.expenseCode)
    result.putString("currency", this.currency)
    result.putString("currencyCode", this.currencyCode)
    result.putString("date", this.date)
    result.putString("notes", this.notes)
    result.putString("amount", this.amount)
    // Key strings here must match those read in fromBundle and fromSavedStateHandle; a renamed key
    // would silently read back as the default.
    result.putBoolean("flag", this.flag)
    result.putInt("usrAgentExpensesId", this.usrAgentExpensesId)
    result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
    result.putFloat("distance", this.distance)
    return result
  }

  /**
   * Mirrors toBundle with the same keys, so fromSavedStateHandle on the result restores the same
   * values.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("expenseType", this.expenseType)
    result.set("expenseCode", this.expenseCode)
    result.set("currency", this.currency)
    result.set("currencyCode", this.currencyCode)
    result.set("date", this.date)
    result.set("notes", this.notes)
    result.set("amount", this.amount)
    result.set("flag", this.flag)
    result.set("usrAgentExpensesId", this.usrAgentExpensesId)
    result.set("usrAssignmentDetailId", this.usrAssignmentDetailId)
    result.set("distance", this.distance)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ExpenseCategoryFragmentArgs {
      // Set before any read so that unparcelling the bundle uses this class's loader.
      bundle.setClassLoader(ExpenseCategoryFragmentArgs::class.java.classLoader)
      // For a string key, a missing key and a key holding null both end as null, so the two cases
      // cannot be told apart afterwards.
      val __expenseType : String?
      if (bundle.containsKey("expenseType")) {
        __expenseType = bundle.getString("expenseType")
      } else {
        __expenseType = null
      }
      val __expenseCode : String?
      if (bundle.containsKey("expenseCode")) {
        __expenseCode = bundle.getString("expenseCode")
      } else {
        __expenseCode = null
      }
      val __currency : String?
      if (bundle.containsKey("currency")) {
        __currency = bundle.getString("currency")
      } else {
        __currency = null
      }
      val __currencyCode : String?
      if (bundle.containsKey("currencyCode")) {
        __currencyCode = bundle.getString("currencyCode")
      } else {
        __currencyCode = null
      }
      val __date : String?
      if (bundle.containsKey("date")) {
        __date = bundle.getString("date")
      } else {
        __date = null
      }
      val __notes : String?
      if (bundle.containsKey("notes")) {
        __notes = bundle.getString("notes")
      } else {
        __notes = null
      }
      val __amount : String?
      if (bundle.containsKey("amount")) {
        __amount = bundle.getString("amount")
      } else {
        __amount = null
      }
      val __flag : Boolean
      if (bundle.containsKey("flag")) {
        // Bundle.getBoolean returns false when the stored value is null or not a Boolean, so such
        // a key reads back as the default rather than failing.
        __flag = bundle.getBoolean("flag")
      } else {
        __flag = false
      }
      val __usrAgentExpensesId : Int
      if (bundle.containsKey("usrAgentExpensesId")) {
        // As with flag, getInt yields 0 for a null or non-Int value under this key.
        __usrAgentExpensesId = bundle.getInt("usrAgentExpensesId")
      } else {
        __usrAgentExpensesId = 0
      }
      val __usrAssignmentDetailId : Int
      if (bundle.containsKey("usrAssignmentDetailId")) {
        __usrAssignmentDetailId = bundle.getInt("usrAssignmentDetailId")
      } else {
        __usrAssignmentDetailId = 0
      }
      val __distance : Float
      if (bundle.containsKey("distance")) {
        __distance = bundle.getFloat("distance")
      } else {
        __distance = 0.0f
      }
      // Arguments are positional in constructor order; the seven String? values could be swapped
      // without a compile error, so their order must match the property list.
      return ExpenseCategoryFragmentArgs(__expenseType, __expenseCode, __currency, __currencyCode,
          __date, __notes, __amount, __flag, __usrAgentExpensesId, __usrAssignmentDetailId,
          __distance)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExpenseCategoryFragmentArgs
        {
      // Follows the same key-by-key pattern as fromBundle, but values are fetched with the
      // handle's generic get, and primitives go through nullable temporaries so that an explicit
      // null can be detected.
      val __expenseType : String?
      if (savedStateHandle.contains("expenseType")) {
        __expenseType = savedStateHandle["expenseType"]
      } else {
        __expenseType = null
      }
      val __expenseCode : String?
      if (savedStateHandle.contains("expenseCode")) {
        __expenseCode = savedStateHandle["expenseCode"]
      } else {
        __expenseCode = null
      }
      val __currency : String?
      if (savedStateHandle.contains("currency")) {
        __currency = savedStateHandle["currency"]
      } else {
        __currency = null
      }
      val __currencyCode : String?
      if (savedStateHandle.contains("currencyCode")) {
        __currencyCode = savedStateHandle["currencyCode"]
      } else {
        __currencyCode = null
      }
      val __date : String?
      if (savedStateHandle.contains("date")) {
        __date = savedStateHandle["date"]
      } else {
        __date = null
      }
      val __notes : String?
      if (savedStateHandle.contains("notes")) {
        __notes = savedStateHandle["notes"]
      } else {
        __notes = null
      }
      val __amount : String?
      if (savedStateHandle.contains("amount")) {
        __amount = savedStateHandle["amount"]
      } else {
        __amount = null
      }
      val __flag : Boolean?
      if (savedStateHandle.contains("flag")) {
        __flag = savedStateHandle["flag"]
        // A stored null is rejected rather than defaulted: a handle with flag set to null throws
        // here, while a handle without the key yields false.
        if (__flag == null) {
          throw IllegalArgumentException("Argument \"flag\" of type boolean does not support null values")
        }
      } else {
        __flag = false
      }
      val __usrAgentExpensesId : Int?
      if (savedStateHandle.contains("usrAgentExpensesId")) {
        __usrAgentExpensesId = savedStateHandle["usrAgentExpensesId"]
        // The ids follow the same rule: a missing key gives 0, and a key holding null throws.
        if (__usrAgentExpensesId == null) {
          throw IllegalArgumentException("Argument \"usrAgentExpensesId\" of type integer does not support null values")
        }
      } else {
        __usrAgentExpensesId = 0
      }
      val __usrAssignmentDetailId : Int?
      if (savedStateHandle.contains("usrAssignmentDetailId")) {
        __usrAssignmentDetailId = savedStateHandle["usrAssignmentDetailId"]
        if (__usrAssignmentDetailId == null) {
          throw IllegalArgumentException("Argument \"usrAssignmentDetailId\" of type integer does not support null values")
        }
      } else {
        __usrAssignmentDetailId = 0
      }
      val __distance : Float?
      if (savedStateHandle.contains("distance")) {
        __distance = savedStateHandle["distance"]
        if (__distance == null) {
          // distance follows the same rule and defaults to 0.0f only when the key is absent.
          throw IllegalArgumentException("Argument \"distance\" of type float does not support null values")
        }
      } else {
        __distance = 0.0f
      }
      // Each primitive temporary is non-null by this point, so the smart cast lets it go straight
      // into the non-null constructor parameters.
      return ExpenseCategoryFragmentArgs(__expenseType, __expenseCode, __currency, __currencyCode,
          __date, __notes, __amount, __flag, __usrAgentExpensesId, __usrAssignmentDetailId,
          __distance)
    }
  }
}
