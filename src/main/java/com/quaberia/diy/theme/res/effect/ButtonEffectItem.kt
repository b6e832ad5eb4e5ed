package com.quaberia.diy.theme.res.effect

import com.bralerix.data.model.Item
import com.zalrara.kikaguide.moduleBussiness.Lock
import java.io.File

/**
 * A key-press effect of the DIY creator. Type 0 is the "no effect" entry; any other type is an
 * effect the content server serves as a zip, unzipped into a folder named after the item, whose
 * image is drawn over the pressed key.
 */
class ButtonEffectItem : Item {
    var title: String = ""
    var key: String = ""
    var type: Int = 0
    var thumbUrl: String? = null
    var resourceUrl: String = ""
    var lock: Lock? = null
    var animation: String = ""
    var status: Int = 0
    var default: Boolean = false
    var selected: Boolean = false
    var loading: Boolean = false
    var isAuto: Boolean = false
    var pending: Boolean = false
    var isFailed: Boolean = false
    private var file: File? = null

    /** The folder and zip are named after the item; the key is that name. */
    var name: String
        get() = key
        set(value) {
            key = value
        }

    val downloadUrl: String get() = resourceUrl
    val imageUrl: String? get() = thumbUrl
    val previewUrl: String? get() = thumbUrl
    val trackId: String? get() = title

    /** The row is waiting for its download (the adapter's loading mark). */
    var needsUpdate: Boolean
        get() = loading
        set(value) {
            loading = value
        }

    /** The animation the renderer plays over the key. */
    val effectType: Int get() = type

    fun setFile(file: File?) {
        this.file = file
    }

    /** The unzipped folder, or null while it is not there. */
    fun filePath(): String? = file?.takeIf { it.isDirectory }?.absolutePath

    /** The effect image: the first picture file in the unzipped folder. */
    val currentImagePath: String?
        get() = file?.takeIf { it.isDirectory }?.walkTopDown()
            ?.firstOrNull { it.isFile && it.extension.lowercase() in IMAGE_TYPES }?.absolutePath

    companion object {
        private val IMAGE_TYPES = setOf("png", "webp", "jpg", "jpeg")
    }
}
