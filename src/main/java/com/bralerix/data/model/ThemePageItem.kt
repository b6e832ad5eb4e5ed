/*
 * Adapts a PageItem to the Item type by wrapping it.
 */
package com.bralerix.data.model

import com.bralerix.data.model.dataset.PageItem

data class ThemePageItem(val pageItem: PageItem) : Item
