/*
 * Shows a paged sticker list in a RecyclerView backed by StickerListViewModel and opens a preview
 * dialog when a sticker is tapped. setupRecyclerViews wires the adapter, the load-more scroll
 * listener and a queue of rows whose ad slot is empty. setupObservers copies the view model's
 * LiveData into the adapter, then copies the fragment arguments into the view model and starts the
 * first fetch. Empty ad positions wait in pendingPositions and are moved one at a time into
 * changedIndex. That index is refreshed when FeedNabState reports a loaded ad, and a cover
 * observer hides or shows the adapter's ads while the fragment is not hidden.
 */
package sticker

import app.tasks.ActionRunnable
import valvabex.AdListener2
import app.state.DetailEnterState
import app.state.DetailExitState
import app.state.DetailNaState
import app.state.FeedNabState
import app.state.PreviewNabState
import app.state.UnlockRwState
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment2
import app.callbacks3.ResultCallbackAdapter
import com.android.billingclient.api.o0_2
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.list.StickerResViewItem
import app.ui.binding.FragmentStickerListBinding
import app.sticker.preview.StickerPreviewFragment

class StickerListFragment : BaseBindingFragment2<FragmentStickerListBinding>() {

    private val tag = "StickerListFragment"

    companion object Factory {

        /**
         * The preview opens only when the item is non-null and has at least one sticker config,
         * and only the first config is passed. The "StickerPreview" tag matches the result
         * listener that setupObservers registers on the same childFragmentManager.
         */
        fun showStickerPreview(fragment: StickerListFragment, stickerRes: StickerResViewItem?) {
            stickerRes?.res?.stickerContent?.stickerConfigs?.firstOrNull()?.let {
                val searchKey = fragment.viewModel.keyword
                Bundle().apply {
                    putParcelable("extra_sticker_res", stickerRes)
                    putParcelable("extra_sticker_element", it)
                    putString("page_name", searchKey)
                }.let {
                    val dialogFragment = StickerPreviewFragment().apply {
                        arguments = it
                    }
                    dialogFragment.show(fragment.childFragmentManager, "StickerPreview")
                }
            }
        }

        /**
         * Either key may be null; setupObservers reads both back and turns a null into an empty
         * string.
         */
        fun newInstance(requestKey: String?, keySource: String?): StickerListFragment = StickerListFragment().apply {
            arguments = Bundle().apply {
                putString("request_key", requestKey)
                putString("key_source", keySource)
            }
        }
    }

    // Use viewModels from FragmentViewModelLazy.kt
    internal val viewModel by viewModels<StickerListViewModel>()

    /**
     * Ads are initialised here on each switch to visible and again in onResume.
     */
    override fun onVisibleChanged(visible: Boolean) {
        if (visible) initAds()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStickerListBinding {
        return FragmentStickerListBinding.inflate(inflater, container, false)
    }

    /**
     * Both callbacks open the same preview.
     */
    private val adapter = StickerAdapter(object : StickerItemListener {
        override fun onStickerPreview(item: StickerResViewItem) {
            showStickerPreview(this@StickerListFragment, item)
        }

        override fun onStickerSelected(item: StickerResViewItem) {
            showStickerPreview(this@StickerListFragment, item)
        }
    })

    private val adListener = object : AdListener2 {
        // The loaded ad is applied to the row currently held in changedIndex; if none is pending,
        // nothing happens.
        override fun onAdLoaded(oid: String) {
            viewModel.changedIndexLiveData.value?.let {
                viewModel.updateItem(it)
            }
        }

        override fun onAdLoadStarted(oid: String) {}
        override fun onAdClosed(oid: String) {}
        override fun onAdShowed(oid: String) {}
        override fun onRewardEarned(oid: String) {}
        override fun onAdEvent(event: app.ads.base.BaseBannerAd?) {}
    }

    override fun setupRecyclerViews() {
        binding.statusPage.retryListener = {
            viewModel.fetchInitial()
        }

        // The layout manager has to be set before the scroll listener is built, because that
        // listener captures it once when it is created.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // add infinite load
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                layoutManager ?: return
                val totalItemCount = layoutManager!!.itemCount
                val lastVisibleItem = layoutManager!!.findLastVisibleItemPosition()

                // Check if we need to load more items
                if (totalItemCount - lastVisibleItem <= 3 && dy > 0) {
                    // The loading flag keeps repeated scroll events from queuing a second request
                    // while one is in flight.
                    if (!viewModel.loading) {
                        recyclerView.post(ActionRunnable(this@StickerListFragment, 9))
                    }
                }
            }
        })

        // Queue positions whose ad slot is empty
        adapter.listener = (object : StickerAdapter.OnAdEmptyListener {
            override fun onAdEmpty(position: Int) {
                viewModel.run {
                    // Positions are de-duplicated and handled first in, first out.
                    if (pendingPositions.contains(position).not())
                        pendingPositions.offerLast(position)
                    // Only one position is active at a time. For example, if positions 4 and 9
                    // report empty, 4 becomes changedIndex and 9 waits in the queue.
                    if (changedIndex.value == null && pendingPositions.isNotEmpty())
                        changedIndex.value = pendingPositions.pollFirst()
                }
            }
        })
    }

    override fun setupObservers() {
        FeedNabState.addListener(adListener)

        // LoadingState
        viewModel.loadingStateLiveData.observe(viewLifecycleOwner) { loadingState ->
            binding.statusPage.setLoadingVisible(loadingState)
        }

        // emptyState
        viewModel.emptyStateLiveData.observe(viewLifecycleOwner) {
            binding.statusPage.setEmptyVisible(it)
        }

        viewModel.changedIndexLiveData.observe(viewLifecycleOwner) { pos ->
            if (pos != null)
                // _binding is accessed null-safely, so nothing is posted once the view has been
                // torn down.
                _binding?.root?.post(StickerStartTask(this, pos))
        }

        viewModel.stickersLiveData.observe(viewLifecycleOwner) { newList ->
            adapter.items.clear()
            // A null list is treated as empty, and the whole adapter content is replaced.
            adapter.items.addAll(newList.orEmpty())
            adapter.notifyDataSetChanged()
        }

        viewModel.itemChangedLiveData.observe(viewLifecycleOwner) { (poi, item) ->
            if (poi in 0..<adapter.items.size) {
                adapter.items[poi] = item
                adapter.notifyItemChanged(poi)
            }
        }

        // The arguments are read after the observers are attached, so the results of fetchInitial
        // reach the adapter. key_source fills keyword, and request_key fills searchKey.
        val keySource = arguments?.getString("key_source")
        val requestKey = arguments?.getString("request_key")
        viewModel.keyword = keySource.orEmpty()
        viewModel.searchKey = requestKey.orEmpty()
        viewModel.fetchInitial()


        childFragmentManager.setFragmentResultListener("StickerPreview", viewLifecycleOwner, ResultCallbackAdapter(this, 1))

        AdCoverManager.addObserver(viewLifecycleOwner, object : AdCoverManager.CoverObserverAdapter() {
            override fun onShow() {
                if (o0_2.u) Log.d(tag, "onCoverShow()")
                // Ad visibility changes only while the fragment is not hidden.
                if (isHidden.not()) {
                    if (o0_2.u) Log.d(tag, "onCoverShow() realCall")
                    adapter.setAdsVisible(false)
                }
            }

            override fun onHide() {
                if (o0_2.u) Log.d(tag, "onCoverClose()")
                if (isHidden.not()) {
                    if (o0_2.u) Log.d(tag, "onCoverClose() realCall")
                    adapter.setAdsVisible(true)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        FeedNabState.setListener(adListener)
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the sticker list before ads are initialised.
        viewModel.updateStickerList()
        initAds()
    }

    private fun initAds() {
        requireActivity().run {
            DetailEnterState.show(this)
            DetailExitState.show(this)
            DetailNaState.show(this)
            UnlockRwState.show(this)
            PreviewNabState.show(this)
        }
    }
}
