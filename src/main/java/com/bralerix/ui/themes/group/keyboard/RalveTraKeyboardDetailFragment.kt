/*
 * Shows one keyboard theme from a pack: its preview image, and one action (unlock, download, apply
 * or a progress bar) chosen from the detail view model's status code. A pack-level view model
 * shared with the activity supplies the item and the pack-wide applying flag, and this screen
 * reports unlock and apply results back to it. Download progress and status arrive as local
 * broadcasts, filtered by the pack's zip URL, and are written into the detail view model, whose
 * LiveData then redraws the screen. A pack-wide apply drives the status from download to apply,
 * then into uninstallPack, and ends in markApplied in the preview-state observer.
 */
package com.bralerix.ui.themes.group.keyboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.BaseBindingFragment2
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.common.ViewState
import com.bralerix.data.model.pack.KeyboardDetail
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.ViewVisibilityUtils
import configs.CfApplyBaConfig
import appcontext.AppContextHolder
import app.ui.binding.FragmentThemePackKeyboardDetailBinding
import app.theme.detail2.RalveTraApplyClickListener
import app.theme.detail2.RalveTraDownloadClickListener
import app.theme.detail2.RalveTraErrorHideAction
import app.theme.detail2.RalveTraImageListener
import app.theme.detail2.RalveTraRetryClickListener
import remoteconfig.RemoteConfigTaskListener
import org.greenrobot.eventbus.EventBus
import app.theme2.ThemeManager
import theme.pack.detail.RalveTraDetailViewModel
import app.track.ResourceType
import app.track.RalveTraTrackSpecs
import app.track.applyLockInfo
import app.track.setPageNameFromIntent
import unlock.ApplyExit
import unlock.TmUnlockRw
import app.util3.ActivityLauncher
import app.util3.getSource
import app.util3.getSourceFromBundle
import app.util3.setOnDebouncedClickListener

/**
 * Observers are registered in onBindingReady and the receiver in initView; everything they touch
 * lives in the two activity-scoped view models, so it survives re-creation of this fragment.
 */
class RalveTraKeyboardDetailFragment : BaseBindingFragment2<FragmentThemePackKeyboardDetailBinding>() {

    /**
     * Created once and reused; it is registered with the application context's
     * LocalBroadcastManager and unregistered in onDestroy.
     */
    private var downloadReceiver: DownloadPackThemeReceiver? = null
    /**
     * Shared with the activity: holds the pack item, the currently selected resource and the
     * pack-wide applying flag.
     */
    internal val ralveTraViewModel: RalveTraDetailViewModel by activityViewModels()
    /**
     * Holds this keyboard's detail, status code, download progress and preview state.
     */
    internal val detailViewModel: KeyboardThemePreviewViewModel by activityViewModels()
    /**
     * Its key is compared with currentRes and passed to markUnlockState, so this screen reacts
     * only to its own resource type.
     */
    val packType = ResourceType.KEYBOARD

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentThemePackKeyboardDetailBinding {
        return FragmentThemePackKeyboardDetailBinding.inflate(inflater)
    }

    override fun onBindingReady() {
        // State 1 shows loading, 2 shows the content and loads the preview, and any other value
        // shows the error view.
        detailViewModel.getDetailStateLive().observe(this) {
            when (it.state) {
                // Loading
                1 -> {
                    binding.viewDetailStatus.setLoadingVisible(true)
                }

                // Loaded
                2 -> {
                    // The payload is cast to a nullable KeyboardDetail, so a missing payload still
                    // reveals the layout but loads no image.
                    val keyboardDetail = it.date as KeyboardDetail?
                    binding.flContentLayout.visibility = View.VISIBLE
                    binding.viewDetailStatus.setLoadingVisible(false)
                    // An empty previewImg skips Glide, so the placeholder is never shown for it.
                    if (keyboardDetail != null && keyboardDetail.previewImg.isNotEmpty()) {
                        Glide.with(this)
                            .load(keyboardDetail.previewImg)
                            .placeholder(R.drawable.placeholder_theme_detail_preview)
                            .listener(RalveTraImageListener(this))
                            .into(binding.imgThemePreview)
                    }
                }

                else -> {
                    binding.viewDetailStatus.setLoadingVisible(false)
                    binding.viewDetailStatus.setErrorVisible(true)
                }
            }
        }

        // Seeds the detail view model from the pack item; its ViewState(2, detail) is drawn by the
        // Loaded branch above.
        initDetail()
        detailViewModel.getStatusCodeLive().observe(this) { statusCode ->
            when (statusCode) {
                // Unlock button
                1 -> {
                    // Every action branch clears all buttons first, so at most one action shows at
                    // a time.
                    hideActions()
                    binding.btnUnlock.isEnabled = true
                    binding.btnUnlock.visibility = View.VISIBLE
                }
                // Downloading
                4 -> {
                    hideActions()
                    binding.progressBar.progressText.text =
                        getString(R.string.keyboards_downloading)
                    binding.progressBar.root.visibility = View.VISIBLE
                }
                // 主题应用按钮状态了
                6 -> {
                    hideActions()
                    binding.btnApply.visibility = View.VISIBLE
                    // Reaching the apply state during a pack-wide apply applies the pack through
                    // uninstallPack on the detail view model.
                    if (ralveTraViewModel.isApplyingNow()) {
                        // Example: during a pack-wide apply the status reaches 6 after the
                        // download, and uninstallPack is called with no tap on the button.
                        detailViewModel.uninstallPack()
                    }
                }
                // 下载失败，提示用户
                5 -> {
                    // Failure shows only a snackbar; the buttons stay as they were until
                    // checkApplyStatus sets a new code.
                    Snackbar.make(
                        binding.root,
                        R.string.download_failed,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                // Preparing the download
                2 -> {
                    // Preparing shows the progress bar without hiding the buttons, unlike the
                    // downloading branch.
                    ViewVisibilityUtils.show(binding.progressBar.root)
                    binding.progressBar.progressText.text = getString(R.string.loading)
                }
                // Download button
                3 -> {
                    hideActions()
                    binding.btnDownload.visibility = View.VISIBLE
                    // A pack-wide apply that reaches the download button ends the applying flag
                    // and stops there.
                    if (ralveTraViewModel.isApplyingNow()) {
                        ralveTraViewModel.finishApplying()
                    }
                }
                else -> {
                    // Any code not handled above shows the apply button.
                    hideActions()
                    binding.btnApply.visibility = View.VISIBLE
                }
            }
            // Reads the live value again: null, 1 (unlock) and 2 (preparing) are skipped, and
            // every other code marks this resource type as unlocked in the pack view model.
            when (detailViewModel.statusCode.value) {
                null, 1, 2 -> {
                }
                else -> ralveTraViewModel.markUnlockState(packType.key)
            }
        }
        detailViewModel.progressData.observe(this) { progress ->
            binding.progressBar.progressBar.progress = progress
        }
        detailViewModel.getPreviewStateLive().observe(this) { pack ->
            if (pack.packName == null || pack.source == null) {
                return@observe
            }
            context?.let {
                // A normal tap opens the tryout screen; during a pack-wide apply it marks this
                // type applied instead.
                if (!ralveTraViewModel.isApplying) {
                    val spec =
                        ralveTraViewModel.ralveTra?.let {
                            RalveTraTrackSpecs.createRalveTraResTypeSpec(
                                packType, it
                            )
                        } ?: TrackSpec()
                    // Falls back to an empty page name when the activity or its source is absent.
                    spec.pageName = activity?.intent?.getSource() ?: ""
                    ActivityLauncher.startActivity(
                        it,
                        TryoutKeyboardActivity.newIntent(
                            it, pack.packName, null, activity?.intent?.getSource() ?: "", spec
                        )
                    )
                } else {
                    ralveTraViewModel.markApplied(packType)
                }
                val pendingAct = activity
                val intent = pendingAct?.intent
                val ralveTraItem = detailViewModel.ralveTra
                if (ralveTraItem != null && intent != null) {
                    val trackSpec = RalveTraTrackSpecs.createRalveTraResTypeSpec(
                        detailViewModel.scene, ralveTraItem
                    )
                    // A missing lock type is tracked as Lock.VIDEO.
                    trackSpec.applyLockInfo(ralveTraItem.lock ?: Lock.VIDEO)
                    trackSpec.setPageNameFromIntent(intent)
                    // pendingApply picks the event: quickset apply with extra track fields,
                    // otherwise subpage apply.
                    if (detailViewModel.pendingApply) {
                        detailViewModel.putTrackExtras(trackSpec)
                        RalveTraTrackSpecs.trackQuicksetApply(intent, trackSpec)
                    } else {
                        RalveTraTrackSpecs.trackSubpageApply(intent, trackSpec)
                    }
                }
            }
        }
        ralveTraViewModel.currentRes.observe(this) {
            // Selecting another resource while this one is unlocked puts it back to status 1, the
            // unlock button.
            if (it.key != packType.key && detailViewModel.isUnlocked()) {
                detailViewModel.statusCode.value = 1
            }
        }
    }

    override fun initView() {
        arguments?.let { bundle ->
            bundle.getSourceFromBundle()
            val requestTheme = bundle.getString("key_request_theme") ?: ""
        }

        val filter = IntentFilter()
        filter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")
        filter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")
        // Listens for both the status and the progress actions of pack downloads.
        if (downloadReceiver == null) {
            downloadReceiver = DownloadPackThemeReceiver()
        }
        downloadReceiver?.let {
            LocalBroadcastManager.getInstance(AppContextHolder.getInstance().context)
                .registerReceiver(it, filter)
        }

        // Debounced listeners guard against repeated taps on the actions.
        binding.btnUnlock.setOnDebouncedClickListener(RalveTraApplyClickListener(this))
        binding.btnDownload.setOnDebouncedClickListener(RalveTraDownloadClickListener(this))
        binding.btnApply.setOnDebouncedClickListener(RalveTraRetryClickListener(this))
        binding.viewDetailStatus.retryListener = RalveTraErrorHideAction(this)
    }

    internal fun initDetail() {
        // With no pack item, or an item KeyboardDetail.from cannot convert, the detail state is
        // left untouched.
        val ralveTra = ralveTraViewModel.ralveTra ?: return
        val detail = KeyboardDetail.from(ralveTra)
        if (detail != null) {
            detailViewModel.ralveTra = ralveTra
            detailViewModel.keyboardDetail = detail
            detailViewModel.detailState.value = ViewState(2, detail)
            // Works out the initial status code, which the status observer turns into the visible
            // action.
            detailViewModel.checkApplyStatus(detail)
        }
    }

    /**
     * Removes every action view so the caller can reveal exactly one.
     */
    private fun hideActions() {
        binding.btnUnlock.visibility = View.GONE
        binding.btnDownload.visibility = View.GONE
        binding.btnApply.visibility = View.GONE
        binding.progressBar.root.visibility = View.GONE
    }

    override fun onDestroy() {
        // Matches the registration in initView so the receiver does not outlive the fragment.
        downloadReceiver?.let {
            LocalBroadcastManager.getInstance(AppContextHolder.getInstance().context)
                .unregisterReceiver(it)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each show call gets the host activity and is skipped when the fragment is detached.
        activity?.let {
            TmUnlockRw.show(it)
            ApplyExit.show(it)
            CfApplyBaConfig.show(it)
        }
    }

    /**
     * 主题包下载的广播。
     */
    inner class DownloadPackThemeReceiver : BroadcastReceiver() {
        /**
         * Returns early when detached, since every branch writes to view models observed through
         * this fragment's binding.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            if (!isAdded) {
                return
            }
            if (intent == null) {
                return
            }
            // Without a loaded detail there is nothing to re-check, so broadcasts are dropped.
            val keyboardDetail = detailViewModel.keyboardDetail ?: return
            val action = intent.action
            // Only broadcasts whose url extra equals this keyboard's zip URL are handled, so
            // downloads of other themes are ignored.
            if (!TextUtils.equals(intent.getStringExtra("url"), detailViewModel.getKeyboardZipUrl())) {
                return
            }
            if (action == "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED") {
                // A missing progress extra gives -1 on the progress bar.
                detailViewModel.progressData.value = intent.getIntExtra("progress", -1)
            } else if (action == "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED") {
                val status = intent.getIntExtra("status", -1)
                val showTip = intent.getBooleanExtra("show_tip", false)
                // Status 1 refreshes the theme list and posts an event; status 3 counts as a
                // failure only when show_tip is true.
                if (status == 1) {
                    ThemeManager.Holder.instance.refreshThemes()
                    RemoteConfigTaskListener.postEvent(46, null, EventBus.getDefault())
                } else if (status == 3 && showTip) {
                    // Download failed
                    detailViewModel.statusCode.value = 5
                }
                // Runs after every status broadcast, so the action button follows the new download
                // result.
                detailViewModel.checkApplyStatus(keyboardDetail)
            }
        }
    }
}
