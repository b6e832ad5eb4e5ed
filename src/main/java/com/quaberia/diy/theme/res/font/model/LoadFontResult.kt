/*
 * Pairs a loaded font item with a flag telling whether loading it succeeded.
 */
package com.quaberia.diy.theme.res.font.model

import app.font.FontItem

data class LoadFontResult(val font: FontItem, val hasSuccess: Boolean)
