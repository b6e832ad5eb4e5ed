package selledor.ui

import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.selledor.data.SelleDorChildItem
import selledor.SelleDorSelectItem

/** What the picture picker of an auto-change wallpaper reports: unlock, choose, drop, fold/unfold. */
interface SelleDorActionListener {
    fun onUnlockRequest(item: SelleDorChildItem, clickType: String)
    fun onItemUnselected(item: SelleDorChildItem)
    fun onItemSelected(item: SelleDorChildItem)
    fun onEditModeChanged(inEdit: Boolean)

    /** A tap on a picture of the grid: a locked one asks to be unlocked, a free one is chosen. */
    operator fun invoke(action: Int, item: SelleDorChildItem, position: Int) {
        if (item.isLocked()) onUnlockRequest(item, "select") else onItemSelected(item)
    }

    fun expand(item: SelleDorSelectItem) = onEditModeChanged(true)

    fun collapse() = onEditModeChanged(false)
}

/** Actions of the picker's grid. */
object SelleDorActionBean {
    const val CLICK = 0
}
