/*
 * Keyboard panel showing a two-column grid of cool fonts; tapping one applies it if added or opens
 * its detail screen. createView themes the view and launches a load that takes fonts from a
 * 30-minute in-memory cache or the remote dataset, putting the generator's resource first. The
 * visible flag, set in onStart and cleared in onHide, lets that load quit once hidden and answers
 * isAvailable. onIntent creates the size pipeline that onStart and onShow act on.
 */
package zallerio.module

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import ai.love.keyboard.RizzEnterClick
import ai.love.ui.SolreRaClickListener
import ai.unlock.MultiActionClickListener
import app.solrera.SolreRaRepository
import app.zallerio.adapter.ZalleRioBoardAdapter
import app.jalvovio.DatasetRemoteDataSource
import app.launch.IntentLauncher
import app.log.IoDispatcherProvider
import app.service.ServiceManager2
import app.service.ServiceType
import app.splash.SplashArgs
import app.theme.background.ThemeBackgroundView
import app.theme2.ThemeManager
import app.track.TrackDefaults
import app.util2.EventObserver
import generator.CoolFontGenerator
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.zallerio.ZalleRioDetailActivity
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.zallerio.model.toZalleRioResourceList
import app.ui.binding.BoardCoolFontModuleBinding
import state.StateService
import keyboard.menu.AppUtils
import pipeline.Pipeline
import panel.EventPanel
import action.ActionEvent
import viewholder.ViewHolderHelper
import kotlinx.coroutines.launch

class ZalleRioModule : EventPanel() {
    /**
     * onStart resets sizes only when it has output; onShow releases and clears it only when it has
     * a non-blank name.
     */
    private var pipeline: Pipeline? = null

    private var pager: ViewHolderHelper? = null
    private var panel: ThemeBackgroundView? = null

    /**
     * Checked after each remote call so a hidden panel drops the result.
     */
    private var visible = false

    override fun createView(parent: ViewGroup): View {
        val ctx = AppUtils.getContext()
        // The theme is set on the context before inflating so the layout's attributes resolve
        // against AppTheme.
        ctx.setTheme(R.style.AppTheme)
        val binding = BoardCoolFontModuleBinding.inflate(LayoutInflater.from(ctx))

        val view = binding.root
        val themeManager = ThemeManager.Holder.INSTANCE

        val themeId = themeManager.currentTheme?.id
        // These three theme ids get a translucent white backdrop; any other theme uses its
        // colorMenuBgMask colour, falling back to translucent black.
        if(themeId == "Concise" || themeId == "Dolomite" || themeId == "Wind"){
            view.setBackgroundColor(0x33FFFFFF)
        } else {
            view.setBackgroundColor(themeManager.getColor("colorMenuBgMask", 0x33000000))
        }

        val background = ThemeBackgroundView()
        panel = background

        val pager = ViewHolderHelper(view)
        pager.addHolder(0, background)
        pager.bindAll(null)
        this.pager = pager

        view.setOnClickListener(RizzEnterClick.NOOP_CLICK)

        val suggested = themeManager.getColor("colorSuggested", 0)

        binding.backBtn.setColorFilter(suggested, PorterDuff.Mode.MULTIPLY)
        binding.backBtn.setOnClickListener(MultiActionClickListener(this, 1))
        // Keeps the RGB of the suggested colour and forces alpha 0x33, e.g. 0xFF112233 becomes
        // 0x33112233.
        binding.divider.setBackgroundColor(0x00FFFFFF and suggested or 0x33000000)
        binding.title.setTextColor(suggested)
        binding.loadingBar.indeterminateTintList = ColorStateList.valueOf(suggested)
        binding.moreLayout.setOnClickListener(SolreRaClickListener.ADD_COOL_FONT)

        val listAdapter = ZalleRioBoardAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(ctx, 2)
        binding.recyclerView.adapter = listAdapter

        IoDispatcherProvider.launch {
            // Collects the generator's resource first, then cached or fetched fonts, so that
            // resource, when present, leads the grid.
            val temp = ArrayList<ZalleRioResouce>()

            CoolFontGenerator.getInstance().getResource("")?.also {
                it.isAdded = true
                temp.add(it)
            }

            // A null or empty cache both become an empty list and take the remote path below.
            val data = getCache()?.takeIf { it.isNotEmpty() } ?: emptyList()

            if (data.isNotEmpty()) {
                val resources = CoolFontGenerator.getInstance().getAddedResources()
                // Added flags are recomputed against the generator's current added set.
                data.forEach { it.isAdded = resources.contains(it) }

                temp.addAll(data)
                listAdapter.replaceItems(temp)
            } else {
                binding.moreLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.loadingBar.visibility = View.VISIBLE

                val categories = DatasetRemoteDataSource.getCategories("zalleRio", "fonts")
                // Stops if the panel was hidden during the fetch, or below if no category comes
                // back.
                if (!visible) {
                    return@launch
                }
                val group = categories.firstOrNull()?.key ?: return@launch

                val items = DatasetRemoteDataSource.getZalleRioData(group, 0, 19)

                if (!visible) {
                    return@launch
                }
                // An empty conversion adds no fonts and skips caching.
                val resources = items.toZalleRioResourceList().takeIf { it.isNotEmpty() } ?: emptyList()
                if (resources.isNotEmpty()) {
                    val added = CoolFontGenerator.getInstance().getAddedResources()
                    resources.forEach {
                        it.isAdded = added.contains(it)
                    }
                    temp.addAll(resources)
                    listAdapter.replaceItems(temp)

                    // Only the remote list is cached, stamped with uptime; the generator resource
                    // is re-added on each load.
                    cachedResources = resources
                    cacheTime = SystemClock.uptimeMillis()
                }
                binding.moreLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                binding.loadingBar.visibility = View.GONE
            }
        }
        // A tap on a font that isn't already current applies it when added, else opens the detail
        // screen.
        listAdapter.fontsLiveDataView.observeForever(EventObserver { resource: ZalleRioResouce ->
            if (CoolFontGenerator.getInstance()
                    .getCurrentResource() != resource
            ) {
                if (resource.isAdded) {
                    if (CoolFontGenerator.getInstance().download(ctx, resource)) {
                        // After a successful download, dismissal is posted to the panel's view to
                        // run on its UI thread.
                        this@ZalleRioModule.view?.post { AppUtils.dismiss(ActionEvent.BOARD_ZALLERIO) }
                    }
                } else {
                    // Tags the open source before launching the detail activity.
                    TrackDefaults.openType = "keyboard_zallerio_list"
                    val intentForZalleRio = ZalleRioDetailActivity.createIntent(ctx, resource, null)
                    val args = SplashArgs().apply {
                        mainTab = 2
                        childTab = 1
                    }
                    IntentLauncher.launchActivity(intentForZalleRio, args, true)
                }
            }
        })
        return view
    }

    override fun onShow() {
        pager?.recycleAll()
        pipeline?.takeUnless { it.name.isNullOrBlank() }?.let {
            it.release()
            pipeline = null
        }
    }

    override fun onHide() {
        visible = false
        SolreRaRepository.showLoveBar()
    }

    override fun onStart() {
        super.onStart()
        visible = true

        // Background height and recorded size are reset only for a pipeline with output; the
        // refresh below always runs.
        pipeline?.takeUnless { it.output == null }?.let {
            panel?.resetBackgroundHeight()
            pipeline?.record("reset_size_pipeline", null)
        }
        panel?.updateBackground()
        AppUtils.dismiss(ActionEvent.EXTRA_AI_LOVE_BAR)
    }

    override fun onIntent(intent: Intent?) {
        pipeline = (ServiceManager2.getService<StateService>(ServiceType.SERVICE_STATE))
            .createPipeline("BoardLayoutModule", "KeyboardSize")
    }

    override fun isAvailable(): Boolean {
        // True only between onStart and onHide.
        return visible
    }

    companion object {
        @Deprecated("now")
        private var cachedResources: List<ZalleRioResouce>? = null

        @Deprecated("now")
        private var cacheTime: Long = 0
        private const val MEMORY_MAX_CACHE_TIME = 30L * 60 * 1000

        // The in-memory font list is ignored once it is older than MEMORY_MAX_CACHE_TIME
        private fun getCache(): List<ZalleRioResouce>? {
            // cacheTime starts at 0, so after 30 minutes of uptime an unfilled cache reads as
            // expired; e.g. stamped at 1,000,000 ms, it expires after 2,800,000 ms.
            val needClear = SystemClock.uptimeMillis() - cacheTime > MEMORY_MAX_CACHE_TIME
            return if (needClear) null else cachedResources
        }
    }
}
