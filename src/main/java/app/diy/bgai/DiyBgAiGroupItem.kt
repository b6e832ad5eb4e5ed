/*
 * List item grouping several DiyBgAiItem entries for display.
 */
package app.diy.bgai

import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.bralerix.data.model.Item

data class DiyBgAiGroupItem(val items: List<DiyBgAiItem>) : Item
