/*
 * Drives a home-feed RecyclerView from one mixed list of Item subclasses. getItemViewType maps
 * each item class to a layout resource ID, and onCreateViewHolder switches on that same ID to
 * build the holder. onBindViewHolder then fills a holder only when both the holder and the item
 * have the expected types. appendItems and replaceItems keep a LoadingViewItem as the last row,
 * and showLoadingItem switches it to visible. Native-ad rows with no ad call adRequestListener,
 * and replaceWithAd later puts the loaded ad into that row, so the listener fields should be set
 * before rows are created or bound.
 */
package app.home.feed

import app.callbacks3.ActivityCallbackAdapter
import app.listener2.NavClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.base.BaseBannerAd
import app.ui.binding.DragListBinding
import app.ui.binding.KeyboardBannerBinding
import app.ui.binding.LoadMoreViewBinding
import androidx.viewbinding.ViewBindings
import app.util.callback.IntCallback
import app.util.callback.ValueCallback
import com.bumptech.glide.Glide
import com.common.widgets.HorizontalRecyclerView
import com.bralerix.widget.RatioImageView
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.ThemeTopItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.keyboard.PreviewItem
import com.bralerix.plugin.keyboard.KeyboardView2
import com.bralerix.plugin.view.KeyboardPreviewView2
import com.bralerix.ui.banner.BannerView
import com.bralerix.ui.banner.indicator.HomeBannerIndicator
import com.bralerix.widget.drag.DragContainer
import com.bralerix.widget.hide
import com.bralerix.widget.show
import app.net.RemoteConfig
import app.util3.setOnDebouncedClickListener
import com.bralerix.widget.drag.FooterDrawer
import app.wallpaper.guide.GuideGroupViewHolder
import app.wallpaper.guide.WallpaperActionListener
import app.wallpaper.guide.WallpaperGuideGroup
import app.ui.holder2.AdPlaceholderViewHolder
import app.ui.holder2.LoadingViewHolder
import app.ui.holder2.NativeAdViewHolder
import app.ui.holder2.TitleViewHolder
import theme.BannerItemClickListener
import theme.BannerPageChangeListener
import theme.DiyClickListener
import theme.KeyboardClickListener
import app.home.feed.HomeFeedCallback as LifecycleProvider
import app.home.holder.PreviewKeyboardViewHolder
import app.home.holder.ThemePageViewHolder
import theme.ThemeTopViewHolder
import themeclick.ThemeClickListener

/**
 * notifyDataSetChanged is called in replaceItems, setAdsShown and on the wallpaper group's child
 * adapter, so its lint warning is suppressed for the whole class.
 */
@SuppressLint("NotifyDataSetChanged")
class HomeFeedAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * A single shared function object passed to ArrayList.removeAll, so appendItems can remove
         * every loading row without allocating a lambda each call.
         */
        private class LoadingItemPredicate : (Item) -> Boolean {
            companion object {
                val loadingItemFilter = LoadingItemPredicate()
            }

            override fun invoke(item: Item): Boolean {
                return item is LoadingViewItem
            }
        }
    }

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The rows in display order, with positions equal to adapter positions. It is public and
     * mutable, so any outside change must be followed by a matching notify call.
     */
    val items = ArrayList<Item>()
    /**
     * Receives the item forwarded by each ThemePageViewHolder click, as wired in
     * onCreateViewHolder.
     */
    var itemClickListener: ValueCallback<Item>? = null
    /**
     * Called with an adapter position when a native-ad row is bound with no ad. replaceWithAd
     * takes a position in the same index space.
     */
    var adRequestListener: IntCallback? = null
    /**
     * Read only when a theme-top holder is created. Assigning it later does not reach holders that
     * already exist.
     */
    var lifecycleProvider: LifecycleProvider? = null
    /**
     * Read on every bind of a wallpaper group. When it is null, the group's drag listener and
     * click listeners are cleared.
     */
    var wallpaperListener: WallpaperActionListener? = null
    /**
     * The most recently created theme-top holder. It is replaced each time the theme-top layout is
     * inflated again.
     */
    var themeTopHolder: ThemeTopViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the layout resource ID returned by getItemViewType, so every branch inflates
        // or wraps exactly that layout.
        when (viewType) {
            R.layout.preview_keyboard_item -> {
                return PreviewKeyboardViewHolder.FACTORY.create(parent)
            }

            R.layout.title_item -> {
                return TitleViewHolder.FACTORY.create(layoutInflater, parent)
            }

            R.layout.more_apps_item_no_title -> {
                return ThemePageViewHolder.FACTORY.create(layoutInflater, parent) { item ->
                    itemClickListener?.onValue(item)
                }
            }

            R.layout.native_ad_item -> {
                return NativeAdViewHolder.FACTORY.create(layoutInflater, parent)
            }

            R.layout.item_theme_top -> {
                // The provider is captured now and passed into the holder, so the holder keeps
                // this value even if the field changes later.
                val provider = lifecycleProvider
                val view = layoutInflater.inflate(R.layout.item_theme_top, parent, false)
                // Each child is looked up by ID and cast to its widget type. A missing view throws
                // a NullPointerException that names the resource, so a layout mismatch fails at
                // inflation rather than on a later bind.
                val keyboardContainer = ViewBindings.findChildViewById<android.view.View>(view, R.id.KeyboardContainer) as KeyboardPreviewView2?
                    ?: throw missingViewError(view, R.id.KeyboardContainer)
                val bannerView = ViewBindings.findChildViewById<android.view.View>(view, R.id.banner_view) as BannerView?
                    ?: throw missingViewError(view, R.id.banner_view)
                val cardDiyAi = ViewBindings.findChildViewById<android.view.View>(view, R.id.cardDiyAi) as CardView?
                    ?: throw missingViewError(view, R.id.cardDiyAi)
                // These lookups only check that the view exists. The result is dropped because
                // KeyboardBannerBinding takes only the ten views kept in variables.
                ViewBindings.findChildViewById<android.view.View>(view, R.id.cardTheme1) as CardView?
                    ?: throw missingViewError(view, R.id.cardTheme1)
                ViewBindings.findChildViewById<android.view.View>(view, R.id.cardTheme2) as CardView?
                    ?: throw missingViewError(view, R.id.cardTheme2)
                val flDiy = ViewBindings.findChildViewById<android.view.View>(view, R.id.flDiy) as FrameLayout?
                    ?: throw missingViewError(view, R.id.flDiy)
                val flKeyboard = ViewBindings.findChildViewById<android.view.View>(view, R.id.flKeyboard) as FrameLayout?
                    ?: throw missingViewError(view, R.id.flKeyboard)
                val ivDiy = ViewBindings.findChildViewById<android.view.View>(view, R.id.ivDiy) as AppCompatImageView?
                    ?: throw missingViewError(view, R.id.ivDiy)
                ViewBindings.findChildViewById<android.view.View>(view, R.id.ivDiyAi) as AppCompatImageView?
                    ?: throw missingViewError(view, R.id.ivDiyAi)
                ViewBindings.findChildViewById<android.view.View>(view, R.id.ivHot) as AppCompatImageView?
                    ?: throw missingViewError(view, R.id.ivHot)
                ViewBindings.findChildViewById<android.view.View>(view, R.id.keyPopupTV) as TextView?
                    ?: throw missingViewError(view, R.id.keyPopupTV)
                ViewBindings.findChildViewById<android.view.View>(view, R.id.keyboardBackgroundIV) as ImageView?
                    ?: throw missingViewError(view, R.id.keyboardBackgroundIV)
                ViewBindings.findChildViewById<android.view.View>(view, R.id.keyboardView) as KeyboardView2?
                    ?: throw missingViewError(view, R.id.keyboardView)
                ViewBindings.findChildViewById<android.view.View>(view, R.id.moreOptionIV) as ImageView?
                    ?: throw missingViewError(view, R.id.moreOptionIV)
                val previewIV1 = ViewBindings.findChildViewById<android.view.View>(view, R.id.previewIV1) as RatioImageView?
                    ?: throw missingViewError(view, R.id.previewIV1)
                val previewIV2 = ViewBindings.findChildViewById<android.view.View>(view, R.id.previewIV2) as RatioImageView?
                    ?: throw missingViewError(view, R.id.previewIV2)
                val rootLayout = view as ConstraintLayout
                ViewBindings.findChildViewById<android.view.View>(view, R.id.stickerIV) as ImageView?
                    ?: throw missingViewError(view, R.id.stickerIV)
                val stripeView = ViewBindings.findChildViewById<android.view.View>(view, R.id.stripeView) as FrameLayout?
                    ?: throw missingViewError(view, R.id.stripeView)
                val binding = KeyboardBannerBinding(
                    rootLayout, keyboardContainer, bannerView, cardDiyAi, flDiy,
                    flKeyboard, ivDiy, previewIV1, previewIV2, stripeView
                )
                // Creating the holder also records it in themeTopHolder, so outside code can reach
                // the theme-top row after it is inflated.
                return ThemeTopViewHolder(binding, provider).also {
                    themeTopHolder = it
                }
            }

            R.layout.load_more_view_item -> {
                return LoadingViewHolder(LoadMoreViewBinding.inflate(layoutInflater, parent))
            }

            R.layout.item_home_mot_wallpaper_group -> {
                // This uses the same check-every-child pattern as the theme-top branch. The root
                // must be a RelativeLayout, or the cast at binding construction throws.
                val view = layoutInflater.inflate(R.layout.item_home_mot_wallpaper_group, parent, false)
                val dragContainer = ViewBindings.findChildViewById<android.view.View>(view, R.id.dragRecyclerView) as DragContainer?
                    ?: throw missingViewError(view, R.id.dragRecyclerView)
                val ivRight = ViewBindings.findChildViewById<android.view.View>(view, R.id.ivRight) as AppCompatImageView?
                    ?: throw missingViewError(view, R.id.ivRight)
                val recyclerView = ViewBindings.findChildViewById<android.view.View>(view, R.id.recyclerView) as HorizontalRecyclerView?
                    ?: throw missingViewError(view, R.id.recyclerView)
                val tvMore = ViewBindings.findChildViewById<android.view.View>(view, R.id.tvMore) as AppCompatTextView?
                    ?: throw missingViewError(view, R.id.tvMore)
                val tvTitle = ViewBindings.findChildViewById<android.view.View>(view, R.id.tvTitle) as AppCompatTextView?
                    ?: throw missingViewError(view, R.id.tvTitle)
                val binding = DragListBinding(view as RelativeLayout, dragContainer, ivRight, recyclerView, tvMore, tvTitle)
                return GuideGroupViewHolder(binding, layoutInflater)
            }

            else -> {
                // Any item class that getItemViewType does not list ends up here. onBindViewHolder
                // has no branch for it, so such rows are never bound.
                return AdPlaceholderViewHolder.FACTORY.create(layoutInflater, parent)
            }
        }
    }

    // Error for a child view that is missing from an inflated layout
    private fun missingViewError(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder whose type does not match the item at this position, which can happen if items
        // changed without a notify call, is left unbound because every branch checks both types.
        val item = items[position]
        if (holder is PreviewKeyboardViewHolder && item is PreviewItem) {
            holder.bind(item) {}
        } else if (holder is TitleViewHolder && item is TitleItem) {
            holder.bindTitle(item)
        } else if (holder is ThemePageViewHolder && item is ThemePageItem) {
            holder.bind(item)
        } else if (holder is NativeAdViewHolder && item is NativeAdItem) {
            holder.bindItem(item)
            // An ad row with no ad asks for one every time it is bound. Rebinding the same
            // position can therefore ask again until replaceWithAd swaps in a new item.
            if (item.ad == null) {
                adRequestListener?.onSelected(position)
            }
        } else if (holder is ThemeTopViewHolder && item is ThemeTopItem) {
            // The DIY entry shows the AI card when the remote config value "diy_icon" equals "1",
            // and the plain icon otherwise. The same flag is passed to the DIY click listener
            // below.
            val showDiyAi = RemoteConfig.getInstance().getString("diy_icon", "") == "1"
            val keyboardContainer = holder.binding.KeyboardContainer
            // The keyboard click listener and refresh run on every bind, not only on the first
            // one.
            keyboardContainer.setOnDebouncedClickListener(KeyboardClickListener(holder))
            holder.binding.KeyboardContainer.refresh()
            if (showDiyAi) {
                holder.binding.ivDiy.hide()
                holder.binding.cardDiyAi.show()
            } else {
                holder.binding.ivDiy.show()
                holder.binding.cardDiyAi.hide()
            }
            // The banner is set up only while its adapter is still empty
            if (holder.bannerAdapter.getDataCount() < 1) {
                holder.bannerAdapter.onItemClick = BannerItemClickListener(holder)
                // Any exception thrown during banner setup is caught and discarded, so binding
                // continues with the theme previews.
                runCatching {
                    val bannerData = item.bannerData
                    val bannerView = holder.binding.bannerView
                    // intervalTime is multiplied by 1000 into a long; for example, 3 becomes a
                    // 3000 loop time.
                    bannerView.setLoopTime(bannerData.intervalTime * 1000L)
                    // A null banner list submits an empty list. The adapter then still has fewer
                    // than one item, so the next bind tries the setup again.
                    holder.bannerAdapter.submitList(bannerData.bannerList ?: ArrayList())
                    holder.lifecycleProvider?.lifecycleOwner?.let { bannerView.bindLifecycle(it) }
                    // Auto-loop and the page indicator are enabled only with two or more banners.
                    // With 1 banner, autoLoop is false and no indicator is attached.
                    val autoLoop = (bannerData.bannerList?.size ?: 0) > 1
                    bannerView.setPageChangeListener(BannerPageChangeListener(holder))
                    bannerView.setBannerAdapter(holder.bannerAdapter, autoLoop)
                    bannerView.context?.let { context ->
                        if (autoLoop) {
                            bannerView.setIndicator(HomeBannerIndicator(context, null, 0))
                        }
                    }
                    // The page-selected handler is called for index 0 directly, so the first page
                    // is handled as selected when the banner is attached.
                    holder.onBannerPageSelected(0)
                }
            }
            val firstTheme = item.themeList.firstOrNull()
            val secondTheme = item.themeList.getOrNull(1)
            // With no themes, the first preview keeps whatever a recycled holder last showed; a
            // missing second theme clears the second preview.
            if (firstTheme != null) {
                val pageItem = firstTheme.pageItem
                // The GIF thumbnail is used when it is non-empty; otherwise the static thumbUrl is
                // used. The same choice is made for the second theme.
                val thumbUrl = if (pageItem.thumbUrlGif.isNullOrEmpty()) pageItem.thumbUrl else pageItem.thumbUrlGif
                Glide.with(holder.itemView.context).load(thumbUrl)
                    .placeholder(R.drawable.promotion_theme_placeholder).into(holder.binding.previewIV1)
                holder.binding.previewIV1.setOnClickListener(ThemeClickListener(holder, firstTheme, 1))
            }
            if (secondTheme != null) {
                val pageItem = secondTheme.pageItem
                val thumbUrl = if (pageItem.thumbUrlGif.isNullOrEmpty()) pageItem.thumbUrl else pageItem.thumbUrlGif
                Glide.with(holder.itemView.context).load(thumbUrl)
                    .placeholder(R.drawable.promotion_theme_placeholder).into(holder.binding.previewIV2)
                holder.binding.previewIV2.setOnClickListener(ThemeClickListener(holder, secondTheme, 1))
            } else {
                // Clearing cancels any pending Glide load and empties the view, and removing the
                // listener stops a recycled holder from opening the previous theme.
                Glide.with(holder.itemView.context).clear(holder.binding.previewIV2)
                holder.binding.previewIV2.setOnClickListener(null)
            }
            // The DIY listener is given this bind's showDiyAi value, so a config change is picked
            // up the next time the row is bound.
            holder.binding.flDiy.setOnDebouncedClickListener(DiyClickListener(holder, showDiyAi))
        } else if (holder is GuideGroupViewHolder && item is WallpaperGuideGroup) {
            val listener = wallpaperListener
            holder.binding.tvTitle.text = item.title
            val childAdapter = holder.adapter
            // The child list is replaced as a whole and fully redrawn, so guides from a recycled
            // group never stay on screen.
            childAdapter.items.clear()
            childAdapter.items.addAll(item.guides)
            childAdapter.notifyDataSetChanged()
            holder.adapter.listener = listener
            // A new FooterDrawer is built on every bind and attached to the drag container.
            val footerDrawer = FooterDrawer(FooterDrawer.Builder(holder.binding.root.context))
            holder.binding.dragRecyclerView.setFooterDrawer(footerDrawer)
            // When listener is null, null is passed, which removes any drag or click handler left
            // from an earlier bind. The same listener and constant are used for the drag, the
            // "more" text and the arrow.
            holder.binding.dragRecyclerView.setDragListener(listener?.let { ActivityCallbackAdapter(it, 10) })
            holder.binding.tvMore.setOnClickListener(
                listener?.let { NavClickListener(it, 10) }
            )
            holder.binding.ivRight.setOnClickListener(
                listener?.let { NavClickListener(it, 10) }
            )
        } else if (holder is LoadingViewHolder && item is LoadingViewItem) {
            // INVISIBLE rather than GONE keeps the row's height, so the list does not shift when
            // loading starts or stops.
            holder.binding.root.visibility = if (item.isLoading) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The returned layout ID is both the view type and the layout that onCreateViewHolder
        // inflates, so adding an item class means adding a branch in all three methods.
        return when (items[position]) {
            is PreviewItem -> R.layout.preview_keyboard_item
            is TitleItem -> R.layout.title_item
            is ThemePageItem -> R.layout.more_apps_item_no_title
            is NativeAdItem -> R.layout.native_ad_item
            is LoadingViewItem -> R.layout.load_more_view_item
            is ThemeTopItem -> R.layout.item_theme_top
            is WallpaperGuideGroup -> R.layout.item_home_mot_wallpaper_group
            else -> R.layout.ad_placeholder_item
        }
    }

    override fun getItemCount(): Int = items.size

    fun appendItems(newItems: List<Item>) {
        // The loading row is always last, so its old position equals the list's new size. For
        // example, with 10 rows and the loading row at index 9, removal leaves a size of 9 and
        // position 9 is notified.
        if (items.removeAll(LoadingItemPredicate.loadingItemFilter)) {
            notifyItemRangeRemoved(items.size, 1)
        }

        val startPosition = items.size
        // With an empty newItems, the loading row stays removed and is not added back, so the feed
        // ends without a footer.
        if (newItems.isNotEmpty()) {
            items.addAll(newItems)
            items.add(LoadingViewItem(false))
            // The new items and a non-loading footer are announced as one range. For example, with
            // 9 existing rows and 5 new ones, 6 rows are inserted starting at position 9.
            notifyItemRangeInserted(startPosition, newItems.size + 1)
        }
    }

    fun replaceItems(newItems: List<Item>) {
        // Clear all
        items.clear()
        items.addAll(newItems)

        // Add loading item at the end of list
        items.add(LoadingViewItem(false))
        notifyDataSetChanged()
    }

    fun showLoadingItem() {
        // This does nothing unless the last row is a loading row that is not already loading. Only
        // the footer is rebound, and its binding makes it visible.
        val lastItem = items.lastOrNull() as? LoadingViewItem ?: return
        if (lastItem.isLoading) return
        lastItem.isLoading = true
        notifyItemChanged(items.lastIndex)
    }

    fun setAdsShown(isShow: Boolean) {
        if (items.isEmpty()) return
        // The flag is set on every ad item already in the list, and all rows are then redrawn.
        items.filterIsInstance<NativeAdItem>().forEach { it.hasShow = isShow }
        notifyDataSetChanged()
    }

    fun replaceWithAd(adPosition: Int, embeddedAd: BaseBannerAd) {
        // A position that no longer exists or no longer holds an ad row, e.g. after replaceItems
        // changed the list, is ignored.
        if (adPosition !in 0..items.lastIndex || items[adPosition] !is NativeAdItem) return
        // A new NativeAdItem replaces the old one instead of changing it, and only that position
        // is rebound.
        items[adPosition] = NativeAdItem(embeddedAd)
        notifyItemChanged(adPosition)
    }
}
