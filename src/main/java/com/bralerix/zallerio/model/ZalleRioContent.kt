/*
 * Holds the upper- and lower-case key label arrays and compares them by array content rather than
 * by reference.
 */
package com.bralerix.zallerio.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ZalleRioContent(
    val upperCase: Array<String>?,
    val lowerCase: Array<String>?
) : Parcelable {
    /**
     * Both null match, null against non-null never does, and two arrays match only element by
     * element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZalleRioContent) return false

        if (upperCase != null) {
            if (other.upperCase == null) return false
            if (!upperCase.contentEquals(other.upperCase)) return false
        } else if (other.upperCase != null) return false
        if (lowerCase != null) {
            if (other.lowerCase == null) return false
            if (!lowerCase.contentEquals(other.lowerCase)) return false
        } else if (other.lowerCase != null) return false

        return true
    }

    override fun hashCode(): Int {
        // Content hashes keep equal instances alike; a null array adds 0, so both null gives 0.
        var result = upperCase?.contentHashCode() ?: 0
        result = 31 * result + (lowerCase?.contentHashCode() ?: 0)
        return result
    }
}
