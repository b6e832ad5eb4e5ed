/*
 * Shows a pager of wallpaper previews that cannot be swiped and gates the set-as action behind a
 * reward ad. Intent extras seed WallpaperListViewModel, whose wallpapers LiveData refills the
 * adapter and jumps to the selected page. On each loading event from WallpaperSetAsViewModel, the
 * activity proceeds through UnlockRw at once if it is ready. If it is not ready, it marks an ad as
 * pending, sets a true result and, when the Galvedex reward timeout is enabled, starts one timeout
 * job. UnlockAdListener confirms on reward, and when an ad loads while one is pending it cancels
 * that job and resets the result to false.
 */
package com.bralerix.ui.wallpaper.detail

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import base.BindingActivity
import app.ui.binding.ActivityWallpaperDetailNewBinding
import galvedex.GalvedexRewardManager
import com.bralerix.data.model.wallpaper.Wallpaper
import wallpaper.preview.WallpaperListViewModel
import wallpaper.preview.WallpaperPagerAdapter
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import app.ui.util.StatusBarStyler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ads2.RewardAdListener
import valvabex.AdListener2
import ads2.BaseAd
import app.detail.wallpaper.WallpaperSetAsViewModel
import wallpaper.state.ApplyExitI
import wallpaper.state.DetailEnterI
import wallpaper.state.DetailExitI
import wallpaper.state.DetailNab
import wallpaper.state.UnlockNa
import wallpaper.state.UnlockRw

class WallpaperDetailNewActivity : BindingActivity<ActivityWallpaperDetailNewBinding>() {

    val previewViewModel: WallpaperListViewModel by viewModels()
    val wallpaperViewModel: WallpaperSetAsViewModel by viewModels()
    /**
     * Created with the activity; its wallpapers list is cleared and refilled by the wallpapers
     * observer.
     */
    private val adapter: WallpaperPagerAdapter = WallpaperPagerAdapter(this)
    var sourceName = ""
    /**
     * Read only in finish(), where true makes DetailExitI.hasCachedAd run before the activity
     * closes.
     */
    var needsHomeRedirect = true
    /**
     * Kept so that a second loading event does not start another timeout while one is active, and
     * so that onAdLoaded can cancel it.
     */
    private var wallpaperJob: Job? = null

    val adListener = UnlockAdListener()

    /** A line about a result of the reward page (request code and whether it rewarded). */
    class RequestResultLogger(private val request: Int, private val rewarded: Boolean) : () -> String {
        // Implementing () -> String means the message text is built only when the lambda is
        // invoked.
        override fun invoke(): String = "reward result: request=$request, rewarded=$rewarded"
    }

    inner class UnlockAdListener : RewardAdListener() {
        /**
         * True while a loading request is waiting for an ad; set by updateAdState and cleared once
         * a load or a ready ad handles the request.
         */
        var adShown = false
        /** Cleared when the reward page of Galvedex takes over from a slow ad. */
        var enabled = true

        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            // A reward that arrives after the listener is disabled does not confirm the action.
            if (!enabled) return
            wallpaperViewModel.confirm()
        }

        override fun onAdLoaded(oid: String) {
            if (isFinishing || !enabled) return
            // Only a load that arrives while an ad is pending acts: it stops the timeout job,
            // clears the flag so later loads do nothing, and sets a false result.
            if (adShown) {
                wallpaperJob?.cancel(null)
                adShown = false
                UnlockRw.hasCachedAd(this@WallpaperDetailNewActivity)
                wallpaperViewModel.setResult(false)
            }
        }

        override fun onAdLoadError(oid: String, errorMsg: String) {
            AdListener2.AdErrorLogger.logLoadError(oid, errorMsg)
        }
    }

    /**
     * Any result from the launched activity finishes this one, which also runs the DetailExitI
     * step in finish().
     */
    val activityResultLauncher = registerForActivityResult(StartActivityContract()) {
        finish()
    }

    override fun inflateBinding() = ActivityWallpaperDetailNewBinding.inflate(layoutInflater)

    override fun initViews() {
        sourceName = intent.getStringExtra(KEY_SOURCE) ?: ""
        binding.ivBack.setOnClickListener {
            finish()
        }
        // With swiping disabled, the page changes only through setCurrentItem.
        binding.pagerPreview.isUserInputEnabled = false
        binding.pagerPreview.offscreenPageLimit = 1
        binding.pagerPreview.adapter = adapter
        binding.pagerPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var index = 0

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Counts selections: the 3rd, 6th and 9th call DetailEnterI.hasCachedAd, while the
                // 1st, 2nd, 4th and 5th do not.
                index++
                if ((index % 3) == 0) {
                    DetailEnterI.hasCachedAd(this@WallpaperDetailNewActivity)
                }
            }
        })
        DetailNab.show(this)
    }

    override fun initObservers() {
        // check ad
        UnlockRw.addListener(adListener)
        // At start adShown is false and UnlockRw.show runs without setting a result.
        updateAdState(false)
        UnlockNa.show(this, null)

        previewViewModel.wallpapers.observe(this) { list ->
            adapter.wallpapers.clear()
            adapter.wallpapers.addAll(list)
            adapter.notifyItemRangeChanged(0, adapter.wallpapers.size)
            binding.pagerPreview.setCurrentItem(previewViewModel.currentPosition, false)
        }

        wallpaperViewModel.loading.observe(this) {
            // A ready ad skips the pending state; clearing adShown keeps a later onAdLoaded from
            // acting a second time.
            if (UnlockRw.isReady()) {
                adListener.adShown = false
                UnlockRw.hasCachedAd(this)
                wallpaperViewModel.setResult(false)
            } else {
                updateAdState(true)
                if (GalvedexRewardManager.isRewardTimeoutEnabled()) {
                    // 超时逻辑
                    if (wallpaperJob?.isActive != true) {
                        wallpaperJob = lifecycleScope.launch {
                            showAd(this@WallpaperDetailNewActivity)
                        }
                    }
                }
            }
        }

        // Both extras must be present; if either is missing, nothing is posted to the view model.
        intent?.getParcelableArrayListExtra<Wallpaper>(KEY_SELECT_WALLPAPER_ARRAY)?.also {
            intent?.getParcelableExtra<Wallpaper>(KEY_SELECT_WALLPAPER)?.also { item ->
                previewViewModel.currentPosition = it.indexOf(item)
                // currentPosition is assigned before this value so the observer's setCurrentItem
                // uses it; an item not in the list gives -1, which ViewPager2 clamps to page 0.
                previewViewModel.wallpapers.value = it
            }
        }

        lifecycleScope.launch {
            // Runs in lifecycleScope, so the fetch is cancelled when the activity is destroyed.
            GalvedexRewardManager.fetchRewardConfig(false)
        }
    }

    private fun updateAdState(show: Boolean) {
        // Setting this to true arms onAdLoaded to act on the next load.
        adListener.adShown = show
        UnlockRw.show(this)
        if (show) {
            wallpaperViewModel.setResult(true)
        }
    }

    override fun finish() {
        // Runs for every exit path: the back button, the result callback and any other finish()
        // call.
        if (needsHomeRedirect) {
            DetailExitI.hasCachedAd(this@WallpaperDetailNewActivity)
        }
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        UnlockRw.setListener(adListener)
    }

    override fun onResume() {
        super.onResume()
        // Every resume triggers these placements again and reattaches the banner to adContainer.
        DetailExitI.show(this)
        ApplyExitI.show(this)
        DetailNab.attachBanner(binding.adContainer, this)
    }

    override fun initStatusBar() {
        StatusBarStyler.applyDefaultStyle(this)
    }

    private suspend fun showAd(activity: WallpaperDetailNewActivity) {
        // Runs inside wallpaperJob, so cancelling that job from onAdLoaded cancels this task
        // cooperatively.
        activity.timeoutGalvedexTask()
    }

    companion object {
        /**
         * Read into sourceName in initViews; a missing extra gives an empty string.
         */
        const val KEY_SOURCE = "key_source"
        const val KEY_SELECT_WALLPAPER_ARRAY = "extra_wallpaper_list"
        const val KEY_SELECT_WALLPAPER = "extra_select_wallpaper"
        const val KEY_PAGE_NAME = "page_name"
        const val KEY_ENTRY_FROM = "extra_entry_from"
    }
}
