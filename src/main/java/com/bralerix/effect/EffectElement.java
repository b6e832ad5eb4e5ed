package com.bralerix.effect;

import android.graphics.Bitmap;

/**
 * One picture of a key-press effect: where it is drawn (its centre), and the alpha and scale its
 * animations (app.effect) set as time passes; baseScale is the element's own size factor.
 */
public final class EffectElement {
    public final Bitmap bitmap;
    public float x;
    public float y;
    public int alpha = 255;
    public float scale = 1f;
    public float baseScale = 1f;

    public EffectElement(Bitmap bitmap, float x, float y, float baseScale) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.baseScale = baseScale;
        this.scale = baseScale;
    }
}
