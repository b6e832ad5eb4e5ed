/*
 * Result pairing a saved AI background item with a preview-shown flag.
 */
package app.diy.bgai

import com.quaberia.diy.theme.ai.data.DiyBgAiItem

data class BgAiSaveResult(val item: DiyBgAiItem, val hasShowPreview: Boolean)
