package com.bralerix.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads2.RewardAdListener
import ai.chat.unlock.SwitchClickListener
import app.detail.wallpaper.StickerDetailAdapter
import app.detail.wallpaper.StickerDetailViewModel
import app.detail.wallpaper.loadStickerDetail
import app.result.callback.ResultCallback
import app.state.DetailExitState
import app.state.UnlockRwState
import app.tasks.NetworkUtil
import app.track.putTrackSpec
import app.ui.click.ClickDispatcher
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import diy.complete.MultiActionClickListener
import galvedex.GalvedexRewardManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Full-screen sticker detail page: shows the stickers of one group and downloads it, first
 * unlocking it by a reward video when its lock asks for one (status 2), then applies it.
 */
class StickerDetailActivity : AppCompatActivity() {

    val viewModel: StickerDetailViewModel by viewModels()

    /** The source that opened the page, as the tracked page name. */
    val pageName = lazy { intent.getStringExtra("page_name") ?: "" }

    private val adapter = StickerDetailAdapter()
    private lateinit var actionText: TextView
    private lateinit var appliedText: TextView
    private lateinit var progressBar: ProgressBar
    private var timeoutJob: Job? = null

    /** The reward page opened after the reward-video timeout reports here (ResultCallback kind 4). */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), ResultCallback(this, 4)::onActivityResult)

    private val rewardListener = object : RewardAdListener() {
        // Set while an unlock click waits for the reward video to load.
        var rewardRequested = false

        override fun onAdLoaded(oid: String) {
            if (rewardRequested && !isFinishing) {
                rewardRequested = false
                timeoutJob?.cancel()
                UnlockRwState.exit(this@StickerDetailActivity)
            }
        }

        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            handleAdResult(rewardEarned)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sticker_detail)
        actionText = findViewById(R.id.tv_sticker_detail_action)
        appliedText = findViewById(R.id.tv_sticker2_applied)
        progressBar = findViewById(R.id.pb_sticker_detail)
        findViewById<View>(R.id.iv_sticker_detail_close).setOnClickListener(SwitchClickListener(this, 1))
        findViewById<View>(R.id.iv_sticker_detail_share).setOnClickListener(MultiActionClickListener(this, 2))
        actionText.setOnClickListener(ClickDispatcher(this, 2))
        findViewById<RecyclerView>(R.id.rv_sticker2_content).also {
            it.layoutManager = GridLayoutManager(this, 4)
            it.adapter = adapter
        }
        val titleText = findViewById<TextView>(R.id.tv_sticker2_name)
        viewModel.res.observe(this) { res ->
            titleText.text = res.title
            adapter.items.clear()
            res.stickerContent?.stickerConfigs?.let { adapter.items.addAll(it) }
            adapter.notifyDataSetChanged()
        }
        viewModel.status.observe(this) { showStatus(it) }
        viewModel.progress.observe(this) { progressBar.progress = it }
        UnlockRwState.addListener(rewardListener)
        lifecycleScope.launch { loadStickerDetail(intent, viewModel) }
    }

    override fun onResume() {
        super.onResume()
        UnlockRwState.enter(this, null)
        DetailExitState.enter(this, null)
    }

    override fun onDestroy() {
        UnlockRwState.removeListener(rewardListener)
        super.onDestroy()
    }

    // 1 (or no lock) downloads, 2 waits for the reward video, 4 is downloading, 5 is added.
    private fun showStatus(status: Int?) {
        val downloading = status == 4
        progressBar.visibility = if (downloading) View.VISIBLE else View.GONE
        actionText.isEnabled = !downloading
        appliedText.visibility = if (status == 5) View.VISIBLE else View.GONE
        actionText.setText(
            when (status) {
                2 -> R.string.unlock
                5 -> R.string.apply
                else -> R.string.download
            }
        )
    }

    fun onViewClick(view: View) {
        if (view.id != R.id.tv_sticker_detail_action) return
        when (viewModel.status.value) {
            null, 1 -> viewModel.downloadSticker()
            2 -> {
                viewModel.trackPageShow(intent, "unlock_click")
                if (UnlockRwState.isUnlocked) {
                    UnlockRwState.exit(this)
                } else {
                    rewardListener.rewardRequested = true
                    UnlockRwState.enter(this, null)
                    if (GalvedexRewardManager.isRewardTimeoutEnabled() && timeoutJob?.isActive != true) {
                        timeoutJob = lifecycleScope.launch { openRewardPageAfterTimeout() }
                    }
                }
            }
            5 -> {
                viewModel.trackPageShow(intent, "apply_click")
                val tryout = TryoutKeyboardActivity.newIntent(this, 11, pageName.value, null)
                tryout.putTrackSpec(viewModel.buildTrackSpec(intent, false))
                startActivity(tryout)
                finish()
            }
        }
    }

    // When the reward video has not loaded within the timeout, the reward page is opened instead.
    private suspend fun openRewardPageAfterTimeout() {
        delay(GalvedexRewardManager.getTimeoutMillis())
        if (!NetworkUtil.isNetworkAvailable(this)) return
        rewardListener.rewardRequested = false
        val trackSpec = viewModel.buildTrackSpec(intent, false).apply {
            putExtra("enter_type", "reward_video_timeout")
            putExtra("oid", UnlockRwState.oid)
        }
        GalvedexRewardManager.openRewardPage(this, launcher, trackSpec)
    }

    /** A granted reward unlocks the sticker group and starts its download. */
    fun handleAdResult(rewarded: Boolean) {
        if (!rewarded || isFinishing) return
        viewModel.trackPageShow(intent, "unlock")
        viewModel.downloadSticker()
    }

    /** The debug log line of a reward page result. */
    class ActivityResultLogger(private val requestCode: Int, private val isRewarded: Boolean) : () -> Any {
        override fun invoke(): Any = "onActivityResult: requestCode=$requestCode, rewarded=$isRewarded"
    }

    companion object {
        /** [item] is a ResStickerItem or a StickerResViewItem; [source] is the page name tracked. */
        fun createIntent(context: Context, item: Parcelable, source: String): Intent {
            return Intent(context, StickerDetailActivity::class.java)
                .putExtra("extra_sticker_res", item)
                .putExtra("page_name", source)
        }
    }
}
