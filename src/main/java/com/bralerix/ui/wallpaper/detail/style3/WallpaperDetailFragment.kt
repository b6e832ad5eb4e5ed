/*
 * Shows a vertical list of mixed wallpaper sections loaded by MixViewModel under resource id
 * "wallpaper_more". setupViews reads the page name, builds the adapter around the click listener,
 * adds a load-more scroll listener and starts the first load. observeViewModel sends the loading
 * and empty flags to the status page and initial items to the adapter. Later pages are merged into
 * sections already shown. Clicks open a detail screen chosen by layout, tagged with a page name
 * from buildPageName.
 */
package com.bralerix.ui.wallpaper.detail.style3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.binding.StatusListBinding
import app.util3.ActivityLauncher
import app.util3.CallbackViewModelFactory
import app.wallpaper.detail.LoadMoreScrollListener
import app.wallpaper.detail.WallpaperDetailCallback
import app.wallpaper.group.AutoWallpaperVerticalGroup
import app.wallpaper.group.WallpaperGroup
import ads2.BannerAdSlot
import com.common.util.WrapContentLinearLayoutManager
import com.bralerix.selledor.AutoWallpaperDetailActivity
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.mix.data.MixResourceWrapperItem
import com.bralerix.ui.wallpaper.detail.WallpaperDetailLauncher
import mix.adapter.IsLoadingViewFilter
import mix.adapter.ItemClickCallback
import mix.adapter.MixResourceAdapter
import mix.adapter.MixSection
import mix.adapter.MixViewModel
import base.BaseBindingFragment2

class WallpaperDetailFragment : BaseBindingFragment2<StatusListBinding>(), MixSection {
    private var adapter: MixResourceAdapter? = null

    private val viewModel: MixViewModel by viewModels { CallbackViewModelFactory(this) }

    private var pageName: String = ""

    /**
     * To find the clicked item's section, it takes wrappers with the same layout and viewType. It
     * picks the first whose item is the clicked object, or whose WallpaperGroup or
     * AutoWallpaperVerticalGroup contains it by identity, else the first of that type. The result
     * is null only when no such wrapper exists, and then buildPageName falls back to its prefix.
     */
    private val listener = object : ItemClickCallback {
        override fun onItemEvent(item: Any, layout: Int, viewType: Int) {
            val activity2 = requireActivity()
            val sameType = adapter?.items?.filter { it.layout == layout && it.viewType == viewType }
            val wrapperModel =
                sameType?.firstOrNull { w ->
                    w.item === item || (w.item as? WallpaperGroup)?.items?.any { it === item } == true ||
                        (w.item as? AutoWallpaperVerticalGroup)?.dataList?.any { it === item } == true
                } ?: sameType?.firstOrNull()
            // Other layouts, and items that are not a Wallpaper, return without launching
            // anything.
            when (layout) {
                110 -> {
                    val data = item as? Wallpaper ?: return
                    (activity as? WallpaperDetailCallback)?.onShown()
                    ActivityLauncher.launch(
                        this@WallpaperDetailFragment,
                        WallpaperDetailLauncher.createIntent(
                            activity2, arrayListOf(data), data,
                            buildPageName(wrapperModel, "wallpaper"),
                            null
                        )
                    )
                }

                111 -> {
                    val data = item as? Wallpaper ?: return
                    ActivityLauncher.launch(
                        this@WallpaperDetailFragment, AutoWallpaperDetailActivity.createIntent(
                            activity2, data,
                            buildPageName(wrapperModel, "selleDor"),
                        )
                    )
                    (activity as? WallpaperDetailCallback)?.onDismissed()
                }
            }
        }

        override fun onViewAttached(view: View?) {}

        override fun onPositionChanged(position: Int) {}

        override fun onCountChanged(count: Int?) {}
    }

    /**
     * Empty until setupViews copies the page name from the arguments.
     */
    override val category: String
        get() = pageName

    override val title2: String
        get() = ""

    override val dataSource: BannerAdSlot?
        get() = null

    /**
     * The section reports no items of its own, and the clear, title and remove calls below do
     * nothing.
     */
    override val items: List<MixResourceWrapperItem>?
        get() = null

    override fun clearItems() {}

    override fun setTitle(value: String?) {}

    override fun removeItem(position: Int) {}

    fun loadMore() {
        viewModel.loadMore()
    }

    companion object

    /**
     * With a wrapper whose section title is "Hot" this gives "wallpaper_page_recommend_Hot";
     * without one the prefix is used, e.g. "wallpaper_page_recommend_selleDor".
     */
    fun buildPageName(wrapper: MixResourceWrapperItem?, prefix: String): String {
        return if (wrapper != null) {
            "wallpaper_page_recommend_${wrapper.sectionTitle}"
        } else "wallpaper_page_recommend_$prefix"
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): StatusListBinding {
        return StatusListBinding.inflate(inflater, container, false)
    }

    override fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.statusPage.setLoadingVisible(it)
        }
        viewModel.empty.observe(viewLifecycleOwner) {
            binding.statusPage.setErrorVisible(it)
        }
        viewModel.items.observe(viewLifecycleOwner) {
            adapter?.setItems(it)
        }
        // Empty pages are ignored entirely, so the loading row stays in place when nothing new
        // arrives.
        viewModel.moreItems.observe(viewLifecycleOwner) { it ->
            val adapter = adapter ?: return@observe
            if (it.isNotEmpty()) {
                // 移除列表末尾的加载项
                if (adapter.items.removeAll { wrapper -> IsLoadingViewFilter(wrapper) }) {
                    // After removal, size is the position the loading row held when it was the
                    // last item.
                    val index = adapter.items.size
                    adapter.notifyItemRangeRemoved(index, 1)
                }
                val list = ArrayList<Int>()
                // 把新加载的分组数据合并进已有的同一分区
                it.forEach { item ->
                    val index = adapter.items.indexOfFirst { wrapper ->
                        wrapper.viewType == item.viewType && wrapper.layout == item.layout && wrapper.sectionKey == item.sectionKey
                    }
                    // Incoming sections with no matching viewType, layout and sectionKey in the
                    // list are dropped rather than appended.
                    if (index == -1) {
                        return@forEach
                    }
                    val current = adapter.items.getOrNull(index) ?: return@forEach
                    val existing = current.item
                    val incoming = item.item
                    // Example: an existing group of 6 wallpapers and an incoming group of 4 leave
                    // 10 in the existing group. Matches that are not both WallpaperGroup still get
                    // redrawn unchanged.
                    if (existing is WallpaperGroup && incoming is WallpaperGroup && incoming.items.isNotEmpty()) {
                        existing.items.addAll(incoming.items)
                    }
                    // If two incoming wrappers match the same section, its index is recorded and
                    // notified twice.
                    list.add(index)
                }
                if (list.isNotEmpty()) {
                    list.forEach { index ->
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
        // Retry reruns the initial load rather than loading more.
        binding.statusPage.retryListener = {
            viewModel.loadInitial()
        }
    }

    override fun setupViews() {
        arguments?.let {
            // The page name becomes "0" when the key is missing, and stays "" when there are no
            // arguments.
            pageName = it.getString("key_page_name", "0")
        }
        val context = requireContext()
        adapter = MixResourceAdapter(listener)
        binding.list.layoutManager = WrapContentLinearLayoutManager(context, 1)
        binding.list.adapter = adapter
        (binding.list.itemAnimator as? SimpleItemAnimator)?.apply {
            // Without change animations, the notifyItemChanged calls from merging redraw rows in
            // place instead of crossfading them.
            supportsChangeAnimations = false
        }
        (binding.list.layoutManager.let { it as? LinearLayoutManager })?.let { layoutManager ->
            binding.list.addOnScrollListener(
                LoadMoreScrollListener(
                    layoutManager,
                    this
                )
            )
        }
        // The resource id must be set before loadInitial so the first request uses it.
        viewModel.resourceId = "wallpaper_more"
        viewModel.loadInitial()
    }
}
