package mix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.main.PendingActionFragment
import app.ui.binding.RecyclerStatusBinding
import app.util3.ActivityLauncher
import app.util3.CallbackViewModelFactory
import app.wallpaper.group.WallpaperGroup
import base.BaseBindingFragment2
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.selledor.AutoWallpaperDetailActivity
import com.bralerix.ui.wallpaper.detail.WallpaperDetailLauncher

/** Tab of the wallpaper home that lists the sections of one mix resource (rows of wallpapers, groups, ads). */
class MixResourceFragment : BaseBindingFragment2<RecyclerStatusBinding>(), ItemClickCallback {

    /** The home page that hosts this tab; it supplies the leading items, the title and the ad slot. */
    var dataSource: MixSection? = null

    val listAdapter = MixResourceAdapter(this)

    private val viewModel: MixViewModel by viewModels { CallbackViewModelFactory(dataSource) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerStatusBinding =
        RecyclerStatusBinding.inflate(inflater, container, false)

    override fun setupViews() {
        viewModel.resourceId = arguments?.getString(KEY_RESOURCE_ID)
        val layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        layoutManager.spanSizeLookup = MixSpanSizeLookup(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.addOnScrollListener(MixListScrollListener(layoutManager, this))
        binding.statusPage.retryListener = { viewModel.loadInitial() }
    }

    override fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { binding.statusPage.setLoadingVisible(it) }
        viewModel.empty.observe(viewLifecycleOwner) { binding.statusPage.setErrorVisible(it) }
        viewModel.items.observe(viewLifecycleOwner) { listAdapter.setItems(it) }
        viewModel.moreItems.observe(viewLifecycleOwner) { more ->
            val items = listAdapter.items
            val start = items.indexOfLast { IsLoadingItemFilter(it) }.takeIf { it >= 0 } ?: items.size
            items.addAll(start, more)
            listAdapter.notifyItemRangeInserted(start, more.size)
        }
        viewModel.readyAdData.observe(viewLifecycleOwner) { ready ->
            ready ?: return@observe
            (listAdapter.items.getOrNull(ready.first)?.item as? com.bralerix.data.model.NativeAdItem)?.let {
                it.ad = ready.second
                listAdapter.notifyItemChanged(ready.first)
            }
        }
        viewModel.loadInitial()
    }

    fun loadMore() {
        listAdapter.startLoading()
        viewModel.loadMore()
    }

    // A wallpaper of a row or group: auto wallpapers open their own page, the others the detail pager.
    override fun onItemEvent(item: Any, action: Int, position: Int) {
        val wallpaper = item as? Wallpaper ?: return
        val pageName = "wallpaper_page_mix"
        if (wallpaper.type == 7) {
            AutoWallpaperDetailActivity.start(requireContext(), wallpaper, pageName)
            return
        }
        val group = listAdapter.items.map { it.item }.filterIsInstance<WallpaperGroup>()
            .firstOrNull { it.items.contains(wallpaper) }
        val list = ArrayList(group?.items ?: listOf(wallpaper))
        ActivityLauncher.launch(this, WallpaperDetailLauncher.createIntent(requireContext(), list, wallpaper, pageName, 2))
    }

    // A "more" cell hands the code of the tab it leads to (8, 9, 11) to the hosting home page.
    override fun onCountChanged(count: Int?) {
        val host = parentFragment as? PendingActionFragment<*> ?: return
        count?.let { host.setPendingResult(it) }
        host.onVisibleChanged(true)
    }

    // A single wallpaper cell of a list section.
    override fun onViewAttached(view: View?) {
        val position = view?.let { binding.recyclerView.getChildAdapterPosition(it) } ?: return
        val wallpaper = listAdapter.items.getOrNull(position)?.item as? Wallpaper ?: return
        val list = ArrayList(listAdapter.items.mapNotNull { it.item as? Wallpaper })
        ActivityLauncher.launch(this, WallpaperDetailLauncher.createIntent(requireContext(), list, wallpaper, "wallpaper_page_mix", 2))
    }

    // An ad row without an ad asks for one.
    override fun onPositionChanged(pos: Int) {
        viewModel.enqueue(pos)
    }

    companion object {
        private const val KEY_RESOURCE_ID = "key_resource_id"
        private const val SPAN_COUNT = 6

        fun getInstance(key: String, callback: MixSection): MixResourceFragment =
            MixResourceFragment().apply {
                arguments = android.os.Bundle().apply { putString(KEY_RESOURCE_ID, key) }
                dataSource = callback
            }
    }
}
