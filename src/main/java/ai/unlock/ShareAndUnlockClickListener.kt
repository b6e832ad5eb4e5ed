/*
 * Dispatches one click by caseIndex across six host types. Case 0 marks the DIY AI task active,
 * closes the unlock dialog and reports a next click. Cases 1 and 4 share text through ShareUtils,
 * and case 2 steps out of the language search. Case 3 finishes the exit dialog's activity, and
 * case 4 also routes by the clicked view's id to close, share, unlock or apply. The last case
 * launches the partner page named after the current home tab. Unlock sheets are built through the
 * shared UnlockSheetFragment factory, which is given a mode and track spec before create and show.
 */
package ai.unlock

import android.view.View
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.zallerio.ZalleRioLetterActivity
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.LanguageChooserActivity
import com.bralerix.ui.britenix.detail.BriteNixContentActivity
import app.diy.ai.DiyAiHelper
import app.torrazo.track.TorraZoTracker
import app.home.KeyboardHomeFragment
import app.redeem.ExitDialogFragment
import app.ui.util.ShareUtils
import app.track.ZalleRioTrackSpecs
import app.track.TrackReporter
import app.unlock.UnlockSheetFragment
import app.ad.FeatureFlags

/**
 * The host type is fixed by caseIndex: 0 AiUnlockAgainDialogFragment, 1 ZalleRioLetterActivity, 2
 * LanguageChooserActivity, 3 ExitDialogFragment, 4 BriteNixContentActivity, otherwise
 * KeyboardHomeFragment. A mismatched host throws ClassCastException.
 */
class ShareAndUnlockClickListener(private val host: Any, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val fragment = host as AiUnlockAgainDialogFragment
                fragment.trackOnDismiss = false
                // The task is set active before dismissAllowingStateLoss, so it is already active
                // while the dialog closes.
                DiyAiHelper.setTaskActive(true)
                fragment.dismissAllowingStateLoss()
                TorraZoTracker.trackAiNextClick(fragment.viewModel.selectedItem)
            }
            1 -> {
                val activity = host as ZalleRioLetterActivity
                ShareUtils.shareText(activity, activity.getString(R.string.cool_font_share_content))
                // The spec is built at click time from the activity's source and the view model's
                // current resource.
                TrackReporter.report("letter_detail_page", "share_click", ZalleRioTrackSpecs.createZalleRioSpec(activity.source, activity.viewModel.resource))
            }
            2 -> {
                val activity = host as LanguageChooserActivity
                val text = activity.searchEditText.text
                // The click works in two steps. With text present, it only clears the field. With
                // an empty or null field, it hides the keyboard and swaps the search bar back for
                // the title and search icon.
                if (text != null && text.length > 0) {
                    activity.searchEditText.setText("")
                } else {
                    // Leave search mode
                    FeatureFlags.hideSoftInput(activity)
                    activity.titleView.visibility = View.VISIBLE
                    activity.searchBar.visibility = View.GONE
                    activity.searchIcon.visibility = View.VISIBLE
                }
            }
            3 -> (host as ExitDialogFragment).requireActivity().finish()
            4 -> {
                val activity = host as BriteNixContentActivity
                // A null view, or an id other than these four, does nothing.
                when (view?.id) {
                    R.id.ivClose -> activity.exitPage()
                    R.id.ivShare -> ShareUtils.shareText(activity, activity.getString(R.string.kao_moji_share_content))
                    R.id.btnUnlock -> {
                        // A free item opens the sheet in mode 1 with its download started; otherwise
                        // it opens in mode 0 (the unlock content) with only the click reported.
                        if (activity.viewModel.isFree()) {
                            val spec = activity.viewModel.buildTrackSpec()
                            val factory = UnlockSheetFragment.factory
                            factory.withMode(1)
                            factory.withTrackSpec(spec)
                            val sheetFragment = factory.create(activity)
                            factory.show(sheetFragment, activity.supportFragmentManager)
                            // The download starts only after the sheet is shown, and the unlock
                            // event is reported after the download starts.
                            activity.viewModel.startDownload()
                            activity.viewModel.trackUnlock()
                        } else {
                            val spec = activity.viewModel.buildTrackSpec()
                            // In this branch the click is reported before the sheet is created,
                            // unlike the free branch where tracking follows the show.
                            activity.viewModel.trackUnlockClick()
                            val factory = UnlockSheetFragment.factory
                            factory.withMode(0)
                            factory.withTrackSpec(spec)
                            val sheetFragment = factory.create(activity)
                            factory.show(sheetFragment, activity.supportFragmentManager)
                        }
                        // The sheet shows in both branches.
                        activity.viewModel.trackUnlockPopupShow()
                    }
                    R.id.btnApply -> {
                        // The sheet's apply: the try-out page opens.
                        activity.hideLoading()
                        activity.viewModel.trackEvent("apply_click")
                    }
                }
            }
            else -> (host as KeyboardHomeFragment).let { fragment ->
                val launcher = fragment.galvedexLauncher
                val activity = fragment.requireActivity()
                val currentItem = fragment.binding.viewPager2.currentItem
                // Guards getPageTitle. With two tabs and currentItem 2 the name falls back to
                // "keyboard_page".
                val pageName = if (currentItem >= 0 && currentItem < fragment.homePagerAdapter.itemCount) {
                    "keyboard_page_" + fragment.homePagerAdapter.getPageTitle(currentItem)
                } else {
                    "keyboard_page"
                }
                // For a valid item, say index 1 whose title is "Hot", the page name becomes
                // "keyboard_page_Hot".
                launcher.launchPartnerPage(activity, pageName, TrackSpec().apply {
                    putExtra("enter_type", "icon")
                    putExtra("oid", "0")
                })
            }
        }
    }
}
