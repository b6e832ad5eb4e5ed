/*
 * Drives a RecyclerView of wallpapers, wallpaper group rows, native ads and a trailing loading row
 * from a list of MixResourceWrapperItem. getItemViewType reads each wrapper's viewType, and
 * onCreateViewHolder turns that code into a holder. onBindViewHolder fills a holder only when both
 * the holder class and the wrapped data class match. Each wrapper's layout and viewType numbers
 * are also reused as size or column settings for the nested adapters. setItems replaces the list
 * and appends a loading entry that startLoading later switches on, while adsShown is shared state
 * applied to native ads both in existing rows and in each new list.
 */
package mix.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.wallpaper.group.AutoWallpaperGroup
import app.wallpaper.group.AutoWallpaperVerticalGroup
import app.wallpaper.group.WallpaperGroup
import wallpaper.guide.ResourceWallpaperGroupItem
import app.ui.holder2.EmptyViewHolder
import app.ui.holder2.SpaceViewHolder

import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.MoreViewItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.mix.data.MixResourceWrapperItem
import com.bralerix.widget.drag.FooterDrawer

import holders.BannerHolder
import holders.BindingHolder
import holders.CardRowHolder
import holders.ItemCallback
import holders.ItemClickListener
import holders.ItemViewHolder
import holders.ListHolder
import holders.RowHolder
import holders.ThreeColumnGridHolder
import holders.TwoColumnGridHolder

import mix.repository.setItemClickListener

import app.util3.ActivityLauncher

class MixResourceAdapter(
    val onMixClickListener: ItemClickCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This list is public and mutable. After setItems, its last entry is the LoadingViewItem
     * wrapper that startLoading looks for.
     */
    val items = ArrayList<MixResourceWrapperItem>()

    /**
     * Starts true, so ads in the first list are marked shown until setAdsShown(false) is called.
     */
    private var adsShown = true

    /**
     * Unknown codes, including the 0 that out-of-range positions report, fall through to a
     * SpaceViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            6 -> {
                val holder = ItemViewHolder.create(parent)
                // The viewType 6 holder, which binds Wallpaper data, gets its click callback here.
                // The group holders receive onMixClickListener through their factories instead.
                holder.setItemClickListener(onMixClickListener::onViewAttached)
                holder
            }

            1 -> {
                EmptyViewHolder.FACTORY.create(parent)
            }

            2 -> {
                BindingHolder.create(parent)
            }

            21 -> {
                TwoColumnGridHolder.create(onMixClickListener, parent)
            }

            22 -> {
                ThreeColumnGridHolder.create(onMixClickListener, parent)
            }

            20 -> {
                BannerHolder.create(onMixClickListener, parent)
            }

            23 -> {
                RowHolder.create(onMixClickListener, parent)
            }

            24 -> {
                ListHolder.create(onMixClickListener, parent)
            }

            25 -> {
                CardRowHolder.create(onMixClickListener, parent)
            }

            else -> {
                SpaceViewHolder.FACTORY.createFrom(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A missing position yields 0, 0 and null data, so no branch below matches and the holder
        // is left unchanged.
        val itemWrapper = items.getOrNull(position)
        val itemLayout = itemWrapper?.layout ?: 0
        val itemViewType = itemWrapper?.viewType ?: 0
        val data = itemWrapper?.item
        // Each branch needs both the holder class and the data class to match; a mismatch binds
        // nothing.
        if (holder is ItemViewHolder && data is Wallpaper) {
            holder.bind(data)
        } else if (holder is ThreeColumnGridHolder && data is WallpaperGroup) {
            holder.binding.titleText.text = data.title
            val adapter = holder.adapter
            // The wrapper's layout and viewType values double as the nested adapter's width and
            // height.
            adapter.width = itemLayout
            adapter.height = itemViewType
            val dataList = data.items
            adapter.items.clear()
            adapter.items.addAll(dataList)
            adapter.notifyDataSetChanged()
        } else if (holder is BannerHolder && data is AutoWallpaperGroup) {
            val dataList = data.dataList
            // With a null list this branch does nothing, so the holder keeps what it last showed.
            if (dataList != null) {
                val adapter = holder.adapter
                adapter.itemWidth = itemLayout
                adapter.itemHeight = itemViewType
                adapter.items.clear()
                adapter.items.addAll(dataList)
                // As in the list and card branches, a MoreViewItem always ends the nested list, so
                // three wallpapers give four nested items.
                adapter.items.add(MoreViewItem())
                adapter.notifyDataSetChanged()
            }
        } else if (holder is TwoColumnGridHolder && data is AutoWallpaperVerticalGroup) {
            holder.binding.titleText.text = data.title
            val adapter = holder.adapter
            adapter.width = itemLayout
            adapter.height = itemViewType
            val dataList = data.dataList
            adapter.items.clear()
            adapter.items.addAll(dataList)
            adapter.notifyDataSetChanged()
        } else if (holder is RowHolder && data is ResourceWallpaperGroupItem) {
            holder.binding.title.text = data.title
            val dataList = data.items
            val adapter = holder.adapter
            // Here the same two numbers become selectedPosition and columnCount, and the click and
            // drag callbacks below capture them too.
            adapter.selectedPosition = itemLayout
            adapter.columnCount = itemViewType
            adapter.itemDecoration = holder.listener
            adapter.items.clear()
            adapter.items.addAll(dataList)
            adapter.notifyDataSetChanged()
            holder.binding.icon.setOnClickListener(ItemClickListener(holder, data, itemLayout, itemViewType))
            // A new FooterDrawer is built on every bind from the row's own context.
            val footerDrawer = FooterDrawer.Builder(holder.binding.root.context).run {
                FooterDrawer(this)
            }
            holder.binding.dragContainer.setFooterDrawer(footerDrawer)
            holder.binding.dragContainer.setDragListener(
                ItemCallback(
                    holder,
                    data,
                    itemLayout,
                    itemViewType
                )
            )
        } else if (holder is ListHolder && data is WallpaperGroup) {
            val dataList = data.items
            if (dataList != null) {
                holder.binding.text.text = data.title
                val adapter = holder.adapter
                adapter.itemWidth = itemLayout
                adapter.itemHeight = itemViewType
                adapter.items.clear()
                adapter.items.addAll(dataList)
                adapter.items.add(MoreViewItem())
                adapter.notifyDataSetChanged()
            }
        } else if (holder is CardRowHolder && data is WallpaperGroup) {
            val dataList = data.items
            if (dataList != null) {
                holder.binding.textView.text = data.title
                val adapter = holder.adapter
                adapter.itemWidth = itemLayout
                adapter.itemHeight = itemViewType
                adapter.items.clear()
                adapter.items.addAll(dataList)
                adapter.items.add(MoreViewItem())
                adapter.notifyDataSetChanged()
            }
        } else if (holder is BindingHolder && data is NativeAdItem) {
            // The ad counts as shown only when an ad object exists and its hasShow flag is set.
            // For example, an ad with hasShow false gets zero margins and a hidden container.
            val hasShow = data.ad != null && data.hasShow
            val layoutParams = holder.binding.rootView.layoutParams as ViewGroup.MarginLayoutParams
            // A visible ad gets 5 dp margins above and below, while a hidden ad collapses to no
            // gap.
            val margin = if (hasShow) ActivityLauncher.dpToPx(5) else 0
            layoutParams.topMargin = margin
            layoutParams.bottomMargin = margin
            holder.binding.rootView.layoutParams = layoutParams
            if (hasShow) {
                holder.binding.adContainer.visibility = View.VISIBLE
                data.ad?.show3(holder.binding.adContainer)
            } else {
                holder.binding.adContainer.visibility = View.GONE
            }
            // With no ad loaded, the listener is told this position, whatever visibility was
            // chosen above.
            if (data.ad == null) {
                onMixClickListener.onPositionChanged(position)
            }
        } else if (holder is EmptyViewHolder && data is LoadingViewItem) {
            // The progress bar follows isLoading, which setItems starts as false and startLoading
            // sets to true.
            if (data.isLoading) {
                holder.binding.progressBar.visibility = View.VISIBLE
            } else {
                holder.binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Acts only when the last row is a LoadingViewItem. A second call while it is already loading
     * returns early, so only one redraw happens.
     */
    fun startLoading() {
        val lastItem = items.lastOrNull()?.item
        if (lastItem is LoadingViewItem) {
            if (lastItem.isLoading) return
            lastItem.isLoading = true
            notifyItemChanged(items.lastIndex)
        }
    }

    /**
     * The flag is stored first, so even when the list is empty it applies to ads in the next
     * setItems.
     */
    fun setAdsShown(show: Boolean) {
        adsShown = show
        if (items.isEmpty()) return
        // Indices are gathered during the pass and notified afterwards, giving one change event
        // per native ad row.
        val changed = arrayListOf<Int>()
        items.forEachIndexed { index, wrapper ->
            val item = wrapper.item
            if (item is NativeAdItem) {
                item.hasShow = show
                changed.add(index)
            }
        }
        for (index in changed) {
            notifyItemChanged(index)
        }
    }

    /**
     * An empty list is ignored, which keeps the current rows and the loading entry.
     */
    fun setItems(list: List<MixResourceWrapperItem>) {
        if (list.isEmpty()) return
        // Runs before the copy, so incoming ads already carry the current adsShown flag when they
        // are first bound.
        markAdsShown(list)
        items.clear()
        items.addAll(list)
        // Trailing loading indicator shown while more content is fetched
        items.add(MixResourceWrapperItem(1, 0, 6, LoadingViewItem(false)))
        // The earlier rows were replaced, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Only sets the flag and sends no notification, since setItems redraws the whole list
     * afterwards.
     */
    private fun markAdsShown(list: List<MixResourceWrapperItem>) {
        list.forEach {
            val item = it.item
            if (item is NativeAdItem) {
                item.hasShow = adsShown
            }
        }
    }

    /**
     * Out-of-range positions report 0, which onCreateViewHolder maps to a SpaceViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items.getOrNull(position)?.viewType ?: 0
    }
}
