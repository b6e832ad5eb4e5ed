/*
 * Shows one page of DIY keyboard backgrounds in a three-column grid, with a status view for
 * loading, empty and retry states, paging and selection highlighting. initViews copies the page
 * arguments and the activity-wide selection into a page-scoped BackgroundChildViewModel and builds
 * the adapter and grid. observeViewModel connects that model's LiveData to the adapter and calls
 * loadInit last, after every observer is attached. A selection event reaches the shared
 * BackgroundViewModel, which resolves or loads the image and publishes selectItem. Every page
 * fragment observes selectItem and updates its own highlight flags, while the shared isDownloading
 * flag stops a second load from starting during one in progress.
 */
package app.ui.theme

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import base.BaseBindingFragment2
import com.common.widgets.VerticalRecyclerView
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.BgDownloadResult
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.ui.weiget.StatusPageView
import app.ui.binding.VerticalListStatusBinding
import app.util2.EventObserver
import kotlinx.coroutines.launch

/**
 * The binding is typed as ViewBinding but is always a VerticalListStatusBinding, which
 * requireBinding casts back.
 */
class DiyBackgroundChildFragment : BaseBindingFragment2<ViewBinding>() {

    var adapter: ThemeItemAdapter? = null
    /**
     * Shared by every page under the same activity, so selection, download state and selectedUrl
     * are common to all pages.
     */
    val backgroundViewModel: BackgroundViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so each page keeps its own list, paging state and last seen
     * selection.
     */
    val pagerViewModel: BackgroundChildViewModel by viewModels(ownerProducer = { this })

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // Builds the binding by hand: missingId tracks the lookup that failed so the exception
        // names it. For example, if recyclerList is found but statusPage is not, missingId is
        // R.id.statusPage when the throw runs. The root view must be a ConstraintLayout or the
        // cast fails.
        val view = inflater.inflate(R.layout.fragment_diy_background_child, container, false)
        var missingId = R.id.recyclerList
        val recyclerList = ViewBindings.findChildViewById<VerticalRecyclerView>(view, R.id.recyclerList)
        if (recyclerList != null) {
            missingId = R.id.statusPage
            val statusPage = ViewBindings.findChildViewById<StatusPageView>(view, R.id.statusPage)
            if (statusPage != null) {
                return VerticalListStatusBinding(view as ConstraintLayout, recyclerList, statusPage)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // Missing arguments fall back to an empty group id and title and to page position 0.
        val groupId = arguments?.getString("request_key") ?: ""
        val groupTitle = arguments?.getString("key_name") ?: ""
        val position = arguments?.getInt("position") ?: 0
        // Captured so the selectItem observer can later tell whether this page held the previous
        // selection.
        val lastSelectedItem = backgroundViewModel.selectItem.value
        pagerViewModel.apply {
            this.groupId = groupId
            this.groupTitle = groupTitle
            this.position = position
            selectedItem = lastSelectedItem
        }
        // Only the page at position 0 receives the current theme item.
        if (position == 0) {
            pagerViewModel.currentThemeItem = backgroundViewModel.currentTheme
        }
        val threadActivity = requireActivity()
        // Stored in the field so the LiveData observers can reach it; they do nothing while it is
        // null.
        val adapter = ThemeItemAdapter(threadActivity)
                .also { this.adapter = it }
            .apply {
                itemClickListener = ItemClickHandler(this@DiyBackgroundChildFragment)
            }
        // Three columns per row; the span lookup decides, per position, how many of the three
        // columns an item spans.
        val lm = GridLayoutManager(threadActivity, 3)
            .apply {
                spanSizeLookup = BackgroundSpanSizeLookup(this@DiyBackgroundChildFragment)
            }
        requireBinding().recyclerView.apply {
            layoutManager = lm
            // With no item animator, the notifyItemChanged calls made on selection redraw cells
            // without change animations.
            itemAnimator = null
            this.adapter = adapter
        }
        requireBinding().recyclerView.addOnScrollListener(LoadMoreScrollListener(lm, this))
        requireBinding().statusPage.apply {
            retryListener = ResetLoadingAction(this@DiyBackgroundChildFragment)
        }
    }

    override fun observeViewModel() {
        // The event carries the item and a flag that is passed on as isClick. A DiyBackgroundItem
        // event is dropped entirely while isDownloading is set. The flag is set before the
        // coroutine launches, so a second event that arrives before the load starts is also
        // dropped.
        pagerViewModel.selectEvent.observe(this, EventObserver<Pair<Item, Boolean>> {
            val item = it.first
            if (item is DiyBackgroundItem) {
                val viewModel = backgroundViewModel
                val pagePos = pagerViewModel.position
                val isClick = it.second
                if (!viewModel.isDownloading) {
                    // A null resourceURL becomes an empty string, which never equals the asset
                    // path and so goes to the download branch.
                    viewModel.selectedUrl = item.diyContent.resourceURL ?: ""
                    // The built-in background is bundled as an asset and needs no download.
                    if ("file:///android_asset/images/theme/custom_background_1.webp" == viewModel.selectedUrl) {
                        // The asset case is handled synchronously: the local URI result and the
                        // selection are published at once, and isDownloading is left untouched.
                        val result = BgDownloadResult(
                            viewModel.resourceHelper.getLocalUri(viewModel.selectedUrl),
                            viewModel.selectedUrl,
                            isClick
                        )
                        result.lock = item.lock
                        viewModel.downloadResult.value = result
                        viewModel.updateSelectItem(item, pagePos)
                    } else {
                        viewModel.isDownloading = true
                        viewModel.viewModelScope.launch {
                            viewModel.loadDiyBackground(item, isClick, pagePos)
                        }
                    }
                }
            } else if (item is BackgroundCurrentThemeItem) {
                val viewModel = backgroundViewModel
                val pagePos = pagerViewModel.position
                val isClick = it.second
                // Cleared before the isDownloading check, so it is reset even when the load is
                // skipped.
                viewModel.selectedUrl = ""
                if (!viewModel.isDownloading) {
                    viewModel.isDownloading = true
                    viewModel.viewModelScope.launch {
                        viewModel.loadCurrentThemeBackground(item, isClick, pagePos)
                    }
                }
            }
        })
        // The null-safe cast makes these observers do nothing once the binding is gone, unlike
        // requireBinding, which throws.
        pagerViewModel.hasMore.observe(this) {
            (binding as VerticalListStatusBinding?)?.recyclerView?.setHasLoadMore(it)
        }
        pagerViewModel.loading.observe(this) {
            requireBinding().statusPage.setLoadingVisible(it)
            // Load-more is re-enabled while loading and, below, disabled when the page turns out
            // empty.
            if (it) {
                (binding as VerticalListStatusBinding?)?.recyclerView?.setHasLoadMore(true)
            }
        }
        pagerViewModel.empty.observe(this) {
            requireBinding().statusPage.setErrorVisible(it)
            if (it) {
                (binding as VerticalListStatusBinding?)?.recyclerView?.setHasLoadMore(false)
            }
        }
        // A full reload replaces the list and always ends it with a LoadingViewItem footer, which
        // the moreItems observer relies on.
        pagerViewModel.items.observe(this) { list ->
            adapter?.let { itemAdapter ->
                itemAdapter.dataList.clear()
                itemAdapter.dataList.addAll(list)
                itemAdapter.dataList.add(LoadingViewItem(false))
                itemAdapter.notifyDataSetChanged()
            }
        }
        // Removes the footer first. The removal is notified at the new size, because the footer
        // was the last entry. For example, 10 items plus the footer make 11 entries, and after
        // removal the footer's old index is 10.
        pagerViewModel.moreItems.observe(this) { list ->
            adapter?.let { itemAdapter ->
                if (itemAdapter.dataList.removeAll { item -> item is LoadingViewItem }) {
                    itemAdapter.notifyItemRangeRemoved(itemAdapter.dataList.size, 1)
                }
                val size = itemAdapter.dataList.size
                // Appends the page and a new footer. For example, with size 10 and 5 new items the
                // list grows to 16, so the range (10, 6) is inserted. An empty page adds nothing,
                // leaving the list without a footer.
                if (list.isNotEmpty()) {
                    itemAdapter.dataList.addAll(list)
                    itemAdapter.dataList.add(LoadingViewItem(false))
                    itemAdapter.notifyItemRangeInserted(size, itemAdapter.dataList.size - size)
                }
            }
        }
        // Runs in every page fragment. The page whose position matches the selection clears all
        // highlights, marks the matching entries and resets every loading flag.
        backgroundViewModel.selectItem.observe(this) {
            if (it.pagePos == pagerViewModel.position) {
                val baseItem = it.item
                if (baseItem is DiyBackgroundItem) {
                    adapter?.let { itemAdapter ->
                        val imageLocalPath = baseItem.imageLocalUri
                        val url = baseItem.diyContent.resourceURL ?: ""
                        val unselectedPositions = ArrayList<Int>()
                        val selectedPositions = ArrayList<Int>()
                        itemAdapter.dataList.forEachIndexed { index, item ->
                            if (item is DiyBackgroundItem) {
                                if (item.hasSelect) {
                                    unselectedPositions.add(index)
                                    item.hasSelect = false
                                }
                                // Matched by URL, so every entry sharing the selected URL is
                                // highlighted and receives the selected item's local image URI.
                                if (item.diyContent.resourceURL == url) {
                                    selectedPositions.add(index)
                                    item.hasSelect = true
                                    item.imageLocalUri = imageLocalPath
                                }
                                item.hasLoading = false
                            } else if (item is BackgroundCurrentThemeItem) {
                                if (item.hasSelect) {
                                    unselectedPositions.add(index)
                                    item.hasSelect = false
                                }
                                item.hasLoading = false
                            }
                        }
                        // An index that was both unselected and reselected is notified twice; this
                        // only causes an extra redraw.
                        unselectedPositions.forEach { index ->
                            if (index >= 0) {
                                itemAdapter.notifyItemChanged(index)
                            }
                        }
                        selectedPositions.forEach { index ->
                            if (index >= 0) {
                                itemAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                } else if (baseItem is BackgroundCurrentThemeItem) {
                    adapter?.let { itemAdapter ->
                        val unselectedPositions = ArrayList<Int>()
                        val selectedPositions = ArrayList<Int>()
                        itemAdapter.dataList.forEachIndexed { index, item ->
                            if (item is DiyBackgroundItem) {
                                if (item.hasSelect) {
                                    unselectedPositions.add(index)
                                    item.hasSelect = false
                                }
                                item.hasLoading = false
                            } else if (item is BackgroundCurrentThemeItem) {
                                if (item.hasSelect) {
                                    unselectedPositions.add(index)
                                    item.hasSelect = false
                                }
                                // Current-theme entries are matched by key, and the selected
                                // item's URI is copied onto the match.
                                if (item.key == baseItem.key) {
                                    selectedPositions.add(index)
                                    item.hasSelect = true
                                    item.uri = baseItem.uri
                                }
                                item.hasLoading = false
                            }
                        }
                        unselectedPositions.forEach { index ->
                            if (index >= 0) {
                                itemAdapter.notifyItemChanged(index)
                            }
                        }
                        selectedPositions.forEach { index ->
                            if (index >= 0) {
                                itemAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            } else {
                // The selection moved to another page. This page clears its highlights only if the
                // previous selection was on this page. Here loading flags are reset only on the
                // entries that were highlighted.
                val lastSelectedItem = pagerViewModel.selectedItem
                if (lastSelectedItem != null && lastSelectedItem.pagePos == pagerViewModel.position) {
                    // The selection moved to another page: clear this page's selection.
                    adapter?.let { itemAdapter ->
                        val unselectedPositions = ArrayList<Int>()
                        itemAdapter.dataList.forEachIndexed { index, item ->
                            if (item is DiyBackgroundItem) {
                                if (item.hasSelect) {
                                    unselectedPositions.add(index)
                                    item.hasSelect = false
                                    item.hasLoading = false
                                }
                            } else if (item is BackgroundCurrentThemeItem) {
                                if (item.hasSelect) {
                                    unselectedPositions.add(index)
                                    item.hasSelect = false
                                    item.hasLoading = false
                                }
                            }
                        }
                        unselectedPositions.forEach { index ->
                            if (index >= 0) {
                                itemAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
            // Recorded on every page, whichever page was selected, so the next change can tell
            // whether this page owned the prior selection.
            pagerViewModel.selectedItem = it
        }

        // Called last so the first results reach observers that are already registered.
        pagerViewModel.loadInit()
    }

    companion object {
        /**
         * Throws if used before the view binding exists or after it has been cleared. The cast
         * matches the type built in onCreateViewBinding.
         */
        private fun DiyBackgroundChildFragment.requireBinding(): VerticalListStatusBinding {
            return binding!! as VerticalListStatusBinding
        }
    }
}
