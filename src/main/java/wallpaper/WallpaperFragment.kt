/*
 * Shows one wallpaper category tab as a paged grid whose data comes from WallpaperListViewModel.
 * getInstance packs the category and tab position into arguments, and setupViews copies them into
 * the view model before starting the first load. observeData then mirrors the view model's
 * LiveData into the adapter's mutable item list: a full replace for the first page, appends with a
 * trailing loading footer for later pages, and in-place swaps when native ads finish loading.
 * Adapter click callbacks open the detail, puzzle or auto-wallpaper screens, each tagged with a
 * page name built from the tab title.
 */
package wallpaper

import wallpaper.state.AutoDetailNab
import wallpaper.state.DetailEnterI
import wallpaper.state.DetailNab
import wallpaper.state.EditBoNab
import android.content.Intent
import android.os.Bundle
import com.bralerix.data.model.wallpaper.WallpaperCategory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BaseBindingFragment2
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.selledor.AutoWallpaperDetailActivity
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity
import com.bralerix.ui.wallpaper.detail.WallpaperDetailLauncher
import com.bralerix.ui.weiget.StatusPageView
import app.ui.binding.FrameStatusBinding
import app.util3.ActivityLauncher
import app.wallpaper.local.WallpapersLocalDataSource
import app.track.putTrackSpec

class WallpaperFragment : BaseBindingFragment2<FrameStatusBinding>() {

    val viewModel: WallpaperListViewModel by viewModels()
    val adapter = WallpaperListAdapter()

    /**
     * Inflates the layout and looks up both required children; id always holds the lookup that
     * failed, so the exception names the missing view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FrameStatusBinding {
        val view = inflater.inflate(R.layout.fragment_wallpaper_list, container, false)
        var id = R.id.moreRV
        val moreRV = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (moreRV != null) {
            id = R.id.statusPage
            val statusPage = ViewBindings.findChildViewById<StatusPageView>(view, id)
            if (statusPage != null) {
                return FrameStatusBinding(view as FrameLayout, moreRV, statusPage)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        // Missing arguments fall back to empty strings.
        val s = arguments?.getString("request_api_key") ?: ""
        arguments?.getString("tab_name")
        viewModel.apply {
            wallpaperType = (arguments?.getString("key_type") ?: "")
            wallpaperKey = s
            // True only when the tab position is 0; a missing position defaults to -1, so it is
            // false.
            hasInternalWallpaper = (arguments?.getInt("extra_tab_position", -1) == 0)
            loadInitial()
        }
        // The span count comes from the view model, while per-item widths are decided by
        // WallpaperSpanSizeLookup.
        val gridLayoutManager = GridLayoutManager(requireActivity(), viewModel.spanCount).apply {
            spanSizeLookup = WallpaperSpanSizeLookup(this@WallpaperFragment)
        }
        binding.moreRV.apply {
            layoutManager = gridLayoutManager
            adapter = this@WallpaperFragment.adapter
            setHasFixedSize(true)
            // Puzzle lists skip the scroll listener here and the loading footer in the items
            // observer, so they show no paging footer.
            if (!viewModel.isPuzzleWallpaper()) {
                addOnScrollListener(
                    WallpaperScrollListener(this@WallpaperFragment)
                )
            }
        }
    }

    override fun observeData() {
        viewModel.apply {
            // While loading, the grid is hidden and the status page's loader is shown; false
            // reverses both.
            loading.observe(viewLifecycleOwner) { isVisible ->
                binding.moreRV.isGone = isVisible
                binding.statusPage.setLoadingVisible(isVisible)
            }
            noMore.observe(viewLifecycleOwner) { isVisible ->
                binding.statusPage.setErrorVisible(isVisible)
            }
            // A full replacement, so the whole list is rebuilt and redrawn with
            // notifyDataSetChanged.
            items.observe(viewLifecycleOwner) {
                val b = !viewModel.isPuzzleWallpaper()
                adapter.items.apply {
                    clear()
                    addAll(it)
                    if (b) {
                        add(LoadingViewItem(false))
                    }
                }
                adapter.notifyDataSetChanged()
            }
            moreItems.observe(viewLifecycleOwner) {
                adapter.items.apply {
                    // Drop the loading footer before appending the next page
                    if (removeAll { item -> item is LoadingViewItem }) {
                        // Reports a single removal at the new size, which is the footer's old
                        // index when it was last: 21 items with the footer at 20 shrink to 20, and
                        // position 20 is removed.
                        adapter.notifyItemRangeRemoved(size, 1)
                    }
                    // The pre-append size is the first inserted position. With 20 items and a page
                    // of 10, the range starts at 20 and has 11 items, including the new footer. An
                    // empty page adds nothing, so the list ends without a footer.
                    val length = size
                    if (it.isNotEmpty()) {
                        addAll(it)
                        add(LoadingViewItem(false))
                        adapter.notifyItemRangeInserted(length, it.size + 1)
                    }
                }
            }

            // The adapter hands ad slots back to the view model's queue to be loaded.
            adapter.onNativeAdNeedLoad = { viewModel.enqueue(it) }
            currentIdData.observe(viewLifecycleOwner) { index ->
                index?.let {
                    // Nothing is scheduled when the fragment has no host activity.
                    activity?.run { viewModel.scheduleShow(this, it) }
                }
            }

            readyAdData.observe(viewLifecycleOwner) { ready ->
                val (position, ad) = ready ?: return@observe
                // The ad is only placed if the position is still in range and still holds a
                // NativeAdItem, so positions made stale by list changes are dropped.
                if (position in 0..adapter.items.lastIndex && adapter.items[position] is NativeAdItem) {
                    adapter.items[position] = NativeAdItem(ad)
                    adapter.notifyItemChanged(position)
                }
            }
            adPositions.observe(viewLifecycleOwner) { removalIndices ->
                if (removalIndices.isNotEmpty()) {
                    // Entries of -1 are skipped, and every other index is rebound.
                    removalIndices.forEach {
                        if (it != -1) {
                            adapter.notifyItemChanged(it)
                        }
                    }
                }
            }
        }
        WallpapersLocalDataSource.unlockedChanged.observe(viewLifecycleOwner) {
            // Runs when the locally unlocked set changes, so items already shown get their lock
            // state refreshed.
            viewModel.syncUnlockedState(adapter.items)
        }
        adapter.onWallpaperSelected = { list, wallpaper ->
            val arrayList = ArrayList(list)
            val tabName = arguments?.getString("tab_name") ?: ""
            val intent = WallpaperDetailLauncher.createIntent(
                requireContext(),
                arrayList,
                wallpaper,
                "wallpaper_page_$tabName",
                // 1 for the first tab, 2 otherwise
                if (arguments?.getInt("extra_tab_position", -1) == 0) 1 else 2
            )
            startActivity(intent)
        }
        // Opens the puzzle editor with the clicked item as an extra and the tab's page name as
        // tracking data.
        adapter.onTemplateClick = {
            val tabName = arguments?.getString("tab_name") ?: ""
            val trackSpec = TrackSpec().apply {
                pageName = "wallpaper_page_$tabName"
            }
            val intent = Intent(requireActivity(), PuzzleWallpaperActivity::class.java).apply {
                putExtra("extra_from_story_template", it)
                putTrackSpec(trackSpec)
            }
            ActivityLauncher.launch(this@WallpaperFragment, intent)
        }
        adapter.onWallpaperClick = {
            val tabName = arguments?.getString("tab_name") ?: ""
            AutoWallpaperDetailActivity.start(
                requireContext(),
                it,
                "wallpaper_page_$tabName"
            )
        }
        binding.statusPage.retryListener = {
            viewModel.apply {
                // Clearing noMore hides the error page through the observer above, and then the
                // first page is requested again.
                _noMore.value = false
                loadInitial()
            }
        }
        // The observer is tied to the view lifecycle. Ad cover changes toggle native ads only
        // while this fragment is not hidden, so hidden tabs are left as they were.
        AdCoverManager.addObserver(
            viewLifecycleOwner,
            object : AdCoverManager.CoverObserverAdapter() {
                override fun onShow() {
                    if (!isHidden) {
                        adapter.setNativeAdsShown(true)
                    }
                }

                override fun onHide() {
                    if (!isHidden) {
                        adapter.setNativeAdsShown(false)
                    }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Each of the four objects receives the host activity on every resume.
        DetailNab.show(requireActivity())
        EditBoNab.show(requireActivity())
        DetailEnterI.show(requireActivity())
        AutoDetailNab.show(requireActivity())
    }

    companion object {
        /**
         * The argument keys must match the ones read in setupViews and in the click handlers.
         */
        fun getInstance(category: WallpaperCategory, position: Int) = WallpaperFragment().apply {
            arguments = Bundle().apply {
                putString("request_api_key", category.key)
                putString("tab_name", category.title)
                putString("key_type", category.type)
                putInt("extra_tab_position", position)
            }
        }
    }

}
