/*
 * Holds a theme background plus mutable colours that default to white. equals and copy use only
 * background.
 */
package app.tryout.ui

import android.graphics.Color
import android.graphics.drawable.Drawable

data class StyleThemeResult(val background: Drawable?) {
    var primaryColor = Color.WHITE
    var secondaryColor = Color.WHITE
    var isDarkTheme = false
    var isLightStatus = true
}
