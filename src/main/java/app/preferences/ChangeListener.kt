/*
 * Callback contract that delivers a possibly null BaseTheme to an implementer.
 */
package app.preferences

import app.theme2.BaseTheme

interface ChangeListener {
    fun onEventReceived(theme: BaseTheme?)
}
