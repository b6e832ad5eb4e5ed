/*
 * Forwards a click on a row to the adapter's itemClickListener, casting the item to
 * AiAssistRoleDataItem and passing its bound position.
 */
package app.solrera

import android.view.View
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import com.bralerix.data.model.Item

class ItemClickListener(private val adapter: SolreRaAdapter, private val item: Item, private val position: Int): View.OnClickListener {
    override fun onClick(v: View?) { adapter.itemClickListener?.invoke(item as AiAssistRoleDataItem, position)}
}
