/*
 * Bundles optional wallpaper parts: background colour, image, video, box elements and parallax,
 * each null by default.
 */
package com.kk.wallpaper.pack

import android.net.Uri
import androidx.annotation.Keep
import com.kk.parallax3d.model.Parallax
import com.tallatro.jbox2d.BoxElements

@Keep
data class WallpaperContent(
    val bgColor: Int? = null,
    val imageUri: Uri? = null,
    val videoUri: Uri? = null,
    val boxElements: BoxElements? = null,
    val parallax: Parallax? = null
) {
    /**
     * Declared outside the constructor, so copy resets it to false.
     */
    var isLockWallpaper: Boolean = false
}
