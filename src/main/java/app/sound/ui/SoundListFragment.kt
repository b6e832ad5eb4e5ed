/*
 * Shows sounds in a two-column grid, with items and loading state coming from SoundListViewModel
 * and embedded ad rows spanning the full width. setupViews builds the adapter, wires its ad and
 * selection callbacks, attaches the grid and starts the first load. observeViewModel pushes
 * view-model data into the adapter and the status page. For ads, the adapter reports a position
 * through adCallback and the view model enqueues it. The fragment then reacts to currentIdData by
 * calling scheduleShow, and hands each readyAdData pair to the adapter.
 */
package app.sound.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import config.BuildFlags
import app.sound.SoundListViewModel
import app.sticker.events.DetailEnterEvent
import app.sticker.events.FeedNabEvent
import base.BaseBindingFragment2
import app.ui.binding.StatusListBinding4
import app.ui.decoration.SpacingItemDecoration
import app.util.callback.IntCallback
import app.util.callback.ValueCallback
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.sound.ui.SoundDetailActivity
import sound.SoundAdapter

/**
 * SoundListFragment - displays sound list with native ad support
 */
class SoundListFragment : BaseBindingFragment2<StatusListBinding4>() {

    companion object{
    }

    /**
     * Null until setupViews creates it, so safe calls elsewhere silently do nothing before then.
     */
    private var adapter: SoundAdapter? = null

    private val viewModel by viewModels<SoundListViewModel>()

    private val vm: SoundListViewModel
        get() = viewModel

    /**
     * When selected, refreshes the adapter's sound package state and calls show on
     * DetailEnterEvent and FeedNabEvent with the host activity; deselection does nothing.
     */
    override fun onVisibilityChanged(isSelected: Boolean) {
        val enable = BuildFlags.enabled
        if (isSelected) {
            adapter?.updateSoundPackage(true)
            val activity = requireActivity()
            DetailEnterEvent.show(activity)
            FeedNabEvent.show(activity)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): StatusListBinding4 {
        return StatusListBinding4.inflate(inflater, container, false)
    }

    override fun observeViewModel() {
        vm.loading.observe(viewLifecycleOwner) {
            binding.statusPage.setLoadingVisible(it)
        }
        vm.items.observe(viewLifecycleOwner) { items ->
            adapter?.resetItems(items)
            // Hides the grid for an empty list and shows it otherwise.
            binding.recyclerView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        }
        vm.currentIdData.observe(viewLifecycleOwner) { position ->
            position?.let {
                // Skips scheduling while the fragment has no activity attached.
                activity?.let { safeActivity ->
                    vm.scheduleShow(safeActivity, it)
                }
            }
        }
        vm.readyAdData.observe(viewLifecycleOwner) { adPair ->
            adPair ?: return@observe
            adapter?.updateEmbeddedAd(adPair.first, adPair.second)
        }
    }

    override fun setupViews() {
        val activity = requireActivity()
        adapter = SoundAdapter(activity)
        adapter?.apply {
            adCallback = IntCallback { position -> vm.enqueue(position) }
            soundSelectedListener = ValueCallback { soundItem ->
                run {
                    adapter?.updateSelectAndSoundPackage(soundItem!!)
                }
                val trackSpec = TrackSpec()
                trackSpec.pageName = "customize_page_Sound"
                SoundDetailActivity.start(requireActivity(), soundItem!!.sound, trackSpec, this@SoundListFragment)
            }
        }
        
        val layoutManager = GridLayoutManager(activity, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Rows whose view type is native_ad_item span both columns; any other type, or a
                // null adapter, spans one column.
                return when (adapter?.getItemViewType(position)) {
                    R.layout.native_ad_item -> 2
                    else -> 1
                }
            }
        }
        
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            addItemDecoration(SpacingItemDecoration(activity))
            this.adapter = this@SoundListFragment.adapter
        }
        
        // Retry reruns the same initial load used at setup.
        binding.statusPage.retryListener = { vm.loadInitial() }
        vm.loadInitial()
    }
}
