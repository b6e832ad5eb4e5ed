/*
 * Shows a dialog that unlocks the first AI chat role, either through a reward ad or, after a
 * timeout, through the Galvedex reward page. Tapping the unlock button sets pendingAdShow, swaps
 * the button for a progress bar and starts a timeout coroutine. The ad listener cancels that
 * coroutine when an ad loads or fails. When the delay runs out, the coroutine opens Galvedex or
 * brings the button back. An earned reward or a RESULT_OK from Galvedex leads to onUnlockClicked.
 * The listener is added in initObservers and removed in onDestroyView.
 */
package ai.chat.unlock

import ads2.RewardAdSlot
import aichat.AiAssistRoleChatHostViewModel
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import appcontext.AppContextHolder
import app.product.AiChatUnlockNabProduct
import app.product.AiChatUnlockRwProduct
import app.tasks.NetworkUtil
import app.track.TrackReporter
import app.track.readFromBundle
import base.BaseDialogFragment
import app.ui.binding.CircleAdBinding
import app.util3.ActivityLauncher
import galvedex.GalvedexRewardManager
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.gone
import com.bralerix.widget.visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AiAssistChatUnlock2Dialog : BaseDialogFragment<CircleAdBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CircleAdBinding {
        return CircleAdBinding.inflate(layoutInflater)
    }

    /**
     * Sent as the "pop_title" extra in both the exit event and the unlock event.
     */
    internal val popVariant: String = "2"

    internal val viewModel: AiAssistRoleChatHostViewModel by activityViewModels()

    /**
     * Only onUnlockClicked sets this, and it does so before dismissing, so onDismiss sees true and
     * skips the exit report.
     */
    private var unlocked: Boolean = false

    /**
     * Passed to viewModel.onUnlock. It stays 5 unless bindData finds a role with a positive lock
     * count.
     */
    private var rewardCount: Int = 5
    /**
     * True from a tap until an ad loads, loading fails, or the timeout chooses the Galvedex path.
     */
    internal var pendingAdShow: Boolean = false
    /**
     * Holds the running timeout coroutine so that ad callbacks can cancel it.
     */
    internal var loadJob: Job? = null
    private val adListener = object : RewardAdSlot() {

        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            // Earning the reward takes the same unlock path as a successful Galvedex result.
            onUnlockClicked()
        }

        override fun onAdLoaded(oid: String) {
            if (pendingAdShow) {
                // Cancel the timeout so the Galvedex fallback cannot open as well once the reward
                // ad is ready.
                loadJob?.cancel(null)
                pendingAdShow = false
                if (ActivityLauncher.isAlive(this@AiAssistChatUnlock2Dialog)) {
                    AiChatUnlockRwProduct.hasCachedAd(requireActivity())
                }
            }
        }

        override fun onAdLoadError(oid: String, errorMsg: String) {
            // Stop the pending timeout so a new tap does not run a second one alongside it.
            loadJob?.cancel(null)
            pendingAdShow = false
            showUnlockButton()
        }
    }

    override fun initObservers() {
        super.initObservers()
        AiChatUnlockRwProduct.addListener(adListener)
    }

    override fun bindData() {
        // Only the first role is used. If the list is null or empty, nothing is bound and the
        // button gets no click listener.
        viewModel.rolesView.value?.firstOrNull()?.let { role ->
            rewardCount = role.lock?.rewardCount ?: 5

            // A count of 0 or -3 becomes 5, so the value passed to onUnlock is at least 1.
            if (rewardCount <= 0) rewardCount = 5
            Glide.with(binding.circleAiImage)
                .load(role.aiAsisstantContent?.avatar ?: "")
                .placeholder(R.color.ai_chat_placeholder) // 占位图
                .into(binding.circleAiImage)

            binding.lottieAi.playAnimation()
            binding.tvUnlockTitle.text = role.aiAsisstantContent?.exta?.unlockText ?: ""
            // The button hides itself on tap, so one tap starts one timeout until showUnlockButton
            // shows the button again.
            binding.btnUnlock.setOnClickListener {
                pendingAdShow = true
                binding.btnUnlock.gone()
                binding.progressBarDownload.root.visible()
                loadJob = startTimeoutGalvedex()
            }

            AdCoverManager.showAdCovered()
        }
    }

    override fun getAdContainer(): ViewGroup? = _binding?.adContainer

    internal fun buildTrackSpec(): TrackSpec {
        // Falls back to an empty TrackSpec when the dialog has no arguments.
        val spec = arguments?.readFromBundle() ?: TrackSpec()
        spec.putExtra("enter_type", "reward_video_timeout")
        spec.putExtra("oid", AiChatUnlockRwProduct.oid)
        return spec
    }

    // Falls back to the Galvedex reward page if no reward ad was shown before the timeout.
    internal fun startTimeoutGalvedex(): Job = lifecycleScope.launch {
        delay(GalvedexRewardManager.getTimeoutMillis())
        // If the fragment is no longer attached, the coroutine ends without changing the UI.
        val activity = activity ?: return@launch
        // Galvedex opens only when the dialog is resumed and the network is available. For
        // example, a backgrounded dialog gets its button back instead.
        if ((lifecycle.currentState == Lifecycle.State.RESUMED) && NetworkUtil.isNetworkAvailable(
                AppContextHolder.getInstance().context
            )
        ) {
            // Clearing this flag makes a later onAdLoaded do nothing, so only the Galvedex path
            // proceeds.
            pendingAdShow = false
            GalvedexRewardManager.openRewardPage(activity, resultLauncher, buildTrackSpec())
        } else {
            showUnlockButton()
        }
    }

    internal fun showUnlockButton() {
        binding.progressBarDownload.root.gone()
        binding.btnUnlock.visible()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style applies when the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
        lifecycleScope.launch {
            GalvedexRewardManager.fetchRewardConfig(false)
        }
    }

    override fun getAdBanner() = AiChatUnlockNabProduct

    override fun onDestroyView() {
        // Matches the addListener call in initObservers, so callbacks stop reaching a destroyed
        // view.
        AiChatUnlockRwProduct.removeListener(adListener)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AdCoverManager.hideAdCovered()
        // An unlock has already reported pop_unlock, so pop_exit is reported only for dismissals
        // without an unlock.
        if (!unlocked) {
            val role = viewModel.rolesView.value?.firstOrNull()
            val spec = TrackSpec()
            spec.title = role?.title ?: ""
            spec.key = role?.key ?: ""
            spec.pageName = viewModel.currentKey
            spec.putExtra("pop_title", popVariant)
            TrackReporter.report("ai_chat", "pop_exit", spec)
        }
    }

    override fun createResultLauncher(): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onUnlockClicked()
            }
        }

    internal fun onUnlockClicked() {
        viewModel.onUnlock(rewardCount)
        unlocked = true

        // The unlock is reported after dismissal, from the activity-scoped view model, which still
        // holds the role.
        dismissAllowingStateLoss()

        val role = viewModel.rolesView.value?.firstOrNull()
        val spec = TrackSpec()
        spec.title = role?.title ?: ""
        spec.key = role?.key ?: ""
        spec.pageName = viewModel.currentKey
        spec.putExtra("pop_title", popVariant)
        TrackReporter.report("ai_chat", "pop_unlock", spec)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
