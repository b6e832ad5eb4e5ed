package tests.livewallpapers

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Rect
import android.os.Binder
import android.os.Looper
import android.service.wallpaper.IWallpaperConnection
import android.service.wallpaper.IWallpaperEngine
import android.service.wallpaper.IWallpaperService
import android.service.wallpaper.WallpaperService
import android.hardware.display.DisplayManagerGlobal
import android.view.Display
import android.view.DisplayInfo
import android.view.WindowManager
import org.robolectric.shadow.api.Shadow
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts a wallpaper service the way the system does: binds it, attaches an engine, shows it. */
class WallpaperHost<S : WallpaperService>(serviceClass: Class<S>, preview: Boolean = false) {
    val service: S = Robolectric.buildService(serviceClass).create().get()
    var engine: IWallpaperEngine? = null
        private set

    private val connection = object : IWallpaperConnection.Stub() {
        override fun attachEngine(e: IWallpaperEngine, displayId: Int) {
            engine = e
        }
        override fun engineShown(e: IWallpaperEngine) {}
        override fun setWallpaper(name: String?) = null
        override fun onWallpaperColorsChanged(colors: android.app.WallpaperColors?, displayId: Int) {}
        override fun onLocalWallpaperColorsChanged(area: android.graphics.RectF?, colors: android.app.WallpaperColors?, displayId: Int) {}
    }

    init {
        // The engine shows only while its display is on ("committed" on): Robolectric leaves that state unknown.
        val global = DisplayManagerGlobal.getInstance()
        val info = global.getDisplayInfo(0).apply { state = Display.STATE_ON; committedState = Display.STATE_ON }
        val shadow = Shadow.extract<Any>(global)
        shadow.javaClass.getDeclaredMethod("changeDisplay", Int::class.java, DisplayInfo::class.java)
            .apply { isAccessible = true }.invoke(shadow, 0, info)
        val binder = service.onBind(Intent(WallpaperService.SERVICE_INTERFACE))
        IWallpaperService.Stub.asInterface(binder).attach(
            connection, Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, preview,
            1080, 1920, Rect(), 0, WallpaperManager.FLAG_SYSTEM, null
        )
        idle()
    }

    fun setVisibility(visible: Boolean) {
        engine!!.setVisibility(visible)
        idle()
    }

    fun destroy() {
        engine!!.destroy()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
