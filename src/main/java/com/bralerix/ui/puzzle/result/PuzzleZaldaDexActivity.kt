/*
 * Shows a finished puzzle wallpaper image, read as a Uri from the launching intent, twice: as a
 * blurred background and as a sharp preview. It also reports a page-show tracking event. The Apply
 * button opens PuzzleWallpaperSetDialog with the same Uri, and the activity finishes once the
 * "puzzle_wallpaper_set" fragment result arrives. The ad container follows AdCoverManager show and
 * hide events and gets a banner attached on every resume.
 */
package com.bralerix.ui.puzzle.result

import jp.wasabeef.glide.transformations.BlurTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.net.Uri
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import wallpaper.state.UnlockSuccessNab
import base.BindingActivity
import com.bumptech.glide.Glide
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.ViewVisibilityUtils
import app.util3.getParcelableExtraCompat
import app.ui.binding.ActivityPuzzleWallpaperResultBinding
import app.ui.util.StatusBarStyler
import app.track.TrackReporter
import app.track.copyFrom
import app.track.readFromIntent
import ui.puzzle.wallpaper.PuzzleWallpaperSetDialog

class PuzzleZaldaDexActivity : BindingActivity<ActivityPuzzleWallpaperResultBinding>() {

    private var resultUri: Uri? = null
    val trackSpec = TrackSpec()

    override fun getViewBinding(): ActivityPuzzleWallpaperResultBinding {
        return ActivityPuzzleWallpaperResultBinding.inflate(layoutInflater, null, false)
    }

    override fun initListeners() {
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.tvApply.setOnClickListener {
            // If the intent carried no Uri, the dialog receives a null value under
            // "key_wallpaper_uri".
            PuzzleWallpaperSetDialog().apply { arguments = bundleOf("key_wallpaper_uri" to resultUri) }
                .show(supportFragmentManager, "puzzle_set")
        }

        // The listener is tied to this activity's lifecycle, so results are delivered only while
        // it is at least started, and the listener is dropped on destroy.
        supportFragmentManager.setFragmentResultListener("puzzle_wallpaper_set", this) { _, _ ->
            finish()
        }

        onBackPressedDispatcher.addCallback {
            finish()
        }

        // The callbacks go through realBinding with safe calls, so a cover event does nothing when
        // realBinding is null.
        AdCoverManager.addObserver(this, object : AdCoverManager.CoverObserverAdapter() {
            override fun onShow() {
                realBinding?.adContainer?.let { ViewVisibilityUtils.show(it) }
            }

            override fun onHide() {
                realBinding?.adContainer?.let { ViewVisibilityUtils.hide(it) }
            }
        })
    }

    override fun initData() {
        StatusBarStyler.applyTransparentNoFit(this)
        intent?.let {
            // If the extra is missing, resultUri stays null and both Glide loads below receive
            // null.
            resultUri = it.getParcelableExtraCompat(
                "key_make_result_uri",
                Uri::class.java
            )
            trackSpec.copyFrom(it.readFromIntent())
        }

        // Memory and disk caching are turned off, so each load decodes the image from the Uri
        // again. BlurTransformation takes radius 20 and sampling 1, meaning the image is not
        // downscaled before blurring.
        Glide.with(this@PuzzleZaldaDexActivity)
            .load(resultUri)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(BlurTransformation(20, 1))
            .into(binding.bgPreview)

        Glide.with(this@PuzzleZaldaDexActivity)
            .load(resultUri)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.ivResult)

        TrackReporter.report("puzzle_unlock_page", "show", trackSpec)
    }

    override fun onResume() {
        super.onResume()
        // The banner is attached on every resume, not just once, so it is reattached each time the
        // activity returns to the foreground.
        UnlockSuccessNab.attachBanner(binding.adContainer, this)
    }
}
