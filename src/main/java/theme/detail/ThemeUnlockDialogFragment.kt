/*
 * Shows a three-state dialog for unlocking a theme: an unlock prompt, a download progress view,
 * and a success message with a dismiss action. The starting state comes from the "key_type"
 * argument in initViews. Later switches are driven by LiveData from an UnlockViewModel that it
 * shares with its parent fragment. The unlock button posts a zero progress event into that model,
 * and an unlockEvent from the model moves the view to the downloading state.
 */
package theme.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ThemeUnlockDialogBinding
import app.util2.EventObserver
import app.util3.setOnDebouncedClickListener
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.widget.gone
import com.bralerix.widget.visible
import androidx.fragment.app.viewModels
import app.home.BaseBindingFragment

/**
 * The theme unlock dialog opened from a fragment: shares the parent fragment's UnlockViewModel.
 */
class ThemeUnlockDialogFragment : BaseBindingFragment<ThemeUnlockDialogBinding>() {

    companion object {
        const val TYPE_NONE = 0
    }

    private var type = TYPE_NONE

    /**
     * Scoped to the parent fragment, so this dialog and its parent get the same instance;
     * requireParentFragment throws if the dialog is not hosted as a child fragment.
     */
    val viewModel: UnlockViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ThemeUnlockDialogBinding {
        return ThemeUnlockDialogBinding.inflate(layoutInflater, container)
    }

    override fun initViews() {
        arguments?.also {
            // getInt returns 0 for a missing key, which equals TYPE_NONE, so updateState shows the
            // unlock prompt.
            type = it.getInt("key_type")
        }

        updateState(type)

        binding.downloadProgress.progress = 0
        binding.downloadPercentText.text = "0%"
    }

    @SuppressLint("SetTextI18n")
    override fun observeViewModel() {
        viewModel.enabled.observe(viewLifecycleOwner) { enabled ->
            binding.unlockButton.isEnabled = enabled
        }
        viewModel.unlockEvent.observe(viewLifecycleOwner) {
            // unlockEvent is plain LiveData, so a re-created view that observes it again receives
            // the last Unit and goes back to the downloading state.
            updateState(1)
        }
        viewModel.progress.observe(viewLifecycleOwner) { progress ->
            binding.downloadProgress.progress = progress
            binding.downloadPercentText.text = "$progress%"
        }

        viewModel.progressEvent.observe(viewLifecycleOwner, EventObserver { progress ->
            binding.downloadProgress.progress = progress
            binding.downloadPercentText.text = "$progress%"
        })
        viewModel.actionEnabledEvent.observe(
            viewLifecycleOwner,
            EventObserver { enabled -> binding.actionText.isEnabled = enabled }
        )

        binding.unlockButton.setOnDebouncedClickListener {
            // Only resets the bar to 0% through progressEvent, which this fragment observes above;
            // it does not change the layout state itself.
            viewModel.postDownloadProgress(0)
        }
        binding.actionText.setOnDebouncedClickListener {
            dismiss()
        }

        // No banner is created when downloadInfo is null.
        viewModel.downloadInfo?.createBanner(binding.adContainer, requireActivity(), false)
    }

    fun showDownloadSuccess() {
        binding.downloadFrame.gone()
        binding.unlockFrame.gone()
        binding.statusText.text = getString(R.string.download_theme_success_text)
        binding.actionText.visible()
    }

    /**
     * Shows the unlock button in place of the loading bar.
     */
    fun showUnlockLoading() {
        binding.unlockButton.visible()
        binding.loadingBar.gone()
        binding.unlockFrame.visible()
    }

    /**
     * Update the state of the unlock, download and success.
     */
    fun updateState(type: Int) {
        // Codes 1 and 2 select downloading and success; any other value, for example 0 or 5, shows
        // the unlock prompt.
        when (type) {
            // downloading
            1 -> {
                binding.downloadFrame.visible()
                binding.loadingBar.visible()
                binding.unlockFrame.gone()
                binding.statusText.text = getString(R.string.download_theme_description)
                binding.actionText.gone()
            }
            // downloaded
            2 -> {
                showDownloadSuccess()
            }
            else -> {
                binding.downloadFrame.gone()
                showUnlockLoading()
                binding.statusText.text = getString(R.string.unlock_watch_ad_hint_text)
                binding.actionText.gone()
            }
        }
    }
}
