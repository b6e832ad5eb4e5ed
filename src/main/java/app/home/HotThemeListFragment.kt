/*
 * Shows a paged two-column feed of themes and wallpapers, fed by HotThemeListViewModel through a
 * HomeFeedAdapter. setupRecyclerView reads the request key and tab name from the arguments, resets
 * the view model, creates the adapter and attaches the grid, span lookup and scroll listener.
 * setupViews wires the adapter callbacks and the LiveData observers, but its adapter calls go
 * through ?. and do nothing until the adapter exists. The span lookup and scroll listener reach
 * back into this fragment for the adapter, binding and view model.
 */
package app.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.HotThemeListBinding
import com.garnera.wallpaper.model.MotWallpaperItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.ThemePageItem
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.themes.detail.ThemeDetailIntents
import app.home.feed.HomeFeedAdapter
import app.util3.ActivityLauncher
import org.greenrobot.eventbus.EventBus
import app.main.MainBusEvent
import app.util.callback.IntCallback
import app.util.callback.ValueCallback
import base.BaseBindingFragment2
import app.wallpaper.mot.Mot3DRepository
import app.wallpaper.guide.WallpaperActionListener

class HotThemeListFragment : BaseBindingFragment2<HotThemeListBinding>() {

    val viewModel: HotThemeListViewModel by viewModels()
    /**
     * Null until setupRecyclerView runs; HotSpanSizeLookup falls back to full-row spans while it
     * is null.
     */
    internal var adapter: HomeFeedAdapter? = null
    /**
     * Empty until setupRecyclerView reads the arguments; it becomes the suffix of every
     * "keyboard_page_" source tag sent from this screen.
     */
    private var tabName: String = ""
    
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = HotThemeListBinding.inflate(inflater, container, false)
    
    override fun setupViews() {
        adapter?.apply {
            wallpaperListener = object : WallpaperActionListener {
                override fun onItemClick(item: MotWallpaperItem) {
                    val intent = Mot3DRepository.createPreviewIntent(
                        requireActivity(), 
                        item, 
                        "keyboard_page_$tabName"
                    )
                    ActivityLauncher.launch(this@HotThemeListFragment, intent)
                    
                    // After the preview is launched, the page key is recorded and a bus event is
                    // posted so the main screen can respond.
                    postKeyboardPageEvent(this@HotThemeListFragment)
                }
                
                override fun onClose() {
                    postKeyboardPageEvent(this@HotThemeListFragment)
                }
            }

            // Only ThemePageItem clicks open a detail screen; clicks on any other item type are
            // ignored.
            itemClickListener = ValueCallback { item: Item ->
                when (item) {
                    is ThemePageItem -> {
                        val themePage = item.pageItem
                        val intent = ThemeDetailIntents.createItemDetailIntent(
                            requireActivity(), themePage.toItem(), tabName, "more_apps"
                        )
                        intent.putExtra("page_name", "keyboard_page_$tabName")
                        // Assigning flags replaces any flags createItemDetailIntent may have set,
                        // leaving only CLEAR_TOP.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        requireActivity().startActivity(intent)
                    }
                }
            }

            // Ad requests from the adapter carry an int that goes straight to the view model's
            // queue.
            adRequestListener = IntCallback(viewModel::enqueue)
        }
        
        // Loading state: the list is hidden while loading
        viewModel.loading.observe(viewLifecycleOwner) { isVisible ->
            binding.recyclerList.isVisible = !isVisible
            // The list and the status view are shown in turn, so exactly one of them is visible
            // while loading.
            binding.statusView.isVisible = isVisible
        }
        
        // This shares the status view with the loading observer, so whichever of the two emits
        // last decides whether it is visible.
        viewModel.empty.observe(viewLifecycleOwner) { isVisible ->
            binding.statusView.isVisible = isVisible
        }
        
        // Observe items: initial load
        viewModel.items.observe(viewLifecycleOwner) {
            // A first load replaces the whole adapter list; moreItems below only appends the next
            // page.
            adapter?.items = it
        }
        
        // Observe moreItems: pagination load more
        viewModel.moreItems.observe(viewLifecycleOwner) {
            adapter?.appendItems(it)
        }

        // Null event types are dropped, and nothing is scheduled once the fragment has no
        // activity.
        viewModel.adShowEvent.observe(viewLifecycleOwner) { eventType: Int? ->
            eventType?.let {
                activity?.let { activityNonNull: FragmentActivity ->
                    viewModel.scheduleShow(activityNonNull, eventType)
                }
            }
        }
        
        // Observe adInserted: notify adapter to insert ad
        viewModel.adInserted.observe(this) { (position, ad) ->
            adapter?.replaceWithAd(position, ad)
        }

        // Retry clears the empty flag first, then reset starts the load again with the key already
        // set.
        binding.statusView.setRetryListener {
            viewModel.mutableEmpty.value = false
            viewModel.reset()
        }

        // Playback pauses while an ad covers the screen and resumes when it leaves, but only while
        // this fragment is not hidden.
        AdCoverManager.addObserver(viewLifecycleOwner, object : AdCoverManager.CoverObserverAdapter() {
            override fun showAdCovered() {
                if (!isHidden) {
                    adapter?.isPlaying = false
                }
            }

            override fun hideAdCovered() {
                if (!isHidden) {
                    adapter?.isPlaying = true
                }
            }
        })
    }

    override fun setupRecyclerView() {
        // Missing arguments leave both the key and the tab name empty instead of failing.
        val key = arguments?.getString("request_api_key") ?: ""
        tabName = arguments?.getString("tab_name") ?: ""
        viewModel.setKey(key)
        viewModel.reset()
        val activity = requireActivity()
        adapter = HomeFeedAdapter(activity)
        (binding.recyclerList).apply {
            layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
            adapter = this@HotThemeListFragment.adapter
        }
        (binding.recyclerList.layoutManager as? GridLayoutManager)?.apply {
            // Repeats the two columns from the constructor; the span lookup's values of 1 and 2
            // assume this count.
            spanCount = 2
            spanSizeLookup = HotSpanSizeLookup(this@HotThemeListFragment)
        }
        binding.recyclerList.addOnScrollListener(HotScrollListener(this))
    }

    override fun onResume() {
        super.onResume()
    }
    
    companion object {
        /**
         * Sets the shared pending key that wallpaper clicks and closes depend on before posting
         * the event.
         */
        private fun postKeyboardPageEvent(fragment: HotThemeListFragment) {
            Mot3DRepository.pendingKey = "keyboard_page_${fragment.tabName}"
            EventBus.getDefault().post(MainBusEvent())
        }
    }
}
