package com.bralerix.selledor

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import ads2.RewardAdListener
import app.bridge.ResultHandler
import app.selledor.adapter.SelleDorDetailAdapter
import app.selledor.local.ActionClickListener
import app.selledor.local.BackPressedCallbackLambda
import app.selledor.local.PreviewItemSelectedLambda
import app.selledor.local.SelleDorStorage
import app.selledor.local.ShowWhenStartedRunnable
import app.selledor.local.SwitchClickListener
import app.selledor.local.rewardVideoTimeout
import app.ui.click.SelleDorSettingsFragment
import app.util2.EventObserver
import base.BindingActivity
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.selledor.data.SelleDorChildItem
import com.ikeyboard.theme.pink.rgb.heart.R
import galvedex.GalvedexRewardManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import selledor.viewmodel.AutoWallpaperViewModel
import selledor.viewmodel.LoadWallpaperCoroutine
import wallpaper.state.AutoDetailNab
import wallpaper.state.ChangeI
import wallpaper.state.UnlockRw

/**
 * Detail page of an auto-change wallpaper: its pictures in a pager, locked ones unlocked one by one
 * with a rewarded ad; "Set" leads through the timing settings and the picture picker to the apply
 * sheet (SelleDorApplyDialog), which sets AutoChangeWallpaperService as the live wallpaper.
 */
class AutoWallpaperDetailActivity : BindingActivity<AutoWallpaperDetailActivity.Views>() {

    /** The views of activity_auto_wallpaper_detail. */
    class Views(private val rootView: View) : ViewBinding {
        val viewPager: ViewPager2 = rootView.findViewById(R.id.viewPager)
        val ivClose: View = rootView.findViewById(R.id.ivClose)
        val tvTitle: TextView = rootView.findViewById(R.id.tvTitle)
        val tvCount: TextView = rootView.findViewById(R.id.tvCount)
        val btnSet: View = rootView.findViewById(R.id.btnSet)
        val adContainer: android.view.ViewGroup = rootView.findViewById(R.id.adContainer)
        override fun getRoot(): View = rootView
    }

    val viewModel: AutoWallpaperViewModel by viewModels()
    val adapter = SelleDorDetailAdapter()

    /** Set while a locked picture waits for its rewarded ad. */
    var waitingForAd = false
    private var timeoutJob: Job? = null

    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultHandler(this, 0))

    private val adListener = object : RewardAdListener() {
        override fun onAdLoaded(oid: String) {
            // A picture waiting for the ad gets it as soon as it is ready.
            if (waitingForAd && !isFinishing) {
                waitingForAd = false
                timeoutJob?.cancel()
                UnlockRw.hasCachedAd(this@AutoWallpaperDetailActivity)
            }
        }

        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            if (rewardEarned) unlockCurrentWallpaper() else resetUnlockState()
        }
    }

    fun requireBinding(): Views = binding

    override fun createBinding(): Views = Views(layoutInflater.inflate(R.layout.activity_auto_wallpaper_detail, null, false))

    override fun parseIntent() {
        val wallpaper = intent.getParcelableExtra<Wallpaper>(KEY_WALLPAPER)
        viewModel.wallpaperKey = wallpaper?.key ?: ""
        viewModel.pageName = intent.getStringExtra(KEY_PAGE_NAME) ?: ""
        viewModel.wallpaper.value = wallpaper
    }

    override fun initViews() {
        adapter.onItemClick = PreviewItemSelectedLambda(this)
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 1
        binding.ivClose.setOnClickListener(ActionClickListener(this, 0))
        binding.btnSet.setOnClickListener(SwitchClickListener(this, 0))
        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressedCallbackLambda(this))
        AutoDetailNab.attachBanner(binding.adContainer, this)
    }

    override fun initObservers() {
        UnlockRw.addListener(adListener)
        viewModel.wallpaper.observe(this) { binding.tvTitle.text = it?.title }
        viewModel.childItems.observe(this) { items ->
            adapter.submitList(items)
            // The pager starts on the first picture (position 1: the looping pager has one page
            // before it).
            if (items.size > 1) binding.viewPager.setCurrentItem(1, false)
        }
        viewModel.selectedCount.observe(this) { updateCount() }
        viewModel.unlockedCount.observe(this) { updateCount() }
        // The picker asks for a locked picture to be unlocked.
        viewModel.unlockCheck.observe(this, EventObserver { ask ->
            val item = viewModel.selectedItem ?: return@EventObserver
            if (ask) unlock(item)
        })
        // The picker is done: an interstitial may show, then the apply sheet.
        viewModel.adCheck.observe(this, EventObserver { showApply ->
            if (!showApply) return@EventObserver
            ChangeI.hasCachedAd(this)
            SelleDorApplyDialog().show(supportFragmentManager, "apply")
        })
        lifecycleScope.launch { LoadWallpaperCoroutine(viewModel)(this) }
        lifecycleScope.launch { GalvedexRewardManager.fetchRewardConfig(false) }
    }

    private fun updateCount() {
        binding.tvCount.text = getString(
            R.string.wallpaper_auto_select_count,
            viewModel.selectedCount.value ?: 0,
            viewModel.childItems.value?.size ?: 0
        )
    }

    /** Timing settings first (interval, time of day, unlock and double-tap triggers). */
    fun showSettingDialog() {
        SelleDorSettingsFragment().show(supportFragmentManager, "selleDorSetting")
    }

    /** Shows the rewarded ad for a locked picture, or waits for it to load. */
    fun unlock(item: SelleDorChildItem) {
        if (!item.isLocked() || item.isLoading) return
        viewModel.selectedItem = item
        if (UnlockRw.isReady()) {
            UnlockRw.hasCachedAd(this)
        } else {
            markItemLoading(item)
            waitingForAd = true
            loadAdIfNeeded()
        }
    }

    fun markItemLoading(item: SelleDorChildItem) {
        item.isLoading = true
        adapter.notifyDataSetChanged()
    }

    /** Loads the rewarded ad; a slow one hands over to the reward page after the timeout. */
    fun loadAdIfNeeded() {
        UnlockRw.show(this)
        if (GalvedexRewardManager.isRewardTimeoutEnabled() && timeoutJob?.isActive != true) {
            timeoutJob = lifecycleScope.launch { rewardVideoTimeout() }
        }
    }

    /** The reward was earned: the chosen locked picture is unlocked, chosen and stored. */
    fun unlockCurrentWallpaper() {
        waitingForAd = false
        val wallpaper = viewModel.wallpaper.value ?: return
        val item = viewModel.selectedItem ?: return
        item.isLoading = false
        item.state.unlockedType = 1
        item.isSelect = true
        lifecycleScope.launch { SelleDorStorage.unlockWall(wallpaper, item) }
        viewModel.updateCounts()
        adapter.notifyDataSetChanged()
        binding.root.post(ShowWhenStartedRunnable(this, true))
    }

    /** No reward: the picture goes back to its locked look. */
    fun resetUnlockState() {
        waitingForAd = false
        viewModel.selectedItem?.isLoading = false
        adapter.notifyDataSetChanged()
    }

    /** After an unlock the pager shows the next picture that is still locked, if any. */
    fun autoScrollIfLockedSelected(reward: Boolean) {
        if (!reward) return
        val index = adapter.items.indexOfFirst { it.isLocked() }
        if (index >= 0) binding.viewPager.setCurrentItem(index + 1, true)
    }

    override fun onDestroy() {
        UnlockRw.setListener(adListener)
        super.onDestroy()
    }

    /** A line about a result of the reward page (request code and whether it rewarded). */
    class ResultLogger(private val request: Int, private val rewarded: Boolean) : () -> Any {
        override fun invoke(): Any = "reward result: request=$request, rewarded=$rewarded"
    }

    companion object {
        private const val KEY_WALLPAPER = "extra_auto_wallpaper"
        private const val KEY_PAGE_NAME = "page_name"

        fun createIntent(context: Context, wallpaper: Wallpaper, pageName: String?): Intent =
            Intent(context, AutoWallpaperDetailActivity::class.java)
                .putExtra(KEY_WALLPAPER, wallpaper)
                .putExtra(KEY_PAGE_NAME, pageName)

        fun start(context: Context, wallpaper: Wallpaper, pageName: String?) {
            context.startActivity(createIntent(context, wallpaper, pageName))
        }
    }
}
