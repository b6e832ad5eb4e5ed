package com.bralerix.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rings that spread from the view's centre and fade, to draw the eye to what it surrounds. The
 * builder sets their count, colour, radius and timing, and starts them.
 */
public class RippleView extends View {
    /** Hears the ripple's end. */
    public interface Listener {
        default void onEnd() {
        }
    }

    public final class Builder {
        public int duration = 600;
        public int startDelay;
        public int repeatCount;
        public int rippleCount = 1;
        public int radius;
        public int color;
        public Listener listener;

        public void start() {
            RippleView.this.start(this);
        }
    }

    private final Builder builder = new Builder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress = -1f;
    private ValueAnimator animator;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public Builder getBuilder() {
        return builder;
    }

    void start(Builder b) {
        if (this.animator != null) {
            this.animator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        this.animator = animator;
        animator.setDuration(b.duration);
        animator.setStartDelay(b.startDelay);
        animator.setRepeatCount(b.repeatCount);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                progress = -1f;
                invalidate();
                if (b.listener != null) {
                    b.listener.onEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress < 0 || builder.radius <= 0) {
            return;
        }
        paint.setStrokeWidth(builder.radius / 8f);
        for (int i = 0; i < builder.rippleCount; i++) {
            float p = (progress + (float) i / builder.rippleCount) % 1f;
            paint.setColor(builder.color);
            paint.setAlpha(Math.round(255 * (1 - p)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, builder.radius * p, paint);
        }
    }
}
