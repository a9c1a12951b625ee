/*
 * Carries the arguments for the expense update screen and converts them to and from a Bundle and a
 * SavedStateHandle. Only usrAgentExpensesId is required; the other eleven fields fall back to
 * defaults when their key is absent. The writers store every field under a fixed string key, and
 * both readers look up those same keys. Each reader first checks for the required id and throws
 * IllegalArgumentException if it is missing. Renaming a key or changing a default therefore means
 * editing the constructor, both writers and both readers together.
 */
package com.alratec.vigilance.android.ui.expenses

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The constructor defaults (null strings, flag and isSubmitted false, isRequired true, distance
 * 0.0f) are repeated in the else branches of both readers, so an absent key and an omitted
 * constructor argument give the same value.
 */
data class UpdateExpenseFragmentArgs(
    val usrAgentExpensesId: Int,
    val expenseType: String? = null,
    val expenseCode: String? = null,
    val currency: String? = null,
    val currencyCode: String? = null,
    val date: String? = null,
    val notes: String? = null,
    val amount: String? = null,
    val flag: Boolean = false,
    val isSubmitted: Boolean = false,
    val isRequired: Boolean = true,
    val distance: Float = 0.0f
) : NavArgs {
    /**
     * Writes all twelve keys, null strings included, so fromBundle finds every key and rebuilds an
     * equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("usrAgentExpensesId", this.usrAgentExpensesId)
        result.putString("expenseType", this.expenseType)
        result.putString("expenseCode", this.expenseCode)
        result.putString("currency", this.currency)
        result.putString("currencyCode", this.currencyCode)
        result.putString("date", this.date)
        result.putString("notes", this.notes)
        result.putString("amount", this.amount)
        result.putBoolean("flag", this.flag)
        result.putBoolean("isSubmitted", this.isSubmitted)
        result.putBoolean("isRequired", this.isRequired)
        result.putFloat("distance", this.distance)
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can rebuild an equal object from the
     * result.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("usrAgentExpensesId", this.usrAgentExpensesId)
        result.set("expenseType", this.expenseType)
        result.set("expenseCode", this.expenseCode)
        result.set("currency", this.currency)
        result.set("currencyCode", this.currencyCode)
        result.set("date", this.date)
        result.set("notes", this.notes)
        result.set("amount", this.amount)
        result.set("flag", this.flag)
        result.set("isSubmitted", this.isSubmitted)
        result.set("isRequired", this.isRequired)
        result.set("distance", this.distance)
        return result
    }

    companion object {
        /**
         * Builds the arguments from a Bundle, filling optional fields from the bundle or from
         * their defaults. Every read sits inside the check for usrAgentExpensesId, so a bundle
         * without that key skips all reads and reaches the throw.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateExpenseFragmentArgs {
            val usrAgentExpensesId: Int
            val expenseType: String?
            val expenseCode: String?
            val currency: String?
            val currencyCode: String?
            val date: String?
            val notes: String?
            val amount: String?
            val flag: Boolean
            val isSubmitted: Boolean
            val isRequired: Boolean
            val distance: Float
            // Set before any read, so the bundle unparcels its contents with this class's loader.
            bundle.classLoader = UpdateExpenseFragmentArgs::class.java.classLoader
            if (bundle.containsKey("usrAgentExpensesId")) {
                usrAgentExpensesId = bundle.getInt("usrAgentExpensesId")
                // An absent key and a key stored with null both give null here, because getString
                // returns null in both cases.
                expenseType = if (bundle.containsKey("expenseType")) {
                    bundle.getString("expenseType")
                } else {
                    null
                }
                expenseCode = if (bundle.containsKey("expenseCode")) {
                    bundle.getString("expenseCode")
                } else {
                    null
                }
                currency = if (bundle.containsKey("currency")) {
                    bundle.getString("currency")
                } else {
                    null
                }
                currencyCode  = if (bundle.containsKey("currencyCode")) {
                    bundle.getString("currencyCode")
                } else {
                    null
                }
                date = if (bundle.containsKey("date")) {
                    bundle.getString("date")
                } else {
                    null
                }
                notes = if (bundle.containsKey("notes")) {
                    bundle.getString("notes")
                } else {
                    null
                }
                amount = if (bundle.containsKey("amount")) {
                    bundle.getString("amount")
                } else {
                    null
                }
                // For example, a bundle holding only usrAgentExpensesId=7 and isSubmitted=true
                // gives flag=false, isSubmitted=true, isRequired=true and distance=0.0f, with
                // every string null.
                flag = if (bundle.containsKey("flag")) {
                    bundle.getBoolean("flag")
                } else {
                    false
                }
                isSubmitted = if (bundle.containsKey("isSubmitted")) {
                    bundle.getBoolean("isSubmitted")
                } else {
                    false
                }
                // isRequired is the only boolean that defaults to true, matching its constructor
                // default.
                isRequired = if (bundle.containsKey("isRequired")) {
                    bundle.getBoolean("isRequired")
                } else {
                    true
                }
                distance = if (bundle.containsKey("distance")) {
                    bundle.getFloat("distance")
                } else {
                    0.0f
                }
                return UpdateExpenseFragmentArgs(usrAgentExpensesId, expenseType, expenseCode,
                    currency, currencyCode, date, notes, amount, flag, isSubmitted, isRequired,
                    distance)
            }
            // Reached only when the required id key is absent; optional keys never cause this
            // throw.
            throw IllegalArgumentException("Required argument \"usrAgentExpensesId\" is missing" +
                " and does not have an android:defaultValue")
        }

        /**
         * Unlike fromBundle, this reads nullable values and rejects a key that is present but
         * holds null, for the integer, boolean and float fields only.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UpdateExpenseFragmentArgs {
            val usrAgentExpensesId : Int?
            val expenseType: String?
            val expenseCode: String?
            val currency: String?
            val currencyCode: String?
            val date: String?
            val notes: String?
            val amount: String?
            val flag: Boolean?
            val isSubmitted: Boolean?
            val isRequired: Boolean?
            val distance: Float?
            if (savedStateHandle.contains("usrAgentExpensesId")) {
                // A present key with a null value is rejected below. After that check the compiler
                // treats the value as a non-null Int for the constructor call.
                usrAgentExpensesId = savedStateHandle["usrAgentExpensesId"]
                if (usrAgentExpensesId == null) {
                    throw IllegalArgumentException("Argument \"usrAgentExpensesId\" of type " +
                        "integer does not support null values")
                }
                // The string fields accept a stored null and pass it through unchanged.
                expenseType = if (savedStateHandle.contains("expenseType")) {
                    savedStateHandle["expenseType"]
                } else {
                    null
                }
                expenseCode = if (savedStateHandle.contains("expenseCode")) {
                    savedStateHandle["expenseCode"]
                } else {
                    null
                }
                currency = if (savedStateHandle.contains("currency")) {
                    savedStateHandle["currency"]
                } else {
                    null
                }
                currencyCode = if (savedStateHandle.contains("currencyCode")) {
                    savedStateHandle["currencyCode"]
                } else {
                    null
                }
                date = if (savedStateHandle.contains("date")) {
                    savedStateHandle["date"]
                } else {
                    null
                }
                notes = if (savedStateHandle.contains("notes")) {
                    savedStateHandle["notes"]
                } else {
                    null
                }
                amount = if (savedStateHandle.contains("amount")) {
                    savedStateHandle["amount"]
                } else {
                    null
                }
                flag = if (savedStateHandle.contains("flag")) {
                    savedStateHandle["flag"]
                } else {
                    false
                }
                // This can fail only when the key exists with a null value, because the default
                // branch always yields false.
                if (flag == null) {
                    throw IllegalArgumentException("Argument \"flag\" of type boolean does not support null values")
                }
                isSubmitted = if (savedStateHandle.contains("isSubmitted")) {
                    savedStateHandle["isSubmitted"]
                } else {
                    false
                }
                if (isSubmitted == null) {
                    throw IllegalArgumentException("Argument \"isSubmitted\" of type boolean does not support null values")
                }
                isRequired = if (savedStateHandle.contains("isRequired")) {
                    savedStateHandle["isRequired"]
                } else {
                    true
                }
                // Same rule as flag; the default branch yields true, so only a stored null is
                // rejected.
                if (isRequired == null) {
                    throw IllegalArgumentException("Argument \"isRequired\" of type boolean does not support null values")
                }
                distance = if (savedStateHandle.contains("distance")) {
                    savedStateHandle["distance"]
                } else {
                    0.0f
                }
                if (distance == null) {
                    throw IllegalArgumentException("Argument \"distance\" of type float does not support null values")
                }
                // Each non-string local has been null-checked above, so it can be passed to the
                // non-null constructor parameters.
                return UpdateExpenseFragmentArgs(usrAgentExpensesId, expenseType, expenseCode,
                    currency, currencyCode, date, notes, amount, flag, isSubmitted, isRequired,
                    distance)
            }
            throw IllegalArgumentException("Required argument \"usrAgentExpensesId\" is missing" +
                " and does not have an android:defaultValue")
        }
    }
}
