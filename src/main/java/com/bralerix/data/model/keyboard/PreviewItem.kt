/*
 * An Item that carries only a package name and no other data.
 */
package com.bralerix.data.model.keyboard

import com.bralerix.data.model.Item

data class PreviewItem(
    val packageName: String,
) : Item
