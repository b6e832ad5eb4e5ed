/*
 * Unless a popup is open, flips the clicked view's selection, saves it as doubleTapEnable, and
 * refreshes the start button.
 */
package app.ui.click

import android.view.View

class DoubleTapToggleAction(
    private val fragment: SelleDorSettingsFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.isAnyPopupShowing()) return
        view.isSelected = !view.isSelected
        fragment.setting.doubleTapEnable = view.isSelected
        fragment.updateStartButton()
    }
}
