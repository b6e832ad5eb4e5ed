/*
 * Builds two-state color lists from named theme colors, taking both colors from the shared
 * ColorDecoder.
 */
package theme.res

import android.content.res.ColorStateList
import android.util.ArrayMap

class ColorStateListFactory(val colorDecoder: ColorDecoder) {
    val stateListCache = ArrayMap<String, ColorStateList>(3)

    fun createColorStateList(normalName: String, pressedName: String): ColorStateList {
        val normalColor = colorDecoder.getColor(normalName)
        val pressedColor = colorDecoder.getColor(pressedName)
        // The pressed spec comes first because the first matching spec wins; the empty spec
        // matches any state and serves as the default.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        val colors = intArrayOf(pressedColor, normalColor)
        return ColorStateList(states, colors)
    }
}
