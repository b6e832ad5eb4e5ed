/*
 * Pairs a saved theme item with a preview flag that defaults to true.
 */
package com.quaberia.diy.theme.res.bg.model

data class BgCurrentSaveResult(
    val item: BackgroundCurrentThemeItem,
    val hasShowPreview: Boolean = true,
)
