/*
 * Shows a detail screen for a font resource: a preview whose key labels pass through
 * CoolFontGenerator, plus unlock, download and apply buttons. Button visibility follows an integer
 * status from the detail view model. Both view models are scoped to the host activity, so this
 * screen shares resource, colour, unlock and apply state with it. An event from the detail model
 * either opens a keyboard tryout screen or marks the resource applied, and then tracks the apply.
 * setupViews must init the detail model with the shared resource before it reads zalleRio.
 */
package zallerio.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.binding.ZalleRioDetailBinding
import generator.CoolFontGenerator
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.hide
import com.bralerix.widget.show
import app.util2.EventObserver
import app.track.ResourceType
import app.track.RalveTraTrackSpecs
import app.util3.getSource
import app.util3.setOnDebouncedClickListener
import app.util3.ActivityLauncher
import theme.pack.detail.RalveTraDetailViewModel
import app.home.BaseBindingFragment

class RalveTraZalleRioDetailFragment : BaseBindingFragment<ZalleRioDetailBinding>() {
    val ralveTraViewModel by activityViewModels<RalveTraDetailViewModel>()

    val zalleRioDetailViewModel by activityViewModels<RalveTraZalleRioDetailViewModel>()

    val resourceType = ResourceType.COOL_FONT

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ZalleRioDetailBinding.inflate(inflater, container, false)

    override fun observeViewModel() {
        zalleRioDetailViewModel.progress.observe(this) { progress ->
            if (binding.progressBar.root.visibility != View.VISIBLE) {
                binding.progressBar.root.show()
            }
            binding.progressBar.progressBar.progress = progress
        }

        // Each status change first hides all four controls, so only the ones its branch shows stay
        // visible; for example, status 4 leaves just the progress bar with the downloading text.
        zalleRioDetailViewModel.status.observe(this) { status ->
            binding.btnUnlock.hide()
            binding.progressBar.root.hide()
            binding.btnDownload.hide()
            binding.btnApply.hide()
            when (status) {
                // locked
                1 -> {
                    binding.btnUnlock.show()
                }

                // loading
                2 -> {
                    binding.progressBar.root.show()
                    binding.progressBar.progressText.text = getString(R.string.loading)
                }

                // Status 3 shows only the download button, and if an apply is pending on the
                // shared model it is ended there.
                3 -> {
                    binding.btnDownload.show()
                    if (ralveTraViewModel.isApplyingNow()) {
                        ralveTraViewModel.finishApplying()
                    }
                }

                // downloading
                4 -> {
                    binding.progressBar.progressText.text = getString(R.string.keyboards_downloading)
                    binding.progressBar.root.show()
                }

                else -> {
                    // Any status other than 1 to 4 lands here and shows the apply button; during
                    // an apply it goes straight on to collect.
                    binding.btnApply.show()
                    if (ralveTraViewModel.isApplyingNow()) {
                        zalleRioDetailViewModel.collect()
                    }
                }
            }

            // This reads mutableStatus.value rather than the observed value: null, 1 and 2 count
            // as locked, while 3, 4 and any other value mark the resource type key unlocked on the
            // shared model.
            val isUnlocked = when (zalleRioDetailViewModel.mutableStatus.value) {
                null, 1, 2 -> false

                else -> true
            }

            if (isUnlocked) {
                ralveTraViewModel.markUnlockState(resourceType.key)
            }
        }

        // If the shared current resource switches to another key while this one is in progress,
        // status is forced back to 1, which shows only the unlock button.
        ralveTraViewModel.currentRes.observe(this) {
            if (it.key != resourceType.key
                && zalleRioDetailViewModel.isInProgress()
            ) {
                zalleRioDetailViewModel.mutableStatus.setValue(1)
            }
        }

        zalleRioDetailViewModel.event.observe(this, EventObserver<Unit> {
            // Events that arrive while the fragment is detached are dropped.
            val context = context ?: return@EventObserver

            // 在fragment中处理application的逻辑，并track
            val isApplying = ralveTraViewModel.isApplying
            // When no apply is running, the tryout screen opens with a track spec built from
            // ralveTra. It falls back to an empty TrackSpec when ralveTra is null and to an empty
            // source when the activity intent has none.
            if (!isApplying) {
                val spec = ralveTraViewModel.ralveTra?.let { ralveTra ->
                    RalveTraTrackSpecs.createRalveTraResTypeSpec(
                        resourceType,
                        ralveTra
                    )
                } ?: TrackSpec()

                val intent = TryoutKeyboardActivity.newIntent(
                    context,
                    10,
                    activity?.intent?.getSource() ?: "",
                    spec
                )

                intent.putExtra("is_super", true)
                ActivityLauncher.startActivitySafely(context, intent)
            } else {
                ralveTraViewModel.markApplied(resourceType)
            }
            // Tracking runs in both branches.
            zalleRioDetailViewModel.trackApply(activity?.intent)
        })

        ralveTraViewModel.fontColor.observe(this) {
            binding.previewView.setPreviewBackgroundColor(it)
        }
    }

    override fun setupViews() {
        zalleRioDetailViewModel.init(ralveTraViewModel.ralveTra)
        val zalleRio = zalleRioDetailViewModel.zalleRio
        if (zalleRio != null) {
            // Each key view gets the letter at the same index converted, so keyLetters needs at
            // least as many entries as keyTextViews.
            binding.previewView.keyTextViews.forEachIndexed { index, textView ->
                textView.text =
                    CoolFontGenerator.getInstance()
                        .convert(binding.previewView.keyLetters[index], zalleRio)
            }

            binding.previewView.binding.tvLabel.text =
                CoolFontGenerator.getInstance()
                    .convert(
                        binding.previewView.binding.tvLabel.resources.getString(R.string.theme_pack_zallerio_title),
                        zalleRio
                    )
        }

        // The stored colour is applied now if one is set; later changes come through the fontColor
        // observer.
        if (ralveTraViewModel.fontColor.value != null)
            binding.previewView.setPreviewBackgroundColor(ralveTraViewModel.fontColor.value)

        binding.btnUnlock.setOnDebouncedClickListener(ZalleRioApplyClickListener(this))
        binding.btnDownload.setOnDebouncedClickListener(ZalleRioDownloadClickListener(this))
        binding.btnApply.setOnDebouncedClickListener(ZalleRioCollectClickListener(this))
    }
}
