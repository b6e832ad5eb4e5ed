/*
 * Shows a dialog that previews a sticker pack in a pager and moves the user through unlock,
 * download and apply. Tapping a page first checks the input method: if it is disabled, setup is
 * opened and the step resumes in onResume; otherwise handleUnlockState acts on the current
 * progress value. Progress values 1 to 5 are shared with StickerPreviewViewModel and drive both
 * this fragment and the UnlockDialogFragment through UnlockViewModel. A reward-ad listener is
 * added to UnlockRwState in observeViewModels and removed in onDestroyView, so the two calls must
 * stay paired.
 */
package app.sticker.preview

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.MarginPageTransformer
import app.state.ApplyEnterState
import app.state.DetailEnterState
import app.state.DetailExitState
import app.state.PreviewNabState
import app.state.UnlockNaState
import app.state.UnlockRwState
import app.track.putTrackSpec
import app.ui.binding.DialogStickerDetailPreviewBinding
import app.ui.pager.ScalePageTransformer
import app.ui.util.RateAppHelper
import app.util2.EventObserver
import app.setup.SetupUtils
import app.util3.ActivityLauncher.dpToPx
import valvabex.AdListener2
import galvedex.GalvedexRewardManager
import ads2.RewardAdListener
import clipboard.InputUtils
import configs.CfApplyBaConfig
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.request.RequestOptions
import ui.pager.PageChangeListener
import view.RoundedTransformation
import com.bralerix.ui.themes.detail.UnlockDialogFragment
import theme.detail.UnlockViewModel
import base.BaseDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.android.billingclient.api.h0_2
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.bralerix.data.model.AppExStickerDetail
import com.bralerix.data.model.ResStickerElement
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.ViewVisibilityUtils

class StickerPreviewFragment : BaseDialogFragment<DialogStickerDetailPreviewBinding>(), View.OnClickListener {

    companion object {
        /**
         * Fallback page index, used only when the resource has no sticker config list.
         */
        private const val DEFAULT_INT = 0
    }

    /**
     * Holds only the unlock dialog shown for state 2; the download dialog created for progress 4
     * is not stored here.
     */
    private var dialog: UnlockDialogFragment? = null
    /**
     * Set when the setup screen is launched from a page tap, so onResume can replay the pending
     * unlock step.
     */
    private var returnFromSetup = false
    private val TAG = "StickerPreviewFragment"
    private val pagerAdapter = StickerPreviewAdapter()

    internal val stickerViewModel: StickerPreviewViewModel by viewModels()
    private val downloadViewModel: UnlockViewModel by viewModels()

    private var adJob: Job? = null

    /**
     * Bridges reward-ad callbacks from UnlockRwState back into this fragment's unlock flow.
     */
    private val billingListener = object : RewardAdListener() {
        // Set while an unlock is waiting for the reward ad
        var rewardRequested = false

        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            onBillingChecked(rewardEarned)
        }

        // Ignores the load unless an unlock asked for it; otherwise it stops the timeout job and
        // clears the request before exiting the reward state, so later loads do nothing.
        override fun onAdLoaded(oid: String) {
            val activity = this@StickerPreviewFragment.activity ?: return
            if (!activity.isFinishing) {
                if (rewardRequested) {
                    adJob?.cancel(null)
                    this@StickerPreviewFragment.activity?.let {
                        rewardRequested = false
                        UnlockRwState.exit(it)
                    }
                }
            }
        }

        override fun onAdLoadError(oid: String, errorMsg: String) {
            AdListener2.AdErrorLogger.logLoadError(oid, errorMsg)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogStickerDetailPreviewBinding {
        return DialogStickerDetailPreviewBinding.inflate(inflater, container, false)
    }

    /**
     * Wires the view models to the UI; the listener added here is removed in onDestroyView.
     */
    override fun observeViewModels() {
        UnlockRwState.addListener(billingListener)
        stickerViewModel.progress.observe(this) {
            when (it) {
                // Progress codes: 3 only records an unlock event, 4 routes progress to the open
                // unlock dialog or opens a download dialog, and 5 reports unlock success.
                3 -> {
                    stickerViewModel.trackDetailPage(stickerViewModel.intent, "unlock")
                }
                4 -> {
                    if (this@StickerPreviewFragment.dialog?.isDialogShowing == true) {
                        downloadViewModel.postDownloadProgress(1)
                    } else {
                        val dialog = UnlockDialogFragment().also { dialog ->
                            dialog.arguments = Bundle().apply {
                                putInt("key_type", 1)
                            }
                        }
                        dialog.show(childFragmentManager, "DownloadDialog")
                    }
                }
                5 -> downloadViewModel.postUnlockSuccess()
            }
        }
        // An unlock request either exits the reward state when already unlocked, or marks a reward
        // as requested, enters the state and starts one timeout job.
        downloadViewModel.downloadEvent.observe(this, EventObserver<Unit> {
            val unlockRwState = UnlockRwState
            when {
                unlockRwState.isUnlocked -> activity?.let {
                    billingListener.rewardRequested = false
                    unlockRwState.exit(it)
                }
                else -> {
                    activity?.let { activity ->
                        billingListener.rewardRequested = true
                        unlockRwState.enter(activity, null)
                    }
                    downloadViewModel.postActionEnabled(true)
                    // The isActive check keeps a second tap from starting a second timeout while
                    // one is still running.
                    if (GalvedexRewardManager.isRewardTimeoutEnabled() && !(adJob?.isActive == true)) {
                        adJob = lifecycleScope.launch {
                            stickerTimeoutCoroutine(this@StickerPreviewFragment)
                        }
                    }
                }
            }
        })
        downloadViewModel.errorEvent.observe(this, EventObserver<Boolean> {
            openTryoutAndDismiss()
        })
        downloadViewModel.title.observe(this) { title ->
            stickerViewModel.trackUnlockPopup(stickerViewModel.intent, title)
        }
        stickerViewModel.percent.observe(this) { percent ->
            downloadViewModel.setProgress(percent)
        }
        // bindDetail sizes views from flBottom's height, so binding waits for a layout pass when
        // that height is still 0.
        stickerViewModel.detail.observe(this) { detail ->
            if (detail.enable && detail.stickerResource != null) {
                if (binding.flBottom.height > 0) {
                    bindDetail(detail)
                } else {
                    binding.flBottom.post {
                        bindDetail(detail)
                    }
                }
            }
        }
    }

    /**
     * Records the apply event, opens the try-out keyboard with tracking data, broadcasts a close
     * request to the download screen, then dismisses this dialog.
     */
    private fun openTryoutAndDismiss() {
        val context = activity ?: return
        stickerViewModel.trackDetailPage(stickerViewModel.intent, "apply")
        startActivity(TryoutKeyboardActivity.newIntent(context, 11, "", null).also {
            stickerViewModel.intent.run {
                it.putTrackSpec(stickerViewModel.buildTrackSpec(this, false))
            }
        })
        LocalBroadcastManager.getInstance(context.applicationContext).sendBroadcast(Intent("action_close_download_activity"))
        dismissAllowingStateLoss()
    }

    /**
     * Fills the recommendation block from the detail, filling up to four image slots and six text
     * slots by list index.
     */
    private fun bindDetail(detail: AppExStickerDetail) {
        val binding = binding ?: return
        val height = binding.flBottom.height - dpToPx(150)
        val minHeight = dpToPx(40)
        val layoutParams = binding.rlAppEx.layoutParams as ViewGroup.MarginLayoutParams
        // Worked example: with flBottom at 500 px and dpToPx(150) at 450, height is 50; if
        // dpToPx(40) is 60, the top margin becomes 50, and otherwise the margin is left as it was.
        if (height < minHeight) {
            layoutParams.topMargin = height
            binding.rlAppEx.layoutParams = layoutParams
        }
        detail.stickerResource?.let { sticker ->
            with(binding) {
                tvAppExTitle.text = detail.title
                ivTheme.loadImage(sticker.themeUrl)

                // Missing list entries are passed as empty strings, so every slot is assigned even
                // when a list is shorter than four.
                ivSticker1.loadImage(sticker.stickerList.getOrNull(0) ?: "", true)
                ivSticker2.loadImage(sticker.stickerList.getOrNull(1) ?: "", true)
                ivSticker3.loadImage(sticker.stickerList.getOrNull(2) ?: "", true)
                ivSticker4.loadImage(sticker.stickerList.getOrNull(3) ?: "", true)

                tvGreeting1.text = sticker.greetingList.getOrNull(0) ?: ""
                tvGreeting2.text = sticker.greetingList.getOrNull(1) ?: ""
                tvBritenix1.text = sticker.britenixList.getOrNull(0) ?: ""
                tvPeltelix.text = sticker.britenixList.getOrNull(1) ?: ""
                tvTalleto.text = sticker.britenixList.getOrNull(2) ?: ""
                tvJalvovio.text = sticker.britenixList.getOrNull(3) ?: ""
            }
        }
        ViewVisibilityUtils.show(binding.rlAppEx)
    }

    /**
     * Loads an image with the shared placeholder and error drawable; corner adds a center crop
     * with rounded corners.
     */
    fun AppCompatImageView.loadImage(url: String, corner: Boolean = false) {
        if (corner) {
            Glide.with(this@StickerPreviewFragment)
                .load(url)
                .placeholder(R.drawable.bg_sticker_app_ex_placeholder)
                .error(R.drawable.bg_sticker_app_ex_placeholder)
                .apply(RequestOptions().centerCrop().transform(RoundedTransformation(dpToPx(10))))
                .into(this)
        } else {
            Glide.with(this@StickerPreviewFragment)
                .load(url)
                .placeholder(R.drawable.bg_sticker_app_ex_placeholder)
                .error(R.drawable.bg_sticker_app_ex_placeholder)
                .into(this)

        }
    }

    /**
     * Acts on a progress code: 1 and 3 start the download, 2 opens the unlock dialog, 5 applies,
     * and any other code does nothing. It clears returnFromSetup first so onResume does not replay
     * the step twice.
     */
    private fun handleUnlockState(state: Int) {
        returnFromSetup = false
        when (state) {
            1, 3 -> {
                stickerViewModel.downloadSticker()
            }
            2 -> {
                stickerViewModel.trackDetailPage(stickerViewModel.intent, "unlock_click")
                dialog = UnlockDialogFragment().also {
                    it.arguments = Bundle().apply {
                        putInt("key_type", 0)
                    }
                }
                dialog?.show(childFragmentManager, "UnlockDialog")
                stickerViewModel.trackUnlockPopup(stickerViewModel.intent, "show")
            }
            5 -> {
                stickerViewModel.trackDetailPage(stickerViewModel.intent, "apply_click")
                openTryoutAndDismiss()
            }
            else -> {
                // Do Nothing
            }
        }
    }

    /**
     * Reward result: true moves progress to 3 and starts the download, false sends progress 0 to
     * the dialog. Nothing happens once the activity is gone or finishing.
     */
    internal fun onBillingChecked(z: Boolean) {
        val context = this.activity ?: return
        if (context.isFinishing) return
        if (z) {
            stickerViewModel.progressData.value = 3
            stickerViewModel.downloadSticker()
        } else {
            downloadViewModel.postDownloadProgress(0)
        }
    }

    /**
     * Shows a one-based position, for example position 0 of 4 pages reads 1/4.
     */
    private fun updatePageIndicator(position: Int) {
        binding.tvStickerCount.text = "${position.plus(1)}/${pagerAdapter.itemCount}"
    }

    /**
     * Maps a recommendation view to a tracking type; every matched view opens the same gpUrl, and
     * views with no match are ignored.
     */
    override fun onClick(v: View?) {
        with(binding) {
            val type = when (v) {
                ivTheme -> "keyboard"
                ivSticker1, ivSticker2, ivSticker3, ivSticker4 -> "sticker"
                tvGreeting1, tvGreeting2 -> "greetings"
                tvBritenix1, tvPeltelix, tvTalleto, tvJalvovio -> "britenix"
                llMore -> "more"
                else -> ""
            }
            if (type.isNotEmpty()) {
                stickerViewModel.trackRecommendClick(type)
                context?.also { c ->
                    stickerViewModel.detail.value?.gpUrl?.also { u ->
                        RateAppHelper.openUrl(c, u)
                    }
                }
            }
        }
    }

    /**
     * The launcher's result is only logged.
     */
    override fun createResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(StartActivityContract()) { result ->
            val r = result.resultCode == Activity.RESULT_OK
            Log.d(TAG, RequestResultLog(result.resultCode, r).invoke())
        }
    }

    /**
     * Removes the listener added in observeViewModels and posts an empty result under
     * StickerPreview before the view is torn down.
     */
    override fun onDestroyView() {
        UnlockRwState.removeListener(billingListener)
        dialog = null
        setFragmentResult("StickerPreview", Bundle())
        super.onDestroyView()
    }

    /**
     * Hides the ad cover shown in onViewCreated after the exit state runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        activity?.let {
            DetailExitState.exit(it)
        }
        super.onDismiss(dialog)
        AdCoverManager.hideAdCovered()
    }

    /**
     * Enters each listed state on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            UnlockRwState.enter(it, null)
            DetailExitState.enter(it, null)
            ApplyEnterState.enter(it, null)
            CfApplyBaConfig.enter(it, null)
            UnlockNaState.enter(it, null)
        }
        // If setup was opened from a page tap and the input method is now enabled, the pending
        // step runs with the current progress; if it is still disabled, the flag stays set for the
        // next resume.
        if (returnFromSetup)
            activity?.let {
                val stickerUiState = stickerViewModel.progress.value ?: return
                if (!InputUtils.isImeDisabled(it)) {
                    handleUnlockState(stickerUiState)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bannerView = binding.pagerSticker
        // A tap needs both an activity and a progress value; without a progress value it does
        // nothing.
        pagerAdapter.onItemClick = {
            val context = this.activity
            val stickerUiState = stickerViewModel.progress.value
            if (context != null && stickerUiState != null) {
                if (InputUtils.isImeDisabled(context)) {
                    startActivity(
                        SetupKeyboardActivity.newIntent(
                            context,
                            SetupUtils.buildDefaultArgs("sticker", "other")
                        )
                    )
                    returnFromSetup = true
                } else {
                    handleUnlockState(stickerUiState)
                }
            }
        }
        bannerView.setAdapter(pagerAdapter)
        // Keeps up to three pages on each side of the current page kept in memory, so neighbours
        // stay ready during scaling.
        bannerView.viewPager2.offscreenPageLimit = 3
        val context = binding.root.context
        // Both values come from h0_2.b; a value of 0 or less skips the margin transformer or the
        // padding.
        val pageMargins: Int = h0_2.b(context, 15f)
        val pagerWidth: Int = h0_2.b(context, 65f)
        with(bannerView) {
            if (pageMargins > 0) {
                addPageTransformer(MarginPageTransformer(pageMargins))
            }
            addPageTransformer(ScalePageTransformer())
            // Padding is width plus margin on each side, for example 65 and 15 give 80, so
            // neighbouring pages stay partly visible.
            val pagerPadding = if (pagerWidth > 0) pagerWidth.plus(pageMargins) else 0
            setPagePadding(pagerPadding, pagerPadding)
            setPageChangeListener(object : PageChangeListener {
                override fun onPageSelected(position: Int) = updatePageIndicator(position)
            })
        }
        val intentElement = arguments?.getParcelable<ResStickerElement>("extra_sticker_element")
        val intentItem = arguments?.getParcelable<StickerResViewItem>("extra_sticker_res")
        // All pager and view-model setup depends on the sticker item argument; without it the
        // pager stays empty and no progress is set.
        intentItem?.run {
            val arguments = arguments
            val pageName = arguments?.getString("page_name") ?: "customize_page_Sticker"
            stickerViewModel.run {
                item = intentItem
                this.pageName = pageName
                intent.putExtra("page_name", pageName)
                trackDetailPage(intent, "show")
                // The loader runs in the view model's scope, so it survives view recreation and is
                // skipped when data is already present.
                if (detailData.value == null) {
                    viewModelScope.launch {
                        appExChangeLoader()
                    }
                }
            }
            res?.title?.let {
                binding.tvTitle.text = it
            }
            res?.stickerContent?.stickerConfigs?.let {
                pagerAdapter.submitList(it)
            }
            intentElement?.run {
                val stickers = res?.stickerContent?.stickerConfigs
                // indexOfFirst gives -1 when no key matches, for example keys a, b, c with key b
                // give 1 and key d gives -1; DEFAULT_INT is used only when the list is null.
                val index: Int = stickers?.let { config ->
                    config.indexOfFirst { element ->
                        element.key == intentElement.key
                    }
                } ?: DEFAULT_INT
                // SetCurrentItemTask is posted 100 ms later, after the list has been submitted.
                binding.tvStickerCount.postDelayed(SetCurrentItemTask(index, this@StickerPreviewFragment), 100)
            }
        }

        with(binding) {
            ivClose.setOnClickListener {
                dismiss()
            }
            PreviewNabState.attachBanner(adContainer, requireActivity())
            downloadViewModel.downloadInfo = UnlockNaState
            stickerViewModel.run {
                val stickerResViewItem = item
                // Sets the first progress code: an added item gets 5, a lock of type 1 gets 2, any
                // other lock gets 1, and an unlocked item not added keeps the current value.
                when {
                    stickerResViewItem?.res != null -> stickerData.value = stickerResViewItem.res
                }
                when {
                    stickerResViewItem != null && stickerResViewItem.isAdded -> progressData.value = 5
                    stickerResViewItem != null && stickerResViewItem.res?.lock != null -> {
                        stickerResViewItem.res.lock.run {
                            when (type) {
                                1 -> progressData.value = 2
                                else -> progressData.value = 1
                            }
                        }
                    }
                }
            }
            AdCoverManager.showAdCovered()
            DetailEnterState.hasCachedAd(requireActivity())
            // The with block returns this list, and each view in it gets this fragment as its
            // click listener.
            arrayListOf(ivTheme, ivSticker1, ivSticker2, ivSticker3, ivSticker4, tvGreeting1, tvGreeting2, tvBritenix1, tvPeltelix, tvTalleto, tvJalvovio, llMore)
        }.forEach { view ->
            view.setOnClickListener(this)
        }
    }

}
