/*
 * Places a bitmap in a view through one Matrix that maps bitmap pixels to view pixels. layoutImage
 * resets that matrix and fits the image into a fractional preset box according to the scale type;
 * zoom, translate and rotate then post further changes onto it. After every change the four bitmap
 * corners are mapped again into mappedPoints, which points exposes and which zoom uses as its
 * pivot. layoutImage should run before the other changes: until then the matrix is identity and
 * the mapped corners are all zero.
 */
package app.cropper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.widget.ImageView.ScaleType
import app.util2.Transform
import geometry.bounds

internal class ImageCropper(
    var bitmap: Bitmap,
    private val scaleType: ScaleType,
    private val presetRect: RectF,
    private val safeZone: RectF,
    private val mode: Int,
) : CropOverlay {

    var isLocked: Boolean = false
    private val matrix: Matrix = Matrix()
    private val tempMatrix: Matrix = Matrix()
    /**
     * Scratch array for the corners of a trial translation, so a rejected move never touches
     * mappedPoints.
     */
    private val tempPoints = FloatArray(8)

    /**
     * Corners as x,y pairs: top-left, top-right, bottom-right, bottom-left. They are read from the
     * bitmap here and again in reset, so replacing bitmap takes effect only after reset or
     * layoutImage.
     */
    private val bitmapCorners = FloatArray(8) { i ->
        when (i) {
            0 -> 0f
            1 -> 0f
            2 -> bitmap.width.toFloat()
            3 -> 0f
            4 -> bitmap.width.toFloat()
            5 -> bitmap.height.toFloat()
            6 -> 0f
            7 -> bitmap.height.toFloat()
            else -> 0f
        }
    }
    /**
     * bitmapCorners mapped through matrix, in the same order; points returns this array itself,
     * not a copy.
     */
    private val mappedPoints = FloatArray(8)

    /**
     * Panning is allowed only when mode is 1 and isLocked is false.
     */
    override fun canPan() = mode == 1 && !isLocked

    override fun zoom(scale: Float) {
        // The pivot is the mapped top-left corner, so that corner stays put. For example, with it
        // at (100, 50), a scale of 2 doubles the image's size on screen while (100, 50) does not
        // move.
        matrix.postScale(scale, scale, mappedPoints[0], mappedPoints[1])
        matrix.mapPoints(mappedPoints, bitmapCorners)
    }

    fun reset() {
        val iw = bitmap.width.toFloat()
        val ih = bitmap.height.toFloat()
        for (i in bitmapCorners.indices) {
            bitmapCorners[i] = when (i) {
                0 -> 0f
                1 -> 0f
                2 -> iw
                3 -> 0f
                4 -> iw
                5 -> ih
                6 -> 0f
                7 -> ih
                else -> 0f
            }
        }
        // Until the next mapPoints call, points reads all zeros.
        mappedPoints.fill(0f)
        matrix.reset()
        tempMatrix.reset()
    }

    override fun translate(dx: Float, dy: Float) {
        // The move is first tried on a copy of the matrix, so the real matrix changes only if the
        // move is accepted.
        with(tempMatrix) {
            set(matrix)
            postTranslate(dx, dy)
            mapPoints(tempPoints, bitmapCorners)
        }
        // A move is applied whole or dropped whole, never clamped. RectF.intersects uses strict
        // comparisons, so a box that only touches safeZone's edge counts as outside.
        if (RectF.intersects(tempPoints.bounds(), safeZone)) {
            matrix.postTranslate(dx, dy)
            matrix.mapPoints(mappedPoints, bitmapCorners)
        }
    }

    override fun rotate(degrees: Float, px: Float, py: Float) {
        // The pivot is given in view coordinates, and the rotation is applied after every earlier
        // scale and move.
        matrix.postRotate(degrees, px, py)
        matrix.mapPoints(mappedPoints, bitmapCorners)
    }

    override fun layoutImage(width: Int, height: Int) {
        // Any earlier zoom, pan or rotation is discarded, so the layout always starts from
        // identity.
        reset()

        val iw = bitmap.width.toFloat()
        val ih = bitmap.height.toFloat()
        val vw = width.toFloat()
        val vh = height.toFloat()

        // presetRect fractions to view pixels
        val left = presetRect.left * vw
        val top = presetRect.top * vh
        val right = presetRect.right * vw
        val bottom = presetRect.bottom * vh

        val transform: Transform? = when (scaleType) {
            ScaleType.FIT_CENTER -> {
                val bw = right - left
                val bh = bottom - top
                // A zero or negative image or box size gives no transform instead of dividing by
                // zero.
                if (iw <= 0f || ih <= 0f || bw <= 0f || bh <= 0f) {
                    null
                } else {
                    // The smaller ratio is used, so the whole image fits in the box, centred. For
                    // example, 400x200 into 800x800 gives s = min(2, 4) = 2, dx = left + 0 and dy
                    // = top + 200.
                    var s = bw / iw
                    val s2 = bh / ih
                    if (s > s2) s = s2
                    val dx = left + (bw - iw * s) / 2f
                    val dy = top + (bh - ih * s) / 2f
                    Transform(s, dx, dy)
                }
            }
            ScaleType.CENTER_INSIDE -> {
                val bw = right - left
                val bh = bottom - top
                if (iw <= 0f || ih <= 0f || bw <= 0f || bh <= 0f) {
                    null
                } else {
                    var s = bw / iw
                    val s2 = bh / ih
                    if (s > s2) s = s2
                    // Same as FIT_CENTER except that the image is never enlarged past its own
                    // size.
                    if (s > 1f) s = 1f
                    val dx = left + (bw - iw * s) / 2f
                    val dy = top + (bh - ih * s) / 2f
                    Transform(s, dx, dy)
                }
            }
            ScaleType.CENTER_CROP -> {
                val bw = right - left
                val bh = bottom - top
                if (iw <= 0f || ih <= 0f || bw <= 0f || bh <= 0f) {
                    null
                } else {
                    var s = bw / iw
                    val s2 = bh / ih
                    // The larger ratio is used, so the image covers the box and the overflow is
                    // split evenly. For example, 400x200 into 800x800 gives s = 4, a width of 1600
                    // and dx = left - 400.
                    if (s < s2) s = s2
                    val dx = left + (bw - iw * s) / 2f
                    val dy = top + (bh - ih * s) / 2f
                    Transform(s, dx, dy)
                }
            }
            ScaleType.FIT_XY,
            ScaleType.FIT_START,
            ScaleType.FIT_END,
            ScaleType.CENTER,
            ScaleType.MATRIX -> null
        }

        // Any null case falls back to a Transform built from zeros instead of a fitted scale and
        // offset.
        val t = transform ?: Transform(0f, 0f, 0f)
        // The scale comes before the translation, so dx and dy are in view pixels and are not
        // multiplied by the scale.
        matrix.postScale(t.scale, t.scale)
        matrix.postTranslate(t.dx, t.dy)
        matrix.mapPoints(mappedPoints, bitmapCorners)
    }

    override val points: FloatArray get() = mappedPoints
    override val isFixedAspect get() = mode == 0

    override fun draw(canvas: Canvas) {
        // The bitmap is drawn through the same matrix that produced points, so what is drawn lines
        // up with the reported corners.
        canvas.drawBitmap(bitmap, matrix, null)
    }
}
