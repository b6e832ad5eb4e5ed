/*
 * Pairs a title with a key as one list entry.
 */
package com.quaberia.diy.theme.res.button.model

import com.bralerix.data.model.Item

data class DiyButtonTitle(val title: String, val key: String) : Item
