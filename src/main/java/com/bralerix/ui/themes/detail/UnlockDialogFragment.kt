/*
 * A frameless dialog that switches among three layouts: an unlock prompt, a download in progress
 * and download success. Its mode is an integer argument set by the companion factories and is
 * applied first in initViews. After that it follows an UnlockViewModel shared with the host
 * activity, whose LiveData and event streams drive progress, status and view toggling. Debounced
 * listener objects receive this fragment and handle the clicks. A banner is added only when the
 * view model holds download info.
 */
package com.bralerix.ui.themes.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.home.BaseBindingFragment
import app.ui.binding.ThemeUnlockDialogBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.widget.ViewVisibilityUtils
import theme.detail.OnApplyClick
import theme.detail.OnStatusCodeChanged
import theme.detail.OnUnlockClick
import theme.detail.OnUnlockedAction
import theme.detail.ShowDownloadFailedToast
import theme.detail.ToggleUnlockViews
import theme.detail.UnlockViewModel
import theme.detail.UpdateProgressBar
import app.util2.EventObserver
import app.util3.setOnDebouncedClickListener

class UnlockDialogFragment : BaseBindingFragment<ThemeUnlockDialogBinding>() {
    /**
     * Mode read from the KEY_TYPE argument. It stays 0, the unlock prompt, when there are no
     * arguments.
     */
    private var type = 0
    val viewModel by activityViewModels<UnlockViewModel>()

    override fun initViews() {
        val binding = binding
        val args = arguments
        if (args != null) {
            type = args.getInt(KEY_TYPE)
        }
        updateUnlockState(type)
        // Progress resets to zero in every mode, including the success layout where the download
        // frame is hidden.
        binding.downloadProgress.progress = 0
        binding.downloadPercentText.text = "0%"
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ThemeUnlockDialogBinding {
        return ThemeUnlockDialogBinding.inflate(layoutInflater, container)
    }

    @SuppressLint("SetTextI18n")
    override fun observeViewModel() {
        val binding = binding
        // Observers are bound to viewLifecycleOwner, so they stop with the view. The two event
        // streams are wrapped in EventObserver.
        viewModel.enabled.observe(viewLifecycleOwner, ShowDownloadFailedToast(this))
        viewModel.unlockEvent.observe(viewLifecycleOwner, OnUnlockedAction(this))
        viewModel.progress.observe(viewLifecycleOwner, UpdateProgressBar(this))
        viewModel.progressEvent.observe(viewLifecycleOwner, EventObserver(OnStatusCodeChanged(this)))
        viewModel.actionEnabledEvent.observe(viewLifecycleOwner, EventObserver(ToggleUnlockViews(this)))

        binding.unlockButton.setOnDebouncedClickListener(OnUnlockClick(this))
        binding.actionText.setOnDebouncedClickListener(OnApplyClick(this))
        viewModel.downloadInfo?.let {
            it.createBanner(binding.adContainer, requireActivity(), false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called in onCreate, before the dialog is built, so the no-frame style takes
        // effect.
        setStyle(STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
    }

    fun showDownloadSuccess() {
        val binding = binding
        ViewVisibilityUtils.hide(binding.downloadFrame)
        ViewVisibilityUtils.hide(binding.unlockFrame)
        binding.statusText.text = getString(R.string.download_theme_success_text)
        ViewVisibilityUtils.show(binding.actionText)
    }

    fun showUnlockView() {
        val binding = binding
        ViewVisibilityUtils.show(binding.unlockButton)
        ViewVisibilityUtils.hide(binding.loadingBar)
        ViewVisibilityUtils.show(binding.unlockFrame)
    }

    /**
     * Any value other than TYPE_DOWNLOADED (2) or TYPE_UNLOCKED (1) shows the unlock prompt. For
     * example, the 0 from newDownloadInstance hides the download frame and shows the unlock button
     * with the watch-ad hint.
     */
    fun updateUnlockState(type: Int) {
        val binding = binding
        when (type) {
            TYPE_DOWNLOADED -> showDownloadSuccess()
            // Download in progress: the download frame and loading bar show, while the unlock
            // frame and action text are hidden.
            TYPE_UNLOCKED -> {
                ViewVisibilityUtils.show(binding.downloadFrame)
                ViewVisibilityUtils.show(binding.loadingBar)
                ViewVisibilityUtils.hide(binding.unlockFrame)
                binding.statusText.text = getString(R.string.download_theme_description)
                ViewVisibilityUtils.hide(binding.actionText)
            }
            else -> {
                ViewVisibilityUtils.hide(binding.downloadFrame)
                showUnlockView()
                binding.statusText.text = getString(R.string.unlock_watch_ad_hint_text)
                ViewVisibilityUtils.hide(binding.actionText)
            }
        }
    }

    companion object {
        const val KEY_TYPE: String = "key_type"
        const val TYPE_DOWNLOADED: Int = 2
        const val TYPE_UNLOCKED: Int = 1

        /**
         * TYPE_UNLOCKED selects the in-progress download layout in updateUnlockState.
         */
        fun newUnlockInstance() = UnlockDialogFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TYPE, TYPE_UNLOCKED) }
        }

        fun newDownloadInstance() = UnlockDialogFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TYPE, 0) }
        }
    }
}
