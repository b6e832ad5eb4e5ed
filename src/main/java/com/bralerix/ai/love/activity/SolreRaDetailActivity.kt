/*
 * Runs a screen that unlocks a feature through a rewarded ad and also carries a banner ad.
 * initData registers the ad callback, reads the intent extras into the view model, loads the
 * unlock config and reports a show event. setupListeners then wires the buttons. The view model's
 * isReady flag links an unlock tap that had to request an ad to the callback's load and error
 * handlers. Closing the ad goes through handleUnlockResult, which either finishes the screen or
 * restores the unlock button.
 */
package com.bralerix.ai.love.activity

import ads2.BannerAdSlot
import ads2.RewardAdSlot
import ai.love.callback.SolreRaBackPressFinisher
import ai.love.callback.SolreRaDetailGalveDexListener
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.ad.PrefStore
import app.solrera.detail.SolreRaDetailViewModel
import appcontext.AppContextHolder
import app.product.RmUnlockNabProduct
import app.product.RmUnlockRwProduct
import app.track.TrackReporter
import app.ui.binding.AdCenterTextBinding
import app.util3.getSourceOrDefault
import base.ad.BaseAdActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.entry.galvedex.GalvedexReward
import com.bralerix.ui.entry.galvedex.attach
import com.bralerix.widget.ViewVisibilityUtils
import kotlinx.coroutines.launch

class SolreRaDetailActivity : BaseAdActivity<ViewBinding>() {
    companion object {
        /**
         * On a reward it stores the current time in milliseconds, shows a toast, reports an unlock
         * event and closes. Without a reward it restores the unlock button so the user can try
         * again.
         */
        internal fun handleUnlockResult(activity: SolreRaDetailActivity, unlocked: Boolean) {
            if (unlocked) {
                PrefStore.setLong("key_ai_love_unlocked_time", System.currentTimeMillis())
                // A failing toast is swallowed, so the event is still reported and the screen
                // still finishes.
                try {
                    Toast.makeText(
                        AppContextHolder.get().getContext(),
                        R.string.unlock_successfully,
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (_: Exception) {
                }
                TrackReporter.report(
                    "rm_unlcok_popup",
                    "unlock", activity.viewModel.buildTrackSpec()
                )
                activity.finish()
            } else {
                activity.showUnlockButton()
            }
        }
    }

    internal val viewModel: SolreRaDetailViewModel by viewModels()

    private val galvedexReward = GalvedexReward()

    /**
     * A single callback instance, added to the reward slot in initData.
     */
    private val adCallback = object : RewardAdSlot() {
        override fun onAdLoaded(oid: String) {
            super.onAdLoaded(oid)
            // Only the first load after isReady is set is handled. Clearing the flag stops later
            // loads from repeating this, and the galvedex timeout is cancelled.
            if (viewModel.isReady) {
                viewModel.isReady = false
                galvedexReward.timeoutJob?.cancel()
                RmUnlockRwProduct.hasCachedAd(this@SolreRaDetailActivity)
            }
        }

        override fun onAdLoadError(oid: String, errorMsg: String) {
            super.onAdLoadError(oid, errorMsg)
            if (viewModel.isReady) {
                // While the galvedex timeout job is still active, the error is ignored and isReady
                // stays set.
                if (galvedexReward.timeoutJob == null || galvedexReward.timeoutJob?.isActive == false) {
                    viewModel.isReady = false
                    showUnlockButton()
                }
            }
        }

        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            // Every close ends here, so an ad closed without a reward shows the unlock button
            // again.
            handleUnlockResult(this@SolreRaDetailActivity, rewardEarned)
        }
    }

    override fun getAdContainer(): ViewGroup? = (binding as? AdCenterTextBinding)?.adContainer

    override fun getAdBanner(): BannerAdSlot {
        return RmUnlockNabProduct
    }

    override fun bindView(): ViewBinding {
        return AdCenterTextBinding.inflate(layoutInflater)
    }

    override fun initData() {
        RmUnlockRwProduct.addListener(adCallback)

        // A null or empty title or text falls back to a default string: a null title becomes ""
        // and then the default name.
        viewModel.unlockConfig.observe(this) { config ->
            (binding as AdCenterTextBinding).tvName.text =
                config.title.orEmpty().ifEmpty { getString(R.string.ai_love_unlock_default_name) }
            (binding as AdCenterTextBinding).tvMsg1.text =
                config.text.orEmpty().ifEmpty { getString(R.string.ai_love_unlock_msg1) }
        }

        val source = intent.getSourceOrDefault("")
        viewModel.pageName = source
        viewModel.title = intent.getStringExtra("name") ?: ""
        viewModel.key = intent.getStringExtra("key") ?: ""

        // The result arrives through the unlockConfig observer registered above.
        viewModel.viewModelScope.launch { viewModel.attachUnlockConfig() }

        TrackReporter.report(
            "rm_unlcok_popup",
            "show",
            viewModel.buildTrackSpec()
        )
    }

    override fun setupListeners() {
        // Uses the same reward slot oid and intent source that the rest of the screen uses.
        galvedexReward.attach(
            this,
            RmUnlockRwProduct.oid,
            intent.getSourceOrDefault(""),
            SolreRaDetailGalveDexListener(this)
        )

        (binding as AdCenterTextBinding).ivClose.setOnClickListener(View.OnClickListener { finish() })

        // Back presses go to SolreRaBackPressFinisher instead of the default handling.
        onBackPressedDispatcher.addCallback(onBackPressed = SolreRaBackPressFinisher(this))

        (binding as AdCenterTextBinding).btnUnlock.setOnClickListener {
            // An ad already loaded shows at once; otherwise it loads and shows once loaded.
            if (RmUnlockRwProduct.isReady()) {
                RmUnlockRwProduct.hasCachedAd(this)
                return@setOnClickListener
            }
            // Set before requesting, so that onAdLoaded or onAdLoadError acts on this request's
            // outcome.
            viewModel.isReady = true
            RmUnlockRwProduct.show(
                this
            )
        }
        // Paired with hideAdCovered in onDestroy.
        AdCoverManager.showAdCovered()
    }

    fun showUnlockButton() {
        (binding as? AdCenterTextBinding)?.let { binding ->
            ViewVisibilityUtils.hide(binding.progressBarDownload.root)
            ViewVisibilityUtils.show(binding.btnUnlock)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window background and status bar are set before super.onCreate runs.
        window.apply {
            setBackgroundDrawableResource(R.color.transparent_50)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)
        // Portrait is forced on every SDK level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDestroy() {
        super.onDestroy()
        RmUnlockRwProduct.setListener(adCallback)
        // Ends the cover started in setupListeners.
        AdCoverManager.hideAdCovered()
    }

    override fun onResume() {
        super.onResume()
        RmUnlockRwProduct.show(this)
    }
}
