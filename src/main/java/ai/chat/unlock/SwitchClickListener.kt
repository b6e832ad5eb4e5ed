/*
 * One click listener serves three screens, and the integer kind picks the behavior. Kind 0 treats
 * the owner as AiAssistChatUnlock2Dialog and starts the rewarded unlock. Kind 1 exits
 * StickerDetailActivity. Any other value may dismiss BottomSetUpDialog. The owner is cast on every
 * click, so a kind that does not match the owner's real type throws ClassCastException.
 */
package ai.chat.unlock

import android.view.View
import app.state.DetailExitState
import app.product.AiChatUnlockRwProduct
import app.track.TrackReporter
import app.setup.BottomSetUpDialog
import galvedex.GalvedexRewardManager
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.detail.StickerDetailActivity
import com.bralerix.widget.ViewVisibilityUtils

// Shared click handler; kind selects which owner type handles the click.
class SwitchClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val owner = owner as AiAssistChatUnlock2Dialog
                // Ignore clicks while the download progress is showing
                if (owner.binding.progressBarDownload.root.visibility != View.VISIBLE) {
                    // The first role in rolesView labels the tracking event. A null or empty list
                    // gives an empty title and key.
                    val value: List<AiAssistRoleDataItem>? = owner.viewModel.rolesView.value
                    val cur: AiAssistRoleDataItem? = value?.firstOrNull()
                    val pageName: String = owner.viewModel.currentKey
                    val spec: TrackSpec = TrackSpec()
                    val title: String = cur?.title ?: ""
                    spec.title = title
                    val key: String = cur?.key ?: ""
                    spec.key = key
                    spec.pageName = pageName
                    spec.putExtra("pop_title", owner.popVariant)
                    TrackReporter.report("ai_chat", "pop_unlock_click", spec)
                    val instance = AiChatUnlockRwProduct
                    // A ready product is shown at once. Otherwise the dialog swaps the unlock
                    // button for the loading progress, sets pendingAdShow and requests a load
                    // through enter.
                    if (instance.isReady()) {
                        instance.show(owner.requireActivity())
                    } else {
                        owner.binding.progressBarDownload.textView.setText(owner.getString(R.string.loading))
                        val root: View = owner.binding.progressBarDownload.root
                        ViewVisibilityUtils.show(root)
                        val unlockButton: View = owner.binding.btnUnlock
                        ViewVisibilityUtils.hide(unlockButton)
                        owner.pendingAdShow = true
                        instance.enter(owner.requireActivity(), null)
                        if (GalvedexRewardManager.isRewardTimeoutEnabled()) {
                            val job = owner.loadJob
                            // A new timeout job starts only when none exists or the last one is no
                            // longer active, so at most one is started from here.
                            if (job == null || !job.isActive) {
                                owner.loadJob = owner.startTimeoutGalvedex()
                            }
                        }
                    }
                }
            }
            1 -> {
                val owner = owner as StickerDetailActivity
                // The exit state is recorded for the activity before it finishes.
                DetailExitState.exit(owner)
                owner.finish()
            }
            else -> {
                val owner = owner as BottomSetUpDialog
                // Only step 1 sets the result code and dismisses. At any other step, such as 2,
                // the click does nothing.
                if (owner.setupStep == 1) {
                    owner.resultCode = "result_step1"
                    owner.dismiss()
                }
            }
        }
    }
}
