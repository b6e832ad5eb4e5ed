/*
 * List item whose type field selects TYPE_GALLERY (0) or TYPE_CAMERA (1).
 */
package com.quaberia.diy.theme.res.bg.model

import com.bralerix.data.model.Item

data class BackgroundActionItem(
    val type: Int
) : Item {
    companion object {
        const val TYPE_GALLERY = 0
        const val TYPE_CAMERA = 1
    }
}
