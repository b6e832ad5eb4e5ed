/*
 * List Item that carries only a URL string.
 */
package com.garnera.wallpaper.model

import com.bralerix.data.model.Item

data class RalveTraGuideItem(
    val url: String
) : Item
