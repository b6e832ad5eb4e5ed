/*
 * Shows one theme's detail screen and moves it from preview through unlock and download to apply.
 * ThemeDetailViewModel holds the theme, an ApplyState and download progress as LiveData.
 * initObservers maps each change onto the detail view that popupType selects, and the action
 * button branches on the current state to download, open the unlock dialog or launch tryout.
 * Download progress and status arrive as local broadcasts matched by URL, and reward-ad callbacks
 * through AdListener decide whether a download starts. onCreate reads popupType before calling
 * super.onCreate, and parseIntent sets detailsType, which isDirectTryout reads.
 */
package com.bralerix.ui.themes.detail

import androidx.viewbinding.ViewBinding

import ads2.BaseAd
import ads2.RewardAdListener
import valvabex.AdListener2.AdErrorLogger
import unlock.ApplyEnter
import unlock.DetailEnter
import unlock.DetailExit
import unlock.DetailNa
import unlock.PopupRouter
import unlock.UnlockNa
import unlock.TmUnlockRw
import unlock.UnlockNab
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import appcontext.AppContextHolder
import base.BindingActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.service.PackRenvaTroService
import com.bralerix.ui.themes.download.RenvaTroActivity
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import remoteconfig.RemoteConfigHelper
import remoteconfig.RemoteConfigTaskListener
import app.theme.detail.BaseThemeDetailView
import app.theme.detail.ThemeDetailView
import app.theme.detail.ThemeDetailView2
import app.theme.detail.ThemeDetailView3
import app.theme.detail.ThemeDetailView4
import app.downloader.DownloadTaskManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.analytics.AppsFlyerReporter
import galvedex.GalvedexRewardManager
import theme.detail.ApplyState
import theme.detail.ThemeDetailViewModel
import theme.detail.UnlockViewModel
import app.theme2.ThemeManager
import app.track.TrackEventLogger
import app.track.putTrackSpec
import app.util3.ActivityLauncher
import app.util2.EventObserver
import app.util3.putPageName
import app.util3.putSource

/**
 * The binding is always used as a BaseThemeDetailView through asDetailView, so every UI change
 * goes through that view's methods.
 */
class ThemeDetailActivity : BindingActivity<ViewBinding>() {

    /**
     * Source of theme, state, progress, failure and "free" events, all observed in initObservers.
     */
    internal val detailViewModel: ThemeDetailViewModel by viewModels()
    /**
     * Drives the unlock dialog: its progress, action button, and the download, error and title
     * events.
     */
    internal val popupViewModel: UnlockViewModel by viewModels()

    /**
     * Read from remote config in onCreate and set to 0 when empty or not numeric. For example, "2"
     * gives ThemeDetailView2 and "abc" gives 0, so ThemeDetailView4. Only value 1 also observes
     * hot.
     */
    internal var popupType = 0

    /**
     * Set in parseIntent when "download_page_type" equals "1". It makes startDownload hand off to
     * RenvaTroActivity, and it adds the UnlockNab preload in onResume.
     */
    private var isDownloadPage: Boolean = false
    /**
     * Set in parseIntent from "kb_detail_type" equal to "1". initObservers passes it to
     * setNativeAdVisible.
     */
    private var isKbDetail: Boolean = false

    /**
     * finish shows the DetailExit ad only while this is true. Each path that leaves for another
     * screen (download page, applyTheme, openTryout) clears it first.
     */
    private var exitTrackingEnabled: Boolean = true

    /**
     * On RESULT_OK this closes the screen. The isFinishing check keeps finish from running a
     * second time.
     */
    private val tryoutLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            if (!isFinishing) {
                finish()
            }
        }
    }

    /**
     * Drops any broadcast whose "url" extra differs from rawZipUrl, so other themes' downloads
     * don't touch this screen.
     */
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // The receiver stays registered until onDestroy, so a late broadcast must not touch a
            // destroyed activity.
            if (isDestroyed) return
            val detailViewModel = detailViewModel
            if (intent == null) {
                return
            }
            val action = intent.action
            val url = intent.getStringExtra("url")
            // TextUtils.equals counts two nulls as equal. A broadcast with no url is therefore
            // still handled when rawZipUrl is also null.
            if (!TextUtils.equals(url, detailViewModel.rawZipUrl)) {
                return
            }
            if ("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED" == action) {
                // A missing extra gives -1, which the cost observer ignores because it lies
                // outside 0..100.
                val progress = intent.getIntExtra("progress", -1)
                detailViewModel.mutableCost.value = progress
            } else if ("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED" == action) {
                val status = intent.getIntExtra("status", -1)
                val success = intent.getBooleanExtra("show_tip", false)
                // A successful download reloads the theme list, posts event 46 and moves the state
                // to APPLY.
                if (status == 1) { /*download success*/
                    ThemeManager.getInstance().refreshThemes()
                    RemoteConfigTaskListener.postEvent(
                        46,
                        null,
                        EventBus.getDefault()
                    )
                    detailViewModel.mutableState.value = ApplyState.APPLY
                } else if (status == 3) {
                    // Only status 3 with show_tip set reports a failed download. refreshState still
                    // runs for every status change, including unknown ones.
                    if (success) detailViewModel.mutableAvailable.value = true
                }
                // This runs after every status broadcast, whatever its status value.
                detailViewModel.refreshState()
            }
        }
    }

    /**
     * Registers the ad listener, the download receiver, the fragment-result listener and all
     * LiveData observers. onDestroy unregisters the receiver.
     */
    override fun initObservers() {
        asDetailView().setNativeAdVisible(isKbDetail)
        TmUnlockRw.addListener(adListener)
        val filter = IntentFilter()
        filter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")
        filter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(downloadReceiver, filter)
        // A "request_code_download" fragment result only re-reads the state.
        supportFragmentManager.setFragmentResultListener("request_code_download", this) { _, _ ->
            detailViewModel.refreshState()
        }

        detailViewModel.loading.observe(this) { asDetailView().setLoadingVisible(it) }
        detailViewModel.theme.observe(this) { theme: Theme ->
            asDetailView().bindTheme(theme)
            detailViewModel.trackDetailEvent(intent, "show")
        }
        // On a data error, the retry action applies the theme in direct tryout; otherwise it
        // closes the screen.
        detailViewModel.invalid.observe(this) { dataError: Boolean ->
            if (dataError) asDetailView().showNetworkError { if (isDirectTryout) applyTheme() else finish() }
        }
        // Branches go by the ordinal of ApplyState
        detailViewModel.state.observe(this) { state: ApplyState? ->
            when (state?.ordinal) {
                // Ordinals 2, 4 and 5 all show the initial state, 3 resets all views, and 0 and 1
                // show the action button. A null state matches no branch and leaves the view
                // unchanged.
                2, 5 -> {
                    asDetailView().showInitialState()
                }
                0, 1 -> {
                    asDetailView().showActionButton()
                }
                4 -> {
                    asDetailView().showInitialState()
                }
                3 -> {
                    asDetailView().resetAllViews()
                }
                else -> {}
            }
        }
        // For example, 40 updates the view and the popup, and 100 also hides the indicators and
        // posts unlock success. The -1 default matches no branch.
        detailViewModel.cost.observe(this) { progress: Int ->
            if (progress in 0..100) {
                asDetailView().setDownloadProgress(progress)
                popupViewModel.setProgress(progress)
            }
            if (progress == 100) {
                asDetailView().hideDownloadIndicators()
                popupViewModel.postUnlockSuccess()
            }
        }

        // True here means failure, set by a status-3 broadcast with show_tip. The popup's button
        // is then enabled again.
        detailViewModel.available.observe(this) { failed: Boolean ->
            if (failed) {
                asDetailView().showDownloadFailure()
                popupViewModel.enabledMutable.value = true
            }
        }
        // Fires on every value, since startDownload sets mutableFree to true each time. An open
        // unlock dialog gets progress 1; otherwise a new dialog tagged "DownloadDialog" is shown.
        detailViewModel.free.observe(this) { _: Boolean ->
            this.asDetailView().resetAllViews()
            if (this.dialogFragment?.isShowing() == true) {
                this.popupViewModel.postDownloadProgress(1)
            } else {
                UnlockDialogFragment.newUnlockInstance().show(this.supportFragmentManager, "DownloadDialog")
            }
        }
        // Only popupType 1 shows hot as text.
        if (popupType == 1) {
            detailViewModel.hot.observe(this) { time: Int -> this.asDetailView().showMessage(time.toString()) }
        }

        popupViewModel.downloadEvent.observe(this, EventObserver<Unit> {
            // A loaded ad shows at once. Otherwise adShown makes the next onAdLoaded cancel the
            // fallback job and show the unlock ad.
            if (TmUnlockRw.isReady()) {
                // The ad is shown directly, so onAdLoaded must not show it a second time.
                adListener.adShown = false
                TmUnlockRw.hasCachedAd(this)
            } else {
                adListener.adShown = true
                BaseAd.preload(TmUnlockRw, this)
                popupViewModel.postActionEnabled(true)
                if (GalvedexRewardManager.isRewardTimeoutEnabled()) {
                    // At most one fallback job runs at a time; an active one is left running.
                    if (autoApplyJob?.isActive != true) {
                        // Fallback reward while the unlock ad is still loading
                        autoApplyJob = lifecycleScope.launch {
                            timeoutRewardCoroutine(this@ThemeDetailActivity)
                        }
                    }
                }
            }
        })
        // Any error event, whatever its payload, leaves for tryout.
        popupViewModel.errorEvent.observe(this, EventObserver<Boolean> {
            openTryout("popup")
        })

        // Every new popup title is reported as an unlock-popup event.
        popupViewModel.title.observe(this) {
            detailViewModel.trackUnlockPopup(intent, it)
        }

        // Closing goes through onBackPressed, so in direct tryout it applies the theme instead of
        // going back.
        this.asDetailView().closeView.setOnClickListener { onBackPressed() }
        asDetailView().setActionClickListeners {
            if (this.isDirectTryout) {
                this.applyTheme()
                return@setActionClickListeners
            }
            // Branches go by the ordinal of ApplyState
            this.detailViewModel.state.value?.let { state: ApplyState ->
                when (state.ordinal) {
                    // Ordinals 0 and 1 open tryout, 2 and 5 start the download at once, and 4
                    // first shows the unlock dialog, whose reward ad leads to startDownload
                    // through handleAdResult.
                    0, 1 -> {
                        detailViewModel.trackDetailEvent(intent, "apply_click")
                        openTryout("dialog")
                    }
                    2 -> {
                        startDownload()
                        detailViewModel.trackDetailEvent(intent, "unlock_click")
                    }
                    4 -> {
                        detailViewModel.trackDetailEvent(intent, "unlock_click")
                        detailViewModel.trackUnlockPopup(intent, "show")
                        val dialog = UnlockDialogFragment.newDownloadInstance()
                        // Kept so the free observer can send progress to this dialog instead of
                        // opening another.
                        dialogFragment = dialog
                        dialog.show(supportFragmentManager, "UnlockDialog")
                    }
                    5 -> {
                        startDownload()
                        detailViewModel.trackDetailEvent(intent, "unlock_click")
                    }
                    else -> {}
                }
            }
        }
        // Direct tryout logs its "show" event here. Other modes log it when the theme observer
        // first fires.
        if (isDirectTryout) {
            asDetailView().showDefaultContent()
            val trackSpec = detailViewModel.createApplyEvent()
            TrackEventLogger.logEvent("rs_detail_page", "show", trackSpec)
            AppsFlyerReporter.reportDetailPageEvent("show", trackSpec.bundle)
        }
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            GalvedexRewardManager.fetchRewardConfig(false)
        }
    }

    /**
     * Called when the reward ad closes. A reward starts the download and logs "unlock"; no reward
     * sends progress 0 back to the popup. A finishing activity does neither.
     */
    fun handleAdResult(rewardEarned: Boolean) {
        val activity = this@ThemeDetailActivity
        if (activity.isFinishing) {
            return
        }
        if (rewardEarned) {
            activity.startDownload()
            activity.detailViewModel.trackDetailEvent(activity.intent, "unlock")
        } else {
            activity.popupViewModel.postDownloadProgress(0)
        }
    }

    /**
     * detailsType is set before attach because attach receives isDirectTryout, which reads it.
     */
    override fun parseIntent() {
        val bundle = intent
        if (bundle != null) {
            detailsType = bundle.getIntExtra("theme_details_type", 0)
            detailViewModel.attach(bundle, this.isDirectTryout, popupType)
        }
        popupViewModel.downloadInfo = UnlockNa
        // The DetailEnter ad is skipped for direct tryout and for the "push" source.
        val open_preview = "push" == detailViewModel.source
        if (!isDirectTryout && !open_preview) {
            DetailEnter.show(this)
        }
        asDetailView().showInitialState()
        asDetailView().resetDownloadPercent()
        isDownloadPage =
            RemoteConfigHelper.getString("download_page_type") == "1"
        isKbDetail =
            RemoteConfigHelper.getStringWithoutCache("kb_detail_type") == "1"
    }

    /**
     * Takes one of three paths: direct tryout applies at once, the download page hands off to
     * RenvaTroActivity, and otherwise the download service starts here.
     */
    fun startDownload() {
        if (isDirectTryout) {
            applyTheme()
            return
        }
        if (isDownloadPage) {
            // Returns without doing anything until the theme has loaded.
            val theme = detailViewModel.theme.value ?: return
            exitTrackingEnabled = false
            // Closes any open download activity before the new one starts. exitTrackingEnabled was
            // cleared so that finish skips the exit ad.
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
                Intent("action_close_download_activity")
            )
            val sourcePage = detailViewModel.source
            val intent = Intent(this, RenvaTroActivity::class.java)
            intent.putExtra("theme_object", theme)
            intent.putSource(sourcePage)
            val pageName = getIntent().getStringExtra("page_name")
            intent.putPageName(pageName ?: "")
            ActivityLauncher.start(this, intent)
            finish()
            return
        }
        val detailViewModel = detailViewModel
        val str = detailViewModel.rawZipUrl
        // Needs both a non-blank zip URL and package name. This guard is what keeps the !! below
        // from throwing.
        if (str.isNullOrBlank() || detailViewModel.pkgName.isBlank()) {
            return
        }
        // Triggers the free observer, which shows or updates the unlock dialog.
        detailViewModel.mutableFree.value = true

        // The package is added to DownloadTaskManager before the service starts.
        DownloadTaskManager.add(detailViewModel.pkgName)
        val context = AppContextHolder.getInstance().getContext()
        PackRenvaTroService.start(
            context,
            detailViewModel.theme.value?.name ?: "",
            detailViewModel.rawZipUrl!!,
            detailViewModel.pkgName
        )
    }

    /**
     * True only when the intent carried theme_details_type 1, as createKeyboardIntent sets.
     */
    val isDirectTryout: Boolean
        get() = detailsType == 1

    private var detailsType = 0

    internal val adListener = AdListener()

    /**
     * Re-reads the state when the launched activity returns RESULT_OK and this screen is still
     * open.
     */
    val downloadLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                if (!isFinishing) {
                    detailViewModel.refreshState()
                }
            }
        }

    /**
     * Reward-ad callbacks for TmUnlockRw, added in initObservers.
     */
    inner class AdListener : RewardAdListener() {
        // Set while waiting for the unlock ad to load so it is shown right away
        var adShown: Boolean = false

        /**
         * Only acts while a show is pending. It cancels the fallback job so the timeout reward and
         * the ad don't both fire.
         */
        override fun onAdLoaded(oid: String) {
            if (this@ThemeDetailActivity.isFinishing || !this.adShown) return
            autoApplyJob?.cancel(null)
            this.adShown = false
            TmUnlockRw.hasCachedAd(this@ThemeDetailActivity)
        }

        /**
         * The reward outcome is handled only when the ad closes, not when the reward is granted.
         */
        override fun onAdClosed(oid: String) {
            handleAdResult(rewardEarned)
        }

        /**
         * Logs only. A running fallback job, if any, carries on.
         */
        override fun onAdLoadError(oid: String, errorMsg: String) {
            AdErrorLogger.logShowError(oid, errorMsg)
        }
    }

    /**
     * The timeout-reward coroutine started while the unlock ad loads, and cancelled once it loads.
     */
    internal var autoApplyJob: Job? = null

    override fun createPresenter(): BaseThemeDetailView = when (popupType) {
        1 -> ThemeDetailView(this)
        2 -> ThemeDetailView2(this)
        3 -> ThemeDetailView3(this)
        else -> ThemeDetailView4(this)
    }

    /**
     * Uses this app's own packageName, not detailViewModel.pkgName. It logs both "apply_click" and
     * "apply", then closes without the exit ad.
     */
    fun applyTheme() {
        val packageName = packageName
        ThemeDetailIntents.preloadThemePackage(packageName ?: "")
        startActivity(
            TryoutKeyboardActivity.buildThemeIntent(
                this, packageName
                ?: "", "keyboard", null
            )
        )
        exitTrackingEnabled = false
        TrackEventLogger.logEvent("rs_detail_page", "apply_click", detailViewModel.createApplyEvent())
        TrackEventLogger.logEvent("rs_detail_page", "apply", detailViewModel.createApplyEvent())
        finish()
    }

    /**
     * Opens tryout of type 3 for pkgName, passing the source and a track spec built from the
     * launching intent. It then closes any download activity and this screen without the exit ad.
     */
    fun openTryout(reason: String) {
        ThemeDetailIntents.preloadThemePackage(detailViewModel.pkgName)
        val packageName = detailViewModel.pkgName
        val sourcePage = detailViewModel.source
        val tryoutIntent = Intent(this, TryoutKeyboardActivity::class.java)
        tryoutIntent.putExtra("key_tryout_type", 3)
        tryoutIntent.putExtra("key_package_name", packageName)
        tryoutIntent.putExtra("key_source", sourcePage)
        val intentT: Intent? = getIntent()
        intentT?.let {
            tryoutIntent.putTrackSpec(detailViewModel.buildTrackSpec(it))
        }
        startActivity(tryoutIntent)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
            Intent("action_close_download_activity")
        )
        detailViewModel.trackDetailEvent(intent, "apply")
        exitTrackingEnabled = false
        finish()
    }

    /**
     * super.finish runs first. The exit ad then shows only if no forward navigation cleared the
     * flag.
     */
    override fun finish() {
        super.finish()
        if (this.exitTrackingEnabled) {
            DetailExit.show(this)
        }
    }

    /**
     * In direct tryout, back applies the theme instead of leaving.
     */
    override fun onBackPressed() {
        isDirectTryout.also {
            if (it) this.applyTheme()
            else super.onBackPressed()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        val thisWindow = window
        // Gives the window a translucent background with a transparent status bar drawn by the
        // app.
        thisWindow.setBackgroundDrawableResource(R.color.transparent_50)
        thisWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        thisWindow.statusBarColor = Color.TRANSPARENT
        val castToInt: Int = RemoteConfigHelper.getStringWithoutCache("kb_detail_poptype").let {
            if (it.isEmpty()) return@let 0
            try {
                return@let it.toIntOrNull() ?: 0
            } catch (exception: Exception) {
                exception.printStackTrace()
                return@let 0
            }
        }
        popupType = castToInt
        super.onCreate(savedInstanceState)
        // A fixed portrait orientation is requested only below API 26.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        thisWindow.decorView.setBackgroundColor(0)
    }

    /**
     * Set only when ordinal 4 opens the unlock dialog.
     */
    private var dialogFragment: UnlockDialogFragment? = null

    /**
     * Unregisters the receiver registered in initObservers and hides the ad cover on the binding.
     */
    override fun onDestroy() {
        TmUnlockRw.setListener(adListener)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(downloadReceiver)
        val detailView = realBinding as BaseThemeDetailView?
        detailView?.hideAdCover()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Clears any pending show, so an ad that loads after returning to the screen isn't shown
        // on its own.
        adListener.adShown = false
        BaseAd.preload(TmUnlockRw, this)
        BaseAd.preload(UnlockNa, this)
        BaseAd.preload(DetailEnter, this)
        BaseAd.preload(DetailExit, this)
        BaseAd.preload(ApplyEnter, this)
        BaseAd.preload(DetailNa, this)
        // UnlockNab is preloaded only when the download page is enabled.
        if (isDownloadPage) {
            BaseAd.preload(UnlockNab, this)
        }
        PopupRouter.preload(this, popupType)
    }

    /**
     * Throws ClassCastException if the binding isn't a BaseThemeDetailView.
     */
    private fun asDetailView(): BaseThemeDetailView = this.binding as BaseThemeDetailView

    override fun getPageName(): String = "ThemeDetailActivity"

    /**
     * createKeyboardIntent adds theme_details_type 1, which turns on direct tryout. Both intents
     * set key_source.
     */
    companion object FACTORY {
        fun createKeyboardIntent(context: Context): Intent = createIntent(context, "keyboard").apply {
            putExtra("theme_details_type", 1)
        }

        fun createIntent(context: Context, from: String): Intent =
            Intent(context, ThemeDetailActivity::class.java).apply {
                putExtra("key_source", from)
            }
    }
}
