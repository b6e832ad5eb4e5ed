/*
 * Shows one wallpaper preview and drives its set-as and unlock flow. In onResume the wallpaper is
 * taken from the arguments into previewViewModel, whose LiveData observers load the image, fill
 * wallpaperLayout and pick the setup or unlock button. Dialog events arrive through an
 * activity-scoped view model shared with other screens, so each handler first checks that the
 * event's wallpaper equals this fragment's. A guide overlay, dismissed by a tap or by the
 * orientation listener, leads to a sliding find-more banner that opens the result page and
 * finishes the host activity.
 */
package wallpaper.preview

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.home.BaseBindingFragment
import com.bumptech.glide.Glide
import com.bralerix.data.model.wallpaper.State
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.set
import com.bralerix.ui.detail.DetailFragment
import com.bralerix.ui.result.ZaldaDexActivity
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import app.ui.binding.WallpaperPackFragmentPreivewBinding
import app.detail.wallpaper.WallpaperSetAsViewModel
import app.ad.DeviceInfo
import app.util2.ConsumableEvent
import app.util2.EventObserver
import kotlinx.coroutines.launch
import app.wallpaper.repository.WallpaperRepository
import app.init.WallpaperResources
import app.wallpaper.setup.WallpaperSetDialog

class WallpaperPreviewFragment : BaseBindingFragment<WallpaperPackFragmentPreivewBinding>() {
    val previewViewModel: WallpaperPreviewViewModel by viewModels()
    val setAsViewModel: WallpaperPreviewGuidViewModel by viewModels()
    val sharedViewModel: WallpaperSetAsViewModel by activityViewModels()
    /**
     * Read and cleared in onResume, so the result page opens on the next resume after this is set.
     */
    var showResultPending = false
    /**
     * Created in setListeners and disabled in onDestroyView, so it only lives as long as the view.
     */
    private var orientationListener: OrientationEventListener? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WallpaperPackFragmentPreivewBinding {
        return WallpaperPackFragmentPreivewBinding.inflate(inflater, container, false)
    }

    override fun observeViewModels() {
        previewViewModel.loading.observe(viewLifecycleOwner) {
            binding.loadingView.isVisible = it
            binding.loadingBar.isVisible = it
        }
        previewViewModel.error.observe(viewLifecycleOwner) {
            binding.statusView.isVisible = it
            binding.statusView.retryListener = PreviewRefreshAction(this)
        }
        previewViewModel.wallpaperData.observe(viewLifecycleOwner) {
            // Internal wallpapers load a bundled resource id; others load the full image while the
            // thumbnail request fills in first.
            if (it.isInternalWallpaper) {
                Glide.with(binding.ivPreview)
                        .load(WallpaperResources.getWallpaperResId(resources))
                        .into(binding.ivPreview)
            } else {
                Glide.with(binding.ivPreview)
                        .load(it.content.imageUrl)
                        .thumbnail(Glide.with(binding.ivPreview)
                                .load(it.thumbUrl))
                        .dontAnimate()
                        .into(binding.ivPreview)
            }
        }
        previewViewModel.content.observe(viewLifecycleOwner) { content ->
            val guidType = activity?.intent?.getIntExtra("extra_entry_from", -1)
            setAsViewModel.guidType = guidType
            val wallpaper = previewViewModel.wallpaper
            wallpaper?.let {
                setAsViewModel.wallpaper = it
                // Runs in the guide view model's own scope, not the view's lifecycle.
                setAsViewModel.viewModelScope.launch {
                    setAsViewModel.attachOnLoaded()
                }
            }
            // Scales the layout by its share of the screen width, e.g. 540 px wide on a 1080 px
            // screen gives 0.5.
            val width = binding.wallpaperLayout.width
            val screenWidth = DeviceInfo.getScreenWidth(binding.wallpaperLayout.context)
            binding.wallpaperLayout.viewScale = width.toFloat() / screenWidth
            binding.wallpaperLayout.setData(content)
            // loadAsset waits 300 ms after setData on the guide view model.
            binding.ivPreview.postDelayed(300) {
                setAsViewModel.loadAsset()
            }
        }
        previewViewModel.state.observe(viewLifecycleOwner) {
            // Both buttons are hidden first, so any state other than 1, 4 or 2 shows neither.
            binding.ivSetup.isVisible = false
            binding.ivUnlock.isVisible = false
            when(it) {
                1, 4 -> binding.ivSetup.isVisible = true
                2 -> binding.ivUnlock.isVisible = true

            }
        }
        // The shared view model is activity-scoped, so the equality check keeps this fragment from
        // reacting to another wallpaper's dialog.
        sharedViewModel.dismissed.observe(this) {
            if (sharedViewModel.wallpaper == previewViewModel.wallpaper) {
                showSetAsDialog()
                previewViewModel.reportUnlockPopup(arguments, "apply_click")
            }
        }
        sharedViewModel.confirmed.observe(this) {
            if (sharedViewModel.wallpaper == previewViewModel.wallpaper) {
                if (previewViewModel.wallpaper != null) {
                    // Updates the state held on the loaded data in place and then sets stateData
                    // to 4, which the state observer maps to the setup button.
                    previewViewModel.wallpaperData.value?.state?.set(State(1))
                    val wallpaper = previewViewModel.wallpaper
                    // Packs are not marked through the repository; wallpaper is non-null here
                    // because of the check above.
                    if (wallpaper?.isPack != true) {
                        WallpaperRepository.markUnlocked(wallpaper)
                    }
                    previewViewModel.stateData.value = 4
                }

                previewViewModel.reportDetailPage(arguments, "unlock")
            }
        }
        sharedViewModel.loading.observe(this) {
            if (sharedViewModel.wallpaper == previewViewModel.wallpaper) {
                previewViewModel.reportUnlockPopup(arguments, "unlock_click")
            }
        }
        setAsViewModel.guidState.observe(viewLifecycleOwner, EventObserver<Boolean> {
            binding.layoutPreviewGuid.isVisible = it
        })
        setAsViewModel.findMoreState.observe(viewLifecycleOwner, EventObserver<Boolean> {
            val unlockDialog = parentFragmentManager.findFragmentByTag("unlock")
            val setAsDialog = parentFragmentManager.findFragmentByTag("set_as")
            // No banner while the unlock or set-as dialog (tags used in setListeners and
            // showSetAsDialog) is attached.
            if (unlockDialog != null || setAsDialog != null) return@EventObserver
            // Uses realBinding and checks it for null instead of using binding.
            val currentBinding = realBinding
            if (currentBinding != null) {
                currentBinding.llFindMore.isVisible = true
                val left = currentBinding.llFindMore.width
                // Slides the banner in from one banner width to the right back to its resting
                // position.
                ObjectAnimator.ofFloat(currentBinding.llFindMore, "translationX", left.toFloat(), 0f).start()
                previewViewModel.reportFindMore(arguments, "show")
            }
        })
    }

    override fun setListeners() {
        binding.ivSetup.setOnClickListener {
            showSetAsDialog()
        }
        binding.ivUnlock.setOnClickListener {
            DetailFragment.newInstance(previewViewModel.wallpaper, false).show(parentFragmentManager, "unlock")
            previewViewModel.reportUnlockPopup(arguments, "show")
        }
        binding.llFindMore.setOnClickListener {
            openResultPage()
            previewViewModel.reportFindMore(arguments, "click")
        }
        binding.layoutPreviewGuid.setOnClickListener {
            // Tapping acts only while the guide is shown, and then runs the same three steps as
            // the orientation listener.
            if (setAsViewModel.guidShown) {
                setAsViewModel.guidShown = false
                setAsViewModel.guidStateData.value = ConsumableEvent(false)
                setAsViewModel.triggerFindMoreGuidShow()
            }
        }
        orientationListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                val m = setAsViewModel

                if (!m.guidShown) return

                // Only react once the device is tilted away from its upright position
                if (orientation !in 30..330) return

                m.guidShown = false
                m.guidStateData.value = ConsumableEvent(false)
                m.triggerFindMoreGuidShow()
            }
        }

        orientationListener?.enable()
    }

    fun closeDownloadActivity(needsHomeRedirect: Boolean) {
        // Does nothing unless the host is WallpaperDetailNewActivity; the local broadcast goes out
        // before the redirect flag is set and the activity finishes.
        val hostActivity = activity as? WallpaperDetailNewActivity ?: return
        val localBroadcastManager = LocalBroadcastManager.getInstance(hostActivity.applicationContext)
        val intent = Intent("action_close_download_activity")
        localBroadcastManager.sendBroadcast(intent)
        hostActivity.needsHomeRedirect = needsHomeRedirect
        hostActivity.finish()
    }

    fun openResultPage() {
        val activity = activity ?: return
        ZaldaDexActivity.start(activity, previewViewModel.wallpaper)
        // Passes false, so the host is finished without a home redirect after the result page
        // starts.
        closeDownloadActivity(false)
    }

    fun loadWallpaperFromArguments() {
        val args = arguments
        // With no wallpaper in the arguments, the view model stays empty and onResume tries again
        // next time.
        val wallpaper = args?.getParcelable<Wallpaper>("extra_preview_wallpaper")
        wallpaper ?: return
        previewViewModel.initWallpaper(wallpaper)
    }

    fun showSetAsDialog() {
        // The set wallpaper is kept among the user's; the result page opens past the rating prompt.
        setFragmentResultListener("wallpaper_set", WallpaperSetResultCallback(this))
        val wallpaper = previewViewModel.wallpaper
        // No dialog is shown and nothing is reported while the wallpaper is still null.
        wallpaper ?: return
        val pageName = arguments?.getString("page_name")
        val dialog = WallpaperSetDialog()
        dialog.arguments = bundleOf("wallpaper" to wallpaper,
                "page_name" to pageName,
                "extra_hide_nav_bar" to false)
        // The "set_as" tag is what the find-more observer looks for to hold back the banner.
        dialog.show(parentFragmentManager, "set_as")
        previewViewModel.reportDetailPage(arguments,"apply_click")
    }

    override fun onDestroyView() {
        // The layout is released and the listener disabled before super, while binding is still
        // set.
        binding.wallpaperLayout.releaseView()
        orientationListener?.disable()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the layout's playback while paused; onResume starts it again.
        binding.wallpaperLayout.stopView()
    }

    override fun onResume() {
        super.onResume()
        // Loads and reports "show" only while no wallpaper is set, so later resumes skip both.
        if (previewViewModel.wallpaper == null) {
            loadWallpaperFromArguments()
            previewViewModel.reportDetailPage(arguments, "show")
        }
        binding.wallpaperLayout.startView()
        if (showResultPending) {
            // Cleared before openResultPage so the page opens once per request.
            showResultPending = false
            openResultPage()
        }
    }

    companion object
}
