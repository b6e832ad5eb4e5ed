package com.bralerix.data.model.pack

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** The keyboard theme of a theme pack, as the pack API gives it. */
@Keep
data class KeyboardContent(
    val title: String? = null,
    val key: String? = null,
    val pkgName: String? = null,
    val img: String? = null,
    val imgGif: String? = null,
    val imgPreview: String? = null,
    val imgPreviewGif: String? = null,
    val androidRawZipUrl: String? = null,
    val pushIcon: String? = null,
    val pushBanner: String? = null,
) : Parcelable {

    /** The picture of the detail page: the animated preview, else the still one, else the icon. */
    fun detailPreviewUrl(): String? = listOf(imgPreviewGif, imgPreview, img).firstOrNull { !it.isNullOrEmpty() }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(title, key, pkgName, img, imgGif, imgPreview, imgPreviewGif, androidRawZipUrl, pushIcon, pushBanner)
            .forEach { parcel.writeString(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KeyboardContent> {
            override fun createFromParcel(parcel: Parcel) = KeyboardContent(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<KeyboardContent?> = arrayOfNulls(size)
        }
    }
}
