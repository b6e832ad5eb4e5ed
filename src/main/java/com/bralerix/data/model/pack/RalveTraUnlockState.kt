/*
 * Records whether entries of a given type are unlocked; the flag can change after construction.
 */
package com.bralerix.data.model.pack

data class RalveTraUnlockState(
    val type: String,
    var isUnlock: Boolean
)
