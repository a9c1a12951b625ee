/*
 * Strips emoji from text entering an EditText. The single InputFilter walks the inserted range one
 * code point at a time, deletes matches from a copy, and returns that copy only if something was
 * removed. [filter] and [getFilter] hand out arrays holding the same filter instance, which keeps
 * no state between calls.
 */
package com.alratec.vigilance.android.utils

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Input filters that drop emoji from typed or pasted text and keep everything else. Read either
 * as the shared array [filter] or as a new array from [getFilter].
 */
object EmojiFilter {

    private val emojiFilter = InputFilter { source, start, end, _, _, _ ->
        removeEmoji(source, start, end)
    }

    @JvmField
    val filter: Array<InputFilter> = arrayOf(emojiFilter)

    /**
     * Returns a new array on every call, so a caller may change it without affecting others.
     */
    fun getFilter(): Array<InputFilter> = arrayOf(emojiFilter)

    /** Returns null when source[start, end) has no emoji, as InputFilter expects for "accept". */
    private fun removeEmoji(source: CharSequence, start: Int, end: Int): CharSequence? {
        var index = start
        var found = false
        val kept = SpannableStringBuilder(source, start, end)
        // Counts chars already deleted from kept; subtracting it maps source indices onto the
        // shrinking copy.
        var offset = 0
        while (index < end) {
            val codePoint = Character.codePointAt(source, index)
            // codePointAt may pair a high surrogate at end − 1 with a char beyond end, so the step
            // is clamped to stay inside the range.
            val length = minOf(Character.charCount(codePoint), end - index)
            if (isEmoji(codePoint)) {
                kept.delete(index - start - offset, index - start - offset + length)
                offset += length
                found = true
            }
            index += length
        }
        if (!found) return null
        // A Spanned source gets the builder back so its spans survive; any other source gets a
        // plain String.
        return if (source is Spanned) kept else kept.toString()
    }

    private fun isEmoji(codePoint: Int): Boolean = when (codePoint) {
        in 0x1F000..0x1FAFF -> true
        in 0x2600..0x27BF -> true
        in 0xE0020..0xE007F -> true
        in 0xFE00..0xFE0F -> true
        0x200D, 0x20E3, 0x231A, 0x231B, 0x2328, 0x23CF, 0x2B50, 0x2B55,
        0x2B05, 0x2B06, 0x2B07, 0x2B1B, 0x2B1C, 0x3030, 0x303D, 0x3297, 0x3299 -> true
        in 0x23E9..0x23F3, in 0x23F8..0x23FA -> true
        else -> Character.getType(codePoint) == Character.SURROGATE.toInt()
    }
}
