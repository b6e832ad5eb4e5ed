/*
 * Runs a five-tab theme editor: a ViewPager2 fed by ThemeTabAdapter, tied to the tab strip by
 * TabLayoutMediator with DiyTabViewBinder as the tab strategy. Picks made on the pages come back
 * through the DiyItemListener overrides. Each pick goes to CreateThemeViewModel, then an update
 * method decides whether that tab index (0 background, 1 button, 2 sound, 3 font, 4 effect) counts
 * as finished in viewModel.tabFinishMap, marks the tab and restyles the save button. Next walks to
 * the nearest unfinished tab, or, once all are finished, passes the built theme through
 * ObjectCache to TorraZoCompleteActivity. Back closes the preview first, then asks for
 * confirmation if the theme changed; a local broadcast receiver, registered in initViews and
 * removed in onDestroy, can finish the screen.
 */
package com.quaberia.diy.theme.create.style2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.util3.ActivityLauncher
import app.util3.getViewModelFactory
import app.diy.track.DiyDetailEnterIEvent
import app.diy.track.DiyDetailNaEvent
import app.diy.track.DiyPageEnterIEvent
import app.diy.track.DiyPageExitIEvent
import app.diy.track.DiyPreviewNaEvent
import app.diy.track.DiySetNabEvent
import app.diy.track.DiyUnlockRwEvent
import ads2.BannerAdSlot
import base.ad.BaseAdActivity
import app.util4.ObjectCache
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.complete.TorraZoCompleteActivity
import com.quaberia.diy.theme.receiver.DiyFinishReceiver
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.gone
import com.bralerix.widget.visible
import app.util2.EventObserver
import app.util3.setOnSingleClickListener
import app.ui.binding.ActivityCreateTheme2Binding
import app.dialog.general.GeneralDialogFragment
import app.diy.ai.DiyAiHelper
import theme.ui.CreateThemeViewModel
import theme.ui.DiyTabViewBinder
import theme.ui.TorraZoCallback
import app.diy.theme.DiyItemListener
import app.torrazo.ShowFirstPageLambda
import app.torrazo.ShowSecondPageLambda
import app.torrazo.ThemeActivityLambda
import theme.ui.ThemeTabAdapter
import app.listener2.DiyPreviewFragment
import app.torrazo.track.BackClickTracker
import app.torrazo.track.TorraZoTracker
import app.torrazo.track.ExitClickTracker
import app.torrazo.track.NextSaveClickTracker
import app.torrazo.track.SaveClickTracker
import app.torrazo.track.StayClickTracker
import app.product.DiyZalriToNabProduct
import app.product.DiyAiUnlockNabProduct
import app.product.DiyAiUnlockRwProduct
import app.ui.util.StatusBarStyler
import app.track.copyFrom
import app.track.readOrCreateTrackSpec

class CreateTheme2Activity : BaseAdActivity<ViewBinding>(), DiyItemListener, TorraZoCallback {


    companion object {
        /**
         * Starting value of currentPage, so the first onPageSelected(0) does not count as leaving
         * a page.
         */
        private const val DEFAULT_PAGE_INDEX = 0
    }

    /**
     * The tab binder, not a TabLayoutMediator; it is null until initViews creates it, which is why
     * later calls use the safe-call operator.
     */
    private var tabLayoutMediator: DiyTabViewBinder? = null

    private val viewModel: CreateThemeViewModel by viewModels { getViewModelFactory(this) }

    private lateinit var pageAdapter: ThemeTabAdapter


    /**
     * Created once per activity and only added to flPreviewContent the first time showPreview
     * runs; after that it is shown and hidden, never re-added.
     */
    private val previewFragment: DiyPreviewFragment = DiyPreviewFragment().apply {
        arguments = Bundle()
    }

    /**
     * Last page reported by pageChangeListener; when the page changes, the value held here is the
     * page being left and is passed to refreshTab.
     */
    private var currentPage: Int = DEFAULT_PAGE_INDEX

    /**
     * Filled from the intent in initViews and later handed to buildCompleteTheme, so it must be
     * populated before any save or next click.
     */
    private val trackSpec: TrackSpec = TrackSpec()

    override fun createBinding(): ViewBinding {
        return ActivityCreateTheme2Binding.inflate(layoutInflater, null, false)
    }

    override fun initViews() {
        trackSpec.copyFrom(intent.readOrCreateTrackSpec())
        DiyPageEnterIEvent.show(this)

        // The tracker is reset before the page info is set, so the reset cannot wipe the spec just
        // recorded.
        TorraZoTracker.resetState()
        TorraZoTracker.updatePageInfo(trackSpec)

        pageAdapter = ThemeTabAdapter(this, this)
        // The current theme is only offered when the extra is true and both title and key are
        // non-empty; for example, title "abc" gives the name "kbtheme_abc".
        if (intent.getBooleanExtra("user_current_theme", false) &&
            trackSpec.title.isNotEmpty() && trackSpec.key.isNotEmpty()
        ) {
            pageAdapter.currentThemeItem = BackgroundCurrentThemeItem(
                "kbtheme_${trackSpec.title}", trackSpec.key
            )
        }
        val viewPager = (binding as ActivityCreateTheme2Binding).viewPager
        viewPager.apply {
            adapter = pageAdapter
            registerOnPageChangeCallback(pageChangeListener)
            // ViewPager2 keeps pages up to four positions away from the current one created, so
            // with five tabs every page stays alive instead of being rebuilt on swipe.
            offscreenPageLimit = 4
        }
        val tabLayout = (binding as ActivityCreateTheme2Binding).tabLayout
        tabLayoutMediator = DiyTabViewBinder(this, tabLayout)
        // attach needs the ViewPager2 adapter already set, so this must stay after the apply block
        // above.
        TabLayoutMediator(
            (binding as ActivityCreateTheme2Binding).tabLayout,
            (binding as ActivityCreateTheme2Binding).viewPager,
            tabLayoutMediator!!
        ).attach()

        // getInstance returns one manager per application, so the applicationContext lookup in
        // onDestroy reaches this same registration.
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, finishReceiver.createIntentFilter())
    }

    override fun bindListeners() {
        // EventObserver delivers each view-model event once, not again after a configuration
        // change.
        viewModel.eventData.observe(this, EventObserver(ThemeActivityLambda(this)))

        // These LiveData objects live in DiyAiHelper, outside this activity; onDestroy calls
        // DiyAiHelper.reset to clear them.
        DiyAiHelper.loading.observe(this, Observer(ShowFirstPageLambda(this)))
        DiyAiHelper.taskActive.observe(this, Observer(ShowSecondPageLambda(this)))

        (binding as ActivityCreateTheme2Binding).ivBack.setOnClickListener { handleExit(true) }

        (binding as ActivityCreateTheme2Binding).tvSave.setOnSingleClickListener {
            // Save always opens the complete screen, even with unfinished tabs; refreshSaveButton
            // only changes how the button looks.
            openCompleteActivity(false)
        }

        (binding as ActivityCreateTheme2Binding).llNext.setOnClickListener { onApply() }

        (binding as ActivityCreateTheme2Binding).ivPreview.setOnSingleClickListener {
            showPreview()
        }

        // Routes system back through the same path as the back icon, including the preview and
        // confirm-dialog checks.
        onBackPressedDispatcher.addCallback(this) {
            handleExit(true)
        }
    }

    /**
     * Safe cast, so this gives null instead of throwing when the binding is another type.
     */
    override fun getAdContainer(): ViewGroup? {
        return (binding as? ActivityCreateTheme2Binding)?.adContainer
    }

    /**
     * Checks run in order: open preview first, then unsaved changes, then a plain exit. addTrack
     * only affects the plain exit; onReset passes false, so that path logs no back click.
     */
    fun handleExit(addTrack: Boolean) {
        when {
            previewFragment.isVisible -> {
                hidePreview()
            }

            viewModel.isThemeChanged -> {
                // 如果有修改，显示确认对话框
                GeneralDialogFragment.builder
                    .setContent(getString(R.string.diy_exit_create_theme_text))
                    .setNegativeText(getString(R.string.diy_exit_create_theme_negative))
                    .setNegativeClick {
                        // Negative button leaves: records the exit with the unlocked tabs, then
                        // reports page exit and finishes.
                        TorraZoTracker.fillUnlockedAndInvoke(
                            TorraZoTracker.newBaseSpec(),
                            TorraZoTracker.unlockedTabs,
                            ExitClickTracker
                        )
                        DiyPageExitIEvent.show(this)
                        finish()
                        true
                    }
                    .setPositiveText(getString(R.string.diy_exit_create_theme_positive))
                    .setPositiveColor(R.color.diy_permission_positive_color)
                    .setPositiveClick {
                        // Positive button stays on the screen and only records that choice.
                        TorraZoTracker.fillUnlockedAndInvoke(
                            TorraZoTracker.newBaseSpec(),
                            TorraZoTracker.unlockedTabs,
                            StayClickTracker
                        )
                        true
                    }
                    .build()
                    .showAllowingStateLoss(this.supportFragmentManager, "ExitDialog")
            }

            else -> {
                if (addTrack) {
                    TorraZoTracker.fillTabsAndInvoke(
                        TorraZoTracker.newBaseSpec(),
                        BackClickTracker.INSTANCE
                    )
                }
                DiyPageExitIEvent.show(this)
                finish()
            }
        }
    }

    /**
     * Does nothing unless the preview is visible. If the hide commit throws, the error is printed
     * and the action bar is still restored and the container hidden.
     */
    fun hidePreview() {
        if (previewFragment.isVisible) {
            try {
                supportFragmentManager.beginTransaction().let { transaction ->
                    transaction.hide(previewFragment)
                    transaction.commit()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (binding as ActivityCreateTheme2Binding).llAction.visible()
            (binding as ActivityCreateTheme2Binding).flPreviewContent.gone()
        }
    }

    fun showPreview() {
        // Skips fragment transactions once the activity is finishing.
        if (isFinishing) return
        // 显示预览
        (binding as ActivityCreateTheme2Binding).flPreviewContent.visible()
        (binding as ActivityCreateTheme2Binding).llAction.gone()

        try {
            // True only when the fragment was already added, so applyLayoutVisibility runs on a
            // re-show, not on the first add. executePendingTransactions applies the commit right
            // away, before that call.
            val shouldUpdatePreview = supportFragmentManager.beginTransaction().let { transaction ->
                if (previewFragment.isAdded) {
                    transaction.show(previewFragment)
                    true
                } else {
                    transaction.add(R.id.flPreviewContent, previewFragment)
                    transaction.show(previewFragment)
                    false
                }.also {
                    transaction.commit()
                    supportFragmentManager.executePendingTransactions()
                }
            }
            if (shouldUpdatePreview) {
                previewFragment.applyLayoutVisibility()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * One-way: once tab 0 is finished, this never clears it. It needs a non-empty
     * originalImagePath on the custom theme.
     */
    fun completeBackgroundTab() {
        val binding = binding as? ActivityCreateTheme2Binding ?: return
        if (viewModel.tabFinishMap[0] == true) return
        // 第一个Tab内容修改为有数据
        val path = viewModel.customTheme.originalImagePath
        if (path.isNullOrEmpty()) return
        viewModel.tabFinishMap[0] = true
        tabLayoutMediator?.setTabFinishState(binding.tabLayout, 0, true)
        refreshSaveButton()
    }


    /**
     * Two-way: the finished state follows whether the font differs from the default, so returning
     * to the default font clears it again. The early return skips tab and button redraws when
     * nothing changed.
     */
    fun updateFontTab() {
        val binding = binding as? ActivityCreateTheme2Binding ?: return
        val hasSelectedFont = viewModel.tabFinishMap[3] ?: false
        val shouldMarkFinished = !viewModel.customTheme.hasDefaultFontStyle()

        if (hasSelectedFont == shouldMarkFinished) return

        viewModel.tabFinishMap[3] = shouldMarkFinished
        tabLayoutMediator?.setTabFinishState(binding.tabLayout, 3, shouldMarkFinished)
        refreshSaveButton()
    }

    /**
     * Same two-way rule as the font tab, applied to tab 4 and the default button effect.
     */
    fun updateEffectTab() {
        val binding = binding as? ActivityCreateTheme2Binding ?: return
        val hasSelectedEffect = viewModel.tabFinishMap[4] ?: false
        val shouldMarkFinished = !viewModel.customTheme.hasDefaultButtonEffectStyle()

        if (hasSelectedEffect == shouldMarkFinished) return

        viewModel.tabFinishMap[4] = shouldMarkFinished
        tabLayoutMediator?.setTabFinishState(binding.tabLayout, 4, shouldMarkFinished)
        refreshSaveButton()
    }

    /**
     * findFirstMissingIndex returning -1 means every tab is finished. That gives the filled style
     * with white text; anything else gives the outlined style.
     */
    private fun refreshSaveButton() {
        val binding = binding as? ActivityCreateTheme2Binding ?: return
        // Guards calls made before initViews has created the adapter.
        if (!::pageAdapter.isInitialized) return

        if (viewModel.findFirstMissingIndex(pageAdapter.itemCount) == -1) {
            binding.tvSave.setBackgroundResource(R.drawable.bg_shape_cor_12_solid_btn_first2_color)
            binding.tvSave.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.white,
                    null
                )
            )
        } else {
            binding.tvSave.setBackgroundResource(R.drawable.bg_shape_cor_12_stroke_btn_first2_color)
            binding.tvSave.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.btn_first_common2_color,
                    null
                )
            )
        }
    }

    /**
     * The theme is put into ObjectCache under "key_custom_theme" before the new activity starts,
     * so that screen can read it. Next clicks are tracked with the selected tab index; save clicks
     * with tab names.
     */
    fun openCompleteActivity(isNextClick: Boolean) {
        val item = viewModel.buildCompleteTheme(this@CreateTheme2Activity.trackSpec)
        val intent = Intent(this@CreateTheme2Activity, TorraZoCompleteActivity::class.java)
        ObjectCache.put("key_custom_theme", item)
        ActivityLauncher.start(this@CreateTheme2Activity, intent)
        if (isNextClick) {
            val selectedIndex = viewModel.selectedIndex
            val baseSpec = TorraZoTracker.newBaseSpec()
            TorraZoTracker.fillTabsAndInvoke(
                baseSpec,
                NextSaveClickTracker(selectedIndex, baseSpec)
            )
        } else {
            val baseSpec = TorraZoTracker.newBaseSpec()
            TorraZoTracker.fillTabNamesAndInvoke(
                baseSpec,
                SaveClickTracker(baseSpec)
            )
        }
    }

    /**
     * A null item or null sound counts as unfinished. So does the entry with type 1 named "Sound
     * Off"; a type 1 sound with any other name, or any sound of another type, counts as finished.
     */
    private fun updateSoundTab(item: DiySoundItem?) {
        val binding = binding as? ActivityCreateTheme2Binding ?: return
        // 判定 sound 是否是空（关闭或未选择）
        val hasSelectedSound = viewModel.tabFinishMap[2] ?: false
        val shouldMarkFinished =
            item?.sound?.takeIf { sound -> sound.type != 1 || sound.name != "Sound Off" } != null

        if (hasSelectedSound == shouldMarkFinished) return
        viewModel.tabFinishMap[2] = shouldMarkFinished
        tabLayoutMediator?.setTabFinishState(binding.tabLayout, 2, shouldMarkFinished)
        refreshSaveButton()
    }

    /**
     * One-way like the background tab: a null item or missing buttonInfo leaves the state
     * unchanged, and a finished tab is never cleared here.
     */
    fun updateButtonTab(item: DiyButtonItem?) {
        val binding = binding as? ActivityCreateTheme2Binding ?: return
        if (viewModel.tabFinishMap[1] == true) return
        if (item?.buttonInfo == null) return

        viewModel.tabFinishMap[1] = true
        tabLayoutMediator?.setTabFinishState(binding.tabLayout, 1, true)
        refreshSaveButton()
    }

    /**
     * Called for the page being left and from onApply. Button and sound use the items stored by
     * auto-selection; any index outside 0 to 4 is ignored.
     */
    private fun refreshTab(oldIndex: Int) {
        when (oldIndex) {
            0 -> completeBackgroundTab()
            1 -> {
                viewModel.selectedButtonItem?.let { item -> updateButtonTab(item) }

            }

            2 -> {
                viewModel.selectedSoundItem?.let { item -> updateSoundTab(item) }
            }

            3 -> {
                updateFontTab()
            }

            4 -> {
                updateEffectTab()
            }
        }
    }

    /**
     * Exits through handleExit without logging a back click.
     */
    override fun onReset() {
        handleExit(false)
    }

    override fun isApplied(): Boolean {
        return true
    }

    fun onBackPressedLeave() {
        StatusBarStyler.applyDefaultStyle(this)
    }

    override fun reset() {

    }

    /**
     * Scans tabs in a circle starting just after the current page, so firstIncomplete is the
     * nearest unfinished tab ahead. For example, with five tabs, current 3 and tabs 1 and 4
     * unfinished: 4 is found first, then 1, giving count 2 and a jump to 4.
     */
    override fun onApply() {
        val binding = binding as? ActivityCreateTheme2Binding ?: return

        if (!::pageAdapter.isInitialized) return
        if (pageAdapter.itemCount <= 0) return

        val currentIndex = binding.viewPager.currentItem
        val tabCount = pageAdapter.itemCount

        var firstIncomplete = -1
        var incompleteCount = 0

        for (index in currentIndex + 1 until tabCount) {
            if (viewModel.tabFinishMap[index] != true) {
                if (firstIncomplete == -1) firstIncomplete = index
                incompleteCount++
            }
        }

        for (index in 0 until currentIndex + 1) {
            if (viewModel.tabFinishMap[index] != true) {
                if (firstIncomplete == -1) firstIncomplete = index
                incompleteCount++
            }
        }

        if (firstIncomplete != -1) {
            // Only the current tab is unfinished: refreshTab re-evaluates it, since an
            // auto-selected item may now count, then the full check decides between opening the
            // complete screen and only tracking.
            if (incompleteCount == 1 && firstIncomplete == binding.viewPager.currentItem) {
                // 当前剩余的就是当前页，看完当前页就OK了
                refreshTab(firstIncomplete) // 刷新按钮
                // 如果第一个都没有缺失，检查所有的了
                if (viewModel.findFirstMissingIndex(pageAdapter.itemCount) == -1) {
                    openCompleteActivity(true) // 打开下一个页面
                } else {
                    TorraZoTracker.trackNextClick(viewModel.selectedIndex)
                }
            } else {
                // Several tabs remain, or the remaining one is elsewhere: track the click and move
                // to the first unfinished tab.
                TorraZoTracker.trackNextClick(viewModel.selectedIndex)
                if (firstIncomplete != binding.viewPager.currentItem) {
                    binding.viewPager.currentItem = firstIncomplete
                }
            }
        } else {
            // Every tab is already finished.
            openCompleteActivity(true) // 打开下一个页面
        }
    }


    /**
     * Auto-selected effects update the view model but not the tab; the tab is checked later, when
     * the page is left.
     */
    override fun selectEffect(item: ButtonEffectItem?) {
        viewModel.selectEffect(item)
        if (item != null && item.isAuto) return
        updateEffectTab()
    }

    override fun clear() {
    }

    /**
     * Closes the preview if its container is showing; nothing else is saved here.
     */
    override fun save() {
        (binding as? ActivityCreateTheme2Binding)?.flPreviewContent?.let { frame ->
            if (frame.visibility == View.VISIBLE) {
                hidePreview()
            }
        }
    }

    /**
     * Only items with a preview can finish the background tab.
     */
    override fun selectBackground(item: DiyBgSelectItem) {
        viewModel.selectBgItem(item)
        if (item.hasPreview) {
            completeBackgroundTab()
        }
    }

    /**
     * An auto-selected button is stored so refreshTab can judge it when page 1 is left, not right
     * away.
     */
    override fun selectButton(item: DiyButtonItem?) {
        viewModel.selectButton(item)
        if (item != null && item.isAuto) {
            viewModel.selectedButtonItem = item
            return
        }
        updateButtonTab(item)
    }

    override fun selectFont(item: DiyFontInfoItem?) {
        viewModel.selectFont(item, true)
        if (item != null && item.isAuto) return
        updateFontTab()
    }

    /**
     * Same as buttons: an auto-selected sound is stored and judged by refreshTab later.
     */
    override fun selectSound(item: DiySoundItem?) {
        viewModel.selectSound(item)
        if (item != null && item.isAutoSelect) {
            this.viewModel.selectedSoundItem = item
            return
        }
        updateSoundTab(item)
    }


    /**
     * Keeps the view model, tab styling and open preview in step with the page. It refreshes the
     * page just left, not the new one.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.selectedIndex = position
            tabLayoutMediator?.updateTabSelection((binding as ActivityCreateTheme2Binding).tabLayout, position)
            if ((binding as ActivityCreateTheme2Binding).flPreviewContent.isShown && previewFragment.isAdded) {
                previewFragment.applyLayoutVisibility()
            }
            TorraZoTracker.trackTabShow(viewModel.selectedIndex)
            if (currentPage != position) {
                val oldIndex = currentPage
                currentPage = position
                refreshTab(oldIndex) // 刷新按钮
            }

        }
    }

    /**
     * Ignores the broadcast if the activity is already finishing, so finish is not called twice.
     */
    private val finishReceiver: DiyFinishReceiver = object : DiyFinishReceiver() {
        override fun onFinish() {
            if (isFinishing) return
            finish()
        }
    }


    override fun onDestroy() {
        // Unregisters first, then clears the shared DiyAiHelper state, so the next editor starts
        // without this session's AI flags.
        LocalBroadcastManager.getInstance(this.applicationContext).unregisterReceiver(finishReceiver)
        DiyAiHelper.reset()
        super.onDestroy()

    }

    /**
     * The same slot is also shown on every resume below.
     */
    override fun getAdBanner(): BannerAdSlot {
        return DiySetNabEvent
    }


    /**
     * Calls show on every ad slot and product object each time the screen resumes, with this
     * activity as the context.
     */
    override fun onResume() {
        super.onResume()
        DiySetNabEvent.show(this)
        DiyPreviewNaEvent.show(this)
        DiyDetailNaEvent.show(this)
        DiyUnlockRwEvent.show(this)

        DiyPageEnterIEvent.show(this)
        DiyPageExitIEvent.show(this)
        DiyDetailEnterIEvent.show(this)

        DiyAiUnlockNabProduct.show(this)
        DiyAiUnlockRwProduct.show(this)
        DiyZalriToNabProduct.show(this)
    }
}
