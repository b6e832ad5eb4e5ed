/*
 * Carries the download and preview details of one theme resource and flattens them into an Android
 * Parcel. writeToParcel writes the eight fields in a fixed order, and CREATOR rebuilds an instance
 * by reading them back in that same order, so both lists must change together.
 */
package com.bralerix.data.model.dataset

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 主题（皮肤）资源描述对象
 */
@Keep
data class ResourceThemeContent(
    val img: String?,
    val imgPreviewGif: String?,
    val pushIcon: String?,
    val pushBanner: String?,
    // 主题大小
    val noadZipSize: Long,
    val imgPreview: String?,
    // theme package
    val androidRawZipUrl: String?,
    val imgGif: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable strings go through writeString, which also records null, so these fields need no
     * presence flag. The nested objects in ResourceThemeItem do need one.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(img)
            writeString(imgPreviewGif)
            writeString(pushIcon)
            writeString(pushBanner)
            writeLong(noadZipSize)
            writeString(imgPreview)
            writeString(androidRawZipUrl)
            writeString(imgGif)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceThemeContent> =
            object : Parcelable.Creator<ResourceThemeContent> {
                override fun createFromParcel(parcel: Parcel): ResourceThemeContent {
                    return with(parcel) {
                        ResourceThemeContent(
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readLong(),
                            readString(),
                            readString(),
                            readString(),
                        )
                    }
                }

                override fun newArray(size: Int): Array<ResourceThemeContent?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
