/*
 * Shows one category's themes in a paged grid with native ad rows. setupViews reads the arguments,
 * starts the first load and observes the view model. The first page fills the adapter, later pages
 * append, and each page ends with one loading row. Ad positions reported by the adapter go to the
 * view model, and the ads it returns fill those rows in place. Clicking a theme opens the detail
 * screen, tagged with a source built from the category name.
 */
package app.ui.ralvetra

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.elbevo.SuperDetailNab
import app.elbevo.SuperFeedNa
import app.track.putTrackSpec
import app.ui.binding.RecyclerStatusBinding
import app.util.callback.IntCallback
import app.util3.ActivityLauncher
import app.util3.putSource
import app.home.BaseBindingFragment
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity

class RalveTraListFragment : BaseBindingFragment<RecyclerStatusBinding>() {

    var categoryName: String? = null
    val viewModel: RalveTraListViewModel by viewModels()

    val adapter = ThemeListAdapter { item ->
        val currentSource = "supertheme_page_$categoryName"
        val activity = getActivity()
        // A click after the fragment detaches is dropped.
        if (activity != null) {
            val intent = Intent(activity, RalveTraDetailActivity::class.java)
            intent.putSource(currentSource)
            intent.putExtra("item", item)
            val spec = TrackSpec()
            spec.pageName = currentSource
            intent.putTrackSpec(spec)
            ActivityLauncher.start(activity, intent)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecyclerStatusBinding = RecyclerStatusBinding.inflate(inflater, container, false)

    override fun setupViews() {
        categoryName = arguments?.getString("category_name")
        // Nothing is loaded unless a "category" argument is present.
        arguments?.getString("category")?.let {
            viewModel.groupId = it
            viewModel.loadInitial()
        }

        viewModel.items.observe(viewLifecycleOwner) {
            (binding.recyclerView.adapter as? ThemeListAdapter)?.run {
                if (it.isNotEmpty()) {
                    items.clear()
                    items.addAll(it)
                    items.add(LoadingViewItem(false))
                    // For example, 10 items plus the loading row inserts 11 rows from 0. An empty
                    // first page leaves the adapter untouched.
                    notifyItemRangeInserted(0, itemCount)
                }
            }
        }

        viewModel.moreItems.observe(viewLifecycleOwner) { list ->
            if (adapter.items.removeAll { it is LoadingViewItem }) {
                adapter.notifyItemRangeRemoved(adapter.items.size, 1)
            }

            val size = adapter.items.size

            // With size 20 and 10 new items, 11 rows are inserted at 20. An empty page adds no
            // loading row, so the list shows no further loading.
            if (list.isNotEmpty()) {
                adapter.items.addAll(list)
                adapter.items.add(LoadingViewItem(false))
                adapter.notifyItemRangeInserted(size, list.size + 1)
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.recyclerView.isVisible = !it
            binding.statusPage.isVisible = it
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // An error only shows the status page and leaves the list's visibility as loading set
            // it.
            binding.statusPage.isVisible = it
        }
        viewModel.currentIdData.observe(viewLifecycleOwner) {
            it ?: return@observe
            viewModel.scheduleShow(requireActivity(), it)
        }
        viewModel.readyAdData.observe(viewLifecycleOwner) {
            it ?: return@observe
            val position = it.first
            // Ads replace the ad row at their position rather than inserting, keeping indices
            // stable; out-of-range positions and positions no longer holding an ad row are ignored.
            if (position in 0..adapter.items.lastIndex && adapter.items[position] is NativeAdItem) {
                adapter.items[position] = NativeAdItem(it.second)
                adapter.notifyItemChanged(position)
            }
        }
        // Offset and error are reset before reloading, so the retry starts again from the first
        // page.
        binding.statusPage.retryListener = {
            viewModel.offset = 0
            viewModel.mutableError.value = false
            viewModel.loadInitial()
        }

        val layoutManager = binding.recyclerView.layoutManager
        // With any other layout manager, neither scroll paging nor span sizes are installed.
        if (layoutManager is GridLayoutManager) {
            binding.recyclerView.addOnScrollListener(LoadMoreScrollListener(layoutManager, this))
            layoutManager.spanSizeLookup = ThemeSpanSizeLookup(this, layoutManager)
        }
    }

    override fun setupAdapter() {
        // Positions reported here come back later through readyAdData as pairs of position and ad.
        adapter.adListener = object : IntCallback {
            override fun onSelected(position: Int) {
                viewModel.enqueue(position)
            }
        }
        binding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        // Both are shown with the host activity on every resume.
        SuperFeedNa.show(activity)
        SuperDetailNab.show(activity)
    }

    companion object {
        /**
         * Both values are stored as arguments and read back in setupViews.
         */
        fun newInstance(category: String, categoryName: String) = RalveTraListFragment().apply {
            arguments = android.os.Bundle().apply {
                putString("category", category)
                putString("category_name", categoryName)
            }
        }
    }
}
