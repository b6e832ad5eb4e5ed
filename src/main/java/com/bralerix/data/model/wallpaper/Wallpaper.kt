package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.Item
import com.bralerix.selledor.data.SelleDorChildItem

/**
 * A wallpaper of any kind. type: 0 static, 1 live (video), 2 4D (parallax), 3 gravity, 7 auto-change,
 * 16 3D ("mot"). state holds the local unlock state; packInfo is set for wallpapers of a theme pack.
 */
@Keep
data class Wallpaper(
    val key: String,
    val title: String,
    val type: Int,
    val content: WallpaperResContent,
    val thumbUrl: String,
    val author: Author = Author.empty(),
    val lock: Lock = Lock.DEFAULT,
    val state: State = State(0),
) : Parcelable, Item {

    var packInfo: PackInfo? = null

    val isInternalWallpaper: Boolean
        get() = key == INTERNAL_WALLPAPER_KEY

    val isPack: Boolean
        get() = packInfo != null

    /** The group of the wallpaper management page: static, 3D, live, 4D, gravity, auto. */
    val groupIndex: Int
        get() = when {
            type == 7 || content.isAuto() -> 5
            type == 16 -> 1
            type == 1 -> 2
            type == 2 -> 3
            type == 3 -> 4
            else -> 0
        }

    /** The resource type reported with the wallpaper's events ("rs_type"). */
    val reportResType: String
        get() = when (groupIndex) {
            1 -> "asmr"
            2 -> "live"
            3 -> "4d"
            4 -> "gravity"
            5 -> "auto"
            else -> "static"
        }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(title)
        out.writeInt(type)
        content.writeToParcel(out, flags)
        out.writeString(thumbUrl)
        author.writeToParcel(out, flags)
        lock.writeToParcel(out, flags)
        state.writeToParcel(out, flags)
        out.writeString(packInfo?.key)
        out.writeInt(if (packInfo?.isLockWallpaper == true) 1 else 0)
    }

    companion object {
        const val INTERNAL_WALLPAPER_KEY = "internal_wallpaper"

        /** The wallpaper that ships with the app (its image is a local resource). */
        @JvmStatic
        fun internalWallpaper() = Wallpaper(
            INTERNAL_WALLPAPER_KEY, "", 0, WallpaperResContent(), "", Author.empty(), Lock.DEFAULT, State(1)
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<Wallpaper> {
            override fun createFromParcel(parcel: Parcel): Wallpaper {
                val wallpaper = Wallpaper(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readInt(),
                    WallpaperResContent.createFromParcel(parcel),
                    parcel.readString() ?: "",
                    Author.CREATOR.createFromParcel(parcel),
                    Lock.CREATOR.createFromParcel(parcel),
                    State.CREATOR.createFromParcel(parcel)
                )
                val packKey = parcel.readString()
                val isLock = parcel.readInt() == 1
                if (packKey != null) wallpaper.packInfo = PackInfo(packKey, isLock)
                return wallpaper
            }

            override fun newArray(size: Int): Array<Wallpaper?> = arrayOfNulls(size)
        }
    }
}

/** A wallpaper on the management page; hasDelete shows its delete mark. */
data class WallpaperManagerItem(val wallpaper: Wallpaper, var hasDelete: Boolean = false)

/** Marks a wallpaper that belongs to a theme pack: the pack key, and whether it is the lock-screen image. */
@Keep
data class PackInfo(val key: String, val isLockWallpaper: Boolean)

/** unlockedType is 1 once the user has unlocked the item, 0 while it is still locked. */
@Keep
data class State(var unlockedType: Int = 0) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(unlockedType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel) = State(parcel.readInt())
            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }
}

/** Copies the other state into this one. */
fun State.set(other: State) {
    unlockedType = other.unlockedType
}

@Keep
data class Author(val name: String = "") : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmStatic
        fun empty() = Author()

        @JvmField
        val CREATOR = object : Parcelable.Creator<Author> {
            override fun createFromParcel(parcel: Parcel) = Author(parcel.readString() ?: "")
            override fun newArray(size: Int): Array<Author?> = arrayOfNulls(size)
        }
    }
}

private fun isLocked(lock: Lock, state: State) = lock.type != Lock.LOCK_NONE && state.unlockedType == 0

/** Locked until unlocked: a free wallpaper is never locked. */
fun Wallpaper.isLocked(): Boolean = isLocked(lock, state)

fun Wallpaper.isFree(): Boolean = lock.type == Lock.LOCK_NONE

fun SelleDorChildItem.isLocked(): Boolean = isLocked(lock, state)

@Keep
data class WallpaperCategory(val key: String, val title: String, val type: String = "")

@Keep
data class WallpaperSection(val title: String?, val key: String?, val items: List<Wallpaper>)

@Keep
data class WallpaperData(val title: String?, val sections: List<WallpaperSection>, val offset: Int)

/** The locally saved wallpapers (stored as JSON). */
@Keep
class History(wallpapers: List<Wallpaper>) {
    val wallpapers: MutableList<Wallpaper> = ArrayList(wallpapers)
}
