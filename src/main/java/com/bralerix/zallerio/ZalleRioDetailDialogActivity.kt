/*
 * Previews a serializable resource taken from the launching intent, lists its items in a
 * seven-column grid and drives a lock, download and apply flow from the view model's status.
 * setupContent reads the intent, hands the resource to the view model and reports a show event,
 * then wires the adapter, the buttons and a finish receiver. observeViewModel binds the view
 * model's LiveData to the title, the progress listener, the button visibility and the grid.
 * Applying writes the font through the generator and sets an event on downloadLive, while the
 * download event observer closes this page and opens the tryout screen. Ad slots are shown again
 * on every resume.
 */
package com.bralerix.zallerio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import base.BindingActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.zallerio.model.lock
import com.bralerix.modularization.ZalleRio
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.hide
import com.bralerix.widget.show
import kotlinx.coroutines.launch
import app.ui.binding.ActivityCoolFontDetailDialogBinding
import font.picker.FontItemAdapter
import app.ui.state.ItemStatus
import app.track.TrackReporter
import app.track.applyLockInfo
import app.track.setPageNameFromIntent
import app.track.toBundle
import ad.revenue.FirebaseReporter
import analytics.singular.SingularReporter
import app.util3.ActivityLauncher
import app.util3.getSerializableExtraCompat
import util.hasShownSplashAd
import app.util2.ConsumableEvent
import app.util2.EventObserver
import generator.CoolFontGenerator
import app.lanberen.ZalleRioDetailDialogListener
import app.lanberen.ZalleRioDetailDialogSpanSizeLookup
import app.unlock.UnlockSheetFragment
import app.ui.holder2.PackPageView
import app.ui.holder2.PageListener
import zallerio.viewmodel.ZalleRioDetailDialogViewModel
import zallerio.viewmodel.attachResource
import ads2.BannerAdSlot
import ads2.BaseAdSlot
import app.config.DetailEnterItem as CoolFontDetailEnterItem
import app.config.DetailExitItem as CoolFontDetailExitItem
import app.config.DetailNabItem as CoolFontDetailNabItem
import app.config.SetBannerItem as CoolFontDetailSetBannerItem
import app.config.SetExitItem as CoolFontDetailSetExitItem
import app.config.UnlockNaItem as CoolFontDetailUnlockNaItem
import app.config.UnlockRwItem as CoolFontDetailUnlockRwItem
import app.config.LetterEnterItem as FontLetterEnterItem
import app.config.LetterExitItem as FontLetterExitItem
import app.config.LetterNaItem as FontLetterNaItem
import configs.CfApplyEnterIConfig as CoolFontApplyEnterIConfig
import app.ads.config2.ActivityUtil

/**
 * Also serves as a PackPageView, so an unlock sheet or other holder can drive loading through
 * showLoading and hideLoading and read the ad slots and name below.
 */
class ZalleRioDetailDialogActivity : BindingActivity<ActivityCoolFontDetailDialogBinding>(), PackPageView {

    val viewModel by viewModels<ZalleRioDetailDialogViewModel>()

    internal lateinit var previewAdapter: FontItemAdapter
    /**
     * Filled from the key_source extra, or empty when that extra is missing, and later passed on
     * to the tryout screen.
     */
    internal var source = ""
    /**
     * Stays null until setListener is called, so progress updates arriving before then are
     * dropped.
     */
    private var progressListener: PageListener? = null


    override fun createBinding(): ActivityCoolFontDetailDialogBinding {
        return ActivityCoolFontDetailDialogBinding.inflate(layoutInflater)
    }

    override fun setupContent() {
        val resource = intent.getSerializableExtraCompat("key_resource", ZalleRioResouce::class.java)
        // Without a resource the page closes at once and none of the views, listeners or the
        // receiver below are set up.
        if (resource == null) {
            finish()
            return
        }
        val source = intent.getStringExtra("key_source")
        this.source = source ?: ""
        viewModel.run {
            this.resource = resource
            // attachResource runs in viewModelScope, so it finishes after setupContent returns and
            // is cancelled only when the view model is cleared.
            viewModelScope.launch { attachResource(resource) }
            if (intent != null) {
                val spec = buildTrackSpec(intent)
                val current = this.resource
                // Lock info is added to the show event only for a resource that is both VIP and
                // already added.
                if (current != null && current.isVip() && current.isAdded) {
                    spec.applyLockInfo(current.lock())
                }
                spec.setPageNameFromIntent(intent)
                TrackReporter.report("rs_detail_page", "show", spec)
                val bundle = spec.toBundle()
                SingularReporter.sendLayoutItemEvent("rs_detail_page", "show", bundle)
                FirebaseReporter.logEvent("rs_detail_page_show", bundle)
            }
        }
        // The enter slot's cache check runs only when the intent says no splash ad was shown, and
        // its result is discarded.
        intent.hasShownSplashAd.takeIf { !it }?.let {
            CoolFontDetailEnterItem.hasCachedAd(this)
        }

        /* 设置列表展示Adapter */
        previewAdapter = FontItemAdapter(this)
        previewAdapter.listener =
            ZalleRioDetailDialogListener(this)
        // The span size lookup picks each item's width out of these 7 columns, so an item of span
        // 7 takes a full row and an item of span 1 takes a seventh of it.
        val spanCount = 7
        val gridLayoutManager = GridLayoutManager(this, spanCount)
        gridLayoutManager.spanSizeLookup =
            ZalleRioDetailDialogSpanSizeLookup(this)
        binding.recyclerList.layoutManager = gridLayoutManager
        binding.recyclerList.adapter = previewAdapter

        ZalleRio.zalleRioDetailResource = resource
        binding.btnUnlock.setOnClickListener {
            // A tap before the first status arrives does nothing, because the current status is
            // still null.
            viewModel.status.value?.let { handleStatus(it) }
        }
        binding.tvApply.setOnClickListener {
            // The apply button goes through hideLoading, which is where the font is actually
            // applied.
            hideLoading()
        }
        val filter = IntentFilter("finish_cool_font_detail_action")
        // Registered on the application context's LocalBroadcastManager, the same instance that
        // onDestroy unregisters from.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(finishReceiver, filter)
    }

    override fun observeViewModel() {
        viewModel.preview.observe(this) { text: String? ->
            binding.tvZalleRioTitle.text = text
        }
        viewModel.progress.observe(this) { progress ->
            if (progress in 0..100) {
                progressListener?.onPageSelected(progress)
            }
            if (progress >= 100) {
                progressListener?.onRefresh()
            }
        }
        viewModel.status.observe(this) { status ->
            binding.btnUnlock.hide()
            binding.tvApply.hide()
            binding.tvDownloading.hide()
            when (status) {
                ItemStatus.LOCKED, ItemStatus.ADD -> binding.btnUnlock.show()
                ItemStatus.DOWNLOADING -> binding.tvDownloading.show()
                else -> binding.tvApply.show()
            }
        }
        // The steps run in order: the download screen is told to close, this page finishes, and
        // only then is the tryout screen started with this page's source.
        viewModel.download.observe(this, EventObserver<Unit> {
            // 关闭下载页
            val closeDownload = Intent("action_close_download_activity")
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(closeDownload)

            // 关闭预览页
            finish()

            // 跳转 try out 页面
            val trackSpec = viewModel.buildTrackSpec(intent)
            val tryoutIntent = TryoutKeyboardActivity.newIntent(this, 10, this.source, trackSpec)
            ActivityLauncher.startActivitySafely(this, tryoutIntent)
            if (intent != null) {
                val spec = viewModel.buildTrackSpec(intent)
                val resource = viewModel.resource
                spec.applyLockInfo(resource.lock())
                spec.setPageNameFromIntent(intent)
                TrackReporter.report("rs_detail_page", "apply", spec)
                SingularReporter.sendLayoutItemEvent(
                    "rs_detail_page",
                    "apply",
                    spec.toBundle()
                )
            }
            // The cf_apply event is sent even when there is no intent to build a track spec from.
            SingularReporter.sendCustomEvent("cf_apply")
        })
        viewModel.items.observe(this) { previews ->
            previewAdapter.items.clear()
            previewAdapter.items.addAll(previews)
            // The whole list is replaced, so the grid redraws every item on each update.
            previewAdapter.notifyDataSetChanged()
        }
        binding.ivClose.setOnClickListener {
            finish()
        }
        // This callback takes over back handling: it checks the exit slot's cache, then finishes.
        onBackPressedDispatcher.addCallback {
            CoolFontDetailExitItem.hasCachedAd(this@ZalleRioDetailDialogActivity)
            finish()
        }
        // The ad container is hidden while the ad cover is showing and shown again once the cover
        // goes away.
        AdCoverManager.addObserver(this, object: AdCoverManager.CoverObserverAdapter() {
            override fun onShow() {
                binding.adContainer.hide()
            }
            override fun onHide() {
                binding.adContainer.show()
            }
        })
    }

    /**
     * LOCKED opens the unlock sheet in mode 0 and logs the click; ADD opens it in mode 1 and also
     * starts the download and reports an unlock event.
     */
    fun handleStatus(status: ItemStatus) {
        when (status) {
            ItemStatus.LOCKED -> {
                val mode = 0
                val factory = UnlockSheetFragment.factory
                factory.withMode(mode)
                factory.withTrackSpec(viewModel.buildTrackSpec(intent))
                val fragment = factory.create(this)
                factory.show(fragment, supportFragmentManager)
                viewModel.logUnlockClick(intent)

            }

            ItemStatus.ADD -> {
                val mode = 1
                val factory = UnlockSheetFragment.factory
                factory.withMode(mode)
                factory.withTrackSpec(viewModel.buildTrackSpec(intent))
                val fragment = factory.create(this)
                factory.show(fragment, supportFragmentManager)
                viewModel.downloadZalleRio()
                viewModel.logUnlockClick(intent)
                val lock = viewModel.resource.lock()
                if (intent != null) {
                    val spec = viewModel.buildTrackSpec(intent)
                    spec.applyLockInfo(lock)
                    spec.setPageNameFromIntent(intent)
                    TrackReporter.report("rs_detail_page", "unlock", spec)
                }

            }

            // Tapping while a download runs does nothing, so no second download is started.
            ItemStatus.DOWNLOADING -> {
            }

            else -> {
                // Any other status applies the font directly through hideLoading.
                this.hideLoading()
            }
        }
    }

    override fun setTitle(action: String) {
    }

    /**
     * Starts the download, reports an unlock event with lock info and then tells the listener that
     * loading has begun.
     */
    override fun showLoading() {
        viewModel.downloadZalleRio()
        if (intent != null) {
            val spec = viewModel.buildTrackSpec(intent)
            spec.applyLockInfo(viewModel.resource.lock())
            spec.setPageNameFromIntent(intent)
            TrackReporter.report("rs_detail_page", "unlock", spec)
        }
        progressListener?.onLoadStart()
    }

    /**
     * Reports apply_click, then, only when a resource is present, applies it through the generator
     * and sets a new event on downloadLive.
     */
    override fun hideLoading() {
        if (intent != null) {
            val spec = viewModel.buildTrackSpec(intent)
            spec.applyLockInfo(viewModel.resource.lock())
            spec.setPageNameFromIntent(intent)
            TrackReporter.report("rs_detail_page", "apply_click", spec)
        }
        viewModel.resource?.let {
            CoolFontGenerator.getInstance().applyFont(applicationContext, it)
            viewModel.downloadLive.value = ConsumableEvent(Unit)
        }
    }

    override fun setListener(listener: PageListener?) {
        progressListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cover shown here is paired with hideAdCovered in onDestroy.
        AdCoverManager.showAdCovered()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver even when setupContent returned early without registering it.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(finishReceiver)
        AdCoverManager.hideAdCovered()
    }

    override fun onResume() {
        super.onResume()
        // The banner is attached to the ad container and every slot is shown again on each resume,
        // not just the first.
        CoolFontDetailNabItem.attachBanner(binding.adContainer, this)
        CoolFontDetailUnlockNaItem.show(this)
        CoolFontDetailUnlockRwItem.show(this)
        CoolFontDetailSetBannerItem.show(this)
        CoolFontDetailSetExitItem.show(this)
        CoolFontDetailNabItem.show(this)
        CoolFontDetailEnterItem.show(this)
        CoolFontDetailExitItem.show(this)
        FontLetterNaItem.show(this)
        FontLetterEnterItem.show(this)
        FontLetterExitItem.show(this)
        CoolFontApplyEnterIConfig.show(this)
    }

    override fun getPageType(): BannerAdSlot {
        // The unlock native slot is returned as this page's type.
        return CoolFontDetailUnlockNaItem
    }

    override fun getStyle(): BaseAdSlot {
        // The unlock reward slot is returned as this page's style.
        return CoolFontDetailUnlockRwItem
    }

    override fun getName(): String {
        // The name comes from the unlock success string resource.
        return getString(R.string.unlock_successfully)
    }

    /**
     * Ignores a null intent or action and any other action, and skips finish when the activity is
     * already finishing.
     */
    private val finishReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action ?: return
            if (action == "finish_cool_font_detail_action") {
                if (ActivityUtil.isFinishing(this@ZalleRioDetailDialogActivity)) {
                    return
                }
                finish()
            }
        }
    }

}
