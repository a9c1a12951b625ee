/*
 * Holds the arguments for the create-expense screen as one immutable value and converts them to
 * and from the two forms Navigation stores them in, an Android Bundle and a SavedStateHandle. Each
 * of the thirteen properties is written and read under a key that matches its own name. If a key
 * is renamed in one writer or reader but not in the others, that value quietly falls back to its
 * default. When a key is absent, each reader uses the constructor default: null for strings, 0 for
 * usrAssignmentDetailId, true for isRequired and 0.0F for distance.
 */
package com.alratec.vigilance.android.ui.expenses

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CreateExpenseFragmentArgs(
  val expenseType: String? = null,
  val expenseCode: String? = null,
  val currency: String? = null,
  val currencyCode: String? = null,
  val date: String? = null,
  val notes: String? = null,
  val amount: String? = null,
  val usrAssignmentDetailId: Int = 0,
  val isRequired: Boolean = true,
  val distance: Float = 0F,
  val currencyId: String? = null,
  val currencyName: String? = null,
  val currencyCodeNew: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // All thirteen keys are written, including those whose value is null. On a round trip, a null
    // expenseType is therefore stored as a present key and read back by fromBundle as null, which
    // matches the default.
    val result = Bundle()
    result.putString("expenseType", this.expenseType)
    result.putString("expenseCode", this.expenseCode)
    result.putString("currency", this.currency)
    result.putString("currencyCode", this.currencyCode)
    result.putString("date", this.date)
    result.putString("notes", this.notes)
    result.putString("amount", this.amount)
    // The three primitive properties use the typed putters, so fromBundle must read them with the
    // matching getInt, getBoolean and getFloat.
    result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
    result.putBoolean("isRequired", this.isRequired)
    result.putFloat("distance", this.distance)
    result.putString("currencyId", this.currencyId)
    result.putString("currencyName", this.currencyName)
    result.putString("currencyCodeNew", this.currencyCodeNew)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // This writes the same key set as toBundle, with boxed values for the primitives, so
    // fromSavedStateHandle sees every key as present.
    val result = SavedStateHandle()
    result.set("expenseType", this.expenseType)
    result.set("expenseCode", this.expenseCode)
    result.set("currency", this.currency)
    result.set("currencyCode", this.currencyCode)
    result.set("date", this.date)
    result.set("notes", this.notes)
    result.set("amount", this.amount)
    result.set("usrAssignmentDetailId", this.usrAssignmentDetailId)
    result.set("isRequired", this.isRequired)
    result.set("distance", this.distance)
    result.set("currencyId", this.currencyId)
    result.set("currencyName", this.currencyName)
    result.set("currencyCodeNew", this.currencyCodeNew)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateExpenseFragmentArgs {
      // The class loader is set before any read, so that unparcelling the bundle's contents
      // resolves classes through this class's loader.
      bundle.classLoader = CreateExpenseFragmentArgs::class.java.classLoader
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
      val __usrAssignmentDetailId : Int
      // This branch mirrors the constructor default explicitly instead of relying on what getInt
      // returns for a missing key.
      if (bundle.containsKey("usrAssignmentDetailId")) {
        __usrAssignmentDetailId = bundle.getInt("usrAssignmentDetailId")
      } else {
        __usrAssignmentDetailId = 0
      }
      val __isRequired : Boolean
      // The containsKey check matters here. getBoolean returns false for a missing key, so without
      // this branch an absent isRequired would become false instead of the declared default of
      // true.
      if (bundle.containsKey("isRequired")) {
        __isRequired = bundle.getBoolean("isRequired")
      } else {
        __isRequired = true
      }
      val __distance : Float
      // A missing distance gives 0.0F, while a stored 12.5F comes back unchanged.
      if (bundle.containsKey("distance")) {
        __distance = bundle.getFloat("distance")
      } else {
        __distance = 0.0F
      }
      val __currencyId : String?
      if (bundle.containsKey("currencyId")) {
        __currencyId = bundle.getString("currencyId")
      } else {
        __currencyId = null
      }
      val __currencyName : String?
      if (bundle.containsKey("currencyName")) {
        __currencyName = bundle.getString("currencyName")
      } else {
        __currencyName = null
      }
      val __currencyCodeNew : String?
      if (bundle.containsKey("currencyCodeNew")) {
        __currencyCodeNew = bundle.getString("currencyCodeNew")
      } else {
        __currencyCodeNew = null
      }
      // The arguments are positional and must follow the constructor's declaration order. Several
      // neighbours are String?, so swapping two of them would still compile but would put values
      // into the wrong properties.
      return CreateExpenseFragmentArgs(__expenseType, __expenseCode, __currency, __currencyCode, __date, __notes, __amount, __usrAssignmentDetailId, __isRequired, __distance, __currencyId, __currencyName, __currencyCodeNew)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateExpenseFragmentArgs {
      // For the nullable string properties, a key that is present but holds null simply yields
      // null, the same result as an absent key.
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
      // The primitive properties are read into nullable locals. This lets a key that is present
      // but set to null be detected instead of being unboxed.
      val __usrAssignmentDetailId : Int?
      if (savedStateHandle.contains("usrAssignmentDetailId")) {
        __usrAssignmentDetailId = savedStateHandle["usrAssignmentDetailId"]
        // A present key that holds null is rejected, not replaced by the default. For example, a
        // handle holding "usrAssignmentDetailId" → null throws, while a handle with no such key
        // yields 0.
        if (__usrAssignmentDetailId == null) {
          throw IllegalArgumentException("Argument \"usrAssignmentDetailId\" of type integer does not support null values")
        }
      } else {
        __usrAssignmentDetailId = 0
      }
      val __isRequired : Boolean?
      if (savedStateHandle.contains("isRequired")) {
        __isRequired = savedStateHandle["isRequired"]
        // The same rule applies here: an absent isRequired gives true, while a present null
        // throws.
        if (__isRequired == null) {
          throw IllegalArgumentException("Argument \"isRequired\" of type boolean does not support null values")
        }
      } else {
        __isRequired = true
      }
      val __distance : Float?
      if (savedStateHandle.contains("distance")) {
        __distance = savedStateHandle["distance"]
        // An explicit null for distance throws instead of becoming 0.0F, which keeps a stored null
        // distinct from a missing argument.
        if (__distance == null) {
          throw IllegalArgumentException("Argument \"distance\" of type float does not support null values")
        }
      } else {
        __distance = 0.0F
      }
      val __currencyId : String?
      if (savedStateHandle.contains("currencyId")) {
        __currencyId = savedStateHandle["currencyId"]
      } else {
        __currencyId = null
      }
      val __currencyName : String?
      if (savedStateHandle.contains("currencyName")) {
        __currencyName = savedStateHandle["currencyName"]
      } else {
        __currencyName = null
      }
      val __currencyCodeNew : String?
      if (savedStateHandle.contains("currencyCodeNew")) {
        __currencyCodeNew = savedStateHandle["currencyCodeNew"]
      } else {
        __currencyCodeNew = null
      }
      // After the null checks, the nullable Int?, Boolean? and Float? locals are smart-cast to
      // non-null. That cast is what allows them to be passed to the non-null constructor
      // parameters.
      return CreateExpenseFragmentArgs(__expenseType, __expenseCode, __currency, __currencyCode, __date, __notes, __amount, __usrAssignmentDetailId, __isRequired, __distance, __currencyId, __currencyName, __currencyCodeNew)
    }
  }
}
