/*
 * Shows the DIY button styles in a grid and reports the chosen one to the fragment listener. The
 * view model publishes a list, which the adapter shows with a trailing loading footer. After that,
 * one button gets selected: the one saved before a restore, or, if the listener reports applied,
 * the one after the first button. Buttons with status 1 are selected at once; others are
 * downloaded first, and buttonResultData then selects them on success or clears loading flags on
 * failure. viewModel.fetched tells notifySelection whether the pick was automatic or manual.
 */
package app.diy.button

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.diy.theme.BaseFragment
import app.torrazo.track.TorraZoTracker
import app.util3.getViewModelFactory
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.bralerix.data.model.LoadingViewItem

class DiyButtonFragment : BaseFragment() {
    companion object {
        private const val KEY_SELECT_ID = "last_select_id"
    }

    private val viewModel: DiyButtonViewModel by viewModels { getViewModelFactory() }

    /**
     * Key restored from the saved state; when it is non-empty it overrides auto-selection for
     * every list that arrives.
     */
    private var lastSelectId = ""
    private lateinit var buttonAdapter: DiyButtonAdapter

    override fun setupAdapter() {
        val ctx = requireActivity()
        buttonAdapter = DiyButtonAdapter(ctx)
        buttonAdapter.apply {
            itemClickListener = { item: DiyButtonItem ->
                if (!viewModel.downloading) {
                    TorraZoTracker.trackRsClick(1, "", item.title)
                    // manual select
                    viewModel.fetched = false
                    // Status 1 is handled as already present: it is selected locally with no
                    // download or ButtonInfo.
                    if (item.status == 1) {
                        updateSelection(item.key, false, null)
                        notifySelection(item)
                    } else {
                        updateLoadingState(item)
                        viewModel.downloadButton(item)
                    }
                }
            }
        }
        withRecyclerView {
            it.adapter = buttonAdapter
        }
    }

    override fun setupSpanSize(layoutManager: GridLayoutManager) {
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View types 0, 2 and 3 take the whole row; every other type takes one grid cell.
                return when (buttonAdapter.getItemViewType(position)) {
                    0, 2, 3 -> spanCount
                    else -> 1
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loadingData.observe(viewLifecycleOwner) {
            binding!!.statusPageView.setLoadingVisible(it)
        }
        viewModel.emptyData.observe(viewLifecycleOwner) {
            binding!!.statusPageView.setEmptyVisible(it)
        }
        viewModel.buttonListData.observe(viewLifecycleOwner) { list ->
            buttonAdapter.items.clear()
            buttonAdapter.items.addAll(list)
            // A footer item goes after the buttons, so adapter indexes are counted over this list
            // and not the raw one.
            buttonAdapter.items.add(LoadingViewItem(false))
            buttonAdapter.notifyDataSetChanged()
            if (lastSelectId.isNotEmpty()) {
                // keep select
                binding!!.recyclerView.post {
                    val index = buttonAdapter.items.indexOfFirst {
                        (it as? DiyButtonItem)?.key == lastSelectId
                    }
                    buttonAdapter.setSelectedIndex(index)
                }
                return@observe
            }
            // Auto-selection happens only when the listener reports applied; a missing listener
            // counts as not applied.
            if (listener?.isApplied() != true) {
                return@observe
            }
            // auto select the item that follows the first button
            val index = list.indexOfFirst {
                it is DiyButtonItem
            }
            if (index >= 0) {
                val item = list.getOrNull(index + 1)
                if (item is DiyButtonItem) {
                    viewModel.fetched = true
                    if (item.status == 1) {
                        // selected
                        buttonAdapter.updateSelection(item.key, false, null)
                        notifySelection(item)
                        return@observe
                    }
                    // download style
                    buttonAdapter.updateLoadingState(item)
                    viewModel.downloadButton(item)
                }
            }
        }
        viewModel.buttonResultData.observe(viewLifecycleOwner) {
            if (it.hasSuccess) {
                buttonAdapter.updateSelection(it.itemId, true, it.info)
                val item = buttonAdapter.findSelectedButton()
                notifySelection(item)
            } else {
                // reset status
                val resetList = mutableListOf<Int>()
                buttonAdapter.items.forEachIndexed { index, obj ->
                    if (obj is DiyButtonItem) {
                        if (obj.hasLoading) {
                            resetList.add(index)
                            obj.hasSelect = false
                            obj.hasLoading = false
                        }
                    }
                }
                resetList.forEach { index ->
                    if (index >= 0) {
                        buttonAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
        // Retry clears the empty state before fetching again.
        setRetryListener {
            viewModel.emptyState.value = false
            viewModel.fetchButton()
        }
    }

    override fun restoreSelectedId(savedInstanceState: Bundle?) {
        lastSelectId = savedInstanceState?.getString(KEY_SELECT_ID, "") ?: ""
    }

    override fun saveSelectedId(outState: Bundle) {
        // Saves the selected button's key, or an empty string when none is selected, which
        // restores as no selection.
        val id = buttonAdapter.findSelectedButton()?.key ?: ""
        outState.putString(KEY_SELECT_ID, id)
    }

    private fun notifySelection(item: DiyButtonItem?) {
        // A null item is still forwarded to the listener, just without the isAuto flag.
        item?.isAuto = viewModel.fetched
        listener?.selectButton(item)
    }
}
