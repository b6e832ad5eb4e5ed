package com.bralerix.ui.themes.detail.model

/** The locally kept extra of a catalog theme (its "hot" number), stored as JSON by its key. */
data class KeyboardThemeExtra(
    val key: String,
    val name: String,
    val hot: Int,
    val extra: String,
)
