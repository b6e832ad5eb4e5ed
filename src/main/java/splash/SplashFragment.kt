/*
 * Runs the splash screen: a progress bar ticks toward 100 on a main-thread handler while consent,
 * ad initialization and remote config start. The screen leaves when the timeout fires, when a
 * ready or loaded ad lets completeProgress run, or when the splash ad closes or fails to show.
 * completeProgress publishes an event through SplashViewModel, and observeLoadState navigates
 * directly if no ad is cached. Ticks, the timeout and delayed completion share one handler, which
 * completeProgress and onDestroyView clear together.
 */
package splash

import valvabex.AdListener2
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.ads.base.BaseBannerAd
import app.splash.SplashCallback
import app.splash.SplashNavigator
import app.tasks.NetworkUtil
import app.ui.binding.ProgressGradientBinding
import app.util2.ConsumableEvent
import app.util2.EventObserver
import ads.scene.AdSceneManager
import ads2.AdManager
import ads2.SplashAdSlot
import base.BaseBindingFragment2
import com.ikeyboard.theme.pink.rgb.heart.R
import gdpr.consent.ConsentManager
import remoteconfig.KeyMatchPredicate
import remoteconfig.RemoteConfigHelper

class SplashFragment : BaseBindingFragment2<ViewBinding>() {
    private val viewModel: SplashViewModel by viewModels()
    /**
     * Current bar value from 0 to 100; incrementProgress raises it by one per tick and
     * completeProgress sets it straight to 100.
     */
    internal var progress: Int = 0
    /**
     * Base tick interval in ms, set in initViews before the first scheduleProgress: 70 online, 30
     * offline.
     */
    internal var progressDelay: Long = 0
    /**
     * Delay before timeoutRunnable forces navigation: 7000 ms online, 3000 ms offline.
     */
    private var timeoutMillis: Long = 0
    private var navigateAfterLoad = false
    /**
     * Set when navigateNext is asked to leave while consent blocks ads; the next tick that finds
     * consent clear performs the navigation.
     */
    private var pendingFinish = false
    /**
     * Uptime taken in initViews, the reference point for the one-second minimum in
     * finishAfterMinDelay.
     */
    private var startTime: Long = 0

    /**
     * Shared by ticks, the timeout and delayed completion, so removeCallbacksAndMessages(null)
     * cancels all of them at once.
     */
    internal val handler = Handler(Looper.getMainLooper())
    private val progressRunnable: Runnable = Runnable(ProgressTick(this))
    /**
     * Timeout path that leaves without waiting for an ad; navigateNext defers it while consent
     * blocks ads.
     */
    private val timeoutRunnable = Runnable { navigateNext(false) }

    /**
     * Registered in initViews and run once AdManager is initialized.
     */
    private val consentCallback = object : AdManager.InitListener {
        override fun onInitialized() {
            if (!isAdded) return
            val adSlot = SplashAdSlot

            val sceneConfig = AdSceneManager.findScene(adSlot.oid)
            // Clears every listener on the slot's scene before adCallback is added, iterating a
            // copy so removals don't disturb the loop.
            sceneConfig?.listeners?.toList()?.forEach { sceneConfig.removeListener(it) }

            adSlot.addListener(adCallback)

            // An ad that is already ready while consent is clear completes the progress after the
            // one-second minimum.
            val isReady = adSlot.isReady()
            if (isReady) {
                if (!ConsentManager.isAdsBlocked() && !ConsentManager.isFormShowing()) {
                    scheduleProgress()
                    finishAfterMinDelay()
                }
            } else {
                activity?.let { adSlot.show(it) }
            }
            if (!ConsentManager.isAdsBlocked() && !ConsentManager.isFormShowing()) {
                activity?.let { AdManager.preloadSplashAd(it) }
            } else {
                navigateAfterLoad = true
            }
        }
    }

    private var shown = false
    private val adCallback = object : AdListener2 {
        override fun onAdLoadStarted(oid: String) = Unit
        override fun onAdLoaded(oid: String) {
            // Ignored once an ad has been shown, so a later load does not start completion again.
            if (!ConsentManager.isAdsBlocked() && !ConsentManager.isFormShowing() && !shown) {
                finishAfterMinDelay()
            }
        }

        override fun onAdEvent(station: BaseBannerAd?) = Unit
        override fun onAdShowed(oid: String) {
            shown = true
            SplashNavigator.devMode = true
        }

        // Closing the ad or failing to show it both leave the splash; true skips the consent
        // deferral and posts the finish.
        override fun onAdClosed(oid: String) {
            navigateNext(true)
        }

        override fun onAdLoadError(oid: String, error: String) {
            super.onAdLoadError(oid, error)
        }

        override fun onAdFailedToShow(oid: String, errorMsg: String) {
            super.onAdFailedToShow(oid, errorMsg)
            navigateNext(true)
        }

        override fun onRewardEarned(oid: String) = Unit
    }
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = ProgressGradientBinding.inflate(inflater, container, false)


    override fun observeLoadState() {
        // completeProgress emits true here; with no cached ad there is nothing to show, so the
        // screen leaves directly.
        viewModel.loadState.observe(viewLifecycleOwner, EventObserver { data ->
            if (data) {
                if (!SplashAdSlot
                        .hasCachedAd(requireActivity())
                ) navigateNext(isPostNavigation = false)
            }
        })
    }


    override fun initViews() {
        val resources = resources
        val startColor = ResourcesCompat.getColor(resources, R.color.splash_app_name_start_color, null)
        val endColor = ResourcesCompat.getColor(resources, R.color.splash_app_name_end_color, null)
        (binding as ProgressGradientBinding).gradientTextView.apply {
            setStartColor(startColor)
            setEndColor(endColor)
            applyGradient(startColor, endColor)
        }
        startTime = SystemClock.uptimeMillis()
        // Request consent through the hosting activity when it supports it
        val activity = activity
        if (activity is ConsentManager.ConsentHost) {
            ConsentManager.requestConsent(activity, 1)

        }
        val appContext = requireContext().applicationContext
        AdManager.initialize(appContext)
        AdManager.addInitializedListener(consentCallback)

        // Register the ad manager's remote config listener
        val remoteConfig = RemoteConfigHelper.getInstance()
        val configListener = AdManager.remoteConfigListener
        val callbacks = remoteConfig.callbacks
        // Removing matching entries first keeps the listener registered only once when initViews
        // runs again.
        callbacks.removeAll(KeyMatchPredicate(configListener))
        callbacks.add(configListener)
        // If the config is already updated, callbacks are notified now so the newly added listener
        // receives it.
        if (remoteConfig.isConfigUpdated) remoteConfig.notifyCallbacks()

        val connectionStatus: Boolean = NetworkUtil.isNetworkAvailable(appContext)
        if (connectionStatus) {
            progressDelay = 70
            timeoutMillis = 7000

        } else {
            progressDelay = 30
            timeoutMillis = 3000
            Toast.makeText(requireContext().applicationContext, R.string.out_of_network, Toast.LENGTH_SHORT).show()

        }
        scheduleProgress()

        // Removing first keeps a single pending timeout.
        handler.apply {
            removeCallbacks(timeoutRunnable)
            postDelayed(timeoutRunnable, timeoutMillis)
        }
    }

    internal fun completeProgress() {
        progress = 100
        (binding as ProgressGradientBinding).progressBar.progress = progress
        (binding as ProgressGradientBinding).textView.visibility = View.GONE
        // Cancels pending ticks, the timeout and any delayed completion, so nothing runs after the
        // bar is full.
        handler.removeCallbacksAndMessages(null)
        viewModel.mutableLoadState.value = ConsumableEvent(true)
    }

    /**
     * isPostNavigation is true from ad callbacks: it bypasses the consent check and defers finish
     * to a later handler turn.
     */
    private fun navigateNext(isPostNavigation: Boolean) {
        // While consent blocks ads, direct navigation is only recorded; the progress ticks, kept
        // going here, perform it once consent allows ads.
        if (!isPostNavigation && (ConsentManager.isAdsBlocked() || ConsentManager.isFormShowing())) {
            pendingFinish = true
            scheduleProgress()
            return
        }
        val activity = requireActivity()
        val statusApp = activity as? SplashCallback
        // A non-blank "data" extra goes to onStatus and otherwise onFinish is called; neither is
        // called if the activity is not a SplashCallback.
        val dataIntent = activity.intent?.getStringExtra("data")
        if (dataIntent.isNullOrBlank())
            statusApp?.onFinish()
        else
            statusApp?.onStatus(dataIntent)
        if (isPostNavigation) {
            // Posted so the activity finishes after the current ad callback returns.
            handler.post {
                activity.finish()
            }
        } else {
            activity.finish()
        }
    }

    /**
     * The timeout is cancelled first so it can't navigate in the meantime. Example: if an ad is
     * ready 400 ms after startTime, completeProgress is posted 600 ms later; at 1500 ms it runs at
     * once.
     */
    private fun finishAfterMinDelay() {
        handler.removeCallbacks(timeoutRunnable)
        val elapsed = SystemClock.uptimeMillis() - startTime
        if (elapsed >= 1000) {
            completeProgress()
        } else {
            handler.postDelayed({ completeProgress() }, 1000 - elapsed)
        }
    }

    private fun scheduleProgress() {
        handler.apply {
            // Removing first keeps at most one pending tick, since several paths call this.
            removeCallbacks(progressRunnable)
            postDelayed(progressRunnable, progressDelay)
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun incrementProgress() {
        // The deferred navigation is checked before the progress limits, so it can run even when
        // the bar is full.
        if (pendingFinish && !ConsentManager.isAdsBlocked() && !ConsentManager.isFormShowing()) {
            pendingFinish = false
            navigateNext(false)
            return
        }
        if (progress >= 100) return
        // While the consent form shows, progress stops at 80 and this tick doesn't reschedule.
        if (ConsentManager.isFormShowing() && progress >= 80) return
        progress++
        (realBinding as ProgressGradientBinding?)?.progressBar?.progress = progress
        scheduleProgress()
    }

    override fun onDestroyView() {
        SplashAdSlot.setListener(adCallback)
        // Stops ticks, the timeout and delayed completion from touching a destroyed view.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
    companion object {
        @JvmField
        val INVALID_FLAG = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
