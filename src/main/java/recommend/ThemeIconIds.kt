/*
 * Holds six theme icon drawable ids in a fixed order as one shared, mutable array.
 */
package recommend

import com.ikeyboard.theme.pink.rgb.heart.R

internal object ThemeIconIds {
    val iconResIds = intArrayOf(
        R.drawable.theme3_icon1,
        R.drawable.theme3_icon2,
        R.drawable.theme3_icon3,
        R.drawable.theme3_icon4,
        R.drawable.theme3_icon5,
        R.drawable.theme3_icon6)
}
