/*
 * Previews a partly unlocked DIY keyboard theme and drives its saving and applying. initViews
 * takes the theme from ObjectCache under "key_save_part" and parses its comma-separated
 * unlockedTypes into unlockedSet. It then styles the preview keyboard: unlocked parts use the
 * theme's assets, and a locked background or locked key text uses defaults instead. bindListeners
 * sends all four buttons to one shared ClickRouter and gives each DiyCompleteViewModel LiveData
 * its own observer. onResume reapplies the key borders and shows the ad events, and closeActivity
 * sends a finish broadcast only after a theme has been saved.
 */
package com.quaberia.diy.theme.complete

import android.content.Intent
import android.graphics.Color
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.ad.BitmapFileWriter
import app.diy.track.DiyApplyEnterIEvent
import app.diy.track.DiyApplyExitIEvent
import app.diy.track.DiyDetailNaEvent
import app.diy.track.DiyUnlockNaEvent
import app.diy.track.DiyUnlockRwEvent
import base.BindingActivity
import app.ui.binding.ThemePreviewBinding2 as ActivityDiyPartSaveBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util4.ObjectCache
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.ViewVisibilityUtils
import diy.complete.ApplyActionVisibility
import diy.complete.ApplyThemeAction
import diy.complete.ClickRouter
import diy.complete.DiyCompleteViewModel
import diy.complete.PartSaveResultAction
import diy.complete.ProgressUpdater
import diy.complete.UnlockFlagSetter
import app.track.copyFrom
import app.torrazo.track.TorraZoTracker
import app.torrazo.track.UndoShowTracker
import app.util2.showToast
import app.util3.getViewModelFactory

class DiyPartSaveActivity : BindingActivity<ActivityDiyPartSaveBinding>() {

    internal var torraZo: DiyCompleteTheme? = null
    internal var customTheme: CustomTheme2? = null
    val viewModel: DiyCompleteViewModel by viewModels(factoryProducer = { getViewModelFactory() })
    private var useCustomBorder = false
    private val trackSpec = TrackSpec()

    /**
     * Holds the type codes from the cached theme; "0", "1" and "3" turn on the custom background,
     * border and key text. For example, "0,3" gives {"0","3"}, which means a custom background and
     * custom text with the default border.
     */
    internal val unlockedSet: MutableSet<String> = HashSet()

    /**
     * One listener instance is shared by ivBack, btnBack, btnSaveNow and btnAction.
     */
    private val clickListener = ClickRouter(this, 0)


    override fun inflateBinding(): ActivityDiyPartSaveBinding {
        return ActivityDiyPartSaveBinding.inflate(layoutInflater, null, false)
    }

    override fun initViews() {
        // If nothing is cached under this key, torraZo stays null and every later step guarded by
        // ?. is skipped, so the preview keeps its unstyled look.
        torraZo = ObjectCache.get("key_save_part", null, false)
        customTheme = torraZo?.theme
        trackSpec.copyFrom(torraZo?.track)
        torraZo?.unlockedTypes
            ?.split(",")
            ?.let {
                if (it.isNotEmpty()) {
                    unlockedSet.addAll(it)
                }
            }

        binding.progressBar.progressText.text = getString(R.string.diy_save_theme_progress_text)
        ViewVisibilityUtils.hide(binding.progressBar.root)

        // All keyboard styling is skipped when the cached object carries no CustomTheme2.
        customTheme?.let {
            realBinding?.keyboardView?.apply {
                type = 1
                val useCustomBg = unlockedSet.contains("0")
                // Kept in a field because onResume reads it to choose between the custom and the
                // default border style.
                useCustomBorder = unlockedSet.contains("1")
                val useKeyText = unlockedSet.contains("3")
                val useKeyColor = unlockedSet.contains("4")
                val useKeySound = unlockedSet.contains("2")

                // An unlocked background prefers the adjusted bitmap and falls back to the
                // original image. A locked background always uses the default bitmap.
                setKbBackground(
                    if (useCustomBg) {
                        if (torraZo?.adjustImageBitmap != null) {
                            torraZo?.adjustImageBitmap
                        } else {
                            torraZo?.imageBitmap
                        }
                    } else {
                        torraZo?.defaultImageBitmap
                    }
                )

                if (useKeyText) {
                    setKbTextColor(it)
                    setKbTextFont(it)
                } else {
                    // For locked key text, key labels, function labels and tinted icons are set to
                    // opaque white. Tag and space-key labels get white at alpha 102 of 255, and
                    // the typeface is reset.
                    val defaultColor = BitmapFileWriter.withAlpha(255, Color.WHITE)
                    keyTextViews.forEach { kv ->
                        kv.setTextColor(defaultColor)
                    }
                    functionTextViews.forEach { kv ->
                        kv.setTextColor(defaultColor)
                    }
                    iconViews.forEach { iv ->
                        iv.setImageBitmap(
                            BitmapFileWriter.createTintedBitmap(
                                resources,
                                iconDrawableIds[iv.id], defaultColor
                            )
                        )
                    }
                    val tagTextColor = BitmapFileWriter.withAlpha(102, Color.WHITE)
                    tagTextViews.forEach { tv ->
                        tv.setTextColor(tagTextColor)
                    }
                    spaceKeyTextViews.forEach { kv ->
                        kv.setTextColor(tagTextColor)
                    }
                    resetTypeface()
                }
            }
        }
        // Builds the tracking spec with unlock_list "ad" and the current selection count, then
        // passes it together with unlockedSet.
        val spec = TorraZoTracker.newBaseSpec()
        spec.putExtra("unlock_list", "ad")
            .putExtra("cnt", TorraZoTracker.selectionCount.toString())
        TorraZoTracker.fillUnlockedAndInvoke(spec, unlockedSet, UndoShowTracker.INSTANCE)
    }

    override fun bindListeners() {
        binding.ivBack.setOnClickListener(clickListener)
        binding.btnBack.setOnClickListener(clickListener)
        binding.btnSaveNow.setOnClickListener(clickListener)
        binding.btnAction.setOnClickListener(clickListener)
        // Each observer is tied to this activity's lifecycle, so updates from the ViewModel stop
        // once the activity is destroyed.
        viewModel.progressLive.observe(this, Observer(ProgressUpdater(this)))
        viewModel.saveSuccessLive.observe(this, Observer(ApplyActionVisibility(this)))
        viewModel.saveFailedLive.observe(this, Observer(PartSaveResultAction(this)))
        viewModel.savedThemeLive.observe(this, Observer(UnlockFlagSetter))
        viewModel.appliedLive.observe(this, Observer(ApplyThemeAction(this)))

        // A back press goes through closeActivity(true), so leaving after a successful save still
        // sends the finish broadcast.
        onBackPressedDispatcher.addCallback {
            closeActivity(true)
        }
    }

    /**
     * The local "action_finish_diy_event" broadcast is sent only when sendResult is true and
     * savedThemeLive already holds a value. In every case the activity then finishes.
     */
    fun closeActivity(sendResult: Boolean) {
        if (sendResult && viewModel.savedThemeLive.value != null) {
            val i = Intent("action_finish_diy_event")
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(i)
        }
        finish()
    }

    /**
     * After a failed save, the progress overlay and action button are hidden and the back group is
     * shown, so the user can leave.
     */
    fun showSaveError() {
        this@DiyPartSaveActivity.showToast(R.string.error_custom_theme_save)
        realBinding?.apply {
            ViewVisibilityUtils.hide(progressBar.root)
            ViewVisibilityUtils.hide(btnAction)
            ViewVisibilityUtils.show(llBackGroup)
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume. It uses the border flag set in initViews, so initViews must run
        // before this.
        if (useCustomBorder) {
            val ok = binding.keyboardView
            customTheme?.let { ok.setKeyBorderStyle(it) }
        } else {
            val me = binding.keyboardView
            me.setDefaultButtonStyle(customTheme)
        }
        // The banner is attached to adContainer before the native ad is shown.
        DiyDetailNaEvent.apply {
            attachBanner(binding.adContainer, this@DiyPartSaveActivity)
            show(this@DiyPartSaveActivity)
        }
        DiyUnlockRwEvent.show(this)
        DiyUnlockNaEvent.show(this)
        DiyApplyEnterIEvent.show(this)
        DiyApplyExitIEvent.show(this)
    }

    companion object
}
