/*
 * Shows a dialog that unlocks an AI chat role in exchange for a rewarded ad. Tapping the center
 * layout marks an ad as pending and starts a timeout. If the rewarded ad loads first, it is shown;
 * if the timeout fires first, the Galvedex reward page opens instead. adShowPending and timeoutJob
 * are shared by the tap handler, the ad callbacks and the timeout coroutine. Earning the reward
 * unlocks the role and reports pop_unlock, while any other dismissal reports pop_exit.
 */
package ai.chat.unlock

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import aichat.AiAssistRoleChatHostViewModel
import ads2.BannerAdSlot
import ads2.RewardAdSlot
import galvedex.GalvedexRewardManager
import base.BaseDialogFragment
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.ViewVisibilityUtils
import appcontext.AppContextHolder
import app.ui.binding.AdTextContainerBinding
import app.util3.ActivityLauncher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.tasks.NetworkUtil
import app.product.AiChatUnlockNabProduct
import app.product.AiChatUnlockRwProduct
import app.track.TrackReporter
import app.track.readFromBundle

class AiChatUnlockDialog : BaseDialogFragment<AdTextContainerBinding>() {

    internal val viewModel: AiAssistRoleChatHostViewModel by activityViewModels()
    /**
     * bindContent replaces this with the first role's lock rewardCount and falls back to 5 when
     * that is null or not positive, so 0 becomes 5 and 3 stays 3.
     */
    private var rewardCount: Int = 5
    /**
     * This is set before dismissAllowingStateLoss so that onDismiss sees it and reports pop_exit
     * only when no unlock happened.
     */
    private var unlocked: Boolean = false
    /**
     * This is true from a tap until either onAdLoaded consumes it or the timeout opens the reward
     * page.
     */
    internal var adShowPending: Boolean = false
    internal var timeoutJob: Job? = null
    internal val popTitle = "3"

    private val adListener = object : RewardAdSlot() {
        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            unlockAndDismiss()
        }

        override fun onAdLoaded(oid: String) {
            // Loads that arrive without a pending tap are ignored. Cancelling timeoutJob keeps the
            // reward page from also opening after the ad is shown.
            if (adShowPending) {
                timeoutJob?.cancel()
                adShowPending = false
                // This guard comes first because requireActivity throws when the fragment is no
                // longer attached.
                if (ActivityLauncher.isAlive(this@AiChatUnlockDialog)) {
                    AiChatUnlockRwProduct.show(requireActivity())
                }
            }
        }

        override fun onAdLoadError(oid: String, errorMsg: String) {
            // Hides the progress bar and restores the center layout, so the user can tap again to
            // retry.
            showDownloading()
        }
    }

    override fun getAdBanner(): BannerAdSlot = AiChatUnlockNabProduct

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AdTextContainerBinding {
        return AdTextContainerBinding.inflate(layoutInflater)
    }

    override fun getAdContainer(): ViewGroup? {
        return binding?.adContainer
    }

    override fun initView() {
        super.initView()
        AiChatUnlockRwProduct.addListener(adListener)
    }

    override fun bindContent() {
        val roles = viewModel.rolesView.value
        // With no roles, this returns before the text, the click listener and the ad cover are set
        // up.
        val first = roles?.firstOrNull() ?: return
        rewardCount = first.lock?.rewardCount ?: 5
        if (rewardCount <= 0) rewardCount = 5
        val contentText = first.aiAsisstantContent?.exta?.unlockText ?: ""
        binding!!.textView.apply {
            text = contentText
        }
        binding!!.centerTextLayout.apply {
            setOnClickListener {
                startTimeoutGalvedex()
            }
        }
        AdCoverManager.showAdCovered()
    }

    fun buildTrackSpec(): TrackSpec {
        // The spec starts from the tracking data in the arguments, or from an empty spec when
        // there are no arguments.
        val spec = arguments?.readFromBundle() ?: TrackSpec()
        spec.putExtra("enter_type", "reward_video_timeout")
        spec.putExtra("oid", AiChatUnlockRwProduct.oid)
        return spec
    }

    fun showDownloading() {
        ViewVisibilityUtils.hide(binding!!.progressBarDownload.root)
        ViewVisibilityUtils.show(binding!!.centerTextLayout)
    }

    fun unlockAndDismiss() {
        viewModel.onUnlock(rewardCount)
        unlocked = true
        dismissAllowingStateLoss()
        val roles = viewModel.rolesView.value
        val first = roles?.firstOrNull()
        val pageName = viewModel.currentKey
        val spec = TrackSpec().apply {
            title = first?.title ?: ""
            key = first?.key ?: ""
            this.pageName = pageName
        }
        spec.putExtra("pop_title", popTitle)
        TrackReporter.report("ai_chat", "pop_unlock", spec)
    }

    // Opens the Galvedex reward page when no rewarded ad has loaded before the timeout.
    internal fun startTimeoutGalvedex() {
        adShowPending = true
        // Cancelling the previous job makes repeated taps restart the timer instead of running
        // several timers at once.
        timeoutJob?.cancel()
        timeoutJob = lifecycleScope.launch {
            delay(GalvedexRewardManager.getTimeoutMillis())
            val act = activity ?: return@launch
            // When the screen is not resumed or the network is down, the coroutine returns without
            // clearing adShowPending. A later onAdLoaded can then still show the ad.
            if (lifecycle.currentState != Lifecycle.State.RESUMED || !NetworkUtil.isNetworkAvailable(
                    AppContextHolder.getInstance().getContext()
                )
            ) return@launch
            // The flag is cleared before opening the page so that a late onAdLoaded does not also
            // show the ad.
            adShowPending = false
            GalvedexRewardManager.openRewardPage(act, resultLauncher, buildTrackSpec())
        }
    }

    override fun onDestroyView() {
        AiChatUnlockRwProduct.setListener(adListener)
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
        // The reward config is requested at creation, before any tap can need the timeout value it
        // supplies.
        lifecycleScope.launch {
            GalvedexRewardManager.fetchRewardConfig(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AdCoverManager.hideAdCovered()
        // Unlock tracking is already sent by unlockAndDismiss, so only an exit without unlocking
        // is reported here.
        if (!unlocked) {
            val roles = viewModel.rolesView.value
            val first = roles?.firstOrNull()
            val pageName = viewModel.currentKey
            val spec = TrackSpec().apply {
                title = first?.title ?: ""
                key = first?.key ?: ""
                this.pageName = pageName
            }
            spec.putExtra("pop_title", popTitle)
            TrackReporter.report("ai_chat", "pop_exit", spec)
        }
    }

    override fun createResultLauncher(): ActivityResultLauncher<Intent> {
        // The callback is empty, so the result returned by the reward page is ignored here.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    }
}
