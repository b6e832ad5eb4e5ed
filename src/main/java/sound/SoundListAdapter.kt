package sound

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sound.BoughtSoundsReader
import app.sound2.SoundManager
import app.stickers.ExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import grouplist.GroupViewHolder
import settings.SettingsService
import viewholder.ChildViewHolder

/**
 * The Mine tab's key sounds in two groups, [groupNames] in order: the downloaded ones (the theme's own
 * sound first, then those SoundManager saved and those the store's download recorded) and the
 * pre-installed ones. The chosen sound is marked; a tap hands a sound to [listener].
 */
class SoundListAdapter(groupNames: Array<String>, private val expandManager: RecyclerViewExpandableItemManager) :
    ExpandableItemAdapter<GroupViewHolder>(groupNames) {

    interface SoundListAdapterListener {
        fun applySound(sound: Sound?, position: Int, index: Int)

        fun onEmptyAction()
    }

    var listener: SoundListAdapterListener? = null
    var pageVisible = false
    var selectedSound: Sound? = null
    private val sounds = arrayOf(ArrayList<Sound>(), ArrayList<Sound>())

    init {
        setHasStableIds(true)
        refresh()
    }

    /** Reads the sounds again; a group with none is not shown, and with no sound at all the listener hears of it. */
    fun refresh() {
        val manager = SoundManager.getInstance()
        sounds[0].clear()
        sounds[0].addAll(manager.getThemeSounds())
        (manager.loadKeys().orEmpty() + BoughtSoundsReader().read()).distinct().forEach { name ->
            sounds[0].add(Sound().apply {
                this.name = name
                pkgName = name
                type = 5
            })
        }
        sounds[1].clear()
        sounds[1].addAll(manager.getInnerSounds())
        nonEmptyGroups.clear()
        sounds.indices.filterTo(nonEmptyGroups) { sounds[it].isNotEmpty() }
        if (nonEmptyGroups.isEmpty()) listener?.onEmptyAction()
        notifyDataSetChanged()
    }

    private fun isChosen(sound: Sound): Boolean {
        val chosen = selectedSound
        if (chosen != null) return chosen.type == sound.type && chosen.name == sound.name
        val saved = SettingsService.getSoundName("Default")
        return saved == (if (sound.type == 5) sound.name else sound.pkgName)
    }

    override fun getChildCount(groupPosition: Int): Int = sounds[getRealGroupIndex(groupPosition)].size

    override fun getGroupLayoutId(): Int = R.layout.wallpaper_list_group_item

    override fun getChildItemViewType(groupPosition: Int): Int = 0

    override fun createChildViewHolder(parent: ViewGroup, childViewType: Int): ChildViewHolder =
        ChildViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sound_view, parent, false))

    override fun bindChildViewHolder(holder: ChildViewHolder, groupPosition: Int, childPosition: Int) {
        val sound = sounds[getRealGroupIndex(groupPosition)][childPosition]
        holder.itemView.findViewById<View>(R.id.overlayFrame).visibility = if (isChosen(sound)) View.VISIBLE else View.GONE
        holder.itemView.contentDescription = sound.title ?: sound.name
        holder.itemView.setOnClickListener { listener?.applySound(sound, groupPosition, childPosition) }
    }

    override fun canExpandOrCollapseGroup(holder: GroupViewHolder, groupPosition: Int, x: Int, y: Int, expand: Boolean): Boolean =
        holder.itemView.isEnabled && holder.itemView.isClickable
}
