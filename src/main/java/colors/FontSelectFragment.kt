/*
 * Shows a grid of fonts from DiyFontViewModel and reports the chosen font to listener. Tapping a
 * font selects it at once if it is downloaded; otherwise it is marked as loading and downloaded,
 * and the loadResults outcome then moves the selection. The viewModel.fetched flag records whether
 * a choice was made automatically or by a tap, and notifyFontSelected copies it into isAuto. The
 * selected index is saved to the Bundle, restored into lastSelectPosition, and acted on when the
 * next font list arrives.
 */
package colors

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.diy.theme.BaseFragment
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.bralerix.data.model.LoadingViewItem
import app.task.DispatchRunnable
import app.torrazo.track.TorraZoTracker
import app.util3.getViewModelFactory

class FontSelectFragment : BaseFragment() {
    private val viewModel by viewModels<DiyFontViewModel> { getViewModelFactory(this) }
    internal lateinit var fontAdapter: DiyFontAdapter
    /**
     * Minus one means there is no restored selection, so the automatic choice on applied state may
     * run.
     */
    internal var lastSelectPosition = -1

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.statusPageView.setLoadingVisible(loading)
        }
        viewModel.empty.observe(viewLifecycleOwner) { isEmpty ->
            binding.statusPageView.setEmptyVisible(isEmpty)
        }
        // The whole list is replaced, with a trailing LoadingViewItem(false) after the fonts, so
        // one notifyDataSetChanged covers it.
        viewModel.fonts.observe(viewLifecycleOwner) {
            fontAdapter.items.clear()
            fontAdapter.items.addAll(it)
            fontAdapter.items += LoadingViewItem(false)
            fontAdapter.notifyDataSetChanged()
            if (lastSelectPosition != -1) {
                // Posting defers the DispatchRunnable until after this observer returns, instead
                // of running it while the list change is still pending.
                binding.recyclerView.post(DispatchRunnable(this, 5))
            } else if (listener?.isApplied() == true) {
                // Picks the item right after the first font item. For example, with [header,
                // fontA, fontB], the first font is at index 1, so fontB at index 2 is chosen. If
                // that slot is not a font item, nothing is selected.
                it.indexOfFirst { p -> p is DiyFontInfoItem }.takeIf { p -> p >= 0 }?.let { index ->
                    val select = it.getOrNull(index + 1)
                    if (select is DiyFontInfoItem) {
                        // True marks this choice as automatic for notifyFontSelected.
                        viewModel.fetched = true
                        if (select.info.isDownloaded) {
                            fontAdapter.selectPosition(index + 1)
                            notifyFontSelected(select)
                        } else {
                            fontAdapter.setLoadingPosition(index + 1)
                            viewModel.downloadFont(select)
                        }
                    }
                }
            }
        }
        // On success, any previous selection is cleared and the item that was loading becomes
        // selected. The item whose fontKey matches the result gets status 2 and the loaded font.
        viewModel.loadResults.observe(viewLifecycleOwner) { result ->
            if (result.hasSuccess) {
                val font = result.font
                val deselectedPositions = mutableListOf<Int>()
                val selectedPositions = mutableListOf<Int>()
                fontAdapter.items.forEachIndexed { index, item ->
                    if (item is DiyFontInfoItem) {
                        val info = item.info
                        if (item.isSelect) {
                            deselectedPositions.add(index)
                            item.isSelect = false
                        }
                        if (item.isLoading) {
                            deselectedPositions.add(index)
                            item.isSelect = true
                        }
                        if (item.info.font?.fontKey == font.fontKey) {
                            info.setStatus(2)
                            info.updateFontForInfo(font)
                            selectedPositions.add(index)
                        }
                        item.isLoading = false
                    }
                }
                deselectedPositions.filter { p -> p >= 0 }.forEach { p -> fontAdapter.notifyItemChanged(p) }
                selectedPositions.filter { p -> p >= 0 }.forEach { p -> fontAdapter.notifyItemChanged(p) }
                // Reports the first item matching the loaded fontKey, or null if no item matches.
                val item = fontAdapter.items.filterIsInstance<DiyFontInfoItem>().firstOrNull { it.info.font?.fontKey == font.fontKey }
                notifyFontSelected(item)
            } else {
                val selectedPositions = mutableListOf<Int>()
                fontAdapter.items.forEachIndexed { index, item ->
                    if (item is DiyFontInfoItem && item.isLoading) {
                        selectedPositions.add(index)
                        item.isSelect = false
                        item.isLoading = false
                    }
                }
                selectedPositions.filter { p -> p >= 0 }.forEach { p -> fontAdapter.notifyItemChanged(p) }
            }
        }
        // Clears the empty state before refetching so the empty view does not linger during the
        // retry.
        setRetryListener {
            viewModel.emptyState.value = false
            viewModel.fetchFonts()
        }
    }

    override fun setupFontList() {
        fontAdapter = DiyFontAdapter(requireActivity())
        fontAdapter.onItemClickListener = { diyFontInfoItem, pos ->
            if (!viewModel.downloading) {
                val info = diyFontInfoItem.info
                TorraZoTracker.trackRsClick(3, "", info.font?.fontName)
                // False marks the selection as made by the user rather than chosen automatically.
                viewModel.fetched = false
                if (info.isDownloaded) {
                    fontAdapter.selectPosition(pos)
                    notifyFontSelected(diyFontInfoItem)
                } else {
                    // The selection is finished later by the loadResults observer once the
                    // download completes.
                    fontAdapter.setLoadingPosition(pos)
                    viewModel.downloadFont(diyFontInfoItem)
                }
            }
        }
        withRecyclerView { it.adapter = fontAdapter }
    }

    override fun setupGridSpan(layoutManager: GridLayoutManager) {
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View types 1 and 2 take the whole row
                return when (fontAdapter.getItemViewType(position)) {
                    1,
                    2 -> spanCount
                    else -> 1
                }
            }
        }
    }

    override fun saveSelectedPosition(outState: Bundle) {
        // Saves the index of the first selected font item, or -1 if none is selected.
        val index = fontAdapter.items.indexOfFirst { it is DiyFontInfoItem && it.isSelect }
        outState.putInt(KEY_LAST_SELECT_POSITION, index)
    }

    override fun restoreSelectedPosition(savedInstanceState: Bundle?) {
        // A missing Bundle or key falls back to -1, meaning there is nothing to restore.
        lastSelectPosition = savedInstanceState?.getInt(KEY_LAST_SELECT_POSITION, -1) ?: -1
    }

    private fun notifyFontSelected(item: DiyFontInfoItem?) {
        // A null item is still passed to listener, so it learns that no font matched.
        item?.isAuto = viewModel.fetched
        listener?.selectFont(item)
    }

    companion object {
        private const val KEY_LAST_SELECT_POSITION = "last_select_font_position"
    }
}
