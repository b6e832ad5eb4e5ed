/*
 * Closes the specific-time popup, if the fragment holds one, and then hands the chosen item to the
 * fragment's selectSpecificTime.
 */
package app.ui.click

import com.bralerix.selledor.data.SelleDorSpecificTimeItem

class SpecificItemSelectListener(private val fragment: SelleDorSettingsFragment) :
    Function1<SelleDorSpecificTimeItem, Unit> {
    override fun invoke(item: SelleDorSpecificTimeItem) {
        val popup = fragment.specificPopup
        popup?.dismiss()
        fragment.selectSpecificTime(item)
    }
}
