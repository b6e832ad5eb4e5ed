/*
 * Receives either the loaded background and element drawables or the error that stopped loading.
 */
package app.box

import android.graphics.drawable.Drawable
import com.tallatro.jbox2d.DrawableElement

interface ElementsListener {
    fun onLoaded(bgDrawable: Drawable, elements: List<DrawableElement>)

    fun onError(e: Throwable)
}
