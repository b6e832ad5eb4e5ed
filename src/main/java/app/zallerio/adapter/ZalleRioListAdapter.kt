/*
 * Adapter for a mixed font list of font entries, native ad slots, a loading row and spacer rows,
 * where each row's layout resource id is also its view type. getItemViewType maps each Item to a
 * layout, onCreateViewHolder maps that layout to a holder, and onBindViewHolder fills the holder
 * by its class, so the three must stay in step. refreshAddedState and updateAdShowState change
 * items in place and then redraw everything. Ad rows bound without a loaded ad report their
 * position to loadMoreListener.
 */
package app.zallerio.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.util.callback.IntCallback
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.zallerio.model.ZalleRioResourceItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.widget.ViewVisibilityUtils
import app.ui.binding.FrameAdBinding3 as CoolFontListAdItemBinding
import app.ui.binding.ImageTitleBinding as CoolFontListItemBinding
import app.util2.ConsumableEvent
import generator.CoolFontGenerator
import app.viewholder.CardBindingViewHolder
import app.viewholder.ItemBindingViewHolder
import app.ui.holder.PicToPicClickListener
import app.ui.holder2.ProgressViewHolder
import app.ui.holder2.SpaceViewHolder

@SuppressLint("NotifyDataSetChanged")
class ZalleRioListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers and the refresh methods change this list directly; each change needs a notify call
     * for RecyclerView to see it.
     */
    val items = ArrayList<Item>()
    /**
     * The inflater is taken once from the constructor context and reused for every holder.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val fontsLiveData = MutableLiveData<ConsumableEvent<ZalleRioResourceItem>>()

    /**
     * This is the same object as fontsLiveData under a second name.
     */
    val fontsLiveDataView: MutableLiveData<ConsumableEvent<ZalleRioResourceItem>> = fontsLiveData
    /**
     * Called with the position of an ad row that has no ad, each time that row is bound.
     */
    var loadMoreListener: IntCallback? = null

    /**
     * Any unknown Item type falls to space_item, which onCreateViewHolder also builds through its
     * else branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is LoadingViewItem -> R.layout.loading_font_item
            is ZalleRioResourceItem -> R.layout.cool_font_list_item
            is NativeAdItem -> R.layout.cool_font_list_ad_item
            else -> R.layout.space_item
        }
    }

    fun refreshAddedState() {
        // A font entry counts as added when its resource is contained in the generator's added
        // fonts, so that collection's equality decides the match.
        val fontResources = CoolFontGenerator.getInstance().getAddedFonts()
        val addedCount = fontResources.size
        items.forEach {
            if (it is ZalleRioResourceItem) {
                val added = fontResources.contains(it.resource)
                it.resource.isAdded = added
            }
        }
        // Every row is redrawn because any entry may have changed its added state.
        notifyDataSetChanged()
    }

    fun updateAdShowState(show: Boolean) {
        // With no items there is nothing to change or notify.
        if (items.isEmpty()) return
        var hasUpdate = false
        // Only ad entries whose flag differs are changed, and a full redraw happens only if at
        // least one of them changed.
        items.filterIsInstance<NativeAdItem>().forEach {
            if (it.hasShow != show) {
                it.hasShow = show
                hasUpdate = true
            }
        }
        if (hasUpdate) {
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by holder class, matching the pairs made in onCreateViewHolder.
        when (viewHolder) {
            is CardBindingViewHolder -> {
                val viewItem = items[position]
                // A card holder at a position that does not hold a font entry is left unbound.
                if (viewItem is ZalleRioResourceItem) {
                    viewHolder.binding.titleText.text = viewItem.resource.mPreview
                    val resource =
                        if (viewItem.resource.isAdded) R.drawable.ic_font_downloaded
                        else R.drawable.ic_font_download
                    viewHolder.binding.imageB.setImageResource(resource)
                    val iconListView = viewHolder.binding.imageA

                    // Only the first tag counts; a null list, an empty list or an empty tag hides
                    // the badge.
                    val tag = viewItem.iconTagList?.firstOrNull()
                    if (tag.isNullOrEmpty()) {
                        ViewVisibilityUtils.hide(iconListView)
                    } else {
                        // Tags match exactly, case included, so an unknown tag such as "Hot" maps
                        // to -1 and hides the badge.
                        val tagRes = when (tag) {
                            "trendy" -> R.drawable.ic_zallerio_item_tag_left_trendy
                            "hot" -> R.drawable.ic_zallerio_item_tag_left_hot
                            "new" -> R.drawable.ic_zallerio_item_tag_left_new
                            "pop" -> R.drawable.ic_zallerio_item_tag_left_pop
                            "cool" -> R.drawable.ic_zallerio_item_tag_left_cool
                            "cute" -> R.drawable.ic_zallerio_item_tag_left_cute
                            "free" -> R.drawable.ic_zallerio_item_tag_left_free
                            else -> -1
                        }
                        // The badge is hidden or shown on every bind, so a recycled row never
                        // keeps another font's badge.
                        if (tagRes == -1) ViewVisibilityUtils.hide(iconListView) else {
                            iconListView.setImageResource(tagRes)
                            ViewVisibilityUtils.show(iconListView)
                        }
                    }

                    // The listener is set on each bind so it always refers to the entry now at
                    // this row.
                    viewHolder.itemView.setOnClickListener(PicToPicClickListener(this, viewItem, 2))
                }
            }

            is ItemBindingViewHolder -> {
                val itemAdItem = items[position] as? NativeAdItem
                itemAdItem?.run {
                    // When the item has an ad, it is shown into the container and hasShow then
                    // decides visibility; with no ad the container is hidden.
                    val canShow = ad?.run {
                        show3(viewHolder.binding.adContainer)
                        hasShow
                    } ?: false
                    viewHolder.binding.adContainer.isVisible = canShow
                }
                // This fires both when the ad is missing and when the item is not a NativeAdItem
                // at all, since the safe cast yields null in both cases.
                if (itemAdItem?.ad == null) {
                    loadMoreListener?.onSelected(position)
                }
            }

            is ProgressViewHolder -> {
                // Only a LoadingViewItem sets the progress; any other item leaves the holder
                // unchanged.
                when (val viewItem = items[position]) {
                    is LoadingViewItem -> {
                        viewHolder.setProgressVisible(viewItem.isLoading)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch must match a value from getItemViewType; an unmatched type gets a spacer.
        return when (viewType) {
            R.layout.cool_font_list_ad_item -> {
                val binding = CoolFontListAdItemBinding.inflate(inflater, parent, false)
                ItemBindingViewHolder(binding)
            }

            R.layout.cool_font_list_item -> {
                val binding = CoolFontListItemBinding.inflate(inflater, parent, false)
                CardBindingViewHolder(binding)
            }

            // Loading and spacer holders come from their own factories instead of a binding
            // inflated here.
            R.layout.loading_font_item -> ProgressViewHolder.FACTORY.create(inflater, parent)
            else ->
                SpaceViewHolder.FACTORY.create(inflater, parent)

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
