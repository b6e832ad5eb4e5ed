/*
 * Bottom-sheet dialog fragment that confirms applying the auto-changing wallpaper settings held in
 * a view model shared with the host activity. Tapping apply reports tracking events, saves the
 * user setting with the wallpaper index reset to zero, and registers the receiver. If the app's
 * service is already the live wallpaper, it finishes at once. Otherwise it opens the system
 * live-wallpaper chooser and finishes only when the result shows the service is active. Finishing
 * notifies the change listeners, dismisses the sheet and, inside the detail activity, starts
 * ZaldaDexActivity and closes the host. An ad cover is shown while the view exists.
 */
package com.bralerix.selledor

import android.app.Dialog
import wallpaper.state.ApplyNa
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import app.home.BaseBindingFragment
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.selledor.service.AutoChangeWallpaperService
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.result.ZaldaDexActivity
import app.ui.binding.DialogAutoWallApplyBinding
import app.ad.PrefStore
import app.selledor.registry.SelleDorReceiverRegistrar
import app.track.TrackReporter
import selledor.viewmodel.AutoWallpaperViewModel
import app.util2.findWallpaperInfo
import app.selledor.local.AutoChangeSettings
import app.selledor.local.SelleDorStorage

class SelleDorApplyDialog : BaseBindingFragment<DialogAutoWallApplyBinding>(), View.OnClickListener {
    // A bottom sheet, so that its content can be expanded through BottomSheetBehavior.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), theme)

    override fun getTheme(): Int = R.style.ColorNavigationBarBottomSheet

    /**
     * Scoped to the host activity, so the choices made there are what this sheet reads and saves.
     */
    private val viewModel by activityViewModels<AutoWallpaperViewModel>()

    /**
     * Only the apply button is added, in setupViews. It is made visible there and again in a
     * posted pass from onViewCreated.
     */
    private val visibleViews = ArrayList<View>()

    /**
     * Does nothing unless the host is AutoWallpaperDetailActivity. In that case it starts
     * ZaldaDexActivity with null and finishes the host.
     */
    fun closeDetailPage() {
        activity?.let {
            if (it is AutoWallpaperDetailActivity) {
                ZaldaDexActivity.start(it, null)
                it.finish()
            }
        }
    }

    /**
     * Registered at construction, as the Activity Result API requires. The result code is ignored
     * and success is judged only by rechecking the live wallpaper, so backing out of the chooser
     * leaves the sheet open.
     */
    private val pickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // If the fragment has detached by the time the result arrives, nothing happens.
            val context = context ?: return@registerForActivityResult
            val result = hasEnabledSelleDor(context)
            if (result) {
                AutoChangeSettings.notifyChangeListeners()
                dismissAllowingStateLoss()
                closeDetailPage()
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Hides the navigation bar after dismissal only when the caller passed extra_hide_nav_bar
        // as true. A missing argument bundle or key leaves the bar as is.
        if (arguments?.getBoolean("extra_hide_nav_bar") == true) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdCoverManager.showAdCovered()
        // Posted, so the collected views are set visible again after the work already queued on
        // the main thread.
        view.post {
            visibleViews.forEach {
                it.visibility = View.VISIBLE
            }
        }
        val spec = viewModel.buildTrackSpec()
        spec.putExtra("settings", viewModel.settingsKey())
        TrackReporter.report("rs_apply_popup", "show", spec)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAutoWallApplyBinding {
        return DialogAutoWallApplyBinding.inflate(inflater, container, false)
    }

    override fun setupListeners() {
        binding.btnApply.setOnClickListener(this)
    }

    override fun setupViews() {
        visibleViews.add(binding.btnApply)
        visibleViews.forEach {
            it.visibility = View.VISIBLE
        }
        ApplyNa.attachBanner(binding.adContainer, requireActivity())
    }

    override fun onClick(v: View) {
        if (v == binding.btnApply) {
            // Returns silently if the fragment is detached or the view model yields no user
            // setting, so nothing is tracked or saved.
            val context = activity ?: return
            val userSetting = viewModel.createUserSetting() ?: return
            val clickSpec = viewModel.buildTrackSpec()
            clickSpec.putExtra("settings", viewModel.settingsKey())
            clickSpec.target = "wallpaper"
            TrackReporter.report("rs_apply_popup", "set_click", clickSpec)
            viewModel.writeFirstContent2Storage()
            AutoChangeSettings.userSetting = userSetting
            // Rotation starts from the first wallpaper, and the zero is persisted under
            // pref_auto_wall_index.
            AutoChangeSettings.wallpaperIndex = 0
            PrefStore.putInt("pref_auto_wall_index", AutoChangeSettings.wallpaperIndex)
            // Saved before the chooser opens, so the setting stays stored even if the user then
            // cancels the chooser.
            AutoChangeSettings.saveAutoWallpaperData(userSetting)
            SelleDorReceiverRegistrar.registerReceiver()
            // Counts the selected child items, and a null list counts as 0. For example, 3 of 5
            // selected sends cnt "3".
            val count = viewModel.childItems.value?.count { it.isSelect } ?: 0
            val applySpec = viewModel.buildTrackSpec()
            applySpec.putExtra("cnt", count.toString())
            applySpec.putExtra("settings", viewModel.settingsKey())
            TrackReporter.report("rs_detail_page", "apply", applySpec)
            // When the service is not the active live wallpaper, the system chooser opens
            // preselected with it and completion is handled in pickerLauncher.
            if (!hasEnabledSelleDor(context)) {
                val componentName = ComponentName(
                    requireContext().applicationContext,
                    AutoChangeWallpaperService::class.java
                )
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                intent.putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    componentName
                )
                pickerLauncher.launch(intent)
            } else {
                // The service is already active, so this runs the same finishing steps as a
                // successful chooser result.
                AutoChangeSettings.notifyChangeListeners()
                dismissAllowingStateLoss()
                closeDetailPage()
            }
        } else if (v == binding.btnClose) {

        }
    }

    // True when the current live wallpaper is this app's auto-change service.
    private fun hasEnabledSelleDor(context: Context): Boolean {
        val serviceClass = AutoChangeWallpaperService::class
        // Any exception while reading the wallpaper info counts as not enabled.
        return try {
            val info = context.findWallpaperInfo()
            // Both the package name and the fully qualified service class name must match, and
            // null info gives false.
            info != null && TextUtils.equals(info.packageName, context.packageName) &&
                TextUtils.equals(info.serviceName, serviceClass.qualifiedName)
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with showAdCovered in onViewCreated.
        AdCoverManager.hideAdCovered()
    }

    companion object
}
