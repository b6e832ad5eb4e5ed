/*
 * Shows one type of item as a paged, scrolling list, with ads mixed in, and routes taps on rows to
 * other screens. createInstance packs the category, type and source into arguments, and onCreate
 * copies them into the view model before observeViewModel starts the first fetch. The view model's
 * items LiveData feeds BritenixFeedAdapter. The scroll listener asks for more pages near the end
 * and swaps visible placeholders for loaded ads, while the adapter's onPositionMissing queues
 * positions that the adPosition observer hands back one at a time. EventBus messages 48 and 51
 * update an item's unlocked state. britenixType chooses the tracking or ad event object in every
 * branch, and any value other than 2 or 3 is handled like 1.
 */
package app.britenix.feed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.BaseBindingFragment
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.britenix.detail.BriteNixContentActivity
import com.bralerix.ui.britenix.detail.BritenixDetailActivity
import com.bralerix.ui.britenix.list.BritenixViewItem
import com.bralerix.ui.britenix.preview.BritenixPreviewActivity
import app.ui.binding.FragmentKaomojiListBinding
import app.dialog.general.GeneralDialogFragment
import event.EventMsg
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import track.event.ApplyEnterEvent
import track.event.DetailEnterEvent
import track.event.DetailExitEvent
import track.event.DetailNameEvent
import track.event.FeedNameEvent
import track.event.PreviewNameEvent
import track.event.UnlockRwEvent
import app.util3.ActivityLauncher
import app.util3.putSource

class BritenixListFragment : BaseBindingFragment<FragmentKaomojiListBinding>() {

    companion object {
        /**
         * The three keys written here must match the ones onCreate reads back; renaming a key on
         * only one side leaves the fragment with its defaults (type 1, empty category, empty
         * source).
         */
        fun createInstance(categoryKey: String, britenixType: Int, source: String): BritenixListFragment {
            return BritenixListFragment().apply {
                arguments = Bundle().apply {
                    putString("tab_britenix_category", categoryKey)
                    putInt("tab_britenix_type", britenixType)
                    putString("key_source", source)
                }
            }
        }
    }

    /**
     * Stays null when the argument is missing; onCreate then passes an empty string to
     * viewModel.query.
     */
    private var categoryKey: String? = null
    
    internal val viewModel by viewModels<BritenixListViewModel>()
    private val adapter = BritenixFeedAdapter()
    /**
     * Defaults to 1 until onCreate reads the argument.
     */
    internal var britenixType: Int = 1
    /**
     * Forwarded unchanged to every screen opened from a row, through putSource or createIntent.
     */
    private var source = ""

    /**
     * Runs only when the fragment becomes visible; hiding it records nothing. Each block calls
     * show on a different event object picked by type, and activity?.apply skips the call once the
     * fragment is detached.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {

            activity?.apply {
                when (britenixType) {
                    1 -> DetailNameEvent.Km.show(this)
                    2 -> DetailNameEvent.Ta.show(this)
                    3 -> DetailNameEvent.Ta2.show(this)
                    else -> DetailNameEvent.Km.show(this)
                }
            }
            activity?.apply {
                when (britenixType) {
                    1 -> DetailEnterEvent.Km.show(this)
                    2 -> DetailEnterEvent.Ta.show(this)
                    3 -> DetailEnterEvent.Qt.show(this)
                    else -> DetailEnterEvent.Km.show(this)
                }
            }
            activity?.apply {
                when (britenixType) {
                    1 -> DetailExitEvent.Km.show(this)
                    2 -> DetailExitEvent.Ta.show(this)
                    3 -> DetailExitEvent.Qt.show(this)
                    else -> DetailExitEvent.Km.show(this)
                }
            }
            activity?.apply {
                when (britenixType) {
                    1 -> ApplyEnterEvent.Km.show(this)
                    2 -> ApplyEnterEvent.Ta.show(this)
                    3 -> ApplyEnterEvent.Qt.show(this)
                    else -> ApplyEnterEvent.Km.show(this)
                }
            }
            activity?.apply {
                when (britenixType) {
                    1 -> UnlockRwEvent.Km.show(this)
                    2 -> UnlockRwEvent.Ta.show(this)
                    3 -> UnlockRwEvent.Qt.show(this)
                    else -> UnlockRwEvent.Km.show(this)
                }
            }
            activity?.apply {
                when (britenixType) {
                    1 -> PreviewNameEvent.Km.show(this)
                    2 -> PreviewNameEvent.Ta.show(this)
                    3 -> PreviewNameEvent.Qt.show(this)
                    else -> PreviewNameEvent.Km.show(this)
                }
            }
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentKaomojiListBinding {
        return FragmentKaomojiListBinding.inflate(inflater, container, false)
    }

    /**
     * Wires the layout manager, the scroll listener, the row click listener and the retry action
     * in one pass.
     */
    override fun setupRecyclerViews() {
        
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvList.adapter = adapter
        
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Returns early once the fragment is detached, so the binding and the adapter are
                // not touched.
                if (!isAdded) return
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = binding.rvList.layoutManager as? LinearLayoutManager
                    if (manager != null) {
                        // Both positions are -1 (RecyclerView.NO_POSITION) when no row is fully on
                        // screen; the loop then runs once with i = -1, and the bounds check below
                        // skips it.
                        val startPosition = manager.findFirstCompletelyVisibleItemPosition()
                        val endPosition = manager.findLastCompletelyVisibleItemPosition()
                        // Fill visible placeholders with loaded feed ads until none is left
                        for (i in startPosition..endPosition) {
                            if (i in 0 until adapter.itemCount && adapter.currentList[i] is BritenixPlaceholderItem) {
                                val adEvent = when (britenixType) {
                                    1 -> FeedNameEvent.Km
                                    2 -> FeedNameEvent.Ta
                                    3 -> FeedNameEvent.Ta2
                                    else -> FeedNameEvent.Km
                                }
                                // A missing ad ends the whole loop. With placeholders at 3 and 7
                                // and only one loaded ad, position 3 is filled and position 7
                                // keeps its placeholder until a later idle state.
                                val ad = adEvent.getLoadedAd() ?: break
                                val newItem = BritenixAdViewItem(ad)
                                val list = viewModel.mutableItems.value
                                if (list != null && i in 0 until list.size) {
                                    // Each replacement writes a new list into mutableItems, so the
                                    // items observer submits it to the adapter. The bounds are
                                    // checked again because the LiveData list can differ in length
                                    // from adapter.currentList.
                                    val newList = ArrayList(list)
                                    newList[i] = newItem
                                    viewModel.mutableItems.value = newList
                                }
                            }
                        }
                    }
                    // Runs on every idle state, whether or not a placeholder was replaced.
                    activity?.apply {
                        when (britenixType) {
                            1 -> FeedNameEvent.Km.show(this)
                            2 -> FeedNameEvent.Ta.show(this)
                            3 -> FeedNameEvent.Ta2.show(this)
                            else -> FeedNameEvent.Km.show(this)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val lastVisiblePosition = manager.findLastVisibleItemPosition()
                val itemCount = manager.itemCount
                // Load-more trigger. With 20 items and the last visible index at 18, the gap is 2
                // and nothing happens; at index 19 the gap is 1 and fetch runs. It fires on each
                // downward onScrolled call, not once per page.
                if (itemCount - lastVisiblePosition < 2 && dy > 0) {
                    viewModel.fetch()
                    when (britenixType) {
                        1 -> FeedNameEvent.Km
                        2 -> FeedNameEvent.Ta
                        3 -> FeedNameEvent.Ta2
                        else -> FeedNameEvent.Km
                    }.show(requireActivity(), null)
                }
            }
        })
        
        // The adapter reports positions that still need an ad. Each position is queued once. A new
        // one is taken from the head only while mutableAdPosition is null: if 8 and then 16
        // arrive, 8 becomes current and 16 waits in the queue.
        adapter.listener = (object : BritenixFeedAdapter.BritenixClickListener {
            override fun onPositionMissing(position: Int) {
                if (!viewModel.pendingPositions.contains(position)) {
                    viewModel.pendingPositions.offerLast(position)
                }
                if (viewModel.mutableAdPosition.value == null && viewModel.pendingPositions.isNotEmpty()) {
                    viewModel.mutableAdPosition.value = viewModel.pendingPositions.pollFirst()
                }
            }
            
            // Click type 1 opens the item, 3 opens its preview and 2 asks to confirm deletion; any
            // other value does nothing.
            override fun onItemClicked(
                clickType: Int,
                item: BritenixViewItem
            ) {
                when (clickType) {
                    1 -> {
                        
                        // requireActivity throws if the fragment is detached, whereas branch 3
                        // returns quietly in that case.
                        val context = requireActivity()
                        
                        // Type 1 opens BriteNixContentActivity with the key only. Every other type
                        // opens BritenixDetailActivity and also passes res_type.
                        val intent = if (item.britenixType == 1) {
                            Intent(context, BriteNixContentActivity::class.java).apply {
                                putSource(source)
                                putExtra("res_key", item.key ?: "")
                            }
                        } else {
                            Intent(context, BritenixDetailActivity::class.java).apply {
                                putSource(source)
                                putExtra("res_key", item.key ?: "")
                                putExtra("res_type", item.britenixType)
                            }
                        }
                        
                        context.startActivity(intent)
                    }
                    3 -> {
                        
                        // Leaves without launching anything when the fragment has no context.
                        val context = this@BritenixListFragment.context ?: return
                        val intent = BritenixPreviewActivity.createIntent(
                            context,
                            item.key ?: "",
                            item.britenixType,
                            source
                        )
                        ActivityLauncher.launch(this@BritenixListFragment, intent)
                    }
                    2 -> {
                        
                        // The cancel button's handler returns true and does nothing else; the
                        // delete button's work is handed to UnlockBritenixLambda with this
                        // fragment and the tapped item.
                        val dialog = GeneralDialogFragment.builder
                            .setContent(getString(R.string.britenix_delete_confirm))
                            .setNegativeText(getString(R.string.dialog_cancel))
                            .setNegativeClick { true }
                            .setPositiveText(getString(R.string.action_delete))
                            .setPositiveColor(R.color.font_create_positive_text_color)
                            .setPositiveClick(UnlockBritenixLambda(this@BritenixListFragment, item))
                            .build()
                        
                        dialog.show(childFragmentManager, "delete_confirm")
                    }
                }
            }
        })

        // The status view's retry button runs the same fetch that scrolling and the first load
        // use.
        binding.statusView.retryListener = {
            viewModel.fetch()
        }
    }

    override fun observeViewModel() {
        viewModel.loading.observe(this) { loading ->
            binding.statusView.setLoadingVisible(loading)
        }

        viewModel.empty.observe(this) { empty ->
            binding.statusView.setErrorVisible(empty)
        }

        // A null position is ignored. If the ad for this type is ready, the view model replaces
        // that row at once. Otherwise ShowAdRunnable is posted to the root view's message queue
        // with the event and the position.
        viewModel.adPosition.observe(this) { position ->
            if (position != null) {
                val adEvent = when (britenixType) {
                    1 -> FeedNameEvent.Km
                    2 -> FeedNameEvent.Ta
                    3 -> FeedNameEvent.Ta2
                    else -> FeedNameEvent.Km
                }
                if (adEvent.isReady()) {
                    viewModel.replaceWithAd(position, britenixType)
                } else {
                    binding.root.post(ShowAdRunnable(this, adEvent, position))
                }
            }
        }

        viewModel.items.observe(this) { items ->
            adapter.submitList(items)
        }

        // The Boolean value is not read: any emission, true or false, rebinds every row. The type
        // 51 handler relies on this to redraw an item it changed in place.
        viewModel.networkError.observe(this) { isNetworkError ->
            adapter.notifyDataSetChanged()
        }
        
        // Must run after onCreate has set selectedType, query and adInterval, because the first
        // page is requested with those values.
        viewModel.fetch()
        
        // Without this registration onMessageEvent never receives messages.
        EventBus.getDefault().register(this)

        // Bound to viewLifecycleOwner. While a cover is shown, the adapter's ads are hidden; they
        // are shown again when it goes away. Both steps are skipped while this fragment is hidden.
        AdCoverManager.addObserver(viewLifecycleOwner, object : AdCoverManager.CoverObserverAdapter() {
            override fun onShow() {
                if (!isHidden) {
                    adapter.setAdsVisible(false)
                }
            }

            override fun onHide() {
                if (!isHidden) {
                    adapter.setAdsVisible(true)
                }
            }
        })
    }

    /**
     * Reads the arguments written by createInstance and configures the view model before any
     * fetch. Only type 1 sets adInterval to 8; other types keep the view model's own value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryKey = arguments?.getString("tab_britenix_category")
        
        // Falls back to 1 both when the key is missing and when there are no arguments at all.
        britenixType = arguments?.getInt("tab_britenix_type", 1) ?: 1
        source = arguments?.getString("key_source") ?: ""
        
        val category = categoryKey ?: ""
        
        viewModel.selectedType = britenixType
        viewModel.query = category
        
        if (britenixType == 1) {
            viewModel.adInterval = 8
        }

        // Records the feed, detail-name and detail-enter events once for each fragment creation,
        // passing null as the second argument.
        when (britenixType) {
            1 -> FeedNameEvent.Km.show(requireActivity(), null)
            2 -> FeedNameEvent.Ta.show(requireActivity(), null)
            3 -> FeedNameEvent.Ta2.show(requireActivity(), null)
            else -> FeedNameEvent.Km.show(requireActivity(), null)
        }
        when (britenixType) {
            1 -> DetailNameEvent.Km.show(requireActivity(), null)
            2 -> DetailNameEvent.Ta.show(requireActivity(), null)
            3 -> DetailNameEvent.Ta2.show(requireActivity(), null)
            else -> DetailNameEvent.Km.show(requireActivity(), null)
        }
        when (britenixType) {
            1 -> DetailEnterEvent.Km.show(requireActivity(), null)
            2 -> DetailEnterEvent.Ta.show(requireActivity(), null)
            3 -> DetailEnterEvent.Qt.show(requireActivity(), null)
            else -> DetailEnterEvent.Km.show(requireActivity(), null)
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    
    /**
     * Delivered on the main thread, so LiveData values can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventMsg: EventMsg) {
        // Type 48: the item was unlocked (and kept) on its page; its row shows it added.
        if (eventMsg.type == 48) {
            val item = eventMsg.obj as? BritenixViewItem ?: return
            // The view model finds the matching item and stores an unlocked copy in its place.
            viewModel.replaceItem(item) { it.copy(unlocked = true) }
        }
        
        // Type 51 carries a key as a String. The handler ignores a non-String payload, an empty
        // key, a missing list or a key that matches no item; only a match posts type 49.
        if (eventMsg.type == 51) {
            val key = eventMsg.obj as? String ?: return
            
            // toMutableList copies the list but keeps the same item objects, so setting unlocked
            // below changes the item the adapter already holds. The true written to
            // mutableNetworkError then triggers the full rebind in the networkError observer.
            val currentList = viewModel.mutableItems.value?.toMutableList() ?: return
            if (key.isNotEmpty()) {
                
                val item = currentList.firstOrNull { it is BritenixViewItem && it.key == key } as? BritenixViewItem
                if (item != null) {
                    item.unlocked = false
                    viewModel.mutableNetworkError.value = true
                    
                    // Other subscribers learn of the re-lock through type 49, which carries the
                    // item's britenixType.
                    EventBus.getDefault().post(EventMsg(49, item.britenixType))
                }
            }
        }
    }
}
