/*
 * Erases a drawable's shape from a canvas by drawing a mask bitmap with DST_OUT blending. The
 * Paint and the xfermode are created on first use and reused. Each drawable's mask bitmap is
 * cached and rebuilt when a different size is asked for. drawMask turns the xfermode on only for
 * the one bitmap draw and undoes its canvas translation before it returns. The four boolean flags
 * are set to false in the constructor and are not read here.
 */
package app.keyboard.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import collections.ArrayMap2;

public final class KeyMaskDrawer {
    /**
     * Keyed by drawable instance. Each drawable has one bitmap, which is replaced when the
     * requested width or height changes.
     */
    public ArrayMap2<Object, Bitmap> bitmapCache;
    public boolean hapticFeedbackEnabled;
    public boolean animatedIconEnabled;
    public boolean longPressEnabled;
    public Paint paint;
    public boolean popupEnabled;
    public PorterDuffXfermode xfermode;

    public KeyMaskDrawer() {
        this.xfermode = null;
        this.longPressEnabled = false;
        this.popupEnabled = false;
        this.hapticFeedbackEnabled = false;
        this.animatedIconEnabled = false;
    }

    @NonNull
    public final Paint getPaint() {
        if (this.paint == null) {
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            this.paint = new Paint(1);
        }
        return this.paint;
    }

    @NonNull
    public final Xfermode getXfermode() {
        if (this.xfermode == null) {
            // DST_OUT keeps destination pixels only where the source is transparent, so each
            // opaque mask pixel clears the canvas beneath it.
            this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        }
        return this.xfermode;
    }

    // Cuts the drawable's shape out of the canvas at (x, y), caching the mask bitmap per drawable.
    public final void drawMask(Drawable drawable, Canvas canvas, int x, int y, int width, int height) {
        // Shifts the origin so the bitmap, drawn at 0,0, lands at x,y. The matching reverse
        // translate at the end leaves the caller's canvas as it was.
        canvas.translate(x, y);
        Paint maskPaint = getPaint();
        maskPaint.setXfermode(getXfermode());
        if (this.bitmapCache == null) {
            this.bitmapCache = new ArrayMap2<>();
        }
        Bitmap bitmap = bitmapCache.getOrDefault(drawable, null);
        // Rebuilds when nothing is cached or the size differs. For example, a cached 100x50 bitmap
        // asked for at 120x50 is replaced.
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            Bitmap.Config config = Bitmap.Config.ALPHA_8;
            // A zero or negative width or height gives no bitmap. Nothing is drawn and the cache
            // keeps its old entry.
            if (width > 0 && height > 0) {
                Bitmap source = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
                if (source != null) {
                    // Bitmap drawables are scaled directly with filtering off instead of being
                    // redrawn.
                    bitmap = Bitmap.createScaledBitmap(source, width, height, false);
                } else {
                    // Other drawables are rendered into an ALPHA_8 bitmap, which keeps only alpha,
                    // the one channel DST_OUT uses here.
                    bitmap = Bitmap.createBitmap(width, height, config);
                    Canvas maskCanvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, width, height);
                    drawable.draw(maskCanvas);
                }
            } else {
                bitmap = null;
            }
            if (bitmap != null) {
                this.bitmapCache.put(drawable, bitmap);
            }
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, maskPaint);
        }
        // Clears the xfermode on the shared Paint so that later users of getPaint draw normally.
        maskPaint.setXfermode(null);
        canvas.translate(-x, -y);
    }
}
