/*
 * A bottom sheet that applies the wallpaper passed in its arguments to the home screen, the lock
 * screen or both. setupViews hands the wallpaper to the view model and picks which buttons to
 * show. A click calls viewModel.apply with a WallpaperManager flag or null, then logs a tracking
 * event. The view model's loading state swaps the buttons for a progress bar, and its result event
 * closes the sheet and posts a "wallpaper_set" fragment result. Its three finished events open the
 * system live wallpaper chooser for the matching service.
 */
package app.wallpaper.setup

import android.app.Dialog
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import wallpaper.state.SetNa
import app.home.BaseBindingFragment
import app.ui.binding.DialogWallpaperSetBinding
import app.util2.EventObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.ikeyboard.theme.pink.rgb.heart.R
import com.kk.parallax.wallpaper.ParallaxWallpaperService
import com.bralerix.data.model.wallpaper.Wallpaper
import com.tallatro.gwp.GravityWallpaperService
import com.tallatro.videowallpaper.VideoWallpaperService
import kotlin.reflect.KClass

class WallpaperSetDialog : BaseBindingFragment<DialogWallpaperSetBinding>(), View.OnClickListener {

    /**
     * Holds only the buttons chosen in setupViews, so the loading observer toggles those and
     * leaves the others hidden.
     */
    private val actionViews = ArrayList<View>()
    private val viewModel: WallpaperSetupViewModel by viewModels()

    /**
     * Registered as a field so the launcher exists before the fragment is created, which
     * registerForActivityResult requires.
     */
    private val liveWallpaperLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogWallpaperSetBinding {
        return DialogWallpaperSetBinding.inflate(inflater, container, false)
    }

    override fun setupListeners() = binding.run {
        wallpaperButton.setOnClickListener(this@WallpaperSetDialog)
        screenLockButton.setOnClickListener(this@WallpaperSetDialog)
        bothButton.setOnClickListener(this@WallpaperSetDialog)

        // While loading is true the buttons become INVISIBLE, keeping their space, and the
        // progress bar shows. When it is false the buttons return and the bar is GONE.
        viewModel.loading.observe(viewLifecycleOwner) {
            actionViews.forEach { view ->
                view.visibility = if (it) View.INVISIBLE else View.VISIBLE
            }
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.result.observe(viewLifecycleOwner, EventObserver(::notifyResultAndDismiss))
        // These three observers use the fragment itself as lifecycle owner rather than
        // viewLifecycleOwner.
        viewModel.parallaxFinished.observe(this@WallpaperSetDialog, EventObserver {
            launchLiveWallpaper(ParallaxWallpaperService::class)
        })
        viewModel.gravityFinished.observe(this@WallpaperSetDialog, EventObserver {
            launchLiveWallpaper(GravityWallpaperService::class)
        })
        viewModel.videoFinished.observe(this@WallpaperSetDialog, EventObserver {
            launchLiveWallpaper(VideoWallpaperService::class)
        })
    }

    override fun setupViews() = binding.run {
        val wallpaper = arguments?.getParcelable<Wallpaper>("wallpaper")
        viewModel.wallpaper = wallpaper
        val isLive = wallpaper?.content?.isLive() == true
        // The home and lock flags for WallpaperManager exist only from API 24 (N), and a live
        // wallpaper gets only the single button. Every other case offers all three buttons.
        if (isLive || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            actionViews.add(wallpaperButton)
        } else {
            actionViews.add(wallpaperButton)
            actionViews.add(screenLockButton)
            actionViews.add(bothButton)
        }
        actionViews.forEach { it.visibility = View.VISIBLE }

        SetNa.attachBanner(adContainer, requireActivity())
        // The "show" event has no target, so null is passed.
        viewModel.trackApply(arguments, "show", null)
    }

    private fun launchLiveWallpaper(cls: KClass<*>) {
        // The system chooser opens with this component preselected. The component is built from
        // the application context plus the given service class.
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        val context = requireContext().applicationContext
        val cn = ComponentName(context, cls.java)
        intent.putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, cn
        )
        liveWallpaperLauncher.launch(intent)
    }

    /**
     * The sheet is dismissed first, then the result is posted. For example, FLAG_LOCK is posted
     * with target "screenlock", the raw flag and the view model's wallpaper.
     */
    fun notifyResultAndDismiss(targetWhich: Int) {
        dismissAllowingStateLoss()
        val target = getTargetName(targetWhich)
        setFragmentResult(
            "wallpaper_set", bundleOf(
                "target" to target,
                "key_set_which" to targetWhich,
                "wallpaper" to this.viewModel.wallpaper
            )
        )
    }

    /**
     * Below N every button calls apply(null). From N on, the home and lock buttons pass
     * FLAG_SYSTEM or FLAG_LOCK, while bothButton always passes null.
     */
    override fun onClick(v: View) = binding.run {
        when (v) {
            wallpaperButton -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewModel.apply(WallpaperManager.FLAG_SYSTEM)
                } else {
                    viewModel.apply(null)
                }
            }

            screenLockButton -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewModel.apply(WallpaperManager.FLAG_LOCK)
                } else {
                    viewModel.apply(null)
                }
            }

            bothButton -> {
                viewModel.apply(null)
            }

            else -> {}
        }
        // The tracked target ignores the SDK check. So a home-button click below N is logged as
        // "wallpaper" even though apply received null, and bothButton, like any other view, is
        // logged as "both".
        val which = when (v) {
            wallpaperButton -> WallpaperManager.FLAG_SYSTEM
            screenLockButton -> WallpaperManager.FLAG_LOCK
            else -> null
        }
        viewModel.trackApply(arguments, "set_click", getTargetName(which))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The navigation bar is hidden again only when the caller set this flag; newInstance
        // always sets it to false.
        if (arguments?.getBoolean("extra_hide_nav_bar") == true) {
            ImmersionBar
                .with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init()
        }
    }

    // A bottom sheet, so that its content can be expanded through BottomSheetBehavior.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), theme)

    /**
     * Passed as the theme to the BottomSheetDialog built in onCreateDialog.
     */
    override fun getTheme(): Int {
        return R.style.ColorNavigationBarBottomSheet
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show the whole sheet once it has been laid out
        view.post {
            // The sheet container is the content view's parent. If the parent is not a View,
            // nothing is changed.
            val bottomSheet = view.parent as? View ?: return@post
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        fun newInstance(
            wallpaper: Wallpaper,
            pageName: String?
        ): WallpaperSetDialog {
            return WallpaperSetDialog().apply {
                arguments = bundleOf(
                    "wallpaper" to wallpaper,
                    "page_name" to pageName,
                    "extra_hide_nav_bar" to false
                )
            }
        }

        /**
         * Maps a flag to its tracking name. null and any value other than the two flags become
         * "both".
         */
        fun getTargetName(which: Int?): String {
            return when (which) {
                WallpaperManager.FLAG_SYSTEM -> "wallpaper"
                WallpaperManager.FLAG_LOCK -> "screenlock"
                else -> "both"
            }
        }
    }
}
