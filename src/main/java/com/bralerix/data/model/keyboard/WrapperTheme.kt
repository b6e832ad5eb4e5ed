/*
 * Pairs an optional Theme with an optional Lock in one immutable value.
 */
package com.bralerix.data.model.keyboard

import com.zalrara.kikaguide.moduleBussiness.Lock
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme

data class WrapperTheme(
    val theme: Theme?,
    val lock: Lock?
)
