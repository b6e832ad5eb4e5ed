/*
 * Shows a list of unlockable items, namely wallpapers, keyboard themes and ZalleRio styled text,
 * each as a card with a selected or unselected look and a control strip that reflects the item's
 * unlockState. The shared items list drives everything: setItems replaces it, getItemViewType maps
 * each entry's class to a layout id, onCreateViewHolder turns that id into the matching binding
 * holder, and onBindViewHolder fills the holder only when holder and item kinds agree. Binding
 * also attaches a debounced click that hands the bound item to onItemClickListener, while
 * getSelectedItem reads the same list to pick an item the caller can act on.
 */
package ralvetra.unlock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DetailCardBinding
import app.ui.binding.KeyboardRalveTraBinding
import app.ui.binding.StatsPanelBinding
import app.util3.setOnDebouncedClickListener
import generator.CoolFontGenerator
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.pack.RalveTraUnlockZalleRio
import com.bralerix.data.model.pack.RalveTraUnlockItem
import com.bralerix.data.model.pack.RalveTraUnlockKeyboard
import com.bralerix.data.model.pack.RalveTraUnlockWallpaper
import com.bralerix.widget.hide
import com.bralerix.widget.show

class RalveTraUnlockAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list that all adapter methods read. Edits made straight to it are not announced to
     * the RecyclerView; setItems is the path that calls notifyDataSetChanged.
     */
    val items = ArrayList<RalveTraUnlockItem>()
    /**
     * Called from each row's debounced click with the item bound to that row; while it is null,
     * clicks do nothing.
     */
    var onItemClickListener: ((RalveTraUnlockItem) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // getOrNull turns an out-of-range position into null. That null, like any class not
        // listed, falls through to the ZalleRio layout. Layout resource ids double as view type
        // ids, so each kind gets a distinct type; for example, a RalveTraUnlockKeyboard at
        // position 0 yields R.layout.item_theme_pack_unlock_keyboard.
        return when (val item = items.getOrNull(position)) {
            is RalveTraUnlockWallpaper -> R.layout.item_theme_pack_unlock_wallpaper
            is RalveTraUnlockKeyboard -> R.layout.item_theme_pack_unlock_keyboard
            is RalveTraUnlockZalleRio -> R.layout.item_theme_pack_unlock_zallerio
            else -> R.layout.item_theme_pack_unlock_zallerio
        }
    }

    /**
     * Holds the wallpaper card binding so onBindViewHolder can reach its select and unselect views
     * without looking them up again.
     */
    class WallpaperViewHolder(
        val binding: DetailCardBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class KeyboardViewHolder(
        val binding: KeyboardRalveTraBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class ZalleRioViewHolder(
        val binding: StatsPanelBinding
    ) : RecyclerView.ViewHolder(binding.root)


    /**
     * Unknown view types also get a ZalleRioViewHolder, matching the fallback in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Rows are inflated against parent with attachToRoot false, so they take layout params
         * from the RecyclerView, which attaches them itself.
         */
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_theme_pack_unlock_wallpaper -> WallpaperViewHolder(
                DetailCardBinding.inflate(inflater, parent, false)
            )

            R.layout.item_theme_pack_unlock_keyboard -> KeyboardViewHolder(
                KeyboardRalveTraBinding.inflate(inflater, parent, false)
            )

            R.layout.item_theme_pack_unlock_zallerio -> ZalleRioViewHolder(
                StatsPanelBinding.inflate(inflater, parent, false)
            )

            else -> ZalleRioViewHolder(
                StatsPanelBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns null when the list is empty or every item has state 4, 8 or another unlisted value.
     * Example: with A (selected, state 3), B (state 2) and C (selected, state 1), the first pass
     * returns C; if C were not selected, the second pass would return B.
     */
    fun getSelectedItem(): RalveTraUnlockItem? {
        // 优先返回已选中且状态为 null、1 或 2 的项，否则返回第一个此类项
        val isAvailable: (RalveTraUnlockItem) -> Boolean = {
            val unlockState = it.unlockState
            unlockState == null || unlockState == 1 || unlockState == 2
        }

        return items.firstOrNull { it.isSelect && isAvailable(it) }
            ?: items.firstOrNull { isAvailable(it) }
    }

    /**
     * The whole list is rebound after replacement, so even unchanged rows are bound again.
     */
    fun setItems(list: List<RalveTraUnlockItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The when below has no else branch. If the holder kind and item kind disagree, or the
        // item is null, nothing is rebound, and the recycled row keeps its earlier content and
        // click listener.
        val item = items.getOrNull(position)

        when {
            holder is WallpaperViewHolder && item is RalveTraUnlockWallpaper -> {
                val binding = holder.binding
                val res = binding.root.resources

                // Both cards are toggled on every bind because holders are recycled; leaving one
                // untouched could show a card from a previous item.
                if (item.isSelect) {
                    // 选中样式
                    binding.cardSelect.show()
                    binding.cardUnSelect.hide()

                    // 图片
                    item.list?.forEach {
                        // Each entry goes to the lock or home image by isLockWallpaper. If several
                        // entries share a kind, all of them load into the same view, and Glide
                        // cancels the earlier request, so the last entry wins. A null list leaves
                        // both images as they were.
                        if (it.isLockWallpaper) {
                            Glide.with(binding.ivSelectLockWall)
                                .load(it.imageUri)
                                .into(binding.ivSelectLockWall)
                        } else {
                            Glide.with(binding.ivSelectHomeWall)
                                .load(it.imageUri)
                                .into(binding.ivSelectHomeWall)
                        }
                    }

                    // All three strips are hidden first so that exactly one of them is visible
                    // after the state check, whatever state the recycled row showed before.
                    binding.llSelectUnlock.hide()
                    binding.llSelectLoading.hide()
                    binding.llSelectApply.hide()

                    // 状态：null/1 显示解锁，2 显示加载中，4 显示下载中，其他显示应用
                    val unlockState = item.unlockState
                    // The background switches from the lock drawable to the unlock drawable once
                    // the state leaves null, 1 and 2. Example: state 3 reaches else and gets the
                    // unlock background with the apply strip. State 8 also lands in else here,
                    // unlike in the ZalleRio branch.
                    when {
                        unlockState == null || unlockState == 1 -> {
                            binding.llSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_lock_select)
                            binding.llSelectUnlock.show()
                        }

                        unlockState == 2 -> {
                            binding.llSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_lock_select)
                            binding.llSelectLoading.show()
                            binding.progressSelectText.text = res.getString(R.string.loading)
                        }

                        unlockState == 4 -> {
                            binding.llSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_unlock_select)
                            binding.llSelectLoading.show()
                            binding.progressSelectText.text = res.getString(R.string.keyboards_downloading)
                        }

                        else -> {
                            binding.llSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_unlock_select)
                            binding.llSelectApply.show()
                        }
                    }
                } else {
                    // 未选中样式
                    binding.cardSelect.hide()
                    binding.cardUnSelect.show()

                    // 图片
                    item.list?.forEach {
                        if (it.isLockWallpaper) {
                            Glide.with(binding.ivUnSelectLockWall)
                                .load(it.imageUri)
                                .into(binding.ivUnSelectLockWall)
                        } else {
                            Glide.with(binding.ivUnSelectHomeWall)
                                .load(it.imageUri)
                                .into(binding.ivUnSelectHomeWall)
                        }
                    }

                    // The unselected card has its own set of strips, so these are cleared
                    // separately from the selected ones above.
                    binding.llUnSelectUnlock.hide()
                    binding.llUnSelectLoading.hide()
                    binding.llUnSelectApply.hide()

                    val unlockState = item.unlockState
                    // Same state mapping as the selected card, but with the unselect drawables.
                    when {
                        unlockState == null || unlockState == 1 -> {
                            binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_lock_unselect)
                            binding.llUnSelectUnlock.show()
                        }

                        unlockState == 2 -> {
                            binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_lock_unselect)
                            binding.llUnSelectLoading.show()
                            binding.progressUnSelectText.text = res.getString(R.string.loading)
                        }

                        unlockState == 4 -> {
                            binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_unlock_unselect)
                            binding.llUnSelectLoading.show()
                            binding.progressUnSelectText.text = res.getString(R.string.keyboards_downloading)
                        }

                        else -> {
                            binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_unlock_unselect)
                            binding.llUnSelectApply.show()
                        }
                    }
                }

                // The title is set after the state branches and is the same for the selected and
                // unselected looks.
                binding.tvTitle.text = res.getText(R.string.wallpaper)

                // The listener is replaced on every bind and captures this item, so a recycled
                // view reports the item it currently shows.
                holder.itemView.setOnDebouncedClickListener {
                    onItemClickListener?.invoke(item)
                }
            }

            holder is KeyboardViewHolder && item is RalveTraUnlockKeyboard -> {
                val binding = holder.binding
                val res = binding.root.resources

                if (item.isSelect) {
                    binding.cardSelect.show()
                    binding.cardUnSelect.hide()

                    // 预览图
                    item.theme?.let {
                        // An empty previewImg skips the load, so the image view keeps whatever a
                        // recycled row last showed. When a load does happen, the placeholder is
                        // visible until the image arrives.
                        if (it.previewImg.isNotEmpty()) {
                            Glide.with(binding.imgSelectThemePreview)
                                .load(it.previewImg)
                                .placeholder(R.drawable.placeholder_pop_theme_detail_select_preview)
                                .into(binding.imgSelectThemePreview)
                        }
                    }

                    // 控制条
                    binding.llSelectUnlock.hide()
                    binding.llSelectLoading.hide()
                    binding.llSelectApply.hide()

                    val unlockState = item.unlockState
                    // Keyboard items follow the same state-to-strip mapping as wallpapers, so
                    // state 8 also falls to apply here.
                    when {
                        unlockState == null || unlockState == 1 -> {
                            binding.llSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_lock_select)
                            binding.llSelectUnlock.show()
                        }

                        unlockState == 2 -> {
                            binding.llSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_lock_select)
                            binding.llSelectLoading.show()
                            binding.progressSelectText.text = res.getString(R.string.loading)
                        }

                        unlockState == 4 -> {
                            binding.llSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_unlock_select)
                            binding.llSelectLoading.show()
                            binding.progressSelectText.text = res.getString(R.string.keyboards_downloading)
                        }

                        else -> {
                            binding.llSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_unlock_select)
                            binding.llSelectApply.show()
                        }
                    }
                } else {
                    binding.cardSelect.hide()
                    binding.cardUnSelect.show()

                    // 预览图
                    item.theme?.let {
                        // The unselected card uses its own placeholder drawable, separate from the
                        // selected card's.
                        if (it.previewImg.isNotEmpty()) {
                            Glide.with(binding.imgUnSelectThemePreview)
                                .load(it.previewImg)
                                .placeholder(R.drawable.placeholder_pop_theme_detail_unselect_preview)
                                .into(binding.imgUnSelectThemePreview)
                        }
                    }

                    // 控制条
                    binding.llUnSelectUnlock.hide()
                    binding.llUnSelectLoading.hide()
                    binding.llUnSelectApply.hide()

                    val unlockState = item.unlockState
                    when {
                        unlockState == null || unlockState == 1 -> {
                            binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_lock_unselect)
                            binding.llUnSelectUnlock.show()
                        }

                        unlockState == 2 -> {
                            binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_lock_unselect)
                            binding.llUnSelectLoading.show()
                            binding.progressUnSelectText.text = res.getString(R.string.loading)
                        }

                        unlockState == 4 -> {
                            binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_unlock_unselect)
                            binding.llUnSelectLoading.show()
                            binding.progressUnSelectText.text = res.getString(R.string.keyboards_downloading)
                        }

                        else -> {
                            binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_unlock_unselect)
                            binding.llUnSelectApply.show()
                        }
                    }
                }

                // Keyboard rows use the keyboard title string for both the selected and unselected
                // looks.
                binding.tvTitle.text = res.getText(R.string.keyboard)

                // Captures this keyboard item for the callback, replacing any listener left by a
                // previous bind.
                holder.itemView.setOnDebouncedClickListener {
                    onItemClickListener?.invoke(item)
                }
            }

            holder is ZalleRioViewHolder && item is RalveTraUnlockZalleRio -> {
                val binding = holder.binding
                val res = binding.root.resources

                if (item.isSelect) {
                    binding.cardSelect.show()
                    binding.cardUnSelect.hide()

                    // The text is generated from preText in the style given by zalleRioResource.
                    // With no resource, the text view keeps whatever it showed before.
                    item.zalleRioResource?.let {
                        // CoolFontGenerator is reached through its getInstance accessor on each
                        // bind, and the result is assigned as the text for the selected card.
                        binding.tvSelectZalleRio.text = CoolFontGenerator.getInstance().generate(item.preText, it)
                    }

                    binding.llSelectUnlock.hide()
                    binding.llSelectLoading.hide()
                    binding.llSelectApply.hide()

                    val unlockState = item.unlockState
                    // ZalleRio items have one more case than the other kinds: state 8 shows the
                    // downloading strip, just as 4 does.
                    when {
                        unlockState == null || unlockState == 1 -> {
                            binding.llSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_lock_select)
                            binding.llSelectUnlock.show()
                        }

                        unlockState == 2 -> {
                            binding.llSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_lock_select)
                            binding.llSelectLoading.show()
                            binding.progressSelectText.text = res.getString(R.string.loading)
                        }

                        unlockState == 4 -> {
                            binding.llSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_unlock_select)
                            binding.llSelectLoading.show()
                            binding.progressSelectText.text = res.getString(R.string.keyboards_downloading)
                        }

                        // This case gives the same visible result as state 4 on the selected card.
                        // getSelectedItem still treats it as unavailable, as it does state 4.
                        unlockState == 8 -> {
                            binding.llSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_unlock_select)
                            binding.llSelectLoading.show()
                            binding.progressSelectText.text = res.getString(R.string.keyboards_downloading)
                        }

                        else -> {
                            binding.llSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_unlock_select)
                            binding.llSelectApply.show()
                        }
                    }
                } else {
                    binding.cardSelect.hide()
                    binding.cardUnSelect.show()

                    item.zalleRioResource?.let {
                        // Same generation as the selected card, written into the unselected card's
                        // own text view.
                        binding.tvUnSelectZalleRio.text = CoolFontGenerator.getInstance().generate(item.preText, it)
                    }

                    binding.llUnSelectUnlock.hide()
                    binding.llUnSelectLoading.hide()
                    binding.llUnSelectApply.hide()

                    val unlockState = item.unlockState
                    // Mirrors the selected mapping, including the extra state 8 case, with the
                    // unselect drawables.
                    when {
                        unlockState == null || unlockState == 1 -> {
                            binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_lock_unselect)
                            binding.llUnSelectUnlock.show()
                        }

                        unlockState == 2 -> {
                            binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_lock_unselect)
                            binding.llUnSelectLoading.show()
                            binding.progressUnSelectText.text = res.getString(R.string.loading)
                        }

                        unlockState == 4 -> {
                            binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_unlock_unselect)
                            binding.llUnSelectLoading.show()
                            binding.progressUnSelectText.text = res.getString(R.string.keyboards_downloading)
                        }

                        // As on the selected card, state 8 matches state 4: unlock background with
                        // downloading text.
                        unlockState == 8 -> {
                            binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_unlock_unselect)
                            binding.llUnSelectLoading.show()
                            binding.progressUnSelectText.text = res.getString(R.string.keyboards_downloading)
                        }

                        else -> {
                            binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_ralvetra_unlock_unselect)
                            binding.llUnSelectApply.show()
                        }
                    }
                }

                // The ZalleRio title string is shared by both looks.
                binding.tvTitle.text = res.getText(R.string.zallerio)

                // Forwards the bound ZalleRio item to onItemClickListener, debounced like the
                // other two kinds.
                holder.itemView.setOnDebouncedClickListener {
                    onItemClickListener?.invoke(item)
                }
            }
        }
    }
}
