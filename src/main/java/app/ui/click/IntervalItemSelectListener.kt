/*
 * Closes the interval popup, if the fragment holds one, and then hands the chosen interval item to
 * the fragment's selectIntervalTime.
 */
package app.ui.click

import com.bralerix.selledor.data.SelleDorIntervalTimeItem

class IntervalItemSelectListener(private val fragment: SelleDorSettingsFragment) :
    Function1<SelleDorIntervalTimeItem, Unit> {
    override fun invoke(item: SelleDorIntervalTimeItem) {
        val popup = fragment.intervalPopup
        popup?.dismiss()
        fragment.selectIntervalTime(item)
    }
}
