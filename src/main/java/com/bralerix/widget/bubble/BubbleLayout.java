package com.bralerix.widget.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A tip over the keyboard: the screen dimmed except around the anchor (highlightPath, when the
 * anchor is on), and the tip's content in a bubble whose arrow points at (arrowX, arrowY), above
 * the anchor (gravity TOP) or below it. A tap outside the content dismisses it.
 */
public final class BubbleLayout extends FrameLayout {
    public View contentView;
    public int arrowX;
    public int arrowY;
    public boolean arrowVisible = true;
    public int arrowHeight;
    public int arrowWidth;
    public int gravity = Gravity.TOP;
    public boolean anchorEnabled;
    public Rect anchorRect;
    public Path highlightPath;
    /** 0 dims the screen around the anchor; any other style leaves the screen as it is. */
    public int style;
    public boolean dismissed = true;
    /** Whether a tap dismisses the bubble; when not, taps pass through to the views under it. */
    public boolean autoDismiss = true;

    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] location = new int[2];

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        dimPaint.setColor(0x99000000);
        bubblePaint.setColor(Color.WHITE);
        setVisibility(GONE);
    }

    public void setBubbleColor(int color) {
        bubblePaint.setColor(color);
        invalidate();
    }

    public boolean isShowing() {
        return !dismissed && getVisibility() == VISIBLE;
    }

    public void dismiss() {
        dismissed = true;
        removeAllViews();
        setVisibility(GONE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (contentView == null || contentView.getParent() != this) {
            return;
        }
        getLocationOnScreen(location);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int x = Math.max(0, Math.min(getWidth() - width, arrowX - location[0] - width / 2));
        int y = gravity == Gravity.TOP
                ? arrowY - location[1] - arrowHeight - height
                : arrowY - location[1] + arrowHeight;
        contentView.layout(x, y, x + width, y + height);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        getLocationOnScreen(location);
        if (anchorEnabled && style == 0) {
            canvas.save();
            if (highlightPath != null) {
                Path hole = new Path(highlightPath);
                hole.offset(-location[0], -location[1]);
                canvas.clipPath(hole, Region.Op.DIFFERENCE);
            }
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
            canvas.restore();
        }
        if (contentView != null && contentView.getParent() == this) {
            canvas.drawRect(contentView.getLeft(), contentView.getTop(), contentView.getRight(),
                    contentView.getBottom(), bubblePaint);
        }
        if (arrowVisible && arrowWidth > 0 && arrowHeight > 0) {
            float x = arrowX - location[0];
            float y = arrowY - location[1];
            float base = gravity == Gravity.TOP ? y - arrowHeight : y + arrowHeight;
            Path arrow = new Path();
            arrow.moveTo(x, y);
            arrow.lineTo(x - arrowWidth / 2f, base);
            arrow.lineTo(x + arrowWidth / 2f, base);
            arrow.close();
            canvas.drawPath(arrow, bubblePaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!autoDismiss) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }
}
