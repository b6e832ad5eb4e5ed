package app.ad;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** The mask of a ripple: where it may draw, filled with the color. */
public final class RippleMaskFactory {
    private RippleMaskFactory() {
    }

    public static Drawable create(int color) {
        GradientDrawable mask = new GradientDrawable();
        mask.setShape(GradientDrawable.OVAL);
        mask.setColor(color);
        return mask;
    }
}
