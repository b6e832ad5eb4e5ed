/*
 * Shows keyboard categories as ViewPager2 pages with a linked TabLayout, plus an expandable
 * flexbox grid of the same categories, a loading/error status view and an optional partner entry
 * image. setupClickListener builds the pager adapter, tab mediator and grid. observeData wires the
 * LiveData observers and starts both loads. When categories arrive, the observer fills the pager
 * adapter and the grid adapter, so homePagerAdapter must already be assigned by then. A deferred
 * result that arrives before any categories exist is held in pendingResultCode and replayed once
 * the list is filled.
 */
package app.home

import app.listener2.NavClickListener
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.ui.binding.MainTabsBinding
import galvedex.PartnerEntryViewModel
import com.bumptech.glide.Glide
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayoutMediator
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.ViewVisibilityUtils
import androidx.viewbinding.ViewBinding
import spacing.SpacingItemDecoration
import ai.unlock.ShareAndUnlockClickListener
import ai.unlock.TabAndUnlockClickListener
import app.ui.util.ColorPairTabListener
import app.ui.util.TabStyles
import app.track.HomeListTracker
import app.track.TrackReporter
import ai.love.ui.SourceType
import app.ui.holder2.LoadState
import qv.HomePagerAdapter
import app.diy.track.DiyPageEnterIEvent
import app.diy.track.DiyPageExitIEvent
import app.util.callback.CountProvider
import home.adapter.HomeCategoryAdapter
import unlock.DetailEnter
import ads2.BaseAd
import app.util2.DisplayUtils

class KeyboardHomeFragment : BaseBindingFragment<MainTabsBinding>(), CountProvider {

    lateinit var homePagerAdapter: HomePagerAdapter
    private lateinit var tabLayoutMediator: TabLayoutMediator

    val homeViewModel by viewModels<KeyboardHomeViewModel>()
    val galvedexLauncher by viewModels<PartnerEntryViewModel> { PartnerEntryViewModel.PartnerEntryViewModelFactory(1) }

    val tabListAdapter = HomeCategoryAdapter()
    /**
     * The setter is renamed on the JVM because its default name, setCurrentPage(int), would clash
     * with the setCurrentPage(Int) function below.
     */
    @set:JvmName("updateCurrentPage")
    var currentPage = 0
    var initialized = false
    val pageSource: SourceType = SourceType.KEYBOARD_HOME

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            trackPageView()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainTabsBinding {
        return MainTabsBinding.inflate(inflater, container, false)
    }

    override fun observeData() {
        binding.categoryStatusView.retryListener = {
            homeViewModel.loadCategories()
        }

        homeViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            binding.categoryStatusView.setErrorVisible(false)
            binding.categoryStatusView.setLoadingVisible(false)
            when (state) {
                LoadState.LOADING -> binding.categoryStatusView.setLoadingVisible(true)
                LoadState.ERROR -> binding.categoryStatusView.setErrorVisible(true)
                else -> {}
            }
        }

        homeViewModel.categoriesLiveData.observe(viewLifecycleOwner) { categories ->
            homePagerAdapter.categories.clear()
            homePagerAdapter.categories.addAll(categories)
            homePagerAdapter.notifyDataSetChanged()
            trackPageView()
            binding.tabLayout.addOnTabSelectedListener(HomeTabSelectedListener(this))
            ViewVisibilityUtils.show(binding.flExpand)
            tabListAdapter.items.clear()
            tabListAdapter.items.addAll(categories)
            tabListAdapter.notifyDataSetChanged()

            // A stored code is read and cleared before the replay, so it runs at most once. Only
            // positive codes are replayed, and a missing code becomes -1, which is skipped.
            val resultCode = pendingResultCode ?: -1
            pendingResultCode = null
            if (resultCode > 0) {
                onDeferredResult(resultCode, null)
            }
        }

        homeViewModel.loadCategories()

        galvedexLauncher.entry.observe(viewLifecycleOwner) {
            val source = it.creative?.src
            // The entry image is only shown when the creative has a source. With no source the
            // view keeps whatever visibility it had.
            if (source != null) {
                Glide.with(this).load(source).into(binding.ivPartnerEntry)
                binding.ivPartnerEntry.visibility = View.VISIBLE
                binding.ivPartnerEntry.setOnClickListener(ShareAndUnlockClickListener(this, 5))
            }
        }
        galvedexLauncher.fetchPartnerEntry()
    }

    override fun setupClickListener() {
        binding.appMore.setOnClickListener(NavClickListener(this, 7))
        homePagerAdapter = HomePagerAdapter(this, HomeTabFragmentFactory)
        binding.viewPager2.adapter = homePagerAdapter
        binding.viewPager2.registerOnPageChangeCallback(HomePageChangeCallback(this))

        // attach() runs only after viewPager2 has its adapter, because TabLayoutMediator.attach
        // throws if the pager has no adapter yet.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager2, HomeTabBinder(this))
        val colorPair = TabStyles.whiteTabColors
        ColorPairTabListener(binding.tabLayout, colorPair).let {
            binding.tabLayout.addOnTabSelectedListener(it)
        }
        tabLayoutMediator.attach()

        // configure the flex layout of the expanded tab list
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.CENTER
        // 5dp in pixels is used on every side of each grid item, so neighbouring chips end up
        // about 10dp apart.
        val size = DisplayUtils.dpToPx(5).toInt()
        val rect = Rect(size, size, size, size)
        val decoration = SpacingItemDecoration(rect, rect, rect)
        tabListAdapter.onItemClick = HomeTabClickHandler(this)
        binding.rvTabExpand.apply {
            this.layoutManager = layoutManager
            addItemDecoration(decoration)
            adapter = tabListAdapter
        }
        binding.ivExpand.setOnClickListener(TabAndUnlockClickListener(this, 7))
    }


    override fun onDeferredResult(requestCode: Int, data: Bundle?) {
        super.onDeferredResult(requestCode, data)
        // If no categories are loaded yet, the code is stored for the categories observer to
        // replay. Otherwise, for example, requestCode 21 jumps back to the first page.
        if (homeViewModel.categoriesLiveData.value.isNullOrEmpty()) {
            pendingResultCode = requestCode
        } else {
            if (requestCode == 21) {
                setCurrentPage(0)
            }
        }
    }

    fun setCurrentPage(p: Int) {
        if (::homePagerAdapter.isInitialized) {
            var page = p
            // An index out of range falls back to the first page. For example, p = 7 with 5 pages
            // gives page 0. When the adapter is not yet initialized, the call does nothing.
            if (page < 0 || page >= homePagerAdapter.itemCount) {
                page = 0
            }
            (viewBinding as MainTabsBinding?)?.viewPager2?.currentItem = page
        }
    }

    /** Keeps the expanded tab list on the page shown. */
    fun checkTabListState() {
        realBinding?.rvTabExpand?.scrollToPosition(currentPage)
    }

    fun getPageName(): String {
        // With no binding the bare name is returned. Once tabs exist, the current page's id is
        // appended, for example "keyboard_page_<id>".
        val binding = viewBinding as MainTabsBinding? ?: return "keyboard_page"
        var pageName = "keyboard_page"
        if (binding.tabLayout.tabCount > 0) {
            val id = homePagerAdapter.getPageId(binding.viewPager2.currentItem)
            pageName = "${pageName}_${id}"
        }
        return pageName
    }

    fun collapseTabs() {
        val binding = viewBinding as MainTabsBinding? ?: return
        // A visible tab strip means the list is already folded, so returning here keeps the fold
        // event from being reported twice.
        if (binding.tabLayout.visibility == View.VISIBLE) {
            return
        }
        ViewVisibilityUtils.show(binding.tabLayout)
        ViewVisibilityUtils.hide(binding.rvTabExpand)
        binding.ivExpand.isSelected = false
        // The folded state is stored in the view model as well as in the views.
        homeViewModel.tabListExpanded = false
        val tr = TrackSpec()
        tr.pageName = getPageName()
        TrackReporter.report("tab_list", "fold", tr)
    }

    fun trackPageView() {
        val binding = viewBinding as MainTabsBinding? ?: return
        // Nothing is tracked until the mediator has created tabs, which first happens after
        // categories load.
        if (binding.tabLayout.tabCount > 0) {
            val id = homePagerAdapter.getPageId(binding.viewPager2.currentItem)
            HomeListTracker.trackListPageShow(this, "keyboard_page_$id")
        }
    }

    override fun onResume() {
        super.onResume()
        val activity: FragmentActivity? = activity
        if (activity != null) {
            // Each resume preloads these three ad placements, but only while the fragment is
            // attached to an activity.
            BaseAd.preload(DetailEnter, activity)
            BaseAd.preload(DiyPageEnterIEvent, activity)
            BaseAd.preload(DiyPageExitIEvent, activity)
        }
    }

    override fun getItemCount(): Int {
        // Reports the current page index through CountProvider.
        return currentPage
    }

    companion object {
        fun newInstance() = KeyboardHomeFragment()
    }
}
