/*
 * Shows the finished DIY keyboard theme, saves it through one view model and handles unlocking
 * through a shared unlock view model before the user applies it or leaves. initViews reads the
 * theme from an object cache, draws it on the keyboard view and passes it to the unlock model.
 * initObservers routes view-model data to UI actions, and initEvents wires the clicks, the
 * reward-ad listener and a local finish receiver, which onDestroy removes again. A closed reward
 * ad feeds its reward flag into handleUnlockResult, and back presses leave through saveAndFinish.
 */
package com.quaberia.diy.theme.complete

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import base.BindingActivity
import app.ui.binding.ThemePreviewBinding
import galvedex.GalvedexRewardManager
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.quaberia.diy.theme.receiver.DiyFinishReceiver
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.hide
import com.bralerix.widget.show
import app.torrazo.track.TorraZoTracker
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.util2.ConsumableEvent
import app.util2.EventObserver
import app.util2.showToast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.track.UnlockType
import app.track.copyFrom
import diy.complete.ActivityFlagLambda
import diy.complete.ApplyAndFinishAction
import diy.complete.ButtonTextUpdater
import diy.complete.ClickHandler
import diy.complete.CompleteCallbackAction
import diy.complete.DiyCompleteViewModel
import diy.complete.ProgressUpdateAction
import diy.complete.ReloadTrialAction
import diy.complete.ShowActionButtonAction
import diy.complete.UnlockByAdAction
import diy.complete.UnlockFlagSetterAlt
import app.util3.getViewModelFactory
import analytics.singular.SingularReporter
import ads2.BaseAd
import ads2.RewardAdListener
import app.util4.ObjectCache
import app.diy.track.DiyApplyEnterIEvent
import app.diy.track.DiyApplyExitIEvent
import app.diy.track.DiyDetailEnterIEvent
import app.diy.track.DiyDetailNaEvent
import app.diy.track.DiyUnlockNaEvent
import app.diy.track.DiyUnlockRwEvent
import valvabex.AdListener2
import app.callbacks3.ForwardingCallback
import app.dispatch4.ActionTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TorraZoCompleteActivity : BindingActivity<ThemePreviewBinding>() {

    /**
     * Created on first access in the activity's store, using the factory from getViewModelFactory
     * and the activity's default extras; its live data drive save progress, success, failure and
     * apply handling.
     */
    val diyViewModel: DiyCompleteViewModel by ViewModelLazy(
        DiyCompleteViewModel::class,
        ActivityStoreProducer(this),
        { getViewModelFactory(this) },
        ActivityExtrasProducer(this)
    )
    /**
     * Built with the activity's default factory and extras in the same store; it holds the loading
     * flag, pending keys, selected item and ad type read throughout this class.
     */
    val sharedViewModel: DiyUnlockViewModel by ViewModelLazy(
        DiyUnlockViewModel::class,
        ActivityStoreSupplier(this),
        ActivityFactoryProducer(this),
        ActivityExtrasSupplier(this)
    )

    /**
     * Set in initViews from the object cache; when it is null, the keyboard preview is left
     * unstyled.
     */
    var torraZo: DiyCompleteTheme? = null
    var customTheme: CustomTheme2? = null

    /**
     * This class only cancels it, when a reward ad loads or fails to load while the unlock model
     * is loading.
     */
    var saveJob: Job? = null

    /**
     * Kept so that setAdUnlockMode opens a new dialog only when the previous one is not showing.
     */
    var downloadDialog: DiyUnlockDialogFragment? = null

    /**
     * Filled from the cached theme's track data in initViews.
     */
    val trackSpec = TrackSpec()

    // --- Listeners ---
    val adListener = object : RewardAdListener() {
        // Calls super first, then passes the listener's rewardEarned flag to handleUnlockResult as
        // the unlock result.
        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            handleUnlockResult(rewardEarned)
        }

        // Acts only while the activity is not finishing and the unlock model is loading; it
        // cancels the pending job, then calls hasCachedAd for this activity.
        override fun onAdLoaded(oid: String) {
            if (!isFinishing && sharedViewModel.loading) {
                saveJob?.cancel(null)
                DiyUnlockRwEvent.hasCachedAd(this@TorraZoCompleteActivity)
            }
        }

        // If a load was in progress, the loading state is reset and the job cancelled; loading is
        // cleared in every case.
        override fun onAdLoadError(oid: String, errorMsg: String) {
            AdListener2.AdErrorLogger.logLoadError(oid, errorMsg)
            if (sharedViewModel.loading) {
                sharedViewModel.resetLoading()
                saveJob?.cancel(null)
            }
            sharedViewModel.loading = false
        }
    }
    /**
     * Closes this screen when the broadcast arrives, and skips finish() if the activity is already
     * finishing.
     */
    val finishReceiver = object : DiyFinishReceiver() {
        override fun onFinish() {
            if (!isFinishing) finish()
        }
    }
    val clickListener = ClickHandler(this, 0)

    /**
     * Each observer uses this activity as its lifecycle owner, so LiveData stops delivering once
     * the activity is destroyed.
     */
    override fun initObservers() {
        diyViewModel.progressLive.observe(this, DelegatingObserver(ProgressUpdateAction(this)))

        diyViewModel.saveSuccessLive.observe(this, DelegatingObserver(ShowActionButtonAction(this)))

        diyViewModel.saveFailedLive.observe(this, DelegatingObserver(CompleteCallbackAction(this)))

        diyViewModel.savedThemeLive.observe(this, DelegatingObserver(UnlockFlagSetterAlt))

        diyViewModel.appliedLive.observe(this, DelegatingObserver(ApplyAndFinishAction(this)))

        sharedViewModel.themeStateData.observe(this, DelegatingObserver(ButtonTextUpdater(this)))

        sharedViewModel.selectEvent.observe(this, EventObserver(UnlockByAdAction(this)))

        sharedViewModel.toastEventData.observe(this, DelegatingObserver(ReloadTrialAction(this)))

        sharedViewModel.closeEventData.observe(this, EventObserver(ActivityFlagLambda(this)))

        // Back presses go through saveAndFinish rather than a plain finish, so pending unlock keys
        // are recorded first.
        onBackPressedDispatcher.addCallback { saveAndFinish() }
        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { GalvedexRewardManager.fetchRewardConfig(false) }

        // _binding is null-checked because the cover callbacks may arrive when no binding exists.
        AdCoverManager.addObserver(this, object : AdCoverManager.CoverObserverAdapter() {
            override fun onShow() {
                _binding?.adContainer?.show()
            }

            override fun onHide() {
                _binding?.adContainer?.hide()
            }
        })
    }


    override fun getViewBinding(): ThemePreviewBinding {
        return ThemePreviewBinding.inflate(layoutInflater, null, false)
    }

    /**
     * The ad listener and finish receiver registered here are removed in onDestroy; both buttons
     * share one click handler.
     */
    override fun initEvents() {
        DiyUnlockRwEvent.addListener(adListener)
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, finishReceiver.createIntentFilter())
        binding.btnAction.setOnClickListener(clickListener)
        binding.ivBack.setOnClickListener(clickListener)
    }

    override fun initViews() {
        // The lookup uses key_custom_theme with a null default, and the later steps skip styling
        // when nothing is found.
        torraZo = ObjectCache.get("key_custom_theme", null, false)
        customTheme = torraZo?.theme
        trackSpec.copyFrom(torraZo?.track)
        DiyDetailEnterIEvent.show(this)

        val theme = customTheme
        theme?.let { attr ->
            val bgBitmap = if (torraZo?.adjustImageBitmap != null)
                torraZo?.adjustImageBitmap else torraZo?.imageBitmap

            binding.keyboardView.run {
                type = 1
                setKbBackground(bgBitmap)
                setKbTextColor(attr)
                setKbTextFont(attr)
            }
        }

        // The progress bar starts visible with the save text; setAdUnlockMode later hides it and
        // shows the action button.
        val progressBinding = binding.progressBar
        progressBinding.progressText.text = getString(R.string.diy_save_theme_progress_text)
        progressBinding.root.show()

        // Must run after torraZo is read above, since the unlock model is set up from it.
        sharedViewModel.setTorraZo(applicationContext, torraZo)
    }

    // 显示保存失败的 UI
    fun showSaveError() {
        // Marks the save as failed in the shared model before showing the error toast.
        sharedViewModel.saveFailed.value = true
        this.showToast(R.string.error_custom_theme_save)

        _binding?.let {
            // The label is custom_save while any pending keys remain, otherwise unlock. It is set
            // while the button is hidden, so it takes effect once the button is shown again.
            val text = if (sharedViewModel.pendingKeys.isNotEmpty()) {
                getString(R.string.custom_save)
            } else {
                getString(R.string.unlock)
            }

            it.progressBar.root.show()
            it.btnAction.text = text
            it.btnAction.hide()
        }
    }

    /**
     * Clears loading before unlocking the item. It then posts a one-shot event pairing the
     * selected item's type with the result, for example (type, false) when no reward was earned.
     * No event is posted when no item is selected.
     */
    fun handleUnlockResult(isSuccess: Boolean) {
        sharedViewModel.loading = false
        sharedViewModel.unlockItem(isSuccess)
        val item = sharedViewModel.selectedItem
        if (item != null) {
            sharedViewModel.progressEvent.value = ConsumableEvent(Pair(item.type, isSuccess))
        }
    }

    fun saveAndFinish() {
        val unlockKeys = sharedViewModel.pendingKeys
        if (unlockKeys.isNotEmpty()) {
            TorraZoTracker.setShownTabs(unlockKeys)
        }

        // The finish event is broadcast only once appliedLive holds a value; finish() runs either
        // way.
        val diyState = diyViewModel.appliedLive.value
        if (diyState != null) {
            val event = Intent("action_finish_diy_event")
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(event)
        }
        finish()
    }

    // 切换到广告解锁模式
    fun setAdUnlockMode(needDownload: Boolean) {
        // The unlock type is set to AD before any other step.
        sharedViewModel.adType = UnlockType.AD
        if (needDownload) {
            // isShowing() != true also covers a null dialog, so the first call always creates one.
            if (downloadDialog?.isShowing() != true) {
                val args = Bundle().apply { putInt("key_type", 1) }
                downloadDialog = DiyUnlockDialogFragment()
                downloadDialog?.setArguments(args)
                downloadDialog?.show(getSupportFragmentManager(), "DownloadDialog")
            }

            sharedViewModel.unlockTrigger.value = Unit
            if (sharedViewModel.adType == UnlockType.AD) {
                SingularReporter.sendCustomEvent("torrazo_unlock")
            }
        }
        // Whether or not a download is needed, the action button replaces the progress bar, and a
        // task is posted to the keyboard view's message queue.
        binding.btnAction.show()
        binding.progressBar.root.hide()
        _binding?.keyboardView?.post(ActionTask(this, 5))
    }

    /**
     * Removes the ad listener and finish receiver registered in initEvents before the base destroy
     * runs.
     */
    override fun onDestroy() {
        DiyUnlockRwEvent.removeListener(adListener)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Key borders are applied again on every resume when a theme exists.
        val keyboardView = binding.keyboardView
        val customTheme = this.customTheme
        if (customTheme != null) {
            keyboardView.setKeyBorderStyle(customTheme)
        }

        // 1. 绑定广告容器
        DiyDetailNaEvent.attachBanner(binding.adContainer, this)

        // 2. 预加载
        BaseAd.preload(DiyDetailNaEvent, this)
        // Preloading repeats on every resume, not only the first one.
        BaseAd.preload(DiyUnlockRwEvent, this)
        BaseAd.preload(DiyUnlockNaEvent, this)
        BaseAd.preload(DiyApplyEnterIEvent, this)
        BaseAd.preload(DiyApplyExitIEvent, this)
        BaseAd.preload(DiyDetailEnterIEvent, this)
    }

    /**
     * Registered while the activity is being constructed, which meets the Activity Result API's
     * rule that registration happens before the activity starts; each result is handed to a new
     * ForwardingCallback.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { ForwardingCallback(this, 2).onActivityResult(it) }
}
