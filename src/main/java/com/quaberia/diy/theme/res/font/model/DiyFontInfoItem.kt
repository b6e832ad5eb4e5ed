/*
 * Pairs a font's info with its lock and adds mutable flags for auto, selected and loading state.
 */
package com.quaberia.diy.theme.res.font.model

import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.Item
import com.bralerix.data.model.font.FontInfo

data class DiyFontInfoItem(
    val info: FontInfo,
    val lock: Lock
) : Item {
    var isAuto = false
    var isSelect = false
    var isLoading = false
}
