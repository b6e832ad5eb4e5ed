/*
 * Backs a RecyclerView of sticker packs, banner ads and a loading row with the public items list.
 * getItemViewType maps each item class to a view type, and onCreateViewHolder turns that type into
 * a holder. onBindViewHolder picks a branch by holder class and casts the item, returning quietly
 * if the cast fails. Clicks on sticker rows go to host, and ad rows that have no ad are reported
 * through listener. setAdsVisible changes every ad item's flag and then rebinds the whole list
 * once.
 */
package sticker

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdFrameBinding
import app.ui.binding.LottieFrameBinding as StickerLoadingBinding
import com.android.billingclient.api.h0_2
import com.bralerix.ui.list.StickerResViewItem

@SuppressLint("NotifyDataSetChanged")
class StickerAdapter(val host: StickerItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Positions index straight into this list. Every entry must be a StickerResViewItem,
     * StickerAdViewItem or LoadingItem, or getItemViewType throws.
     */
    val items = ArrayList<ListItem>()
    /**
     * Called from onBindViewHolder each time an ad row is bound without an ad, so the same row can
     * trigger it more than once.
     */
    var listener: OnAdEmptyListener? = null

    // 1: sticker resource, 2: ad, 3: loading indicator
    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        is StickerResViewItem -> 1
        is StickerAdViewItem -> 2
        is LoadingItem -> 3
        else -> throw NoWhenBranchMatchedException()
    }

    fun setAdsVisible(visible: Boolean) {
        // The adapter is notified only if at least one ad item's flag actually changed, which
        // avoids a full rebind when nothing differs.
        if (items.isEmpty()) {
            return
        }
        var changed = false
        items.filterIsInstance<StickerAdViewItem>().forEach {
            if (it.visible != visible) {
                it.visible = visible
                changed = true
            }

        }
        if (changed) {
            notifyDataSetChanged()
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is StickerResViewHolder -> {
                // If the item type and holder type do not match, the recycled holder keeps its old
                // content.
                val resViewItem = (item as? StickerResViewItem) ?: return
                val host = this.host
                val res = resViewItem.res ?: return
                val context = holder.binding.rootView.context
                // Binding stops here for a non-Activity context, before the title is set.
                if (context !is Activity) {
                    return
                }
                holder.binding.tvTitle.text = res.title
                val stickerContent = res.stickerContent ?: return
                val stickerConfigs = stickerContent.stickerConfigs ?: return
                // Preview slots one to five take configs at indexes 0 to 4, and each index is
                // passed with its matching image and card.
                holder.bindPreview(stickerConfigs, 0, holder.binding.ivPreview1, holder.binding.cardView1)
                holder.bindPreview(stickerConfigs, 1, holder.binding.ivPreview2, holder.binding.cardView2)
                holder.bindPreview(stickerConfigs, 2, holder.binding.ivPreview3, holder.binding.cardView3)
                holder.bindPreview(stickerConfigs, 3, holder.binding.ivPreview4, holder.binding.cardView4)
                holder.bindPreview(stickerConfigs, 4, holder.binding.ivPreview5, holder.binding.cardView5)
                // Beyond five configs, the fifth card gets a radius computed by h0_2.b from 10f
                // and a counter. For example, 8 configs show "+3".
                if (stickerConfigs.size <= 5) {
                    holder.binding.cardView5.radius = 0f
                    holder.binding.tvMore.visibility = View.GONE
                } else {
                    holder.binding.cardView5.radius =
                        h0_2.b(holder.binding.rootView.context, 10f).toFloat()
                    holder.binding.tvMore.visibility = View.VISIBLE
                    holder.binding.tvMore.text = "+${stickerConfigs.size - 5}"
                }
                val addButton = holder.binding.btnAdd
                // Exactly one of the two buttons is shown, depending on isAdded. The added button
                // and the row itself both open the preview and do not remove anything.
                addButton.visibility = if (!resViewItem.isAdded) View.VISIBLE else View.GONE
                val removeButton = holder.binding.btnAdded
                removeButton.visibility = if (resViewItem.isAdded) View.VISIBLE else View.GONE
                addButton.setOnClickListener { host.onStickerSelected(resViewItem) }
                removeButton.setOnClickListener { host.onStickerPreview(resViewItem) }
                holder.binding.rootView.setOnClickListener { host.onStickerPreview(resViewItem) }
            }
            is StickerViewHolder -> {
                val listItem = (item as? LoadingItem) ?: return
                if (listItem.loading) {
                    holder.binding.progress.apply {
                        visibility = View.VISIBLE
                        playAnimation()
                    }
                } else {
                    // stop the loading animation and hide it
                    holder.binding.progress.apply {
                        cancelAnimation()
                        visibility = View.GONE
                    }
                }
            }
            is AdViewHolder -> {
                val adViewItem = (item as? StickerAdViewItem)
                // When the item or its ad is missing, the container is hidden. Otherwise the ad is
                // shown into the container first and visibility then follows the item's flag, so a
                // hidden item still has its ad shown into the container.
                val visible = if (adViewItem == null || adViewItem.ad == null) {
                    false
                } else {
                    adViewItem.ad.show3(holder.binding.adContainer)
                    adViewItem.visible
                }
                holder.binding.adContainer.visibility = if (visible) View.VISIBLE else View.GONE
                // The missing ad is reported together with the position being bound.
                if (adViewItem?.ad == null) {
                    listener?.onAdEmpty(position)
                }
            }
        }
    }

    /**
     * Any unknown view type falls back to a sticker pack holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> StickerResViewHolder.create(parent)
        2 -> AdViewHolder(AdFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        3 -> StickerViewHolder(StickerLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> StickerResViewHolder.create(parent)
    }

    override fun getItemCount(): Int = items.size
    /**
     * A single-method interface, so it can be assigned from a lambda.
     */
    fun interface OnAdEmptyListener {

        fun onAdEmpty(index: Int)
    }
}
