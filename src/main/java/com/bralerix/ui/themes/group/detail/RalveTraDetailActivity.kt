/*
 * Shows the detail screen for one pack, which can hold a keyboard theme, a wallpaper (either
 * image) and a zallerio font, with one tab per part present; the activity finishes if the pack
 * holds none. RalveTraDetailViewModel holds the shared state: the pack, the selected type, the
 * unlock and apply lists and the isWaitingAd flag. The keyboard, wallpaper and font view models
 * each keep an adStatus that this class moves between 1, 2 and 3. An unlock request shows the
 * SuperUnlockRw reward ad at once, or marks the screen as waiting and preloads it. When the ad
 * closes, onAdRewarded starts the matching download, records tracking and refreshes the unlock
 * overlay. Once the view model reports that everything is applied, the screen closes and opens
 * TryoutKeyboardActivity.
 */
package com.bralerix.ui.themes.group.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import base.BindingActivity
import app.ui.binding.ActivityRalveTraDetailBinding
import galvedex.GalvedexRewardManager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.data.model.pack.RalveTraPageItem
import com.bralerix.data.model.pack.RalveTraUnlockState
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.themes.group.keyboard.KeyboardThemePreviewViewModel
import com.bralerix.ui.themes.group.keyboard.RalveTraKeyboardDetailFragment
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.hide
import com.bralerix.widget.show
import jp.wasabeef.glide.transformations.BlurTransformation as PreviewTransformation
import app.util2.EventObserver
import app.ui.util.StatusBarStyler
import app.ui.util.TabTextListener
import app.track.RalveTraTrackSpecs
import app.track.ResourceType
import app.track.TrackDefaults
import app.track.applyLockInfo
import app.track.getLockTypeName
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util3.ActivityLauncher
import app.util3.getPageName
import app.util3.getParcelableExtraCompat
import app.util3.setOnSingleClickListener
import ads2.RewardAdListener
import app.ui.holder2.RalveTraPagerAdapter
import valvabex.AdListener2
import ads2.BaseAd
import appcontext.AppContextHolder
import zallerio.detail.RalveTraZalleRioDetailFragment
import zallerio.detail.RalveTraZalleRioDetailViewModel
import app.callbacks3.ResultCallback
import theme.pack.detail.OnUnlockFinishedListener
import theme.pack.detail.PackTabSelectListener
import theme.pack.detail.PackTabTextBinder
import theme.pack.detail.RalveTraDetailViewModel
import ralvetra.unlock.RalveTraUnlockFragment
import ralvetra.unlock.RalveTraUnlockFragment2
import ralvetra.unlock.RalveTraUnlockFragment3
import ralvetra.unlock.RalveTraBaseFragment
import ralvetra.wallpaper.RalveTraWallpaperDetailViewModel
import ralvetra.wallpaper.RalveTraWallpaperFragment
import app.elbevo.SuperApplyBa
import app.elbevo.SuperApplyEnterInfo
import app.elbevo.SuperDetailEnterInfo
import app.elbevo.SuperDetailExitAlt
import app.elbevo.SuperDetailExitInfo
import app.elbevo.SuperDetailNab
import app.elbevo.SuperUnlockRw

/**
 * Acts as the listener the unlock fragment calls when it is done. It relies on parseIntent filling
 * the pack, title and test groups before initObservers registers observers and starts the
 * download.
 */
class RalveTraDetailActivity : BindingActivity<ActivityRalveTraDetailBinding>(), OnUnlockFinishedListener {

    companion object

    /**
     * Created with viewModels(), so it lives as long as this activity and survives configuration
     * changes. Every flow below reads and writes its flags: selectedType, isWaitingAd,
     * isAutoSwitching, isApplying and showType.
     */
    val ralveTraViewModel: RalveTraDetailViewModel by viewModels()
    lateinit var pagerAdapter: RalveTraPagerAdapter

    /**
     * Holds the coroutine that fetches the reward config while the screen waits for an ad. It is
     * cancelled when a cached ad is shown or when a load arrives, and replaced on each new wait,
     * so at most one such fetch is tracked.
     */
    var unlockJob: Job? = null

    /**
     * The keyboard, wallpaper and font view models are all activity-scoped. resetUnlockStatus and
     * onAdRewarded write their adStatus by resource key: "keyboard", "wallpaper" or "cool_font".
     */
    val keyboardViewModel: KeyboardThemePreviewViewModel by viewModels()

    val wallpaperViewModel: RalveTraWallpaperDetailViewModel by viewModels()
    val zalleRioViewModel by viewModels<RalveTraZalleRioDetailViewModel>()

    /**
     * Chosen once, on first access, from testGroup: "1" gives the first variant, "2" the second,
     * and anything else, null included, the third. The same instance is then reused for every add,
     * show, remove and visibility check in this class.
     */
    val unlockFragment: RalveTraBaseFragment<out ViewBinding> by lazy {
        when (ralveTraViewModel.testGroup) {
            "1" -> RalveTraUnlockFragment()
            "2" -> RalveTraUnlockFragment2()
            else -> RalveTraUnlockFragment3()
        }
    }
    /**
     * Makes sure the pager relayout after hiding the unlock container is posted only once for the
     * life of the activity, however many times the overlay closes.
     */
    var layoutPosted = false
    /**
     * Registered on this activity's lifecycle in initObservers, so it follows the activity's
     * lifecycle events.
     */
    val adChangeObserver = ThemesTabAdChanged()

    /**
     * Registered as a field initializer. registerForActivityResult has to be called before the
     * activity reaches STARTED, and this satisfies that.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this)::onActivityResult)

    /**
     * Both entries come from R.color.white and use the application context, not the activity. The
     * pair is passed to TabTextListener when the tabs are built.
     */
    val colorPair by lazy {
        val context = AppContextHolder.getInstance().getAppContext()
        Pair(
            ContextCompat.getColor(
                context,
                R.color.white
            ),
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
    }

    override fun inflateBinding(): ActivityRalveTraDetailBinding {
        return ActivityRalveTraDetailBinding.inflate(layoutInflater)
    }

    /**
     * Wires the status view, back arrow and view-model observers, then starts the pack download.
     * The loading, error and downloadDone observers are therefore in place before any result
     * arrives.
     */
    override fun initObservers() {
        lifecycle.addObserver(adChangeObserver)
        // Retry repeats the same download that initObservers starts, using the application
        // context.
        binding.statusView.retryListener = { ralveTraViewModel.download(applicationContext) }

        binding.toolbar.setNavigationOnClickListener { finish() }

        // Content is hidden only when loading turns on. Turning loading off leaves content
        // visibility alone; downloadDone shows the content and error keeps it hidden.
        ralveTraViewModel.loading.observe(this) { loading ->
            binding.statusView.setLoadingVisible(loading)
            if (loading) {
                binding.contentGroup.isVisible = !loading
            }
        }
        ralveTraViewModel.error.observe(this) {
            binding.contentGroup.isVisible = false
            binding.statusView.setErrorVisible(true)
        }

        // Builds the tabs from the pack once it is ready. If the pack has nothing to show, the
        // activity finishes here.
        ralveTraViewModel.downloadDone.observe(this) {
            binding.statusView.hide()
            binding.contentGroup.isVisible = true
            ralveTraViewModel.ralveTra?.let { t ->
                val noIV = t.wallContent?.imageUrl.isNullOrBlank()
                val noLockSpec = t.lockContent?.imageUrl.isNullOrBlank()
                val isWallPackEmpty = noIV && noLockSpec
                // The keyboard tab needs a non-empty theme key. The font tab needs only a non-null
                // zallerioContent.
                val isNeedKeyboard = !t.themeContent?.key.isNullOrEmpty()
                val isNeedZalleRio = t.fontContent?.zallerioContent != null

                if (!isWallPackEmpty || isNeedKeyboard || isNeedZalleRio) {
                    // pageTitles and ralveTraTabItems are parallel lists built in the order
                    // keyboard, wallpaper, font, so index i of one always matches index i of the
                    // other and the adapter position.
                    val pageTitles: MutableList<RalveTraPageItem> = mutableListOf()
                    val ralveTraTabItems: MutableList<Fragment> = mutableListOf()
                    // 判断数据内容
                    val hasUnlockState = ralveTraViewModel.unlockStates.isNotEmpty()
                    // Unlock states are added only when the list is still empty. A second
                    // downloadDone, for example after a retry, reuses the existing entries instead
                    // of adding duplicates.
                    if (isNeedKeyboard) {
                        pageTitles.add(
                            RalveTraPageItem(
                                getString(R.string.keyboard),
                                ResourceType.KEYBOARD
                            )
                        )
                        ralveTraTabItems.add(RalveTraKeyboardDetailFragment())
                        // add keyboard state if not already present
                        if (!hasUnlockState) {
                            ralveTraViewModel.unlockStates.add(
                                RalveTraUnlockState(
                                    "keyboard",
                                    false
                                )
                            )
                        }
                    }
                    if (!isWallPackEmpty) {
                        pageTitles.add(
                            RalveTraPageItem(
                                getString(R.string.wallpaper),
                                ResourceType.WALLPAPER
                            )
                        )
                        ralveTraTabItems.add(RalveTraWallpaperFragment())

                        if (!hasUnlockState) {
                            ralveTraViewModel.unlockStates.add(
                                RalveTraUnlockState(
                                    "wallpaper",
                                    false
                                )
                            )
                        }
                    }
                    if (isNeedZalleRio) {
                        pageTitles.add(
                            RalveTraPageItem(
                                getString(R.string.zallerio),
                                ResourceType.COOL_FONT
                            )
                        )
                        ralveTraTabItems.add(RalveTraZalleRioDetailFragment())
                        if (!hasUnlockState) {
                            ralveTraViewModel.unlockStates.add(
                                RalveTraUnlockState(
                                    "cool_font",
                                    false
                                )
                            )
                        }
                    }

                    // 第一次进入时，确定显示的类型
                    ralveTraViewModel.selectedType = when {
                        // Uses the same priority as the tab order, so the first tab (position 0)
                        // and selectedType name the same resource when the screen opens.
                        isNeedKeyboard -> "keyboard"
                        !isWallPackEmpty -> "wallpaper"
                        isNeedZalleRio -> "cool_font"
                        else -> "0"
                    }

                    // pagerAdapter is assigned only here. showUnlockFragment reads
                    // pagerAdapter.pageItems, so it must not get past its guards before this block
                    // has run, or the lateinit access throws.
                    pagerAdapter = RalveTraPagerAdapter(
                        this,
                        pageTitles,
                        ralveTraTabItems
                    )
                    // 预加载所有页面以保持状态和视图层次结构
                    binding.viewPager.offscreenPageLimit = 3

                    binding.viewPager.adapter = pagerAdapter

                    binding.tabLayout.addOnTabSelectedListener(PackTabSelectListener(this))
                    // attach() throws IllegalStateException if the ViewPager2 has no adapter. That
                    // is why it runs after the adapter is set. PackTabTextBinder configures each
                    // tab, and two selection listeners are added alongside it.
                    val mediator = TabLayoutMediator(
                        binding.tabLayout,
                        binding.viewPager,
                        PackTabTextBinder(this)
                    )

                    binding.tabLayout.addOnTabSelectedListener(
                        TabTextListener(
                            binding.tabLayout,
                            colorPair
                        )
                    )

                    mediator.attach()
                } else {
                    // Reached only when no keyboard, wallpaper or font content exists.
                    finish()
                }
            }
        }

        // 监听解锁请求
        ralveTraViewModel.selectedRes.observe(this, EventObserver { resourceType ->
            if (SuperUnlockRw.hasCachedAd(this)) {
                // A cached ad is shown straight away and any pending config fetch is dropped. The
                // adListener callbacks then drive the rest of the flow.
                unlockJob?.cancel()
                SuperUnlockRw.show(this)
            } else {
                // With no cached ad, the screen is marked as waiting, so adListener.onAdLoaded
                // will show the ad once it loads. The matching model's adStatus is set to 2, and
                // resetUnlockStatus later puts it back to 1. An unknown key changes no adStatus.
                ralveTraViewModel.isWaitingAd = true
                when (resourceType.key) {
                    "keyboard" -> {
                        keyboardViewModel.adStatus.value = 2
                    }

                    "wallpaper" -> {
                        wallpaperViewModel.adStatus.value = 2
                    }

                    "cool_font" -> {
                        zalleRioViewModel.adStatus.value = 2
                    }
                }

                // Preloads the reward ad. When reward timeouts are enabled, it also starts a fresh
                // config fetch (argument true) and cancels any active one first.
                BaseAd.preload(SuperUnlockRw, this)
                if (GalvedexRewardManager.isRewardTimeoutEnabled()) {
                    if (unlockJob?.isActive == true) {
                        unlockJob?.cancel()
                    }
                    unlockJob = lifecycleScope.launch {
                        GalvedexRewardManager.fetchRewardConfig(true)
                    }
                }
            }
        })

        // Picks one unapplied item by fixed priority: keyboard first, then cool_font, then
        // wallpaper, whatever the list order. For example, applyStates [wallpaper unapplied,
        // keyboard applied, cool_font unapplied] selects cool_font.
        ralveTraViewModel.applying.observe(this) {
            if (it) {
                // 解锁成功之后下载主题
                val item = ralveTraViewModel.applyStates.firstOrNull { state ->
                    !state.isApplied && state.type == "keyboard"
                } ?: ralveTraViewModel.applyStates.firstOrNull { state ->
                    !state.isApplied && state.type == "cool_font"
                } ?: ralveTraViewModel.applyStates.firstOrNull { state ->
                    !state.isApplied && state.type == "wallpaper"
                }

                when (item?.type) {
                    "keyboard" -> {
                        // Only status 4 or 8 skips the download. Every other value, null included,
                        // calls startDownload.
                        when (keyboardViewModel.statusCode.value) {
                            3, 5 -> {
                                keyboardViewModel.startDownload()
                            }

                            4, 8 -> {

                            }

                            else -> keyboardViewModel.startDownload()
                        }
                    }

                    "cool_font" -> {
                        // The same rule holds for the font: 4 or 8 does nothing, and any other
                        // status, null included, calls download().
                        when (zalleRioViewModel.status.value) {
                            3, 5 -> {
                                zalleRioViewModel.download()
                            }

                            4, 8 -> {

                            }

                            else -> {
                                zalleRioViewModel.download()
                            }
                        }
                    }

                    "wallpaper" -> {
                        // The wallpaper is applied rather than downloaded. Only states 4 and 8
                        // skip it.
                        when (wallpaperViewModel.downloadStateLive.value) {
                            4, 8 -> {}
                            else -> wallpaperViewModel.applyResource()
                        }
                    }
                }
            } else {
                // 取消解锁则取消主题应用
                ralveTraViewModel.isApplying = false
            }
        }

        // Fires once per event. finish() only schedules the close, so the activity can still be
        // used as the context that launches the tryout screen right after.
        ralveTraViewModel.allApplied.observe(this, EventObserver { navigationEvent ->
            if (navigationEvent) {
                finish()
                // With no pack, an empty TrackSpec is used. Otherwise title and key fall back to
                // "", and the open type comes from TrackDefaults.
                val spec = ralveTraViewModel.ralveTra?.let { pack ->
                    TrackSpec().apply {
                        putExtra("open_type", TrackDefaults.openType)
                        type = "supertheme"
                        title = pack.title ?: ""
                        key = pack.key ?: ""
                        unlockList = pack.lock.getLockTypeName()
                    }
                } ?: TrackSpec()
                spec.pageName = intent?.getPageName() ?: ""

                val detailState = keyboardViewModel.detailState.value
                // The package name comes from the keyboard model's current detail state and is ""
                // when that state or its date is missing.
                val startFrom = detailState?.date?.pkgName ?: ""
                val wallPack = wallpaperViewModel.wallPackContent
                val from = intent?.getPageName() ?: ""
                val launchIntent = TryoutKeyboardActivity.newIntent(
                    this,
                    startFrom,
                    wallPack,
                    from,
                    spec
                )
                // Launched through ActivityLauncher.startActivitySafely rather than startActivity
                // directly.
                ActivityLauncher.startActivitySafely(this, launchIntent)
            }
        })

        val viewPager2 = binding.viewPager
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        })
        // Starts the pack download. Its result comes back through the loading, error and
        // downloadDone observers above.
        ralveTraViewModel.download(this@RalveTraDetailActivity.applicationContext)
        // A toast event from the font model opens the unlock overlay with the source "enter_page"
        // and tracks the popup.
        zalleRioViewModel.toast.observe(this, EventObserver {
            showUnlockFragment()
            setUnlockSource("enter_page")
            ralveTraViewModel.trackShowPopup(intent)
        })

        // The first config fetch passes false. The fetch started while waiting for an ad passes
        // true.
        lifecycleScope.launch {
            GalvedexRewardManager.fetchRewardConfig(false)
        }
        // The page-show event is tracked only when both the launch intent and the pack from
        // parseIntent are present.
        val launchIntent: Intent? = intent
        val ralveTra = ralveTraViewModel.ralveTra
        if (launchIntent != null && ralveTra != null) {
            RalveTraTrackSpecs.trackDetailPageShow(launchIntent, RalveTraTrackSpecs.createRalveTraSpec(ralveTra))
        }
    }

    /** Reads the pack before initObservers, whose download and show event need it. */
    override fun parseIntent() {
        // The pack arrives as the "item" parcelable extra. Without it, the activity finishes and
        // nothing else in this method runs.
        val bean = intent?.getParcelableExtraCompat(
            "item",
            RalveTraItem::class.java
        )
        if (bean == null) {
            return finish()
        }
        ralveTraViewModel.ralveTra = bean
        val ralveTra = ralveTraViewModel.ralveTra
        if (ralveTra != null) {
            binding.titleTV.text = ralveTra.title ?: ""
        }
        // 主题类型
        keyboardViewModel.testGroup =
            ralveTraViewModel.testGroup
        // 壁纸类型
        wallpaperViewModel.testGroup =
            ralveTraViewModel.testGroup
        // 字体类型
        zalleRioViewModel.testGroup =
            ralveTraViewModel.testGroup

        // Loads the wall image through PreviewTransformation into the preview view. A null URL is
        // passed to Glide as it is.
        Glide
            .with(this)
            .load(bean.wallContent?.imageUrl)
            .transform(PreviewTransformation())
            .into(binding.ivPreview)

        // This listener is removed again in onDestroy. It is a property initialized when the
        // activity is constructed, so it already exists when this line runs.
        SuperUnlockRw.addListener(adListener)
        // A single-click listener, so a rapid second tap does not open the overlay twice. The
        // source is recorded as "manual".
        binding.rlQuickSet.setOnSingleClickListener {
            showUnlockFragment()
            setUnlockSource("manual")
            ralveTraViewModel.trackShowPopup(intent)
        }

        // Back while the unlock overlay is visible calls retry() on the fragment. Otherwise,
        // closeUnlockPage sees the overlay hidden, shows the exit ad and finishes.
        onBackPressedDispatcher.addCallback(this) {
            if (unlockFragment.isVisible) {
                unlockFragment.retry()
            } else {
                closeUnlockPage(true)
            }
        }
        // 拦截解锁区域的点击
        binding.flUnlockContent.setOnClickListener {}
        // The enter ad is shown each time the intent is parsed successfully.
        SuperDetailEnterInfo.show(this)
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy, so no ad callback reaches this activity
        // after it is destroyed.
        SuperUnlockRw.removeListener(adListener)
        super.onDestroy()
    }

    /**
     * With the overlay visible, it removes the fragment and hides the container, and the activity
     * stays open. With the overlay hidden, it shows the exit ad and finishes.
     */
    fun closeUnlockPage(isHideBarAndMask: Boolean) {
        if (unlockFragment.isVisible) {
            if (unlockFragment.isVisible) {
                // commit() throws IllegalStateException if it runs after the state has been saved.
                // The exception is caught and printed, and the container is still hidden below.
                try {
                    val fm = supportFragmentManager
                    val ft = fm.beginTransaction()
                    ft.remove(unlockFragment)
                    ft.commit()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.flUnlockContent.hide()
                if (!layoutPosted) {
                    layoutPosted = true
                    // The relayout is posted to the container's queue, so the pager measures again
                    // after the hide has been applied. layoutPosted limits this to the first
                    // close.
                    binding.flUnlockContent.post {
                        binding.viewPager.requestLayout()
                    }
                }
            }

        } else {
            SuperDetailExitInfo.show(this)
            finish()
        }
    }

    /**
     * Passes false to closeUnlockPage. If the overlay is already hidden at this point,
     * closeUnlockPage takes its else branch and finishes the activity.
     */
    override fun onUnlockFinished() {
        closeUnlockPage(false)
    }

    // 重置广告播放状态
    fun resetUnlockStatus() {
        // Works on currentRes rather than on the resource from the unlock request, and sets its
        // adStatus back to 1. A null or unknown key leaves every model unchanged.
        when (ralveTraViewModel.currentRes.value?.key) {
            "keyboard" -> {
                keyboardViewModel.adStatus.value = 1
            }

            "wallpaper" -> {
                wallpaperViewModel.adStatus.value = 1
            }

            "cool_font" -> {
                zalleRioViewModel.adStatus.value = 1
            }
        }
    }

    // 广告结果回调处理
    fun onAdRewarded(isEarned: Boolean) {
        // 先复位广告播放状态
        resetUnlockStatus()

        ralveTraViewModel.isWaitingAd = false
        if (isEarned) {
            // Takes a snapshot of the overlay's visibility and canUnlock before this reward
            // changes the state. After the refresh, canUnlock is checked again against this
            // snapshot.
            val hasLockFragment =
                unlockFragment.isVisible
            val oneSourceUnlock = unlockFragment.canUnlock()
            val unlockType = ralveTraViewModel.currentRes.value?.key

            // 解锁成功之后下载主题
            when (unlockType) {
                "keyboard" -> {
                    // Sets adStatus to 3 and starts the download. It then always tracks an unlock,
                    // plus an apply if isDownloaded is already true, or an apply click otherwise.
                    keyboardViewModel.adStatus.value = 3
                    keyboardViewModel.startDownload()
                    val keyboardVm = keyboardViewModel
                    val launchIntent: Intent? = intent
                    val pack = keyboardVm.ralveTra
                    if (pack != null && launchIntent != null) {
                        val spec = RalveTraTrackSpecs.createRalveTraResTypeSpec(keyboardVm.scene, pack)
                        // A pack with no lock type is tracked as Lock.VIDEO. The wallpaper and
                        // font branches do the same.
                        spec.applyLockInfo(pack.lock ?: Lock.VIDEO)
                        RalveTraTrackSpecs.trackDetailPageUnlock(launchIntent, spec)
                        if (keyboardVm.isDownloaded) {
                            keyboardVm.putTrackExtras(spec)
                            RalveTraTrackSpecs.trackDetailPageApply(launchIntent, spec)
                        } else {
                            RalveTraTrackSpecs.trackDetailPageApplyClick(launchIntent, spec)
                        }
                    }
                }

                "wallpaper" -> {
                    val wallpaperVm = wallpaperViewModel
                    // 壁纸安装前判断下，避免异常
                    if (wallpaperVm.wallPackContent.isValid()) {
                        wallpaperVm.adStatus.value = 3
                        // Runs in the wallpaper model's scope rather than lifecycleScope, so it is
                        // cancelled when that model is cleared.
                        wallpaperVm.viewModelScope.launch {
                            wallpaperVm.download()
                        }
                    }
                    val launchIntent: Intent? = intent
                    val pack = wallpaperVm.ralveTra
                    if (pack != null && launchIntent != null) {
                        val spec = RalveTraTrackSpecs.createRalveTraResTypeSpec(wallpaperVm.packType, pack)
                        spec.applyLockInfo(pack.lock ?: Lock.VIDEO)
                        RalveTraTrackSpecs.trackDetailPageUnlock(launchIntent, spec)
                        if (wallpaperVm.isDownloadComplete) {
                            wallpaperVm.addTrackParams(spec)
                            RalveTraTrackSpecs.trackDetailPageApply(launchIntent, spec)
                        } else {
                            RalveTraTrackSpecs.trackDetailPageApplyClick(launchIntent, spec)
                        }
                    }
                }

                "cool_font" -> {
                    // The font branch downloads without changing adStatus.
                    zalleRioViewModel.download()
                    val zalleRioVm = zalleRioViewModel
                    val launchIntent: Intent? = intent
                    val pack = zalleRioVm.ralveTra
                    if (pack != null && launchIntent != null) {
                        val spec = RalveTraTrackSpecs.createRalveTraResTypeSpec(zalleRioVm.type, pack)
                        spec.applyLockInfo(pack.lock ?: Lock.VIDEO)
                        RalveTraTrackSpecs.trackDetailPageUnlock(launchIntent, spec)
                        if (zalleRioVm.isDownloaded) {
                            zalleRioVm.putTrackExtras(spec)
                            RalveTraTrackSpecs.trackDetailPageApply(launchIntent, spec)
                        } else {
                            RalveTraTrackSpecs.trackDetailPageApplyClick(launchIntent, spec)
                        }
                    }
                }
            }

            // The current resource is marked as unlocked. A null currentRes key skips this step.
            unlockType?.let {
                ralveTraViewModel.markUnlockState(it)
            }

            // Refreshes the overlay, which may also switch tabs to the next resource
            // findUnlockType reports.
            showUnlockFragment()
            val oneSourceUnlock2 =
                unlockFragment.canUnlock()
            // 为减少没必要的请求，仅当真实解锁之后才上报
            if (!hasLockFragment || oneSourceUnlock != oneSourceUnlock2) {
                // Example: if the overlay was hidden before the reward, this is tracked. If it was
                // visible and canUnlock gave the same answer before and after, it is not.
                setUnlockSource("active")
                ralveTraViewModel.trackShowPopup(intent)
            }
        } else if (unlockFragment.isVisible) {
            // With no reward, the overlay is refreshed only if it is showing.
            showUnlockFragment()
        }
    }

    override fun setupStatusBar() {
        StatusBarStyler.applyDefaultStyle(this)
    }

    /**
     * Returns early while finishing, and while selectedType is still null, which covers the time
     * before downloadDone has set it.
     */
    fun showUnlockFragment() {
        if (isFinishing) return
        val selectedType = ralveTraViewModel.selectedType ?: return
        // The container's visibility is read before show() changes it, and is used below to set
        // the fragment's progress.
        val isVisible = binding.flUnlockContent.visibility == View.VISIBLE
        // 预选资源类型
        val preType = ralveTraViewModel.findUnlockType()

        // If findUnlockType names a different resource, the pager moves to that tab and the switch
        // is flagged as automatic. For example, selectedType "keyboard", preType "wallpaper" and
        // pages [keyboard, wallpaper] give position 1.
        if (selectedType != preType && preType != null) {
            val position =
                pagerAdapter.pageItems.indexOfFirst { it.resType.key == preType }
            if (binding.viewPager.currentItem != position) {
                ralveTraViewModel.isAutoSwitching = true
                binding.viewPager.currentItem = position
            }

            ralveTraViewModel.selectedType = preType
        }

        binding.flUnlockContent.show()

        try {
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            val added: Boolean
            // A fragment that is already added is only shown. Otherwise the container's views are
            // cleared and the fragment is added into it.
            if (unlockFragment.isAdded) {
                added = true
                ft.show(unlockFragment)
            } else {
                added = false
                binding.flUnlockContent.removeAllViews()
                ft.add(
                    R.id.flUnlockContent,
                    unlockFragment,
                    null
                )
                ft.show(unlockFragment)
            }

            ft.commit()
            // Runs the transaction at once, so isAdded and isVisible reflect the new state for the
            // next caller.
            fm.executePendingTransactions()

            if (added) {
                // Only for a fragment that was already added: progress is shown when the container
                // was hidden beforehand (true) and hidden when it was already visible (false).
                unlockFragment.setProgressVisible(!isVisible)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 广告回调监听
     */
    val adListener: RewardAdListener = object : RewardAdListener() {
        // 激励广告完成必走
        override fun onAdClosed(oid: String) {
            // super runs first, then the listener's rewardEarned value is passed to onAdRewarded.
            super.onAdClosed(oid)

            this@RalveTraDetailActivity.onAdRewarded(rewardEarned)
        }

        override fun onAdLoaded(oid: String) {
            // Acts only while a request is waiting. A cached ad is shown. Otherwise the status is
            // reset and a visible overlay is refreshed. The waiting flag is cleared in both cases.
            if (ralveTraViewModel.isWaitingAd) {
                // 广告已加载，取消等待任务
                unlockJob?.cancel()
                val cached = SuperUnlockRw.hasCachedAd(this@RalveTraDetailActivity)
                if (cached) SuperUnlockRw.show(this@RalveTraDetailActivity)
                if (!cached) {
                    resetUnlockStatus()
                    if (unlockFragment.isVisible) {
                        showUnlockFragment()
                    }
                }
                ralveTraViewModel.isWaitingAd = false
            }
        }

        // The error is always logged. Only a waiting request resets its status and refreshes a
        // visible overlay.
        override fun onAdLoadError(oid: String, errorMsg: String) {
            AdListener2.AdErrorLogger.logLoadError(oid, errorMsg)
            if (ralveTraViewModel.isWaitingAd) {
                resetUnlockStatus()
                ralveTraViewModel.isWaitingAd = false
                if (unlockFragment.isVisible) {
                    showUnlockFragment()
                }
            }
        }
    }

    fun setUnlockSource(from: String) {
        // Each caller sets the source just before calling trackShowPopup. The values are
        // "enter_page", "manual" and "active".
        ralveTraViewModel.showType = from
        keyboardViewModel.showType = from
        wallpaperViewModel.showType = from
        zalleRioViewModel.showType = from
    }

    override fun onResume() {
        super.onResume()
        // The banner is attached on every resume, and five placements are preloaded, including the
        // reward ad used for unlocking.
        SuperDetailNab.attachBanner(binding.adContainer, this)

        BaseAd.preload(SuperApplyBa, this)
        BaseAd.preload(SuperDetailExitAlt, this)
        BaseAd.preload(SuperApplyEnterInfo, this)
        BaseAd.preload(SuperDetailExitInfo, this)
        BaseAd.preload(SuperUnlockRw, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
