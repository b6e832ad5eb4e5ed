/*
 * Slides a bitmap from fully left of the view to its right edge in a repeating eased animation.
 * Each animation frame stores the animated x in offsetX and posts a redraw, and onDraw paints the
 * bitmap at that offset. The first size change starts the animation. As a lifecycle observer it
 * restarts on resume and cancels and resets on stop or destroy, so it must be added to a lifecycle
 * for those callbacks to run.
 */
package com.bralerix.ui.weiget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bralerix.plugin.R.styleable
import config.BuildFlags
import app.ad.BitmapFileWriter

class ScannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private var bitmap: Bitmap? = null
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var animator: ValueAnimator? = null
    var viewWidth = 0F
    private var offsetX = 0F
    private var startX = 0F
    private var startDelay = 1000
    private var repeatCount = DEFAULT_REPEAT_COUNT
    private var duration = DEFAULT_DURATION

    init {
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isDither = true
        paint.isFilterBitmap = true
        val typedArray = context.obtainStyledAttributes(attrs, styleable.ScannerView)
        repeatCount = typedArray.getInteger(2, DEFAULT_REPEAT_COUNT)
        startDelay = typedArray.getInteger(3, 1000)
        duration = typedArray.getInteger(0, 1000).toLong()
        val bitmapId = typedArray.getResourceId(1, 0)
        bitmap = BitmapFileWriter.decodeResource(resources, bitmapId)
        typedArray.recycle()
        // Starting at minus the bitmap width hides the bitmap completely, so a 120 px bitmap
        // starts at -120. Without a bitmap the start is 0.
        startX = -(bitmap?.width ?: 0).toFloat()
        offsetX = startX
        if (BuildFlags.DEV) {

        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        // Only the first size change starts the animation. Later ones update viewWidth, but the
        // running animator keeps its old end until restarted.
        if (animator == null) {
            startAnimation()
        }
    }

    fun startAnimation() {
        // Cancelling first means a single animator drives offsetX.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(startX, viewWidth).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = this@ScannerView.duration
            startDelay = this@ScannerView.startDelay.toLong()
            repeatCount = this@ScannerView.repeatCount
            addUpdateListener {
                val value = it.animatedValue
                // Any value that is not a Float puts the bitmap at x 0.
                offsetX = if (value is Float) {
                    value
                } else {
                    0F
                }
                // postInvalidate, unlike invalidate, may be called from any thread.
                postInvalidate()
            }
            start()
        }
    }

    fun stopAnimation() {
        if (BuildFlags.DEV) {

        }
        if (animator != null && animator?.isRunning == true) {
            animator?.cancel()
        }
        // Resetting to startX parks the bitmap fully left of the view after stopping.
        offsetX = startX
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sc = canvas.saveLayer(
            0F,
            0F,
            width.toFloat(),
            height.toFloat(),
            paint
        )
        bitmap?.let {
            canvas.drawBitmap(it, offsetX, 0F, paint)
        }
        canvas.restoreToCount(sc)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Restarts from startX on each resume, even if onSizeChanged already started an animator.
        // The restart runs on the view's message queue rather than inside the lifecycle callback.
        post {
            startAnimation()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopAnimation()
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        stopAnimation()
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    companion object {
        private const val DEFAULT_VALUE = 0
        private const val DEFAULT_REPEAT_COUNT = ValueAnimator.INFINITE
        private const val DEFAULT_DURATION = 1000L
    }
}
