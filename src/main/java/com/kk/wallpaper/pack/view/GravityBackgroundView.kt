/*
 * Connects the box renderer view to the component lifecycle: setData passes non-null box elements
 * to the renderer, and release frees its resources before destroying the renderer.
 */
package com.kk.wallpaper.pack.view

import android.content.Context
import android.util.AttributeSet
import com.tallatro.jbox2d.BoxElements
import com.tallatro.jbox2d.BoxRendererView
import lifecycle.ComponentLifecycle

class GravityBackgroundView(
  context: Context,
  attrs: AttributeSet?
) : BoxRendererView(context, attrs), ComponentLifecycle<BoxElements> {

  override fun setData(data: BoxElements?) {
    data?.let {
      setBoxElements(it)
    }
  }

  override fun release() {
    releaseResources()
    renderer?.destroy()
  }
}
