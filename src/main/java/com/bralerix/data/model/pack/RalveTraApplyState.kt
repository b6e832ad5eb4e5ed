/*
 * Pairs a type string with a mutable applied flag, false by default.
 */
package com.bralerix.data.model.pack

data class RalveTraApplyState(val type: String, var isApplied: Boolean = false)
