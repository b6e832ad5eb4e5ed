/*
 * Forwards a view click to the item's onItemClickListener with the bound position, and does
 * nothing if none is set.
 */
package britenix.recent

import android.view.View
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunItemModel

class FunItemClickListener(val item: FunItemModel, val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        item.onItemClickListener?.onItemClick(v, position, item)
    }
}
