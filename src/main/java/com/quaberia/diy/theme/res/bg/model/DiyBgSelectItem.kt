/*
 * Holds one selectable background: an optional uri, a download url and a lock. The flags below are
 * outside equality.
 */
package com.quaberia.diy.theme.res.bg.model

import android.net.Uri
import com.zalrara.kikaguide.moduleBussiness.Lock

data class DiyBgSelectItem(
    val uri: Uri?,
    val downloadUrl: String,
    val lock: Lock,
    val hasPreview: Boolean
) {
    var isCurrentTheme = false
    var isAiTheme = false
    var hasCustomBackground = false
}
