/*
 * Wraps one untyped item with its view type, layout and span count.
 */
package com.bralerix.mix.data

import androidx.annotation.Keep

@Keep
data class MixResourceWrapperItem(
    val viewType: Int,
    val layout: Int,
    val spanCount: Int,
    val item: Any
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore sectionTitle and sectionKey.
     */
    var sectionTitle: String? = null
    var sectionKey: String = ""
}
