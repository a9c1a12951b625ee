/*
 * Holds twelve navigation arguments for an expense currency screen and converts them to and from a
 * Bundle and a SavedStateHandle. The two writers store each property under a key spelled like its
 * name, and the two companion readers look up those same keys. When a key is absent, a reader
 * falls back to the same default that the constructor declares. The key strings and the fallback
 * defaults must stay identical across all four methods, or a write-then-read round trip will
 * return different values.
 */
package com.alratec.vigilance.android.ui.expenses

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Every property has a default, so callers may pass any subset. isRequired is the only property
 * whose default is true; the other Boolean, flag, defaults to false.
 */
data class ExpenseCurrencyFragmentArgs(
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
  val isRequired: Boolean = true,
  val distance: Float = 0f
) : NavArgs {
  /**
   * Writes all twelve keys, including String properties that are null. After fromBundle reads such
   * a key back, the result is the same null whether the key was written that way or left out.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("expenseType", this.expenseType)
    result.putString("expenseCode", this.expenseCode)
    result.putString("currency", this.currency)
    result.putString("currencyCode", this.currencyCode)
    result.putString("date", this.date)
    result.putString("notes", this.notes)
    result.putString("amount", this.amount)
    result.putBoolean("flag", this.flag)
    result.putInt("usrAgentExpensesId", this.usrAgentExpensesId)
    result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
    result.putBoolean("isRequired", this.isRequired)
    result.putFloat("distance", this.distance)
    return result
  }

  /**
   * Stores the Boolean, Int and Float values boxed. fromSavedStateHandle reads these back as
   * nullable types and rejects a null under any of their keys.
   */
  fun toSavedStateHandle(): SavedStateHandle {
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
    result.set("isRequired", this.isRequired)
    result.set("distance", this.distance)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExpenseCurrencyFragmentArgs {
      // Sets the class loader before any read, so that unparcelling the bundle's contents uses the
      // app's class loader.
      bundle.classLoader = ExpenseCurrencyFragmentArgs::class.java.classLoader
      // For each String argument, an absent key and a key holding null both produce null.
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
      // A missing "flag" key yields false, which matches the constructor default.
      if (bundle.containsKey("flag")) {
        __flag = bundle.getBoolean("flag")
      } else {
        __flag = false
      }
      val __usrAgentExpensesId : Int
      if (bundle.containsKey("usrAgentExpensesId")) {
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
      val __isRequired : Boolean
      // A missing "isRequired" key yields true, not false. For example, fromBundle(Bundle())
      // produces isRequired == true while flag == false.
      if (bundle.containsKey("isRequired")) {
        __isRequired = bundle.getBoolean("isRequired")
      } else {
        __isRequired = true
      }
      // A missing "distance" key yields 0f, which is the same value used by a freshly constructed
      // instance.
      val __distance : Float
      if (bundle.containsKey("distance")) {
        __distance = bundle.getFloat("distance")
      } else {
        __distance = 0f
      }
      // Arguments are passed by position, so their order must match the constructor's parameter
      // order exactly. Swapping usrAgentExpensesId and usrAssignmentDetailId would still compile,
      // because both are Int.
      return ExpenseCurrencyFragmentArgs(__expenseType, __expenseCode, __currency, __currencyCode,
          __date, __notes, __amount, __flag, __usrAgentExpensesId, __usrAssignmentDetailId,
          __isRequired, __distance)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ExpenseCurrencyFragmentArgs {
      // This mirrors fromBundle but uses contains and the indexed get. The String arguments follow
      // the same rule: absent or null both give null.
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
        if (__flag == null) {
          throw IllegalArgumentException("Argument \"flag\" of type boolean does not support null values")
        }
      } else {
        __flag = false
      }
      val __usrAgentExpensesId : Int?
      if (savedStateHandle.contains("usrAgentExpensesId")) {
        __usrAgentExpensesId = savedStateHandle["usrAgentExpensesId"]
        // Int arguments follow the same rule: a present null throws, while an absent key falls
        // back to 0.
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
      val __isRequired : Boolean?
      if (savedStateHandle.contains("isRequired")) {
        __isRequired = savedStateHandle["isRequired"]
        if (__isRequired == null) {
          throw IllegalArgumentException("Argument \"isRequired\" of type boolean does not support null values")
        }
      } else {
        // The default here must stay true to agree with both fromBundle and the constructor.
        __isRequired = true
      }
      val __distance : Float?
      if (savedStateHandle.contains("distance")) {
        __distance = savedStateHandle["distance"]
        // A Float key holding null throws; an absent key yields 0f.
        if (__distance == null) {
          throw IllegalArgumentException("Argument \"distance\" of type float does not support null values")
        }
      } else {
        __distance = 0f
      }
      // The positional order is the same as in fromBundle and must track the constructor's
      // parameter order.
      return ExpenseCurrencyFragmentArgs(__expenseType, __expenseCode, __currency, __currencyCode,
          __date, __notes, __amount, __flag, __usrAgentExpensesId, __usrAssignmentDetailId,
          __isRequired, __distance)
    }
  }
}
