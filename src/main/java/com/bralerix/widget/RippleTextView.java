/*
 * Draws a touch ripple over a text view. On ACTION_DOWN it records the touch point, sets maxRadius
 * to the distance to the farthest corner of the measured bounds, and derives a per-frame
 * rippleStep. onDraw then tints the whole view, draws the text, and grows currentRadius by
 * rippleStep each frame, requesting another frame until the radius passes maxRadius. Release or
 * cancel enlarges the step so the ripple ends sooner. rippleFinished switches onDraw between
 * ripple drawing and plain text drawing.
 */
package com.bralerix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class RippleTextView extends AppCompatTextView {

    /**
     * Refreshed on every measure, so corner distances use the latest size; before the first
     * measure it is an empty rect.
     */
    public final Rect bounds = new Rect();
    public Paint paint;
    public int rippleStep;
    /**
     * Set back to 0 only when it passes maxRadius, not on a new press, so a press during a running
     * ripple keeps growing from the current radius.
     */
    public int currentRadius;
    public int touchX;
    public int touchY;
    public int maxRadius;
    public int rippleDivisor;
    public boolean rippleFinished;

    public RippleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x10000000);
        // The step is maxRadius / 24 / 2 in integer math, which is maxRadius / 48 rounded down.
        rippleDivisor = 24;
        rippleFinished = true;
    }

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x10000000);
        rippleDivisor = 24;
        rippleFinished = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (!rippleFinished) {
            canvas.drawColor(0x08000000);
            super.onDraw(canvas);

            // If the farthest corner is under 48 px away, the step is 0: this frame shows the
            // overlay but no circle, the ripple is marked finished and one more frame is requested
            // so the overlay is cleared.
            if (rippleStep == 0) {
                rippleFinished = true;
                postInvalidateOnAnimation();
                return;
            }

            currentRadius += rippleStep;

            // Example: maxRadius 480 and step 10 draw radii 10 to 480; the frame that reaches 490
            // draws the circle clamped at 480, marks the ripple finished and asks for one last
            // frame that clears the tint.
            if (currentRadius > maxRadius) {
                currentRadius = 0;
                canvas.drawCircle(touchX, touchY, maxRadius, paint);

                rippleFinished = true;
                postInvalidateOnAnimation();
            } else {
                canvas.drawCircle(touchX, touchY, currentRadius, paint);
                postInvalidateOnAnimation();
            }
        } else {
            // Once finished, only the text is drawn and no further frames are requested.
            super.onDraw(canvas);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        final int action = motionEvent.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                rippleFinished = false;

                final int index = motionEvent.getActionIndex();
                final int id = motionEvent.getPointerId(index);
                if (id == MotionEvent.INVALID_POINTER_ID) {
                    break;
                }

                touchX = (int) motionEvent.getX(index);
                touchY = (int) motionEvent.getY(index);

                // Distances are measured from the view-local touch point to the corners of bounds,
                // each truncated to int. Example: a 200 by 100 view touched at (50, 20) gives 53,
                // 151, 94 and 170.
                final int topLeftDistance = (int) Math.sqrt(
                        (bounds.left - touchX) * (bounds.left - touchX) +
                                (bounds.top - touchY) * (bounds.top - touchY));

                final int topRightDistance = (int) Math.sqrt(
                        (bounds.right - touchX) * (bounds.right - touchX) +
                                (bounds.top - touchY) * (bounds.top - touchY));

                final int bottomLeftDistance = (int) Math.sqrt(
                        (bounds.left - touchX) * (bounds.left - touchX) +
                                (bounds.bottom - touchY) * (bounds.bottom - touchY));

                final int bottomRightDistance = (int) Math.sqrt(
                        (bounds.right - touchX) * (bounds.right - touchX) +
                                (bounds.bottom - touchY) * (bounds.bottom - touchY));

                // the ripple grows until it reaches the farthest corner
                int[] distances = {topLeftDistance, topRightDistance, bottomLeftDistance, bottomRightDistance};
                maxRadius = distances[0];
                for (int distance : distances) {
                    if (distance > maxRadius) {
                        maxRadius = distance;
                    }
                }
                // Continuing the example, maxRadius 170 gives 170 / 24 = 7, then 7 / 2 = 3 px per
                // frame.
                rippleStep = (maxRadius / rippleDivisor) / 2;
                postInvalidateOnAnimation();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // finish the ripple faster once the touch ends
                rippleStep *= 2.5f;
                break;
        }

        // The ripple never consumes the event; the result of TextView's own handling is returned,
        // so clicks and long presses still work.
        return super.onTouchEvent(motionEvent);
    }

}
