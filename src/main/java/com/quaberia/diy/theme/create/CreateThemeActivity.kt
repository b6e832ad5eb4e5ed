/*
 * Runs a tabbed theme-building screen: a ViewPager2 fed by ThemeTabAdapter shows one editor page
 * per tab, and TabLayoutMediator links it to the tab strip through DiyTabViewBinder. Pages report
 * choices through the DiyItemListener methods, which pass them to CreateThemeViewModel and then
 * update its tabFinishMap, the tab's finish mark and the save button style. A DiyPreviewFragment
 * overlay can be shown over the pages. Leaving goes through handleExit, which closes the preview
 * first, then asks for confirmation if the theme changed. Saving builds the theme and hands it to
 * TorraZoCompleteActivity through ObjectCache, and a local broadcast can finish the screen from
 * elsewhere.
 */
package com.quaberia.diy.theme.create

import ai.unlock.AiUnlockAgainDialogFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import ads2.BannerAdSlot
import base.ad.BaseAdActivity
import app.util4.ObjectCache
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.quaberia.diy.theme.complete.TorraZoCompleteActivity
import com.quaberia.diy.theme.create.style2.CreateTheme2Activity
import com.quaberia.diy.theme.receiver.DiyFinishReceiver
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.hideGone
import com.bralerix.widget.visible
import app.ui.binding.ActivityCreateThemeBinding
import app.dialog.general.GeneralDialogFragment
import app.diy.ai.DiyAiHelper
import theme.ui.CreateThemeViewModel
import theme.ui.DiyTabViewBinder
import theme.ui.TorraZoCallback
import theme.ui.ShowFirstPageCallback
import theme.ui.ShowSecondPageCallback
import theme.ui.ThemeCreateCallback
import theme.ui.ThemeTabAdapter
import app.diy.theme.DiyItemListener
import app.torrazo.track.TorraZoTracker
import app.diy.track.DiyDetailEnterIEvent
import app.diy.track.DiyDetailNaEvent
import app.diy.track.DiyPageEnterIEvent
import app.diy.track.DiyPageExitIEvent
import app.diy.track.DiyPreviewNaEvent
import app.diy.track.DiySetNabEvent
import app.diy.track.DiyUnlockRwEvent
import app.listener2.DiyPreviewFragment
import app.product.DiyZalriToNabProduct
import app.product.DiyAiUnlockNabProduct
import app.product.DiyAiUnlockRwProduct
import remoteconfig.RemoteConfigHelper
import app.ui.util.StatusBarStyler
import app.track.copyFrom
import app.track.putTrackSpec
import app.track.readOrCreateTrackSpec
import app.torrazo.track.BackClickTracker
import app.torrazo.track.ExitClickTracker
import app.torrazo.track.NextSaveClickTracker
import app.torrazo.track.SaveClickTracker
import app.torrazo.track.StayClickTracker
import app.util3.ActivityLauncher
import app.util3.getViewModelFactory
import app.util2.EventObserver
import app.util3.setOnSingleClickListener

/**
 * Acts as the listener for the tab pages, since ThemeTabAdapter receives this activity, so the
 * select callbacks below run when a page makes a choice.
 */
class CreateThemeActivity : BaseAdActivity<ActivityCreateThemeBinding>(), DiyItemListener, TorraZoCallback {
    /**
     * Assigned only in initViews; refreshNextButton and onApply check isInitialized because they
     * can be reached before that.
     */
    lateinit var pageAdapter: ThemeTabAdapter

    /**
     * Nullable and set in initViews; every use goes through ?. or let, so tab finish marks are
     * skipped while it is null.
     */
    var tabHelper: DiyTabViewBinder? = null

    private val viewModel by viewModels<CreateThemeViewModel> { getViewModelFactory(this) }

    /**
     * A single instance made with the activity and reused: hidePreview removes it, and showPreview
     * adds it back once isAdded is false.
     */
    val previewFragment: DiyPreviewFragment = DiyPreviewFragment.newInstance()

    /**
     * A val, so initViews copies the intent's spec into it rather than replacing it; it feeds the
     * tracker and buildCompleteTheme.
     */
    val trackSpec: TrackSpec = TrackSpec()

    override fun createBinding(): ActivityCreateThemeBinding {
        return ActivityCreateThemeBinding.inflate(layoutInflater, null, false)
    }

    override fun bindListeners() {
        // View model events, the AI loading flag and the AI task state are each observed with this
        // activity as lifecycle owner, so page switching driven by them stops with the activity.
        viewModel.eventData.observe(this, EventObserver(ThemeCreateCallback(this)))
        DiyAiHelper.loading.observe(this, ShowFirstPageCallback(this))
        DiyAiHelper.taskActive.observe(this, ShowSecondPageCallback(this))

        // Goes through onBackPressed, which reaches the dispatcher callback below, so the arrow
        // and the system back key share handleExit(true).
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Saves even when some tabs are unfinished; refreshNextButton only changes how this button
        // looks.
        binding.tvSave.setOnSingleClickListener {
            openCompleteTheme(false)
        }
        binding.llNext.setOnClickListener {
            onApply()
        }
        binding.ivPreview.setOnSingleClickListener {
            showPreview()
        }

        // This enabled callback takes every back press, so the default finish never runs and all
        // exits pass through handleExit.
        onBackPressedDispatcher.addCallback(this) {
            handleExit(true)
        }
    }

    override fun getAdContainer(): ViewGroup? {
        return realBinding?.adContainer
    }

    override fun initViews() {
        val sourceSpec = intent.readOrCreateTrackSpec()
        trackSpec.copyFrom(sourceSpec)

        DiyPageEnterIEvent.show(this@CreateThemeActivity)

        // The tracker state is reset before the new page info is set, so tab and unlock data from
        // an earlier session are not carried over.
        TorraZoTracker.apply {
            resetState()
            updatePageInfo(this@CreateThemeActivity.trackSpec)
        }

        pageAdapter = ThemeTabAdapter(this, this)

        // The current theme is offered only when the flag is set and both title and key are
        // non-empty; a title "pink" gives the id "kbtheme_pink".
        val isFromCurrentTheme = intent.getBooleanExtra("user_current_theme", false)
        if (isFromCurrentTheme &&
            trackSpec.title.isNotEmpty() &&
            trackSpec.key.isNotEmpty()
        ) {
            pageAdapter.currentThemeItem = BackgroundCurrentThemeItem(
                "kbtheme_${trackSpec.title}",
                trackSpec.key
            )
        }
        binding.viewPager.apply {
            adapter = pageAdapter
            registerOnPageChangeCallback(pageChangeCallback)
            // Keeps one page on each side of the current one alive, so neighbouring editors keep
            // their state during swipes.
            offscreenPageLimit = 1
        }

        val helper = DiyTabViewBinder(this, binding.tabLayout)
        tabHelper = helper
        // 连接两个组件
        TabLayoutMediator(binding.tabLayout, binding.viewPager, helper).attach()

        // 注册广播接收器
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, finishReceiver.createIntentFilter())
    }

    /**
     * findFirstMissingIndex returns -1 when no tab below itemCount is unfinished; that case gets
     * the solid background with white text, any gap gets the outlined style.
     */
    fun refreshNextButton() {
        val currentBinding = realBinding ?: return
        if (!::pageAdapter.isInitialized) {
            return
        }
        val hasAllFinished = viewModel.findFirstMissingIndex(pageAdapter.itemCount) == -1
        if (hasAllFinished) {
            currentBinding.tvSave.setBackgroundResource(R.drawable.bg_shape_cor_12_solid_btn_first2_color)
            currentBinding.tvSave.setTextColor(
                ResourcesCompat.getColor(resources, R.color.white, null)
            )
        } else {
            currentBinding.tvSave.setBackgroundResource(R.drawable.bg_shape_cor_12_stroke_btn_first2_color)
            currentBinding.tvSave.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.btn_first_common2_color,
                    null
                )
            )
        }
    }

    /**
     * Checks run in order: an open preview is closed and nothing else happens; a changed theme
     * opens the confirm dialog; otherwise the screen finishes. isHandlerClick only decides whether
     * a back click is tracked.
     */
    fun handleExit(isHandlerClick: Boolean) {
        if (previewFragment.isVisible) {
            hidePreview()
        } else if (viewModel.isThemeChanged) {
            val dialog = GeneralDialogFragment.builder
                .setContent(getString(R.string.diy_exit_create_theme_text))
                .setNegativeText(getString(R.string.diy_exit_create_theme_negative))
                .setNegativeClick {
                    TorraZoTracker.apply {
                        fillUnlockedAndInvoke(newBaseSpec(), unlockedTabs, ExitClickTracker)
                    }
                    finishTheActivity()
                    true
                }
                .setPositiveText(getString(R.string.diy_exit_create_theme_positive))
                .setPositiveColor(R.color.diy_permission_positive_color)
                .setPositiveClick {
                    TorraZoTracker.apply {
                        fillUnlockedAndInvoke(newBaseSpec(), unlockedTabs, StayClickTracker)
                    }
                    true
                }
                .build()
            dialog.showAllowingStateLoss(supportFragmentManager, "ExitDialog")
        } else {
            // Only the back-button path logs a back click. onReset passes false, so that exit
            // is not tracked as one.
            if (isHandlerClick) {
                TorraZoTracker.apply {
                    fillTabsAndInvoke(newBaseSpec(), BackClickTracker.INSTANCE)
                }
            }
            finishTheActivity()
        }
    }

    /**
     * Logs the page-exit event before finishing; the broadcast receiver calls finish directly and
     * so skips this event.
     */
    fun finishTheActivity() {
        DiyPageExitIEvent.show(this@CreateThemeActivity)
        finish()
    }

    /**
     * On the last page it jumps to the first unfinished tab, or opens the complete screen when
     * none is missing. On other pages it moves one tab forward. With 5 tabs and tab 2 unfinished,
     * index 4 jumps to 2, and index 1 moves to 2.
     */
    override fun onApply() {
        val currentBinding = realBinding ?: return
        if (!::pageAdapter.isInitialized) {
            return
        }
        if (pageAdapter.itemCount <= 0) {
            return
        }
        val currentIndex = currentBinding.viewPager.currentItem
        if (currentIndex == pageAdapter.itemCount - 1) {
            val findIndex = viewModel.findFirstMissingIndex(pageAdapter.itemCount)
            if (findIndex != -1) {
                TorraZoTracker.trackNextClick(viewModel.selectedIndex)
                if (findIndex != currentBinding.viewPager.currentItem) {
                    currentBinding.viewPager.setCurrentItem(findIndex)
                }
            } else {
                // No next click is tracked here; openCompleteTheme logs a combined next-save click
                // instead.
                openCompleteTheme(true)
            }
        } else {
            TorraZoTracker.trackNextClick(viewModel.selectedIndex)
            val nextTab = currentIndex + 1
            if (nextTab < pageAdapter.itemCount) {
                currentBinding.viewPager.setCurrentItem(nextTab)
            }
        }
    }

    override fun setupPageHelper() {
        StatusBarStyler.applyDefaultStyle(this@CreateThemeActivity)
    }

    /**
     * Only closes an open preview; nothing is stored here.
     */
    override fun save() {
        if (realBinding?.flPreviewContent?.visibility == View.VISIBLE) {
            hidePreview()
        }
    }

    /**
     * The background is always passed to the view model, but only an item with hasPreview can mark
     * tab 0, which still needs an image path.
     */
    override fun selectBackground(item: DiyBgSelectItem) {
        viewModel.selectBgItem(item)

        if (item.hasPreview) {
            markPreviewTabDone()
        }
    }

    override fun getAdBanner(): BannerAdSlot {
        return DiySetNabEvent
    }

    /**
     * The view model is updated before the binding check, so the choice is kept even without a
     * view. The finish state is written only when it changes, so picking "Sound Off" (type 1)
     * after a real sound clears tab 2 again; a null item or null sound counts as unfinished.
     */
    override fun selectSound(item: DiySoundItem?) {
        viewModel.selectSound(item)
        val currentBinding = realBinding ?: return
        // A muted sound does not count as a chosen sound
        val isFinished =
            item != null && item.sound != null && (item.sound.type != 1 || item.sound.name != "Sound Off")
        if ((viewModel.tabFinishMap[2] ?: false) != isFinished) {
            viewModel.tabFinishMap[2] = isFinished
            tabHelper?.let {
                it.setTabFinishState(currentBinding.tabLayout, 2, isFinished)
            }
            refreshNextButton()
        }
    }

    override fun isApplied(): Boolean = false

    /**
     * Tab 3's state comes from the whole theme rather than the item: it counts as finished once
     * the font is no longer the default style.
     */
    override fun selectFont(item: DiyFontInfoItem?) {
        viewModel.selectFont(item, true)
        val currentBinding = realBinding ?: return
        val isFinished = !viewModel.customTheme.hasDefaultFontStyle()
        if ((viewModel.tabFinishMap[3] ?: false) != isFinished) {
            viewModel.tabFinishMap[3] = isFinished
            tabHelper?.let {
                it.setTabFinishState(currentBinding.tabLayout, 3, isFinished)
            }
            refreshNextButton()
        }
    }

    /**
     * As with fonts, tab 4 is finished while the button effect differs from the default, and can
     * become unfinished again.
     */
    override fun selectEffect(item: ButtonEffectItem?) {
        viewModel.selectEffect(item)
        val currentBinding = realBinding ?: return
        val isFinished = !viewModel.customTheme.hasDefaultButtonEffectStyle()
        if ((viewModel.tabFinishMap[4] ?: false) != isFinished) {
            viewModel.tabFinishMap[4] = isFinished
            tabHelper?.let {
                it.setTabFinishState(currentBinding.tabLayout, 4, isFinished)
            }
            refreshNextButton()
        }
    }

    /**
     * Unlike the other tabs, tab 1 is only ever set to finished here, on the first item that
     * carries buttonInfo; later choices never clear it.
     */
    override fun selectButton(item: DiyButtonItem?) {
        viewModel.selectButton(item)
        val currentBinding = realBinding ?: return
        if (viewModel.tabFinishMap[1] != true &&
            item != null
            && item.buttonInfo != null
        ) {
            viewModel.tabFinishMap[1] = true
            tabHelper?.let {
                it.setTabFinishState(currentBinding.tabLayout, 1, true)
            }
            refreshNextButton()
        }
    }

    /**
     * Acts only when the current AI item is a DiyBgAiItem. The dialog gets the image URL as an
     * argument, while the item itself goes through ObjectCache under "generateItem".
     */
    override fun reset() {
        val item = DiyAiHelper.currentItem.value as? DiyBgAiItem ?: return
        val dialog = AiUnlockAgainDialogFragment()
        val bundle = Bundle()
        bundle.putString("download_url", item.originalUrl)
        ObjectCache.put("generateItem", item)
        dialog.arguments = bundle
        dialog.showAllowingStateLoss(supportFragmentManager, "aiAgain")
    }

    /**
     * Uses the normal exit checks, including the unsaved-changes dialog, but without logging a
     * back click.
     */
    override fun onReset() {
        handleExit(false)
    }

    override fun clear() {}

    /**
     * The container is made visible before the transaction, so on failure the overlay stays shown
     * while the exception is printed. An already added fragment gets applyLayoutVisibility after
     * executePendingTransactions has run the show; a newly added one does not.
     */
    fun showPreview() {
        if (isFinishing) {
            return
        }
        binding.flPreviewContent.visible()
        binding.llAction.hideGone()

        try {
            var needShow = false
            val transaction = supportFragmentManager.beginTransaction()
            if (previewFragment.isAdded) {
                transaction.show(previewFragment)
                needShow = true
            } else {
                transaction.add(R.id.flPreviewContent, previewFragment)
                transaction.show(previewFragment)
            }
            transaction.commit()
            supportFragmentManager.executePendingTransactions()
            if (needShow) {
                previewFragment.applyLayoutVisibility()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The fragment is removed, not hidden, so the next showPreview goes down the add path. Nothing
     * happens when the fragment is not visible.
     */
    fun hidePreview() {
        if (previewFragment.isVisible) {
            try {
                supportFragmentManager.beginTransaction().apply {
                    remove(previewFragment)
                    commit()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.llAction.visible()
            binding.flPreviewContent.hideGone()
        }
    }

    /**
     * The built theme goes to the complete screen through ObjectCache under "key_custom_theme",
     * stored before the launch. Tracking runs after the start, with the Save or Next-Save tracker
     * chosen by isNextOperation.
     */
    fun openCompleteTheme(isNextOperation: Boolean) {
        val theme = viewModel.buildCompleteTheme(trackSpec)
        val intent = Intent(this@CreateThemeActivity, TorraZoCompleteActivity::class.java)
        ObjectCache.put("key_custom_theme", theme)
        ActivityLauncher.start(this@CreateThemeActivity, intent)

        if (isNextOperation) {
            val index = viewModel.selectedIndex
            TorraZoTracker.apply {
                newBaseSpec().let { fillTabsAndInvoke(it, NextSaveClickTracker(index, it)) }
            }
        } else {
            TorraZoTracker.apply {
                newBaseSpec().let { fillTabsAndInvoke(it, SaveClickTracker(it)) }
            }
        }
    }

    /**
     * LocalBroadcastManager.getInstance returns one app-wide instance, so unregistering through
     * applicationContext reaches the receiver registered in initViews. The shared AI helper state
     * is cleared here as well as in buildIntent.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(finishReceiver)
        DiyAiHelper.reset()
        super.onDestroy()
    }

    /**
     * Ads and products are preloaded on every resume, so returning from the complete or unlock
     * screens refreshes them.
     */
    override fun onResume() {
        super.onResume()
        DiySetNabEvent.preload(this)
        DiyPreviewNaEvent.preload(this)
        DiyDetailNaEvent.preload(this)
        DiyUnlockRwEvent.preload(this)
        DiyPageEnterIEvent.preload(this)
        DiyPageExitIEvent.preload(this)
        DiyDetailEnterIEvent.preload(this)
        DiyZalriToNabProduct.preload(this)
        DiyAiUnlockRwProduct.preload(this)
        DiyAiUnlockNabProduct.preload(this)
    }

    /**
     * A property initializer, so it already exists when initViews registers it even though it is
     * written later in the class.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.selectTab(position)

                tabHelper?.apply {
                    updateTabSelection(binding.tabLayout, position)
                }

                // Re-laid out only while the overlay is on screen and the fragment is attached.
                if (binding.flPreviewContent.isShown() && previewFragment.isAdded) {
                    previewFragment.applyLayoutVisibility()
                }

                TorraZoTracker.trackTabShow(viewModel.selectedIndex)
                // Leaving the first tab counts as finishing the background step, provided
                // markPreviewTabDone finds an image path.
                if (position != 0) {
                    this@CreateThemeActivity.markPreviewTabDone()
                }
            }
        }

    /**
     * Does nothing if tab 0 is already done or the theme's originalImagePath is null or empty;
     * otherwise it marks the tab and restyles the save button.
     */
    fun markPreviewTabDone() {
        val currentBinding = realBinding ?: return
        val haveLoadBg = viewModel.tabFinishMap[0] == true
        if (!haveLoadBg) {
            val bgValue = viewModel.customTheme.originalImagePath
            if (bgValue.isNullOrEmpty()) {
                return
            }
            viewModel.tabFinishMap[0] = true
            tabHelper?.let {
                it.setTabFinishState(currentBinding.tabLayout, 0, true)
            }
            refreshNextButton()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, trackSpec: TrackSpec): Intent {
            return buildIntent(context, trackSpec, false)
        }

        /**
         * The remote config value "diy_background_new" equal to "1" opens CreateTheme2Activity;
         * any other value, including an empty one, opens this class. The AI helper is reset before
         * launch, and "user_current_theme" is read back in initViews.
         */
        fun buildIntent(
            context: Context,
            trackSpec: TrackSpec,
            fromCurrentTheme: Boolean
        ): Intent {
            DiyAiHelper.reset()
            val ab_create_theme_design =
                RemoteConfigHelper.getString("diy_background_new")
            val intent = when (ab_create_theme_design) {
                "1" -> Intent(context, CreateTheme2Activity::class.java)
                else -> Intent(context, CreateThemeActivity::class.java)
            }
            intent.putTrackSpec(trackSpec)
            intent.putExtra("user_current_theme", fromCurrentTheme)
            return intent
        }
    }

    /**
     * Registered in initViews and unregistered in onDestroy; a finish broadcast closes the screen
     * unless it is already finishing.
     */
    private val finishReceiver: DiyFinishReceiver = object : DiyFinishReceiver() {
        override fun onFinish() {
            if (this@CreateThemeActivity.isFinishing) {
                return
            }
            this@CreateThemeActivity.finish()
        }
    }
}
