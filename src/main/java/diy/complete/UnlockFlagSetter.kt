/*
 * Ignores the theme attributes and posts true to the shared unlocked flag.
 */
package diy.complete

import app.torrazo.track.UnlockFlags
import theme.CustomThemeAttributes

object UnlockFlagSetter : (CustomThemeAttributes) -> Unit {
    override fun invoke(value: CustomThemeAttributes) {
        UnlockFlags.unlocked.postValue(true)
    }
}
