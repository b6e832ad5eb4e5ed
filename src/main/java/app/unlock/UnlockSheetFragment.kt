/*
 * A dialog sheet that lets the user unlock an item of its PackPageView owner by watching a
 * rewarded ad, then shows the download and offers to apply it. Factory stages arguments in the
 * companion's shared pendingArgs bundle, and create copies them into the fragment. applyArguments
 * then reads those arguments to pick the starting layout. bindActions registers AdCallback on the
 * owner's style and wires the buttons, and playAd arms a timeout that falls back to the Galvedex
 * reward page. The owner then drives the progress, load and refresh states through the
 * PageListener methods, and onDestroyView unregisters both listeners.
 */
package app.unlock

import androidx.viewbinding.ViewBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import galvedex.GalvedexRewardManager
import app.callbacks3.ActivityCallbackAdapter
import app.tasks.NetworkUtil
import app.track.readFromBundle
import app.ui.binding.ButtonPanelBinding as FragmentUnlockSheetBinding
import app.ui.holder2.PackPageView
import app.ui.holder2.PageListener
import ads2.SimpleAdListener
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.hide
import com.bralerix.widget.show
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import bundle.BundleFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import appcontext.AppContextHolder
import app.home.BaseBindingFragment

class UnlockSheetFragment : BaseBindingFragment<ViewBinding>(), PageListener {

    /**
     * Set only by Factory.create and not kept in arguments; while it is null, every owner call in
     * this class is skipped.
     */
    var owner: PackPageView? = null
    /**
     * True from a tap in playAd until a load or close callback, the timeout firing, or a load
     * error; only while it is true does onAdClosed act.
     */
    var waitingForAd = false
    /**
     * Replaced on each tap after cancelling the previous job, so at most one timeout is pending.
     */
    var timeoutJob: Job? = null

    val adCallback = AdCallback()
    companion object{
        val factory = Factory()
        // One bundle shared by every Factory, since factory is a single instance; create copies
        // and then clears it, so a chain of setters must end in create before another chain
        // starts.
        val pendingArgs =BundleFactory.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
        lifecycleScope.launch {
            GalvedexRewardManager.fetchRewardConfig(forceRefresh = false)
        }
    }

    override fun createResultLauncher() =
        registerForActivityResult(StartActivityContract(), ActivityCallbackAdapter(this, 15))

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentUnlockSheetBinding.inflate(inflater, container, false)

    override fun applyArguments() {
        val b = binding as FragmentUnlockSheetBinding
        // With no arguments or no key, mode is 0 and the unlock content is shown.
        val mode = arguments?.getInt("key_mode_params", 0) ?: 0
        // Mode 1 opens the sheet with the download already running
        if (mode == 1) {
            b.tvUnlockTitle.text = getString(R.string.keyboards_downloading)
            b.llUnlockContent.hide()
            b.progressBarDownload.root.show()
        } else {
            arguments?.getString("extra_unlock_title")?.let { b.tvUnlockTitle.text = it }
            b.llUnlockContent.show()
            b.progressBarDownload.root.hide()
        }
        // Hidden in both modes; only onRefresh shows it again.
        b.btnApply.hide()
        val applyText = arguments?.getString("extra_apply_btn_title")
        if (!applyText.isNullOrEmpty()) {
            b.btnApply.text = applyText
        }
        owner?.setListener(this)
        arguments?.let { it.readFromBundle()?.type }
    }

    override fun bindActions() {
        owner?.getStyle()?.addListener(adCallback)
        val b = binding as FragmentUnlockSheetBinding
        // The banner is placed in cardUnlockAd and needs the hosting activity.
        owner?.getPageType()?.attachBanner(b.cardUnlockAd, requireActivity())
        b.btnUnlockAd.setOnClickListener { playAd() }
        b.btnApply.setOnClickListener {
            owner?.hideLoading()
            dismiss()
        }
    }

    private fun playAd() {
        waitingForAd = true
        // Falls back to the Galvedex reward page when no ad has shown before the timeout
        timeoutJob?.cancel(null)
        timeoutJob = lifecycleScope.launch {
            // For example, with a 5000 ms timeout and no callback by then, the reward page opens
            // after 5 s, but only if the fragment is resumed and a network is available; otherwise
            // nothing opens and waitingForAd stays true.
            delay(GalvedexRewardManager.getTimeoutMillis())
            val activity = activity ?: return@launch
            if (lifecycle.currentState == Lifecycle.State.RESUMED
                && NetworkUtil.isNetworkAvailable(AppContextHolder.get().appContext)) {
                waitingForAd = false
                GalvedexRewardManager.openRewardPage(
                    activity, resultLauncher, buildTrackSpec()
                )
            }
        }
        // Opened after the timer starts, so a load or close callback that arrives at once can
        // still cancel the timer.
        owner?.getStyle()?.open(this, "")
    }

    /** The reward page granted the reward: the owner unlocks (its download runs, shown through this sheet's PageListener). */
    fun onRewarded() {
        owner?.showLoading()
    }

    fun buildTrackSpec(): TrackSpec {
        // Reuses the spec stored in arguments when there is one, so the extras below are added to
        // it; otherwise it starts from an empty spec.
        val trackSpec = (arguments?.readFromBundle()) ?: TrackSpec()
        trackSpec.putExtra("enter_type", "reward_video_timeout")
        // An empty oid is recorded when there is no owner or style.
        trackSpec.putExtra("oid", owner?.getStyle()?.oid ?: "")
        return trackSpec
    }

    /**
     * Hides every control, titles the sheet with the owner's name and asks the owner to show
     * loading.
     */
    fun showFailure() {
        val b = binding as FragmentUnlockSheetBinding
        b.btnDownload.hide()
        b.llUnlockContent.hide()
        b.progressBarDownload.root.hide()
        b.btnApply.hide()
        b.tvUnlockTitle.text = owner?.getName()
        owner?.showLoading()
    }

    inner class AdCallback : SimpleAdListener() {
        /**
         * A ready ad switches the sheet to the state built by showFailure.
         */
        override fun onAdReady(oid: String) {
            super.onAdReady(oid)
            showFailure()
        }

        /** A load is handled as a close is: an ad this sheet waits for shows once it has loaded. */
        override fun onAdLoaded(oid: String) = onAdClosed(oid)

        override fun onAdClosed(oid: String) {
            // Told on load and on close: only the ad this sheet waits for is handled (shown once it
            // has loaded); the flag is set in playAd and cleared here, on timeout or load error.
            if (waitingForAd) {
                waitingForAd = false
                timeoutJob?.cancel(null)
                owner?.getStyle()?.hasCachedAd(requireActivity())
            }
        }

        override fun onAdLoadError(oid: String, errorMsg: String) {
            // Clears the flag but leaves timeoutJob running, so the reward page can still open
            // when the timeout fires.
            waitingForAd = false
        }
    }

    override fun onPageSelected(i: Int) {
        val b = binding as FragmentUnlockSheetBinding
        // Shown on the first call only; each later call just updates the bar.
        if (!b.progressBarDownload.root.isVisible) {
            b.progressBarDownload.root.show()
        }
        // The page index i is used directly as the progress value.
        b.progressBarDownload.progressBar.setProgress(i)
    }

    override fun onLoadStart() {
        val b = binding as FragmentUnlockSheetBinding
        b.btnDownload.hide()
        b.btnApply.hide()
        b.llUnlockContent.hide()
        b.progressBarDownload.root.show()
    }

    override fun onLoadEnd() {
        val b = binding as FragmentUnlockSheetBinding
        b.llUnlockContent.hide()
        b.progressBarDownload.root.hide()
        b.btnApply.hide()
        b.btnDownload.show()
        val text = arguments?.getString("extra_download_btn_title")
        if (!text.isNullOrEmpty()) {
            b.btnDownload.text = text
        }
        // Set anew on every onLoadEnd, replacing the previous listener.
        b.btnDownload.setOnClickListener {
            owner?.showLoading()
        }
    }

    override fun onRefresh() {
        val b = binding as FragmentUnlockSheetBinding
        b.btnDownload.hide()
        b.tvUnlockTitle.text = getString(R.string.download_success_tip)
        // A non-empty extra_apply_title replaces the default success text set just above.
        val applyText = arguments?.getString("extra_apply_title")
        if (!applyText.isNullOrEmpty()) {
            b.tvUnlockTitle.text = applyText
        }
        b.progressBarDownload.root.hide()
        b.llUnlockContent.hide()
        b.btnApply.show()
    }

    override fun onDestroyView() {
        // Both listeners are removed before the view goes, so no later owner or ad callback
        // reaches this sheet's binding.
        owner?.setListener(null)
        owner?.getStyle()?.removeListener(adCallback)
        super.onDestroyView()
    }

    class Factory {
        fun withTrackSpec(trackSpec: TrackSpec): Factory {
            pendingArgs.putParcelable("track_spec", trackSpec)
            return this
        }

        fun withMode(mode: Int): Factory {
            pendingArgs.putInt("key_mode_params", mode)
            return this
        }

        /** The sheet's title while it offers the unlock. */
        fun setUnlockTitle(title: String): Factory {
            pendingArgs.putString("extra_unlock_title", title)
            return this
        }

        /** The title shown once the unlocked item is ready to apply. */
        fun setApplyTitle(title: String): Factory {
            pendingArgs.putString("extra_apply_title", title)
            return this
        }

        fun create(model: PackPageView): UnlockSheetFragment {
            val fragment = UnlockSheetFragment()
            fragment.owner = model
            val args = Bundle()
            args.putAll(pendingArgs)
            // Cleared after copying, so the next chain starts empty.
            pendingArgs.clear()
            fragment.arguments = args
            return fragment
        }

        fun show(dialog: UnlockSheetFragment, fm: FragmentManager) {
            // Shows the dialog even if the FragmentManager has already saved its state, at the
            // risk of losing that transaction.
            dialog.showAllowingStateLoss(fm, "UnlockSheetFragment")
        }
    }
}
