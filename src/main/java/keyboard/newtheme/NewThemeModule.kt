/*
 * Shows a keyboard panel with a weekday-based page of recommended themes, a preview image of the
 * selected theme and a way to open its detail screen. createView styles the view from theme
 * colors, wires the adapter's click handler and calls refreshData. refreshData fetches a page
 * through fetchItems on a coroutine, then fills the adapter and calls loadThumbnail. Selection is
 * stored on the adapter items, and loadThumbnail and openDetail both read the one selected item.
 * Fetched pages are cached in the companion object, so every instance shares them.
 */
package keyboard.newtheme

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PageAdapter
import app.solrera.SolreRaRepository
import app.diy.theme.DiyClickDispatcher
import app.launch.IntentLauncher
import app.listener2.NavClickListener
import app.log.IoDispatcherProvider
import app.service.ServiceManager2
import app.service.ServiceType
import app.splash.SplashArgs
import app.theme.NewThemeItem
import app.theme.background.ThemeBackgroundView
import app.theme2.ThemeManager
import app.track.TrackDefaults
import app.ui.binding.RatioCardListBinding
import app.wallpaper.repository.ThemeRepository
import appcontext.AppContextHolder
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.dataset.PageItem
import com.bralerix.data.model.dataset.toTheme
import com.bralerix.ui.themes.detail.ThemeDetailIntents
import com.bralerix.widget.ViewVisibilityUtils
import action.ActionEvent
import keyboard.menu.AppUtils
import kotlinx.coroutines.launch
import panel.EventPanel
import pipeline.Pipeline
import state.StateService
import viewholder.ViewHolderHelper
import java.util.Calendar

class NewThemeModule : EventPanel() {

    private var visible = false

    /**
     * Makes refreshData return early while a fetch is in progress.
     */
    private var loading = false
    
    private var carouselHelper: ViewHolderHelper? = null
    private var sizePipeline: Pipeline? = null
    private var loveBar: ThemeBackgroundView? = null
    private val adapter = PageAdapter()
    private var binding: RatioCardListBinding? = null
    /**
     * Page key of the data now in the adapter; -1 until the first non-empty load, so the first
     * refresh never matches it.
     */
    private var lastRefreshKey = -1

    companion object {
        /**
         * Key and items of the last non-empty page, shared by all instances so a new module can
         * skip the repository call.
         */
        private var lastLoadedKey = 0
        private var cachedItems: List<PageItem>? = null
    }

    /**
     * Themes per page and also the step between page keys.
     */
    val pageSize = 10

    override fun onIntent(intent: Intent?) {
        sizePipeline = (ServiceManager2.getService(ServiceType.SERVICE_STATE) as StateService)
            .createPipeline("BoardLayoutModule", "KeyboardSize")
    }

    override fun createView(parent: ViewGroup?): View {
        val ctx = AppUtils.getContext()
        ctx.setTheme(R.style.AppTheme)
        val layoutInflater = LayoutInflater.from(ctx)
        val rootView = layoutInflater.inflate(R.layout.board_new_theme_module, null, false)
        binding = RatioCardListBinding.bind(rootView)
        val mainLayout = binding?.root
        // These three theme ids get a light translucent backdrop; every other theme uses
        // colorMenuBgMask, with a dark translucent default.
        if ("Concise" == ThemeManager.getCurrentTheme()?.id || "Dolomite" == ThemeManager.getCurrentTheme()?.id || "Wind" == ThemeManager.getCurrentTheme()?.id) {
            mainLayout?.setBackgroundColor(0x33ffffff.toInt())
        } else {
            mainLayout?.setBackgroundColor(
                ThemeManager.getInstance().getColor(
                    "colorMenuBgMask",
                    0x33000000.toInt()
                ).toInt()
            )
        }
        loveBar = ThemeBackgroundView()
        // The background view is added as holder 0 and bound at once; onShow later recycles these
        // holders.
        val holderHelper = ViewHolderHelper(mainLayout!!).apply {
            addHolder(0, loveBar)
            bindAll(null)
        }
        carouselHelper = holderHelper
        mainLayout.setOnClickListener(NoOpClickListener.INSTANCE)
        val colorSuggested =
            ThemeManager.getInstance().getColor("colorSuggested", 0)
        val backBtn = binding?.backBtn
        backBtn?.setColorFilter(colorSuggested, PorterDuff.Mode.MULTIPLY)
        backBtn?.setOnClickListener(DiyClickDispatcher(this, 2))
        // Keeps the RGB bits of colorSuggested and sets alpha to 0x33, e.g. 0xFF336699 becomes
        // 0x33336699, giving a faint divider in the same hue.
        val color2 = (colorSuggested and 16777215) or 0x33000000
        binding?.divider?.setBackgroundColor(color2)
        binding?.divider?.setBackgroundColor(color2)
        binding?.title?.setTextColor(colorSuggested)
        binding?.loadingBar?.indeterminateTintList = ColorStateList.valueOf(colorSuggested)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(ctx)
        binding?.recyclerView?.adapter = adapter
        // Single selection by page key: the clicked item is marked, any other selected item is
        // cleared, and only rows that changed are redrawn before the preview reloads and the
        // detail screen opens.
        adapter.onItemClick = { type ->
            val unselectIndex = arrayListOf<Int>()
            val selectedIndex = arrayListOf<Int>()
            for ((index, e) in adapter.items.withIndex()) {
                if (e.pageItem.key == type.pageItem.key) {
                    if (!e.selected) {
                        e.selected = true
                        selectedIndex.add(index)
                    }
                } else {
                    if (e.selected) {
                        e.selected = false
                        unselectIndex.add(index)
                    }
                }
            }
            unselectIndex.forEach {
                adapter.notifyItemChanged(it)
            }
            selectedIndex.forEach {
                adapter.notifyItemChanged(it)
            }
            loadThumbnail()
            openDetail()
        }
        binding?.cardKeyboard?.setOnClickListener(NavClickListener(this, 2))
        binding?.flAction?.setOnClickListener {
            openDetail()
        }
        refreshData()
        return mainLayout
    }

    /**
     * Recycles the holders and, when the pipeline has a non-blank name, releases it and drops the
     * reference so it is not released again.
     */
    override fun onShow() {
        carouselHelper?.recycleAll()
        sizePipeline?.let {
            if (it.name.isNullOrBlank()) {
                return@let
            }
            it.release()
            sizePipeline = null
        }
    }

    override fun onHide() {
        visible = false
        SolreRaRepository.showLoveBar()
    }

    override fun onStart() {
        super.onStart()
        visible = true
        AppUtils.dismiss(ActionEvent.EXTRA_AI_LOVE_BAR)
        sizePipeline?.let {
            // When the pipeline has produced output, the background height is reset and a reset
            // event is recorded before the background is redrawn.
            if (it.output != null) {
                loveBar?.resetBackgroundHeight()
                it.record("reset_size_pipeline", null)
            }
        }
        loveBar?.updateBackground()
        refreshData()
    }

    fun openDetail() {
        // Does nothing when no item is selected; the open type is stored in TrackDefaults and also
        // passed in the intent.
        val item = adapter.findSelectedItem() ?: return
        val theme = item.pageItem.toTheme()
        val openTypeTag = "keybaord_newtheme_recommend"
        TrackDefaults.openType = openTypeTag
        val context: Context = AppContextHolder.getInstance().context
        val intent = ThemeDetailIntents.createThemeDetailIntent(context, theme, openTypeTag)
        val arg = SplashArgs()
        arg.mainTab = 0
        IntentLauncher.launchActivity(intent, arg, true)
    }

    private fun refreshData() {
        if (loading) {
            return
        }
        IoDispatcherProvider.launch {
            // Checked again inside the coroutine, since loading may have changed between the first
            // check and the launch.
            if (loading) {
                return@launch
            }
            // Each weekday gets its own page; Sunday uses the first one
            val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            val weekFlag = when (day) {
                Calendar.MONDAY -> 1
                Calendar.TUESDAY -> 2
                Calendar.WEDNESDAY -> 3
                Calendar.THURSDAY -> 4
                Calendar.FRIDAY -> 5
                Calendar.SATURDAY -> 6
                else -> 0
            }
            // E.g. Wednesday gives 3 * 10 = 30 and Sunday 0 * 10 = 0.
            var refreshKey = weekFlag * pageSize
            // Skips only when items are showing and the day is unchanged; an empty adapter always
            // fetches again.
            if (adapter.itemCount > 0 && refreshKey == lastRefreshKey) {
                return@launch // no need to refresh
            }
            loading = true
            binding?.let {
                ViewVisibilityUtils.hide(it.recyclerView)
                ViewVisibilityUtils.hide(it.flContent)
                ViewVisibilityUtils.hide(it.divider2)
                it.loadingBar.visibility = View.VISIBLE
            }
            val dataItems = fetchItems(refreshKey)
            loading = false
            // An empty page leaves the current items and lastRefreshKey untouched, so the next
            // refresh tries again.
            if (dataItems.isNotEmpty()) {
                lastRefreshKey = refreshKey
                adapter.items.clear()
                adapter.items.addAll(dataItems)
                adapter.notifyDataSetChanged()
                loadThumbnail()
            }
            binding?.let {
                // Content is shown again only if the adapter holds items; the progress bar is
                // hidden either way.
                if (adapter.itemCount > 0) {
                    ViewVisibilityUtils.show(it.recyclerView)
                    ViewVisibilityUtils.show(it.flContent)
                    ViewVisibilityUtils.show(it.divider2)
                }
                it.loadingBar.visibility = View.GONE
            }
        }
    }

    private suspend fun fetchItems(key: Int): List<NewThemeItem> {
        // Reuses the companion cache only for the same key with a non-empty list; otherwise calls
        // ThemeRepository.getPage with the key and pageSize.
        val dataItems = if (lastLoadedKey == key && !cachedItems.isNullOrEmpty()) {
            cachedItems ?: emptyList()
        } else ThemeRepository.getPage(key, pageSize)
        // Only non-empty results replace the cache, so an empty fetch keeps the previous page.
        if (dataItems.isNotEmpty()) {
            lastLoadedKey = key
            cachedItems = dataItems
        }
        return dataItems.map {
            NewThemeItem(it)
        }.also {
            // The first item starts selected, so a new page has a preview and a detail target.
            it.firstOrNull()?.selected = true
        }
    }

    private fun loadThumbnail() {
        val item = adapter.findSelectedItem() ?: return
        // Uses the GIF thumbnail when its URL is non-empty, else the static one.
        val thumbUrl = if (item.pageItem.thumbUrlGif.isNullOrEmpty()) {
            item.pageItem.thumbUrl
        } else {
            item.pageItem.thumbUrlGif
        }
        binding?.ivKeyboard?.let {
            Glide.with(it.context)
                .load(thumbUrl)
                .placeholder(R.color.new_theme_place_holder)
                .into(it)
        }
    }

    override fun isAvailable(): Boolean {
        return visible
    }
}
