package app.menu

import android.view.LayoutInflater
import android.view.View

/**
 * An item of the keyboard menu's grid: it builds its view (icon, title, red point), acts on a
 * click, refreshes its red point when shown and stops its animations when the menu closes.
 */
abstract class MenuItem {
    @JvmField var view: View? = null
    /** The menu page the item belongs to; null on the main page. */
    @JvmField var parentPosition: Int? = null
    /** Where a remote config may place the item. */
    @JvmField var defaultConfigPlacement = 0
    /** The red point's own icon; 0 for the plain dot, -1 for none. */
    @JvmField var redPointIcon = 0

    abstract fun createView(inflater: LayoutInflater): View

    abstract fun getClickListener(): MenuClickListener?

    abstract fun getTitle(): String?

    open fun updateRedPoint() {}

    open fun onDismiss() {}

    fun setRedPointIcon(icon: Int) {
        redPointIcon = icon
    }
}
