/*
 * Forwards a row click to the adapter's onItemClick with the position fixed at construction.
 */
package wallpaper

import android.view.View

class TabClickListener(private val adapter: TabAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.onItemClick?.invoke(position)
    }
}
