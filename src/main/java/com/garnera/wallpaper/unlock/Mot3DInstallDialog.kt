/*
 * Shows a dialog that saves the chosen wallpaper through the shared DetailViewModel and then makes
 * it the live wallpaper. A click on either button shows the loading bar and calls saveWallpaper.
 * The saveResultData observer then either broadcasts a reload to the running Mot3DWallpaperService
 * or opens the system live wallpaper picker through the result launcher. Success goes through
 * showSuccess, which posts to unlockResultLive and dismisses, and failure goes through showError,
 * which brings the buttons back. A TrackSpec read from the arguments tags the show and click
 * events.
 */
package com.garnera.wallpaper.unlock

import wallpaper.state.SetNa
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.home.BaseBindingFragment
import com.ikeyboard.theme.pink.rgb.heart.R
import com.garnera.wallpaper.service.Mot3DWallpaperService
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.ViewVisibilityUtils
import app.util2.ConsumableEvent
import app.util2.EventObserver
import app.util2.findWallpaperInfo
import app.ui.binding.FragmentMot3dInstallDialogBinding
import app.util3.ActivityLauncher
import app.track.TrackReporter
import app.track.readFromBundle
import app.track.toBundle
import app.mot.unlock.DetailViewModel

class Mot3DInstallDialog : BaseBindingFragment<ViewBinding>(), View.OnClickListener {

    /**
     * activityViewModels shares this view model with the host activity, so events posted here
     * reach other screens of that activity.
     */
    private val viewModel: DetailViewModel by activityViewModels()

    /**
     * Stays null when no arguments are set, and then no tracking events are reported.
     */
    private var trackSpec: TrackSpec? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return FragmentMot3dInstallDialogBinding.inflate(inflater, container, false)
    }

    override fun createResultLauncher(): ActivityResultLauncher<Intent> {
        // RESULT_OK from the picker means the wallpaper was applied; a cancel or any other code
        // goes to the error path.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                showSuccess()
            } else {
                showError()
            }
        }
    }

    override fun setupViews() {
        val b = binding as FragmentMot3dInstallDialogBinding
        SetNa.attachBanner(b.adContainer, requireActivity())
        // True means saving succeeded; false goes straight to showError.
        viewModel.saveResultData.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                val activity = this.activity
                if (activity != null) {
                    // Any exception while reading the current wallpaper counts as not active, so
                    // the picker is opened instead.
                    val currentWallpaperActive = try {
                        val info = activity.findWallpaperInfo()
                        // Active only when both the package and the service class name match this
                        // app's Mot3DWallpaperService.
                        info != null &&
                            TextUtils.equals(info.packageName, activity.packageName) &&
                            TextUtils.equals(info.serviceName, Mot3DWallpaperService::class.qualifiedName)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        false
                    }

                    if (currentWallpaperActive) {
                        // Our live wallpaper is already active, so just tell it to reload
                        activity.sendBroadcast(Intent("action.com.motphys.wallpaper.changed"))
                        showSuccess()
                    } else {
                        // Putting the component in the intent preselects this app's service in the
                        // picker.
                        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                            putExtra(
                                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                ComponentName(
                                    requireContext().applicationContext,
                                    Mot3DWallpaperService::class.java
                                )
                            )
                        }
                        this.resultLauncher?.let { ActivityLauncher.launch(it, intent) }
                    }
                }
            } else {
                showError()
            }
        })
        (binding as FragmentMot3dInstallDialogBinding).setAsWallpaperTV.setOnClickListener(this)
        (binding as FragmentMot3dInstallDialogBinding).setAsLockscreenTV.setOnClickListener(this)
    }

    override fun readArguments() {
        arguments?.let {
            trackSpec = it.readFromBundle()
        }
        trackSpec?.let {
            TrackReporter.report("rs_apply_popup", "show", it)
        }
    }

    fun showSuccess() {
        // The success event is posted before dismissing, so observers in the activity still
        // receive it after this dialog is gone.
        viewModel.unlockResultLive.value = ConsumableEvent(true)
        // Allowing state loss lets the dismiss go through even when the result arrives after the
        // activity has saved its state.
        dismissAllowingStateLoss()
        Toast.makeText(
            requireContext().applicationContext,
            R.string.wallpaper_set_success_msg,
            Toast.LENGTH_SHORT
        ).show()
    }

    fun showError() {
        setLoading(false)
        Toast.makeText(
            requireContext().applicationContext,
            R.string.wallpaper_set_error_msg,
            Toast.LENGTH_SHORT
        ).show()
    }

    fun setLoading(loading: Boolean) {
        // Returns without doing anything when the binding is not this dialog's layout.
        val binding = binding as? FragmentMot3dInstallDialogBinding ?: return
        if (loading) {
            ViewVisibilityUtils.hide(binding.setAsWallpaperTV)
            ViewVisibilityUtils.hide(binding.setAsLockscreenTV)
        } else {
            ViewVisibilityUtils.show(binding.setAsWallpaperTV)
            ViewVisibilityUtils.show(binding.setAsLockscreenTV)
        }
        binding.loadingBar.isVisible = loading
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        // Both buttons start the same save; their click is only told apart by id here.
        if (viewId == R.id.setAsWallpaperTV || viewId == R.id.setAsLockscreenTV) {
            setLoading(true)
            viewModel.saveWallpaper(requireContext().applicationContext)
            trackSpec?.let {
                TrackReporter.report("rs_apply_popup", "set_click", it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting waits until the view is laid out, so view.width holds the measured width when
        // the window is sized; the height wraps its content.
        view.post {
            dialog?.window?.setLayout(view.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        /**
         * The spec goes into the arguments so readArguments can read it again when the fragment is
         * recreated.
         */
        fun newInstance(trackSpec: TrackSpec): Mot3DInstallDialog =
            Mot3DInstallDialog().apply { arguments = trackSpec.toBundle() }
    }

}
