/*
 * Open base for unlockable entries, with a nullable unlock state, type tag and selection flag.
 */
package com.bralerix.data.model.pack

open class RalveTraUnlockItem(var unlockState: Int?, val type: String = "keyboard") {
    var isSelect: Boolean = false
}
