/*
 * Holds a home category's key and title, with type defaulting to "keyboard".
 */
package com.bralerix.data.model.keyboard

data class HomeCategory(
    val key: String,
    val title: String,
    val type: String = "keyboard"
)
