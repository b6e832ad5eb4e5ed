/*
 * Passes its bound theme item to the owning holder's callback on click, and does nothing when that
 * callback is null.
 */
package app.recycler

import android.view.View
import app.theme.NewThemeItem

class ItemClickListener(private val owner: RoleViewHolder, private val item: NewThemeItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.onItemClick?.invoke(item)
    }
}
