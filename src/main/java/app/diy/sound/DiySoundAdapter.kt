/*
 * Shows a mixed RecyclerView list of sound cells, a background header and a loading row, mapping
 * each item's class to view type 0, 1 or 2 so that onCreateViewHolder and onBindViewHolder agree.
 * The list is filled from outside through items or getItems(), and the adapter itself never adds
 * or removes entries. Selection and download state live as flags on each item's sound.
 * selectSoundByName and updateDownloadingSound rewrite those flags across the whole list and
 * notify the rows they touched. A click on a sound cell comes back through AdapterClickListener to
 * onItemClick.
 */
package app.diy.sound

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.diy.bgai.DiyBgAiStateItem
import app.torrazo.ui.ItemViewHolder
import app.util3.ActivityLauncher
import app.theme2.ThemeManager
import app.ui.holder.BgAiHeaderViewHolder
import app.ui.holder2.LoadingViewHolder
import compat.ResourceColors
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem

@SuppressLint("NotifyDataSetChanged")
class DiySoundAdapter(
    context: Context
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Built once from the constructor's context and reused for every holder that
     * onCreateViewHolder inflates.
     */
    private val inflater = LayoutInflater.from(context)
    /**
     * Stays null until the host sets it, so a click on a sound cell does nothing until then.
     */
    var onItemClick: ((DiySoundItem) -> Unit)? = null
    /**
     * Renames the property's JVM getter to itemList so it does not clash with the explicit
     * getItems() below, which has the same JVM signature.
     */
    @get:JvmName("itemList")
    val items = ArrayList<Item>()

    fun getItems(): ArrayList<Item> = items

    /**
     * Type 1 is the header, 2 the loading row, and everything else, including DiySoundItem, is 0;
     * onCreateViewHolder must use the same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is DiyBgAiStateItem -> 1
            is LoadingViewItem -> 2
            else -> 0

        }
    }

    /**
     * Returns the first selected sound in list order, or null when none is selected or the list is
     * empty.
     */
    fun findSelectedSound(): DiySoundItem? {
        items.forEach { item ->
            if (item is DiySoundItem && item.sound.isSelect) return item
        }
        return null
    }

    /**
     * Clears the selection and download flags on every sound and selects each sound whose name
     * equals name. For example, with [A selected, B downloading, C], calling it with "C" leaves
     * only C selected and notifies rows 0, 1 and 2. If no name matches, nothing stays selected.
     */
    fun selectSoundByName(name: String) {
        val previousSelectedIndices = mutableListOf<Int>()
        val selectedIndices = mutableListOf<Int>()
        items.forEachIndexed { index, item ->
            if (item is DiySoundItem) {
                val sound = item.sound
                if (sound.isSelect) {
                    previousSelectedIndices.add(index)
                    sound.isSelect = false
                }
                // This runs after the flag was cleared, so a sound that was already selected and
                // matches ends up selected, and its row is notified twice.
                if (sound.name == name) {
                    selectedIndices.add(index)
                    sound.isSelect = true
                }
                // Downloading rows are rebound too, so their loading overlay gets hidden.
                if (sound.isDownloading) previousSelectedIndices.add(index)
                sound.isDownloading = false
            }
        }
        previousSelectedIndices.forEach { index ->
            if (index >= 0) notifyItemChanged(index)
        }
        selectedIndices.forEach { index ->
            if (index >= 0) notifyItemChanged(index)
        }
    }

    /**
     * Moves the downloading mark to the sound named like soundItem and unselects both the old and
     * the new downloading sound. For example, with A selected and B downloading, calling it with C
     * clears B, marks C as downloading, leaves A selected, and notifies B and C.
     */
    fun updateDownloadingSound(soundItem: Sound) {
        val previousDownloadingIndices = mutableListOf<Int>()
        val downloadingIndices = mutableListOf<Int>()
        items.forEachIndexed { index, item ->
            if (item is DiySoundItem) {
                val sound = item.sound
                if (sound.isDownloading) {
                    previousDownloadingIndices.add(index)
                    sound.isSelect = false
                    sound.isDownloading = false
                }
                if (sound.name == soundItem.name) {
                    downloadingIndices.add(index)
                    sound.isSelect = false
                    sound.isDownloading = true
                }
            }
        }
        previousDownloadingIndices.forEach { index ->
            if (index >= 0) notifyItemChanged(index)
        }
        downloadingIndices.forEach { index ->
            if (index >= 0) notifyItemChanged(index)
        }
    }

    /**
     * Binds only when the holder and item types pair up; a mismatched pair is left unbound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        if (holder is ItemViewHolder && item is DiySoundItem) {
            val sound = item.sound
            val context: Context = holder.binding.rootView.context
            when (sound.type) {
                // preview image of the current theme
                4 -> {
                    // Falls back to ic_icon when there is no current theme or it has no preview
                    // drawable.
                    ThemeManager.instance.currentTheme.takeIf {
                        it != null
                    }?.previewDrawable?.let {
                        holder.binding.ivContent.setImageDrawable(it)
                    } ?: kotlin.run {
                        holder.binding.ivContent.setImageResource(R.drawable.ic_icon)
                    }
                }

                // preview image loaded from the sound's preview address
                5 -> {
                    // Shows the placeholder colour while loading and the same colour if loading
                    // fails.
                    Glide.with(context).load(
                        sound.preview
                    ).placeholder(R.color.diy_item_res_place_holder).error(R.color.diy_item_res_place_holder)
                        .into(holder.binding.ivContent)
                }

                // drawable resource named by the sound's icon
                else -> {
                    val resources = context.resources
                    try {
                        // A null icon, or a name that matches no drawable, gives 0, which selects
                        // sound_item_img; any exception falls back to the same image.
                        val resId = if (sound.icon == null) 0 else resources.getIdentifier(
                            sound.icon, "drawable", context.packageName
                        )
                        holder.binding.ivContent.setImageDrawable(
                            ResourceColors.getDrawable(
                                context, if (resId == 0) R.drawable.sound_item_img else resId
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        holder.binding.ivContent.setImageResource(R.drawable.sound_item_img)
                    }
                }
            }
            // The cell's word: the sound's name over the foot of its picture.
            holder.binding.rootView.findViewById<TextView>(R.id.tvSoundName).apply {
                text = sound.name
                visibility = View.VISIBLE
            }
            // Views are recycled, so each overlay is set both visible and gone here rather than
            // only shown.
            holder.binding.bgSelected.visibility = if (sound.isSelect) View.VISIBLE else View.GONE
            holder.binding.ivSelected.visibility = if (sound.isSelect) View.VISIBLE else View.GONE

            holder.binding.bgLoading.visibility = if (sound.isDownloading) View.VISIBLE else View.GONE
            holder.binding.loadingBar.visibility = if (sound.isDownloading) View.VISIBLE else View.GONE

            // A new listener is created on each bind so that a recycled view reports the item it
            // currently shows.
            holder.itemView.setOnClickListener(
                AdapterClickListener(this, item, AdapterClickListener.KIND_DIY_SOUND_ADAPTER)
            )
        } else if (holder is BgAiHeaderViewHolder && item is DiyBgAiStateItem) {
            holder.bind(item)
        } else if (holder is LoadingViewHolder && item is LoadingViewItem) {
            holder.bind(
                item, ActivityLauncher.dpToPx(10), 4
            )
        }
    }

    /**
     * Unknown view types fall through to the sound cell holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return when (viewType) {
            1 -> {
                BgAiHeaderViewHolder.create(inflater, parent)
            }

            2 -> {
                LoadingViewHolder.FACTORY.create(parent)
            }

            else -> {
                ItemViewHolder.create(inflater, parent)
            }
        }
    }

    /**
     * The count includes header and loading rows, not just sounds.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
