package com.bralerix.ui.maker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Size
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.cropper.CropOverlay
import app.tryout.layer.HiddenLayer
import app.tryout.layer.LayerWrapper
import app.tryout.layer.OutlineLayer
import com.ikeyboard.theme.pink.rgb.heart.R
import geometry.bounds

/**
 * The puzzle editor's canvas: draws the layers of a story record (the template's background first),
 * outlines the selected layer, selects the photo slot that is tapped (then tells the layer-click
 * listener, which picks a photo for it) and moves the selected layer on a drag where it can pan.
 */
class PhotoMakerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** The selected layer, drawn with its outline. */
    class ActiveLayer(val layer: CropOverlay, color: Int, strokeWidth: Float) :
        LayerWrapper(OutlineLayer(layer, color, strokeWidth))

    /** The layers shown; set when a template's record is loaded. */
    var storyRecord: StoryLayerList? = null

    var activeLayer: ActiveLayer? = null
        private set

    val selectedLayer: CropOverlay?
        get() = activeLayer?.layer

    /** Told when the record or a layer's picture changes. */
    var statusChangedListener: (() -> Unit)? = null

    private var onLayerClick: (() -> Unit)? = null

    private val outlineColor = ContextCompat.getColor(context, R.color.font_create_positive_text_color)
    private val outlineWidth = 2 * resources.displayMetrics.density

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // The topmost photo slot under the finger; the template's background is never picked.
            val layer = storyRecord?.layers?.lastOrNull {
                it !is HiddenLayer && it.points.bounds().contains(e.x, e.y)
            } ?: return false
            selectLayer(layer)
            onLayerClick?.invoke()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val layer = selectedLayer ?: return false
            if (!layer.canPan()) return false
            layer.translate(-distanceX, -distanceY)
            invalidate()
            return true
        }
    })

    fun setOnLayerClick(listener: () -> Unit) {
        onLayerClick = listener
    }

    fun selectLayer(layer: CropOverlay) {
        activeLayer = ActiveLayer(layer, outlineColor, outlineWidth)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        storyRecord?.layers?.forEach { it.layoutImage(w, h) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event) || super.onTouchEvent(event)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val active = activeLayer
        storyRecord?.layers?.forEach { layer ->
            // The background carries no outline.
            if (active != null && active.layer === layer && layer !is HiddenLayer) active.draw(canvas) else layer.draw(canvas)
        }
    }

    /**
     * The picture as the wallpaper of [size]: the layers without the outline, scaled from this
     * view to cover [size] and centred. Null before the view is laid out or a record is shown.
     */
    fun createFinalBitmap(size: Size): Bitmap? {
        val record = storyRecord ?: return null
        if (width == 0 || height == 0) return null
        val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val scale = maxOf(size.width / width.toFloat(), size.height / height.toFloat())
        canvas.translate((size.width - width * scale) / 2f, (size.height - height * scale) / 2f)
        canvas.scale(scale, scale)
        record.layers.forEach { it.draw(canvas) }
        return bitmap
    }
}
