/*
 * Maps a key and url pair to a Sticker2 whose icon, image URL and preview URL all reuse the same
 * url. The sized overload also copies size, width and height from StickerSizeInfo.
 */
package com.bralerix.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.model.Sticker2
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResStickerElement(
        val key: String?,
        val url: String?
) : Parcelable {

    fun toSticker(): Sticker2 {
        val sticker = Sticker2()
        sticker.key = key
        sticker.icon = url

        val stickerImage = Sticker2.Image()
        stickerImage.url = url
        stickerImage.preview = url
        // preview and image refer to one shared Image object, so a change through either shows in
        // both.
        sticker.preview = stickerImage
        sticker.image = stickerImage
        return sticker
    }

    fun toSticker(sizeInfo: StickerSizeInfo): Sticker2 {
        val sticker = Sticker2()
        sticker.key = key
        sticker.icon = url

        val stickerImage = Sticker2.Image()
        stickerImage.url = url
        stickerImage.preview = url
        stickerImage.size = sizeInfo.size
        stickerImage.width = sizeInfo.width
        stickerImage.height = sizeInfo.height
        sticker.preview = stickerImage
        sticker.image = stickerImage
        return sticker
    }

}
