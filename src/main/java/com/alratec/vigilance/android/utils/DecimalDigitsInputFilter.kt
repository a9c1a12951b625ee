/*
 * InputFilter that judges the whole text an edit would produce. It rebuilds that text, accepts the
 * edit by returning null, and otherwise returns the replaced span of dest so the field stays
 * unchanged. Only the first point and the characters after it are examined.
 */
package com.alratec.vigilance.android.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Rejects an edit that would leave more than digitsAfterDecimal characters after the decimal
 * point, or a second point. Text without a point is not limited here.
 */
class DecimalDigitsInputFilter(private val digitsAfterDecimal: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // The capacity is the final length: the old length, minus the replaced range, plus the
        // inserted range.
        val result = StringBuilder(dest.length - (dend - dstart) + (end - start))
            .append(dest, 0, dstart)
            .append(source, start, end)
            .append(dest, dend, dest.length)
        val point = result.indexOf(".")
        if (point < 0) return null
        // With digitsAfterDecimal 2, typing 5 into "12.34" gives "12.345": the point is at 2 and
        // the length is 6, so 6 − 2 − 1 = 3 digits, and the edit is rejected.
        val valid = result.indexOf(".", point + 1) < 0 &&
            result.length - point - 1 <= digitsAfterDecimal
        // A rejected edit keeps whatever text it would have replaced.
        return if (valid) null else dest.subSequence(dstart, dend)
    }
}
