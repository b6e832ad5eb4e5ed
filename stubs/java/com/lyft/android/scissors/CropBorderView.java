package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the crop view of Lyft's Scissors library (com.lyft:scissors is not served): shows a
 * bitmap filling the view, dims what lies outside a centred viewport of the set width/height ratio,
 * and crops what the viewport covers. Members keep the names the app calls (x: the bitmap, n: the
 * viewport, b: draw the bitmap).
 */
public class CropBorderView extends ImageView {

    /** Viewport size in view pixels. */
    public static final class Viewport {
        public int cropWidth;
        public int cropHeight;
    }

    public Bitmap x;
    public final Viewport n = new Viewport();
    private float viewportRatio;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();

    public CropBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(Color.argb(0x88, 0, 0, 0));
    }

    public void setViewportRatio(float ratio) {
        viewportRatio = ratio;
        updateViewport(getWidth(), getHeight());
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        x = bitmap;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateViewport(w, h);
    }

    private void updateViewport(int width, int height) {
        if (viewportRatio <= 0 || width == 0 || height == 0) {
            n.cropWidth = width;
            n.cropHeight = height;
        } else if (width / (float) height > viewportRatio) {
            n.cropHeight = height;
            n.cropWidth = Math.round(height * viewportRatio);
        } else {
            n.cropWidth = width;
            n.cropHeight = Math.round(width / viewportRatio);
        }
    }

    /** Draws the bitmap scaled to cover the whole view, centred. */
    public void b(Canvas canvas) {
        if (x == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.max(getWidth() / (float) x.getWidth(), getHeight() / (float) x.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - x.getWidth() * scale) / 2f, (getHeight() - x.getHeight() * scale) / 2f);
        canvas.drawBitmap(x, matrix, bitmapPaint);
    }

    /** What the viewport covers, at view resolution; null without a bitmap. */
    public Bitmap getCroppedBitmap() {
        if (x == null || n.cropWidth == 0 || n.cropHeight == 0) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(n.cropWidth, n.cropHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.translate(-(getWidth() - n.cropWidth) / 2f, -(getHeight() - n.cropHeight) / 2f);
        b(canvas);
        return output;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        b(canvas);
        float left = (getWidth() - n.cropWidth) / 2f;
        float top = (getHeight() - n.cropHeight) / 2f;
        canvas.drawRect(0, 0, getWidth(), top, shadePaint);
        canvas.drawRect(0, top + n.cropHeight, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, top, left, top + n.cropHeight, shadePaint);
        canvas.drawRect(left + n.cropWidth, top, getWidth(), top + n.cropHeight, shadePaint);
    }
}
