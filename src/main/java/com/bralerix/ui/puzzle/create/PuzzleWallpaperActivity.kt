/*
 * Hosts a puzzle wallpaper editor. It reads a story template from the intent, sizes the canvas
 * from the screen width, and passes the template to the view model. The view model's loading,
 * progress, bitmap, record, error and saved-uri live data are drawn by callback objects. Save, and
 * the exit dialog's positive button, open an unlock sheet. As the PackPageView, showLoading
 * exports the canvas and saves it, then hideLoading opens the result screen. setupObservers only
 * loads the story when parseIntent has already stored a template.
 */
package com.bralerix.ui.puzzle.create

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import android.util.SizeF
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.dialog.general.GeneralDialogFragment
import app.track.TrackReporter
import app.track.copyFrom
import app.track.putTrackSpec
import app.track.readFromIntent
import app.ui.binding.PuzzleWallpaperBinding
import app.ui.holder2.PageListener
import app.ui.holder2.PackPageView
import app.unlock.UnlockSheetFragment
import app.util2.ConsumableEvent
import app.util2.DisplayUtils
import app.util2.EventObserver
import app.util3.ActivityLauncher
import app.util3.getParcelableExtraCompat
import app.util3.setOnSingleClickListener
import ads2.BannerAdSlot
import ads2.BaseAdSlot
import base.BindingActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.maker.data.InsStoryTemplate
import com.bralerix.ui.puzzle.result.PuzzleZaldaDexActivity
import puzzle.wallpaper2.BitmapApplyCallback
import puzzle.wallpaper2.ErrorCallback
import puzzle.wallpaper2.FinishAction
import puzzle.wallpaper2.DelegatingAction
import puzzle.wallpaper2.ImagePickAction
import puzzle.wallpaper2.LoadingVisibilityCallback
import puzzle.wallpaper2.ProgressCallback
import puzzle.wallpaper2.PuzzleWallpaperViewModel
import puzzle.wallpaper2.RecordBindCallback
import puzzle.wallpaper2.UriLoadedCallback
import wallpaper.state.DetailEnterI
import wallpaper.state.DetailExitI
import wallpaper.state.EditBoNab
import wallpaper.state.UnlockNa
import wallpaper.state.UnlockRw
import wallpaper.state.UnlockSuccessNab

class PuzzleWallpaperActivity : BindingActivity<PuzzleWallpaperBinding>(),
    PackPageView {

    companion object

    /**
     * Scoped to this activity, so it keeps the same instance across configuration changes.
     */
    internal val viewModel: PuzzleWallpaperViewModel by viewModels()

    /**
     * Stays null when the intent lacks the extra, and parseIntent then finishes the activity.
     */
    private var storyTemplate: InsStoryTemplate? = null
    /**
     * Set by size() after the first post. For example, a 1080 px screen gives 1080 by about
     * 1928.57.
     */
    var size: SizeF? = null
    /** Size of the photo slot being filled, taken when it is tapped. */
    var cropSize: SizeF? = null
    /**
     * Filled from the launching intent, and its pageName is copied onto the view model.
     */
    private val trackSpec: TrackSpec = TrackSpec()

    /**
     * Set through setListener. Every use is a safe call, so an export without a listener just
     * skips progress updates.
     */
    var progressController: PageListener? = null

    /**
     * GetContent returns a null uri when the user backs out, and that null is passed on unchanged.
     */
    val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        viewModel.handlePickImageResult(uri)
    }
    /**
     * The whole ActivityResult goes to the view model, including cancelled results.
     */
    val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.handleCropImageResult(it)
    }

    override fun inflateBinding() = PuzzleWallpaperBinding.inflate(layoutInflater, null, false)

    override fun setListener(listener: PageListener?) {
        progressController = listener
    }

    /**
     * The bitmap and error streams go through EventObserver. The error value is a ConsumableEvent,
     * as exportWallpaperBitmap sets it.
     */
    override fun setupObservers() {
        viewModel.loadingLiveDataView.observe(this, LoadingVisibilityCallback(this))
        viewModel.progressLiveDataView.observe(this, ProgressCallback(this))
        viewModel.bitmapLiveDataView.observe(this, EventObserver(BitmapApplyCallback(this)))
        viewModel.recordLiveDataView.observe(this, RecordBindCallback(this))
        viewModel.errorLiveDataView.observe(this, EventObserver(ErrorCallback(this)))
        viewModel.uriLiveDataView.observe(this, UriLoadedCallback(this))
        storyTemplate?.let {
            viewModel.template = it
            viewModel.loadInitialStory(it)
            // The "show" report uses buildTrackSpec(false). Unlock and result navigation use true.
            TrackReporter.report(
                "puzzle_edit_page",
                "show",
                viewModel.buildTrackSpec(false)
            )
        }

        binding.ivClose.setOnClickListener {
            showExitDialog()
        }

        binding.tvSave.setOnSingleClickListener {
            showUnlockSuccess()
        }

        // Back presses open the same exit dialog instead of finishing directly.
        onBackPressedDispatcher.addCallback {
            showExitDialog()
        }

    }

    /**
     * DetailEnterI.enter runs before the template check. Even an early finish still reaches
     * DetailExitI.exit in the finish override.
     */
    override fun parseIntent() {
        DetailEnterI.enter(this, null)
        intent?.apply {
            storyTemplate = getParcelableExtraCompat(
                "extra_from_story_template",
                InsStoryTemplate::class.java
            )
            trackSpec.copyFrom(readFromIntent())
        }
        if (storyTemplate == null) {
            finish()
            return
        }
        viewModel.pageName = trackSpec.pageName
        // Posting defers editTemplate until after the current setup pass. The size comes from the
        // screen width, not from view bounds.
        binding.root.post { size() }
        binding.makerView.setOnLayerClick(ImagePickAction(this))
    }

    /**
     * Called when the unlock flow completes. It marks the view model ready, exports and saves the
     * canvas, reports the unlock, then shows UnlockSuccessNab.
     */
    override fun showLoading() {
        viewModel.ready = true
        exportWallpaperBitmap()
        TrackReporter.report(
            "puzzle_edit_page",
            "unlock",
            viewModel.buildTrackSpec(true)
        )
        UnlockSuccessNab.show(this)
    }

    /**
     * Leaving for the result screen here depends on the saved uri already being published.
     */
    override fun hideLoading() {
        navigateToResult()
    }

    private fun size() {
        val width = DisplayUtils.screenWidth
        // Height is width divided by the 0.56 ratio, kept as a float.
        size = SizeF(width.toFloat(), width.toFloat() / 0.56F)
        viewModel.editTemplate(storyTemplate, size)
    }

    override fun onResume() {
        super.onResume()
        EditBoNab.attachBanner(binding.adContainer, this)
        UnlockRw.show(this)
        UnlockNa.show(this)
    }

    /**
     * Falls back to Uri.EMPTY when no uri has been published. Finishing after the launch removes
     * the editor from the back stack.
     */
    fun navigateToResult() {
        val trace = viewModel.buildTrackSpec(true)
        val uri = viewModel.uriLiveDataView.value ?: Uri.EMPTY
        val intent = Intent(this, PuzzleZaldaDexActivity::class.java).apply {
            putExtra("key_make_result_uri", uri)
            putTrackSpec(trace)
        }
        ActivityLauncher.launch(this, intent)
        finish()
    }

    fun exportWallpaperBitmap() {
        progressController?.onLoadStart()
        progressController?.onPageSelected(10)
        // Division by 0.56 is done in Double, then truncated. For example, 1080 / 0.56 = 1928.57
        // becomes 1928.
        val screenWidth = DisplayUtils.screenWidth
        // Output height follows the 0.56 width-to-height wallpaper ratio
        val size = Size(screenWidth, (screenWidth / 0.56).toInt())
        // realBinding yields null once the binding is gone, which is handled below as an export
        // failure.
        val bitmap: Bitmap? = realBinding?.makerView?.createFinalBitmap(size)
        // Progress reaches 50 here, and any later steps are left to the save path.
        progressController?.onPageSelected(50)
        if (bitmap == null) {
            viewModel.errorLiveData.value = ConsumableEvent(true)
            return
        }
        // The result uri comes back through uriLiveDataView, which navigateToResult reads.
        viewModel.saveBitmap(bitmap)
    }

    /**
     * Returns the same ad slot that onResume shows.
     */
    override fun getStyle(): BaseAdSlot = UnlockRw

    override fun getPageType(): BannerAdSlot = UnlockNa

    override fun getName() = getString(R.string.puzzle_wallpaper_unlock_title_text)

    override fun setTitle(action: String) {
        // Do nothing
    }

    /**
     * Sets mode 0 and both titles on the factory before create(this), so the sheet is built with
     * them.
     */
    fun showUnlockSuccess() {
        val factory = UnlockSheetFragment.factory
        factory.withMode(0)
        factory.setUnlockTitle(getString(R.string.puzzle_wallpaper_unlock_title_text))
        factory.setApplyTitle(getString(R.string.unlock_successfully))
        val fragment = factory.create(this)
        factory.show(fragment, supportFragmentManager)
    }

    /**
     * "Quit" finishes through FinishAction. The positive button opens the same unlock sheet as
     * Save.
     */
    fun showExitDialog() {
        GeneralDialogFragment.builder
            .setContent(getString(R.string.puzzle_wallpaper_exit_dialog_text))
            .setTitleText(getString(R.string.puzzle_wallpaper_exit_dialog_title))
            .setContentColor(R.color.native4_content_desc_text_color)
            .setNegativeText(getString(R.string.quit))
            .setNegativeClick(FinishAction(this))
            .setPositiveText(getString(R.string.puzzle_wallpaper_exit_dialog_positive))
            .setPositiveColor(R.color.font_create_positive_text_color)
            .setPositiveClick(DelegatingAction(::showUnlockSuccess))
            .build()
            .show(supportFragmentManager, "QuitDialog")
    }

    /**
     * Every finish path, including a missing template, calls DetailExitI.exit to pair with the
     * enter in parseIntent.
     */
    override fun finish() {
        DetailExitI.exit(this)
        super.finish()
    }

}
