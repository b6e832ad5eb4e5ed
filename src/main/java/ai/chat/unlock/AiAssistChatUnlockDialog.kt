/*
 * Offers to unlock the first role in the shared host view model in return for a rewarded ad, and
 * opens the Galvedex reward page if no ad loads in time. A click on the content calls
 * AiChatUnlockRwProduct.hasCachedAd at once when the product reports ready. Otherwise it sets
 * pendingAdShow, starts a timeout job and calls show, and whichever comes first, onAdLoaded or the
 * timeout, clears the flag. An earned reward goes through submitUnlock, which unlocks in the view
 * model, marks rewardDone and dismisses. onDismiss reports an exit only when no reward was earned.
 */
package ai.chat.unlock

import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.hide
import aichat.AiAssistRoleChatHostViewModel
import ads2.BannerAdSlot
import ads2.RewardAdSlot
import app.util3.ActivityLauncher
import app.product.AiChatUnlockRwProduct
import app.tasks.NetworkUtil
import app.track.TrackReporter
import app.track.readFromBundle
import app.ui.binding.ProfileBinding
import appcontext.AppContextHolder
import galvedex.GalvedexRewardManager
import base.BaseDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Unlock dialog: tapping the content shows a rewarded ad, and if no ad has loaded before the
 * timeout, it opens the Galvedex reward page instead.
 */
class AiAssistChatUnlockDialog : BaseDialogFragment<ProfileBinding>() {

    /**
     * Scoped to the host activity, so this dialog reads and updates the same role data as the
     * other fragments of that activity.
     */
    private val viewModel: AiAssistRoleChatHostViewModel by activityViewModels()

    /**
     * Set only by submitUnlock; while it is false, onDismiss reports pop_exit.
     */
    private var rewardDone = false
    /**
     * Replaced in bindViews by the role's lock rewardCount when that is positive, and passed to
     * onUnlock.
     */
    private var rewardCount = 5

    /**
     * True from a click that found no ready ad until the ad loads or the timeout fires; onAdLoaded
     * acts only while it is true, so an ad that loads without a click is not shown.
     */
    private var pendingAdShow = false
    /**
     * Kept so that a later click can restart the timer and a loaded ad can cancel it; it runs in
     * lifecycleScope, so it also ends with the fragment.
     */
    private var timeoutJob: Job? = null

    private val popTitle = "1"

    /**
     * Registered in registerAdListener and removed in onDestroyView, so its callbacks, which touch
     * binding, stop with the view.
     */
    private val adListener = object : RewardAdSlot() {

        override fun onAdLoaded(oid: String) {
            if (pendingAdShow) {
                // Stops the timeout so the Galvedex page does not open on top of the ad.
                timeoutJob?.cancel()
                pendingAdShow = false
                // The call runs only when ActivityLauncher.isAlive passes for this dialog, since
                // requireActivity throws once the fragment is detached.
                if (ActivityLauncher.isAlive(this@AiAssistChatUnlockDialog)) {
                    AiChatUnlockRwProduct.hasCachedAd(requireActivity())
                }
            }
        }

        override fun onAdLoadError(oid: String, errorMsg: String) {
            binding.progressLoading.root.hide()
        }

        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            // Each earned reward unlocks, whether the ad was started from a click or from
            // onAdLoaded.
            submitUnlock()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileBinding {
        return ProfileBinding.inflate(inflater, container, false)
    }


    override fun getAdContainer(): ViewGroup? {
        return null
    }

    override fun getAdBanner(): BannerAdSlot? {
        return null
    }

    override fun registerAdListener() {
        super.registerAdListener()
        AiChatUnlockRwProduct.addListener(adListener)
    }


    override fun bindViews() {
        // With no role, binding stops here: no click listeners are set and the ad cover is not
        // shown.
        val item = viewModel.rolesView.value?.firstOrNull() ?: return
        // For example, a rewardCount of 3 stays 3, while 0, a negative value or a missing lock
        // gives 5.
        rewardCount = item.lock?.rewardCount?.takeIf { it > 0 } ?: 5
        Glide.with(binding.avatar)
            .load(item.aiAsisstantContent?.avatar.orEmpty())
            .placeholder(R.color.ai_chat_placeholder)
            .into(binding.avatar)
        binding.animation.playAnimation()
        binding.infoText.text = item.aiAsisstantContent?.exta?.unlockText ?: ""
        binding.subtitleText.text = String.format(
            this@AiAssistChatUnlockDialog.getString(R.string.ai_chat_unlock_dialog_reward),
            rewardCount
        )

        binding.contentLayout.setOnClickListener {
            // An ad already loaded shows at once; otherwise it loads and shows once loaded.
            if (AiChatUnlockRwProduct.isReady()) {
                AiChatUnlockRwProduct.hasCachedAd(requireActivity())
                return@setOnClickListener
            }
            pendingAdShow = true
            // Started before show, so the timer runs while the ad loads.
            startTimeoutGalvedex()
            AiChatUnlockRwProduct.show(requireActivity())
        }

        binding.nameText.setOnClickListener {
            dismissAllowingStateLoss()
        }
        AdCoverManager.showAdCovered()
    }

    internal fun createTrackSpec(): TrackSpec {
        // Starts from the tracking data in the fragment arguments when present, else an empty
        // spec, then tags it as a timeout entry with the ad product's oid.
        val spec = arguments?.readFromBundle() ?: TrackSpec()
        spec.putExtra("enter_type", "reward_video_timeout")
        spec.putExtra("oid", AiChatUnlockRwProduct.oid)
        return spec
    }

    // Opens the Galvedex reward page when no ad has loaded before the timeout.
    private fun startTimeoutGalvedex() {
        // Cancels any earlier timer, so repeated clicks leave one pending timeout measured from
        // the last click.
        timeoutJob?.cancel()
        timeoutJob = lifecycleScope.launch {
            delay(GalvedexRewardManager.getTimeoutMillis())
            val activity = activity ?: return@launch
            // If the dialog is not resumed or there is no network at that moment, nothing opens
            // and pendingAdShow stays true, so a later load still shows the ad.
            if (lifecycle.currentState == Lifecycle.State.RESUMED &&
                NetworkUtil.isNetworkAvailable(AppContextHolder.getInstance().context)
            ) {
                // Cleared before the page opens, so an ad that loads afterwards is not shown over
                // it.
                pendingAdShow = false
                GalvedexRewardManager.openRewardPage(activity, resultLauncher, createTrackSpec())
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AdCoverManager.hideAdCovered()
        // submitUnlock sets rewardDone before it dismisses, so an unlocked dialog reports
        // pop_unlock and not pop_exit.
        if (!rewardDone) {
            val item = viewModel.rolesView.value?.firstOrNull()
            TrackReporter.report("ai_chat", "pop_exit", TrackSpec().apply {
                title = item?.title.orEmpty()
                key = item?.key.orEmpty()
                pageName = viewModel.currentKey
                putExtra("pop_title", popTitle)
            })
        }
    }

    override fun onDestroyView() {
        AiChatUnlockRwProduct.removeListener(adListener)
        super.onDestroyView()
    }

    /**
     * The page's result is not read; the callback is empty.
     */
    override fun createResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
        }
    }

    internal fun submitUnlock() {
        viewModel.onUnlock(rewardCount)
        // Set before dismissing so that the check in onDismiss sees it.
        rewardDone = true
        dismissAllowingStateLoss()
        val item = viewModel.rolesView.value?.firstOrNull()
        val pageName = viewModel.currentKey
        TrackReporter.report("ai_chat", "pop_unlock", TrackSpec().apply {
            title = item?.title.orEmpty()
            key = item?.key.orEmpty()
            putExtra("pop_title", popTitle)
            this.pageName = pageName
        })
    }
}
