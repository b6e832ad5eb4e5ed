/*
 * Same as UnlockFlagSetter: ignores the attributes and posts true to the unlocked flag.
 */
package diy.complete

import app.torrazo.track.UnlockFlags
import theme.CustomThemeAttributes

object UnlockFlagSetterAlt : (CustomThemeAttributes) -> Unit {
    override fun invoke(attributes: CustomThemeAttributes) {
        UnlockFlags.unlocked.postValue(true)
    }
}
