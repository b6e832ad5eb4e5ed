/*
 * Shows one tab's themes as a two-column grid fed by ThemeListViewModel. initViews reads the tab
 * arguments, sets the view model's category, starts the first load and builds the adapter, grid
 * and load-more listener. setupObservers maps view-model LiveData onto that adapter's item list,
 * which is edited in place and ends with a LoadingViewItem row. Ad rows are filled later by index,
 * and cover events toggle whether native ads count as shown.
 */
package app.home

import android.os.Bundle
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment2
import app.home.feed.MixedItemAdapter
import app.ui.binding.FragmentThemeListBinding
import app.util.callback.IntCallback
import app.util.callback.ValueCallback
import com.android.billingclient.api.o0_2
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.themes.detail.ThemeDetailIntents

class ThemeListFragment : BaseBindingFragment2<FragmentThemeListBinding>() {
    /**
     * Public and nullable because ThemeSpanSizeLookup reads its items, and that lookup treats a
     * null adapter as all full-width rows.
     */
    var adapter: MixedItemAdapter? = null
    private var requestApiKey: String = ""
    private var tabName: String = ""

    val viewModel: ThemeListViewModel by viewModels()

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentThemeListBinding {
        return FragmentThemeListBinding.inflate(inflater, container, false)
    }

    override fun setupObservers() {
        // Loading
        viewModel.loading.observe(viewLifecycleOwner) { isVisible ->
            binding.recyclerList.isVisible = !isVisible
            binding.statusView.isVisible = isVisible
        }

        // 加载更多
        viewModel.loadingMore.observe(viewLifecycleOwner) { isVisible ->
            binding.statusView.isVisible = isVisible
        }

        // 列表填充
        viewModel.items.observe(viewLifecycleOwner) { list ->
            adapter?.let {
                // A full load replaces every row, including any earlier loading row, and the
                // notify below redraws all of it.
                it.items.clear()
                it.items.addAll(list)
                // 异步加载的更多数据
                it.items.add(LoadingViewItem(false))
                it.notifyDataSetChanged()
            }
        }

        // 加载更多
        viewModel.moreItems.observe(viewLifecycleOwner) { list ->
            adapter?.let {
                // The loading row is last, so after removal the list size equals its old position:
                // with 21 rows, the row at 20 goes and the size becomes 20.
                if (it.items.removeAll { item -> item is LoadingViewItem }) {
                    it.notifyItemRangeRemoved(it.items.size, 1)
                }

                val size = it.items.size
                if (list.isNotEmpty()) {
                    it.items.addAll(list)
                    // 异步加载的更多数据
                    it.items.add(LoadingViewItem(false))
                    // An empty page adds nothing and leaves no loading row; otherwise 10 new items
                    // on 20 rows insert at 20 with count 11, the extra one being the new loading
                    // row.
                    it.notifyItemRangeInserted(size, list.size + 1)
                }
            }
        }

        // 加载广告
        adapter?.adLoadListener = IntCallback {
            // Forwards the int the adapter reports to viewModel.enqueue; attached only if the
            // adapter already exists at this point.
            viewModel.enqueue(it)
        }

        viewModel.currentIdData.observe(viewLifecycleOwner) {
            it ?: return@observe
            val activity = activity ?: return@observe
            viewModel.scheduleShow(activity, it)
        }

        viewModel.readyAdData.observe(viewLifecycleOwner) {
            it ?: return@observe
            val adapter = adapter ?: return@observe
            // The pair's first value is the row index, converted to Int, and the second is the
            // loaded ad data.
            val index = it.first.toInt()
            val data = it.second
            // A loaded ad may refer to a position from an older list; indexes outside the current
            // items or no longer holding an ad row are dropped.
            if (index !in 0..adapter.items.lastIndex || adapter.items[index] !is NativeAdItem) return@observe

            val nativeData = NativeAdItem(data)
            // The placeholder NativeAdItem is swapped for one wrapping the data, so only that row
            // redraws.
            adapter.items[index] = nativeData
            adapter.notifyItemChanged(index)
        }

        adapter?.themeClickListener = ValueCallback {
            if (it is ThemePageItem) {
                val item = it.pageItem
                val intent = ThemeDetailIntents.createItemDetailIntent(
                    requireActivity(),
                    item.toItem(),
                    tabName,
                    "more_apps"
                ).apply {
                    putExtra("page_name", "keyboard_page_$tabName")
                    // Assignment replaces any flags the intent already had with CLEAR_TOP alone.
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                requireActivity().startActivity(intent)
            }
        }

        // Retry clears the load-more flag before calling loadInitial again.
        binding.statusView.retryListener = {
            viewModel.loadingMoreLiveData.value = false
            viewModel.loadInitial()
        }

        AdCoverManager.addObserver(viewLifecycleOwner, object : AdCoverManager.CoverObserverAdapter() {
            override fun onShow() {
                if (o0_2.u) {
                    Log.d("ThemeListFragment", "onCoverShow()")
                }
                // A hidden fragment ignores cover events, leaving its ads' shown state unchanged.
                if (isHidden) return
                if (o0_2.u) {
                    Log.d("ThemeListFragment", "onCoverShow() realCall")
                }
                // While a cover is showing, the list's native ads are marked as not shown; onHide
                // marks them shown again.
                adapter?.setNativeAdsHasShow(false)
            }

            override fun onHide() {
                if (o0_2.u) {
                    Log.d("ThemeListFragment", "onCoverClose()")
                }
                if (isHidden) return
                if (o0_2.u) {
                    Log.d("ThemeListFragment", "onCoverClose() realCall")
                }
                adapter?.setNativeAdsHasShow(true)
            }
        })
    }

    override fun initViews() {
        arguments?.let {
            requestApiKey = it.getString("request_api_key") ?: ""
            tabName = it.getString("tab_name") ?: ""
            it.getInt("tab_position", -1)
        }
        // The category comes from the request_api_key argument, or is empty when absent, and is
        // set before the first load starts.
        viewModel.category = requestApiKey
        viewModel.loadInitial()

        val context = requireActivity()
        adapter = MixedItemAdapter(context)
        binding.recyclerList.adapter = adapter

        val layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        binding.recyclerList.layoutManager = layoutManager
        layoutManager.spanCount = 2
        // Theme cards take one of the two spans and every other row takes both.
        layoutManager.spanSizeLookup = ThemeSpanSizeLookup(this)

        // Only the tab named exactly "Recommend" gets extra horizontal and top padding; the bottom
        // stays 0.
        if (tabName == "Recommend") {
            val resources = binding.recyclerList.resources
            val spaceHorizontal = resources.getDimensionPixelSize(R.dimen.more_apps_list_padding_horizontal)
            val spaceTop = resources.getDimensionPixelSize(R.dimen.keyboard_list_content_padding_top)
            binding.recyclerList.setPadding(
                spaceHorizontal,
                spaceTop,
                spaceHorizontal,
                0
            )
        }

        binding.recyclerList.addOnScrollListener(LoadMoreScrollListener(this))
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Arguments are read back in initViews under the same keys; tabPosition defaults to -1.
         */
        fun newInstance(requestApiKey: String, tabName: String, tabPosition: Int = -1) = ThemeListFragment().apply {
            arguments = Bundle().apply {
                putString("request_api_key", requestApiKey)
                putString("tab_name", tabName)
                putInt("tab_position", tabPosition)
            }
        }
    }
}
