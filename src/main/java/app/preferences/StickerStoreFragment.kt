/*
 * Hosts a five-tab store pager. TabItemConfigurer builds the tabs, and FragmentFactory supplies
 * the pages through StoreTabAdapter. TabIconListener switches tab icons between selected and
 * normal drawables. Tab selection, resume, unhide and visibility changes all call trackPageView,
 * which only records a view while the fragment is resumed and has tabs. Deferred action codes from
 * the base class become tab positions, and scrollToTab applies them by posting a
 * ScrollToPageRunnable to the main-thread handler.
 */
package app.preferences

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import app.config.DetailNaItem
import app.config.DetailNabItem
import app.main.PendingActionFragment
import remoteconfig.RemoteConfigHelper
import app.track.HomeListTracker
import app.ui.binding.FragmentStickerStoreBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.pink.rgb.heart.R
import track.event.FeedNameEvent

/**
 * Tab positions run 0 cool font, 1 sticker, 2 text art, 3 sound, 4 britenix. They must match the
 * title order in StoreTabAdapter, FragmentFactory and getTabIcon.
 */
class StickerStoreFragment : PendingActionFragment<FragmentStickerStoreBinding>() {

    /**
     * Created in setupViews. While it is still null, currentTabName returns null,
     * ScrollToPageRunnable does nothing and TabItemConfigurer leaves titles empty.
     */
    var adapter: StoreTabAdapter? = null
    /**
     * Main-looper handler that runs scroll requests on a later message of the main thread instead
     * of inline.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Tab positions targeted by onDeferredResult; they must stay in step with the tab order
     * documented on the class.
     */
    var stickerTab = 1

    var textArtTab = 2

    var soundTab = 3

    var britenixTab = 4

    /**
     * Last position reported to TabIconListener.onTabSelected; it stays 0 until a selection
     * happens.
     */
    var selectedTab: Int = 0

    override fun getScreenName(): String {
        return "sticker2_store_in_navigation_activity"
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStickerStoreBinding {
        return FragmentStickerStoreBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        arguments?.getString("key_source")
        binding.toolbarLayout.appMore.setOnClickListener {
            activity?.finish()
        }
        // The adapter must be set before TabLayoutMediator.attach, because attaching configures
        // every tab and TabItemConfigurer reads its titles from store.adapter; without the adapter
        // every title would be empty.
        adapter = StoreTabAdapter(this, FragmentFactory)
        binding.viewPager2.adapter = adapter
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2,
            TabItemConfigurer(this)
        ).attach()
        binding.tabLayout.addOnTabSelectedListener(
            TabIconListener(
                binding.tabLayout
            )
        )
        binding.tabLayout.addOnTabSelectedListener(EntryTypeTabListener(this))
    }

    // Maps the deferred action code to the tab that should be shown
    override fun onDeferredResult(plan: Int, extras: Bundle?) {
        super.onDeferredResult(plan, extras)
        // Plan codes are not tab positions: 3 opens britenix (4), 4 opens sound (3), 5 opens
        // sticker (1). Unknown codes open cool font (0).
        when (plan) {
            3 -> scrollToTab(britenixTab)
            4 -> scrollToTab(soundTab)
            2 -> scrollToTab(textArtTab)
            5 -> scrollToTab(stickerTab)
            else -> scrollToTab(0)
        }
    }

    /**
     * Returns null when there is no binding or adapter, or when no tab is selected (position -1).
     * Otherwise it maps the position, so 2 gives "Textart" and 0 gives "Cool Font".
     */
    fun currentTabName(): String? {
        val storeBinding = binding as FragmentStickerStoreBinding? ?: return null
        val storeAdapter = adapter ?: return null
        val position = storeBinding.tabLayout.selectedTabPosition
        if (position < 0 || position >= storeAdapter.itemCount) return null
        return when (position) {
            1 -> "Sticker"
            2 -> "Textart"
            3 -> "Sound"
            4 -> "Britenix"
            else -> "Cool Font"
        }
    }

    fun trackPageView() {
        // Skips tracking unless the fragment is at least RESUMED, and also skips it before any
        // tabs exist.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        val storeBinding = binding as FragmentStickerStoreBinding? ?: return
        if (storeBinding.tabLayout.tabCount <= 0) return
        // A null tab name becomes empty, which gives the page name "customize_page_".
        val tabName = currentTabName().orEmpty()
        HomeListTracker.trackListPageShow(this, "customize_page_$tabName")
        // Once the entry type is removed, EntryTypeTabListener no longer treats later tab
        // selections as jump entries and tracks them.
        arguments?.remove("extra_home_list_entry_type")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            postDelayedIfAttached(
                {
                    trackPageView()
                }, 50
            )
        }
    }

    override fun onResume() {
        super.onResume()
        postDelayedIfAttached(
            {
                trackPageView()
            }, 50
        )
        // A remote config value of "1" shows DetailNabItem; any other value shows DetailNaItem.
        activity?.let {
            if (RemoteConfigHelper.getString("cf_detail_config") == "1") {
                DetailNabItem.show(it)
            } else {
                DetailNaItem.show(it)
            }
            FeedNameEvent.Ta.show(it)
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        if (isVisible) {
            postDelayedIfAttached(
                {
                    trackPageView()
                }, 0
            )
        }
    }

    /**
     * Posts the scroll instead of scrolling directly. The runnable checks the adapter and the
     * range again when it runs, so an invalid position is ignored.
     */
    fun scrollToTab(position: Int) {
        handler.post(ScrollToPageRunnable(this, position))
    }

    companion object {

        fun newInstance(args: android.os.Bundle) = StickerStoreFragment().apply { arguments = args }

        /**
         * Normal-state icons. Any position other than 0 to 3 gets the text-face icon, matching
         * britenix at 4.
         */
        fun getTabIcon(position: Int): Int {
            return when (position) {
                0 -> R.drawable.ic_theme_tab_zallerio_normal
                1 -> R.drawable.ic_theme_tab_sticker_normal
                2 -> R.drawable.ic_theme_tab_textart_normal
                3 -> R.drawable.ic_theme_tab_sound_normal
                else -> R.drawable.ic_theme_tab_textface_normal
            }
        }
    }

    /**
     * Swaps the custom tab view's icon to its selected drawable on selection and restores the
     * normal drawables on unselection; tabs without a custom view are skipped.
     */
    inner class TabIconListener(val tabLayout: TabLayout) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            selectedTab = tab.position
            val currentTab = tabLayout.getTabAt(selectedTab)
            currentTab?.customView?.let { customView ->
                val tabIcon = customView.findViewById<ImageView>(R.id.tabIcon)
                val newIconRes = when (selectedTab) {
                    0 -> R.drawable.ic_theme_tab_zallerio_selected
                    1 -> R.drawable.ic_theme_tab_sticker_selected
                    2 -> R.drawable.ic_theme_tab_textart_selected
                    3 -> R.drawable.ic_theme_tab_sound_selected
                    else -> R.drawable.ic_theme_tab_textface_selected
                }
                tabIcon.setImageResource(newIconRes)
            }

        }

        // Resets every tab icon to its normal state
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            for (i in 0 until tabLayout.tabCount) {
                tabLayout.getTabAt(i)?.customView?.let { customView ->
                    val tabIcon = customView.findViewById<ImageView>(R.id.tabIcon)
                    tabIcon.setImageResource(getTabIcon(i))
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
}
