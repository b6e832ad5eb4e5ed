/*
 * Shows a finished custom keyboard theme in a read-only preview and lets the user unlock it, apply
 * it or leave the screen. A view model built from the launching intent holds the theme and its
 * LiveData values. onCreate wires the click handlers, strips the editing panels from the preview
 * and copies each view-model value into ThemePreviewHolder. Unlocking reaches viewModel.unlock
 * through either the rewarded-ad listener or an activity result. Applying goes through keyboard
 * setup first when the input method is disabled. The close button and the back dispatcher callback
 * both lead to handleBackOrClose, which shows the exit ad before finishing.
 */
package com.bralerix.themecreator

import ads2.RewardAdListener
import ads.scene.AdSceneManager
import app.diy.track.DiyApplyEnterIEvent as DiyApplyAd
import app.diy.track.DiyApplyExitIEvent as DiyExitAd
import app.diy.track.DiyDetailEnterIEvent as DiySaveInterstitialAd
import app.diy.track.DiyDetailNaEvent as DiySaveNativeAd
import app.diy.track.DiyUnlockRwEvent as DiyUnlockAd
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BindingActivity
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.manager.App
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.hide
import com.bralerix.widget.show
import galvedex.GalvedexRewardManager
import app.ui.binding.ActivityDiyThemeSaveBinding
import app.ui.util.StatusBarStyler
import diysave.TorraZoSaveViewModel
import diysave.TorraZoSaveViewModelFactory
import diysave.UnlockType
import app.util3.ActivityLauncher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.diy.track.DiyApplyExitIEvent as ThemeTryoutAd
import preview.ThemePreviewHolder
import clipboard.InputUtils
import app.theme2.ThemeManager
import app.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec
import tryout.TryoutHelper
import java.util.concurrent.TimeUnit

class TorraZoSaveActivity : BindingActivity<ActivityDiyThemeSaveBinding>(),
    View.OnClickListener,
    ThemePreviewHolder.OnPreviewChangeListener {

    /**
     * Marks the theme unlocked only when the launched screen returns RESULT_OK; any other result
     * leaves the lock state as it is.
     */
    private val purchaseResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.unlock()
            }
        }
    /**
     * The factory is built from this activity's intent, and viewModels keeps the same instance
     * across configuration changes.
     */
    private val viewModel: TorraZoSaveViewModel by viewModels {
        TorraZoSaveViewModelFactory(intent)
    }
    /**
     * Set in onCreate before any observer is registered, because every preview observer and the
     * preview callback use it.
     */
    private lateinit var mPreviewHolder: ThemePreviewHolder
    /**
     * The theme is applied only after setup returns RESULT_OK. With no torraZo nothing is applied
     * and themeApplied stays unchanged.
     */
    private val setupResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val torraZo = viewModel.torraZo ?: return@registerForActivityResult
            ThemeManager.getInstance().applyTheme(torraZo)
            viewModel.themeApplied.value = true
        }

    /**
     * Holds the three-minute reward timeout started by onUnlockClicked. It is kept so onAdLoaded
     * can cancel it and so repeated taps do not start a second timer while one is active.
     */
    var unlockJob: Job? = null
    /**
     * Added to the unlock ad in onCreate and removed in onDestroy.
     */
    private val adPurchaseListener = object : RewardAdListener() {
        // True only while the user has tapped unlock and is waiting for an ad that was not ready.
        // onAdLoaded and the timeout both do nothing when it is false, and each clears it once
        // handled.
        var purchasing = false
        // Earning the reward is the ad path to unlocking; super runs first so the base listener's
        // own handling still happens.
        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            viewModel.unlock()
        }

        // A load finishing with no pending tap, such as the preload from onCreate, changes
        // nothing. With a pending tap it stops the timeout and refreshes the spinner and button
        // from the current loading state.
        override fun onAdLoaded(oid: String) {
            if (!purchasing) return
            unlockJob?.cancel()
            updateAdVisibility()
            purchasing = false
        }
    }

    override fun getViewBinding(): ActivityDiyThemeSaveBinding =
        ActivityDiyThemeSaveBinding.inflate(layoutInflater)

    override fun initStatusBar() {
        StatusBarStyler.applyTransparentStyle(this)
    }

    override fun getPageName(): String = "TorraZoSaveActivity"

    /**
     * Both branches show the exit ad and finish. A saved theme goes through leaveSaveFlow without
     * the tryout step; an unsaved one does the same work directly.
     */
    private fun handleBackOrClose() {
        val theme = viewModel.customTheme
        if (theme?.isSaved == true) {
            leaveSaveFlow(showTryoutDialog = false)
        } else {
            DiyExitAd.show(this@TorraZoSaveActivity)
            finish()
        }
    }

    /**
     * With showTryoutDialog true, a missing torraZo gives empty name and timestamp strings. If
     * TryoutHelper refuses, the screen closes with no ad; otherwise the tryout screen opens with
     * torraZo, possibly null, before finishing.
     */
    private fun leaveSaveFlow(showTryoutDialog: Boolean) {
        if (!showTryoutDialog) {
            DiyExitAd.show(this@TorraZoSaveActivity)
            finish()
            return
        }
        val torraZo = viewModel.torraZo
        val themeName = torraZo?.displayName.orEmpty()
        val themeTimeStamp = torraZo?.let { it.theme.timeStamp.toString() }.orEmpty()
        if (!TryoutHelper.canStartTryout(this, "diy", themeName, themeTimeStamp)) {
            finish()
            return
        }
        startActivity(TryoutKeyboardActivity.newIntent(this, "diy", torraZo, null))
        finish()
    }

    // Shows the spinner while the unlock ad is still loading, otherwise the unlock button.
    private fun updateAdVisibility() {
        // Stops the ad listener or the timeout coroutine from touching views once the screen has
        // started closing.
        if (isFinishing) return
        val oid = DiyUnlockAd.oid
        // A missing scene for the oid counts as not loading, so the unlock button is shown.
        val isLoading = AdSceneManager.findScene(oid)?.isLoading(null) ?: false
        if (isLoading) {
            binding.tvAdUnlock.hide()
            binding.bgAdView.show()
            binding.loadingIV.show()
        } else {
            showAdLoadingState()
        }
    }

    /**
     * Used as the not-loading state: the ad background stays visible, the unlock text sits on it
     * and the spinner is hidden.
     */
    private fun showAdLoadingState() {
        binding.loadingIV.hide()
        binding.bgAdView.show()
        binding.tvAdUnlock.show()
    }

    /**
     * Acts only when unlockType is PURCHASE; a null or any other value returns before any ad work
     * or tracking.
     */
    private fun onUnlockClicked() {
        val purchaseStatus = viewModel.unlockType.value ?: return
        if (purchaseStatus != UnlockType.PURCHASE) return
        val catUnlockAd = DiyUnlockAd
        // A ready ad clears any pending wait, so a later load will not refresh the views; the
        // activity is then passed to hasCachedAd.
        if (catUnlockAd.isReady()) {
            adPurchaseListener.purchasing = false
            catUnlockAd.hasCachedAd(this)
        } else {
            // Otherwise the tap is remembered, a load is requested and the loading views are
            // shown. onAdLoaded ends the wait later.
            adPurchaseListener.purchasing = true
            catUnlockAd.preload(this)
            updateAdVisibility()
            if (GalvedexRewardManager.isRewardTimeoutEnabled()) {
                // This check stops timers from stacking on repeated taps. After 3 minutes (180000
                // ms) with no load, the views are refreshed from the scene's loading state and the
                // wait is dropped. The coroutine belongs to lifecycleScope, so it is cancelled
                // when the activity is destroyed.
                if (unlockJob?.isActive != true) {
                    unlockJob = lifecycleScope.launch {
                        delay(TimeUnit.MINUTES.toMillis(3))
                        if (adPurchaseListener.purchasing) {
                            updateAdVisibility()
                            adPurchaseListener.purchasing = false
                        }
                    }
                }
            }
        }
        // Reported for every tap in the PURCHASE state, whether or not an ad was ready.
        TrackReporter.report("diy_finish_page", "unlock_click", TrackSpec())
    }

    /**
     * For a saved theme the applied flag is reset to false before finishing; no exit ad is shown
     * on this path.
     */
    override fun onBackPressed() {
        val theme = viewModel.customTheme
        if (theme?.isSaved == true) {
            viewModel.themeApplied.value = false
        }
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivTorraZoSaveClose -> handleBackOrClose()
            R.id.bgAdView, R.id.tv_ad_unlock -> onUnlockClicked()
            R.id.tvTorraZoSaveApply -> {
                // When isImeDisabled is true, applying is deferred. Setup is launched with a
                // five-entry bundle under extra_bundle, and setupResultLauncher applies the theme
                // on RESULT_OK. apply_click is reported only on the direct path below.
                if (InputUtils.isImeDisabled(this)) {
                    val bundle = Bundle(5).apply {
                        putString("name", "diy")
                        putString("key", "diy")
                        putString("source", "diy")
                        putString("type", "diy")
                        putString("activate_source", "other")
                    }
                    ActivityLauncher.launch(setupResultLauncher, Intent(this, SetupKeyboardActivity::class.java).apply {
                        putExtra("extra_bundle", bundle)
                    })
                } else {
                    // With no torraZo nothing is applied and themeApplied is left alone, but the
                    // click is still reported.
                    viewModel.torraZo?.let {
                        ThemeManager.getInstance().applyTheme(it)
                        viewModel.themeApplied.value = true
                    }
                    TrackReporter.report("diy_finish_page", "apply_click", TrackSpec())
                }
            }

            // Uses the same unlock handler as the ad button.
            R.id.theme_preview_layout -> onUnlockClicked()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ivTorraZoSaveClose.setOnClickListener(this)
        binding.bgAdView.setOnClickListener(this)
        binding.tvAdUnlock.setOnClickListener(this)
        binding.tvTorraZoSaveApply.setOnClickListener(this)
        binding.themePreviewLayout.setOnClickListener(this)

        // The trailing lambda given to the holder runs updateAdVisibility whenever the holder
        // calls it.
        mPreviewHolder = ThemePreviewHolder(
            binding.themePreview.root as ViewGroup,
            binding.fabKeyboardPreviewSwitch,
            this
        ) { updateAdVisibility() }
        // The preview is display-only here, so the function, opacity, sound, blur and text color
        // panels are hidden or disabled.
        mPreviewHolder.functionPanel.layout.visibility = View.GONE
        mPreviewHolder.opacityPanel.disable()
        mPreviewHolder.soundPanel.disable()
        mPreviewHolder.blurPanel.hide()
        mPreviewHolder.textColorPanel.hide()

        // Margins are set only on views whose params are MarginLayoutParams. Assigning
        // layoutParams again makes the view request a new layout, so the changed margins take
        // effect. Example: with a key margin of 4 px, letter keys get 4 px on each side.
        val keyMargin = resources.getDimensionPixelSize(R.dimen.custom_keyboard_key_margin)
        mPreviewHolder.keys.forEach {
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                leftMargin = keyMargin
                rightMargin = keyMargin
            }
            it.layoutParams = it.layoutParams
        }
        mPreviewHolder.functionKeys.forEach {
            it.setBackgroundColor(Color.TRANSPARENT)
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                leftMargin = keyMargin
                rightMargin = keyMargin
            }
            it.layoutParams = it.layoutParams
        }
        mPreviewHolder.space.let {
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                leftMargin = keyMargin
                rightMargin = keyMargin
            }
            it.layoutParams = it.layoutParams
        }
        // Left, right and bottom edge keys get twice the margin on their outer edge only, 8 px for
        // a 4 px key margin. Like the function keys, their background is made transparent.
        mPreviewHolder.leftKeys.forEach {
            it.setBackgroundColor(Color.TRANSPARENT)
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                leftMargin = keyMargin * 2
            }
            it.layoutParams = it.layoutParams
        }
        mPreviewHolder.rightKeys.forEach {
            it.setBackgroundColor(Color.TRANSPARENT)
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                rightMargin = keyMargin * 2
            }
            it.layoutParams = it.layoutParams
        }
        mPreviewHolder.bottomKeys.forEach {
            it.setBackgroundColor(Color.TRANSPARENT)
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                bottomMargin = keyMargin * 2
            }
            it.layoutParams = it.layoutParams
        }

        // An observer with an empty body still keeps this LiveData active while the activity is
        // started.
        viewModel.previewTheme.observe(this) {}
        // PURCHASE shows the apply button and hides the preview click area; any other value does
        // the reverse. Null is ignored, so the current visibility stays.
        viewModel.unlockType.observe(this) { status ->
            if (status == null) return@observe
            when (status) {
                UnlockType.PURCHASE -> {
                    binding.tvTorraZoSaveApply.show()
                    binding.themePreviewLayout.hide()
                }

                else -> {
                    binding.themePreviewLayout.show()
                    binding.tvTorraZoSaveApply.hide()
                }
            }
        }
        // Each preview setting is passed to the holder as it changes. LiveData also delivers the
        // current value when the observer is added, so the preview starts from the view model's
        // state.
        viewModel.keyboardBackground.observe(this) {
            mPreviewHolder.setKeyboardBackground(it)
        }
        viewModel.buttonEffect.observe(this) {
            mPreviewHolder.setButtonEffect(it)
        }
        viewModel.textColor.observe(this) {
            mPreviewHolder.setTextColor(it)
        }
        viewModel.opacity.observe(this) {
            mPreviewHolder.setOpacity(it)
        }
        viewModel.blur.observe(this) {
            mPreviewHolder.setBlur(it)
        }
        viewModel.keyIcon.observe(this) { mPreviewHolder.setKeyIcon(it) }
        viewModel.soundValue.observe(this) {
            mPreviewHolder.setSound(it)
        }
        viewModel.buttonAnimator.observe(this) { mPreviewHolder.setButtonAnimator(it) }
        viewModel.fontChanged.observe(this) { mPreviewHolder.setFont(it) }
        viewModel.popupStyle.observe(this) { mPreviewHolder.setPopupStyle(it) }
        // The divider between the actions is shown only when isSaved is exactly true; null hides
        // it.
        viewModel.isSaved.observe(this) { isSaved ->
            if (isSaved == true) binding.viewActionDivider.show() else binding.viewActionDivider.hide()
        }
        lifecycleScope.launch {
        }
        // The listener is added before preload, so a load that finishes early still reaches
        // onAdLoaded.
        DiySaveNativeAd.attachBanner(binding.adContainer, this)
        DiySaveInterstitialAd.show(this)
        val unlockAd = DiyUnlockAd
        unlockAd.addListener(adPurchaseListener)
        unlockAd.preload(this)
        TrackReporter.report("diy_finish_page", "show", TrackSpec())
        // Registered with this activity as lifecycle owner, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this) {
            handleBackOrClose()
        }
    }

    override fun onDestroy() {
        // Removes the listener so the ad object stops calling back into a destroyed activity.
        DiyUnlockAd.removeListener(adPurchaseListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Preloads the ads used when leaving or applying each time the screen comes back to the
        // foreground. ThemeTryoutAd is an alias of the same type as DiyExitAd.
        DiyExitAd.preload(this)
        DiyApplyAd.preload(this)
        ThemeTryoutAd.preload(this)
    }

    /**
     * The preview-change callbacks are empty because this screen only copies view-model values
     * into the preview.
     */
    override fun onColorSelected(position: Int) {}

    override fun onSeekBarChanged(ratio: Float, finish: Boolean) {}

    override fun onPreviewClicked() {}

    override fun onItemSelected(position: Int) {}
}
