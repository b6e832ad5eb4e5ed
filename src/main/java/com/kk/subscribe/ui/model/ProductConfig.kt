/*
 * Describes one subscription product; isActive holds only when active equals 1.
 */
package com.kk.subscribe.ui.model

import androidx.annotation.Keep
import com.bralerix.data.model.Item

@Keep
data class ProductConfig(
    val period: Int,
    val sku: String,
    val price: String,
    val active: Int
) : Item {
    companion object {
        const val ACTIVE = 1
    }

    val isActive: Boolean
        get() = active == ACTIVE

    /**
     * Body fields, left out of equals, hashCode and copy.
     */
    var isSelect: Boolean = false
    var periodDays: Int = -1
}
