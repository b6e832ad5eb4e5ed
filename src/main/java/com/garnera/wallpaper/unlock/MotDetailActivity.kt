/*
 * Shows one wallpaper item's detail page and runs its unlock flow. The item arrives as an intent
 * extra and goes to the view model, and LiveData observers redraw the title, preview and action
 * buttons as progress codes change. Unlocking goes through a rewarded ad, whose listener reports
 * back into onRewardResult, or through a purchase, whose billing callback reports and toasts the
 * outcome while subscribedData triggers the unlock. Listeners are registered in initObservers, and
 * the view-model flag isUnlocking is shared between the click handlers and the ad callbacks.
 */
package com.garnera.wallpaper.unlock

import billing.BuyResultListener
import billing.SkuState
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import base.BindingActivity
import app.ui.binding.ActivityMotDetailBinding
import galvedex.GalvedexRewardManager
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.kk.subscribe.sdk.BillingHelper
import com.garnera.wallpaper.model.MotWallpaperItem
import com.bralerix.widget.ViewVisibilityUtils
import app.mot.unlock.DetailViewModel
import app.mot.unlock.TimeoutRewardCoroutine
import app.util2.EventObserver
import app.util2.StringUtils
import app.util2.showToast
import app.ui.util.StatusBarStyler
import app.track.TrackReporter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util3.getPageName
import app.util3.getParcelableExtraCompat
import ads2.RewardAdListener
import valvabex.AdListener2
import wallpaper.state.DetailEnterI
import wallpaper.state.DetailExitI
import wallpaper.state.DetailNa
import wallpaper.state.UnlockRw

class MotDetailActivity : BindingActivity<ActivityMotDetailBinding>(), View.OnClickListener {

    /**
     * Kept so the show methods can skip when a dialog is already showing, and so the subscription
     * path can dismiss the buy dialog.
     */
    var unlockDialog: KeyboardUnlockDialogFragment? = null
    var buyDialog: MotBuyDialogFragment? = null
    /**
     * Timeout coroutine for the current ad attempt; startUnlock launches a new one only when this
     * is null or no longer active, so repeated taps never stack timers.
     */
    var rewardJob: Job? = null

    val viewModel: DetailViewModel by viewModels()

    /**
     * Filled in initData from the intent and passed with the item to the view model.
     */
    @get:JvmName("pageNameValue")
    var pageName: String = ""

    private val adListener = object : RewardAdListener() {
        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            // Ends the attempt with the rewardEarned flag kept by RewardAdListener, so one path
            // handles both the rewarded and the unrewarded close.
            onRewardResult(rewardEarned)
        }

        override fun onAdLoaded(oid: String) {
            // The user is waiting for the ad; fall back to the unlock button if it cannot be shown
            if (viewModel.isUnlocking && !UnlockRw.hasCachedAd(this@MotDetailActivity)) {
                viewModel.updateProgress(1)
            }
            // Cleared on every load, so a later load does not reset progress a second time.
            viewModel.isUnlocking = false
        }

        override fun onAdLoadError(oid: String, errorMsg: String) {
            AdListener2.AdErrorLogger.logLoadError(oid, errorMsg)
            // Only an attempt the user started is reset; any other load failure is just logged.
            if (viewModel.isUnlocking) {
                viewModel.updateProgress(1)
                viewModel.isUnlocking = false
            }
        }
    }

    private val buyListener = object : BuyResultListener {
        override fun onBuyResult(process: SkuState) {
            // Branches on the ordinal, so reordering SkuState's constants changes which branch
            // runs; ordinals 1 and 3 both count as success, and any other ordinal does nothing.
            when (process.ordinal) {
                0 -> {
                    TrackReporter.report("rs_iap_popup", "iap_start", viewModel.buildTrackSpec())
                }
                1, 3 -> {
                    val spec = viewModel.buildTrackSpec()
                    TrackReporter.report("rs_detail_page", "purchase", spec)
                    TrackReporter.report("rs_iap_popup", "iap_success", spec)
                    showToast(R.string.mot_wallpaper_buy_success)
                }
                2 -> {
                    TrackReporter.report("rs_iap_popup", "iap_cancel", viewModel.buildTrackSpec())
                    showToast(R.string.mot_wallpaper_buy_failed)
                }
                4 -> {
                    TrackReporter.report("rs_iap_popup", "iap_fail", viewModel.buildTrackSpec())
                    showToast(R.string.mot_wallpaper_buy_failed)
                }
            }
        }
    }

    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    /**
     * Hides all six action views, then shows the ones for the code: 2 buy, 10 apply, 20 progress
     * bar with its frame, 30 ad spinner, and any other code (1 included) the unlock button. For
     * example, showStatus(20) leaves only downloadLoading and flDownloading visible. Does nothing
     * while realBinding is null.
     */
    fun showStatus(status: Int) {
        realBinding?.apply {
            ViewVisibilityUtils.hide(downloadLoading)
            ViewVisibilityUtils.hide(flDownloading)
            ViewVisibilityUtils.hide(adLoading)
            ViewVisibilityUtils.hide(btnUnlock)
            ViewVisibilityUtils.hide(tvApply)
            ViewVisibilityUtils.hide(tvGetIt)
            when (status) {
                2 -> ViewVisibilityUtils.show(tvGetIt)
                10 -> ViewVisibilityUtils.show(tvApply)
                20 -> {
                    ViewVisibilityUtils.show(downloadLoading)
                    ViewVisibilityUtils.show(flDownloading)
                }
                30 -> ViewVisibilityUtils.show(adLoading)
                else -> ViewVisibilityUtils.show(btnUnlock)
            }
        }
    }

    override fun getViewBinding(): ActivityMotDetailBinding =
        ActivityMotDetailBinding.inflate(layoutInflater, null, false)

    override fun initObservers() {
        UnlockRw.addListener(adListener)
        BillingHelper.addListener(buyListener)
        // All four views share onClick, which tells them apart by id.
        val views = arrayOf<View>(binding.ivClose, binding.tvApply, binding.btnUnlock, binding.tvGetIt)
        for (view in views) {
            view.setOnClickListener(this)
        }

        viewModel.wallpaperItemData.observe(this) { item: MotWallpaperItem? ->
            if (item != null) {
                binding.tvTitle.text = item.title
                // Prefers the animated thumbnail and falls back to the static one when it is
                // empty.
                val url = StringUtils.defaultIfEmpty(item.thumbUrlGif, item.thumbUrl)
                Glide.with(this)
                    .load(url)
                    .placeholder(R.color.bg_asmr_list_place_holder_color)
                    .error(R.color.bg_asmr_list_place_holder_color)
                    .into(binding.previewIV)
                TrackReporter.report("rs_detail_page", "show", viewModel.buildTrackSpec())
                // No progress yet counts as 1, so a fresh item gets the unlock dialog. Only
                // progress 2 leads to the buy dialog, and only when subscribedData is explicitly
                // false, so a null subscription state shows no dialog at all.
                if ((viewModel.progressData.value ?: 1) == 2) {
                    if (viewModel.subscribedData.value == false) {
                        showBuyDialog()
                    }
                } else {
                    showUnlockDialog()
                }
            }
        }

        // Every progress change repaints the action area, which is what makes updateProgress calls
        // elsewhere visible.
        viewModel.progressData.observe(this) {
            showStatus(it)
        }

        viewModel.unlockProgressData.observe(this) {
            binding.downloadLoading.progress = it
        }

        viewModel.unlockSuccessData.observe(this) { hasSuccess ->
            if (hasSuccess) {
                showStatus(10)
                viewModel.updateProgress(10)
            } else {
                showStatus(1)
                viewModel.updateProgress(1)
            }
        }

        viewModel.unlockResultData.observe(this) {
            TrackReporter.report("rs_detail_page", "apply", viewModel.buildTrackSpec())
        }

        viewModel.pendingData.observe(this, EventObserver<Boolean> {
            showApplyDialog()
            TrackReporter.report("rs_unlock_popup", "apply_click", viewModel.buildTrackSpec())
        })

        // Feeds the same startUnlock path as the unlock button; only the tracked event differs.
        viewModel.priceCheckData.observe(this, EventObserver<Boolean> {
            startUnlock()
            TrackReporter.report("rs_unlock_popup", "unlock_click", viewModel.buildTrackSpec())
        })

        viewModel.subscribedData.observe(this) { hasSuccess ->
            if (hasSuccess) {
                // Subscription success unlocks the item, swaps the buy dialog for the unlock
                // dialog, and logs whether billing holds a purchase for the item's key; a false
                // value does nothing.
                viewModel.unlock()
                if (buyDialog?.isShowing() == true) {
                    buyDialog?.dismiss()
                }
                showUnlockDialog()
                val key = viewModel.wallpaperItem?.key
                if (key != null) {
                    Log.i("MotDetailActivity", "onPurchaseSuccess: purchase: " + (BillingHelper.findPurchase(key) != null))
                }
            }
        }

        onBackPressedDispatcher.addCallback(this) {
            DetailExitI.hasCachedAd(this@MotDetailActivity)
            finish()
        }

        // Fetched in the background at setup; startUnlock later consults isRewardTimeoutEnabled.
        lifecycleScope.launch {
            GalvedexRewardManager.fetchRewardConfig(false)
        }
    }

    override fun initData() {
        val intent = intent
        val parcelable: Parcelable?
        if (intent != null) {
            parcelable = intent.getParcelableExtraCompat("wallpaper_item", MotWallpaperItem::class.java)
            pageName = intent.getPageName("asmr_wallpaper") ?: ""
        } else {
            parcelable = null
        }
        viewModel.initItem(parcelable as MotWallpaperItem?, pageName)
        DetailEnterI.hasCachedAd(this)
    }

    fun showApplyDialog() {
        // The unlock dialog is closed first so the install dialog is not stacked on top of it.
        if (unlockDialog?.isShowing() == true) {
            unlockDialog?.dismiss()
        }
        Mot3DInstallDialog.newInstance(viewModel.buildTrackSpec())
            .show(supportFragmentManager, "SetWallpaper")
    }

    fun startUnlock() {
        val rewardAd = UnlockRw
        // When isReady is true, progress and the unlocking flag are left unchanged. Otherwise the
        // page switches to the ad spinner (30) and marks the attempt, so the ad callbacks know the
        // user is waiting.
        if (rewardAd.isReady()) {
            rewardAd.hasCachedAd(this)
        } else {
            viewModel.updateProgress(30)
            viewModel.isUnlocking = true
            rewardAd.show(this, null)
            if (GalvedexRewardManager.isRewardTimeoutEnabled()) {
                // Launched only when no timer is running, and tied to lifecycleScope so it is
                // cancelled with the activity.
                if (rewardJob?.isActive != true) {
                    rewardJob = lifecycleScope.launch {
                        TimeoutRewardCoroutine.run(this@MotDetailActivity)
                    }
                }
            }
        }
    }

    /**
     * Sets the two buttons straight from the result: rewarded shows apply and hides unlock,
     * otherwise the reverse, with every spinner hidden. A reward unlocks the item in the view
     * model; no reward stores progress 1, which the progress observer redraws as the unlock
     * button.
     */
    fun onRewardResult(rewarded: Boolean) {
        realBinding?.apply {
            btnUnlock.isVisible = !rewarded
            tvApply.isVisible = rewarded
            ViewVisibilityUtils.hide(downloadLoading)
            ViewVisibilityUtils.hide(flDownloading)
            ViewVisibilityUtils.hide(adLoading)
        }
        viewModel.isUnlocking = false
        if (rewarded) {
            viewModel.unlock()
            TrackReporter.report("rs_detail_page", "unlock", viewModel.buildTrackSpec())
        } else {
            viewModel.updateProgress(1)
        }
    }

    fun showBuyDialog() {
        // Guards against a second copy from repeated taps or item updates.
        if (buyDialog?.isShowing() == true) {
            return
        }
        val dialog = MotBuyDialogFragment.newInstance()
        buyDialog = dialog
        dialog.show(supportFragmentManager, "BuyDialogFragment")
    }

    fun showUnlockDialog() {
        if (unlockDialog?.isShowing() == true) {
            return
        }
        val dialog = KeyboardUnlockDialogFragment.newInstance()
        unlockDialog = dialog
        dialog.show(supportFragmentManager, "UnlockDialog")
        TrackReporter.report("rs_unlock_popup", "show", viewModel.buildTrackSpec())
    }

    /**
     * Ids not listed here are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivClose -> {
                DetailExitI.hasCachedAd(this)
                finish()
            }
            R.id.tvApply -> {
                showApplyDialog()
                TrackReporter.report("rs_detail_page", "apply_click", viewModel.buildTrackSpec())
            }
            R.id.btnUnlock -> {
                startUnlock()
                TrackReporter.report("rs_detail_page", "unlock_click", viewModel.buildTrackSpec())
            }
            R.id.tvGetIt -> showBuyDialog()
        }
    }

    override fun onDestroy() {
        // Removes the purchase listener registered in initObservers, so billing callbacks stop
        // reaching this activity once it is destroyed.
        BillingHelper.dataSource?.listeners?.remove(buyListener)
        UnlockRw.setListener(adListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        UnlockRw.show(this)
        DetailExitI.show(this)
        DetailNa.show(this)
    }

    override fun setupStatusBar() {
        StatusBarStyler.applyColorStyle(this, ContextCompat.getColor(this, R.color.status_bar))
    }
}
