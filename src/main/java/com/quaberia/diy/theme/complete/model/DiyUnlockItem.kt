/*
 * Holds one unlockable DIY theme part, keyed by type and image URL, with mutable flags and
 * attachments that track its unlock and loading state.
 */
package com.quaberia.diy.theme.complete.model

import android.net.Uri
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import com.bralerix.data.model.font.FontInfo

data class DiyUnlockItem(val type: Int, val imgUrl: String) {
    var enabledUnlock: Boolean = true
    var hasUnlocked: Boolean = false
    var hasLoading: Boolean = false
    var fontInfo: FontInfo? = null
    var sound: Sound? = null
    var localImageUri: Uri? = null
    var hasCustomBackground: Boolean = false

    /**
     * Equality and hash use only type and imgUrl, so changing the mutable flags never changes an
     * item's identity in sets or maps.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + imgUrl.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiyUnlockItem) return false

        if (type != other.type) return false
        if (imgUrl != other.imgUrl) return false

        return true
    }
}
