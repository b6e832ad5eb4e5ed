/*
 * Lists sounds in a grid split into two expandable groups and applies the one the user taps as the
 * keyboard sound. onViewCreated builds the grid, wraps SoundListAdapter in a
 * RecyclerViewExpandableItemManager and makes this fragment the adapter's listener, so taps reach
 * applySound. If the input method is disabled, applySound launches the keyboard setup screen and
 * keeps the tapped sound, position and index so onActivityResult can apply it later. Otherwise it
 * picks a player by sound type, saves the sound settings and opens the try-out screen. Pause and
 * resume are reported to the StateListener passed in through onItemSelected.
 */
package app.sound.ui

import androidx.activity.result.contract.ActivityResultContracts
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.sound.ui.KeyboardSoundTryActivity
import app.ui.callback.BaseTrackFragment
import app.preferences.SelectionListener
import app.preferences.StateListener
import app.callbacks3.ActivityCallbackAdapter
import app.setup.SetupUtils
import sound.SoundListAdapter
import app.sound2.PackSoundPlayer
import app.sound2.RepeatSoundPlayer
import app.sound2.SoundManager
import app.sound2.SoundPlayer
import app.util3.ActivityLauncher
import app.theme2.BaseTheme
import app.theme2.ThemeManager
import app.sticker.events.MineDetailNaEvent
import remoteconfig.RemoteConfigTaskListener
import clipboard.InputUtils
import settings.SettingsService
import app.service.ServiceManager2
import app.service.ServiceType
import audio.EventBusHolder
import org.greenrobot.eventbus.EventBus

class SoundSelectFragment : BaseTrackFragment(), RecyclerViewExpandableItemManager.OnGroupExpandListener, RecyclerViewExpandableItemManager.OnGroupCollapseListener, SoundListAdapter.SoundListAdapterListener, SelectionListener {
    var recyclerView: RecyclerView? = null

    var adContainer: ViewGroup? = null

    /**
     * This is the unwrapped adapter; expandableAdapter is the wrapper the RecyclerView actually
     * uses.
     */
    var soundAdapter: SoundListAdapter? = null
    var expandableAdapter: RecyclerView.Adapter<*>? = null
    var expandManager: RecyclerViewExpandableItemManager? = null
    /**
     * selectedSound, selectedPosition and selectedIndex hold a tap that is waiting for setup to
     * finish; a completed apply resets them to null, -1 and -1.
     */
    var selectedSound: Sound? = null
    var selectedPosition = 0
    var selectedIndex = 0
    /**
     * onDestroy posts event 37 only when this is true.
     */
    var eventPending = false

    /**
     * Registered in onCreate; while it is null, applySound skips the launch but still keeps the
     * tap.
     */
    var pickerLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Set through onItemSelected and told when this fragment pauses or resumes.
     */
    var lifecycleListener: StateListener? = null

    override fun getPageName(): String? {
        return null
    }

    override fun onPageVisible(visible: Boolean) {
        // Pushes the visibility flag into the adapter and rebinds every row so they pick it up.
        soundAdapter?.let {
            it.pageVisible = visible
            it.notifyDataSetChanged()
        }
    }

    override fun applySound(sound: Sound?, position: Int, index: Int) {
        if (sound == null) {
            return
        }
        // With the input method disabled nothing is applied yet: setup is launched, and the tap is
        // kept so onActivityResult can replay it.
        if (InputUtils.isImeDisabled(requireContext())) {
            val bundle: Bundle = SetupUtils.buildSetupArgs("my", sound.name ?: "", sound.pkgName ?: "", "sound", "other")
            val setupIntent = SetupKeyboardActivity.newIntent(requireActivity(), bundle)
            pickerLauncher?.let { ActivityLauncher.launch(it, setupIntent) }
            selectedPosition = position
            selectedIndex = index
            selectedSound = sound
            return
        }
        // This reads the previous selection before it is replaced below: leaving a type-4 sound
        // resets the current theme if that theme is animated.
        if (selectedSound != null && selectedSound!!.type == 4) {
            val theme: BaseTheme? = ThemeManager.Holder.INSTANCE.currentTheme
            if (theme != null && theme.isAnimated()) {
                theme.reset()
            }
        }
        selectedSound = sound
        soundAdapter?.selectedSound = sound
        val soundType: Int = sound.type
        var soundEnabled = true
        // Types 2 and 5 play by name, 3 and 4 play by package name, and type 1 depends on the
        // package-name suffix; any other type gets no player while sound stays on. For example, a
        // type-1 sound whose pkgName ends in "Sound Off" turns sound off and gets no player.
        val player: SoundPlayer? = when (soundType) {
            2, 5 -> SoundPlayer(sound.name, soundType)
            3 -> PackSoundPlayer(sound.pkgName)
            4 -> RepeatSoundPlayer(sound.pkgName)
            1 -> if (sound.pkgName.endsWith("Sound Off")) {
                soundEnabled = false
                null
            } else if (sound.pkgName.endsWith("Default")) {
                SoundPlayer("Default", sound.type)
            } else {
                // A type-1 sound matching neither suffix keeps sound on but gets no player.
                null
            }
            else -> null
        }
        val settingsService: SettingsService = ServiceManager2.getService(ServiceType.SERVICE_SETTING) as SettingsService
        SettingsService.setSoundOn(soundEnabled)
        // A type-5 sound saves its name, and only once SoundManager reports it downloaded; every
        // other type saves its package name.
        if (sound.type == 5) {
            if (SoundManager.getInstance().isDownloaded(sound)) {
                context!!.applicationContext
                SettingsService.setSoundName(sound.name)
            }
        } else {
            context!!.applicationContext
            SettingsService.setSoundName(sound.pkgName)
        }
        // The new player, which may be null, is handed over before clear is called.
        EventBusHolder.getInstance().setSound(player)
        EventBusHolder.getInstance().clear()
        // A sound named exactly "Sound Off" stops here, so no try-out screen opens and the
        // selection fields keep their values.
        if ("Sound Off" == sound.name) {
            return
        }
        // Without a context the method returns before the selection is cleared.
        val context: Context = context ?: return
        context.startActivity(Intent(context, KeyboardSoundTryActivity::class.java))
        // Clearing the selection means a later onActivityResult finds no sound and does nothing.
        selectedPosition = -1
        selectedIndex = -1
        selectedSound = null
    }

    override fun onEmptyAction() {
    }

    /**
     * A group the user opens or closes is scrolled into view, with 16dp (in pixels: density 3.0
     * gives 48) as the row height and the margins above and below.
     */
    override fun onGroupExpand(groupPosition: Int, fromUser: Boolean, payload: Any?) = scrollToGroup(groupPosition, fromUser)

    override fun onGroupCollapse(groupPosition: Int, fromUser: Boolean, payload: Any?) = scrollToGroup(groupPosition, fromUser)

    private fun scrollToGroup(groupPosition: Int, fromUser: Boolean) {
        // Expansions and collapses that do not come from the user leave the scroll position alone.
        if (fromUser) {
            // toInt truncates; for example, a density of 2.625 gives 42 pixels.
            val viewDp: Int = (requireActivity().getResources().getDisplayMetrics().density * 16.0f).toInt()
            expandManager!!.scrollToGroup(groupPosition, viewDp, viewDp, viewDp)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK. The tap is replayed only for request code 9 with a kept sound,
        // and applySound checks the input method again, so if it is still disabled, setup is
        // launched again.
        if (resultCode == -1 && 9 == requestCode) {
            val sound: Sound? = selectedSound
            if (sound == null) {
                return
            }
            applySound(sound, selectedPosition, selectedIndex)
            // Rebinds all rows so the new selection shows.
            soundAdapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration has to happen before the fragment is started, so it is done here rather
        // than when a sound is tapped.
        pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityCallbackAdapter(this, 5))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.layout_local_recycler_view, container, false)
        recyclerView = view.findViewById(R.id.recycler_view)
        adContainer = view.findViewById(R.id.adContainer)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the expandable manager and every wrapped adapter layer, then detaches the
        // adapter from the RecyclerView.
        if (expandManager != null) {
            expandManager!!.release()
        }
        if (expandableAdapter != null) {
            WrapperAdapterUtils.releaseAll(expandableAdapter)
        }
        if (eventPending) {
            RemoteConfigTaskListener.postEvent(37, null, EventBus.getDefault())
        }
        recyclerView!!.setAdapter(null)
        this.selectedSound = null
    }

    override fun onItemSelected(anotherMoudule: StateListener) {
        lifecycleListener = anotherMoudule
    }

    override fun onPause() {
        super.onPause()
        lifecycleListener?.onItemRemoved(this)
    }

    override fun onResume() {
        super.onResume()
        lifecycleListener?.onItemAdded(this)
        // The refresh runs under a lock held on this fragment.
        synchronized(this) { soundAdapter?.refresh() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (expandManager != null) {
            // Saved under the key that onViewCreated reads back; skipped if no manager was
            // created, and on restore the groups then start expanded.
            outState.putParcelable("RecyclerViewExpandableItemManager", expandManager!!.getSavedState())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The span count comes from an integer resource; group headers take the whole row through
        // the lookup set below.
        val mGridLayoutManager: GridLayoutManager = GridLayoutManager(getActivity(), getResources().getInteger(R.integer.recycler_view_grid_layout_manager_font_span_count))
        recyclerView!!.setLayoutManager(mGridLayoutManager)
        recyclerView!!.setNestedScrollingEnabled(false)
        // Saved expansion state wins; on first creation both groups start expanded.
        val parcelable: Parcelable? = savedInstanceState?.getParcelable<Parcelable>("RecyclerViewExpandableItemManager")
        // The two group names are passed to SoundListAdapter in this order.
        val groupNames: Array<String> = arrayOf(requireActivity().getResources().getString(R.string.group_name_down), requireActivity().getResources().getString(R.string.group_name_pre_intalled))
        val recyclerViewExpandableItemManager: RecyclerViewExpandableItemManager = RecyclerViewExpandableItemManager(parcelable)
        recyclerViewExpandableItemManager.setDefaultGroupsExpandedState(parcelable == null)
        expandManager = recyclerViewExpandableItemManager
        recyclerViewExpandableItemManager.setOnGroupExpandListener(this)
        recyclerViewExpandableItemManager.setOnGroupCollapseListener(this)
        soundAdapter = SoundListAdapter(groupNames, recyclerViewExpandableItemManager)
        mGridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A child index of -1 in the packed position marks a group header, which fills the row
                if ((expandManager!!.getExpandablePosition(position) ushr 32).toInt() == -1) {
                    return mGridLayoutManager.spanCount
                }
                // For example, with a span count of 3 a header takes 3 spans and each sound takes
                // 1, which gives three sounds per row.
                return 1
            }
        })
        // The listener is set and the adapter is wrapped before the wrapper goes to the
        // RecyclerView; the manager is attached to the RecyclerView only after that.
        soundAdapter!!.listener = this
        expandableAdapter = expandManager!!.createWrappedAdapter(soundAdapter!!)
        val itemAnimator = RefactoredDefaultItemAnimator()
        // With change animations off, notifyDataSetChanged rebinds rows without a cross-fade.
        itemAnimator.setSupportsChangeAnimations(false)
        recyclerView!!.setLayoutManager(mGridLayoutManager)
        recyclerView!!.setAdapter(expandableAdapter)
        recyclerView!!.setItemAnimator(itemAnimator)
        recyclerView!!.setHasFixedSize(false)
        expandManager!!.attachRecyclerView(recyclerView!!)
        adContainer?.let { MineDetailNaEvent.attachBanner(it, requireActivity()) }
        // While an ad cover is shown the banner is hidden, and it returns when the cover hides;
        // neither change is made while this fragment is hidden.
        AdCoverManager.addObserver(this, object : AdCoverManager.CoverObserverAdapter() {
            override fun onShow() {
                if (adContainer != null && !this@SoundSelectFragment.isHidden()) {
                    adContainer!!.setVisibility(View.GONE)
                }
            }

            override fun onHide() {
                if (adContainer != null && !this@SoundSelectFragment.isHidden()) {
                    adContainer!!.setVisibility(View.VISIBLE)
                }
            }
        })
    }


    companion object {
        const val UNSET_POSITION: Int = 0
    }
}
