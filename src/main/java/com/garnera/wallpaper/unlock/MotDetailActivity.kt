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
import galvedex.UnlockConfigManager
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.kk.subscribe.sdk.BillingHelper
import com.garnera.wallpaper.model.MotWallpaperItem
import com.bralerix.widget.ViewVisibilityUtils
import app.mot.unlock.MotDetailViewModel
import app.mot.unlock.waitForRewardAd
import app.util2.EventObserver
import app.util2.StringUtils
import app.util2.ToastHelper
import app.ui.util.StatusBarStyler
import app.track.TrackReporter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util3.getPageName
import app.util3.getParcelableExtraCompat
import ads2.RewardAdListener
import valvabex.AdErrorReporter
import wallpaper.state.DetailEnterInterstitial
import wallpaper.state.DetailExitInterstitial
import wallpaper.state.DetailNativeAd
import wallpaper.state.UnlockRewardAd

class MotDetailActivity : BindingActivity<ActivityMotDetailBinding>(), View.OnClickListener {

    var unlockDialog: UnlockDialog? = null
    var buyDialog: BuyDialogFragment? = null
    var rewardJob: Job? = null

    val viewModel: MotDetailViewModel by viewModels()

    var pageName: String = ""

    private val adListener = object : RewardAdListener() {
        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            // isRewarded comes from the base listener, so super.onAdClosed runs before it is read.
            onRewardResult(isRewarded)
        }

        override fun onAdLoaded(oid: String) {
            // The user is waiting for the ad; fall back to the unlock button if it cannot be shown
            if (viewModel.isWaitingAd && !UnlockRewardAd.show(this@MotDetailActivity)) {
                viewModel.updateStatus(1)
            }
            // Cleared even when the user was not waiting, so a later background load never
            // triggers a show.
            viewModel.isWaitingAd = false
        }

        override fun onAdLoadError(oid: String, errorMsg: String) {
            AdErrorReporter.reportLoadError(oid, errorMsg)
            // A failed preload nobody is waiting on leaves the current buttons untouched.
            if (viewModel.isWaitingAd) {
                viewModel.updateStatus(1)
                viewModel.isWaitingAd = false
            }
        }
    }

    private val buyListener = object : BuyResultListener {
        override fun onBuyResult(process: SkuState) {
            // The branches follow SkuState's declaration order, so reordering that enum changes
            // which branch runs. 0 is the start, 1 and 3 both count as success, 2 is a cancel and
            // 4 is a failure.
            when (process.ordinal) {
                0 -> {
                    TrackReporter.report("rs_iap_popup", "iap_start", viewModel.trackSpec())
                }
                1, 3 -> {
                    val spec = viewModel.trackSpec()
                    TrackReporter.report("rs_detail_page", "purchase", spec)
                    TrackReporter.report("rs_iap_popup", "iap_success", spec)
                    ToastHelper.show(this@MotDetailActivity, R.string.mot_wallpaper_buy_success)
                }
                2 -> {
                    TrackReporter.report("rs_iap_popup", "iap_cancel", viewModel.trackSpec())
                    ToastHelper.show(this@MotDetailActivity, R.string.mot_wallpaper_buy_failed)
                }
                4 -> {
                    TrackReporter.report("rs_iap_popup", "iap_fail", viewModel.trackSpec())
                    ToastHelper.show(this@MotDetailActivity, R.string.mot_wallpaper_buy_failed)
                }
            }
        }
    }

    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    /**
     * All action views are hidden first so exactly one state shows. 2 shows the buy button, 10
     * apply, 20 the download progress, 30 the ad spinner, and any other value, including 1, the
     * unlock button.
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
        UnlockRewardAd.addListener(adListener)
        BillingHelper.addListener(buyListener)
        val views = arrayOf<View>(binding.ivClose, binding.tvApply, binding.btnUnlock, binding.tvGetIt)
        for (view in views) {
            view.setOnClickListener(this)
        }

        viewModel.wallpaperItem.observe(this) { item: MotWallpaperItem? ->
            if (item != null) {
                binding.tvTitle.text = item.title
                val url = StringUtils.defaultIfEmpty(item.thumbUrlGif, item.thumbUrl)
                Glide.with(this)
                    .load(url)
                    .placeholder(R.color.bg_asmr_list_place_holder_color)
                    .error(R.color.bg_asmr_list_place_holder_color)
                    .into(binding.previewIV)
                TrackReporter.report("rs_detail_page", "show", viewModel.trackSpec())
                // A status not yet set counts as 1. In buy mode (2) the buy dialog opens only when
                // purchased is known to be false, so a null purchase state opens neither dialog.
                if ((viewModel.status.value ?: 1) == 2) {
                    if (viewModel.purchased.value == false) {
                        showBuyDialog()
                    }
                } else {
                    showUnlockDialog()
                }
            }
        }

        viewModel.status.observe(this) {
            showStatus(it)
        }

        viewModel.downloadProgress.observe(this) {
            binding.downloadLoading.progress = it
        }

        viewModel.downloadResult.observe(this) { hasSuccess ->
            if (hasSuccess) {
                // Redraws at once and also stores the status, so later observers and rebuilds see
                // the same state.
                showStatus(10)
                viewModel.updateStatus(10)
            } else {
                showStatus(1)
                viewModel.updateStatus(1)
            }
        }

        viewModel.applyEvent.observe(this) {
            TrackReporter.report("rs_detail_page", "apply", viewModel.trackSpec())
        }

        viewModel.applyClickEvent.observe(this, EventObserver<Boolean> {
            showApplyDialog()
            TrackReporter.report("rs_unlock_popup", "apply_click", viewModel.trackSpec())
        })

        viewModel.unlockClickEvent.observe(this, EventObserver<Boolean> {
            startUnlock()
            TrackReporter.report("rs_unlock_popup", "unlock_click", viewModel.trackSpec())
        })

        viewModel.purchased.observe(this) { hasSuccess ->
            if (hasSuccess) {
                // Unlocks first, then swaps the buy dialog for the unlock dialog, which offers
                // apply.
                viewModel.unlock()
                if (buyDialog?.isShowing() == true) {
                    buyDialog?.dismiss()
                }
                showUnlockDialog()
                val key = viewModel.item?.key
                if (key != null) {
                    Log.i("MotDetailActivity", "onPurchaseSuccess: purchase: " + (BillingHelper.findPurchase(key) != null))
                }
            }
        }

        // Replaces the default back action so the exit interstitial gets its chance before
        // finishing, matching ivClose.
        onBackPressedDispatcher.addCallback(this) {
            DetailExitInterstitial.show(this@MotDetailActivity)
            finish()
        }

        // Runs in lifecycleScope, so the load is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            UnlockConfigManager.load(false)
        }
    }

    override fun initData() {
        val intent = intent
        val parcelable: Parcelable?
        if (intent != null) {
            parcelable = intent.getParcelableExtraCompat("wallpaper_item", MotWallpaperItem::class.java)
            pageName = intent.getPageName("asmr_wallpaper")
        } else {
            // With no intent, a null item reaches initItem and pageName stays empty.
            parcelable = null
        }
        viewModel.initItem(parcelable as MotWallpaperItem?, pageName)
        DetailEnterInterstitial.show(this)
    }

    fun showApplyDialog() {
        if (unlockDialog?.isShowing() == true) {
            unlockDialog?.dismiss()
        }
        SetWallpaperDialog.newInstance(viewModel.trackSpec())
            .show(supportFragmentManager, "SetWallpaper")
    }

    fun startUnlock() {
        val rewardAd = UnlockRewardAd
        if (rewardAd.isLoaded()) {
            rewardAd.show(this)
        } else {
            // The waiting flag is set before load() so the load callbacks see it and either show
            // the ad or fall back to status 1.
            viewModel.updateStatus(30)
            viewModel.isWaitingAd = true
            rewardAd.load(this, null)
            if (UnlockConfigManager.isEnabled()) {
                // Only one waiting coroutine at a time; a second tap while one is active does not
                // start another.
                if (rewardJob?.isActive != true) {
                    rewardJob = lifecycleScope.launch {
                        waitForRewardAd(this@MotDetailActivity)
                    }
                }
            }
        }
    }

    fun onRewardResult(rewarded: Boolean) {
        // The buttons are set directly so the result shows even if the status observer does not
        // redraw.
        realBinding?.apply {
            btnUnlock.isVisible = !rewarded
            tvApply.isVisible = rewarded
            ViewVisibilityUtils.hide(downloadLoading)
            ViewVisibilityUtils.hide(flDownloading)
            ViewVisibilityUtils.hide(adLoading)
        }
        // Cleared so a later load callback does not show the ad again.
        viewModel.isWaitingAd = false
        if (rewarded) {
            viewModel.unlock()
            TrackReporter.report("rs_detail_page", "unlock", viewModel.trackSpec())
        } else {
            viewModel.updateStatus(1)
        }
    }

    fun showBuyDialog() {
        // Skips opening a second copy while one is visible; the kept reference lets the purchase
        // observer dismiss it.
        if (buyDialog?.isShowing() == true) {
            return
        }
        val dialog = BuyDialogFragment.newInstance()
        buyDialog = dialog
        dialog.show(supportFragmentManager, "BuyDialogFragment")
    }

    fun showUnlockDialog() {
        // Same guard as the buy dialog; the kept reference lets showApplyDialog close it.
        if (unlockDialog?.isShowing() == true) {
            return
        }
        val dialog = UnlockDialog.newInstance()
        unlockDialog = dialog
        dialog.show(supportFragmentManager, "UnlockDialog")
        TrackReporter.report("rs_unlock_popup", "show", viewModel.trackSpec())
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivClose -> {
                DetailExitInterstitial.show(this)
                finish()
            }
            R.id.tvApply -> {
                showApplyDialog()
                TrackReporter.report("rs_detail_page", "apply_click", viewModel.trackSpec())
            }
            R.id.btnUnlock -> {
                startUnlock()
                TrackReporter.report("rs_detail_page", "unlock_click", viewModel.trackSpec())
            }
            R.id.tvGetIt -> showBuyDialog()
        }
    }

    override fun onDestroy() {
        // The listeners were added in initObservers. Removing them stops callbacks into a
        // destroyed activity and keeps the shared ad and billing objects from holding it.
        BillingHelper.dataSource?.listeners?.remove(buyListener)
        UnlockRewardAd.removeListener(adListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Preloads on every resume so ads are ready when unlock, back or close is used.
        UnlockRewardAd.preload(this)
        DetailExitInterstitial.preload(this)
        DetailNativeAd.preload(this)
    }

    override fun setupStatusBar() {
        StatusBarStyler.setStatusBarColor(this, ContextCompat.getColor(this, R.color.status_bar))
    }
}
