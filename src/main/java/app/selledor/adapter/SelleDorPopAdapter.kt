/*
 * Shows each SelleDorSelectItem as one of two row kinds, picked by the item's isSelect flag: a
 * preview row or a section row. Each kind wraps its own nested adapter. The preview row either
 * folds its children into a summary (count label, up to three thumbnails, add and unlock controls)
 * or expands them into a nested list, depending on the item's selected flag. The section row lists
 * only the children not yet chosen. Set callback before the first holders are built, because each
 * holder gets the value it has at creation.
 */
package app.selledor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PlaceholderPageBinding
import app.ui.binding.RecyclerBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.widget.ViewVisibilityUtils
import selledor.SelleDorSelectItem
import selledor.ui.SelleDorActionListener
import selledor.ui.SelleDorAddClickListener
import selledor.ui.SelleDorPreviewHolder
import selledor.ui.SelleDorSectionHolder

/**
 * Each entry in items becomes one row; after changing items, call a notify method so rows are
 * rebound.
 */
class SelleDorPopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill and clear this list directly; the adapter only reads it by position.
     */
    val items = ArrayList<SelleDorSelectItem>()
    /**
     * Read only in onCreateViewHolder, so holders created before this is set keep a null listener.
     */
    var callback: SelleDorActionListener? = null

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can compare against the same
     * constant; a position out of range falls back to the all layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return if (item?.isSelect == true) {
            R.layout.item_auto_wall_pop_selected
        } else {
            R.layout.item_auto_wall_pop_all
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is SelleDorPreviewHolder -> {
                // A position no longer in items leaves the recycled views as they were.
                val item = items.getOrNull(position) ?: return
                val context = holder.binding.root.context
                val resource = holder.binding.root.resources

                val list = item.list

                // Counts only children that are not locked; zero means every child is locked,
                // which makes the unlock panel show below.
                val allSize = list.count { it.isLocked().not() }
                val selectedList = list.filter { it.isSelect }
                val selectSize = selectedList.size
                // Total includes locked children, so with 5 children of which 2 are selected the
                // label gets 2 and 5.
                val childSize = list.size

                // "selected / total" label
                holder.binding.tvSelectCount.text = context.getString(R.string.wallpaper_auto_select_count, selectSize, childSize)

                // Here selected means the row is folded into the summary; it is a different flag
                // from isSelect, which chose the row kind.
                if (item.selected) {
                    // Every optional view is hidden first, so a recycled holder does not keep
                    // views from its last item; the branches below then show only what applies.
                    ViewVisibilityUtils.show(holder.binding.flFold)
                    ViewVisibilityUtils.hide(holder.binding.rvSelected)
                    ViewVisibilityUtils.hide(holder.binding.iv1)
                    ViewVisibilityUtils.hide(holder.binding.iv2)
                    ViewVisibilityUtils.hide(holder.binding.iv3)
                    ViewVisibilityUtils.hide(holder.binding.ivSelect)
                    ViewVisibilityUtils.hide(holder.binding.llAdd)
                    ViewVisibilityUtils.hide(holder.binding.flUnlock)
                    ViewVisibilityUtils.hide(holder.binding.tvFold)

                    // With nothing chosen the add button shows, and the unlock panel joins it only
                    // when every child is locked.
                    if (selectSize == 0) {
                        ViewVisibilityUtils.show(holder.binding.llAdd)
                        if (allSize == 0) {
                            ViewVisibilityUtils.show(holder.binding.flUnlock)
                            // If any child is still loading, the spinner replaces the unlock
                            // panel.
                            val firstLoading = list.firstOrNull { it.isLoading }
                            if (firstLoading != null) {
                                ViewVisibilityUtils.show(holder.binding.progressLoading.root)
                                ViewVisibilityUtils.hide(holder.binding.clUnlock)
                            } else {
                                ViewVisibilityUtils.hide(holder.binding.progressLoading.root)
                                ViewVisibilityUtils.show(holder.binding.clUnlock)
                            }
                        }
                    } else {
                        ViewVisibilityUtils.show(holder.binding.ivSelect)
                        ViewVisibilityUtils.show(holder.binding.tvFold)
                        // Only the first three selected children get thumbnails; the else branch
                        // covers three or more, and selectSize cannot be 0 here.
                        when (selectSize) {
                            1 -> {
                                val item0 = selectedList[0]
                                holder.loadPreview(holder.binding.iv1, item0)
                            }

                            2 -> {
                                val item0 = selectedList[0]
                                holder.loadPreview(holder.binding.iv1, item0)
                                val item1 = selectedList[1]
                                holder.loadPreview(holder.binding.iv2, item1)
                            }

                            else -> {
                                val item0 = selectedList[0]
                                holder.loadPreview(holder.binding.iv1, item0)
                                val item1 = selectedList[1]
                                holder.loadPreview(holder.binding.iv2, item1)
                                val item2 = selectedList[2]
                                holder.loadPreview(holder.binding.iv3, item2)
                            }
                        }
                    }
                } else {
                    // Expanded view: the nested list replaces the folded summary and shows only
                    // the selected children.
                    ViewVisibilityUtils.hide(holder.binding.flFold)
                    ViewVisibilityUtils.show(holder.binding.rvSelected)

                    // The nested adapter's callback and contents are replaced on every bind,
                    // because a recycled holder may still hold another item's children.
                    holder.adapter.apply {
                        this.callback = holder.listener
                        this.items.apply {
                            clear()
                            addAll(selectedList)
                        }
                        notifyDataSetChanged()
                    }
                }
                // Both listeners are set again on every bind, so they capture the item now at this
                // position rather than an earlier one.
                holder.binding.llAdd.setOnClickListener(SelleDorAddClickListener(holder, item))
                holder.binding.flFold.setOnClickListener {
                    holder.listener?.expand(item)
                }
            }
            is SelleDorSectionHolder -> {
                val item = items.getOrNull(position) ?: return
                // Despite its name, this list holds the children whose isSelect is false.
                val selectedList = item.list.filter { it.isSelect.not() }
                holder.adapter.apply {
                    this.listener = holder.listener
                    this.items.apply {
                        clear()
                        addAll(selectedList)
                    }
                    notifyDataSetChanged()
                }
                // 未选择
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than the selected layout becomes a section holder.
        return if (viewType == R.layout.item_auto_wall_pop_selected) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = PlaceholderPageBinding.inflate(layoutInflater, parent, false)
            SelleDorPreviewHolder(binding, callback)
        } else {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = RecyclerBinding.inflate(layoutInflater, parent, false)
            SelleDorSectionHolder(binding, callback)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
