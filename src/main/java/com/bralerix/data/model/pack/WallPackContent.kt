/*
 * Parcelable pair of wall and lock WallContent values under a key. It is valid when either one is
 * present and live when either one is live. Equality and hash use only the key.
 */
package com.bralerix.data.model.pack

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WallPackContent(
    var key: String? = null,
    var wallContent: WallContent? = null,
    var lockContent: WallContent? = null
) : Parcelable {

    fun isLive(): Boolean {
        return wallContent?.isLive() == true || lockContent?.isLive() == true
    }

    fun isValid(): Boolean {
        return wallContent != null || lockContent != null
    }

    override fun hashCode(): Int {
        // A null key hashes to 0, which matches equals treating two null keys as equal.
        return key?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WallPackContent) return false
        return if (key != other.key) false else true
    }
}
