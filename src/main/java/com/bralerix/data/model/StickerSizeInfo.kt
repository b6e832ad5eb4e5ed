/*
 * Width, height and size that ResStickerItem passes on to sticker-list conversion.
 */
package com.bralerix.data.model

data class StickerSizeInfo(
    val width: Int,
    val height: Int,
    val size: Long,
)
