/*
 * Forwards the stored tab index to the adapter's onItemClick, doing nothing when it is null.
 */
package home.adapter

import android.view.View

class CategoryClickListener(
    private val owner: HomeCategoryAdapter,
    private val i: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.onItemClick?.invoke(i)
    }
}
