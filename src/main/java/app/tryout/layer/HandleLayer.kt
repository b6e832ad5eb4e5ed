/*
 * Adds delete, rotate and scale icons to a four-cornered overlay and turns touches on them into
 * edits of the wrapped layer. hitTest latches at most one handle flag. Later onScroll calls read
 * that flag to choose scaling, rotating or plain moving, and consumeTap decides what a tap does.
 * The flags stay set until reset, so the caller has to reset between gestures. Drawing runs the
 * wrapped outline first and puts the icons on top.
 */
package app.tryout.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.view.MotionEvent
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

class HandleLayer(
    layer: OutlineLayer,
    val deleteIcon: Bitmap?,
    val rotateIcon: Bitmap?,
    val scaleIcon: Bitmap?,
    val onDeleteClick: () -> Unit,
    val onTapCallback: (() -> Unit)?
) : LayerWrapper(layer), InteractiveLayer {
    var scaleTouched = false
    var rotateTouched = false
    var deleteTouched = false


    override fun hitTest(x: Float, y: Float): Boolean {
        val pts = points
        // Scale is tested first, so where handle boxes overlap the scale handle wins. A miss
        // leaves flags from earlier calls as they were.
        val hitScale = isHandleHit(pts[4], pts[5], scaleIcon, x, y)
        if (hitScale) {
            scaleTouched = true
        } else if (isHandleHit(pts[2], pts[3], rotateIcon, x, y)) {
            rotateTouched = true
        } else if (isHandleHit(pts[0], pts[1], deleteIcon, x, y)) {
            deleteTouched = true
        }
        return scaleTouched || rotateTouched || deleteTouched
    }


    override fun consumeTap(): Boolean {
        if (deleteTouched) {
            onDeleteClick()
        } else {
            onTapCallback?.invoke()
        }
        // Returns true only for delete. Any other tap still runs onTapCallback but reports false.
        return deleteTouched
    }


    override fun reset() {
        scaleTouched = false
        rotateTouched = false
        deleteTouched = false
    }


    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val pts = points
        if (deleteIcon != null) {
            drawHandle(canvas, pts[0], pts[1], deleteIcon)
        }
        if (rotateIcon != null) {
            drawHandle(canvas, pts[2], pts[3], rotateIcon)
        }
        if (scaleIcon != null) {
            drawHandle(canvas, pts[4], pts[5], scaleIcon)
        }

    }

    fun drawHandle(canvas: Canvas, x: Float, y: Float, bitmap: Bitmap) {
        canvas.drawBitmap(
            bitmap,
            x - bitmap.width * 0.5f,
            y - bitmap.height * 0.5f,
            null
        )
    }

    fun isHandleHit(
        hx: Float,
        hy: Float,
        drawable: Bitmap?,
        x: Float,
        y: Float
    ): Boolean {
        if (drawable == null) {
            return false
        }
        // The half-size is 0.75 of the icon size, so the hit box is 1.5 times the icon: a 40×40
        // icon at (100,100) accepts x from 70 to 130.
        val hitSlop = 0.75f
        val halfWidth = drawable.width * hitSlop
        val halfHeight = drawable.height * hitSlop
        val rect = RectF(hx - halfWidth, hy - halfHeight, hx + halfWidth, hy + halfHeight)
        return rect.contains(x, y)
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float) {

        if (scaleTouched) {
            val pts = points
            // Compares the finger's distance from corner 0 with the current distance from corner 0
            // to corner 2. Since points change after each zoom, every call scales relative to the
            // current size: 100 to 150 gives zoom(1.5).
            val oldSize = sqrt((pts[4] - pts[0]).pow(2) + (pts[5] - pts[1]).pow(2))
            val newSize = sqrt((pts[0] - e2.x).pow(2) + (pts[1] - e2.y).pow(2))
            zoom(newSize / oldSize)
        } else if (rotateTouched) {
            val pts = points
            val centerX = (pts[0] + pts[4]) / 2
            val centerY = (pts[1] + pts[5]) / 2
            val x0 = pts[2]
            val y0 = pts[3]
            val x1 = centerX - x0
            val y1 = centerY - y0
            val x = e2.x
            val y = e2.y
            val x2 = centerX - x
            val y2 = centerY - y
            val angle0 = Math.toDegrees(atan2(y1.toDouble(), x1.toDouble())).toFloat()
            val angle1 = Math.toDegrees(atan2(y2.toDouble(), x2.toDouble())).toFloat()
            // Wraps the difference into [-180, 180] so rotation takes the short way: angle0 170
            // and angle1 -170 give -340, which becomes +20.
            var deltaAngle = (angle1 % 360f) - (angle0 % 360f)
            if (deltaAngle < -180f) deltaAngle += 360f
            else if (deltaAngle > 180f) deltaAngle -= 360f
            rotate(deltaAngle, centerX, centerY)
        } else {
            // GestureDetector reports distance as previous minus current position, so it is
            // negated to move the layer along with the finger.
            val deltaX = -distanceX
            val deltaY = -distanceY
            translate(deltaX, deltaY)
        }

    }

}
