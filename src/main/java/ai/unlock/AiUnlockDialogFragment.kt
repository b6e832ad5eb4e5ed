/*
 * Shows a sheet for unlocking an AI-generated background, redrawn from the numeric status of the
 * item held in an activity-scoped view model. Button clicks change that status, write the item
 * back to the view model and call showStatus again. The Next button depends on a cached reward ad,
 * and the reward ad listener decides whether generation restarts once the ad closes. On dismissal,
 * and when a launched activity returns OK, the status decides whether the host activity finishes
 * and whether unlockResult is set to true. The binding is created as a plain ViewBinding and cast
 * to the sheet binding wherever it is used.
 */
package ai.unlock

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.zalrito.AiChooseStyleViewModel
import app.diy.ai.DiyAiHelper
import app.torrazo.track.TorraZoTracker
import app.product.DiyAiUnlockNabProduct
import app.product.DiyAiUnlockRwProduct
import app.ui.binding.DiyBgAiUnlockSheetBinding
import galvedex.GalvedexRewardManager
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.bralerix.widget.hide
import com.bralerix.widget.show
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ads2.RewardAdSlot
import tasks.TransitionTask
import app.home.BaseBindingFragment

class AiUnlockDialogFragment : BaseBindingFragment<ViewBinding>() {
    val TAG: String = "AiUnlockDialogFragment"
    /**
     * activityViewModels shares one instance with the host activity, so status changes made here
     * are visible to it and its other fragments.
     */
    val viewModel: AiChooseStyleViewModel by activityViewModels()
    /**
     * Cancelled in onAdLoaded when an ad arrives while a Next click is waiting.
     */
    internal var pendingJob: Job? = null
    /**
     * True from a Next click until an ad loads, fails to load or closes, or no cached ad is found;
     * onAdLoaded acts only while it is true.
     */
    internal var waitingForAd = false
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        // Every later use casts binding back to DiyBgAiUnlockSheetBinding.
        return DiyBgAiUnlockSheetBinding.inflate(inflater,parent)
    }
    override fun observeViewModel() {
        // Each change of the helper's current item redraws the sheet from the view model's item,
        // not the emitted one, and only when that item's status is not 0, so a fresh item keeps
        // the start layout.
        DiyAiHelper.currentItem.observe(viewLifecycleOwner){ item->
            viewModel.item.value?.let {
                if(it.status!=0){
                    showStatus(it)
                }
            }
        }
        // Draws the first state once during setup and tracks a show event; with no item in the
        // view model nothing happens.
        viewModel.item.value?.let {
            TorraZoTracker.trackAiShow(it)
            showStatus(it)
        }
    }
    override fun bindClickListeners() {
        DiyAiUnlockRwProduct.addListener(adListener)
        DiyAiUnlockNabProduct.attachBanner((binding as DiyBgAiUnlockSheetBinding).adContainer, requireActivity())
        (binding as DiyBgAiUnlockSheetBinding).also { sheet ->
            sheet.btnUnlockAd.setOnClickListener {
                v->
                viewModel.item.value?.let {
                    it.isForceReward=true
                    it.status= 1
                    viewModel.item.value = it
                    showStatus(it)
                }
            }
            sheet.ivClose.setOnClickListener {
                dismiss()
            }
            sheet.btnNext.setOnClickListener {
                waitingForAd = true
                // With a cached ad the helper's task is marked active; without one the wait flag
                // is cleared at once and a toast is shown.
                if (DiyAiUnlockRwProduct.hasCachedAd(requireActivity())) {
                    DiyAiHelper.setTaskActive(true)
                } else {
                    waitingForAd = false
                    Toast.makeText(requireContext(), "Failed to show ad", Toast.LENGTH_SHORT).show()
                }
            }
            sheet.btnRetry.setOnClickListener {
                viewModel.item.value?.let {
                    it.status= 1
                    viewModel.item.value = it
                    // Retry resends the same item to the helper and shows the unlocking state
                    // again until a result changes the status.
                    DiyAiHelper.postAiRequest(it)
                    showStatus(it)
                    TorraZoTracker.trackAiRegenerateClick(it)
                }

            }
            sheet.btnApply.setOnClickListener {
                viewModel.item.value?.let {
                    // Status 2 must be set before dismiss(), because onDismiss reads it to finish
                    // the activity and set unlockResult.
                    it.status = 2
                    viewModel.item.value = it
                    dismiss()

                }
                // Runs even when the item is null, passing null to the tracker.
                TorraZoTracker.trackAiApplyClick(viewModel.item.value)
            }
        }
    }
    private val adListener = object : RewardAdSlot() {
        override fun onAdLoaded(oid: String) {
            // Only a load that follows a Next click matters; the flag is cleared first so a later
            // load does not repeat this.
            if (waitingForAd) {
                waitingForAd = false
                pendingJob?.cancel()
                DiyAiUnlockRwProduct.hasCachedAd(requireActivity())
            }
        }

        // The reward decides the outcome. If earned, generation is started and tracked;
        // otherwise only the loader is hidden. The task stays active only when the reward was
        // earned.
        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            waitingForAd = false
            if (rewardEarned) {
                restartGeneration()
            } else {
                (binding as DiyBgAiUnlockSheetBinding).progressLoading.root.hide()
            }
            DiyAiHelper.setTaskActive(rewardEarned)
        }

        override fun onAdLoadError(oid: String, errorMsg: String) {
            // A load error only clears the wait flag; the sheet keeps its current state.
            waitingForAd = false
        }
    }
    private fun restartGeneration() {
        // Reached only from onAdClosed after an earned reward.
        viewModel.markItemDone()
        // Unlocked: the photo and the chosen style go to the AI server.
        viewModel.saveItem()
        (binding as DiyBgAiUnlockSheetBinding).progressLoading.root.hide()
        TorraZoTracker.trackAiUnlock(viewModel.item.value)
    }
    override fun onDestroyView() {
        DiyAiUnlockRwProduct.setListener(adListener)
        super.onDestroyView()
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val item = viewModel.item.value
        // reportDismiss is false only while the activity-result callback runs, so a dismissal
        // during that callback is not tracked as an exit.
        if(reportDismiss) {
            TorraZoTracker.trackAiExitClick(item)
        }
        // Statuses 1 and 3 finish the host activity; 2 also marks dismissal and sets unlockResult
        // to true; 3 first sets the helper's current item to status 4; status 0 or a null item
        // leaves the activity open.
        when(item?.status){
            1 -> {
                activity?.finish()
            }
            2 -> {
                activity?.finish()
                viewModel?.markDismiss()
                DiyAiHelper.unlockResult.value=true
            }
            3 -> {
                DiyAiHelper.currentItemLiveData.value?.also {
                    it.status = 4
                    DiyAiHelper.currentItemLiveData.value = it
                }
                activity?.finish()
            }
        }
    }
    internal var reportDismiss = true
    fun showStatus(item: DiyBgAiItem) {
        (binding as DiyBgAiUnlockSheetBinding).also {
            // Every state-dependent view is hidden first so each branch shows only its own; a
            // status outside 0 to 3 leaves all of them hidden and the title unchanged.
            it.llUnlockContent.hide()
            it.btnNext.hide()
            it.btnApply.hide()
            it.btnRetry.hide()
            it.cardStart.hide()
            it.cardCenter.hide()
            it.cardFail.hide()
            it.cardSuccess.hide()
            // 0: start, 1: unlocking, 2: success, 3: failed
            when (item.status) {
                0 -> {
                    it.tvUnlockTitle.text = getString(R.string.diy_ai_unlock_title)
                    it.llUnlockContent.show()
                    it.cardStart.show()
                    it.tvDemoTitle.text = item.item.featureDesc
                    // The original photo bypasses Glide's memory and disk caches, so a file
                    // changed at the same address is read afresh.
                    Glide.with(it.ivOriginal).load(item.originalUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(it.ivOriginal)
                    Glide.with(it.ivDemo).load(item.item.featureImage)
                        .placeholder(R.color.diy_ai_holder_color).into(it.ivDemo)
                    // Progress 8, 54 and 100, with the two step icons selected in turn, mark the
                    // three stages; failure reuses the middle stage's 54 and icon states.
                    it.progressBar.progress = 8
                    it.ivCenter.isSelected = false
                    it.ivEnd.isSelected = false
                }
                1 -> {
                    it.tvUnlockTitle.text = getString(R.string.diy_ai_unlock_title)
                    it.cardCenter.show()
                    it.btnNext.show()
                    Glide.with(it.ivOriginalCenter).load(item.originalUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(it.ivOriginalCenter)
                    it.progressBar.progress = 54
                    it.ivCenter.isSelected = true
                    it.ivEnd.isSelected = false
                }
                2->{
                    it.tvUnlockTitle.text = getString(R.string.diy_ai_unlock_success_title)
                    it.cardSuccess.show()
                    it.btnApply.show()
                    // A local result URI takes priority over the online URL; when both are null an
                    // empty string is loaded.
                    if(item.targetUri.isNullOrEmpty()){
                        Glide.with(it.ivResult).load(item.targetOnlineUrl?:"")
                            .placeholder(R.color.diy_ai_holder_color).into(it.ivResult)
                    }else{
                        Glide.with(it.ivResult).load(item.targetUri?:"").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(it.ivResult)
                    }
                    it.progressBar.progress = 100
                    it.ivCenter.isSelected = true
                    it.ivEnd.isSelected = true
                }
                3->{
                    it.tvUnlockTitle.text = getString(R.string.diy_ai_unlock_failed_title)
                    it.cardFail.show()
                    it.btnRetry.show()
                    Glide.with(it.ivOriginalCenter).load(item.originalUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(it.ivOriginalFail)
                    it.progressBar.progress = 54
                    it.ivCenter.isSelected = true
                    it.ivEnd.isSelected = false
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the default dialog frame so the custom theme alone sets the look.
        setStyle(STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
        // Launched in the fragment's lifecycle scope, so the fetch is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch { GalvedexRewardManager.fetchRewardConfig(false) }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so the transition runs on the UI thread after the current work, once the view has
        // been attached.
        view.post(TransitionTask(this, view, 5))
    }

    override fun createResultLauncher(): ActivityResultLauncher<Intent>? {
        return registerForActivityResult(StartActivityContract()){ result ->
            reportDismiss=false
            if (result.resultCode == Activity.RESULT_OK) {
                requireActivity()?.finish()
                viewModel?.markDismiss()
                DiyAiHelper.unlockResult.value=true
            }
            reportDismiss=true
        }
    }
}
