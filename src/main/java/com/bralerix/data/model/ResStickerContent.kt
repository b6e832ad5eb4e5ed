/*
 * Turns a nullable list of sticker elements into Sticker2 objects, one per element and in the same
 * order. One overload sets no size data; the other stamps every sticker's image with the same
 * StickerSizeInfo.
 */
package com.bralerix.data.model

import androidx.annotation.Keep
import android.os.Parcelable
import com.bralerix.model.Sticker2
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResStickerContent(
        val stickerConfigs: List<ResStickerElement>?) : Parcelable {

    fun toStickerList():List<Sticker2> {
        val stickerList = mutableListOf<Sticker2>()
        // A null stickerConfigs gives an empty list rather than failing.
        stickerConfigs?.forEach {
            stickerList.add(it.toSticker())
        }
        return stickerList
    }

    fun toStickerList(sizeInfo: StickerSizeInfo): List<Sticker2> {
        val stickerList = mutableListOf<Sticker2>()
        stickerConfigs?.forEach {
            stickerList.add(it.toSticker(sizeInfo))
        }
        return stickerList
    }

}
