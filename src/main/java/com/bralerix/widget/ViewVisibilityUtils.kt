package com.bralerix.widget

import android.view.View

/** Visibility switches: show = VISIBLE, hide and gone = GONE, invisible = INVISIBLE. A null view is ignored. */
object ViewVisibilityUtils {

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun visible(view: View?) = show(view)

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun gone(view: View?) = hide(view)

    @JvmStatic
    fun goneUtil(view: View?) = hide(view)

    @JvmStatic
    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }
}

fun View.show() = ViewVisibilityUtils.show(this)

fun View.visible() = ViewVisibilityUtils.show(this)

fun View.toVisible() = ViewVisibilityUtils.show(this)

fun View.makeVisible() = ViewVisibilityUtils.show(this)

fun View.hide() = ViewVisibilityUtils.hide(this)

fun View.gone() = ViewVisibilityUtils.hide(this)

fun View.setGone() = ViewVisibilityUtils.hide(this)

fun View.hideGone() = ViewVisibilityUtils.hide(this)

fun View.makeInvisible() = ViewVisibilityUtils.invisible(this)
