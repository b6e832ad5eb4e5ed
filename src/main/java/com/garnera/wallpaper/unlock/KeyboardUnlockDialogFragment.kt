/*
 * Drives a keyboard-unlock panel whose layout follows an integer state code published by an
 * activity-scoped DetailViewModel. setupObservers wires the two buttons and attaches a banner. It
 * then observes progressData to pick one of four layouts, and unlockProgressData to move the
 * download bar. Button taps are not acted on here; each posts an event to the shared view model
 * for the host to react to. onCreate sets a frameless style, and onViewCreated expands the dialog
 * and locks dragging when it is a BottomSheetDialog.
 */
package com.garnera.wallpaper.unlock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import wallpaper.state.DetailNab
import app.home.BaseBindingFragment
import app.ui.binding.CenterTextBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.widget.ViewVisibilityUtils
import app.util2.ConsumableEvent
import app.mot.unlock.DetailViewModel

class KeyboardUnlockDialogFragment : BaseBindingFragment<ViewBinding>(), View.OnClickListener {
    //使用activity共享viewmodel
    private val viewModel: DetailViewModel by activityViewModels()
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        return CenterTextBinding.inflate(inflater, container, false)
    }
    override fun setupObservers() {

        // The base class is typed on plain ViewBinding, so this cast is needed to reach the
        // panel's views.
        val binding = binding as CenterTextBinding
        //广告
        DetailNab.attachBanner(binding.adContainer, requireActivity())
        val views = arrayOf(
            binding.tvApply,
            binding.btnUnlockAd,
        )
        for (view in views) {
            view.setOnClickListener(this)
        }
        viewModel.progressData.observe(viewLifecycleOwner) {
            // Reads the nullable backing field and returns early if the view binding is already
            // gone, so a late emission does nothing.
            val binding = _binding as CenterTextBinding? ?: return@observe
            // Code 10 means download finished and only Apply shows. Code 20 means downloading and
            // the progress frame shows. Code 30 shows the unlock content with a spinner and no ad
            // button. Any other value, for example 0, shows the idle unlock content with the ad
            // button.
            when (it) {
                // 下载完成
                10 -> {
                    binding.tvUnlockTitle.text = getString(R.string.download_success_tip)
                    ViewVisibilityUtils.hide(binding.flDownloading)
                    ViewVisibilityUtils.hide(binding.llUnlockContent)
                    ViewVisibilityUtils.show(binding.tvApply)
                }
                // 下载中
                20 -> {
                    binding.tvUnlockTitle.text = getString(R.string.highlight_detail_downloading)
                    ViewVisibilityUtils.hide(binding.llUnlockContent)
                    ViewVisibilityUtils.hide(binding.tvApply)
                    ViewVisibilityUtils.show(binding.flDownloading)
                }
                // 加载中
                30 -> {
                    binding.tvUnlockTitle.text = getString(R.string.keyboards_unlock_title)
                    ViewVisibilityUtils.hide(binding.tvApply)
                    ViewVisibilityUtils.hide(binding.flDownloading)
                    ViewVisibilityUtils.show(binding.llUnlockContent)
                    ViewVisibilityUtils.hide(binding.btnUnlockAd)
                    ViewVisibilityUtils.show(binding.progressLoading.root)

                }
                else -> {
                    binding.tvUnlockTitle.text = getString(R.string.keyboards_unlock_title)
                    ViewVisibilityUtils.hide(binding.tvApply)
                    ViewVisibilityUtils.hide(binding.flDownloading)
                    ViewVisibilityUtils.show(binding.llUnlockContent)
                    ViewVisibilityUtils.show(binding.btnUnlockAd)
                    ViewVisibilityUtils.hide(binding.progressLoading.root)
                }
            }
        }
        // The emitted value goes straight into the download bar with no scaling.
        viewModel.unlockProgressData.observe(viewLifecycleOwner) {
            (this.binding as CenterTextBinding).downloadLoading.progress = it
        }
    }
    /**
     * Only sets the loading text; whether the spinner is visible is decided by state code 30
     * above.
     */
    override fun showLoading() {
        (binding as CenterTextBinding).progressLoading.progressText.text = getString(R.string.loading)
    }
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvApply -> {
                // Hands the apply request to the shared view model; what applying does is decided
                // by whoever observes pendingLive.
                viewModel.pendingLive.postValue(ConsumableEvent(true))
            }
            R.id.btnUnlockAd -> {
                // Hands the unlock request to the shared view model through priceCheckLive.
                viewModel.priceCheckLive.postValue(ConsumableEvent(true))
            }
        }
    }
    companion object {
        fun newInstance(): KeyboardUnlockDialogFragment = KeyboardUnlockDialogFragment()
    }
    //在onCreate中设置theme 会作用于当前Fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sits in onCreate because the style has to be set before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置BottomSheetDialogFragment展开
        (dialog as? BottomSheetDialog)?.let { bottomSheetDialog ->
            bottomSheetDialog.behavior.apply {
                // Opens fully and disables dragging, so the user cannot swipe the sheet down or
                // leave it half collapsed.
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = false
            }
        }
    }
    override fun onResume() {
        super.onResume()
    }
}
