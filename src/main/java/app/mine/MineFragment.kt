/*
 * Hosts an eight-page pager of the user's local content with a tab strip, a title that toggles an
 * edit mode, and page-view tracking. setupViews builds MinePagerAdapter with editListener, binds
 * it to the pager, and attaches a TabLayoutMediator whose TabTextConfigurator reads pagerAdapter
 * to title each tab. The adapter hands editListener to every page it creates, and its callbacks
 * record currentFragment; edit mode and the tracked tab name both act on that recorded page. Page
 * views are reported when the fragment becomes visible and after each tab selection, and onStop
 * leaves edit mode.
 */
package app.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.pink.rgb.heart.R
import compat.ResourceColors
import app.zallerio.ZalleRioManagementFragment
import app.ui.binding.TabPagerBinding4
import track.event.MineNameEvent
import app.talleto.BritenixManagementFragment
import app.talleto.TextArtFragment
import app.main.PendingActionFragment
import app.preferences.LocalDiyFragment
import app.preferences.LocalThemeFragment
import app.preferences.SelectionListener
import app.preferences.StateListener
import app.preferences.StickerManagementFragment
import app.sound.ui.SoundSelectFragment
import app.track.HomeListTracker
import app.ui.util.TabStyles
import app.ui.util.TabTextListener
import androidx.viewbinding.ViewBinding
import wallpaper.manager.WallpaperManagementFragment

class MineFragment : PendingActionFragment<TabPagerBinding4>() {

    companion object {
        fun newInstance() = MineFragment()
    }

    /**
     * Mirrors the current edit state; flipped by each title click and reset to false in onStop.
     */
    var editing = false
    /**
     * Assigned in setupViews before the mediator is attached, because TabTextConfigurator reads it
     * while tabs are being created.
     */
    lateinit var pagerAdapter: MinePagerAdapter
    lateinit var tabLayoutMediator: TabLayoutMediator
    /**
     * The page last reported through editListener.onItemAdded; null before any page reports or
     * after onItemRemoved. Both delete mode and the tracked tab name depend on it.
     */
    var currentFragment: Fragment? = null

    val editListener = object : StateListener {

        override fun onItemAdded(fragment: Fragment) {
            currentFragment = fragment
        }

        // Clears the recorded page whichever fragment is passed, so a removal arriving after
        // another page was added still leaves null.
        override fun onItemRemoved(fragment: Fragment) {
            currentFragment = null
        }
    }

    /**
     * In edit mode the title shows the done text and both pager swiping and tab scrolling are
     * turned off; leaving it restores them. Only a recorded page that implements SelectionListener
     * has its delete mode changed; with none recorded, only the title and input state change.
     */
    fun setEditMode(edit: Boolean) {
        val text: String
        val colorId: Int
        if (edit) {
            text = resources.getString(R.string.menu_done)
            colorId = R.color.actionMenuTextColor
            (currentFragment as? SelectionListener)?.setDeleteMode(true)
            binding.viewPager.setUserInputEnabled(false)
            binding.tabLayout.setScroll(false)
        } else {
            text = getString(R.string.menu_edit)
            colorId = R.color.my_download_edit_text_color
            (currentFragment as? SelectionListener)?.setDeleteMode(false)
            binding.viewPager.setUserInputEnabled(true)
            binding.tabLayout.setScroll(true)
        }
        val textView = binding.titleView
        textView.text = text
        // requireActivity throws if the fragment is detached, so this method may only run while
        // attached; onStop still qualifies.
        val color = ResourceColors.getColor(requireActivity(), colorId)
        textView.setTextColor(color)
    }

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            getCurrentTabName()
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            reportPageView()
        }
    }

    /**
     * Maps the recorded page's type to a tracking suffix; returns null when no page is recorded or
     * its type is not one of the eight listed.
     */
    fun getCurrentTabName(): String? {
        val name: String? = when (currentFragment) {
            is LocalThemeFragment -> "theme"
            is StickerManagementFragment -> "sticker"
            is LocalDiyFragment -> "diy"
            is ZalleRioManagementFragment -> "zallerio"
            is TextArtFragment -> "textart"
            is SoundSelectFragment -> "sound"
            is WallpaperManagementFragment -> "wallpaper"
            is BritenixManagementFragment -> "britenix"
            else -> null
        }
        return name
    }

    fun reportPageView() {
        // Returns without reporting when realBinding is null.
        val binding = realBinding ?: return
        // Skips reporting until the mediator has created tabs.
        if (binding.tabLayout.tabCount > 0) {
            val currentTabName = getCurrentTabName()
            // For example, a recorded LocalDiyFragment reports "mine_page_diy"; with no recorded
            // page the name is just "mine_page_".
            HomeListTracker.trackListPageShow(this, "mine_page_" + (currentTabName ?: ""))
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): TabPagerBinding4 =
        TabPagerBinding4.inflate(inflater, group, false)

    override fun setupViews() {
        binding.titleView.setOnClickListener {
            editing = !editing
            setEditMode(editing)
        }
        
        pagerAdapter = MinePagerAdapter(this, editListener)
        binding.viewPager.adapter = pagerAdapter
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabTextConfigurator(this)
        )
        binding.tabLayout.addOnTabSelectedListener(
            TabTextListener(
                binding.tabLayout,
                TabStyles.selectedTabColors
            )
        )
        // attach creates one tab per adapter item and calls TabTextConfigurator for each, so
        // pagerAdapter and the pager's adapter must already be set here.
        tabLayoutMediator.attach()
        
        // register callback
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        
        // Add tab selection listener to report page views
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this))

        // The show event is sent only when the fragment is attached to an activity.
        activity?.let {
            MineNameEvent.Km.show(it, null)
        }
    }

    override fun onStop() {
        super.onStop()
        // Resetting here means the fragment always returns in normal mode, and the recorded page
        // is told setDeleteMode(false).
        editing = false
        setEditMode(editing)
    }
}
