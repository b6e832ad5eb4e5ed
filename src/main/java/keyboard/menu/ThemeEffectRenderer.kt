package keyboard.menu

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import app.effect.EffectAnimation
import app.effect.FadeOutAnimation
import app.effect.ScaleAnimation
import com.bralerix.effect.EffectElement
import java.util.Random

/**
 * Plays a key-press effect: the effect picture grows and fades over the pressed key, in a layer
 * laid over the keys. Type 1 shows one picture on the key; other types scatter a few around it.
 */
object ThemeEffectRenderer {
    private const val DURATION = 450L

    @JvmStatic
    fun isSupported(): Boolean = true

    @JvmStatic
    fun showEffect(layer: ViewGroup, type: Int, bitmap: Bitmap?, anchor: View) {
        bitmap ?: return
        val anchorPos = IntArray(2)
        val layerPos = IntArray(2)
        anchor.getLocationInWindow(anchorPos)
        layer.getLocationInWindow(layerPos)
        val cx = anchorPos[0] - layerPos[0] + anchor.width / 2f
        val cy = anchorPos[1] - layerPos[1] + anchor.height / 2f
        // The picture is drawn about the size of the key.
        val base = if (bitmap.width > 0) anchor.height.coerceAtLeast(1) / bitmap.width.toFloat() else 1f
        val random = Random()
        val elements = if (type == 1) {
            listOf(EffectElement(bitmap, cx, cy, base))
        } else {
            List(4) {
                EffectElement(
                    bitmap, cx + (random.nextFloat() - 0.5f) * anchor.width * 2,
                    cy - random.nextFloat() * anchor.height, base * (0.5f + random.nextFloat() / 2)
                )
            }
        }
        layer.addView(EffectView(layer, elements), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    @SuppressLint("ViewConstructor")
    private class EffectView(private val layer: ViewGroup, private val elements: List<EffectElement>) :
        View(layer.context) {
        private val start = SystemClock.uptimeMillis()
        private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        private val rect = RectF()
        private val animations: List<EffectAnimation> =
            listOf(ScaleAnimation(0.6f, 1.4f, 0, DURATION), FadeOutAnimation(DURATION / 3, DURATION))

        override fun onDraw(canvas: Canvas) {
            val time = SystemClock.uptimeMillis() - start
            for (element in elements) {
                animations.forEach { it.update(element, time) }
                val halfW = element.bitmap.width * element.scale / 2
                val halfH = element.bitmap.height * element.scale / 2
                rect.set(element.x - halfW, element.y - halfH, element.x + halfW, element.y + halfH)
                paint.alpha = element.alpha
                canvas.drawBitmap(element.bitmap, null, rect, paint)
            }
            if (time < DURATION) postInvalidateOnAnimation() else post { layer.removeView(this) }
        }
    }
}
