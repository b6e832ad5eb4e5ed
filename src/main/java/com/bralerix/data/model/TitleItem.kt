/*
 * List entry holding a title string and a dark flag that is false unless given.
 */
package com.bralerix.data.model

class TitleItem(
    val title: String,
    val dark: Boolean = false
) : Item
