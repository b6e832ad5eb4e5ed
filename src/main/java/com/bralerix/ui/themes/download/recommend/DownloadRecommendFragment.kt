/*
 * Builds a recommendation page of five scrolling rows (themes, stickers, ZalleRio items, text art
 * and wallpapers), each wired to its own adapter and fed by LiveData from two fragment-scoped view
 * models. initPage stores the page name, starts the page data load in the view model's scope,
 * reports a show event and registers a local broadcast receiver that refreshes stickers.
 * setupRecyclerViews creates the adapters, layouts, footers, load-more actions and observers.
 * updateWallpapers either posts a task or fills the wallpaper adapter directly. onDestroy
 * unregisters the receiver, and the companion helpers let callbacks report clicks or close the
 * host.
 */
package com.bralerix.ui.themes.download.recommend

import app.callbacks3.ActivityCallbackAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.BaseBindingFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.callbacks3.CallbackAdapter2
import app.callbacks3.MultiCallbackAdapter
import com.android.billingclient.api.h0_2
import com.common.util.WrapContentGridLayoutManager
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.themes.download.recommend.textart.RecommendTextArtActivity
import ui.zallerio.ZalleRioAdapter
import appcontext.AppContextHolder
import app.ui.binding.DragScrollBinding
import com.bralerix.widget.drag.FooterDrawer
import app.ui.britenix.BritenixAdapter
import kotlinx.coroutines.launch
import app.util3.ActivityLauncher
import app.util3.putSource
import recommend.ZalleRioListCallback
import recommend.ZalleRioListObserver
import recommend.FragmentViewModelLambda
import recommend.BritenixClickHandler
import recommend.BritenixSpacingDecoration
import recommend.KeywordSearchHandler
import recommend.ListLoadedCallback
import recommend.ListLoadedWithMoreCallback
import recommend.RecommendRefreshAction
import recommend.RecommendReloadAction
import recommend.RecommendSpanSizeLookup
import recommend.RecommendWallpaperSpanSizeLookup
import recommend.RecommendViewModel
import recommend.StickerClickLambda
import recommend.StickerListCallback
import recommend.StickerRefreshAction
import recommend.ThemeClickHandler
import recommend.ThemeListCallback
import recommend.WallpaperClickHandler
import recommend.getKeyboardPageData
import recommend.updateStickerList
import wallpaper.WallpaperListAdapter
import sticker2.TopStickerAdapter
import task.UpdateWallpapersTask
import app.recommend.RecommendThemeAdapter
import renvatro.CloseRequestListener
import app.track.TrackReporter
import app.ads.config2.ActivityUtil
import wallpaper.WallpaperListViewModel

class DownloadRecommendFragment : BaseBindingFragment<DragScrollBinding>() {

    /**
     * The adapters stay null until setupRecyclerViews assigns them, so later code reaches them
     * through safe calls.
     */
    var stickerAdapter: TopStickerAdapter? = null
    var zalleRioAdapter: ZalleRioAdapter? = null
    var textArtAdapter: BritenixAdapter? = null
    var wallpaperAdapter: WallpaperListAdapter? = null
    var themeAdapter: RecommendThemeAdapter? = null

    /**
     * viewModels() scopes both models to this fragment and creates each lazily on first access, so
     * the receiver and companion helpers share the page's instance.
     */
    val recommendViewModel: RecommendViewModel by viewModels()
    val downloadViewModel: WallpaperListViewModel by viewModels()

    /**
     * These values are computed once, at construction, from the application context held by
     * AppContextHolder rather than the fragment's context, so they are available before the
     * fragment is attached.
     */
    val gap = h0_2.b(AppContextHolder.getInstance().getAppContext(), 4.0f)
    val sideMargin = h0_2.b(AppContextHolder.getInstance().getAppContext(), 10.0f)

    // Spacing for the two-row horizontal grids
    val spacingDecoration = object : RecyclerView.ItemDecoration() {
        // Assumes two items per column, filled column by column: position 0 sits on the top row
        // and gets left sideMargin, right gap and bottom gap. Position 1 gets left sideMargin and
        // no bottom gap.
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Views that are being removed or are not bound report NO_POSITION; returning early
            // leaves their offsets at zero.
            if (position == RecyclerView.NO_POSITION) return
            val itemCount = state.itemCount
            if (position == 0 || position == 1) {
                outRect.left = sideMargin
            }
            // The last column gets no trailing gap so the final items sit flush with the end. For
            // example, with itemCount 6, positions 4 and 5 give column 2, and (6 - 1) / 2 is also 2,
            // so their right offset is 0.
            outRect.right = if (position / 2 == (itemCount - 1) / 2) 0 else gap
            // Only even positions, the top row, get a bottom gap, which leaves exactly one gap
            // between the two rows.
            if (position % 2 == 0) {
                outRect.bottom = gap
            }
        }
    }

    val stickerReceiver = object : BroadcastReceiver() {
        // Triggered by the sticker-added broadcast registered in initPage.
        override fun onReceive(context: Context?, intent: Intent?) {
            // Once the host is finishing, the update is skipped because there is no page left to
            // refresh.
            if (ActivityUtil.isFinishing(activity)) {
                return
            }

            // If themeItemsLiveData has no value yet, nothing happens. Otherwise only its
            // StickerResViewItem entries are handed to updateStickerList.
            recommendViewModel.themeItemsLiveData.value?.let { items ->
                val stickerItems = items.filterIsInstance<StickerResViewItem>().toList()
                // Launching in viewModelScope ties the update to the view model's life rather than
                // to the receiver call.
                recommendViewModel.viewModelScope.launch {
                    updateStickerList(recommendViewModel, stickerItems)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DragScrollBinding {
        return DragScrollBinding.inflate(inflater, container, false)
    }

    override fun initPage() {
        // Falls back to an empty page name when there are no arguments or the key is absent.
        val pageName = arguments?.getString("key_page_name", "") ?: ""
        recommendViewModel.pageName = pageName
        recommendViewModel.viewModelScope.launch {
            getKeyboardPageData(recommendViewModel)
        }

        // This must come after pageName is assigned above, so the show report carries the current
        // page name.
        val spec = TrackSpec().apply {
            this.pageName = recommendViewModel.pageName
        }
        TrackReporter.report("recommend", "show", spec)

        binding.nestedScrollView.setOnScrollChangeListener(MultiCallbackAdapter(this, 12))

        // LocalBroadcastManager delivers only broadcasts sent inside this app process. onDestroy
        // removes the same receiver.
        val filter = IntentFilter("com.ikeyboard.theme.pink.rgb.heart.sticker_added")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(stickerReceiver, filter)
    }

    override fun setupRecyclerViews() {
        val context = requireContext()

        // Each of the three grid rows follows the same steps: adapter, two-row horizontal grid
        // with the adapter's span lookup, the shared spacingDecoration, a footer drawer, a drag
        // listener and a load-more action, then an observer on the view model.
        themeAdapter = RecommendThemeAdapter(ThemeClickHandler(this, context))
        binding.recyclerD.apply {
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false).apply {
                spanSizeLookup = RecommendSpanSizeLookup(themeAdapter)
            }
            adapter = themeAdapter
            setHasFixedSize(true)
            // One decoration object serves all three grids. It is safe to share because it only
            // reads the fragment's gap and sideMargin.
            addItemDecoration(spacingDecoration)
        }
        binding.dragContainerD.apply {
            val ftBuilder = FooterDrawer.Builder(binding.scrollRoot.context)
            setFooterDrawer(FooterDrawer(ftBuilder))
        }
        binding.dragContainerD.setDragListener(MultiCallbackAdapter(this, 7))
        themeAdapter?.loadMoreAction = StickerRefreshAction(this)
        recommendViewModel.stickerItems.observe(this, ThemeListCallback(this))

        stickerAdapter = TopStickerAdapter(StickerClickLambda(this))
        binding.recyclerB.apply {
            layoutManager = GridLayoutManager(requireActivity(), 2, GridLayoutManager.HORIZONTAL, false).apply {
                spanSizeLookup = RecommendSpanSizeLookup(stickerAdapter)
            }
            adapter = stickerAdapter
            setHasFixedSize(true)
            addItemDecoration(spacingDecoration)
        }
        binding.dragContainerB.apply {
            val ftBuilder = FooterDrawer.Builder(binding.scrollRoot.context)
            setFooterDrawer(FooterDrawer(ftBuilder))
        }
        binding.dragContainerB.setDragListener(ActivityCallbackAdapter(this, 6))
        stickerAdapter?.loadMoreAction = RecommendRefreshAction(this)
        recommendViewModel.themeItems.observe(this, StickerListCallback(this))

        zalleRioAdapter = ZalleRioAdapter()
        binding.recyclerA.apply {
            layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false).apply {
                spanSizeLookup = RecommendSpanSizeLookup(zalleRioAdapter)
            }
            adapter = zalleRioAdapter
            setHasFixedSize(true)
            addItemDecoration(spacingDecoration)
        }
        binding.dragContainerA.apply {
            val ftBuilder = FooterDrawer.Builder(binding.scrollRoot.context)
            setFooterDrawer(FooterDrawer(ftBuilder))
        }
        binding.dragContainerA.setDragListener(CallbackAdapter2(this, 5))
        zalleRioAdapter?.loadMoreAction = FragmentViewModelLambda(this)
        recommendViewModel.zalleRioItems.observe(this, ZalleRioListObserver(this))

        textArtAdapter = BritenixAdapter(BritenixClickHandler(this))
        binding.recyclerC.apply {
            // The text-art row is a single horizontal line, so it uses a linear layout and its own
            // decoration instead of spacingDecoration.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = textArtAdapter
            addItemDecoration(BritenixSpacingDecoration(this@DownloadRecommendFragment))
        }
        binding.dragContainerC.apply {
            val ftBuilder = FooterDrawer.Builder(binding.scrollRoot.context)
            setFooterDrawer(FooterDrawer(ftBuilder))
        }
        binding.dragContainerC.setDragListener(ActivityCallbackAdapter(this, 8))
        textArtAdapter?.loadMoreAction = RecommendReloadAction(this)
        recommendViewModel.recommendItems.observe(this, ZalleRioListCallback(this))

        wallpaperAdapter = WallpaperListAdapter().apply { onWallpaperSelected = WallpaperClickHandler(this@DownloadRecommendFragment) }
        binding.recyclerView.apply {
            layoutManager = WrapContentGridLayoutManager(requireActivity()).apply {
                // The span lookup receives both the fragment and the layout manager it belongs to.
                spanSizeLookup = RecommendWallpaperSpanSizeLookup(this@DownloadRecommendFragment, this)
            }
            adapter = wallpaperAdapter
            setHasFixedSize(true)
        }
        recommendViewModel.keywordData.observe(this, KeywordSearchHandler(this))
        // items and moreItems go to separate callbacks, one for the first load and one for further
        // pages.
        downloadViewModel.items.observe(this, ListLoadedCallback(this))
        downloadViewModel.moreItems.observe(this, ListLoadedWithMoreCallback(this))
    }

    /** The page's own view model (what the drag/scroll callbacks of the rows call). */
    fun getViewModel(): RecommendViewModel = recommendViewModel

    fun openTextArtPage() {
        val hostActivity = requireActivity()
        val intent = Intent(hostActivity, RecommendTextArtActivity::class.java)
        // The intent carries a source tag and the view model's pageKey. The "textart" more-click
        // event is reported only after the launch is requested.
        intent.putSource("keyboard_page_recommend_textart")
        intent.putExtra("request_key", recommendViewModel.pageKey)
        ActivityLauncher.startActivity(this, intent)
        recommendViewModel.trackMoreClick("textart")
    }

    fun updateWallpapers(list: List<Item>, isRecommend: Boolean) {
        // Only WallpaperItem entries survive the filter. Other Item types in the list are dropped.
        val wallpapers = list.filterIsInstance<WallpaperItem>()
        if (isRecommend) {
            // Posting to the RecyclerView queues UpdateWallpapersTask to run on the UI thread
            // after the current message, rather than changing the adapter mid-layout.
            binding.recyclerView.post(UpdateWallpapersTask(this, wallpapers, 6))
        } else {
            wallpaperAdapter?.apply {
                // An empty filtered list leaves the current items untouched. For example, 3
                // wallpapers become 4 adapter items: the 3 wallpapers plus a trailing
                // LoadingViewItem(false). notifyDataSetChanged then rebinds the whole list.
                if (wallpapers.isNotEmpty()) {
                    items.clear()
                    items.addAll(wallpapers)
                    items.add(LoadingViewItem(false))
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroy() {
        // LocalBroadcastManager.getInstance resolves to the application-wide instance, so this is
        // the manager the receiver was registered with. If the fragment no longer has an activity,
        // the unregister call is skipped.
        activity?.let {
            LocalBroadcastManager.getInstance(it.applicationContext).unregisterReceiver(stickerReceiver)
        }
        super.onDestroy()
    }

    companion object {
        /** Reports a click on one of the page's recommended items. */
        fun trackClick(fragment: DownloadRecommendFragment) {
            // The click event uses the same "recommend" group and page name as the show event from
            // initPage.
            val spec = TrackSpec().apply { pageName = fragment.recommendViewModel.pageName }
            TrackReporter.report("recommend", "click", spec)
        }

        /**
         * Does nothing unless the host activity implements CloseRequestListener.
         */
        fun closeHostActivity(fragment: DownloadRecommendFragment) {
            (fragment.activity as? CloseRequestListener)?.onCloseRequested()
        }
    }
}
