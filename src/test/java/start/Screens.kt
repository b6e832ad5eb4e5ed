package start

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What the start command shows of a screen: the texts on it, and a picture where native graphics run. */
object Screens {
    /** The native graphics runtime (nativeruntime-dist-compat 1.0.19) has no build for Linux on Arm. */
    val nativeGraphicsAvailable: Boolean
        get() {
            val os = System.getProperty("os.name").lowercase()
            val arch = System.getProperty("os.arch").lowercase()
            return !(os.contains("linux") && (arch == "aarch64" || arch == "arm64"))
        }

    /** The texts of the visible text views under [root], in layout order. */
    fun texts(root: View, out: MutableList<String> = ArrayList()): List<String> {
        if (root.visibility != View.VISIBLE) return out
        if (root is TextView && root.text.isNotBlank()) out.add(root.text.toString())
        if (root is ViewGroup) for (i in 0 until root.childCount) texts(root.getChildAt(i), out)
        return out
    }

    fun dialogTexts(dialog: Dialog): List<String> = dialog.window?.decorView?.let { texts(it) } ?: emptyList()

    /** Draws the activity's window, and [dialog] over it when one shows, into a PNG. */
    fun capture(activity: Activity, dialog: Dialog?, out: File) {
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView
        val w = if (decor.width > 0) decor.width else 360
        val h = if (decor.height > 0) decor.height else 640
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        layout(decor, w, h)
        decor.draw(canvas)
        dialog?.window?.decorView?.let { view ->
            layout(view, w, h)
            canvas.save()
            canvas.translate(((w - view.width) / 2).toFloat(), ((h - view.height) / 2).toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        out.parentFile?.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun layout(view: View, w: Int, h: Int) {
        if (view.width > 0) return
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
