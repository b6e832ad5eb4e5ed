/*
 * Runs an editor for a custom keyboard theme. It loads a CustomTheme2 from the launching intent,
 * or a default one, draws a live keyboard preview in ThemePreviewPanel, and writes every edit into
 * customTheme while restyling that preview. Background images come from the camera, the gallery or
 * a wallpaper path and go through ImageCropActivity under request 16; they then load on a worker
 * task into originalBitmap and backgroundBitmap. Blur and brightness edits run a BlurTask over the
 * unblurred original. The pager page decides which preview control panel is visible, and the
 * panel's blur, opacity and text color callbacks come back into the apply methods here. Saving
 * renders the preview to JPEG files, stores their paths in customTheme and opens
 * TorraZoSaveActivity; leaving with unsaved edits asks first.
 */
package com.bralerix.themecreator

import app.diy.track.DiyPreviewNaEvent
import ads2.AdManager
import androidx.core.os.bundleOf
import app.tracker.ActivityTracker
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import compat.ResourceColors
import com.android.billingclient.api.l0_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.res.button.model.ButtonInfo
import com.bralerix.model.CustomTheme2
import com.bralerix.themecreator.crop.ImageCropActivity
import com.bralerix.themecreator.tab_layout.ThemeCreatorTabLayout
import com.bralerix.ui.BaseActivity
import dialogs.NeonDialog
import app.util2.DisplayUtils
import editor.OriginalLoadedRunnable
import editor.PageInfoListener
import editor.ThemeCreatorFlags
import player.PlayerStats
import keyboard.menu.ThemeEffectRenderer
import helpers.HelpNavigator
import app.ui.util.WorkTasks
import helpers.TabLayoutHelper
import java.io.File
import listeners.ExitClickListener
import listeners.StayClickListener
import pager.ThemePagerAdapter
import audio.EventBusHolder
import preview.EffectSeekBarListener
import preview.ThemePreviewPanel
import app.service.ServiceManager2
import app.service.ServiceType
import settings.SettingsService
import app.sound2.SoundManager
import tasks.BlurTask
import tasks.LoadOriginalImageTask
import tasks.WallpaperCopyTask
import app.ad.BitmapFileWriter as BitmapUtils
import app.ad.FileChecks

class ThemeCreatorActivity : BaseActivity(), ThemePreviewPanel.Listener, PageInfoListener {

    /**
     * Load of the chosen background image that is still running. It is kept so that a newer load
     * or onDestroy can cancel it.
     */
    var backgroundLoadTask: LoadOriginalImageTask? = null
    /**
     * Blur of the background that is still running. Each blur or brightness change replaces it,
     * and onDestroy cancels it.
     */
    var blurTask: BlurTask? = null

    /**
     * Lets BlurTask hand back its result. The implementation in updateBackgroundEffect stores the
     * bitmap as the background and shows it in the preview.
     */
    interface TaskCallback {
        fun onBlurred(bitmap: Bitmap?)
    }

    /**
     * Theme being edited. onCreate sets it before any apply method reads it, and it is passed
     * whole to the save screen. Its isSaved flag decides whether back asks for confirmation and
     * whether save renders files again.
     */
    lateinit var customTheme: CustomTheme2

    lateinit var tabLayout: ThemeCreatorTabLayout
    lateinit var viewPager: ViewPager
    lateinit var pagerAdapter: ThemePagerAdapter

    lateinit var previewPanel: ThemePreviewPanel
    lateinit var previewSwitchButton: FloatingActionButton
    /**
     * Loading overlay inside the save dialog. It is looked up just before saveRunnable is posted,
     * and saveRunnable reads it with !!.
     */
    var loadingView: RelativeLayout? = null

    /**
     * Set after the first user blur change is logged, so a drag logs only once. onPageSelected
     * clears it again together with the two flags below.
     */
    var blurLogged = false

    /**
     * Holder of the preview panel. refreshPreviewIfVisible refreshes the panel only while this
     * view is VISIBLE.
     */
    var previewContainer: ViewGroup? = null
    var textColorLogged = false
    /**
     * Besides limiting logging, onCreate sets this to true around its own first opacity callback,
     * so the startup value is not logged as a user change.
     */
    var opacityLogged = false

    // Renders the keyboard preview, stores the preview and background images, then opens the save screen
    val saveRunnable = Runnable {
        // Hides the overlay first. Every path below ends in openSaveActivity, including the early
        // returns.
        loadingView!!.visibility = View.GONE
        val settingService = ServiceType.SERVICE_SETTING
        val view = previewPanel.keyboardView
        // RGB_565 has no alpha channel and a new bitmap starts black. The keyboard's background
        // drawable, or plain white when it has none, is painted first and the view is drawn on
        // top, so transparent areas do not come out black.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        val background = view.background
        if (background != null) {
            background.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        // JPEG at quality 90. If the preview file cannot be written, no image path or sound
        // setting is touched and the save screen opens with the theme as it was.
        val previewFile = BitmapUtils.saveBitmap(bitmap, customTheme.getPreviewFile(this), Bitmap.CompressFormat.JPEG, 90)
        if (previewFile != null) {
            customTheme.previewImagePath = previewFile.absolutePath
            // With a loaded image, the unblurred original is written first. A failed write of it,
            // or of the background below, jumps straight to the save screen and leaves the later
            // fields unchanged.
            val original = originalBitmap
            if (original != null) {
                val originalFile = BitmapUtils.saveBitmap(original, customTheme.getOriginalBackgroundFile(this), Bitmap.CompressFormat.JPEG, 90)
                if (originalFile == null) {
                    openSaveActivity(this)
                    return@Runnable
                }
                // A path inside /android_asset/ is kept as it is, so a theme built on a bundled
                // image still points at the asset. An empty or any other path is replaced by the
                // copy just written.
                if (TextUtils.isEmpty(customTheme.originalImagePath)
                    || !customTheme.originalImagePath.contains("/android_asset/")
                ) {
                    customTheme.originalImagePath = originalFile.absolutePath
                }
                // If no blur has ever run, backgroundBitmap can still be null, so the original is
                // written as the background as well.
                if (backgroundBitmap == null) {
                    backgroundBitmap = originalBitmap
                }
                val backgroundFile = BitmapUtils.saveBitmap(backgroundBitmap, customTheme.getBackgroundFile(this), Bitmap.CompressFormat.JPEG, 90)
                if (backgroundFile == null) {
                    openSaveActivity(this)
                    return@Runnable
                }
                customTheme.backgroundImagePath = backgroundFile.absolutePath
                // -1 is stored once a background file exists. onCreate treats backgroundColor as a
                // color only when it is not -1.
                customTheme.backgroundColor = -1
            } else {
                // Without an image both paths are cleared, so the saved theme points at no image
                // files.
                customTheme.originalImagePath = null
                customTheme.backgroundImagePath = null
            }
            // Every theme saved here gets version 4. onCreate maps a color background to a
            // brightness only for version 2.
            customTheme.version = 4
            // When a sound is chosen, a sound resource is created and becomes the current sound at
            // the stored volume, with sound switched on. If creation yields null, the current
            // sound is cleared and sound is switched off. With no sound chosen, neither happens.
            if (customTheme.getSound() != null) {
                val soundResource = SoundManager.createSound(customTheme.getSound())
                if (soundResource != null) {
                    val serviceSettings = ServiceManager2.getService(settingService) as SettingsService
                    soundResource.setVolume(serviceSettings.getSoundVolume())
                    EventBusHolder.getInstance().setSound(soundResource)
                    SettingsService.setSoundOn(true)
                } else {
                    val serviceSettings = ServiceManager2.getService(settingService) as SettingsService
                    EventBusHolder.getInstance().setSound(null)
                    SettingsService.setSoundOn(false)
                }
            }
        }
        openSaveActivity(this)
    }

    /**
     * Decoded, unblurred background as loaded. Every blur starts from it, and save writes it as
     * the original file.
     */
    var originalBitmap: Bitmap? = null
    /**
     * Bitmap the preview shows: the blurred result, or the unblurred image right after a load.
     */
    var backgroundBitmap: Bitmap? = null

    /**
     * Does nothing until an image has loaded. The blur value and brightness are stored in the
     * theme before the task starts. Any running blur is cancelled, and a new BlurTask always works
     * on originalBitmap, never on an earlier result, so effects never stack.
     */
    fun updateBackgroundEffect(floatValue: Float, opacity: Int) {
        val bitmap = this.originalBitmap
        if (bitmap == null) {
            return
        }

        customTheme.brightness = opacity
        customTheme.blur = floatValue

        if (blurTask != null) {
            blurTask!!.cancel(true)
            blurTask = null
        }
        // The callback both records the result for saving and shows it on the preview keyboard.
        blurTask = BlurTask(applicationContext, bitmap, floatValue, opacity, object : TaskCallback {
            override fun onBlurred(bitmap: Bitmap?) {
                backgroundBitmap = bitmap
                previewPanel.keyboardView.setKbBackground(bitmap)
            }
        })
        @Suppress("DEPRECATION")
        blurTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

    }

    /**
     * Acts only when the intent carries a non-empty wallpaper_path extra. The image is sent to the
     * crop screen with request code 16, and onActivityResult loads the cropped result as the new
     * background.
     */
    fun handleWallpaperIntent(intent: Intent) {
        val wallpaperPath = intent.getStringExtra("wallpaper_path")
        if (!TextUtils.isEmpty(wallpaperPath)) {
            val inputFile = File(wallpaperPath)
            // On API 24 and up the file is first copied to wallpaper.jpg in the app's images
            // directory and passed as a FileProvider content URI. The authority must match a
            // provider declared in the manifest, or getUriForFile throws and the catch below only
            // prints the trace. Older versions pass a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val imagesDir = FileChecks.getDirectory(applicationContext, "images")
                val outputFile = File(imagesDir, "wallpaper.jpg")

                val task = WallpaperCopyTask(inputFile, outputFile, object : WallpaperCopyTask.Callback {
                    override fun onFailed() {
                    }

                    override fun onCopied(result: File) {
                        try {
                            val uri = FileProvider.getUriForFile(applicationContext, "com.ikeyboard.theme.pink.rgb.heart.provider.files", result)
                            if (uri != null) {
                                val cropIntent = ImageCropActivity.createIntent(applicationContext, uri)
                                startActivityForResult(cropIntent, 16)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })

                @Suppress("DEPRECATION")
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

            } else {
                val fileUri = Uri.fromFile(inputFile)
                if (fileUri != null) {
                    val cropIntent = ImageCropActivity.createIntent(applicationContext, fileUri)
                    startActivityForResult(cropIntent, 16)
                }
            }
        }
    }

    /**
     * A null uri changes nothing. Otherwise the uri and downloadUrl are written into the theme
     * before loading starts, so they change even if the load later brings no bitmap. removePalette
     * becomes the task's execute parameter. The optional callback runs after both bitmaps are set,
     * which onCreate relies on for OriginalLoadedRunnable.
     */
    fun loadOriginalImage(uri: Uri?, callback: Runnable?, removePalette: Boolean, downloadUrl: String?) {
        if (uri == null) {
            return
        }

        customTheme.originalImagePath = uri.toString()
        customTheme.downloadUrl = downloadUrl

        // Any earlier load that is still running is cancelled before the new one starts.
        if (backgroundLoadTask != null) {
            backgroundLoadTask!!.cancel(true)
            backgroundLoadTask = null
        }
        backgroundLoadTask = LoadOriginalImageTask(application, uri, object : LoadOriginalImageTask.Callback {
            override fun onLoaded(bitmap: Bitmap?, color: Int) {
                // Both bitmaps take the new image, so an earlier blur is dropped until
                // updateBackgroundEffect runs again. A returned color other than white becomes the
                // popup background.
                originalBitmap = bitmap
                backgroundBitmap = bitmap
                previewPanel.keyboardView.setKbBackground(bitmap)
                if (color != Color.WHITE) applyPopupBackground(color)
                callback?.run()
            }
        })
        backgroundLoadTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, removePalette)
    }

    /**
     * Panel callbacks can arrive before onCreate assigns previewPanel; isInitialized keeps such a
     * call from throwing UninitializedPropertyAccessException.
     */
    override fun refreshPreviewIfVisible() {
        // Check if the panel is visible via the content container's visibility
        if (::previewPanel.isInitialized) {
            val view = previewContainer
            if (view != null && view.visibility == View.VISIBLE) {
                previewPanel.refresh()
            }
        }
    }

    /**
     * Stores opacity, divider color and style in the theme, then restyles the preview in two
     * passes. First every key group gets the standard horizontal margin; edge keys get twice that
     * on their outer side and bottom keys twice that below. Then the style value picks the look: 0
     * shows colored dividers over transparent keys, 1 hides dividers and gives letter keys a built
     * background, and 2 also builds function key and space key backgrounds. Any other value gets
     * only the margin pass.
     */
    fun applyKeyBorderStyle(selectedValue: Int, buttonInfo: ButtonInfo?, borderAlpha: Int, @ColorInt color: Int) {
        customTheme.keyBorderOpacity = borderAlpha
        customTheme.dividerColor = color
        customTheme.setKeyBorderStyle(selectedValue, buttonInfo)
        val margin = resources.getDimensionPixelSize(R.dimen.custom_keyboard_key_margin)

        for (keyboardKey in previewPanel.keys) {
            val layoutParams = keyboardKey.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val params = layoutParams
                params.leftMargin = margin
                params.rightMargin = margin
            }
            // The params are assigned back so that setLayoutParams requests a new layout; changing
            // the margins in place alone would not trigger one.
            keyboardKey.layoutParams = layoutParams
        }

        for (functionKey in previewPanel.functionKeys) {
            functionKey.setBackgroundColor(Color.TRANSPARENT)
            val layoutParams: ViewGroup.LayoutParams = functionKey.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val params = layoutParams
                params.leftMargin = margin
                params.rightMargin = margin
            }
            functionKey.layoutParams = layoutParams
        }

        val spaceKey = previewPanel.spaceKey
        val spaceLayoutParams = spaceKey.layoutParams
        if (spaceLayoutParams is ViewGroup.MarginLayoutParams) {
            spaceLayoutParams.leftMargin = margin
            spaceLayoutParams.rightMargin = margin
        }
        spaceKey.layoutParams = spaceLayoutParams

        // Edge and bottom keys lose their background color and get double the margin on their
        // outer side; a 3 px margin becomes 6 px.
        for (view in previewPanel.leftEdgeKeys) {
            view.setBackgroundColor(Color.TRANSPARENT)
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = margin * 2
            }
            view.layoutParams = layoutParams
        }
        for (view in previewPanel.rightEdgeKeys) {
            view.setBackgroundColor(Color.TRANSPARENT)
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.rightMargin = margin * 2
            }
            view.layoutParams = layoutParams
        }
        for (view in previewPanel.bottomKeys) {
            view.setBackgroundColor(Color.TRANSPARENT)
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.bottomMargin = margin * 2
            }
            view.layoutParams = layoutParams
        }

        when (selectedValue) {
            0 -> {
                for (keyboardKey in previewPanel.keys) {
                    keyboardKey.setBackgroundColor(Color.TRANSPARENT)
                }
                for (functionKey in previewPanel.functionKeys) {
                    functionKey.setBackgroundColor(Color.TRANSPARENT)
                }
                // Dividers and the bottom line take the divider color combined with
                // keyBorderOpacity through withAlpha, and are made visible.
                val alphaColor = BitmapUtils.withAlpha(customTheme.keyBorderOpacity, customTheme.dividerColor)
                for (view in previewPanel.dividers) {
                    view.setBackgroundColor(alphaColor)
                    view.visibility = View.VISIBLE
                }
                previewPanel.bottomDivider.setBackgroundColor(alphaColor)
                previewPanel.bottomDivider.visibility = View.VISIBLE
            }

            1 -> {
                for (view in previewPanel.dividers) {
                    view.visibility = View.INVISIBLE
                }
                previewPanel.bottomDivider.setBackgroundColor(Color.TRANSPARENT)

                for (keyboardKey in previewPanel.keys) {
                    keyboardKey.background = customTheme.createKeyBackground(applicationContext)
                }
                for (functionKey in previewPanel.functionKeys) {
                    functionKey.setBackgroundColor(Color.TRANSPARENT)
                }
            }

            2 -> {
                for (view in previewPanel.dividers) {
                    view.visibility = View.INVISIBLE
                }
                previewPanel.bottomDivider.setBackgroundColor(Color.TRANSPARENT)

                for (keyboardKey in previewPanel.keys) {
                    keyboardKey.background = customTheme.createKeyBackground(applicationContext)
                }
                for (functionKey in previewPanel.functionKeys) {
                    functionKey.background = customTheme.createFunctionKeyBackground(applicationContext)
                }
                previewPanel.spaceKey.background = customTheme.createSpaceKeyBackground(applicationContext)
            }
        }

        // Progress is written only when it differs. When this runs from onOpacityChanged, the bar
        // already shows borderAlpha, so nothing is written back.
        val seeker = previewPanel.opacityControl
        if (seeker.currentOpacity() != borderAlpha) {
            seeker.seekBar.progress = borderAlpha
        }

        // The opacity control belongs to pager page 1 only, matching onPageSelected.
        if (viewPager.currentItem == 1) {
            previewPanel.opacityControl.panel.visibility = View.VISIBLE
            previewPanel.opacityControl.show()
        } else {
            previewPanel.opacityControl.hide()
        }

        // The popup color is forced to alpha 255 before the popup background is rebuilt, exactly
        // as in applyPopupBackground.
        customTheme.popupBackgroundColor = BitmapUtils.withAlpha(255, customTheme.popupBackgroundColor)
        previewPanel.setFlat(customTheme.getButtonInfo().isFlat)

        // Old-style buttons use the popup drawable resource and recolor it in place, whether it
        // inflates as a ShapeDrawable or a GradientDrawable. Other styles get a drawable built by
        // the theme.
        if (customTheme.getButtonInfo().isOldStyle) {
            previewPanel.popupView.setBackgroundResource(R.drawable.keyboard_key_popup_background)
            if (previewPanel.popupView.background is ShapeDrawable) {
                (previewPanel.popupView.background as ShapeDrawable).paint.color = customTheme.popupBackgroundColor
            } else if (previewPanel.popupView.background is GradientDrawable) {
                (previewPanel.popupView.background as GradientDrawable).setColor(customTheme.popupBackgroundColor)
            }
        } else {
            previewPanel.popupView.background = customTheme.createPopupDrawable(previewPanel.popupView.context)
        }
    }

    /**
     * Forces full alpha, stores the result as the theme's popup color and rebuilds the popup
     * background. It is called with the color found by a background load and with the stored color
     * at startup.
     */
    fun applyPopupBackground(@ColorInt `color`: Int) {
        customTheme.popupBackgroundColor = BitmapUtils.withAlpha(0xFF, `color`)
        previewPanel.setFlat(customTheme.getButtonInfo().isFlat)
        if (customTheme.getButtonInfo().isOldStyle) {
            previewPanel.popupView.setBackgroundResource(R.drawable.keyboard_key_popup_background)
            if (previewPanel.popupView.background is ShapeDrawable) {
                (previewPanel.popupView.background as ShapeDrawable).paint.color = customTheme.popupBackgroundColor
            } else if (previewPanel.popupView.background is GradientDrawable) {
                (previewPanel.popupView.background as GradientDrawable).setColor(customTheme.popupBackgroundColor)
            }
        } else {
            previewPanel.popupView.background = customTheme.createPopupDrawable(previewPanel.popupView.context)
        }
    }

    /**
     * Any blur change marks the theme unsaved and blurs again at the current brightness. Only a
     * change made by the user is logged, and only the first one since the last page switch.
     */
    override fun onBlurChanged(blur: Float, fromUser: Boolean) {
        customTheme.isSaved = false
        updateBackgroundEffect(blur, customTheme.brightness)
        if (!blurLogged && fromUser) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = bundleOf("layout" to "customized", "item" to "change_blur")
            bundle.putString("operate_type", "event")
            firebaseAnalytics.logEvent("change_blur", bundle)
            blurLogged = true
        }
    }

    /**
     * Every key label and function label gets the color at alpha 0xff. Icons are redrawn as tinted
     * bitmaps from the drawable that iconResByViewId maps to their view id. Hint labels and the
     * space key instead get the color at alpha 102, which is also stored as hintLabelColor.
     */
    fun applyTextColor(@ColorInt `color`: Int) {
        val opaqueColor = BitmapUtils.withAlpha(0xff, `color`)
        customTheme.textColor = opaqueColor

        for (keyTextView in previewPanel.keyLabels) {
            val label = keyTextView as TextView
            label.setTextColor(opaqueColor)
        }
        for (keyTextView in previewPanel.functionLabels) {
            val label = keyTextView as TextView
            label.setTextColor(opaqueColor)
        }
        for (icon in previewPanel.keyIcons) {
            icon.setImageBitmap(BitmapUtils.createTintedBitmap(resources, iconResByViewId.get(icon.id), opaqueColor))
        }
        val alphaColor = BitmapUtils.withAlpha(102, opaqueColor)
        customTheme.hintLabelColor = alphaColor
        for (keyTextView in previewPanel.hintLabels) {
            val label = keyTextView as TextView
            label.setTextColor(alphaColor)
        }
        previewPanel.spaceKey.setTextColor(alphaColor)
    }

    /**
     * Sets both the relative start/end margins and the absolute left/right margins to the same
     * values, so the spacing holds in RTL and LTR layouts alike.
     */
    fun setHorizontalMargins(
        params: ViewGroup.MarginLayoutParams,
        leftMargin: Int,
        rightMargin: Int
    ) {
        params.marginStart = leftMargin
        params.marginEnd = rightMargin
        params.leftMargin = leftMargin
        params.rightMargin = rightMargin
    }

    /**
     * Applies the text color, logs the first change since the last page switch, then stores the
     * current key border style again with its own values. For style 2 it rebuilds the function key
     * backgrounds and sets their horizontal margins to 0.
     */
    override fun onTextColorChanged(textColor: Int) {
        applyTextColor(textColor)
        if (!textColorLogged) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = bundleOf("layout" to "customized", "item" to "change_text_color")
            bundle.putString("operate_type", "event")
            firebaseAnalytics.logEvent("change_text_color", bundle)
            textColorLogged = true
        }
        val keyBorderStyle = customTheme.getKeyBorderStyle()
        val buttonInfo = customTheme.getButtonInfo()
        val keyBorderOpacity = customTheme.keyBorderOpacity
        val dividerColor = customTheme.dividerColor
        customTheme.keyBorderOpacity = keyBorderOpacity
        customTheme.dividerColor = dividerColor
        customTheme.setKeyBorderStyle(keyBorderStyle, buttonInfo)

        if (keyBorderStyle == 2) {
            for (functionKey in previewPanel.functionKeys) {
                functionKey.background = customTheme.createFunctionKeyBackground(applicationContext)
                val layoutParams = functionKey.layoutParams

                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val params = layoutParams
                    params.leftMargin = 0
                    params.rightMargin = 0
                }
                functionKey.layoutParams = layoutParams
            }
        }

    }

    /**
     * Request 0 (camera) and request 1 (a picked image) both lead to the crop screen under request
     * 16. Request 16 itself carries the cropped image, which is loaded as the new background.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        var cropIntent: Intent? = null
        var uri: Uri? = null
        if (requestCode == 16) {
            // A cancelled crop, or one without data, leaves the theme untouched.
            if (resultCode != RESULT_OK || intent == null) {
                return
            }
            val data = intent.data
            customTheme.isSaved = false
            // A freshly cropped image is loaded with removePalette true. The current page's preset
            // buttons and list selection are then cleared, so nothing there shows as selected for
            // the custom image.
            loadOriginalImage(data, null, true, null)
            for (view in pagerAdapter.currentPage().buttons) {
                view.isSelected = false
            }
            updatePreviewLayout()
            val page = this.pagerAdapter.currentPage()
            if (page != null) {
                page.listAdapter.selectedItem = null
                page.listAdapter.notifyDataSetChanged()
            }
            return
        }
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                if (intent != null && intent.data != null) {
                    // On a camera success the crop intent always gets the current page's
                    // pendingUri, whether or not data came back.
                    uri = pagerAdapter.currentPage().pendingUri
                }
                cropIntent = ImageCropActivity.createIntent(this, uri ?: pagerAdapter.currentPage().pendingUri)
            } else if (resultCode == RESULT_CANCELED) {
                Log.e("theme_creator", "[Camera] canceled")
            } else {
                Log.e("theme_creator", "[Camera] failed")
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK && intent != null && intent.data != null) {
            cropIntent = ImageCropActivity.createIntent(this, intent.data)
        }
        // When the preview keyboard has a size, the crop screen receives its aspect ratio as
        // ViewportRatio; 1080 x 720 px gives 1.5. If either side is 0, the extra is left out.
        if (cropIntent != null) {
            val width = previewPanel.keyboardView.width
            val height = previewPanel.keyboardView.height
            if (width > 0 && height > 0) {
                cropIntent.putExtra("ViewportRatio", (width * 1.0f) / height)
            }
            startActivityForResult(cropIntent, 16)
        }
    }

    /**
     * With unsaved edits, a dialog offers stay and exit, handled by StayClickListener and
     * ExitClickListener. A saved theme finishes at once.
     */
    override fun onBackPressed() {

        if (!customTheme.isSaved) {
            val builder = NeonDialog.Builder(this)
            builder.setMessage(getText(R.string.warning_custom_theme_exit))
            builder.contentColor = ResourceColors.getColor(this, R.color.neon_primary_text_color)
            builder.contentColorSet = true

            builder.setPositiveText(R.string.action_stay)
            builder.positiveColor = ResourceColors.getColor(this, R.color.neon_dialog_btn_positive_color)
            builder.positiveColorSet = true

            builder.positiveCallback = StayClickListener(this, 7)

            builder.negativeColor = ResourceColors.getColor(this, R.color.neon_dialog_btn_negative_color)
            builder.negativeColorSet = true

            val exitBuilder = builder.setNegativeText(R.string.exit)
            exitBuilder.negativeCallback = ExitClickListener(this, 8)

            val dialog: Dialog = NeonDialog(exitBuilder)
            // The dialog window's background is replaced by a rounded rectangle with 12 dp corners
            // in the dialog color.
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = DisplayUtils.dpToPx(12)
            gradientDrawable.setColor(resources.getColor(R.color.neon_dialog_bg_color))
            dialog.window!!.setBackgroundDrawable(gradientDrawable)

            application
            showDialog(dialog)
        } else {
            finish()
        }
    }

    /**
     * Builds the whole editor. Order matters: the apply methods read both customTheme and
     * previewPanel, so both are assigned before the first of them runs, and the pager adapter is
     * attached only after the preview is styled.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_theme_creator)
        // The toolbar id comes from another package's R class. When the toolbar exists,
        // navigationIcon!! requires its layout to define an icon, which is then set to mirror in
        // RTL.
        val findViewById = findViewById<View>(com.alex.max.R.id.toolbar) as Toolbar?
        if (findViewById != null) {
            findViewById.navigationIcon!!.isAutoMirrored = true
            setSupportActionBar(findViewById)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        tabLayout = findViewById<View>(R.id.tab_layout) as ThemeCreatorTabLayout
        viewPager = findViewById<View>(R.id.view_pager) as ViewPager

        // For an unsaved theme, a collapsed preview (container height 0) is only expanded, so the
        // keyboard has a size before anything is drawn into a bitmap. Once it has height, a
        // non-cancelable dialog is shown; it is built once and reused. A saved theme goes straight
        // to the save screen.
        val customSaveBtn = findViewById<TextView>(R.id.custom_save)
        customSaveBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!customTheme.isSaved) {
                    previewPanel.buttonTipView.visibility = View.GONE
                    if (previewPanel.keyboardContainer.height == 0) {
                        previewPanel.expandKeyboard()
                    } else {
                        if (adDialog == null) {
                            val builder = NeonDialog.Builder(this@ThemeCreatorActivity)
                            builder.setCustomView(R.layout.view_custom_theme_ad_content)
                            builder.cancelable = false
                            builder.canceledOnTouchOutside = false
                            adDialog = NeonDialog(builder)
                            adDialog!!.actionButton.isEnabled = false
                        }
                        showDialog(adDialog)
                        val customView = adDialog!!.builder.customView
                        if (customView != null) {
                            loadingView = customView.findViewById<RelativeLayout>(R.id.loading_view)
                            // saveRunnable is posted 1000 ms later, and only when the dialog has a
                            // custom view, since the runnable needs loadingView from it.
                            postDelayed(saveRunnable, 1000)
                        }
                    }
                    application
                } else {
                    openSaveActivity(this@ThemeCreatorActivity)
                }
            }
        })

        previewSwitchButton = findViewById<View>(R.id.fab_keyboard_preview_switch) as FloatingActionButton
        previewSwitchButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                previewPanel.refresh()
            }
        })

        previewContainer = findViewById<ViewGroup>(R.id.theme_preview)
        // Built before any apply call below, since every one of them styles views owned by this
        // panel.
        previewPanel = ThemePreviewPanel(
            this.previewContainer,
            previewSwitchButton,
            this,
            null
        )

        val intent = getIntent()
        var extra: CustomTheme2? = null
        if (intent != null) {
            // The new-theme action sends a wallpaper path through the crop flow. The custom_theme
            // extra is read either way.
            if (TextUtils.equals(intent.action, "com.bralerix.customtheme.newtheme")) {
                handleWallpaperIntent(intent)
            }
            extra = intent.getParcelableExtra("custom_theme")
            intent.getStringExtra("come_source")
        }

        customTheme = extra ?: CustomTheme2.createDefaultTheme()

        pagerAdapter = ThemePagerAdapter(this, supportFragmentManager, viewPager.id, customTheme)

        val theme = customTheme
        // A theme with an image path reloads that image and runs OriginalLoadedRunnable
        // afterwards. removePalette is the inverse of isSaved and is read here, before isSaved is
        // reset to false further down. A color-only theme of version 2 instead gets its brightness
        // looked up from its color.
        if (!TextUtils.isEmpty(theme.originalImagePath)) {
            val originalBackgroundUri = customTheme.originalBackgroundUri
            val originalLoadedRunnable = OriginalLoadedRunnable(this, theme)
            val currentTheme = customTheme
            loadOriginalImage(originalBackgroundUri, originalLoadedRunnable, !currentTheme.isSaved, currentTheme.downloadUrl)
        } else if (theme.backgroundColor != -1 && theme.version == 2) {
            theme.backgroundColorBrightness = ThemePagerAdapter.brightnessByColor.get(theme.backgroundColor)
        }

        applyTextColor(theme.textColor)
        applyPopupBackground(theme.popupBackgroundColor)

        val gestureLineColor = theme.gestureLineColor
        customTheme.gestureLineColor = gestureLineColor

        // Recolor the white pixels of the gesture line icon with the gesture line color
        var replacedBitmap = BitmapFactory.decodeResource(previewPanel.context.resources, iconResByViewId.get(R.id.gesture_line))
        val imageView = previewPanel.gestureLineView
        // Only pixels whose RGB is exactly white are recolored, and their alpha is kept. With
        // gestureLineColor 0xFF3366CC, pixel 0x80FFFFFF becomes 0x803366CC, while a black pixel
        // stays as it is.
        if (replacedBitmap.width > 0 && replacedBitmap.height > 0) {
            var bitmapCopy: Bitmap? = null
            try {
                bitmapCopy = Bitmap.createBitmap(replacedBitmap.width, replacedBitmap.height, replacedBitmap.config)
                val pixels = IntArray(replacedBitmap.height * replacedBitmap.width)
                replacedBitmap.getPixels(pixels, 0, replacedBitmap.width, 0, 0, replacedBitmap.width, replacedBitmap.height)
                val colorBase = (gestureLineColor and 0xFFFFFF)
                for (i in pixels.indices) {
                    if ((pixels[i] and 0xFFFFFF) == 0xFFFFFF) {
                        pixels[i] = (pixels[i] and 0xFFFFFF.inv()) or colorBase
                    }
                }
                bitmapCopy.setPixels(pixels, 0, replacedBitmap.width, 0, 0, replacedBitmap.width, replacedBitmap.height)
                replacedBitmap = bitmapCopy
            } catch (throwable: Throwable) {
                replacedBitmap = bitmapCopy
                if (throwable is OutOfMemoryError) {
                    WorkTasks.submitTask()
                }
            }
        }
        imageView.setImageBitmap(replacedBitmap)

        // Key label size in px is the base dimension times theme.fontSize; a 40 px base with a
        // factor of 1 stays at 40 px.
        val fontSizeIndex = theme.fontSize
        val baseSize = resources.getDimensionPixelSize(R.dimen.custom_keyboard_key_text_size)
        customTheme.fontSize = fontSizeIndex
        for (keyTextView in previewPanel.keyLabels) {
            val label = keyTextView as TextView
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize * fontSizeIndex)
        }

        // Styles the keys with the stored border values. This also moves the opacity bar before
        // the opacity block below does its own check.
        applyKeyBorderStyle(theme.getKeyBorderStyle(), theme.getButtonInfo(), theme.keyBorderOpacity, theme.dividerColor)

        val blurControl = previewPanel.blurControl
        val blurDot = customTheme.blur
        blurControl.seekBar.setOnSeekBarChangeListener(blurControl)
        blurControl.seekBar.max = 100
        // Progress comes from the stored blur as (blur - 1) * 4, truncated, so blur 6.0 gives
        // progress 20. It is written only when the bar does not already show that blur.
        if (blurControl.currentBlur() != blurDot) {
            blurControl.seekBar.progress = ((blurDot - 1.0f) * 4.0f).toInt()
        }
        // The listener is called once with fromUser false, so the startup blur is applied to the
        // background but not logged.
        if (blurControl.listener != null) {
            val progress = blurControl.currentBlur()
            blurControl.lastBlur = progress
            blurControl.listener?.onBlurChanged(progress, false)
        }

        previewPanel.textColorControl.setColor(customTheme.textColor)

        val opacityControl = previewPanel.opacityControl
        val opacity = customTheme.keyBorderOpacity
        opacityControl.seekBar.setOnSeekBarChangeListener(opacityControl)
        // The bar is set to 48 first, then moved to the stored opacity when that differs. The
        // panel starts hidden, as only page 1 shows it.
        opacityControl.seekBar.progress = 48
        opacityControl.hide()
        if (opacityControl.currentOpacity() != opacity) {
            opacityControl.seekBar.progress = opacity
        }
        // opacityLogged stays true during this one callback, so onOpacityChanged applies the
        // startup opacity without logging it. Clearing the flag afterwards lets the first real
        // change log.
        if (opacityControl.listener != null) {
            val progress = opacityControl.currentOpacity()
            opacityLogged = true
            opacityControl.listener?.onOpacityChanged(progress)
            opacityLogged = false
        }

        val soundControl = previewPanel.soundControl
        val seeker = soundControl.seekBar
        val effectSeekListener = EffectSeekBarListener(soundControl)
        seeker.setOnSeekBarChangeListener(effectSeekListener)

        val serviceSettings = ServiceManager2.getService(ServiceType.SERVICE_SETTING) as SettingsService
        val volume = serviceSettings.getSoundVolume()

        // A stored volume of -1 means none was set; the slider then starts at half
        val sliderValue = run {
            val rawVolume = if (l0_2.n(volume, -1.0f)) {
                0.5f
            } else {
                volume
            }
            (rawVolume * 100).toInt()
        }
        // The volume is scaled by 100 and truncated, so a stored 0.8 puts the slider at 80.
        soundControl.seekBar.progress = sliderValue

        // A theme without a button effect leaves the panel's own effect in place.
        val buttonEffectItem = customTheme.getButtonEffect()
        if (buttonEffectItem != null) {
            previewPanel.buttonEffect = buttonEffectItem
        }

        val sound = customTheme.getSound()
        PlayerStats.getInstance().setSound(sound)

        // offscreenPageLimit of count - 1 keeps every page alive; 4 pages give a limit of 3, so
        // page state survives tab switches.
        viewPager.adapter = pagerAdapter
        viewPager.offscreenPageLimit = pagerAdapter.count - 1
        tabLayout.setupWithViewPager(viewPager)

        tabLayout.addTabListener(object : ThemeCreatorTabLayout.Listener {
            override fun onTabUnselected() {
            }

            override fun onTabReselected() {
            }

            override fun onTabSelected(tab: ThemeCreatorTabLayout.Tab) {
                TabLayoutHelper.applyStyle(tabLayout)
            }
        })

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Panels follow the page. Page 0 shows blur, page 1 shows opacity and the button tip,
            // page 2 shows the effect panel when ThemeEffectRenderer supports it, and the page at
            // soundPageIndex shows sound. The text color panel is hidden on every switch.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        previewPanel.blurControl.panel.visibility = View.VISIBLE
                        ThemeCreatorFlags.firstRun = true
                        application
                    }
                    else -> {
                        previewPanel.blurControl.panel.visibility = View.GONE
                    }
                }
                when (position) {
                    1 -> {
                        previewPanel.opacityControl.panel.visibility = View.VISIBLE
                        previewPanel.opacityControl.show()
                        previewPanel.buttonTipView.visibility = View.VISIBLE
                        application
                    }
                    else -> {
                        previewPanel.opacityControl.hide()
                        previewPanel.buttonTipView.visibility = View.GONE
                    }
                }
                previewPanel.textColorControl.hide()
                when (position) {
                    2 -> {
                        if (ThemeEffectRenderer.isSupported()) {
                            previewPanel.effectControl.panel.visibility = View.VISIBLE
                            application
                        } else {
                            previewPanel.effectControl.hide()
                        }
                    }
                    else -> {
                        previewPanel.effectControl.hide()
                    }
                }
                if (position == ThemePagerAdapter.soundPageIndex) {
                    previewPanel.soundControl.panel.visibility = View.VISIBLE
                } else {
                    previewPanel.soundControl.hide()
                }
                // Clearing these flags lets the blur, text color and opacity events log again on
                // each page visit.
                textColorLogged = false
                opacityLogged = false
                blurLogged = false
            }
        })

        application
        val tabStripParent = tabLayout
        var tabStripView: ViewGroup? = null
        // The tab layout's first child is taken as the strip that holds one view per tab, and each
        // of those views is enabled.
        if (tabStripParent.childCount > 0) {
            val firstChild = tabStripParent.getChildAt(0)
            if (firstChild is ViewGroup) {
                tabStripView = firstChild
            }
        }
        if (tabStripView != null) {
            for (i in 0 until tabStripView.childCount) {
                tabStripView.getChildAt(i)?.apply { isEnabled = true }
            }
        }

        // Reset to unsaved after startup, so until something marks the theme saved, back asks
        // first and the save button renders files again.
        customTheme.isSaved = false
        for (i in 0 until tabLayout.tabCount) {
            val tabAt = tabLayout.getTabAt(i)
            tabAt?.setCustomView(R.layout.neon_diy_layout_tab)
        }
        TabLayoutHelper.applyStyle(tabLayout)

        // Icons are picked by tab index, so the chosen array needs an entry for every tab: 3
        // without effect support, 4 with it.
        var iconIdList = tabIconsDefault
        val isEffectSupported = ThemeEffectRenderer.isSupported()
        if (isEffectSupported) {
            iconIdList = tabIconsWithEffect
        }

        for (i in 0 until tabLayout.tabCount) {
            val tab: ThemeCreatorTabLayout.Tab? = tabLayout.getTabAt(i)
            if (tab != null) {
                tab.setText("")
                val iconResId = iconIdList[i]

                // Tab text is cleared so only the icon shows. A tab without a parent layout throws
                // here.
                val parentView = tab.parent
                if (parentView == null) {
                    throw IllegalArgumentException("Tab not attached to a TabLayout")
                }
                tab.icon = ResourceColors.getDrawable(parentView.context, iconResId)
                tab.refreshIcon()
            }
        }

        // More than 4 pages switch to a different inner spacing. The first tab gets the outer
        // margin on its start and the inner one on its end, the last tab the reverse, and tabs in
        // between inner on both sides. With 4 tabs that gives outer|inner, inner|inner,
        // inner|inner, inner|outer.
        var internalMargin = resources.getDimensionPixelOffset(R.dimen.theme_creator_tab_layout_item_tab_internal_margin_vertical)
        if (pagerAdapter.count > 4) {
            internalMargin = resources.getDimensionPixelOffset(R.dimen.theme_creator_tab_layout_item_tab_internal_margin_vertical_new)
        }
        val externalMargin = resources.getDimensionPixelOffset(R.dimen.theme_creator_tab_layout_item_tab_external_margin_vertical)
        val firstChild = tabLayout.getChildAt(0)
        if (firstChild is ViewGroup) {
            val tabContainer = firstChild
            val childCount = tabContainer.childCount
            for (i in 0 until childCount) {
                val tabView = tabContainer.getChildAt(i)

                // A zero minimum width lets each tab shrink to fit the strip.
                tabView.minimumWidth = 0

                val viewLayoutParams = tabView.layoutParams
                if (viewLayoutParams is ViewGroup.MarginLayoutParams) {
                    if (i == 0) {
                        setHorizontalMargins(viewLayoutParams, externalMargin, internalMargin)
                    } else if (i == childCount - 1) {
                        setHorizontalMargins(viewLayoutParams, internalMargin, externalMargin)
                    } else {
                        setHorizontalMargins(viewLayoutParams, internalMargin, internalMargin)
                    }
                }
            }
            // requestLayout makes the new margins take effect.
            tabLayout.requestLayout()
        }

        ThemeCreatorFlags.firstRun = true

        val viewTreeObserver = this.window.decorView.viewTreeObserver
        // One-shot: on the first global layout, when views have sizes, the preview refresh is
        // scheduled 200 ms later. The listener removes itself, and pendingInitialRefresh keeps the
        // refresh single even if another layout pass fires before removal.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (pendingInitialRefresh) {
                    pendingInitialRefresh = false
                    postDelayed(object : Runnable {
                        override fun run() {
                            previewPanel.refresh()
                        }
                    }, 200)
                }
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

        // Ads are initialised before the banner is attached to adContainer.
        AdManager.initialize(this)
        val adContainer = findViewById<ViewGroup>(R.id.adContainer)
        DiyPreviewNaEvent.attachBanner(adContainer, this)
    }

    /**
     * Clears every queued message on the panel's handler, releases the player and cancels the load
     * and blur tasks before super. The pager and tab listeners are anonymous objects holding this
     * activity, so they are detached too.
     */
    override fun onDestroy() {
        val handler = this.previewPanel.handler
        handler?.removeCallbacksAndMessages(null)
        PlayerStats.getInstance().release()
        if (backgroundLoadTask != null && !backgroundLoadTask!!.isCancelled) {
            backgroundLoadTask!!.cancel(true)
        }
        blurTask?.cancel(true)
        viewPager.clearOnPageChangeListeners()
        tabLayout.tabListeners.clear()
        super.onDestroy()
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
    }

    /**
     * Same new-theme handling as in onCreate, for an intent delivered to an instance that is
     * already running.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null && TextUtils.equals(intent.action, "com.bralerix.customtheme.newtheme")) {
            handleWallpaperIntent(intent)
        }
    }

    override fun togglePreview() {
        previewPanel.refresh()
    }

    fun updatePreviewLayout() {
        previewPanel.expandKeyboard()
    }

    /**
     * The toolbar's up button goes through onBackPressed, so it gets the same unsaved check. super
     * is still called and its result returned.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        ActivityTracker.reportEvent(this, getPageName(), "show", "tech", null)
    }

    /**
     * Stores the opacity, marks the theme unsaved and restyles the keys. Logging follows the same
     * once-per-page rule as blur, and is skipped while onCreate holds opacityLogged at true.
     */
    override fun onOpacityChanged(opacity: Int) {
        customTheme.isSaved = false
        customTheme.keyBorderOpacity = opacity
        applyKeyBorderStyle(customTheme.getKeyBorderStyle(), customTheme.getButtonInfo(), opacity, customTheme.dividerColor)
        if (!opacityLogged) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = bundleOf("layout" to "customized", "item" to "change_opacity")
            bundle.putString("operate_type", "event")
            firebaseAnalytics.logEvent("change_opacity", bundle)
            opacityLogged = true
        }
    }

    override fun onHelpClicked() {
        HelpNavigator.open(this)
    }

    override fun getPageName(): String = "ThemeCreator"

    companion object {
        @JvmField
        val tabIconsDefault = intArrayOf(R.drawable.selector_custom_theme_tab_bg, R.drawable.selector_custom_theme_tab_button, R.drawable.selector_custom_theme_tab_sound)

        @JvmField
        val tabIconsWithEffect = intArrayOf(R.drawable.selector_custom_theme_tab_bg, R.drawable.selector_custom_theme_tab_button, R.drawable.selector_custom_theme_tab_button_effect, R.drawable.selector_custom_theme_tab_sound)

        /**
         * Maps preview icon view ids to the drawables they are drawn from. applyTextColor tints
         * these drawables, and onCreate recolors the gesture line from its entry.
         */
        @JvmField
        val iconResByViewId: SparseIntArray = SparseIntArray().apply {
            put(R.id.icon1, R.drawable.more_option_button_inner)
            put(R.id.icon6, R.drawable.sym_keyboard_smiley_purple)
            put(R.id.icon8, R.drawable.sym_keyboard_return_purple)
            put(R.id.icon4, R.drawable.sym_keyboard_shift_locked_purple)
            put(R.id.icon5, R.drawable.sym_keyboard_delete_purple)
            put(R.id.icon9, R.drawable.btn_gif_emoji_inner)
            put(R.id.gesture_line, R.drawable.ic_generic_custom_theme_gesture_line)
        }

        /**
         * Finishes this editor after any shared-element transition, and opens the save screen with
         * the whole theme under key_theme.
         */
        @JvmStatic
        fun openSaveActivity(activity: ThemeCreatorActivity) {
            activity.supportFinishAfterTransition()
            val theme = activity.customTheme
            val intent = Intent(activity, TorraZoSaveActivity::class.java)
            intent.putExtra("key_theme", theme)
            activity.startActivity(intent)
        }
    }

    /**
     * Built on the first real save and reused afterwards, so repeated saves show the same dialog.
     */
    var adDialog: NeonDialog? = null
    /**
     * True until the first global layout has scheduled the initial preview refresh.
     */
    var pendingInitialRefresh = true

}
