package app.display

import android.view.Surface

/** Holds the surface a display shows; its callback is told once the surface is there. */
class DisplaySurfaceHolder {
    @JvmField var surface: Surface? = null
    @JvmField var callback: Callback? = null

    fun interface Callback {
        fun onSurfaceReady()
    }
}
