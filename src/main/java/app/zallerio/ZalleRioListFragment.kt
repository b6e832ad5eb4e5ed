/*
 * Shows one category's font items as a paged list and keeps it in step with the view model.
 * initViews creates the adapter, copies the category arguments into the view model and starts the
 * first load. observeViewModel then wires the LiveData streams to the adapter: items replaces the
 * whole list, appendedItems adds a page behind a trailing LoadingViewItem, and readyAdData fills
 * ad rows in place. Scrolling near the end calls loadMore through PagingScrollListener, and retry
 * restarts from offset 0. Tapping a font opens the detail screen and reports a click for fonts
 * that are not yet added.
 */
package app.zallerio

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.DetailNabItem
import app.config.DetailNaItem
import app.config.UnlockRwItem
import app.zallerio.adapter.ZalleRioListAdapter
import generator.CoolFontGenerator
import remoteconfig.RemoteConfigHelper
import app.track.TrackReporter
import app.track.getLockTypeName
import app.home.BaseBindingFragment
import app.ui.binding.StatusRecyclerBinding
import app.util2.EventObserver
import app.util3.ActivityLauncher
import app.util3.getPageName
import app.util.callback.IntCallback
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.zallerio.ZalleRioDetailActivity
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.plugin.track.TrackSpec
import zallerio.viewmodel.ZalleRioListViewModel

class ZalleRioListFragment : BaseBindingFragment<StatusRecyclerBinding>() {

    /**
     * Public so PagingScrollListener can call loadMore on it.
     */
    val viewModel: ZalleRioListViewModel by viewModels()
    private var adapter: ZalleRioListAdapter? = null
    /**
     * Read from the arguments in initViews. When it is empty, "cool_font" is used as the detail
     * source.
     */
    private var categoryName: String? = null

    /**
     * Re-syncs the rows' added state each time the fragment becomes visible. Becoming hidden does
     * nothing.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            adapter?.refreshAddedState()
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): StatusRecyclerBinding =
        StatusRecyclerBinding.bind(inflater.inflate(R.layout.cool_font_list_fragment, container, false))

    override fun observeViewModel() {
        // A full replacement, so the whole adapter is redrawn. An empty result hides the list so
        // the status page can show instead.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter?.apply {
                items.clear()
                items.addAll(it)
                notifyDataSetChanged()
            }
            binding.recyclerView.isVisible = it.isNotEmpty()
        }
        viewModel.appendedItems.observe(viewLifecycleOwner) {
            adapter?.apply {
                // Drop the trailing loading item before appending the next page.
                if (items.removeAll { item -> item is LoadingViewItem }) {
                    // This relies on the loader being the last row, so after removal items.size is
                    // its old index. For example, 21 rows with the loader at 20 leave 20 rows, and
                    // position 20 is reported removed.
                    notifyItemRangeRemoved(items.size, 1)
                }
                val start = items.size
                // An empty page adds neither rows nor a new loader, which ends the footer. For
                // example, start 20 with a 10-item page inserts 11 rows at positions 20 to 30.
                if (it.isNotEmpty()) {
                    items.addAll(it)
                    items.add(LoadingViewItem(false))
                    notifyItemRangeInserted(start, it.size + 1)
                }
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.statusPage.setLoadingVisible(it)
        }
        viewModel.empty.observe(viewLifecycleOwner) {
            binding.statusPage.setEmptyVisible(it)
        }
        viewModel.currentIdData.observe(viewLifecycleOwner) {
            // Scheduling needs the host activity, so it is skipped while the fragment is detached.
            it?.let {
                activity?.let { a ->
                    viewModel.scheduleShow(a, it)
                }
            }
        }
        viewModel.readyAdData.observe(viewLifecycleOwner) {
            // The pair holds the row position first and the ad content second.
            it ?: return@observe
            adapter?.apply {
                val position = it.first
                // An ad result can arrive after the list was replaced, so positions that are out
                // of range or no longer hold an ad row are ignored.
                if (position >= 0 && position <= items.lastIndex && items[position] is NativeAdItem) {
                    items[position] = NativeAdItem(it.second)
                    notifyItemChanged(position)
                }
            }
        }
        adapter?.apply {
            fontsLiveDataView?.observe(viewLifecycleOwner, EventObserver { fontItem ->
                requireActivity().apply {
                    // For example, an empty category name yields the source
                    // "customize_page_cool_font".
                    val source = if (categoryName.isNullOrEmpty()) "cool_font" else categoryName ?: ""
                    ActivityLauncher.launch(
                        this,
                        ZalleRioDetailActivity.createIntent(
                            this, fontItem.resource,
                            "customize_page_$source"
                        )
                    )
                    val launchIntent: Intent? = intent
                    // The click is only reported for fonts that are not yet added.
                    if (!fontItem.resource.isAdded) {
                        val spec = TrackSpec()
                        spec.pageName = "coolfonts_page_" + viewModel.fontCategoryName
                        // The launching page name overrides the category-based default unless it
                        // is "0". A null intent also takes this branch and gives an empty name.
                        if (launchIntent?.getPageName() != "0") {
                            spec.pageName = launchIntent?.getPageName() ?: ""
                        }
                        spec.type = "cool_font"
                        spec.title = fontItem.resource.preview ?: ""
                        spec.key = fontItem.resource.getID() ?: ""
                        spec.unlockList = fontItem.lock.getLockTypeName()
                        TrackReporter.report("coolfonts_page", "download_click", spec)
                    }
                }
            })
            // Forwards the adapter's integer callback to the view model's queue.
            loadMoreListener = IntCallback {
                viewModel.enqueue(it)
            }
        }
        // Resets paging to offset 0 and clears the empty flag before the first page is reloaded.
        binding.statusPage.retryListener = {
            with(viewModel) {
                nextOffset = 0
                emptyData.value = false
                loadInitial()
            }
        }
        // Only a true value triggers a refresh.
        CoolFontGenerator.getInstance().addedStateChanged.observe(viewLifecycleOwner) {
            if (it) {
                adapter?.refreshAddedState()
            }
        }

        // The cast requires the RecyclerView from the layout to use a LinearLayoutManager. Any
        // other manager throws here.
        binding.recyclerView.addOnScrollListener(
            PagingScrollListener(
                binding.recyclerView.layoutManager as LinearLayoutManager,
                this
            )
        )

        // While an ad cover is showing, the adapter's ad state is set to false, and it is set back
        // to true on hide. Both are ignored while the fragment is hidden.
        AdCoverManager.addObserver(viewLifecycleOwner, object : AdCoverManager.CoverObserverAdapter() {
            override fun onShow() {
                if (!isHidden) {
                    adapter?.updateAdShowState(false)
                }
            }

            override fun onHide() {
                if (!isHidden) {
                    adapter?.updateAdShowState(true)
                }
            }
        })
    }

    /**
     * The adapter must exist before observeViewModel's adapter block runs, or that block attaches
     * no click or load-more listeners. Missing arguments default to empty strings.
     */
    override fun initViews() {
        adapter = ZalleRioListAdapter(requireContext()).also {
            binding.recyclerView.adapter = it
        }
        binding.recyclerView.setHasFixedSize(true)
        val categoryKey = arguments?.getString("extra_category_key") ?: ""
        categoryName = arguments?.getString("extra_category_name") ?: ""
        viewModel.fontCategoryKey = categoryKey
        viewModel.fontCategoryName = categoryName ?: ""

        viewModel.loadInitial()
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()

        // On every resume one of the two detail items is shown, chosen by the remote config value
        // "cf_detail_config". The unlock item is always shown.
        if (RemoteConfigHelper.getString("cf_detail_config") == "1") {
            DetailNabItem.show(activity)
        } else {
            DetailNaItem.show(activity)
        }

        UnlockRwItem.show(activity)
    }

    companion object {
        /**
         * Stores the key and name under the same argument keys that initViews reads back.
         */
        fun newInstance(categoryKey: String, categoryName: String): ZalleRioListFragment {
            return ZalleRioListFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_category_key", categoryKey)
                    putString("extra_category_name", categoryName)
                }
            }
        }
    }
}
