/*
 * Shows the ASMR wallpapers in a two-column grid. initView creates the adapter and its click
 * callback, which opens a preview and reports an rs_click event. observeData reads the category
 * name from the arguments and feeds the view model's loading, empty and items LiveData into the
 * status page and the adapter. Each time the page becomes visible it reports a show event,
 * attaching the pending source from Mot3DRepository if one is set.
 */
package app.wallpaper.mot3d

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import wallpaper.state.DetailEnterI
import app.home.BaseBindingFragment
import app.util.callback.ValueCallback
import com.garnera.wallpaper.model.MotWallpaperItem
import com.garnera.wallpaper.model.toTrackSpec
import com.bralerix.plugin.track.TrackSpec
import app.ui.binding.RecyclerStatusBinding
import app.util3.ActivityLauncher
import app.wallpaper.mot.Mot3DRepository
import app.track.TrackReporter

class Mot3DListFragment : BaseBindingFragment<RecyclerStatusBinding>() {

    companion object {
        private const val KEY_PAGE_NAME = "key_page_name"

        /**
         * The title is stored under KEY_PAGE_NAME, and observeData copies it into categoryName.
         */
        fun getInstance(title: String) = Mot3DListFragment().apply {
            arguments = android.os.Bundle().apply { putString(KEY_PAGE_NAME, title) }
        }
    }

    val viewModel: Mot3DListViewModel by viewModels()
    var adapter: WallpaperAdapter? = null
    /**
     * Stays empty until observeData reads the arguments. The click handler falls back to "asmr"
     * when it is empty, but onVisibilityChanged does not, so a show event then reports the page
     * name "wallpaper_page_".
     */
    var categoryName: String = ""

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            val spec = TrackSpec()
            spec.type = "asmr_wallpaper"
            spec.pageName = "wallpaper_page_$categoryName"
            // The pending source is consumed once per page show
            val source = Mot3DRepository.pendingKey
            // The key is cleared before it is checked, so a later show reports no source unless
            // something sets pendingKey again.
            Mot3DRepository.pendingKey = ""
            if (source.isNotEmpty()) {
                spec.putExtra("source", source)
            }
            TrackReporter.report("wallpaper_page", "show", spec)
            val activity = requireActivity()
            DetailEnterI.hasCachedAd(activity)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerStatusBinding {
        return RecyclerStatusBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        val activity = requireActivity()
        adapter = WallpaperAdapter(activity)
        adapter!!.clickListener = object : ValueCallback<MotWallpaperItem> {
            override fun onValue(item: MotWallpaperItem) {
                // This shadows the field with a fallback, so an empty name gives the preview
                // source "wp_page_asmr" and the page name "wallpaper_page_asmr".
                val categoryName = categoryName.ifEmpty { "asmr" }
                ActivityLauncher.launch(
                    this@Mot3DListFragment,
                    Mot3DRepository.createPreviewIntent(
                        requireActivity(),
                        item,
                        "wp_page_$categoryName"
                    )
                )
                val spec = item.toTrackSpec()
                spec.pageName = "wallpaper_page_$categoryName"
                TrackReporter.report("wallpaper_page", "rs_click", spec)
            }
        }

        val recyclerView = binding.recyclerView
        // Two columns, scrolling vertically and not reversed.
        recyclerView.layoutManager = GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    override fun observeData() {

        arguments?.let {
            // The default "" means a missing key leaves categoryName empty, not null.
            categoryName = it.getString(KEY_PAGE_NAME, "")
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.statusPage.setLoadingVisible(it)
        }
        viewModel.empty.observe(viewLifecycleOwner) {
            binding.statusPage.setErrorVisible(it)
        }
        viewModel.items.observe(viewLifecycleOwner) {
            // The whole list is replaced and fully redrawn, with no diffing. Items that arrive
            // while adapter is null are dropped.
            adapter?.let { adp ->
                adp.items.clear(); adp.items.addAll(it); adp.notifyDataSetChanged()
            }
        }
        // The empty flag is cleared before refetching. fetch returns at once if items are already
        // loaded.
        binding.statusPage.retryListener = {
            viewModel.emptyState.value = false
            viewModel.fetch()
        }
    }
}
