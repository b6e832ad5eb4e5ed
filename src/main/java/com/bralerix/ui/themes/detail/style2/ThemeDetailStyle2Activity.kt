/*
 * Shows a theme's detail page with its preview, its name, a two-column grid of further items, and
 * an action button that moves through download, reward-unlock, downloading and apply states.
 * parseIntent fills detailViewModel with the theme key, package name and source and starts the
 * fetch. observeData then binds that view model's LiveData to the views and registers ad listeners
 * plus a local broadcast receiver for download progress and status. Unlocking runs through the
 * TmUnlockRw rewarded ad or a timeout coroutine, and success starts PackRenvaTroService through
 * handleUnlockResult and startDownload. applyTheme opens the keyboard tryout screen and closes the
 * page.
 */
package com.bralerix.ui.themes.detail.style2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import app.themes.detail.ThemePaddingRunnable
import app.themes.detail.ThemePageAdapter
import app.themes.detail.ThemeStyle2ViewModel
import app.themes.detail.UnlockButtonClickHandler
import app.themes.detail.UnlockDialogShower
import app.themes.detail.ViewModelResetAction
import app.themes.detail.GalvedexTimeoutCoroutine
import app.theme2.ThemeManager
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import app.util2.DisplayUtils
import app.ui.util.StatusBarStyler
import app.util2.EventObserver
import app.util3.setOnDebouncedClickListener
import app.callbacks3.ListenerAdapter
import ads2.BaseAd
import ads2.RewardAdListener
import valvabex.AdListener2
import galvedex.GalvedexRewardManager
import base.BindingActivity
import stats.ThemeDownloadStats
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.ikeyboard.theme.pink.rgb.heart.R
import app.ui.binding.ThemeStyle2ActivityBinding
import com.zalrara.kikaguide.moduleBussiness.theme.model.Designer
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import com.bralerix.plugin.manager.App
import com.bralerix.service.PackRenvaTroService
import com.bralerix.ui.themes.detail.UnlockDialogFragment
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.ViewVisibilityUtils
import event.EventMsg
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.ads.base.BaseBannerAd
import appcontext.AppContextHolder
import unlock.DetailExit
import unlock.DetailNa
import unlock.TmUnlockRw
import configs.CfApplyBaConfig
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import theme.detail.ApplyState
import theme.detail.UnlockViewModel

/**
 * Per the note in setupUi, the base runs parseIntent right after setContentView, so the view model
 * already holds key, package name and source when setupUi and observeData run.
 */
class ThemeDetailStyle2Activity : BindingActivity<ThemeStyle2ActivityBinding>() {

    /**
     * Holds the theme, the item list, the download url, the button state and the costCounted flag,
     * which is true from an unlock tap until handleUnlockResult clears it.
     */
    val detailViewModel: ThemeStyle2ViewModel by viewModels()

    /**
     * Backs the unlock/download dialog: this activity posts progress, the enabled state and
     * success into it, and observes its downloadEvent and errorEvent.
     */
    val downloadViewModel: UnlockViewModel by viewModels()
    private val themeAdapter: ThemePageAdapter = ThemePageAdapter()

    /**
     * Rewarded-ad listener for TmUnlockRw; rewardEarned comes from the RewardAdListener base and
     * is read after the base callback has run.
     */
    private val unlockListener =  object : RewardAdListener() {
        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            // Earning the reward settles the unlock here; closing the ad settles it only when no
            // reward was earned.
            handleUnlockResult(rewardEarned)
        }

        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            // Example: reward earned and then the ad closed calls handleUnlockResult(true) once;
            // closed with no reward calls handleUnlockResult(false) once.
            if (!rewardEarned) {
                handleUnlockResult(rewardEarned)
            }
        }

        // Acts only while an unlock tap is waiting (costCounted true): the timeout job from
        // unlockClick is cancelled, the ad is requested and the spinner hides.
        override fun onAdLoaded(oid: String) {
            if (!isFinishing && detailViewModel.costCounted) {
                downloadJob?.cancel()
                TmUnlockRw.hasCachedAd(this@ThemeDetailStyle2Activity)
                ViewVisibilityUtils.gone(binding.loadingBar)
            }
        }
    }

    /**
     * Native-ad listener for DetailNa; of its callbacks only onAdLoaded does anything, inserting a
     * loaded ad into the item list.
     */
    private val adCallback = object : AdListener2 {
        override fun onAdLoadStarted(oid: String) {
        }

        override fun onAdLoaded(oid: String) {
            val viewModel = detailViewModel
            val items: List<Item> = viewModel.itemsLiveData.value
                ?: return

            val hasAds: Boolean = items.any { it is NativeAdItem }

            if (hasAds) {
                return  // 如果有广告占位符，则不处理广告
            }

            // With no loaded banner ad there is nothing to insert, so the list stays as it is.
            val bannerAd: BaseBannerAd = DetailNa.getLoadedAd()
                ?: return

            // The current items are copied, addNativeAds works on the copy, and the copy is then
            // set as the new LiveData value.
            val list: ArrayList<Item> = ArrayList<Item>()
            list.addAll(items)
            viewModel.addNativeAds(list, bannerAd)
            viewModel.itemsLiveData.value = list
        }

        override fun onAdEvent(ad: BaseBannerAd?) {}
        override fun onAdShowed(oid: String) {}

        override fun onRewardEarned(oid: String) {}
        override fun onAdClosed(oid: String) {}
    }

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityContract(), ListenerAdapter(this, 7)
    )


    /**
     * Timeout coroutine from unlockClick; it is kept so that a second tap does not start another
     * while it is active, and so that onAdLoaded can cancel it.
     */
    private var downloadJob: Job? = null
    /**
     * Last dialog shown by the noAd observer; it is reused while visible instead of a second one
     * being shown.
     */
    var downloadDialog: UnlockDialogFragment? = null
    override fun createBinding(): ThemeStyle2ActivityBinding {
        val binding = ThemeStyle2ActivityBinding.inflate(layoutInflater, null, false)
        return binding
    }

    /**
     * Receives download broadcasts through LocalBroadcastManager; it is registered in observeData
     * and unregistered in onDestroy.
     */
    private val downloadReceiver  = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (isDestroyed) {
                return
            }
            val viewModel = detailViewModel

            if (intent != null) {
                val action = intent.action
                val packZipUrl = intent.getStringExtra("url")
                // Broadcasts for other downloads are dropped. TextUtils.equals treats two nulls as
                // equal, so a broadcast without a url only passes when rawZipUrl is also null.
                if (!TextUtils.equals(
                        packZipUrl,
                        viewModel.rawZipUrl
                    )
                ) {
                    return
                }
                if (action == "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED") {
                    // A missing progress extra gives -1, which the progress observer ignores
                    // because it only shows 0 to 100.
                    val progress = intent.getIntExtra("progress", -1)
                    viewModel.progressLiveData.value = progress
                } else if (action == "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED") {
                    val status = intent.getIntExtra("status", -1)
                    val showTip = intent.getBooleanExtra("show_tip", false)
                    // Status 1 refreshes ThemeManager's themes, posts EventMsg 46 on the default
                    // EventBus and reports success. Status 3 counts as a failure only when
                    // show_tip is set, and then it sets the loading flag that the loading observer
                    // treats as failed.
                    if (status == 1) {
                        ThemeManager.getInstance().refreshThemes()
                        EventBus.getDefault().post(
                            EventMsg(
                                46,
                                null
                            )
                        )
                        viewModel.reportDownloadResult(true)
                    } else if (status == 3 && showTip) {
                        viewModel.loadingLiveData.value = true
                        viewModel.reportDownloadResult(false)
                    }
                    // Runs for every status broadcast, so the button also follows statuses other
                    // than 1 and 3.
                    viewModel.updateButtonState()
                }
            }
        }
    }

    override fun observeData() {
        TmUnlockRw.addListener(unlockListener)
        DetailNa.addListener(adCallback)

        val filter = IntentFilter()
        filter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")
        filter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")

        // The receiver is registered on the application context's LocalBroadcastManager, and
        // onDestroy unregisters it from that same instance.
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(downloadReceiver, filter)
        binding.ivClose.setOnClickListener {
            finish()
        }

        binding.statusView.retryListener = ViewModelResetAction(this)

        binding.tvAction.setOnDebouncedClickListener(UnlockButtonClickHandler(this))

        binding.btnUnlock.setOnDebouncedClickListener(UnlockDialogShower(this))

        detailViewModel.fetching.observe(this) { it: Boolean ->
            binding.statusView.setLoadingVisible(it)
        }

        detailViewModel.themeData.observe(this) { theme: Theme ->
            Glide.with(this)
                .load(theme.preview)
                .placeholder(R.drawable.promotion_theme_placeholder)
                .into(binding.ivPreview)
            binding.tvName.text = theme.name
        }

        // The adapter's list is replaced in full, and notifyDataSetChanged redraws every row.
        detailViewModel.items.observe(this) { list ->
            themeAdapter.items.clear()
            themeAdapter.items.addAll(list)
            themeAdapter.notifyDataSetChanged()
        }

        detailViewModel.errorData.observe(this) { error: Boolean ->
            if (error) {
                Toast.makeText(
                    this, R.string.connection_error_network,
                    Toast.LENGTH_SHORT
                ).show()
            }
            binding.statusView.setErrorVisible(error)
        }

        // Null states are ignored. DOWNLOAD and FREE show the download button, APPLY and APPLIED
        // show apply, DOWNLOADING shows the progress bar, and REWARD_UNLOCK shows the unlock
        // button; any other state changes nothing.
        detailViewModel.buttonState.observe(this) { state: ApplyState? ->
            if (state == null) {
                return@observe
            }
            when (state) {
                ApplyState.DOWNLOAD, ApplyState.FREE -> updateActionButton(false)
                ApplyState.APPLY, ApplyState.APPLIED -> {
                    binding.tvThemeStatus.text = getString(
                        R.string.download_theme_success_text
                    )
                    ViewVisibilityUtils.gone(binding.flUnlock)
                    ViewVisibilityUtils.gone(binding.flDownload)
                    binding.tvAction.text = getString(R.string.action_apply_title)
                    ViewVisibilityUtils.visible(binding.tvAction)
                }

                ApplyState.DOWNLOADING -> {
                    ViewVisibilityUtils.visible(binding.flDownload)
                    ViewVisibilityUtils.visible(binding.pbDownloadPercent)
                    ViewVisibilityUtils.visible(binding.tvDownloadPercent)
                    ViewVisibilityUtils.gone(binding.tvAction)
                }

                ApplyState.REWARD_UNLOCK -> {
                    binding.tvThemeStatus.text = getString(R.string.unlock_keyboard_theme_hint_text)
                    ViewVisibilityUtils.visible(binding.flUnlock)
                    ViewVisibilityUtils.gone(binding.loadingBar)
                    ViewVisibilityUtils.visible(binding.btnUnlock)
                    ViewVisibilityUtils.gone(binding.tvAction)
                    ViewVisibilityUtils.gone(binding.flDownload)
                }

                else -> {}
            }
        }
        // Values outside 0 to 100, such as -1, never reach the views. At exactly 100 the dialog
        // receives the progress first and then postUnlockSuccess.
        detailViewModel.progress.observe(this) { progress: Int ->
            if (progress >= 0 && progress <= 100) {
                binding.pbDownloadPercent.progress = progress
                binding.tvDownloadPercent.text = "$progress%"
                downloadViewModel.setProgress(progress)
            }
            if (progress == 100) {
                downloadViewModel.postUnlockSuccess()
            }
        }
        detailViewModel.loading.observe(this) { failed: Boolean ->
            if (failed) {
                // The failure shows on the page; the dialog's button is re-enabled so the user can retry.
                Snackbar.make(
                    binding.root,
                    R.string.download_failed,
                    Snackbar.LENGTH_LONG
                ).show()
                downloadViewModel.enabledMutable.value = true
            }
        }

        // Hides the action button and the unlock panel and shows the download panel. A dialog that
        // is already visible gets progress 1; otherwise a new one is shown and kept in
        // downloadDialog.
        detailViewModel.noAd.observe(this) {
            ViewVisibilityUtils.gone(binding.tvAction)
            ViewVisibilityUtils.gone(binding.flUnlock)
            ViewVisibilityUtils.visible(binding.flDownload)
            if (downloadDialog != null && downloadDialog!!.isVisible) {
                downloadViewModel.postDownloadProgress(1)
            } else {
                val dialog = UnlockDialogFragment.newUnlockInstance()
                downloadDialog = dialog
                dialog.show(
                    this.supportFragmentManager, "DownloadDialog"
                )
            }
        }
        // Each value of apply preloads the DetailNa native ad.
        detailViewModel.apply.observe(this) { _: Boolean ->
            BaseAd.preload(DetailNa, this)
        }
        // Handles the dialog's download event. With an ad ready, TmUnlockRw is asked for it at
        // once; otherwise costCounted is set, a spinner replaces the unlock button and the ad is
        // preloaded, so that unlockListener.onAdLoaded can carry on once it loads.
        val unlockClick = { _: Unit ->
            if (TmUnlockRw.isReady()) {
                TmUnlockRw.hasCachedAd(this@ThemeDetailStyle2Activity)
                Unit
            } else {
                detailViewModel.costCounted = true
                downloadViewModel.postActionEnabled(true)
                ViewVisibilityUtils.visible(binding.loadingBar)
                ViewVisibilityUtils.gone(binding.btnUnlock)
                BaseAd.preload(TmUnlockRw, this@ThemeDetailStyle2Activity)
                //超时点击解锁
                if (GalvedexRewardManager.isRewardTimeoutEnabled()) {
                    // At most one timeout job runs at a time; a finished or cancelled job is
                    // replaced.
                    if (downloadJob == null || !downloadJob!!.isActive) {
                        downloadJob = lifecycleScope.launch {
                            GalvedexTimeoutCoroutine(this@ThemeDetailStyle2Activity)
                        }
                    }
                }
            }

        }
        downloadViewModel.downloadEvent.observe(this, EventObserver(unlockClick))


        val popupShown = { _: Boolean ->
            applyTheme("popup")
        }
        // The dialog's errorEvent applies the theme and logs operate "popup".
        downloadViewModel.errorEvent.observe(this, EventObserver(popupShown))

        // Runs in lifecycleScope, so the fetch is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            GalvedexRewardManager.fetchRewardConfig(false)
        }

    }

    override fun setupUi() {
        // parseIntent ran already (the base calls it right after setContentView).
        // A tapped feed card opens another detail page, with source "theme_detail_feed" for the
        // logs.
        themeAdapter.itemClickListener = { item: ThemePageItem ->
            val start = ThemeDetailStyle2Activity::class.java

            val context: Context = this@ThemeDetailStyle2Activity
            val detailItem = item.pageItem.toItem()
            val intent = Intent(context, start)
            intent.putExtra("key_source", "theme_detail_feed")
            intent.putExtra("key_item", detailItem)
            context.startActivity(intent)
        }
        // Two columns: rows of type native_ad_item span both, and every other row takes one.
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (themeAdapter.getItemViewType(position) == R.layout.native_ad_item) 2 else 1
            }
        })
        binding.recyclerList.setLayoutManager(layoutManager)
        binding.recyclerList.setAdapter(themeAdapter)
        binding.pbDownloadPercent.progress = 0
        binding.tvDownloadPercent.text = "0%"
        ViewVisibilityUtils.gone(binding.tvDownloadPercent)

        // Padding fractions follow the height/width ratio. For example, 2340x1080 gives 2.17, so
        // 0.120 and 0.070; 1980x1080 gives 1.83, so 0.110 and 0.050; 1920x1080 gives 1.78, so
        // 0.045 and 0.015.
        val dimensionPixelSize = resources
            .getDimensionPixelSize(R.dimen.theme_detail_header_padding_horizontal)
        val width: Int = DisplayUtils.screenWidth
        val height: Int = DisplayUtils.getScreenHeight(this)
        val ratio = (height.toFloat()) / width
        val start: Float
        val end: Float
        if (ratio >= 1.9) {
            start = 0.120f
            end = 0.070f
        } else if (ratio >= 1.8) {
            start = 0.110f
            end = 0.050f
        } else {
            start = 0.045f
            end = 0.015f
        }
        // Posted to the root view, so it runs after the current layout pass.
        binding.root.post(
            ThemePaddingRunnable(start, height, end, this, dimensionPixelSize)
        )
    }

    /**
     * Needs both the zip url and the package name; if either is null or blank it returns before
     * anything is tracked or started. Otherwise it sets noAd, counts the download, starts
     * PackRenvaTroService and logs a download event.
     */
    fun startDownload() {
        val viewModel = detailViewModel
        val url = viewModel.rawZipUrl
        if (url.isNullOrBlank() || viewModel.themePkgName.isNullOrBlank()) {
            return
        }
        viewModel.noAdLiveData.value = true
        ThemeDownloadStats.get().track(viewModel.themePkgName)

        PackRenvaTroService.start(
            AppContextHolder.getInstance().getContext(),
            viewModel.themeData.value?.name ?: "",
            viewModel.rawZipUrl!!, viewModel.themePkgName
        )

        // The log uses the theme's name and pkg_name, which are empty strings while no theme has
        // loaded, plus the source taken from the intent.
        val params = App.getContext().buildInstalledExtra()

        val theme = viewModel.themeData.value
        params.put("name", theme?.name ?: "")
        params.put("key", theme?.pkg_name ?: "")
        params.put("source", viewModel.source)
        TrackEventLogger.logEvent("rs_detail_page", "download", params)
    }

    /**
     * Opens TryoutKeyboardActivity with tryout type 3 and this theme's package and source, logs an
     * apply event tagged with operate, then finishes, which goes through the finish override
     * below.
     */
    fun applyTheme(operate: String) {

        val themePackageName = detailViewModel.themePkgName
        val source = detailViewModel.source
        val intent = Intent(this, TryoutKeyboardActivity::class.java)
        intent.putExtra("key_tryout_type", 3)
        intent.putExtra("key_package_name", themePackageName)
        intent.putExtra("key_source", source)
        startActivity(intent)
        val viewModel = detailViewModel


        val params = applicationContext.buildInstalledExtra()

        val theme = viewModel.themeData.value
        params.put("name", theme?.name ?: "")
        params.put("key", theme?.pkg_name ?: "")
        params.put("source", viewModel.source)
        params.put("operate", operate)
        TrackEventLogger.logEvent("rs_detail_page", "apply", params)
        finish()

    }

    /**
     * onNewIntent also runs this after setIntent. The theme's identity comes from, in this order,
     * a serialized Theme, a parcelable Item, then the plain key and package_name extras, and
     * missing values become empty strings. With a null intent nothing is set or fetched.
     */
    override fun parseIntent() {
        val intent = this.intent

        if (intent != null) {
            intent.getIntExtra(
                "theme_details_type",
                0
            )
            val viewModel = detailViewModel

            val item = intent.getParcelableExtra<com.bralerix.model.app.Item>("key_item")
            val theme = intent.getSerializableExtra("key_theme") as Theme?
            viewModel.source =
                intent.getStringExtra("key_source") ?: ""

            if (theme != null) {
                viewModel.themeKey = theme.key ?: ""
                viewModel.themePkgName =
                    theme.pkg_name ?: ""
            } else if (item != null) {
                viewModel.themeKey = item.key ?: ""
                viewModel.themePkgName =
                    item.pkgName ?: ""
            } else {
                viewModel.themeKey =
                    intent.getStringExtra("key") ?: ""
                viewModel.themePkgName =
                    intent.getStringExtra("package_name") ?: ""
            }
            viewModel.vipRequired =
                intent.getBooleanExtra("key_for_vip", false)

            val designer = intent.getParcelableExtra<Designer>("key_designer")

            // With an item the show log takes its name and pkgName; otherwise only the package
            // name chosen above.
            val params = App.getContext().buildInstalledExtra()
            if (item != null) {
                params.put("name", item.name)
                params.put("key", item.pkgName)
            } else {
                params.put("key", viewModel.themePkgName)
            }
            params.put("source", viewModel.source)
            TrackEventLogger.logEvent("rs_detail_page", "show", params)


            viewModel.fetchTheme()
        }
    }

    /**
     * Does nothing while finishing. It clears costCounted so that later ad loads no longer act. On
     * success the download button appears and the download starts; on failure the unlock button
     * returns and the dialog's progress goes back to 0.
     */
    fun handleUnlockResult(unlocked: Boolean) {
        if (isFinishing) {
            return
        }
        detailViewModel.costCounted = false
        if (unlocked) {
            detailViewModel.showCostParam = true
            updateActionButton(true)
            startDownload()
        } else {
            ViewVisibilityUtils.gone(binding.loadingBar)
            ViewVisibilityUtils.visible(binding.btnUnlock)
            downloadViewModel.postDownloadProgress(0)
        }
    }

    /** The reward page (galvedex) answered: a granted reward unlocks like a watched ad. */
    fun setRewardUnlocked(unlocked: Boolean) = handleUnlockResult(unlocked)

    /**
     * unlocked only picks the status text; in both cases the download and unlock panels hide and
     * the download button shows.
     */
    fun updateActionButton( unlocked: Boolean) {
        if (unlocked) {
            binding.tvThemeStatus.text = getString(R.string.unlock_keyboard_successfully)
        } else {
            binding.tvThemeStatus.text = getString(R.string.download_theme_description)
        }
        ViewVisibilityUtils.gone(binding.flDownload)
        ViewVisibilityUtils.gone(binding.flUnlock)
        binding.tvAction.text = getString(R.string.download)
        ViewVisibilityUtils.visible(binding.tvAction)
    }

    /**
     * Every call to finish, including those from the close button and applyTheme, first calls
     * DetailExit.show.
     */
    override fun finish() {
        DetailExit.show(this)
        super.finish()
    }

    override fun onDestroy() {
        TmUnlockRw.setListener(unlockListener)
        // Removes the DetailNa listener and the download receiver before the base teardown runs.
        DetailNa.removeListener(adCallback)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(downloadReceiver)
        super.onDestroy()
    }

    /**
     * setIntent has to come first so that parseIntent reads the new extras; then the header
     * expands and the list scrolls back to the top.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        parseIntent()
        binding.appBarLayout.setExpanded(true, true)
        binding.recyclerList.smoothScrollToPosition(0)
    }

    override fun onResume() {
        super.onResume()
        // Each resume preloads DetailExit, TmUnlockRw, DetailNa and CfApplyBaConfig.
        BaseAd.preload(DetailExit, this@ThemeDetailStyle2Activity)
        BaseAd.preload(TmUnlockRw, this@ThemeDetailStyle2Activity)
        BaseAd.preload(DetailNa, this@ThemeDetailStyle2Activity)
        BaseAd.preload(CfApplyBaConfig, this)

    }

    override fun onBindingReady() {
        StatusBarStyler.applyDefaultStyle(this)
    }

    override fun getPageName(): String {
        return "ThemeDetailStyle2Activity"
    }
}
