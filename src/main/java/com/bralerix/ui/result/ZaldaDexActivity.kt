package com.bralerix.ui.result

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.RecyclerStatusBinding
import app.wallpaper.repository.WallpaperRepository
import base.BindingActivity
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.ApplySucceedItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.toItems
import com.bralerix.data.model.wallpaper.Wallpaper
import kotlinx.coroutines.launch
import wallpaper.state.ApplyFeedNa
import zaldadex.ApplyWallpaperAction
import zaldadex.FinishWithResultAction
import zaldadex.WallpaperSpanSizeLookup
import zaldadex.ZaldaDexScrollListener

/**
 * Result page after a wallpaper is set: the success card (its button closes the page), an ad and
 * more wallpapers to try, paged in as the list scrolls.
 */
class ZaldaDexActivity : BindingActivity<RecyclerStatusBinding>() {

    val items = ArrayList<Item>()
    val wallpaperAdapter = ApplyWallpaperAction(this, items)

    /** The wallpaper that was just set, when the caller passes it. */
    var wallpaper: Wallpaper? = null
        private set

    private var offset = 0
    private var loadingMore = false
    private var hasMore = true

    override fun createBinding(): RecyclerStatusBinding = RecyclerStatusBinding.inflate(layoutInflater, null, false)

    override fun parseIntent() {
        wallpaper = intent.getParcelableExtra(KEY_WALLPAPER)
    }

    override fun initView() {
        items.add(ApplySucceedItem(FinishWithResultAction(this)))
        items.add(AdPlaceholderItem)
        val layoutManager = GridLayoutManager(this, SPAN_COUNT)
        layoutManager.spanSizeLookup = WallpaperSpanSizeLookup(this, SPAN_COUNT)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = wallpaperAdapter
        binding.recyclerView.addOnScrollListener(ZaldaDexScrollListener(this))
        ApplyFeedNa.show(this, null)
        loadMoreWallpaper()
    }

    /** Appends the next page of wallpapers; a first page also brings its section title. */
    fun loadMoreWallpaper() {
        if (loadingMore || !hasMore) return
        loadingMore = true
        items.add(LoadingItem)
        wallpaperAdapter.notifyItemInserted(items.lastIndex)
        lifecycleScope.launch {
            val data = WallpaperRepository.getWallpapers(PAGE_PATH, offset)
            val loadingIndex = items.indexOf(LoadingItem)
            if (loadingIndex >= 0) {
                items.removeAt(loadingIndex)
                wallpaperAdapter.notifyItemRemoved(loadingIndex)
            }
            if (data == null) {
                hasMore = false
            } else {
                val start = items.size
                if (offset == 0) {
                    data.sections.firstOrNull()?.title?.takeIf { it.isNotEmpty() }?.let { items.add(TitleItem(it, true)) }
                }
                items.addAll(data.sections.flatMap { it.items }.toItems())
                wallpaperAdapter.notifyItemRangeInserted(start, items.size - start)
                hasMore = data.offset != -1
                offset = data.offset
            }
            loadingMore = false
        }
    }

    companion object {
        private const val KEY_WALLPAPER = "wallpaper"
        private const val PAGE_PATH = "wallpaper_main"
        private const val SPAN_COUNT = 3

        fun start(context: Context, wallpaper: Wallpaper?) {
            val intent = Intent(context, ZaldaDexActivity::class.java)
            wallpaper?.let { intent.putExtra(KEY_WALLPAPER, it) }
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
