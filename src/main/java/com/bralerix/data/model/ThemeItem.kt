/*
 * Wraps a Theme as an Item with a mutable selection flag.
 */
package com.bralerix.data.model

import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme

data class ThemeItem(val theme: Theme) : Item {
    var isSelect = false
}
