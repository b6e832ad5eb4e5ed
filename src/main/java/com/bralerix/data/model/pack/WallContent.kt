/*
 * Parcelable wallpaper content whose identity is its key alone, so equality and hash ignore title,
 * URLs and live data. It counts as live when it has video, gravity or parallax data.
 */
package com.bralerix.data.model.pack

import android.os.Parcelable

import androidx.annotation.Keep

import com.kk.parallax3d.model.Parallax
import com.bralerix.data.model.Item
import com.tallatro.jbox2d.BoxElements

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WallContent(
    val key: String?,
    val title: String?,
    val imageUrl: String?,
    val videoUrl: String? = null,
    val gravityImage: BoxElements? = null,
    val parallax: Parallax? = null
) : Item, Parcelable {

    /**
     * Declared in the body, so Parcelize does not write it and copy() does not carry it over.
     */
    var isLockWallpaper: Boolean = false

    fun isLive(): Boolean {
        return videoUrl != null || gravityImage != null || parallax != null
    }

    /**
     * A null key hashes to 0, so two contents with null keys are equal and hash alike.
     */
    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WallContent) return false
        return if (key != other.key) false else true
    }

    override fun toString(): String =
        "WallContent(key=$key, title=$title, imageUrl=$imageUrl, videoUrl=$videoUrl, gravityImage=$gravityImage, parallax=$parallax)"
}
