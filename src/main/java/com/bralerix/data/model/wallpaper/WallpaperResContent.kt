/*
 * Holds the media sources of one wallpaper and classifies it from them. A parcel round trip
 * rebuilds it field by field.
 */
package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.kk.parallax3d.model.Parallax
import com.garnera.wallpaper.model.UnityImage
import com.tallatro.jbox2d.BoxElements
import com.google.gson.annotations.SerializedName

@Keep
data class WallpaperResContent(
    val imageUrl: String? = null,
    @SerializedName("image_list")
    val imageList: List<String>? = null,
    val videoUrl: String? = null,
    val gravityImage: BoxElements? = null,
    val parallax: Parallax? = null,
    val unityImage: UnityImage? = null,
) : Parcelable {

    fun isAuto(): Boolean {
        // A non-null but empty image_list does not count as auto.
        return !imageList.isNullOrEmpty()
    }

    fun isLive(): Boolean {
        // imageUrl and unityImage alone do not make the content live.
        return videoUrl != null || gravityImage != null || parallax != null
    }

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel exactly. unityImage is written with its own
     * writeToParcel instead of writeParcelable, so a 1/0 presence flag comes before it.
     */
    override fun writeToParcel(out: Parcel, pos: Int) {
        out.writeString(imageUrl)
        out.writeStringList(imageList)
        out.writeString(videoUrl)
        out.writeParcelable(gravityImage, pos)
        out.writeParcelable(parallax, pos)
        unityImage?.let {
            out.writeInt(1)
            it.writeToParcel(out, pos)
        } ?: out.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<WallpaperResContent> {
        override fun createFromParcel(parcel: Parcel): WallpaperResContent {
            return WallpaperResContent(
                imageUrl = parcel.readString(),
                imageList = parcel.createStringArrayList(),
                videoUrl = parcel.readString(),
                gravityImage = parcel.readParcelable(WallpaperResContent::class.java.classLoader),
                parallax = parcel.readParcelable(WallpaperResContent::class.java.classLoader),
                unityImage = if (parcel.readInt() == 0) null else UnityImage.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<WallpaperResContent?> {
            return arrayOfNulls(size)
        }
    }

}
