/*
 * Recycler adapter for the britenix feed. Each item's viewType picks a holder in
 * onCreateViewHolder, and onBindViewHolder fills it by holder class. Britenix rows get their title
 * and preview, controls shown or hidden by unlocked, and click handlers built from the current
 * listener. Ad rows show their ad in a container or report a missing ad to the listener.
 * setAdsVisible changes the flag on every ad item in place and then rebinds every row.
 */
package app.britenix.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.aichat.adapter.ClickHandler
import app.diy.button.ClickRouter
import app.ui.binding.ConstraintTwoIconBinding
import app.ui.binding.FourTextBinding
import app.ui.binding.FrameAdBinding2
import app.ui.holder.ClickDispatcher
import app.ui.holder2.AdPlaceholderViewHolder
import app.ui.holder2.ProgressViewHolder
import click.ClickForwarder
import zallerio.preview.DispatchClickListener
import com.bralerix.ui.britenix.list.BritenixViewItem
import com.bralerix.ui.britenix.list.BritenixListItem

/**
 * Rows are diffed by BritenixDiffCallback, and each item's viewType picks its layout.
 */
class BritenixFeedAdapter : ListAdapter<BritenixListItem, RecyclerView.ViewHolder>(BritenixDiffCallback()) {
    /**
     * Read on each bind, so rows bound while it is null get no click handlers until they are bound
     * again.
     */
    var listener: BritenixClickListener? = null

    /**
     * Callbacks for clicks on rows and for ad rows bound without an ad.
     */
    interface BritenixClickListener {
        fun onItemClicked(position: Int, item: BritenixViewItem)

        fun onPositionMissing(position: Int)
    }

    fun setAdsVisible(visible: Boolean) {
        // An empty list holds no ad items, so returning early skips a useless full rebind.
        if (currentList.isEmpty()) {
            return
        }
        // The items are changed in place instead of a new list being submitted, and equality
        // ignores visible, so a diff would find nothing; the full notifyDataSetChanged forces the
        // ad rows to rebind.
        currentList.filterIsInstance<BritenixAdViewItem>().forEach {
            it.visible = visible
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is BritenixViewHolder) {
            // A row holding something other than BritenixViewItem is left untouched, keeping
            // whatever a recycled view last showed.
            val britenixViewItem = item as? BritenixViewItem
            val itemListener: BritenixClickListener? = listener
            britenixViewItem?.let {
                holder.binding.tvName.text = britenixViewItem.title
                holder.binding.tvPreview.text = britenixViewItem.preview
                // Both buttons are set on every bind, so a recycled view never keeps the last
                // item's state: unlocked shows btnAdded, locked shows btnAdd.
                if (britenixViewItem.unlocked) {
                    holder.binding.btnAdd.visibility = View.GONE
                    holder.binding.btnAdded.visibility = View.VISIBLE
                } else {
                    holder.binding.btnAdd.visibility = View.VISIBLE
                    holder.binding.btnAdded.visibility = View.GONE
                }
                // Each control gets a handler made from the listener, the item and a fixed number:
                // 2 for both buttons and 3 for the whole row.
                itemListener?.let { listener ->
                    holder.binding.btnAdd.setOnClickListener(ClickRouter(listener, britenixViewItem, 2))
                    holder.binding.btnAdded.setOnClickListener(ClickHandler(listener, britenixViewItem, 2))
                    holder.binding.root.setOnClickListener(ClickDispatcher(listener, britenixViewItem, 3))
                }
            }
        } else if (holder is BaseBritenixViewHolder) {
            val britenixViewItem = item as? BritenixViewItem
            val itemListener: BritenixClickListener? = listener
            britenixViewItem?.let {
                holder.getNameText().text = britenixViewItem.title
                holder.getPreviewText().text = britenixViewItem.preview

                // The same unlocked switch as above, applied to the download and delete icons of
                // layouts reached through the abstract getters.
                if (britenixViewItem.unlocked) {
                    holder.getDownloadIcon()?.let {
                        holder.getDownloadIcon().visibility = View.GONE
                    }
                    holder.getDeleteIcon()?.let {
                        holder.getDeleteIcon().visibility = View.VISIBLE
                    }
                } else {
                    holder.getDownloadIcon()?.let {
                        holder.getDownloadIcon().visibility = View.VISIBLE
                    }
                    holder.getDeleteIcon()?.let {
                        holder.getDeleteIcon().visibility = View.GONE
                    }
                }
                // The root and the download icon share one ClickForwarder made with number 1, and
                // the delete icon gets its own handler made with number 2.
                itemListener?.let { listener ->
                    val clickForwarder = ClickForwarder(listener, britenixViewItem, 1)

                    holder.getRootLayout().setOnClickListener(clickForwarder)
                    holder.getDownloadIcon().setOnClickListener(clickForwarder)
                    holder.getDeleteIcon().setOnClickListener(DispatchClickListener(listener, britenixViewItem, 2))
                }
            }
        } else if (holder is AdViewHolder) {
            val britenixAdViewItem = item as? BritenixAdViewItem
            // visible is true only if the item is an ad item, its ad is non-null and its flag is
            // set. An existing ad is shown even when the flag is false, and the container is then
            // hidden; with an ad and visible false, show3 runs and the result is GONE.
            val visible = britenixAdViewItem?.run {
                britenixAdViewItem.ad?.let {
                    it.show3(holder.binding.flAdContainer)
                    this.visible
                } ?: false
            } ?: false
            holder.binding.flAdContainer.visibility = if (visible) View.VISIBLE else View.GONE
            // Any ad holder bound without an ad reports its position, and that includes a holder
            // whose item is not an ad item.
            if ((britenixAdViewItem?.ad) == null) {
                listener?.onPositionMissing(position)
            }
        }
    }

    // view types: 1 ad, 2 progress, 3 single line, 4 multi line, others placeholder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val binding =
                    FrameAdBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                return AdViewHolder(binding)
            }

            2 -> {
                // Type 2 uses a shared factory and is not bound in onBindViewHolder.
                return ProgressViewHolder.FACTORY.createFrom(parent)
            }

            3 -> {
                val binding = ConstraintTwoIconBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Bound in the BaseBritenixViewHolder branch through its getters.
                return SingleLineViewHolder(binding)
            }

            4 -> {
                val binding = FourTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Bound in the BritenixViewHolder branch through its binding fields.
                return BritenixViewHolder(binding)
            }

            else -> {
                // Unknown types fall back to a placeholder holder instead of throwing.
                return AdPlaceholderViewHolder.FACTORY.createFrom(parent)
            }
        }
    }

    /**
     * The item's own number goes straight to onCreateViewHolder, so item classes and the cases
     * there must use the same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }
}
