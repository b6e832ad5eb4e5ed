/*
 * A SearchBaseView panel that lists recently used stickers in a grid, with a row of top sticker
 * packs above it. init rounds the corners of the scroll container and wires rvTop to a
 * TopStickerAdapter whose clicks go to a StickerClickHandler. onEmpty, also reached through
 * refresh and showList, loads both lists on an IO worker and gives each result to its adapter on
 * the UI thread. stickerAdapter is a lateinit set only in createAdapter, so reading it before then
 * throws.
 */
package sticker2

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotations.ColorRes
import app.track.TrackDataHelper
import app.track.TrackEventLogger
import app.wallpaper.repository.StickerRepository
import com.bralerix.data.model.Item
import com.bralerix.model.Sticker2
import appcontext.AppContextHolder
import com.alex.max.R.id as Ids
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.modulesystem.workman.WorkMan
import com.zalrara.modulesystem.workman.WorkMode
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import keys.StickerKeys
import settings.SettingsService

class TopStickerPanel(context: Context?) : SearchBaseView(
    context
) {

    lateinit var stickerAdapter: StickerBaseAdapter.StickerAdapter
    lateinit var topAdapter: TopStickerAdapter

    init {
        val scrollLayout = findViewById<View>(Ids.scrollView)
        if (scrollLayout != null) {
            scrollLayout.visibility = VISIBLE
            // Clips the container and its children to a rounded rectangle of corner_radius. The
            // outline is computed from the view's size each time it is requested.
            scrollLayout.clipToOutline = true
            val outlineProvider: ViewOutlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    val radius = view.resources.getDimension(R.dimen.corner_radius)
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
            scrollLayout.setOutlineProvider(outlineProvider)
        }

        val rvTop: RecyclerView? = findViewById(R.id.rvTop)
        // Created in init, so it already exists when onEmpty posts top stickers to it.
        topAdapter = TopStickerAdapter(StickerClickHandler(this))
        if (rvTop != null) {
            rvTop.layoutManager = LinearLayoutManager(getContext())
            rvTop.adapter = topAdapter
        }
    }

    /**
     * Creates the click callback for the current sticker key and keeps it in stickerAdapter, then
     * wraps it in a RecentStickerAdapter with the panel color.
     */
    override fun createAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder?> {
        val config = StickerKeys.getKey()
        getKAELayout()
        stickerAdapter = StickerBaseAdapter.StickerAdapter(context, config)
        return RecentStickerAdapter(getColor(), stickerAdapter)
    }

    override fun onLoaded() {
    }

    /** Reads the recent and top stickers again. */
    fun refresh() = onEmpty()

    override fun onEmpty() {
        // recent stickers for the list, top stickers for the header row
        WorkMan.getInstance().obtain(Void::class.java).next(WorkMode.IO(), {
            StickerRepository.getRecentStickers()
        }).submit(WorkMode.UI(), { stickers ->
            getAdapter()?.setStickers(stickers as List<Sticker2>)
        })
        WorkMan.getInstance().obtain(Void::class.java).next(WorkMode.IO(), {
            StickerRepository.getTopStickers()
        }).submit(WorkMode.UI(), { items ->
            topAdapter.setItems(items as List<Item>)
        })
    }

    /**
     * 6 columns on large screens. Otherwise the count comes from the fun_sticker_column_count
     * integer resource, or is 3 when no context is available.
     */
    val columnCount: Int
        get() {
            if (SettingsService.isLargeScreen()) {
                return 6
            }
            if (AppContextHolder.getInstance().getContext() != null) {
                val resources = AppContextHolder.getInstance().getContext().resources
                if (resources != null) {
                    return resources.getInteger(R.integer.fun_sticker_column_count)
                }
            }
            return 3
        }

    /**
     * Both branches reload through onEmpty. Only an empty list shows the progress view first.
     */
    override fun showList() {
        ensureAdapter()
        if (adapter!!.itemCount == 0) {
            showProgress()
            onEmpty()
        } else {
            onEmpty()
        }
        if (contentView != null) {
            contentView!!.setVisibility(VISIBLE)
        }
    }

    /**
     * Logs a top_recommend show event, with the installed-app extras merged with the sticker
     * source.
     */
    override fun loadData() {
        val extra = TrackSpec()
        extra.putExtra("source", "sticker")
        val ctx = App.getContext()
        val kvs = TrackDataHelper.buildInstalledExtra(ctx)
        TrackDataHelper.fillExtra(kvs, extra)
        TrackEventLogger.logEvent("top_recommend", "show", kvs)
    }

    override fun getAdapter(): RecentStickerAdapter? {
        return super.getAdapter() as RecentStickerAdapter?
    }

    /**
     * The column count is read once, when the manager is created.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(getContext(), columnCount, GridLayoutManager.VERTICAL, false)
    }

    fun setOnTrackCallback(callback: StickerTrackCallback?) {
    }

    override fun getKAELayout(): String {
        return "kb_sticker_recent"
    }

    override fun getRecentEmptyClickListener(): OnClickListener {
        return TopStickerActionListener.ADD_STICKER
    }

    /**
     * A recent-sticker adapter without a group, showing the no-title item layout.
     */
    class RecentStickerAdapter constructor(
        @ColorRes colorId: Int,
        clickCallback: StickerBaseAdapter.StickerClickCallback?
    ) : StickerBaseAdapter(colorId, clickCallback) {

        init {
            showTitle = false
            layoutRes = R.layout.item_view_sticker2_content_no_title
        }

        override fun getItemCount(): Int {
            return super.getItemCount()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
