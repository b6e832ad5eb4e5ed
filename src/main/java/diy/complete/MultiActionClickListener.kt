/*
 * Single click handler shared by four screens, where the constructor's type number picks which
 * action runs and how target is cast: 0 saves chosen DIY parts from DiyUnlockDialogFragment, 1
 * starts the reward flow of AiChatUnlockDialog, 2 shares sticker text from StickerDetailActivity,
 * and any other number handles BottomSetUpDialog. Each branch reads and writes the target's own
 * view model, binding or fields, so type and target must be passed as a matching pair or the cast
 * throws ClassCastException.
 */
package diy.complete

import android.content.Intent
import android.view.View
import galvedex.GalvedexRewardManager
import app.util4.ObjectCache
import app.torrazo.track.TorraZoTracker
import app.util3.ActivityLauncher
import app.product.AiChatUnlockRwProduct
import app.setup.BottomSetUpDialog
import app.track.TrackReporter
import app.ui.binding.AdTextContainerBinding
import app.ui.util.ShareUtils
import ai.chat.unlock.AiChatUnlockDialog
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.complete.DiyPartSaveActivity
import com.quaberia.diy.theme.complete.DiyUnlockDialogFragment
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.detail.StickerDetailActivity
import com.bralerix.widget.ViewVisibilityUtils

class MultiActionClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> { // DiyUnlockDialogFragment
                val fragment = target as DiyUnlockDialogFragment
                // Nothing is saved or tracked when no parts are pending.
                if (fragment.viewModel.pendingKeys.isEmpty()) return
                fragment.viewModel.loading = false
                val viewModel = fragment.viewModel
                val activity = fragment.requireActivity()
                val diyCompleteTheme = DiyCompleteTheme().apply {
                    this.theme = viewModel.completeTheme?.theme
                    // Pending keys are joined with commas, e.g. [a, b] becomes "a,b"; the empty
                    // fallback is not reached here because of the early return above.
                    this.unlockedTypes = viewModel.pendingKeys.takeIf { it.isNotEmpty() }?.joinToString(",") ?: ""
                    this.imageBitmap = viewModel.completeTheme?.createImageBitmap()
                    this.adjustImageBitmap = viewModel.completeTheme?.createAdjustImageBitmap()
                    this.defaultImageBitmap = viewModel.completeTheme?.defaultImageBitmap
                }
                val intent = Intent(activity, DiyPartSaveActivity::class.java)
                // The Intent carries no extras; the theme and its bitmaps are handed over through
                // ObjectCache under this key, so it is put there before the launch.
                ObjectCache.put("key_save_part", diyCompleteTheme)
                ActivityLauncher.start(fragment, intent)
                TorraZoTracker.selectionCount = fragment.viewModel.countUnlocked()
                TorraZoTracker.trackSaveWithSet(fragment.viewModel.countUnlocked(), fragment.viewModel.pendingKeys)
            }
            1 -> { // AiChatUnlockDialog
                val dialog = target as AiChatUnlockDialog
                val ft = (dialog.viewBinding as AdTextContainerBinding).progressBarDownload
                // A visible progress bar means a load is already under way, so repeat taps are
                // ignored.
                if (ft.root.visibility == View.VISIBLE) return
                val roleItem = dialog.viewModel.rolesView.value?.firstOrNull()
                val name = dialog.viewModel.currentKey
                TrackReporter.report("ai_chat", "pop_unlock_click", TrackSpec().apply {
                    title = roleItem?.title ?: ""
                    key = roleItem?.key ?: ""
                    pageName = name
                    putExtra("pop_title", dialog.popTitle)
                })
                // A loaded reward ad is shown at once; otherwise the loading bar replaces the
                // unlock button, adShowPending marks that the ad should show once it arrives, and
                // loading starts.
                if (AiChatUnlockRwProduct.isReady()) {
                    AiChatUnlockRwProduct.show(dialog.requireActivity())
                } else {
                    val binding = dialog.viewBinding as AdTextContainerBinding
                    binding.progressBarDownload.textView.text = dialog.getString(R.string.loading)
                    ViewVisibilityUtils.show(binding.progressBarDownload.root)
                    ViewVisibilityUtils.hide(binding.btnUnlock)
                    dialog.adShowPending = true
                    AiChatUnlockRwProduct.enter(dialog.requireActivity(), null)
                    if (GalvedexRewardManager.isRewardTimeoutEnabled()) {
                        // Only one timeout job runs at a time; a finished or missing job is
                        // replaced.
                        if (dialog.timeoutJob == null || !dialog.timeoutJob!!.isActive) {
                            dialog.startTimeoutGalvedex()
                        }
                    }
                }
            }
            2 -> { // StickerDetailActivity
                val activity = target as StickerDetailActivity
                ShareUtils.shareText(activity, activity.getString(R.string.sticker_share_content))
            }
            else -> { // BottomSetUpDialog
                val dialog = target as BottomSetUpDialog
                // Clicks at any other setup step do nothing.
                if (dialog.setupStep == 2) {
                    dialog.resultCode = "result_step2"
                    dialog.dismiss()
                }
            }
        }
    }
}
