/*
 * Describes a button style as a list item whose state flags live outside the constructor.
 */
package com.quaberia.diy.theme.res.button.model

import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.Item

data class DiyButtonItem(
    val key: String,
    val thumbUrl: String,
    val downloadUrl: String,
    val lock: Lock,
) : Item {
    var title: String = ""
    var status = STATUS_NORMAL
    var hasLoading = false
    var hasSelect = false
    var isAuto = false
    var buttonInfo : ButtonInfo? = null

    companion object {
        const val STATUS_NORMAL = 0
        const val STATUS_DOWNLOADED = 1
    }

    /**
     * Only the key decides the style: "0" means flat and "1" means normal, and either one counts
     * as old style.
     */
    fun isFlat(): Boolean {
        return "0" == key
    }

    fun isNormal(): Boolean {
        return "1" == key
    }

    fun isOldStyle(): Boolean {
        return isFlat() || isNormal()
    }
}
