/*
 * Shows a frameless unlock sheet for an AI-generated background and gates the unlock behind a
 * rewarded ad. initViews reads the image URL and the item, hands both to the view model and
 * registers the ad listener; observeData then draws the card that matches the item's status. Next
 * and Retry either show a ready ad at once or set pendingUnlock so the listener shows it once it
 * loads, and closing the ad with a reward runs startUnlock. On dismissal the item's status is
 * passed back through DiyAiHelper, and the ad cover and listener taken in onCreate and initViews
 * are released in onDestroyView.
 */
package ai.unlock

import ads2.RewardAdSlot
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.zalrito.AiChooseStyleViewModel
import app.home.BaseBindingFragment
import app.diy.ai.DiyAiHelper
import app.torrazo.track.TorraZoTracker
import app.product.DiyAiUnlockNabProduct
import app.product.DiyAiUnlockRwProduct
import app.ui.binding.DiyBgAiUnlockSheetBinding
import app.util4.ObjectCache
import galvedex.GalvedexRewardManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.widget.hide
import com.bralerix.widget.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AiUnlockAgainDialogFragment : BaseBindingFragment<ViewBinding>() {

    companion object {
    }

    internal val logTag = "AiUnlockAgainDialogFragment"
    internal val viewModel: AiChooseStyleViewModel by viewModels()
    /**
     * Set when Next or Retry is tapped before the rewarded ad is ready; onAdLoaded shows the ad
     * only while this is true, and load errors and ad close clear it.
     */
    private var pendingUnlock = false
    private var job: Job? = null
    /**
     * Decides whether onDismiss logs an exit click; Next and Retry clear it while an ad flow
     * starts, and it is set back when the ad is shown at once or fails to load while pending.
     */
    internal var trackOnDismiss = true

    /**
     * Registered in initViews and removed in onDestroyView, so its binding casts run only while
     * the view exists.
     */
    private val adListener = object : RewardAdSlot() {
        override fun onAdLoaded(oid: String) {
            // Ads that load when nobody is waiting are left unshown; the flag is cleared first so
            // a second load event cannot show the ad twice.
            if (pendingUnlock) {
                pendingUnlock = false
                job?.cancel()
                DiyAiUnlockRwProduct.show(requireActivity())
                viewModel.saveItem()
            }
        }

        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
        }

        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            pendingUnlock = false
            // rewardEarned is inherited from RewardAdSlot; with it the item is unlocked, without
            // it only the spinner is taken down so the user can tap again.
            if (rewardEarned) {
                startUnlock()
            } else {
                val binding = binding!! as DiyBgAiUnlockSheetBinding
                binding.progressLoading.root.hide()
            }
            // The helper's task flag follows this ad session's outcome, set to false as well when
            // no reward was earned.
            DiyAiHelper.setTaskActive(rewardEarned)
        }

        override fun onAdLoadError(oid: String, errorMsg: String) {
            // Only a pending request had shown the spinner, so only then is it hidden and exit
            // tracking restored.
            if (pendingUnlock) {
                trackOnDismiss = true
                val binding = binding!! as DiyBgAiUnlockSheetBinding
                binding.progressLoading.root.hide()
            }
            pendingUnlock = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
        // Runs in the fragment's lifecycleScope, so the config fetch is cancelled if the fragment
        // is destroyed first.
        lifecycleScope.launch {
            GalvedexRewardManager.fetchRewardConfig(false)
        }
        // Paired with hideAdCovered in onDestroyView.
        AdCoverManager.showAdCovered()
    }

    override fun onDestroyView() {
        AdCoverManager.hideAdCovered()
        DiyAiUnlockRwProduct.removeListener(adListener)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val item = viewModel.item.value
        if (trackOnDismiss) {
            TorraZoTracker.trackAiExitClick(item)
        }
        // Status 2 publishes a successful unlock; statuses 0 and 1 report nothing back.
        item?.status?.let { status ->
            when (status) {
                2 -> {
                    DiyAiHelper.unlockResult.value = true
                }

                3 -> {
                    // A failed result is handed back with status 4
                    DiyAiHelper.currentItemLiveData.value?.let {
                        it.status = 4
                        // Reassigning the same object makes the LiveData notify observers, which
                        // changing the field alone does not.
                        DiyAiHelper.currentItemLiveData.value = it
                    }
                }
            }
        }
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DiyBgAiUnlockSheetBinding.inflate(inflater, container)
    }

    override fun initViews() {
        // Without a URL or an item there is nothing to unlock, so the sheet closes instead of
        // drawing.
        val url = arguments?.getString("download_url")
        if (url.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        // A cached generateItem takes precedence; the helper's current item is the fallback.
        val generateItem =
            ObjectCache.get<DiyBgAiItem?>("generateItem", null, true)
                ?: DiyAiHelper.currentItem.value
        if (generateItem == null) {
            dismissAllowingStateLoss()
            return
        }
        viewModel.imageUrl = url
        viewModel.selectedItem = generateItem
        // Must follow setting imageUrl and selectedItem, since confirmImage works from them.
        viewModel.confirmImage()
        DiyAiUnlockRwProduct.addListener(adListener)
        val binding = binding!! as DiyBgAiUnlockSheetBinding

        DiyAiUnlockNabProduct.attachBanner(binding.adContainer, requireActivity())

        // Unlocks directly through startUnlock, without going through the ad listener.
        binding.btnUnlockAd.setOnClickListener {
            startUnlock()
        }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnNext.setOnClickListener {
            trackOnDismiss = false
            // saveItem runs before show, matching the order in onAdLoaded.
            if (DiyAiUnlockRwProduct.isReady()) {
                viewModel.saveItem()
                DiyAiUnlockRwProduct.show(requireActivity())
                trackOnDismiss = true
            } else {
                // The ad is shown once it has loaded
                pendingUnlock = true
                binding.progressLoading.root.show()
            }
        }
        // Same flow as Next, reached from the failed-result card.
        binding.btnRetry.setOnClickListener {
            trackOnDismiss = false
            if (DiyAiUnlockRwProduct.isReady()) {
                viewModel.saveItem()
                DiyAiUnlockRwProduct.show(requireActivity())
                trackOnDismiss = true
            } else {
                pendingUnlock = true
                binding.progressLoading.root.show()
            }
        }
        binding.btnApply.setOnClickListener {
            // apply only runs when the view model allows it; otherwise the tap does nothing.
            if (viewModel.canApply()) {
                viewModel.apply(requireActivity())
            }
        }
    }

    override fun observeData() {
        // Each change of the helper's item redraws from viewModel.item, not from the emitted
        // value.
        DiyAiHelper.currentItem.observe(viewLifecycleOwner) {
            viewModel.item.value?.let { item ->
                updateUi(item)
            }
        }
        // First draw and show event happen once here; later redraws come only from the observer
        // above.
        viewModel.item.value?.let { item ->
            TorraZoTracker.trackAiShow(item)
            updateUi(item)
        }
    }

    /**
     * Every card and button is hidden first, so only the branch for the current status decides
     * what shows; an unmatched status leaves the sheet blank.
     */
    private fun updateUi(item: DiyBgAiItem) {
        val binding = binding!! as DiyBgAiUnlockSheetBinding
        with(binding) {
            llUnlockContent.hide()
            btnNext.hide()
            btnApply.hide()
            btnRetry.hide()
            cardStart.hide()
            cardCenter.hide()
            cardFail.hide()
            cardSuccess.hide()
            when (item.status) {
                0 -> {
                    tvUnlockTitle.text = getString(R.string.diy_ai_unlock_title)
                    llUnlockContent.show()
                    cardStart.show()
                    tvDemoTitle.text = item.item.featureDesc
                    Glide.with(ivOriginal).load(item.originalUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(ivOriginal)
                    Glide.with(ivDemo).load(item.item.featureImage)
                        .placeholder(R.color.diy_ai_holder_color).into(ivDemo)

                    // Progress 8 is below 50 and 90, so neither step marker is selected.
                    val progress = 6 + 2
                    progressBar.progress = progress
                    ivCenter.isSelected = progress > 50
                    ivEnd.isSelected = progress > 90
                }

                1 -> {
                    tvUnlockTitle.text = getString(R.string.diy_ai_unlock_title)
                    cardCenter.show()
                    btnNext.show()
                    Glide.with(ivOriginalCenter).load(item.originalUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(ivOriginalCenter)

                    // Progress 54 passes 50 but not 90: the center marker lights, the end does
                    // not.
                    val progress = 0 + 54
                    progressBar.progress = progress
                    ivCenter.isSelected = progress > 50
                    ivEnd.isSelected = progress > 90
                }

                3 -> {
                    tvUnlockTitle.text = getString(R.string.diy_ai_unlock_failed_title)
                    cardFail.show()
                    btnRetry.show()
                    Glide.with(ivOriginal).load(item.originalUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(ivOriginalFail)

                    val progress = 54
                    progressBar.progress = progress
                    // The center marker is set directly; with progress 54 the end marker stays
                    // off.
                    ivCenter.isSelected = true
                    ivEnd.isSelected = progress > 90
                }

                2 -> {
                    tvUnlockTitle.text = getString(R.string.diy_ai_unlock_success_title)

                    cardSuccess.show()
                    btnApply.show()
                    // Prefer the local result, otherwise load the online one
                    if (!item.targetUri.isNullOrEmpty()) {
                        Glide.with(ivResult).load(item.targetUri ?: "")
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).into(ivResult)
                    } else {
                        Glide.with(ivResult).load(item.targetOnlineUrl ?: "")
                            .placeholder(R.color.diy_ai_holder_color).into(ivResult)
                    }

                    // Progress 100 exceeds both 50 and 90, so both markers are selected.
                    val progress = 90 + 4 + 6
                    progressBar.progress = progress
                    ivCenter.isSelected = progress > 50
                    ivEnd.isSelected = progress > 90
                }
            }
        }
    }

    /**
     * Marks the item done, drops the spinner and logs the unlock; called from the unlock button
     * and after a rewarded ad closes.
     */
    internal fun startUnlock() {
        viewModel.markItemDone()

        val binding = binding!! as DiyBgAiUnlockSheetBinding
        binding.progressLoading.root.hide()
        TorraZoTracker.trackAiUnlock(viewModel.item.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post {
            viewLifecycleOwner.lifecycleScope.launch {
            }
        }
    }

    /**
     * Any result from a launched activity closes the sheet, whatever its result code.
     */
    override fun createResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            dismissAllowingStateLoss()
        }
    }
}
