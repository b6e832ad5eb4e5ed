/*
 * Holds one wallpaper background at a time and picks its kind from the content: image first, then
 * video, then parallax when rotation tracking is enabled, otherwise box elements. A current child
 * of the matching class is reused and only receives new data; a child of another class is released
 * and replaced. The started flag records whether the layout is running, so a view swapped in while
 * running is started at once.
 */
package com.kk.wallpaper.pack.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.kk.wallpaper.pack.WallpaperContent
import lifecycle.ComponentLifecycle
import app.sensor.rotation.RotationTracker

class WallpaperLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

  var currentView: View? = null
  var viewScale: Float = 1F
  var started = false

  fun releaseView() {
    removeAllViews()
    (currentView as? ComponentLifecycle<*>)?.release()
    currentView = null
  }

  fun startView() {
    // Repeated calls do nothing until stopView clears the flag.
    if (started) return
    started = true
    (currentView as? ComponentLifecycle<*>)?.start()
  }

  /** Stops the current view; the next startView starts it again. */
  fun stopView() {
    started = false
    (currentView as? ComponentLifecycle<*>)?.stop()
  }

  fun setData(content: WallpaperContent) {
    val context = context
    val contentView = currentView
    val viewScale = viewScale
    val imageUri = content.imageUri
    val videoUri = content.videoUri
    val view = when {
      imageUri != null -> {
        (contentView as? ImageBackgroundView ?: ImageBackgroundView(context, null))
          .apply {
            setData(imageUri)
          }
      }

      videoUri != null -> {
        (contentView as? VideoBackgroundView ?: VideoBackgroundView(context, null))
          .apply {
            setData(videoUri)
          }
      }

      else -> {
        val parallax = content.parallax
        if (parallax != null && RotationTracker.isEnabled(context)) {
          (contentView as? ParallaxBackgroundView
            ?: ParallaxBackgroundView(context, null)).apply {
            setData(parallax)
          }
        } else content.boxElements?.let { elements ->
          (contentView as? GravityBackgroundView
            ?: GravityBackgroundView(context, null)).apply {
            // The right side is the local copy of the layout's scale, because locals take
            // precedence over the renderer's own member here.
            this.viewScale = viewScale
            setData(elements)
          }
        }
      }
    } ?: return
    if (view != currentView) {
      releaseView()
      // A size of zero or less, as before layout, falls back to MATCH_PARENT; for example, width 0
      // gives MATCH_PARENT and width 1080 gives a fixed 1080 px.
      addView(
        view,
        LayoutParams(
          if (width > 0) width else LayoutParams.MATCH_PARENT,
          if (height > 0) height else LayoutParams.MATCH_PARENT
        )
      )
      currentView = view
    }
    // Starts the view directly rather than through startView, whose guard would return because
    // started is already true; a reused view is started again as well.
    if(started) (view as? ComponentLifecycle<*>)?.start()
  }
}
