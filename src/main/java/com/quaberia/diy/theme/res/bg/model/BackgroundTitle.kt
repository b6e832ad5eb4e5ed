/*
 * Item holding display text and a key; data-class equality compares both.
 */
package com.quaberia.diy.theme.res.bg.model

import com.bralerix.data.model.Item

data class BackgroundTitle(
    val text: String,
    val key: String,
) : Item
