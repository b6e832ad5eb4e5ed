/*
 * Hides the error on the detail status view, then reloads the detail.
 */
package app.theme.detail2

import com.bralerix.ui.themes.group.keyboard.RalveTraKeyboardDetailFragment

class RalveTraErrorHideAction(private val fragment: RalveTraKeyboardDetailFragment) :
    () -> Unit {
    override fun invoke() {
        // Throws if the binding is null.
        fragment.binding!!.viewDetailStatus.setErrorVisible(false)
        fragment.initDetail()
    }
}
