/*
 * Routes a view click to one of five callbacks, chosen by an integer type code, with the two
 * constructor arguments cast to that case's adapter, holder or callback and its item; it holds no
 * state beyond those three values.
 */
package app.wallpaper.guide

import android.view.View
import selledor.ui.SelleDorSelectHolder
import com.google.android.material.tabs.TabLayout
import com.ikeyboard.theme.pink.rgb.heart.R
import com.garnera.wallpaper.model.MotWallpaperItem
import com.bralerix.ai.chat.report.ReportItem
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.data.model.Item
import com.bralerix.widget.ViewVisibilityUtils
import ui.wallpaper.ItemListAdapter
import wallpaper.WallpaperHomeFragment
import java.util.Objects

/**
 * Click listener shared by several screens; [type] decides how [first] and [second] are used.
 */
class ActionClickListener(val first: Any, val second: Any, val type: Int): View.OnClickListener {

    /**
     * Casts are unchecked against type, and a mismatched pair throws ClassCastException on click.
     * 0: ChildWallpaperAdapter/MotWallpaperItem, 1: (String) -> Unit/ReportItem, 2:
     * SelleDorSelectHolder/SelleDorChildItem, 3: ItemListAdapter/Item, anything else:
     * TabLayout.Tab/WallpaperHomeFragment.
     */
    override fun onClick(v: View) {
        // The codes are plain literals (ChildWallpaperAdapter passes 0), so each construction site
        // and its branch here must agree by hand.
        when (type) {
            0 -> {
                val adapter = first as ChildWallpaperAdapter
                val item = second as MotWallpaperItem
                // A null listener makes the click do nothing.
                adapter.listener?.onItemClick(item)
            }
            1 -> {
                // Only the Function1 shape is checked at this cast; the String parameter type is
                // erased, so a lambda taking another type fails when invoked.
                val onItemClick = first as (String) -> Unit
                val item = second as ReportItem
                onItemClick(item.text)
            }
            2 -> {
                val holder = first as SelleDorSelectHolder
                val item = second as SelleDorChildItem
                // The loading view replaces the unlock overlay only while that overlay is visible;
                // the item callback runs either way, and a null onItemClick skips it.
                if (holder.binding.clUnlock.visibility == View.VISIBLE) {
                    ViewVisibilityUtils.hide(holder.binding.clUnlock)
                    holder.binding.progressLoading.root.visibility = View.VISIBLE
                    holder.binding.progressLoading.progressText.text =
                        v.context.getString(R.string.loading)
                }
                holder.onItemClick?.invoke(item)
            }
            3 -> {
                val adapter = first as ItemListAdapter
                val item = second as Item
                // The adapter's width and height are read at click time and passed with the item.
                adapter.listener?.onItemEvent(
                    item,
                    adapter.width,
                    adapter.height,
                )
            }
            else -> {
                val tab = first as TabLayout.Tab
                val fragment = second as WallpaperHomeFragment
                // The mediator turns the selection into the category's page.
                tab.select()
                Objects.requireNonNull(fragment)
            }
        }
    }
}
