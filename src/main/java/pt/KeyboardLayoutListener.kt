package pt

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells when the soft keyboard opens or closes over [rootView]: after each layout, the visible part
 * of the window is compared with [screenHeight]; more than a quarter hidden counts as the keyboard
 * shown. Listeners hear only the changes. It attaches itself; remove it from the view tree observer.
 */
class KeyboardLayoutListener(val rootView: View, private val screenHeight: Int) : ViewTreeObserver.OnGlobalLayoutListener {

    interface OnLayoutListener {
        fun onKeyboardShow()
        fun onKeyboardHide()
    }

    val listeners = ArrayList<OnLayoutListener>()
    private var keyboardShown = false

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val shown = screenHeight - visible.bottom > screenHeight / 4
        if (shown == keyboardShown) return
        keyboardShown = shown
        for (listener in ArrayList(listeners)) {
            if (shown) listener.onKeyboardShow() else listener.onKeyboardHide()
        }
    }
}
