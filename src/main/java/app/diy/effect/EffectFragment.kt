/*
 * Shows a grid of effect items loaded through DiyEffectViewModel and reports the chosen item to
 * itemListener through notifySelection. The loading and empty flags drive the status view. Each
 * new effects list replaces the adapter contents, then either restores the saved selection key or,
 * when itemListener reports isApplied, preselects one item. Items that are neither type 0 nor have
 * a file path are downloaded first, and downloadResults then either selects the finished key or
 * clears items marked needsUpdate. The view model's pending flag is set by automatic preselection
 * and cleared by taps, and it is copied onto each item passed to notifySelection.
 */
package app.diy.effect

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.diy.theme.BaseFragment
import app.torrazo.track.TorraZoTracker
import app.util3.getViewModelFactory
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.bralerix.data.model.LoadingViewItem

class EffectFragment : BaseFragment() {

    lateinit var effectAdapter: EffectItemAdapter
    /**
     * Key of the item to reselect after the list reloads; filled by restoreState and empty when
     * nothing was saved.
     */
    var lastSelectedItemId = ""

    val viewModel: DiyEffectViewModel by viewModels { getViewModelFactory(this) }

    override fun observeState() {
        super.observeState()
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.statusPageView.setLoadingVisible(it)
        }
        viewModel.empty.observe(viewLifecycleOwner) {
            binding.statusPageView.setEmptyVisible(it)
        }
        viewModel.effects.observe(viewLifecycleOwner) {
            effectAdapter.items.clear()
            effectAdapter.items.addAll(it)
            // A LoadingViewItem(false) is always appended after the effects, so the adapter holds
            // one more entry than the emitted list.
            effectAdapter.items.add(LoadingViewItem(false))
            effectAdapter.notifyDataSetChanged()
            when {
                lastSelectedItemId.isNotEmpty() -> {
                    // Posting defers the selection until the RecyclerView has handled
                    // notifyDataSetChanged; a saved key takes priority over the isApplied
                    // preselection.
                    binding.recyclerView.post {
                        effectAdapter.selectByKey(lastSelectedItemId)
                        notifySelection(effectAdapter.getSelectedItem())
                    }
                }
                itemListener?.isApplied() == true -> {
                    // preselect the entry that follows the first effect item
                    val index = it.indexOfFirst { entry -> entry is ButtonEffectItem }
                    // If the first effect item is the last entry, getOrNull returns null and
                    // nothing is preselected.
                    if (index >= 0) {
                        (it.getOrNull(index + 1) as? ButtonEffectItem)?.let { item ->
                            // mark the selection as pending
                            viewModel.pending = true
                            // An item of type 0 or with a non-empty file path is selected at once;
                            // otherwise a loading state is shown and selection waits for
                            // downloadResults.
                            if (item.type == 0 ||
                                !TextUtils.isEmpty(item.filePath())) {
                                effectAdapter.selectByKey(item.key)
                                notifySelection(item)
                            } else {
                                effectAdapter.setLoadingItem(item)
                                viewModel.downloadEffectItem(item)
                            }
                        }
                    }
                }
            }
        }
        // Each result pairs an item key with a success flag.
        viewModel.downloadResults.observe(viewLifecycleOwner) { (key, success) ->
            if (success) {
                effectAdapter.selectByKey(key)
                notifySelection(effectAdapter.getSelectedItem())
            } else {
                // reset every effect item that is still marked and refresh it
                val failedItemIndex = mutableListOf<Int>()
                effectAdapter.items.forEachIndexed { index, pickItem ->
                    (pickItem as? ButtonEffectItem)?.takeIf { it.needsUpdate }?.let {
                        failedItemIndex.add(index)
                        it.isFailed = false
                        it.needsUpdate = false
                    }
                }
                failedItemIndex.forEach {
                    if (it >= 0) {
                        effectAdapter.notifyItemChanged(it)
                    }
                }
            }
        }
        // Called after all observers above are attached, so the results of fetchEffects reach
        // them.
        whenReady {
            viewModel.emptyFlag.value = false
            viewModel.fetchEffects()
        }
    }

    override fun setupAdapter() {
        effectAdapter = EffectItemAdapter(requireActivity())
        effectAdapter.onEffectClick = { item ->
            if (!viewModel.downloading) {
                TorraZoTracker.trackRsClick(4, "", item.trackId ?: "")
                // a manual pick clears the pending flag
                viewModel.pending = false
                if (item.type == 0 || !TextUtils.isEmpty(item.filePath())) {
                    effectAdapter.selectByKey(item.key)
                    notifySelection(item)
                } else {
                    effectAdapter.setLoadingItem(item)
                    viewModel.downloadEffectItem(item)
                }
            }
        }
        withRecyclerView {
            it.adapter = effectAdapter
        }
    }

    override fun setupSpanSize(layoutManager: GridLayoutManager) {
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View types 1 and 2 fill the whole row; every other type takes one column.
                return when (effectAdapter.getItemViewType(position)) {
                    1, 2 -> spanCount
                    else -> 1
                }
            }
        }
    }

    override fun saveState(outState: Bundle) {
        // Stores an empty string when nothing is selected, which observeState treats as no saved
        // selection.
        outState.putString(KEY_LAST_SELECTED_ITEM_ID, effectAdapter.getSelectedItem()?.key ?: "")
    }

    fun notifySelection(effectItem: ButtonEffectItem?) {
        // A null item skips the flag copy but is still passed on to itemListener.
        effectItem?.pending = viewModel.pending
        itemListener?.selectEffect(effectItem)
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        lastSelectedItemId =
            savedInstanceState?.getString(KEY_LAST_SELECTED_ITEM_ID, "") ?: ""
    }

    companion object {
        private const val KEY_LAST_SELECTED_ITEM_ID = "last_select_item_id"
    }
}
