package selledor.ui

import android.view.View
import com.bralerix.selledor.data.SelleDorChildItem

/** A tap on a chosen picture takes it out of the rotation. */
class ChildItemClickListener(
    private val holder: SelleDorListHolder,
    private val item: SelleDorChildItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener?.onItemUnselected(item)
    }
}
