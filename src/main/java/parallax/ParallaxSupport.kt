package parallax

import android.app.ActivityManager
import android.content.Context

/** Whether this device can draw parallax pictures (they are drawn with OpenGL ES 2). */
object ParallaxSupport {
    fun isSupported(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
        return manager.deviceConfigurationInfo.reqGlEsVersion >= 0x20000
    }
}
