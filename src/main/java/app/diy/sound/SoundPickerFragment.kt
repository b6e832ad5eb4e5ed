/*
 * Shows sounds from DiySoundViewModel in a four-column grid, lets the user pick one and reports
 * each pick to itemListener. Taps and automatic picks follow the same path: a type 5 sound that is
 * not downloaded is marked as downloading and fetched, and it is selected only when downloadResult
 * reports success. Other sounds are selected at once. lastSelectedName is kept in the saved bundle
 * and applied again after each list update. viewModel.isReserved is true for automatic picks and
 * false for taps, and it is copied into isAutoSelect when a pick is reported.
 */
package app.diy.sound

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.diy.theme.BaseFragment
import app.torrazo.track.TorraZoTracker
import app.sound2.SoundManager
import app.ui.binding.FragmentSoundListBinding
import app.util3.getViewModelFactory
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import com.bralerix.data.model.LoadingViewItem

class SoundPickerFragment : BaseFragment() {

    companion object {

    }

    private val viewModel: DiySoundViewModel by viewModels { getViewModelFactory() }

    private lateinit var soundAdapter: DiySoundAdapter

    /**
     * When this is empty there is nothing to restore, so a list update may auto-select a sound if
     * itemListener reports isApplied.
     */
    private var lastSelectedName: String = ""

    override fun restoreState(savedInstanceState: Bundle?) {
        // This key must match the one written in saveInstanceState.
        lastSelectedName = savedInstanceState?.getString("last_select_item_name", "") ?: ""
    }

    override fun saveInstanceState(outState: Bundle) {
        // This needs setupAdapter to have run first, because soundAdapter is lateinit.
        val theme = soundAdapter.findSelectedSound()
        outState.putString("last_select_item_name", theme?.sound?.name ?: "")
    }

    override fun getSpanCount() = 4

    override fun setupAdapter() {
        soundAdapter = DiySoundAdapter(requireActivity()).apply {
            onItemClick = { item ->
                if (!viewModel.isDownloading) {
                    // Clearing this means the pick from this tap is reported with isAutoSelect
                    // false.
                    viewModel.isReserved = false
                    val sound = item.sound
                    TorraZoTracker.trackRsClick(2, "", sound.title.orEmpty())
                    when (sound.type) {
                        5 -> {
                            if (SoundManager.instance.isDownloaded(sound)) {
                                soundAdapter.selectSoundByName(sound.name.orEmpty())
                                notifyItemSelected(item)
                            } else {
                                // The sound is not selected yet; downloadResult selects it if the
                                // download succeeds.
                                soundAdapter.updateDownloadingSound(sound)
                                viewModel.downloadSoundItem(sound)
                            }
                        }
                        else -> {
                            soundAdapter.selectSoundByName(sound.name.orEmpty())
                            notifyItemSelected(item)
                        }
                    }
                }
            }
        }
        withRecyclerView {
            it.adapter = soundAdapter
        }
    }

    override fun configureSpanSize(layoutManager: GridLayoutManager) {
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View types 1 and 2 fill all 4 spans, a whole row. Every other type fills one
                // cell, so four fit in a row.
                return when(soundAdapter.getItemViewType(position)) {
                    1,
                    2 -> {
                        4
                    }
                    else -> {
                        1
                    }
                }
            }
        }
    }

    private fun notifyItemSelected(themeItem: DiySoundItem?) {
        themeItem?.isAutoSelect = viewModel.isReserved
        itemListener?.selectSound(themeItem)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.statusPageView.setLoadingVisible(it)
        }
        viewModel.empty.observe(viewLifecycleOwner) {
            binding.statusPageView.setEmptyVisible(it)
        }
        viewModel.soundList.observe(viewLifecycleOwner) {
            soundAdapter.items.clear()
            soundAdapter.items.addAll(it)
            // A LoadingViewItem is added at the end after every list update.
            soundAdapter.items.add(LoadingViewItem(false))
            soundAdapter.notifyDataSetChanged()
            // 恢复选中状态
            if(lastSelectedName.isNotEmpty()) {
                // Posting waits until the view has handled notifyDataSetChanged before the old
                // selection is applied again.
                binding.recyclerView.post {
                    soundAdapter.selectSoundByName(lastSelectedName)
                }
            } else {
                if (itemListener?.isApplied() == true) {
                    // This searches the new list, not the adapter items. For [header, A, B],
                    // firstIndex is 1 and index 2 gives B. If the item after the first
                    // DiySoundItem is not one, nothing is picked.
                    val firstIndex = it.indexOfFirst { data -> data is DiySoundItem }
                    if (firstIndex >= 0) {
                        val sound = it.getOrNull(firstIndex + 1)
                        if (sound is DiySoundItem) {
                            // This marks the pick below as automatic, so it is reported with
                            // isAutoSelect true.
                            viewModel.isReserved = true
                            val soundListItem = sound.sound
                            if (soundListItem.type == 5) {
                                if(SoundManager.instance.isDownloaded(soundListItem)) {
                                    // 音效已下载
                                    soundAdapter.selectSoundByName(soundListItem.name.orEmpty())
                                    notifyItemSelected(sound)
                                } else {
                                    // 自动下载
                                    soundAdapter.updateDownloadingSound(soundListItem)
                                    viewModel.downloadSoundItem(soundListItem)
                                }
                            } else {
                                soundAdapter.selectSoundByName(soundListItem.name.orEmpty())
                                notifyItemSelected(sound)
                            }
                        }
                    }
                }
            }
        }
        viewModel.downloadResult.observe(viewLifecycleOwner) { result ->
            val (name, downloadSuccess) = result
            if(downloadSuccess) {
                soundAdapter.selectSoundByName(name)
                // The reported item is read back from the adapter after selection. Its
                // isAutoSelect comes from isReserved at this point: false after a tap, true after
                // an automatic download.
                notifyItemSelected(soundAdapter.findSelectedSound())
            } else {
                // The name is not used when a download fails. Every item still marked as
                // downloading loses its selection and downloading flag, and only those rows are
                // redrawn.
                val updateIndexList = mutableListOf<Int>()
                soundAdapter.items.forEachIndexed { index, any ->
                    if (any is DiySoundItem) {
                        val sound = any.sound
                        if(sound.isDownloading) {
                            updateIndexList.add(index)
                            sound.isSelect = false
                            sound.isDownloading = false
                        }
                    }
                }
                updateIndexList.forEach {
                    if (it >= 0) {
                        soundAdapter.notifyItemChanged(it)
                    }
                }
            }
        }

        // On retry, the empty flag is cleared and the list is fetched again.
        setRetryListener {
            viewModel.emptyData.value = false
            viewModel.fetchSounds()
        }
    }
}
