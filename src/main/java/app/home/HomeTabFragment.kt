/*
 * Shows one tab of the keyboard home feed as a two-column list of themes, banners, wallpapers and
 * ad slots, and loads it through ThemeListHotViewModel. setupViews reads the tab name and request
 * key from the arguments, builds the adapter and grid, and starts the first load. observeViewModel
 * binds the LiveData to view visibility and adapter updates, and it sets click, ad and banner
 * callbacks on that adapter. Ads run in a loop: the adapter asks for a position, the view model
 * queues it, currentIdData triggers scheduleShow, and readyAdData puts the ad into the list.
 * Visibility changes start or stop the top banner carousel.
 */
package app.home

import app.callbacks3.ActivityCallbackAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.EventParams
import app.home.BaseBindingFragment
import app.torrazo.track.TorraZoTracker
import app.home.feed.HomeFeedAdapter
import app.home.IntervalBannerTracker
import app.home.feed.HomeFeedCallback
import app.main.AiChatLayoutProvider
import app.main.MainBusEvent
import app.setup.SetupUtils
import app.track.HomeListEntryType
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import app.track.fillExtra
import app.ui.binding.HotThemeListBinding
import app.util.callback.CountProvider
import app.util.callback.IntCallback
import app.util.callback.ValueCallback
import app.ui.util.RateAppHelper
import app.util3.ActivityLauncher
import app.wallpaper.guide.WallpaperActionListener
import app.wallpaper.mot.Mot3DRepository
import clipboard.InputUtils
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.quaberia.diy.theme.create.CreateThemeActivity
import com.garnera.wallpaper.model.MotWallpaperItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.ThemePageItem
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.main.home2.data.HomeBannerItem
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.bralerix.ui.themes.detail.ThemeDetailIntents
import org.greenrobot.eventbus.EventBus

class HomeTabFragment : BaseBindingFragment<HotThemeListBinding>() {

    /**
     * Inflates without attaching to the container, because the fragment framework adds the
     * returned root view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HotThemeListBinding {
        return HotThemeListBinding.inflate(inflater, container, false)
    }

    /**
     * Scoped to this fragment through viewModels(), so each tab instance gets its own loading
     * state and item list.
     */
    internal val viewModel: ThemeListHotViewModel by viewModels()
    /**
     * Stays null until setupViews builds it, so every adapter?. call made before then does
     * nothing.
     */
    internal var adapter: HomeFeedAdapter? = null
    /**
     * Filled from the arguments in setupViews and used to build page names: a tab named "hot"
     * yields "keyboard_page_hot".
     */
    private var tabName: String = ""

    /**
     * Callbacks are set through adapter?., so they are only installed if setupViews has already
     * created the adapter.
     */
    override fun observeViewModel() {
        // While loading, only the status page is shown; when loading ends, the list comes back and
        // the status page hides.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.recyclerList.isVisible = !it
            binding.statusPage.isVisible = it
        }
        // Both observers write statusPage.isVisible, so whichever of loading or empty emits last
        // decides whether the status page shows.
        viewModel.empty.observe(viewLifecycleOwner) {
            binding.statusPage.isVisible = it
        }
        // A full result replaces the list, while a later page is appended after the items already
        // shown.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter?.replaceItems(it)
        }
        viewModel.moreItems.observe(viewLifecycleOwner) {
            adapter?.appendItems(it)
        }
        // A null slot id is skipped, and the id is also dropped when the fragment has no activity,
        // since scheduleShow needs one.
        viewModel.currentIdData.observe(viewLifecycleOwner) { adSlotId: Int? ->
            adSlotId ?: return@observe

            activity?.let {
                viewModel.scheduleShow(it, adSlotId)
            }
        }
        // The pair from the view model is passed as the two arguments of replaceWithAd, and null
        // values are skipped.
        viewModel.readyAdData.observe(viewLifecycleOwner) {
            it ?: return@observe
            adapter?.replaceWithAd(it.first, it.second)
        }
        // Only ThemePageItem clicks open a detail page, and clicks on any other item type are
        // ignored.
        adapter?.itemClickListener = ValueCallback<Item> { item ->
            if (item is ThemePageItem) {
                openThemePage(item)
            }
        }
        // The adapter reports the position that needs an ad, and the view model queues it to
        // produce a slot id on currentIdData.
        adapter?.adRequestListener = object : IntCallback {
            override fun onSelected(posData: Int) {
                viewModel.enqueue(posData)
            }
        }
        adapter?.lifecycleProvider = object : HomeFeedCallback {
            // This is read on each access, so it returns the current view's owner; onDestroyView
            // clears this provider before the view goes away.
            override val lifecycleOwner: LifecycleOwner
                get() = viewLifecycleOwner

            override fun onBannerClick(item: HomeBannerItem) {
                // Banner clicks act only when the parent is KeyboardHomeFragment; otherwise
                // nothing happens and no event is logged.
                val parentFragment = parentFragment
                if (parentFragment is KeyboardHomeFragment) {
                    var defRequestCode = -1
                    // For keyboard banners, the loop finds the category whose title equals
                    // pageName, and since it does not break, the last match wins. With categories
                    // [Hot, New, Cute] and pageName "New", index 1 is selected; with no match the
                    // index stays -1 and the page does not change.
                    val isKeyboard = item.type == "keyboard"
                    if (isKeyboard) {
                        val homePagerAdapter = parentFragment.homePagerAdapter
                        homePagerAdapter.categories.forEachIndexed { index, categoryState ->
                            if (categoryState.title == item.pageName) {
                                defRequestCode = index
                            }
                        }
                        if (defRequestCode >= 0) {
                            parentFragment.setCurrentPage(defRequestCode)
                        }
                    } else {
                        // Other banner types switch the MainActivity tab (1 for wallpapers, 2 for
                        // the sticker fragment with a pending result code); an unknown type only
                        // skips navigation.
                        val mainActivity = parentFragment.activity as? MainActivity
                        if (mainActivity != null) {
                            when (item.type) {
                                "wallpaper" -> {
                                    mainActivity.selectTab(1, true)
                                    mainActivity.wallpaperFragment.selectCategory(item.pageName)
                                }

                                "app" -> {
                                    // An app banner opens its URL only when gpUrl is non-null.
                                    item.gpUrl?.let {
                                        RateAppHelper.openUrl(mainActivity, it)
                                    }
                                }

                                "cool_font" -> {
                                    mainActivity.selectTab(2, true)
                                    mainActivity.stickerFragment.setPendingResult(1)
                                }

                                "britenix" -> {
                                    mainActivity.selectTab(2, true)
                                    mainActivity.stickerFragment.setPendingResult(3)
                                }

                                "sound" -> {
                                    mainActivity.selectTab(2, true)
                                    mainActivity.stickerFragment.setPendingResult(4)
                                }

                                "sticker" -> {
                                    mainActivity.selectTab(2, true)
                                    mainActivity.stickerFragment.setPendingResult(5)
                                }

                                "textface" -> {
                                    mainActivity.selectTab(2, true)
                                    mainActivity.stickerFragment.setPendingResult(3)
                                }

                                "textart" -> {
                                    mainActivity.selectTab(2, true)
                                    mainActivity.stickerFragment.setPendingResult(2)
                                }
                            }
                        }
                    }
                    // Tracking runs for every banner type after navigation, and an empty type is
                    // recorded as "0".
                    val intent = parentFragment.activity?.intent
                    val trackSpec = TrackSpec()
                    val type = item.type
                    val flag = type.ifEmpty { "0" }

                    trackSpec.type = flag
                    trackSpec.title = item.title
                    val extraMap = App.getContext().buildInstalledExtra()
                    extraMap.fillExtra(trackSpec)
                    // Writes the entry type onto the host activity's intent, so anything that
                    // reads that intent later sees HOME_SLIDE.
                    intent?.putExtra("extra_home_list_entry_type", HomeListEntryType.HOME_SLIDE)
                    TrackEventLogger.logEvent("interval_banner", "click", extraMap)
                }
            }

            override fun onThemeClick(item: ThemePageItem) {
                openThemePage(item)
            }

            // If the input method is disabled, the setup screen is launched through setupLauncher
            // so its result comes back here; otherwise the keyboard theme detail opens.
            override fun onSetupKeyboard() {
                val activity = requireActivity()
                if (InputUtils.isImeDisabled(activity)) {
                    val args: Bundle = SetupUtils.buildDefaultArgs("keyboard", "keyboard")
                    val intent = SetupKeyboardActivity.newIntent(activity, args)
                    ActivityLauncher.launch(setupLauncher, intent)
                } else {
                    val context = this@HomeTabFragment.activity ?: return
                    ActivityLauncher.start(this@HomeTabFragment, ThemeDetailActivity.createIntent(context, "keyboard"))
                }
            }

            override fun onCreateTheme(testGroup: Boolean) {
                // The testGroup flag is recorded as "1" or "0" on the page spec passed to the
                // create screen.
                val spec = TorraZoTracker.createPageSpec("Home")
                spec.putExtra("test_group", if (testGroup) "1" else "0")
                val activity = requireActivity()
                val intent = CreateThemeActivity.buildIntent(activity, spec, false)
                ActivityLauncher.start(this@HomeTabFragment, intent)
            }
        }
        adapter?.wallpaperListener = object : WallpaperActionListener {
            override fun onItemClick(item: MotWallpaperItem) {
                val context = requireActivity()
                // The preview's source uses the same keyboard_page_ name as the theme events, and
                // notifyPageChanged runs after the launch.
                val intent = Mot3DRepository.createPreviewIntent(context, item, "keyboard_page_$tabName")
                ActivityLauncher.start(this@HomeTabFragment, intent)
                notifyPageChanged()
            }

            override fun onClose() {
                notifyPageChanged()
            }
        }

        // empty is reset before reloading, so the status page state no longer reflects the failed
        // load.
        binding.statusPage.retryListener = {
            viewModel.empty.value = false
            viewModel.loadInitial()
        }
        // Ads in the list are hidden while a cover is shown and restored when it hides; a hidden
        // tab ignores both calls.
        AdCoverManager.addObserver(viewLifecycleOwner, object : AdCoverManager.CoverObserverAdapter() {
            override fun onShow() {
                if (isHidden) {
                    return
                }
                adapter?.setAdsShown(false)
            }

            override fun onHide() {
                if (isHidden) {
                    return
                }
                adapter?.setAdsShown(true)
            }
        })
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches the created state.
     */
    private val setupLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityCallbackAdapter(this, 9)
    )

    /**
     * Opens the theme detail screen with this tab as the source. Assigning flags replaces any
     * flags the intent builder set with CLEAR_TOP alone.
     */
    private fun openThemePage(item: ThemePageItem) {
        val pageItem = item.pageItem
        val activity = requireActivity()
        val intent = ThemeDetailIntents.createItemDetailIntent(
            context = activity,
            item = pageItem.toItem(),
            source = tabName,
            categoryName = "more_apps"
        )
        intent.putExtra(
            "page_name", "keyboard_page_$tabName")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        requireActivity().startActivity(intent)

    }

    /**
     * Reads the arguments first, because tabName and the request key must be set before the
     * adapter and the first load use them.
     */
    override fun setupViews() {
        val arguments: Bundle? = arguments
        tabName = arguments?.getString("tab_name") ?: ""
        val requestApiKey = arguments?.getString("request_api_key") ?: ""

        val context = requireActivity()
        adapter = HomeFeedAdapter(context)
        binding.recyclerList.layoutManager = GridLayoutManager(context, GROUP_COUNT)
        binding.recyclerList.adapter = adapter

        // GridLayoutManager extends LinearLayoutManager, and here it gets a span lookup that
        // decides how many of the two columns each item fills.
        val layoutManager = binding.recyclerList.getLayoutManager() as? GridLayoutManager
        layoutManager?.let {
            it.spanCount = GROUP_COUNT
            it.spanSizeLookup = ThemeSpanSizeLookup(this)
        }
        binding.recyclerList.addOnScrollListener(ThemeScrollListener(this))
        // The query must be set before loadInitial, which loads data for it.
        viewModel.query = requestApiKey
        viewModel.loadInitial()
    }

    /** Reports each theme card in sight, once scrolling stops, as shown on this tab's page. */
    fun reportVisibleItems(recyclerView: RecyclerView) {
        // The grid layout manager passes this cast. A first position of -1 means nothing is laid
        // out, so nothing is logged. With positions 4 to 7 visible, up to four events are logged,
        // and non-theme items are skipped.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val items = adapter?.items ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first < 0) return
        for (position in first..layoutManager.findLastVisibleItemPosition()) {
            val item = items.getOrNull(position) as? ThemePageItem ?: continue
            val params = EventParams().put("key", item.pageItem.key).put("page_name", "keyboard_page_$tabName")
            TrackEventLogger.logEvent("theme_item", "show", params)
        }
    }

    /**
     * pendingKey is set before the event is posted, so subscribers that read it see this tab's
     * page name.
     */
    private fun notifyPageChanged() {
        val pageKey = "keyboard_page_$tabName"
        Mot3DRepository.pendingKey = pageKey
        EventBus.getDefault().post(MainBusEvent())
    }

    /**
     * On hide, the banner stops and the holder is set inactive. On show, the banner starts; a show
     * event is logged only if the holder was already started, so the first time it becomes visible
     * it is only marked as started.
     */
    override fun setUserVisible(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            val mainLayout = activity as? AiChatLayoutProvider
            val parentProvider = parentFragment as? CountProvider
            val isMainLayout = mainLayout?.getLayoutId() == 0
            val isEmptyMenu = parentProvider?.getItemCount() == 0
            // Restart the top banner only while both the host activity and the parent report index 0
            if (mainLayout != null && isMainLayout && parentProvider != null && isEmptyMenu) {
                val scrollHolder = adapter?.themeTopHolder
                if (scrollHolder != null) {
                    scrollHolder.binding.bannerView.start()
                    val banner = scrollHolder.binding.bannerView
                    if (scrollHolder.started) {
                        if (banner.canStart) {
                            val currentItem = banner.getCurrentItem()
                            if (currentItem >= 0) {
                                scrollHolder.bannerAdapter.items.getOrNull(currentItem)?.let { IntervalBannerTracker.trackShow(it) }
                            }
                        }
                    } else {
                        scrollHolder.started = true
                    }
                    scrollHolder.setActive(true)
                }
            }
        } else {
            val scrollHolder = adapter?.themeTopHolder
            if (scrollHolder != null) {
                scrollHolder.binding.bannerView.stop()
                scrollHolder.setActive(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // The callback is cleared before the view is destroyed, so the adapter no longer holds one
        // whose lifecycleOwner points at a destroyed view.
        adapter?.lifecycleProvider = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The number of grid columns; setupViews uses it both when building the layout manager and
         * when setting spanCount.
         */
        private const val GROUP_COUNT = 2

        /**
         * The two arguments are read back in setupViews, and a missing key becomes an empty string
         * there.
         */
        fun newInstance(requestApiKey: String, tabName: String) = HomeTabFragment().apply {
            arguments = Bundle().apply {
                putString("request_api_key", requestApiKey)
                putString("tab_name", tabName)
            }
        }
    }
}
