package selledor.ui

import android.view.View
import selledor.SelleDorSelectItem

/** "Add" on an empty row of chosen pictures opens the whole list to choose from. */
class SelleDorAddClickListener(
    private val holder: SelleDorPreviewHolder,
    private val item: SelleDorSelectItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener?.expand(item)
    }
}
