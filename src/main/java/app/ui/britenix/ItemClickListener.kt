/*
 * Forwards a row click to the adapter's onItemClick with the item captured at bind time; the
 * clicked view is ignored.
 */
package app.ui.britenix

import android.view.View
import com.bralerix.ui.britenix.list.BritenixViewItem

class ItemClickListener(
    private val adapter: BritenixAdapter,
    private val item: BritenixViewItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemClick(item)
    }
}
