/*
 * Extension functions that convert between MotWallpaperItem and the shared Wallpaper model. They
 * also build the Unity scene-loading call from a UnityImage and fill a TrackSpec for analytics.
 * Converting to Wallpaper and back loses the lock, because toWallpaperItem always writes Lock(0).
 */
@file:JvmName("MotWallpaperItemKt")

package com.garnera.wallpaper.model

import app.track.getLockTypeName
import app.util2.StringUtils
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.wallpaper.Author
import com.bralerix.data.model.wallpaper.State
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperResContent
import com.bralerix.plugin.track.TrackSpec

/**
 * Author, Lock and State are reset to empty or zero values. The thumbnail passes thumbUrlGif to
 * StringUtils.defaultIfEmpty, with thumbUrl as the fallback.
 */
fun MotWallpaperItem.toWallpaperItem(): Wallpaper {
    val res = WallpaperResContent(
        "", null, null,
        null, null, unityImage
    )
    val ac = Author.empty()
    val lock = Lock(0)
    val states = State(0)
    return Wallpaper(
        key, title, type, res,
        StringUtils.defaultIfEmpty(thumbUrlGif, thumbUrl),
        ac, lock, states
    )
}

/**
 * Returns null when content.unityImage is null. thumbUrl fills both thumbUrl and thumbUrlGif.
 */
fun Wallpaper.toMotWallpaperItem() = content.unityImage?.let {
    MotWallpaperItem(
        key, title, type, thumbUrl,
        thumbUrl, it, lock
    )
}

/**
 * Builds the Unity call that loads the scene; params are "<scene>;<emojiIndex>".
 */
fun UnityImage.toMotWallpaperInfo(): Mot3DWallpaperInfo {
    val sb = StringBuilder()
    // Any sceneType other than 2 becomes "1". For example, sceneType 2 with emojiIndex 5 gives
    // "2;5", and sceneType 0 with emojiIndex 3 gives "1;3".
    sb.append(if (sceneType == 2) "2" else "1")
    sb.append(";")
    sb.append(emojiIndex)
    return Mot3DWallpaperInfo(
        sceneType, "ChangeManager", "LoadNewSceneAndTexture",
        sb.toString()
    )
}

fun MotWallpaperItem.toMotWallpaperInfo(): Mot3DWallpaperInfo {
    return unityImage.toMotWallpaperInfo()
}

fun MotWallpaperItem?.toTrackSpec(scene: String? = null): TrackSpec {
    val spec = TrackSpec()
    // A null receiver returns a TrackSpec with no fields set.
    this ?: return spec
    spec.type = "asmr_wallpaper"
    spec.title = this.title
    spec.key = this.key
    spec.isTp = "0"
    spec.target = "wallpaper"
    spec.unlockList = this.lock.getLockTypeName()
    // "iap" only when lock.type is 1 and iapPrice is non-empty; every other case is "ad".
    spec.unlockType = if (this.lock.type == 1
        && !this.lock.iapPrice.isNullOrEmpty()) "iap" else "ad"
    // The scene goes under the "cnt" extra only when it is non-null.
    scene?.run {
        spec.putExtra("cnt", this)
    }
    return spec
}
