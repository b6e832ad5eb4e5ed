/*
 * Shows one wallpaper on a detail screen with a draggable bottom info panel, and runs its
 * unlock-by-reward-ad and apply flows. setupViews reads the wallpaper from the intent into
 * WallpaperDetailViewModel, attaches the bottom sheet and adds WallpaperDetailFragment.
 * initObservers then passes LiveData updates to separate observer classes that receive this
 * activity, and sends clicks through onClick. The unlock path runs through togglePreview, the
 * RewardAdListener callbacks and onUnlockResult, which share the view model's started flag and
 * lockState, plus a timeout job that onAdLoaded can cancel. Lifecycle callbacks stop and restart
 * the wallpaper view and save the view model's extra data.
 */
package com.bralerix.ui.wallpaper.detail.style3

import valvabex.AdListener2
import ads2.RewardAdListener
import wallpaper.state.ApplyExitI
import wallpaper.state.DetailEnterI
import wallpaper.state.DetailExitI
import wallpaper.state.DetailNab
import wallpaper.state.UnlockNa
import wallpaper.state.UnlockRw
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import base.BindingActivity
import app.ui.binding.WallpaperPreviewBinding
import app.dispatch2.WallpaperCallbacks
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ikeyboard.theme.pink.rgb.heart.R
import com.kk.wallpaper.pack.view.WallpaperLayout
import com.bralerix.data.model.wallpaper.State
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.set
import com.bralerix.ui.detail.DetailFragment
import com.bralerix.ui.result.ZaldaDexActivity
import com.bralerix.widget.gone
import com.bralerix.widget.hide
import com.bralerix.widget.show
import app.wallpaper.detail.ApplyClickObserver
import app.wallpaper.detail.UnlockClickObserver
import app.wallpaper.detail.WallpaperApplyStatusObserver
import app.wallpaper.detail.WallpaperLoadingObserver
import app.wallpaper.detail.WallpaperNotFoundObserver
import app.wallpaper.detail.WallpaperDetailCallback
import app.wallpaper.detail.WallpaperDetailImageLoader
import app.wallpaper.detail.WallpaperDetailViewModel
import app.wallpaper.detail.WallpaperExtraObserver
import app.wallpaper.detail.WallpaperLayoutLoader
import app.wallpaper.detail.WallpaperTimeoutCoroutine
import app.util3.getPageName
import app.util3.getParcelableExtraCompat
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lifecycle.ComponentLifecycle
import app.wallpaper.repository.WallpaperRepository
import galvedex.GalvedexRewardManager
import app.ui.util.StatusBarStyler
import app.detail.wallpaper.WallpaperSetAsViewModel
import app.wallpaper.setup.WallpaperSetDialog

/**
 * WallpaperDetailActivity3 is the third style of wallpaper detail page
 */
class WallpaperDetailActivity3 : BindingActivity<WallpaperPreviewBinding>(),
    View.OnClickListener,
    WallpaperDetailCallback {

    /**
     * Read from the launching intent in loadWallpaperLayout, where null makes the activity finish.
     * The status view's retry reuses it to initialize the view model again.
     */
    private var wallpaper: Wallpaper? = null
    /**
     * Timeout coroutine launched by togglePreview. It is kept so that a second one is not launched
     * while it is active, and so that onAdLoaded can cancel it.
     */
    private var wallpaperJob: Job? = null
    /**
     * Set in loadFragment. collapseSheetThen uses it to scroll the fragment's list back to the top
     * when the sheet collapses.
     */
    private var wallpaperFragment: WallpaperDetailFragment? = null

    /**
     * -1 marks "not loaded yet" for getDefaultBgColor. As a color int, -1 is opaque white
     * (0xFFFFFFFF), so a resource that resolves to exactly that value is simply fetched again on
     * each call.
     */
    @ColorInt
    private var defaultBgColor = -1

    /**
     * Uses the same -1 sentinel and is filled on the first positive slide offset.
     */
    @ColorInt
    private var expandFromColor = -1

    /**
     * Collapsed-panel drawable, looked up on the first collapse and reused afterwards. If the
     * lookup returns null, it stays null and is tried again next time.
     */
    private var guideCollapsedBackground: Drawable? = null

    // Bottom sheet behavior for the info panel
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Public flag that is set outside this class. onResume clears it before calling
     * openResultPage, so the navigation happens once.
     */
    var pendingResultNavigation = false

    // ViewModel for wallpaper detail
    val detailViewModel: WallpaperDetailViewModel by viewModels()

    // ViewModel for unlock state management
    val unlockViewModel: WallpaperSetAsViewModel by viewModels()
    /**
     * Filled from the intent in loadWallpaperLayout before loadFragment reads it. Falls back to
     * "0".
     */
    private var pageName: String = ""

    // Reward ad listener for wallpaper unlock
    private val adListener: RewardAdListener =
        object : RewardAdListener() {
            // Passes the listener's rewardEarned to onUnlockResult. Closing the ad without earning
            // the reward takes the failure branch, which puts lockState back to 2.
            override fun onAdClosed(oid: String) {
                super.onAdClosed(oid)
                onUnlockResult(rewardEarned)
            }

            // Does nothing once the activity is finishing. started is true only while a request
            // from togglePreview's else branch is waiting; then the pending timeout is cancelled,
            // and lockState drops to 2 when UnlockRw.hasCachedAd returns false. The flag and the
            // unlock view model's result are reset either way.
            override fun onAdLoaded(oid: String) {
                if (isFinishing) return
                if (detailViewModel.started) {
                    wallpaperJob?.cancel(null)
                    if (!UnlockRw.hasCachedAd(this@WallpaperDetailActivity3)) {
                        detailViewModel.setLockState(2)
                    }
                }
                detailViewModel.started = false
                unlockViewModel.setResult(false)
            }

            // Logs the error. Only when a togglePreview request is waiting does it put lockState
            // back to 2 and clear both in-flight flags; otherwise the screen state is untouched.
            override fun onAdLoadError(oid: String, errorMsg: String) {
                AdListener2.AdErrorLogger.logLoadError(oid, errorMsg)
                if (detailViewModel.started) {
                    detailViewModel.setLockState(2)
                    detailViewModel.started = false
                    unlockViewModel.setResult(false)
                }
            }
        }

    // Activity result launcher
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    // Back press callback for collapsing bottom sheet before closing
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // A back press never closes the screen straight from an expanded sheet. The first press
        // only collapses it, and a later press closes through closeActivity.
        override fun handleOnBackPressed() {
            collapseSheetThen { closeActivity() }
        }
    }

    // Bottom sheet callback to handle expand/collapse state changes
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        // The offset runs from 0 when collapsed to 1 when expanded, and zero or negative offsets
        // are ignored. At 0.5 each ARGB channel lies halfway between the from color and the page
        // color; at 1 it equals the page color, so the drag ends on the same color the expanded
        // state sets.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (slideOffset > 0) {
                if (expandFromColor == -1) {
                    expandFromColor = ContextCompat.getColor(
                        applicationContext,
                        R.color.wallpaper_style_3_from_color
                    )
                }
                // Update background color based on the slide offset
                val bgC = ArgbEvaluatorCompat.getInstance().evaluate(
                    slideOffset,
                    expandFromColor,
                    getDefaultBgColor()
                ) as Int
                realBinding?.run {
                    fragmentContainer.setBackgroundColor(bgC)
                    ivFakeArrow.hide()
                }
            }
        }

        // Expanded makes the container, title bar and status bar the page color so the panel reads
        // as a full page. Collapsed restores the guide background, a transparent title and the
        // arrow. Any other state only clears the title background.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    realBinding?.run {
                        fragmentContainer.setBackgroundColor(getDefaultBgColor())
                        flTitleGroup.setBackgroundColor(getDefaultBgColor())
                        // Hide the arrow when the sheet is expanded
                        ivFakeArrow.hide()
                    }
                    StatusBarStyler.applyColorStyle(this@WallpaperDetailActivity3, getDefaultBgColor())
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    realBinding?.run {
                        fragmentContainer.background =
                            guideCollapsedBackground
                                ?: ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.bg_shape_wallpaper_guide_collapsed
                                ).also {
                                    guideCollapsedBackground = it
                                }
                        flTitleGroup.setBackgroundColor(Color.TRANSPARENT)
                        // Show the arrow when the sheet is collapsed
                        ivFakeArrow.show()
                    }
                    StatusBarStyler.applyTransparentNoFit(this@WallpaperDetailActivity3)
                }

                else -> {
                    realBinding?.run {
                        flTitleGroup.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
        }
    }

    /**
     * Inflated with no parent view.
     */
    override fun inflateBinding(): WallpaperPreviewBinding {
        return WallpaperPreviewBinding.inflate(layoutInflater, null, false)
    }

    /**
     * The order matters: loadWallpaperLayout fills pageName, which loadFragment passes on, so
     * running them the other way round would hand the fragment an empty page name.
     */
    override fun setupViews() {
        loadWallpaperLayout()
        initBottomSheet()
        loadFragment()
    }

    private fun initBottomSheet() {
        // isHideable false keeps the panel from being swiped away. sheetCallback receives every
        // state change and slide from here on.
        bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.bottomView).apply {
            isHideable = false
            // Attach the callback to the bottom sheet
            addBottomSheetCallback(sheetCallback)
        }
    }

    private fun loadFragment() {
        // Load the wallpaper detail fragment with the current page name
        val enterAction = pageName
        // The page name travels in the fragment arguments under "key_page_name".
        val bundle = Bundle().apply {
            putString("key_page_name", enterAction)
        }
        val wallpaperFragment = WallpaperDetailFragment().apply {
            arguments = bundle
        }
        this.wallpaperFragment = wallpaperFragment
        supportFragmentManager.commit {
            replace(R.id.fragmentContainer, wallpaperFragment, null)
        }
        // Runs the replace now rather than on a later pass, so the fragment is already added when
        // setupViews returns.
        supportFragmentManager.executePendingTransactions()
    }

    /**
     * Each observer is built with this activity and reacts to one LiveData. They are bound to this
     * lifecycle, so they stop with it.
     */
    override fun initObservers() {
        detailViewModel.loading.observe(this, Observer(WallpaperLoadingObserver(this)))
        detailViewModel.notFound.observe(this, Observer(WallpaperNotFoundObserver(this)))
        detailViewModel.wallpaperLive.observe(this, Observer(WallpaperDetailImageLoader(this)))
        detailViewModel.content.observe(this, Observer(WallpaperLayoutLoader(this)))
        detailViewModel.lockState.observe(this, Observer(WallpaperApplyStatusObserver(this)))
        detailViewModel.extra.observe(this, Observer(WallpaperExtraObserver(this)))
        unlockViewModel.dismissed.observe(this, Observer(ApplyClickObserver(this)))
        unlockViewModel.loading.observe(this, Observer(UnlockClickObserver(this)))
        UnlockRw.addListener(adListener)
        binding.run {
            listOf(
                ivBack,
                btnUnlock,
                applyTV,
                wallpaperLayout,
                llLikeGroup,
                llDownloadGroup,
                ivFakeArrow
            ).forEach {
                it.setOnClickListener(this@WallpaperDetailActivity3)
            }
            // Retry clears notFound and initializes again with the wallpaper taken from the
            // intent. It does nothing when that wallpaper is null.
            statusView.retryListener = {
                wallpaper?.let {
                    detailViewModel.notFoundMutable.value = false
                    detailViewModel.initialize(it)
                }
            }
        }
        // Register back press callback
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // Listen for the wallpaper set result
        supportFragmentManager.setFragmentResultListener("wallpaper_set", this, WallpaperCallbacks(this))
        // Runs in lifecycleScope, which is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            GalvedexRewardManager.fetchRewardConfig(false)
        }
    }

    override fun setupStatusBar() {
        StatusBarStyler.applyTransparentNoFit(this)
    }

    // Collapse the bottom sheet if it's expanded, otherwise execute the given action
    fun collapseSheetThen(action: (() -> Unit)?) {
        // If the behavior is null (before initBottomSheet) or the sheet is in any state other than
        // expanded, the action runs at once. From expanded, the action is dropped rather than run
        // after the collapse.
        val bsb = bottomSheetBehavior
        if (bsb?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bsb.state = BottomSheetBehavior.STATE_COLLAPSED
            wallpaperFragment?.realBinding?.list?.scrollToPosition(0)
        } else {
            action?.invoke()
        }
    }

    /** The wallpaper layout shows the content now: the still image shown while it loaded steps aside. */
    fun onWallpaperLayoutLoaded() {
        // INVISIBLE hides the image but keeps its layout space.
        realBinding?.imageD?.visibility = View.INVISIBLE
    }

    // Open the result page with the current wallpaper
    fun openResultPage() {
        // Uses the view model's current wallpaper, not the intent field. When it is null, the
        // result page opens without the "wallpaper" extra.
        val wallpaper = detailViewModel.currentWallpaper
        val intent = Intent(this, ZaldaDexActivity::class.java).apply {
            wallpaper?.let {
                putExtra("wallpaper", it)
            }
        }
        startActivity(intent)
        // finish removes this screen, so going back from the result page does not return here.
        finish()
    }

    fun closeActivity() {
        // Every exit through closeActivity (back button, back press, onDismissed) makes this call
        // before finishing.
        DetailExitI.hasCachedAd(this)
        finish()
    }

    fun loadWallpaperLayout() {
        // Read the wallpaper and page name from the intent
        intent?.let {
            wallpaper = it.getParcelableExtraCompat(
                "extra_select_wallpaper",
                Wallpaper::class.java
            )
            // A null page name also falls back to "0".
            pageName = it.getPageName("0") ?: "0"
        }
        // The return skips initialize and the "show" tracking below.
        if (wallpaper == null) {
            Log.e("WallpaperDetailActivity", "initViews: wallpaper is null ")
            finish()
            return
        }
        wallpaper?.let {
            detailViewModel.pageName = pageName
            detailViewModel.initialize(it)
        }
        // Runs on every call, including each one from onNewIntent.
        DetailEnterI.hasCachedAd(this)
        detailViewModel.trackDetailAction("show")
    }

    // Show the reward ad if it is loaded, otherwise load it and show the loading state
    fun togglePreview() {
        // When UnlockRw.isReady is false, this marks lockState 5, sets started, flags the unlock
        // view model as loading and calls show. adListener checks these flags to decide whether a
        // load or error belongs to this request.
        val adLoaded = UnlockRw.isReady()
        if (adLoaded) {
            unlockViewModel.setResult(false)
            UnlockRw.hasCachedAd(this)
        } else {
            detailViewModel.setLockState(5)
            detailViewModel.started = true
            unlockViewModel.setResult(true)
            UnlockRw.show(this)
            // A timeout job starts only when GalvedexRewardManager enables it and none is active,
            // so repeated taps do not stack timeouts.
            if (GalvedexRewardManager.isRewardTimeoutEnabled() &&
                wallpaperJob?.isActive != true
            ) {
                wallpaperJob = lifecycleScope.launch { WallpaperTimeoutCoroutine(this@WallpaperDetailActivity3) }
            }
        }
    }

    /**
     * Swaps the buttons: success hides unlock and shows apply, failure does the opposite. The
     * loading bar and in-flight flags are cleared in both cases.
     */
    fun onUnlockResult(result: Boolean) {
        realBinding?.run {
            btnUnlock.isVisible = !result
            applyTV.isVisible = result
            adLoadingBar.gone()
        }
        detailViewModel.started = false
        unlockViewModel.setResult(false)
        if (result) {
            unlockViewModel.confirm()
            // Mark wallpaper as unlocked
            detailViewModel.run {
                currentWallpaper?.let { unlockedWallpaper ->
                    wallpaperMutable.value?.state?.set(State(1))
                    if (!unlockedWallpaper.isPack) {
                        WallpaperRepository.markUnlocked(unlockedWallpaper)
                    }
                    // onClick treats 4 like 1, so later taps on the layout or the download group
                    // open the apply dialog instead of unlocking. This sits inside the
                    // currentWallpaper check, while the "unlock" tracking below runs regardless.
                    lockStateMutable.value = 4
                }
            }
            detailViewModel.trackDetailAction("unlock")
        } else {
            detailViewModel.setLockState(2)
        }
    }

    fun showApplyDialog() {
        // With no current wallpaper it returns without a dialog or any tracking.
        val wallpaper = detailViewModel.currentWallpaper ?: return
        val dialog =
            WallpaperSetDialog.newInstance(
                wallpaper,
                pageName
            )
        dialog.show(supportFragmentManager, "set_as")
        detailViewModel.trackDetailAction("apply_click")
    }

    /**
     * A null view or id returns at once. The layout and download branches act only on lockState 2,
     * 1 or 4, so taps in other states, such as 5 while waiting for the ad, do nothing. btnUnlock
     * calls togglePreview whatever the state.
     */
    override fun onClick(v: View?) {
        val id = v?.id ?: return
        when (id) {
            R.id.ivBack -> {
                collapseSheetThen(::closeActivity)
            }

            R.id.btnUnlock -> {
                togglePreview()
                detailViewModel.trackUnlockClick("preview")
            }

            R.id.applyTV -> {
                showApplyDialog()
            }

            R.id.llLikeGroup -> {
                detailViewModel.toggleLike()
            }

            R.id.llDownloadGroup -> {
                when (detailViewModel.lockState.value) {
                    2 -> {
                        val fragment = DetailFragment.newInstance(detailViewModel.currentWallpaper, false)
                        fragment.show(supportFragmentManager, "unlock")
                        detailViewModel.trackUnlockPopup("show")
                        detailViewModel.trackUnlockClick("icon")
                    }

                    1, 4 -> {
                        showApplyDialog()
                    }
                }
            }

            R.id.ivFakeArrow -> {
                bottomSheetBehavior?.run {
                    // The arrow only expands the sheet; a tap in any other state does nothing.
                    if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }

            R.id.wallpaperLayout -> {
                when (detailViewModel.lockState.value) {
                    2 -> {
                        togglePreview()
                        detailViewModel.trackUnlockClick("preview")
                    }

                    1, 4 -> {
                        showApplyDialog()
                    }
                }
            }
        }
    }

    /**
     * The wallpaper view is released before super.onDestroy, while the binding is still usable.
     */
    override fun onDestroy() {
        UnlockRw.setListener(adListener)
        binding.wallpaperLayout.releaseView()
        super.onDestroy()
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come first because loadWallpaperLayout reads getIntent(); without it the
        // old wallpaper would load again. A new intent without the wallpaper extra sets the field
        // to null and finishes. Afterwards the sheet is collapsed if it was expanded.
        setIntent(intent)
        loadWallpaperLayout()
        // Ensure the bottom sheet is collapsed when new intent arrives
        collapseSheetThen(null)
    }

    /**
     * The counterpart of startView in onResume. The started flag is cleared, and the current view
     * is stopped only if it implements ComponentLifecycle.
     */
    override fun onPause() {
        super.onPause()
        val layout: WallpaperLayout = binding.wallpaperLayout
        layout.started = false
        val view = layout.currentView
        if (view is ComponentLifecycle<*>) {
            view.stop()
        }
    }

    /**
     * Runs on every resume, including when returning from another activity, so the ad and banner
     * calls repeat each time.
     */
    override fun onResume() {
        super.onResume()
        // Preload ads
        UnlockRw.show(this)
        DetailExitI.show(this)
        ApplyExitI.show(this)
        UnlockNa.show(this)
        DetailNab.attachBanner(
            binding.adContainer,
            this
        )
        binding.wallpaperLayout.startView()
        // Cleared before openResultPage, which finishes this activity, so the result page opens
        // only once.
        if (pendingResultNavigation) {
            pendingResultNavigation = false
            openResultPage()
        }
    }

    override fun onStop() {
        super.onStop()
        // Saved both on stop and in onShown.
        detailViewModel.saveWallpaperExtra()
    }

    /**
     * WallpaperDetailCallback hooks: onShown saves the extra, and onDismissed closes through
     * closeActivity.
     */
    override fun onShown() {
        detailViewModel.saveWallpaperExtra()
    }

    override fun onDismissed() {
        closeActivity()
    }

    companion object {

        /**
         * Declared inside the class body, so it can read the private defaultBgColor. The color is
         * fetched on the first call and the cached value is returned afterwards.
         */
        fun WallpaperDetailActivity3.getDefaultBgColor(): Int {
            if (defaultBgColor == -1) {
                defaultBgColor = ContextCompat.getColor(this.applicationContext, R.color.bg_common_page_color)
            }
            return defaultBgColor
        }

        /**
         * Returns the activity's binding as an extension, for code that is handed this activity.
         */
        fun WallpaperDetailActivity3.getBinding(): WallpaperPreviewBinding {
            return this.binding
        }
    }
}
