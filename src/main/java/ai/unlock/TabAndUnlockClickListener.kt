/*
 * Dispatches one click by caseIndex across ten host types. Several cases only forward the click or
 * close the host. Case 0 re-posts the AI request and reports a regenerate click, and case 2 picks
 * an unlock-sheet mode from the letter's status ordinal. Cases 7 and 8 apply the same unfold logic
 * to the keyboard home and wallpaper home tab strips. Each keeps its expanded flag in its own view
 * model and leaves folding to the fragment.
 */
package ai.unlock

import ai.love.ui.SolreRaEditView
import android.view.View
import com.android.inputmethod.latin.LatinIME
import com.bralerix.zallerio.ZalleRioLetterActivity
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.LanguageChooserActivity
import com.bralerix.ui.britenix.detail.BritenixDetailActivity
import com.bralerix.ui.themes.download.recommend.sticker.RecommendStickerActivity
import com.bralerix.widget.ViewVisibilityUtils
import app.diy.ai.DiyAiHelper
import app.torrazo.track.TorraZoTracker
import app.home.KeyboardHomeFragment
import wallpaper.WallpaperHomeFragment
import app.keyboard.panels.ClipboardPanel
import app.redeem.ExitDialogFragment
import app.ui.state.ItemStatus
import app.track.ZalleRioTrackSpecs
import app.track.TrackReporter
import app.unlock.UnlockSheetFragment

/**
 * The host type is fixed by caseIndex: 0 AiUnlockAgainDialogFragment, 1 SolreRaEditView, 2
 * ZalleRioLetterActivity, 3 ClipboardPanel, 4 LanguageViewHolder, 5 ExitDialogFragment, 6
 * BritenixDetailActivity, 7 KeyboardHomeFragment, 8 WallpaperHomeFragment, otherwise
 * RecommendStickerActivity. A mismatched host throws ClassCastException.
 */
class TabAndUnlockClickListener(private val host: Any, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val fragment = host as AiUnlockAgainDialogFragment
                // No request is posted while the item is null, but the regenerate click is still
                // reported.
                fragment.viewModel.item.value?.let { item ->
                    DiyAiHelper.postAiRequest(item)
                }
                TorraZoTracker.trackAiRegenerateClick(fragment.viewModel.selectedItem)
            }
            1 -> (host as SolreRaEditView).let { editView ->
                if (LatinIME.instance.currentInputEditorInfo != editView.info) {
                    editView.bindInputConnection()
                }
            }
            2 -> {
                val activity = host as ZalleRioLetterActivity
                // A missing status is treated as APPLY
                when ((activity.viewModel.status.value ?: ItemStatus.APPLY).ordinal) {
                    0 -> {
                        val spec = ZalleRioTrackSpecs.createZalleRioSpec(activity.source, activity.viewModel.resource)
                        val factory = UnlockSheetFragment.factory
                        factory.withMode(0)
                        factory.withTrackSpec(spec)
                        val sheetFragment = factory.create(activity)
                        factory.show(sheetFragment, activity.supportFragmentManager)
                        // The report uses a second spec built from the same source and resource,
                        // separate from the one handed to the sheet.
                        TrackReporter.report("letter_detail_page", "unlock_click", ZalleRioTrackSpecs.createZalleRioSpec(activity.source, activity.viewModel.resource))
                    }
                    2 -> {
                        val spec = ZalleRioTrackSpecs.createZalleRioSpec(activity.source, activity.viewModel.resource)
                        val factory = UnlockSheetFragment.factory
                        factory.withMode(1)
                        factory.withTrackSpec(spec)
                        val sheetFragment = factory.create(activity)
                        factory.show(sheetFragment, activity.supportFragmentManager)
                        // The download starts after the sheet is shown, then the unlock event is reported.
                        activity.viewModel.downloadZalleRio()
                        TrackReporter.report("letter_detail_page", "unlock", ZalleRioTrackSpecs.createZalleRioSpec(activity.source, activity.viewModel.resource))
                    }
                    3 -> {
                    }
                    else -> activity.hideLoading()
                }
            }
            // When enableSwitch is null, the click is ignored.
            3 -> (host as ClipboardPanel).enableSwitch?.performClick()
            // The click is forwarded to the holder's clickView, so that view's own listener
            // handles it.
            4 -> (host as LanguageChooserActivity.LanguageViewHolder).clickView.performClick()
            5 -> (host as ExitDialogFragment).dismissAllowingStateLoss()
            6 -> (host as BritenixDetailActivity).let { activity ->
                activity.finish()
            }
            7 -> (host as KeyboardHomeFragment).let { fragment ->
                if (!fragment.homeViewModel.tabListExpanded) {
                    val binding = fragment.binding
                    if (binding != null && binding.tabLayout.visibility == View.VISIBLE) {
                        // Swap the tab strip for the expanded tab list
                        ViewVisibilityUtils.invisible(binding.tabLayout)
                        ViewVisibilityUtils.visible(binding.rvTabExpand)
                        binding.ivExpand.isSelected = true
                        fragment.homeViewModel.tabListExpanded = true
                        TrackReporter.report("tab_list", "unfold", TrackSpec().apply {
                            pageName = fragment.getPageName()
                        })
                    }
                } else {
                    // When the list is already expanded, folding is left entirely to collapseTabs.
                    fragment.collapseTabs()
                }
            }
            8 -> (host as WallpaperHomeFragment).let { fragment ->
                // The wallpaper tab strip unfolds the same way; folding goes through
                // collapseTabList, which reports "fold".
                if (!fragment.wallpaperViewModel.isTabListExpanded) {
                    // This uses the same guard as case 7, reading the binding through
                    // bindingOrNull.
                    val binding = fragment.bindingOrNull
                    if (binding != null && binding.tabLayout.visibility == View.VISIBLE) {
                        ViewVisibilityUtils.invisible(binding.tabLayout)
                        ViewVisibilityUtils.visible(binding.rvTabExpand)
                        binding.ivExpand.isSelected = true
                        fragment.wallpaperViewModel.isTabListExpanded = true
                        TrackReporter.report("tab_list", "unfold", TrackSpec().apply {
                            pageName = fragment.getPageName()
                        })
                    }
                } else {
                    fragment.collapseTabList()
                }
            }
            else -> (host as RecommendStickerActivity).finish()
        }
    }
}
