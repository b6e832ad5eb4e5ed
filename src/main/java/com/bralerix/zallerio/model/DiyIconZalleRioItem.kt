/*
 * Holds a nullable resource plus a selection flag, which equals ignores.
 */
package com.bralerix.zallerio.model

data class DiyIconZalleRioItem(
    val resource: ZalleRioResouce?
) {
    var isSelect: Boolean = false
}
