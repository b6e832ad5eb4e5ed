/*
 * Click listener that forwards a tap to one of two callbacks, chosen by which constructor built
 * it. The adapter form reports a position and a category, and the holder form reports a content
 * string.
 */
package app.ui.theme

import android.view.View
import app.viewholder2.BoundViewHolder
import com.quaberia.diy.theme.res.bg.model.BackgroundCategory

class CategoryClickAction : View.OnClickListener {
    /**
     * Set only by the constructors: 0 for the adapter form and 1 for the holder form. onClick
     * treats any non-zero value as the holder form.
     */
    val tag: Int
    val target: Any
    val data: Any
    val position: Int

    constructor(holder: BoundViewHolder, content: String, position: Int) {
        tag = 1
        target = holder
        data = content
        this.position = position
    }

    constructor(adapter: BackgroundCategoryAdapter, position: Int, category: BackgroundCategory) {
        tag = 0
        target = adapter
        this.position = position
        data = category
    }

    override fun onClick(view: View) {
        when (tag) {
            0 -> {
                val adapter = target as BackgroundCategoryAdapter
                val category = data as BackgroundCategory
                // Nothing happens when no category callback has been set on the adapter.
                adapter.onCategorySelect?.invoke(position, category)
            }
            else -> {
                val holder = target as BoundViewHolder
                val content = data as String
                holder.clickListener?.onSelected(content)
            }
        }
    }
}
