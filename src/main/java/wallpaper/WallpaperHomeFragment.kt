/*
 * Shows wallpaper categories as a tab strip over a ViewPager2, plus an unfolded flexbox list of
 * the same categories and a partner entry image. setupViews must run before category data arrives,
 * since it creates the pager adapter that category lists, title lookups and page selection all
 * read. Requests to jump to a tab come from onDeferredResult or selectCategory. They are applied
 * at once when the pager has pages; otherwise they are parked in the pending fields and resolved
 * by the categories observer. The class also acts as a MixSection, exposing one fixed wallpaper
 * item and preloading detail ads.
 */
package wallpaper

import app.callbacks3.DispatchRunnable
import ai.unlock.TabAndUnlockClickListener
import app.listener2.NavClickListener
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.ui.binding.TabPagerBinding
import galvedex.PartnerEntryViewModel
import com.bumptech.glide.Glide
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayoutMediator
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.mix.data.MixResourceWrapperItem
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.ViewVisibilityUtils
import mix.adapter.MixSection
import spacing.SpacingItemDecoration
import app.ui.util.WallpaperTabListener
import app.track.HomeListTracker
import app.track.TrackReporter
import ads2.BannerAdSlot
import ads2.BaseAd
import app.main.PendingActionFragment
import app.ui.holder2.LoadState
import tasks.ViewAdTask
import app.util3.ActivityLauncher
import wallpaper.state.AutoDetailNab
import wallpaper.state.DetailEnterI
import wallpaper.state.DetailNab
import wallpaper.state.FeedNa

class WallpaperHomeFragment : PendingActionFragment<TabPagerBinding>(), MixSection {

    val wallpaperViewModel: WallpaperHomeViewModel by viewModels()
    val categoryViewModel: PartnerEntryViewModel by viewModels { PartnerEntryViewModel.PartnerEntryViewModelFactory(2) }
    var adapter: WallpaperPagerAdapter? = null
    /**
     * Exact title from selectCategory not yet found among the categories; retried on each
     * categories update and cleared once it matches.
     */
    private var pendingCategoryTitle: String? = null
    /**
     * Page to select once categories arrive; -1 means none.
     */
    private var pendingTabIndex = -1
    /**
     * Title from onDeferredResult still to be turned into pendingTabIndex, because its index can
     * only be known once the category list exists.
     */
    private var pendingTabTitle: String? = null
    var retryIndex = 0

    /**
     * Feeds the unfolded tab list with the same category list the pager adapter receives.
     */
    val partnerAdapter = TabAdapter()
    var pendingScroll = false

    override fun setUserVisible(isVisibleToUser: Boolean) {
        super.setUserVisible(isVisibleToUser)
        if (isVisibleToUser) {
            // Posting with zero delay runs the task after the current message; with no view,
            // nothing is posted.
            view?.postDelayed(ViewAdTask(this, 9), 0L)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabPagerBinding {
        return TabPagerBinding.inflate(inflater, container, false)
    }

    override fun observeData() {
        binding.categoryStatusView.retryListener = {
            wallpaperViewModel.fetchCategories()
        }
        wallpaperViewModel.loadState.observe(viewLifecycleOwner) {
            // Both indicators are cleared first so only the one for the current state shows; any
            // state other than ERROR or LOADING leaves both hidden.
            binding.categoryStatusView.setErrorVisible(false)
            binding.categoryStatusView.setLoadingVisible(false)
            when (it) {
                LoadState.ERROR -> {
                    binding.categoryStatusView.setErrorVisible(true)
                }

                LoadState.LOADING -> {
                    binding.categoryStatusView.setLoadingVisible(true)
                }

                else -> {

                }
            }
        }

        wallpaperViewModel.categoriesData.observe(viewLifecycleOwner) {
            binding.tabContainer.visibility = View.VISIBLE
            adapter?.submitList(it)
            ViewVisibilityUtils.visible(binding.flExpand)
            partnerAdapter.submitList(it)

            trackCurrentPage()

            binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
            // A pending category title takes precedence, and pendingTabIndex is then kept for a
            // later update. Otherwise a pending title is resolved to an index: for example,
            // "gravity" matches a "Gravity" category, and an unknown title gives tab 0.
            val ti = pendingCategoryTitle
            if (ti != null) {
                //在selectCategory中未找到的标题，数据加载后再切换
                selectCategory(ti)
            } else {
                val pt = pendingTabTitle
                if (pt != null) {
                    pendingTabTitle = null
                    pendingTabIndex = tabIndexOfTitle(pt)
                }
                // 从其他页面跳转过来的，放到pager里绑定后切换
                if (pendingTabIndex != -1) {
                    selectPage(pendingTabIndex)
                    pendingTabIndex = -1
                }
            }
        }
        // Starts the first categories load; the retry listener repeats the same call after an
        // error.
        wallpaperViewModel.fetchCategories()

        // The image and its click handler are set only when the entry has a creative source;
        // otherwise the view is left untouched.
        categoryViewModel.entry.observe(viewLifecycleOwner) { entry ->
            entry.creative?.src?.let { src ->
                Glide.with(this).load(src)
                    .into(binding.ivPartnerEntry)
                binding.ivPartnerEntry.visibility = View.VISIBLE

                binding.ivPartnerEntry.setOnClickListener(
                    NavClickListener(this, 9)
                )
            }

        }
        categoryViewModel.fetchPartnerEntry()
    }

    override fun setupViews() {

        val pagerAdapter = WallpaperPagerAdapter(this, this)
        // Stored in the field before the pager gets it, because category updates and title lookups
        // go through this field.
        adapter = pagerAdapter
        binding.viewPager2.registerOnPageChangeCallback(
            HomeTabPageCallback(
                this@WallpaperHomeFragment,
            )
        )
        binding.viewPager2.adapter = pagerAdapter

        val mediator = TabLayoutMediator(
            binding.tabLayout, binding.viewPager2, TabConfigurator(this)
        )
        val listener =
            WallpaperTabListener(binding.tabLayout)
        binding.tabLayout.addOnTabSelectedListener(listener)
        // Must follow setting the pager adapter, since TabLayoutMediator will not attach to a
        // ViewPager2 that has no adapter.
        mediator.attach()

        // Lays the unfolded tabs out in wrapping rows, left aligned and vertically centred, with a
        // decoration built from a 5 dp rect on every side.
        val layoutManager = FlexboxLayoutManager(
            context
        )
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.CENTER
        val spacing: Int = ActivityLauncher.dpToPx(5)
        val rect = Rect(spacing, spacing, spacing, spacing)
        val decor = SpacingItemDecoration(rect, rect, rect)

        partnerAdapter.onItemClick = TabClickHandler(this)

        binding.rvTabExpand.run {
            this.layoutManager = layoutManager
            addItemDecoration(decor)
            this.adapter = partnerAdapter
        }
        binding.ivExpand.setOnClickListener(
            TabAndUnlockClickListener(this, 8)
        )
        binding.appMore.setOnClickListener(
            NavClickListener(this, 7)
        )

    }

    override fun onDeferredResult(requestCode: Int, data: Bundle?) {
        super.onDeferredResult(requestCode, data)

        var pendingTi: String? = null
        // Maps the request code to a page index. Code 11 looks up the auto_wallpaper type and
        // yields -1 when that type is absent or there is no adapter; selectPage then ignores it.
        // Code 101 falls back to page 1 when unity_wallpaper is missing or there is no adapter.
        // All other codes go through a title.
        val index = when (requestCode) {
            11 -> {
                adapter?.indexOfType("auto_wallpaper") ?: -1
            }

            101 -> {
                (adapter?.indexOfType("unity_wallpaper") ?: 1)
                    .takeIf { json -> json != -1 } ?: 1
            }

            else -> {
                // Any code without its own title, such as 3, lands on "Hot".
                val ti = when (requestCode) {
                    7 -> {
                        "Live"
                    }

                    8 -> {
                        "4D"
                    }

                    9 -> {
                        "Gravity"
                    }

                    10 -> {
                        "DIY"
                    }

                    11 -> {
                        "Auto"
                    }

                    else -> {
                        "Hot"
                    }
                }
                pendingTi = ti
                // Titles match case-insensitively; an unknown title lands on tab 0, and with no
                // categories the title is resolved again when they arrive.
                tabIndexOfTitle(ti)
            }
        }

        // With pages present, the switch happens now. Otherwise, or when the fragment is detached,
        // index and title are stored for the categories observer. The stored title is re-resolved
        // there against the real list and replaces this index, which is 0 while no categories
        // exist.
        if (isAdded) {
            val pa = realBinding?.viewPager2?.adapter
            if ((pa?.itemCount ?: 0) > 0) {
                selectPage(index)
            } else {
                pendingTabIndex = index
                pendingTabTitle = pendingTi
            }
        } else {
            pendingTabIndex = index
            pendingTabTitle = pendingTi
        }
    }

    fun getPageName(): String {
        // Falls back to plain "wallpaper_page" without a view or tabs; otherwise it appends the
        // current page title, for example "wallpaper_page_Live".
        val binding = realBinding ?: return "wallpaper_page"
        if (binding.tabLayout.tabCount <= 0) {
            return "wallpaper_page"
        } else {
            return ("wallpaper_page_" +
                    (adapter?.getPageTitle(binding.viewPager2.currentItem) ?: ""))
        }
    }

    fun collapseTabList() {
        val binding = realBinding ?: return
        // A visible tab strip means the list is already folded, so nothing is changed or reported
        // a second time.
        if (binding.tabLayout.isVisible) return
        ViewVisibilityUtils.visible(binding.tabLayout)
        ViewVisibilityUtils.gone(binding.rvTabExpand)
        binding.ivExpand.isSelected = false
        wallpaperViewModel.apply {
            isTabListExpanded = false
        }

        val trackSpec = TrackSpec()
        trackSpec.pageName = getPageName()
        TrackReporter.report("tab_list", "fold", trackSpec)

    }



    fun trackCurrentPage() {
        // Reports a page show only while resumed and once tabs exist. The entry-type argument is
        // removed after the first report, so later page shows go without it.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val binding = realBinding ?: return
            if (binding.tabLayout.tabCount > 0) {
                val pageName = "wallpaper_page_" +
                        (adapter?.getPageTitle(binding.viewPager2.currentItem) ?: "")
                HomeListTracker.trackListPageShow(this, pageName)

                arguments?.remove("extra_home_list_entry_type")
            }
        }
    }

    fun selectPage(index: Int) {
        if (!isAdded) {
            return
        }
        // Returns when there is no binding or adapter. Indices outside 0 until count, such as -1,
        // are ignored, and the jump is made without animation.
        val count = realBinding?.viewPager2?.adapter?.itemCount ?: return
        if (count > 0 && index in (0 until count)) {
            realBinding?.viewPager2?.setCurrentItem(index, false)
        }
    }

    /** Titles match case-insensitively; an unknown title, or no categories yet, gives tab 0. */
    private fun tabIndexOfTitle(title: String): Int =
        adapter?.categories?.indexOfFirst { data -> data.title.equals(title, ignoreCase = true) }
            ?.takeIf { json -> json != -1 } ?: 0

    fun selectCategory(title: String) {
        // Unlike tabIndexOfTitle, this matches case-sensitively and takes the last match. A hit is
        // applied by a runnable posted to the pager; a miss parks the title until categories
        // arrive.
        val index = adapter?.categories?.indexOfLast { data ->
            data.title == title
        } ?: -1
        if (index >= 0) {
            pendingCategoryTitle = null
            realBinding?.viewPager2?.post(DispatchRunnable(this, index, 5))
        } else {
            pendingCategoryTitle = title
        }
    }

    /**
     * Fixed MixSection identity; items always holds a single internal wallpaper entry.
     */
    override val category: String = "wallpaper_page_hot_fix"
    override val title2: String = "wallpaper_page_hot_fix"
    override val dataSource: BannerAdSlot?
        get() = FeedNa
    override val items: List<MixResourceWrapperItem>
        get() = listOf(
            MixResourceWrapperItem(6, 0, 2, Wallpaper.internalWallpaper())
        )

    override fun removeItem(position: Int) {
    }

    override fun setTitle(title: String?) {
        // Forwards the title to the pager page registered under the mix_wallpaper type.
        adapter?.setTitle("mix_wallpaper", title)
    }

    override fun clearItems() {
        // Preloads the three detail ad slots on the host activity; requireActivity throws if the
        // fragment is not attached.
        BaseAd.preload(DetailNab, requireActivity())
        BaseAd.preload(DetailEnterI, requireActivity())
        BaseAd.preload(AutoDetailNab, requireActivity())
    }

    // Keeps the current tab of the unfolded tab list in view.
    fun scrollTabToCenter() {
        // Does nothing without a binding; scrollToPosition only scrolls until the selected item
        // becomes visible.
        val binding = realBinding ?: return
        binding.rvTabExpand.scrollToPosition(partnerAdapter.selectedPosition)
    }

    companion object {
        fun newInstance() = WallpaperHomeFragment()
    }
}
