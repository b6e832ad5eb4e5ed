package com.bralerix.inputmethod.keyboard.ui.model

/**
 * A kaomoji category of the kaomoji panel and of the text-art page: a built-in one (type 1, its
 * kaomoji in the string array that goes with its icon [resId]) or a stored one with its kaomoji in [arr].
 */
data class EmoticonEntity(
    val title: String?,
    val type: Int,
    val resId: Int,
    val arr: List<String> = emptyList(),
) {
    val isResData: Boolean
        get() = type == 1
}
