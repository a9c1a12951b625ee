/*
 * Holds the four navigation arguments of the expenses screen and converts them to and from a
 * Bundle or a SavedStateHandle. Each reader uses the same keys as its writer, so a round trip
 * yields an equal data-class value. Absent keys fall back to the constructor defaults: 0 for the
 * id and null for the currency fields.
 */
package com.alratec.vigilance.android.ui.expenses

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ExpensesFragmentArgs(
    val usrAssignmentDetailId: Int = 0,
    val currencyId: String? = null,
    val currencyName: String? = null,
    val currencyCode: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExpensesFragmentArgs {
            bundle.classLoader = ExpensesFragmentArgs::class.java.classLoader
            // Bundle.getInt returns its default of 0 when the stored value is not an Int. So a
            // present key of the wrong type reads as 0, the same as a missing key.
            val __usrAssignmentDetailId: Int =
                if (bundle.containsKey("usrAssignmentDetailId")) {
                    bundle.getInt("usrAssignmentDetailId")
                } else {
                    0
                }
            // A key stored with a null value and a missing key both end up as null here.
            val __currencyId: String? =
                if (bundle.containsKey("currencyId")) {
                    bundle.getString("currencyId")
                } else {
                    null
                }
            val __currencyName: String? =
                if (bundle.containsKey("currencyName")) {
                    bundle.getString("currencyName")
                } else {
                    null
                }
            val __currencyCode: String? =
                if (bundle.containsKey("currencyCode")) {
                    bundle.getString("currencyCode")
                } else {
                    null
                }
            return ExpensesFragmentArgs(__usrAssignmentDetailId, __currencyId, __currencyName, __currencyCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExpensesFragmentArgs {
            // Unlike fromBundle, a key that is present with a null value throws
            // IllegalArgumentException here. For example, usrAssignmentDetailId = null fails,
            // while a handle without that key yields 0.
            val __usrAssignmentDetailId: Int = if (savedStateHandle.contains("usrAssignmentDetailId")) {
                savedStateHandle.get<Int>("usrAssignmentDetailId")
                    ?: throw IllegalArgumentException("Argument \"usrAssignmentDetailId\" of type integer does not support null values")
            } else {
                0
            }

            val __currencyId: String? = if (savedStateHandle.contains("currencyId")) {
                savedStateHandle["currencyId"]
            } else {
                null
            }

            val __currencyName: String? = if (savedStateHandle.contains("currencyName")) {
                savedStateHandle["currencyName"]
            } else {
                null
            }

            val __currencyCode: String? = if (savedStateHandle.contains("currencyCode")) {
                savedStateHandle["currencyCode"]
            } else {
                null
            }
            return ExpensesFragmentArgs(__usrAssignmentDetailId, __currencyId, __currencyName, __currencyCode)
        }
    }

    /**
     * Every field is written, null currency fields included, so fromBundle finds every key present
     * and reads back the same values.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
        __result.putString("currencyId", this.currencyId)
        __result.putString("currencyName", this.currencyName)
        __result.putString("currencyCode", this.currencyCode)
        return __result
    }

    /**
     * Uses the same keys as toBundle. The stored id is never null, so fromSavedStateHandle does
     * not throw for a handle built here.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("usrAssignmentDetailId", this.usrAssignmentDetailId)
        __result.set("currencyId", this.currencyId)
        __result.set("currencyName", this.currencyName)
        __result.set("currencyCode", this.currencyCode)
        return __result
    }
}
