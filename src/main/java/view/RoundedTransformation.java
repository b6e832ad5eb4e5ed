/*
 * Glide bitmap transformation that redraws a bitmap with rounded corners of the given radius.
 * transform paints the source through a clamped BitmapShader onto a same-size ARGB_8888 bitmap. It
 * uses rounded rectangles for the corners that should be round and plain rectangles to fill the
 * rest. The result of EnumOrdinals.ordinal(1) chooses which corners are rounded. toString feeds
 * the disk cache key, and equals makes instances built with the same radius compare equal.
 */
package view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import cornertype.CornerTypeNames;
import enums.EnumOrdinals;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class RoundedTransformation extends BitmapTransformation {
    public int radius;
    /**
     * The constructor sets this to twice radius; it is the side of the square in which a single
     * rounded corner is drawn.
     */
    public int diameter;

    public RoundedTransformation(int radius) {
        this.radius = radius;
        this.diameter = radius * 2;
    }

    @Override
    public final String toString() {
        // The text includes radius, diameter and the corner type name, so transformations that
        // differ in any of these get different cache keys. The margin is always written as 0.
        return "RoundedTransformation(radius=" + this.radius + ", margin=" + 0 + ", diameter=" + this.diameter + ", cornerType=" + CornerTypeNames.nameOf(1) + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        // diameter is derived from radius, so two instances built with the same radius are equal.
        return obj instanceof RoundedTransformation
                && ((RoundedTransformation) obj).radius == this.radius
                && ((RoundedTransformation) obj).diameter == this.diameter;
    }

    @Override
    public final int hashCode() {
        // A constant hash agrees with equals, since equal instances always share it, but every
        // instance lands in the same hash bucket.
        return 1475;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Changing the text of toString changes this key, so bitmaps cached under the old key no
        // longer match.
        messageDigest.update(toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // A pooled bitmap of the source's size is reused when one is available, and a new one is
        // allocated otherwise. The output keeps the source size.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        // The areas outside the rounded corners are never drawn and must stay transparent, which
        // needs an alpha channel.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // CLAMP only affects pixels beyond the source edges. All shapes stay inside the bitmap, so
        // each one paints the source pixels at their own positions.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        int margin = 0;
        float width = ((float) bitmap.getWidth()) - margin;
        float height = ((float) bitmap.getHeight()) - margin;
        // The corner type is fixed; each case rounds a different set of corners.
        switch (EnumOrdinals.ordinal(1)) {
            case 0:
                canvas.drawRoundRect(new RectF(margin, margin, width, height), radius, radius, paint);
                break;
            case 1:
                // Example with a 100 by 80 bitmap and radius 10: the rounded square from 0 to 20
                // rounds the top-left corner. The strip left of x 10, from y 10 to 80, fills the
                // left edge below it. The rectangle from x 10 to 100 covers the rest with square
                // corners.
                canvas.drawRoundRect(new RectF(margin, margin, margin + diameter, margin + diameter), radius, radius, paint);
                canvas.drawRect(new RectF(margin, margin + radius, margin + radius, height), paint);
                canvas.drawRect(new RectF(margin + radius, margin, width, height), paint);
                break;
            case 2:
                canvas.drawRoundRect(new RectF(width - diameter, margin, width, margin + diameter), radius, radius, paint);
                canvas.drawRect(new RectF(margin, margin, width - radius, height), paint);
                canvas.drawRect(new RectF(width - radius, margin + radius, width, height), paint);
                break;
            case 3:
                canvas.drawRoundRect(new RectF(margin, height - diameter, margin + diameter, height), radius, radius, paint);
                canvas.drawRect(new RectF(margin, margin, margin + diameter, height - radius), paint);
                canvas.drawRect(new RectF(margin + radius, margin, width, height), paint);
                break;
            case 4:
                canvas.drawRoundRect(new RectF(width - diameter, height - diameter, width, height), radius, radius, paint);
                canvas.drawRect(new RectF(margin, margin, width - radius, height), paint);
                canvas.drawRect(new RectF(width - radius, margin, width, height - radius), paint);
                break;
            case 5:
                // The rounded strip spans the full width but is only diameter tall. The rectangle
                // from radius downward squares off its lower corners, so only the top two corners
                // stay round.
                canvas.drawRoundRect(new RectF(margin, margin, width, margin + diameter), radius, radius, paint);
                canvas.drawRect(new RectF(margin, margin + radius, width, height), paint);
                break;
            case 6:
                canvas.drawRoundRect(new RectF(margin, height - diameter, width, height), radius, radius, paint);
                canvas.drawRect(new RectF(margin, margin, width, height - radius), paint);
                break;
            case 7:
                canvas.drawRoundRect(new RectF(margin, margin, margin + diameter, height), radius, radius, paint);
                canvas.drawRect(new RectF(margin + radius, margin, width, height), paint);
                break;
            case 8:
                canvas.drawRoundRect(new RectF(width - diameter, margin, width, height), radius, radius, paint);
                canvas.drawRect(new RectF(margin, margin, width - radius, height), paint);
                break;
            case 9:
                canvas.drawRoundRect(new RectF(margin, height - diameter, width, height), radius, radius, paint);
                // The bottom strip and the right strip each round their outer corners, and the
                // rectangle plus the strips cover their inner corners. Only the top-left corner
                // stays square.
                canvas.drawRoundRect(new RectF(width - diameter, margin, width, height), radius, radius, paint);
                canvas.drawRect(new RectF(margin, margin, width - radius, height - radius), paint);
                break;
            case 10:
                canvas.drawRoundRect(new RectF(margin, margin, margin + diameter, height), radius, radius, paint);
                canvas.drawRoundRect(new RectF(margin, height - diameter, width, height), radius, radius, paint);
                canvas.drawRect(new RectF(margin + radius, margin, width, height - radius), paint);
                break;
            case 11:
                canvas.drawRoundRect(new RectF(margin, margin, width, margin + diameter), radius, radius, paint);
                canvas.drawRoundRect(new RectF(width - diameter, margin, width, height), radius, radius, paint);
                canvas.drawRect(new RectF(margin, margin + radius, width - radius, height), paint);
                break;
            case 12:
                canvas.drawRoundRect(new RectF(margin, margin, width, margin + diameter), radius, radius, paint);
                canvas.drawRoundRect(new RectF(margin, margin, margin + diameter, height), radius, radius, paint);
                canvas.drawRect(new RectF(margin + radius, margin + radius, width, height), paint);
                break;
            case 13:
                canvas.drawRoundRect(new RectF(margin, margin, margin + diameter, margin + diameter), radius, radius, paint);
                canvas.drawRoundRect(new RectF(width - diameter, height - diameter, width, height), radius, radius, paint);
                canvas.drawRect(new RectF(margin, margin + radius, width - diameter, height), paint);
                canvas.drawRect(new RectF(margin + diameter, margin, width, height - radius), paint);
                break;
            case 14:
                canvas.drawRoundRect(new RectF(width - diameter, margin, width, margin + diameter), radius, radius, paint);
                canvas.drawRoundRect(new RectF(margin, height - diameter, margin + diameter, height), radius, radius, paint);
                canvas.drawRect(new RectF(margin, margin, width - radius, height - radius), paint);
                canvas.drawRect(new RectF(margin + radius, margin + radius, width, height), paint);
                break;
            default:
                canvas.drawRoundRect(new RectF(margin, margin, width, height), radius, radius, paint);
                break;
        }
        return result;
    }
}
