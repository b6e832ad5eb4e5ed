/*
 * Holds a 3D wallpaper's type, route, scene and resource parameters, and carries them across
 * processes as an Android Parcel. writeToParcel writes the four fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 */
package com.garnera.wallpaper.model

import android.os.Parcel
import android.os.Parcelable

data class Mot3DWallpaperInfo constructor(
    val type: Int,
    val route: String,
    val scene: String,
    val resParams: String
) : Parcelable {
    override fun toString(): String =
        "Mot3DWallpaperInfo(type=$type, route='$route', scene='$scene', resParams='$resParams')"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(route)
        dest.writeString(scene)
        dest.writeString(resParams)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Mot3DWallpaperInfo> {
        override fun createFromParcel(source: Parcel): Mot3DWallpaperInfo {
            // The !! calls throw if the parcel holds a null string at any of the three positions.
            // The non-null constructor types mean writeToParcel never writes one.
            return Mot3DWallpaperInfo(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Mot3DWallpaperInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Mot3DWallpaperInfo> = Creator()
    }
}
