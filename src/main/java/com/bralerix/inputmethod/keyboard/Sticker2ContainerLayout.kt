package com.bralerix.inputmethod.keyboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import appcontext.AppContextHolder
import clipboard.StickerManager
import com.bralerix.data.model.ResStickerItem
import com.bralerix.model.Sticker2
import com.bralerix.widget.bubble.BubbleLayout
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import sticker.repo.StickerKbRepository
import sticker2.SearchBaseView
import sticker2.StickerContentView
import sticker2.StickerGroupPanel
import sticker2.TopStickerPanel

/**
 * The keyboard's sticker page (the fun panel's sticker tab): a row of tabs over a pager. Page 0 holds
 * the recent and top stickers (TopStickerPanel), then comes a page per added pack (StickerContentView)
 * and per catalog pack not added yet (StickerGroupPanel, whose mask opens the pack's page). The pages
 * are loaded through StickerKbRepository, and again when a pack is added or removed.
 */
class Sticker2ContainerLayout @JvmOverloads constructor(context: Context, @JvmField val intent: Intent? = null) :
    FrameLayout(context), StickerKbRepository.Callback {
    @JvmField var loadTask: StickerKbRepository? = null
    @JvmField var receiver: BroadcastReceiver? = null
    @JvmField var shown = false
    @JvmField var pageAdapter: PageAdapter? = null
    @JvmField var bubbleLayout: BubbleLayout? = null
    @JvmField var bubbleRunnable: Runnable? = null
    @JvmField val tabs = LinearLayout(context)
    @JvmField val pager = ViewPager(context)

    init {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val tabHeight = resources.getDimensionPixelSize(R.dimen.kb_sticker_tab_height)
        column.addView(HorizontalScrollView(context).apply { addView(tabs) }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight))
        column.addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        addView(column, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                (pageAdapter?.getPage(position) as? SearchBaseView)?.loadData()
            }
        })
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = load()
        }
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().context).registerReceiver(receiver!!,
            IntentFilter(ACTION_ADDED).apply { addAction(ACTION_REMOVED) })
        load()
    }

    fun getRecentSticker(): List<Sticker2> = StickerManager.getInstance().recentStickers

    fun load() {
        loadTask = StickerKbRepository(this)
    }

    override fun onResult(list: MutableList<Any>) {
        release()
        val pages = list.mapNotNull { item ->
            when {
                item is Sticker2.StickerGroup && item.key == "-1" -> TopStickerPanel(context)
                item is Sticker2.StickerGroup -> StickerContentView(context).apply { setSticker2Group(item) }
                item is ResStickerItem -> StickerGroupPanel(context).apply { setSticker2Group(item) }
                else -> null
            }?.let { page -> page.initRecyclerView(); page.showList(); page to item }
        }
        tabs.removeAllViews()
        val size = resources.getDimensionPixelSize(R.dimen.kb_sticker_tab_height)
        pages.forEachIndexed { index, (_, item) ->
            val tab = ImageView(context)
            val icon = (item as? Sticker2.StickerGroup)?.icon ?: (item as? ResStickerItem)?.thumbUrl
            if (index == 0) tab.setImageResource(R.drawable.ic_keyboard_symbol_sticker_dark)
            else Glide.with(tab).load(icon).into(tab)
            tab.setOnClickListener { pager.currentItem = index }
            tabs.addView(tab, LinearLayout.LayoutParams(size, size))
        }
        pageAdapter = PageAdapter(pages.map { it.first })
        pager.adapter = pageAdapter
    }

    /** Lets go of the pages' adapters (and their requests). */
    fun release() {
        pageAdapter?.pages?.forEach { it.releaseAdapter() }
    }

    class PageAdapter(@JvmField val pages: List<SearchBaseView>) : PagerAdapter() {
        fun getPage(position: Int): View? = pages.getOrNull(position)

        override fun getCount() = pages.size

        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            pages[position].also { container.addView(it) }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
    }

    companion object {
        const val ACTION_ADDED = "com.ikeyboard.theme.pink.rgb.heart.sticker_added"
        const val ACTION_REMOVED = "com.ikeyboard.theme.pink.rgb.heart.sticker_removed"
    }
}
