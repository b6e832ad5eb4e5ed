/*
 * Wraps the product list; EMPTY is a shared config with no products.
 */
package com.kk.subscribe.ui.model

import androidx.annotation.Keep

@Keep
data class SubscribeConfig(
    val subs: List<ProductConfig>
) {
    companion object {
        val EMPTY = SubscribeConfig(emptyList())
    }
}
