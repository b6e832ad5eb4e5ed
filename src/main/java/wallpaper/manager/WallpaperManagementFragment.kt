/*
 * Shows the user's saved wallpapers in a six-column grid split into six titled, expandable groups,
 * with an empty-state view, a banner ad container and a button with its own click handler.
 * onViewCreated builds the expandable item manager and wraps the adapter around it. observeData
 * then feeds the adapter whenever the view model's list changes, regrouping it by each wallpaper's
 * groupIndex and expanding all groups. The list reloads on every onStart and whenever one of three
 * unlock sources reports a change, and setDeleteMode toggles each item's delete flag through the
 * same view model the adapter reads.
 */
package wallpaper.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import wallpaper.state.MineWpNa
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator as RecyclerItemAnimator
import app.selledor.local.SelleDorStorage
import base.BaseBindingFragment2
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.wallpaper.WallpaperManagerItem
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.widget.ViewVisibilityUtils
import diy.complete.ClickHandler
import app.wallpaper.local.RalveTraWallpaperLocalDataSource
import app.wallpaper.local.WallpapersLocalDataSource
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import app.preferences.SelectionListener
import app.preferences.StateListener
import app.ui.binding.AdLinearListBinding

class WallpaperManagementFragment : BaseBindingFragment2<AdLinearListBinding>(),
    RecyclerViewExpandableItemManager.OnGroupCollapseListener, RecyclerViewExpandableItemManager.OnGroupExpandListener,
    SelectionListener {

    val viewModel by viewModels<WallpaperManagerViewModel>()
    /**
     * This is null until onViewCreated, and list updates arriving before then are ignored.
     */
    var adapter: WallpaperManagementAdapter? = null
    private var expandableItemManager: RecyclerViewExpandableItemManager? = null
    private var expandableAdapter: RecyclerView.Adapter<*>? = null
    /**
     * This is supplied through onItemSelected, and onResume and onPause report this fragment to
     * it.
     */
    private var visibilityTracker: StateListener? = null

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): AdLinearListBinding {
        return AdLinearListBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindListeners() {
        binding.llFindMore.setOnClickListener(ClickHandler(this, 3))
    }

    override fun observeData() {
        MineWpNa.attachBanner(binding.adContainer, requireActivity())
        viewModel.empty.observe(viewLifecycleOwner) { isEmpty ->
            binding.llEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
        viewModel.wallpapers.observe(viewLifecycleOwner) { wallpapers ->
            val manager = adapter ?: return@observe
            val data = HashMap<Int, MutableList<WallpaperManagerItem>>()
            // Builds a map from groupIndex to items, so items with groupIndex 0, 0 and 2 give {0:
            // [a, b], 2: [c]} and nonEmptyGroups [0, 2]. An index outside groupNames is kept in
            // the map but never marked non-empty.
            for (wrapper in wallpapers) {
                val groupIndex = wrapper.wallpaper.groupIndex
                data.getOrPut(groupIndex) { ArrayList() }.add(wrapper)
            }
            manager.itemsByGroup = data
            // The set is cleared and rebuilt on each update so that groups which became empty drop
            // out.
            manager.nonEmptyGroups.clear()
            for (index in 0 until manager.groupNames.size) {
                if (!data[index].isNullOrEmpty()) {
                    manager.nonEmptyGroups.add(index)
                }
            }
            manager.notifyDataSetChanged()

            // Expand every group unless there are none or all are already expanded
            manager.recyclerViewExpandableItemManager.let { expandableManager ->
                val groupCount = expandableManager.groupCount
                if (groupCount != 0 && expandableManager.expandedGroupsCount != groupCount) {
                    expandableManager.expandAll()
                }
            }
        }
        // Any of these three unlock signals triggers a full reload.
        SelleDorStorage.unlockedState.observe(viewLifecycleOwner) {
            viewModel.fetchWallpapers()
        }
        RalveTraWallpaperLocalDataSource.unlockedChanged.observe(viewLifecycleOwner) {
            viewModel.fetchWallpapers()
        }
        WallpapersLocalDataSource.unlockedChanged.observe(viewLifecycleOwner) {
            viewModel.fetchWallpapers()
        }
        AdCoverManager.addObserver(viewLifecycleOwner, object : AdCoverManager.CoverObserverAdapter() {
            override fun onShow() {
                // While the fragment is hidden the container is left alone, and bindingOrNull
                // skips the change once the view binding is gone.
                if (!isHidden) {
                    bindingOrNull?.adContainer?.let { ViewVisibilityUtils.show(it) }
                }
            }

            override fun onHide() {
                if (!isHidden) {
                    bindingOrNull?.adContainer?.let { ViewVisibilityUtils.hide(it) }
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view can be recreated while the fragment lives, so the manager and wrapped adapter
        // from an earlier view are released before new ones replace them.
        this.expandableItemManager?.release()
        expandableAdapter?.let { WrapperAdapterUtils.releaseAll(it) }
        val layoutManager = GridLayoutManager(context, 6)
        val expandableItemManager = RecyclerViewExpandableItemManager(savedInstanceState)
        expandableItemManager.setOnGroupExpandListener(this)
        expandableItemManager.setOnGroupCollapseListener(this)
        // There are six titles, one per group, and the adapter takes them together with the item
        // manager and this fragment.
        val categories = arrayOf(
            resources.getString(R.string.wallpaper_static),
            resources.getString(R.string.wallpaper_asmr),
            resources.getString(R.string.wallpaper_live),
            resources.getString(R.string.wallpaper_4d),
            resources.getString(R.string.wallpaper_gravity),
            resources.getString(R.string.wallpaper_auto_wall)
        )
        val adapter = WallpaperManagementAdapter(categories, expandableItemManager, this)
        this.adapter = adapter
        // The RecyclerView gets the wrapped adapter, not the raw one, so the manager can map flat
        // positions to group and child positions.
        expandableAdapter = expandableItemManager.createWrappedAdapter(adapter)
        // Span sizes in the six-column grid come from ExpandableSpanSizeLookup, which gets the
        // manager and this fragment.
        layoutManager.spanSizeLookup = ExpandableSpanSizeLookup(expandableItemManager, this)
        this.expandableItemManager = expandableItemManager
        val recyclerView = binding.recyclerView
        recyclerView.itemAnimator = RecyclerItemAnimator().apply { supportsChangeAnimations = false }
        recyclerView.setHasFixedSize(false)
        expandableItemManager.attachRecyclerView(recyclerView)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = expandableAdapter
    }

    override fun onStart() {
        super.onStart()
        // The list reloads on every start, so returning to the screen refreshes it.
        viewModel.fetchWallpapers()
    }

    override fun onResume() {
        super.onResume()
        // If the tracker arrives after onResume, this fragment is not reported to it until the
        // next resume.
        visibilityTracker?.onItemAdded(this)
    }

    override fun onPause() {
        super.onPause()
        visibilityTracker?.onItemRemoved(this)
    }

    override fun onDestroy() {
        // The manager and wrapped adapter are released before super.onDestroy runs.
        expandableItemManager?.release()
        expandableAdapter?.let { WrapperAdapterUtils.releaseAll(it) }
        super.onDestroy()
    }

    fun n() {
    }

    override fun onItemSelected(tracker: StateListener) {
        visibilityTracker = tracker
    }

    override fun onGroupExpand(groupPosition: Int, fromUser: Boolean, payload: Any?) {
    }

    override fun onGroupCollapse(groupPosition: Int, fromUser: Boolean, payload: Any?) {
    }

    override fun setDeleteMode(isDelete: Boolean) {
        // Items are changed in place, then the same list is set again so observers run. With no
        // list loaded, nothing happens.
        viewModel.mutableWallpapers.value?.let { wallpapers ->
            for (item in wallpapers) {
                item.hasDelete = isDelete
            }
            viewModel.mutableWallpapers.value = wallpapers
        }
    }

    companion object {
        fun newInstance() = WallpaperManagementFragment()
    }
}
