/*
 * Unless a popup is showing, flips the clicked view's selected state, copies it into
 * phoneUnlockEnable and refreshes the start button.
 */
package app.ui.click

import android.view.View

class PhoneUnlockToggleAction(
    private val fragment: SelleDorSettingsFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.isAnyPopupShowing()) return
        view.isSelected = !view.isSelected
        fragment.setting.phoneUnlockEnable = view.isSelected
        fragment.updateStartButton()
    }
}
